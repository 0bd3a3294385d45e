/*
 * Wraps the lovin_native_wmedia layout, a native ad card without the media, options, star rating
 * or advertiser views of the media variant, in typed fields. It keeps only the title, body, extra
 * text, icon and call-to-action button. inflate creates the tree and passes the root to bind. bind
 * requires all five children and returns a binding holding them with the root.
 */
package zenrolix.tattoodesign.tattoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zenrolix.tattoodesign.tattoapp.R;

public final class LovinNativeWmediaBinding implements ViewBinding {
    public final TextView bodyTextView;
    public final AppCompatButton ctaButton;
    public final ImageView iconImageView;
    public final TextView textView;
    public final TextView titleTextView;
    private final ConstraintLayout rootView;

    private LovinNativeWmediaBinding(ConstraintLayout rootView,
         TextView bodyTextView,
         AppCompatButton ctaButton,
         ImageView iconImageView,
         TextView textView,
         TextView titleTextView) {
        this.rootView = rootView;
        this.bodyTextView = bodyTextView;
        this.ctaButton = ctaButton;
        this.iconImageView = iconImageView;
        this.textView = textView;
        this.titleTextView = titleTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LovinNativeWmediaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LovinNativeWmediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added only when attachToParent is true, so the result
        // is the layout root whether or not a parent is given.
        View root = inflater.inflate(R.layout.lovin_native_wmedia, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LovinNativeWmediaBinding bind(View rootView) {
        // Lookups run body, button, icon, text, then title. id is updated before each search so a
        // failure reports the right child.
        int id = R.id.body_text_view;
        TextView bodyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (bodyTextView != null) {
            id = R.id.cta_button;
            AppCompatButton ctaButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (ctaButton != null) {
                id = R.id.icon_image_view;
                ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconImageView != null) {
                    id = R.id.text_view;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = R.id.title_text_view;
                        TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleTextView != null) {
                            // The root is cast to ConstraintLayout, so a layout whose root has
                            // another type throws ClassCastException here.
                            return new LovinNativeWmediaBinding((ConstraintLayout) rootView, bodyTextView, ctaButton, iconImageView, textView, titleTextView);
                        }
                    }
                }
            }
        }
        // Reached when any of the five lookups returns null. For example, a missing
        // icon_image_view produces a message naming that ID, and no binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
