/*
 * Wraps the tattoo_item layout, a ConstraintLayout holding one ImageView, in a typed field.
 * inflate creates the tree and passes the root to bind. bind finds img_tattoo and returns a
 * binding holding it with the root. A missing image throws rather than returning null.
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

public final class TattooItemBinding implements ViewBinding {
    public final ImageView imgTattoo;
    private final ConstraintLayout rootView;

    private TattooItemBinding(ConstraintLayout rootView, ImageView imgTattoo) {
        this.rootView = rootView;
        this.imgTattoo = imgTattoo;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static TattooItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TattooItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added only when attachToParent is true, so the
        // returned root is the item layout.
        View root = inflater.inflate(R.layout.tattoo_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TattooItemBinding bind(View rootView) {
        int id = R.id.img_tattoo;
        ImageView imgTattoo = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgTattoo != null) {
            // This cast requires the layout root to be a ConstraintLayout.
            return new TattooItemBinding((ConstraintLayout) rootView, imgTattoo);
        }
        // The message names img_tattoo, the only ID this binding searches for.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
