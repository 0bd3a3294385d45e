/*
 * Inflates or wraps the fragment_my_creation layout and exposes an ImageView mcBack, a
 * RecyclerView rvIcons and two TextViews, textView7 and tvImg, under a ConstraintLayout root. Both
 * inflate overloads end in bind. bind looks the four children up in that order and returns a
 * holder only when all are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package zenrolix.tattoodesign.tattoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zenrolix.tattoodesign.tattoapp.R;

public final class FragmentMyCreationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mcBack;

  @NonNull
  public final RecyclerView rvIcons;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvImg;

  private FragmentMyCreationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mcBack,
      @NonNull RecyclerView rvIcons, @NonNull TextView textView7, @NonNull TextView tvImg) {
    this.rootView = rootView;
    this.mcBack = mcBack;
    this.rvIcons = rvIcons;
    this.textView7 = textView7;
    this.tvImg = tvImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCreationBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block, which skips the return and leaves id naming the
    // lookup that failed.
    missingId: {
      id = R.id.mc_back;
      ImageView mcBack = ViewBindings.findChildViewById(rootView, id);
      if (mcBack == null) {
        break missingId;
      }

      id = R.id.rv_icons;
      RecyclerView rvIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvIcons == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_img;
      TextView tvImg = ViewBindings.findChildViewById(rootView, id);
      if (tvImg == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException rather
      // than the missing-view error.
      return new FragmentMyCreationBinding((ConstraintLayout) rootView, mcBack, rvIcons, textView7,
          tvImg);
    }
    // For example, a layout with mc_back and rv_icons but no textView7 stops at the third check,
    // so the message ends with id/textView7 and tv_img is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
