/*
 * Inflates the body_item layout, or wraps an existing copy, and exposes its CardView and ImageView
 * children beside the ConstraintLayout root. Both inflate overloads finish in bind, which checks
 * card_view before img_body. It throws on the first one that is absent, naming it by its resource
 * name, so a returned holder always has both views.
 */
package zenrolix.tattoodesign.tattoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zenrolix.tattoodesign.tattoapp.R;

public final class BodyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgBody;

  private BodyItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imgBody) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgBody = imgBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachment is done separately below. A
    // true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.body_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, so the exception below fires for whichever of
    // the two ids was being looked up.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_body;
      ImageView imgBody = ViewBindings.findChildViewById(rootView, id);
      if (imgBody == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view message.
      return new BodyItemBinding((ConstraintLayout) rootView, cardView, imgBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
