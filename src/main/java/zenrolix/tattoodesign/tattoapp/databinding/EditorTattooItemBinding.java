/*
 * Inflates or wraps the editor_tattoo_item layout and exposes its one ImageView child, img_tattoo,
 * beside the ConstraintLayout root. inflate always delegates to bind. bind throws a
 * NullPointerException naming the id when that child is absent, so a returned holder always holds
 * both views.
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

public final class EditorTattooItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTattoo;

  private EditorTattooItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTattoo) {
    this.rootView = rootView;
    this.imgTattoo = imgTattoo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorTattooItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller must add the root to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorTattooItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.editor_tattoo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorTattooItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_tattoo;
      ImageView imgTattoo = ViewBindings.findChildViewById(rootView, id);
      if (imgTattoo == null) {
        break missingId;
      }

      return new EditorTattooItemBinding((ConstraintLayout) rootView, imgTattoo);
    }
    // Reached only through the break above, so id is still R.id.img_tattoo and the message ends
    // with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
