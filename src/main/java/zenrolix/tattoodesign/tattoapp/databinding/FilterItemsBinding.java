/*
 * Inflates or wraps the filter_items layout and exposes its one ImageView, filter_img, together
 * with the ConstraintLayout root. inflate passes the new root to bind. bind throws a
 * NullPointerException carrying the resource name if that child is missing, so a returned holder
 * never has a null image.
 */
package zenrolix.tattoodesign.tattoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zenrolix.tattoodesign.tattoapp.R;

public final class FilterItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterImg;

  private FilterItemsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView filterImg) {
    this.rootView = rootView;
    this.filterImg = filterImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attachment; the root is left for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. A true attachToParent needs it to be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.filter_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_img;
      ImageView filterImg = ViewBindings.findChildViewById(rootView, id);
      if (filterImg == null) {
        break missingId;
      }

      // The root is cast rather than found; a root of another class throws ClassCastException
      // here.
      return new FilterItemsBinding((ConstraintLayout) rootView, filterImg);
    }
    // Reached only after the break, with id still R.id.filter_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
