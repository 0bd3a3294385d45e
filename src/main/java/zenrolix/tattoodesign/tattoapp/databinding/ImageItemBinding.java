/*
 * Wraps the image_item layout in typed fields: inflate builds the view tree and passes its root to
 * bind. bind finds the card and thumbnail children by ID and stores them with the root. A caller
 * can also call bind directly on a view that was inflated earlier. If either child is missing,
 * bind throws instead of returning a partial binding.
 */
package zenrolix.tattoodesign.tattoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zenrolix.tattoodesign.tattoapp.R;

public final class ImageItemBinding implements ViewBinding {
    public final CardView cardView;
    public final ImageView imgThumb;
    private final ConstraintLayout rootView;

    private ImageItemBinding(ConstraintLayout rootView, CardView cardView, ImageView imgThumb) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imgThumb = imgThumb;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ImageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false and added to the parent afterwards. This
        // way, the root returned is always the inflated layout and never the parent. Passing true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageItemBinding bind(View rootView) {
        int id = R.id.card_view;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = R.id.img_thumb;
            ImageView imgThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgThumb != null) {
                // The root is cast to ConstraintLayout, so a layout with a different root type
                // throws ClassCastException here.
                return new ImageItemBinding((ConstraintLayout) rootView, cardView, imgThumb);
            }
        }
        // id still holds the last ID searched for, so the message names the child that was absent.
        // For example, if the card is found but not the thumbnail, it reports img_thumb.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
