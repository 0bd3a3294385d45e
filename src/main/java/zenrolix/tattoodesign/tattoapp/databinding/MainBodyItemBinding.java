/*
 * Wraps the main_body_item layout, a ConstraintLayout holding a single ImageView, in a typed
 * field. inflate builds the tree and passes the root to bind. bind finds the image by ID and
 * returns a binding around it and the root.
 */
package zenrolix.tattoodesign.tattoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zenrolix.tattoodesign.tattoapp.R;

public final class MainBodyItemBinding implements ViewBinding {
    public final ImageView mainImgBody;
    private final ConstraintLayout rootView;

    private MainBodyItemBinding(ConstraintLayout rootView, ImageView mainImgBody) {
        this.rootView = rootView;
        this.mainImgBody = mainImgBody;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MainBodyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainBodyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added only when attachToParent is true, so the
        // returned root is this item layout, not the parent.
        View root = inflater.inflate(R.layout.main_body_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainBodyItemBinding bind(View rootView) {
        int id = R.id.main_img_body;
        ImageView mainImgBody = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (mainImgBody != null) {
            // The root must be a ConstraintLayout for this cast to succeed.
            return new MainBodyItemBinding((ConstraintLayout) rootView, mainImgBody);
        }
        // Reached only when main_img_body is not found. The message names that ID from the root's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
