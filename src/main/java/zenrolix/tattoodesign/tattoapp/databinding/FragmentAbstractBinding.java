/*
 * Inflates or wraps the fragment_abstract layout, whose ConstraintLayout root holds a single
 * RecyclerView, rv_tattoes. inflate hands the new root to bind. bind finds that list by id and
 * throws if it is missing, so callers always get a non-null RecyclerView to configure.
 */
package zenrolix.tattoodesign.tattoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zenrolix.tattoodesign.tattoapp.R;

public final class FragmentAbstractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up anywhere beneath the root by R.id.rv_tattoes, not only among its direct children.
   */
  @NonNull
  public final RecyclerView rvTattoes;

  private FragmentAbstractBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTattoes) {
    this.rootView = rootView;
    this.rvTattoes = rvTattoes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbstractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbstractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_abstract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbstractBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_tattoes;
      RecyclerView rvTattoes = ViewBindings.findChildViewById(rootView, id);
      if (rvTattoes == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException.
      return new FragmentAbstractBinding((ConstraintLayout) rootView, rvTattoes);
    }
    // Only reached through the break above, so the message names rv_tattoes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
