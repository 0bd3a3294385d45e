/*
 * Wraps the lovin_native_media layout, a native ad card, in typed fields. The card has title,
 * body, advertiser and extra text views, an icon, a call-to-action button, and three FrameLayout
 * slots for media, options and star rating. inflate creates the views and hands the root to bind.
 * bind looks up all nine children in a fixed order and builds the binding only after each one is
 * found. All fields are final and set once, so each instance refers to exactly one inflated tree,
 * reachable through getRoot.
 */
package zenrolix.tattoodesign.tattoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zenrolix.tattoodesign.tattoapp.R;

public final class LovinNativeMediaBinding implements ViewBinding {
    public final TextView advertiserTextView;
    public final TextView bodyTextView;
    public final AppCompatButton ctaButton;
    public final ImageView iconImageView;
    /**
     * The media, options and star rating slots are typed as FrameLayout, so callers fill them by
     * adding child views rather than by setting text or images.
     */
    public final FrameLayout mediaViewContainer;
    public final FrameLayout optionsView;
    public final FrameLayout starRatingView;
    public final TextView textView;
    public final TextView titleTextView;
    private final ConstraintLayout rootView;

    private LovinNativeMediaBinding(ConstraintLayout rootView,
         TextView advertiserTextView,
         TextView bodyTextView,
         AppCompatButton ctaButton,
         ImageView iconImageView,
         FrameLayout mediaViewContainer,
         FrameLayout optionsView,
         FrameLayout starRatingView,
         TextView textView,
         TextView titleTextView) {
        this.rootView = rootView;
        this.advertiserTextView = advertiserTextView;
        this.bodyTextView = bodyTextView;
        this.ctaButton = ctaButton;
        this.iconImageView = iconImageView;
        this.mediaViewContainer = mediaViewContainer;
        this.optionsView = optionsView;
        this.starRatingView = starRatingView;
        this.textView = textView;
        this.titleTextView = titleTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root's layout parameters are not resolved against any container until
     * the caller attaches the view.
     */
    public static LovinNativeMediaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LovinNativeMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and added to the parent only when asked. The
        // returned root is therefore the ad layout itself, and a null parent is allowed only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.lovin_native_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LovinNativeMediaBinding bind(View rootView) {
        // Each successful lookup reassigns id before the next search. When a search fails, id
        // holds that child's ID and control falls through to the throw below. The checks are
        // nested, so a later child is only searched for once every earlier one was found.
        int id = R.id.advertiser_text_view;
        TextView advertiserTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (advertiserTextView != null) {
            id = R.id.body_text_view;
            TextView bodyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyTextView != null) {
                id = R.id.cta_button;
                AppCompatButton ctaButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (ctaButton != null) {
                    id = R.id.icon_image_view;
                    ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (iconImageView != null) {
                        id = R.id.media_view_container;
                        FrameLayout mediaViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (mediaViewContainer != null) {
                            id = R.id.options_view;
                            FrameLayout optionsView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (optionsView != null) {
                                id = R.id.star_rating_view;
                                FrameLayout starRatingView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (starRatingView != null) {
                                    id = R.id.text_view;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView != null) {
                                        id = R.id.title_text_view;
                                        TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (titleTextView != null) {
                                            // The root is cast to ConstraintLayout, so a different
                                            // root type fails here even when all nine children
                                            // exist.
                                            return new LovinNativeMediaBinding((ConstraintLayout) rootView, advertiserTextView, bodyTextView, ctaButton, iconImageView, mediaViewContainer, optionsView, starRatingView, textView, titleTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message reads the resource name of the missing child. For example, if the options
        // view is absent, it names options_view, and none of the views found so far are kept.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
