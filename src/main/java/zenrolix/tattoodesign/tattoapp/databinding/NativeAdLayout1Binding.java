/*
 * Wraps native_ad_layout_1, a native ad layout whose LinearLayout root also serves as the ad unit,
 * in typed fields. The fields cover the title, body, social context and sponsored label texts, a
 * call-to-action button, an ad choices container, and two MediaView slots for icon and media.
 * inflate creates the tree and hands the root to bind. bind finds seven children by ID and takes
 * the root itself as the eighth field. The binding is built only after every lookup succeeds.
 */
package zenrolix.tattoodesign.tattoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.MediaView;

import zenrolix.tattoodesign.tattoapp.R;

public final class NativeAdLayout1Binding implements ViewBinding {
    public final LinearLayout adChoicesContainer;
    /**
     * adUnit is not looked up as a child. It is set to the root, so adUnit and getRoot() refer to
     * the same LinearLayout.
     */
    public final LinearLayout adUnit;
    public final TextView nativeAdBody;
    public final Button nativeAdCallToAction;
    /**
     * The icon is typed as a MediaView, not an ImageView, so the ad library fills it rather than
     * the caller setting a bitmap.
     */
    public final MediaView nativeAdIcon;
    public final MediaView nativeAdMedia;
    public final TextView nativeAdSocialContext;
    public final TextView nativeAdSponsoredLabel;
    public final TextView nativeAdTitle;
    private final LinearLayout rootView;

    private NativeAdLayout1Binding(LinearLayout rootView,
         LinearLayout adChoicesContainer,
         LinearLayout adUnit,
         TextView nativeAdBody,
         Button nativeAdCallToAction,
         MediaView nativeAdIcon,
         MediaView nativeAdMedia,
         TextView nativeAdSocialContext,
         TextView nativeAdSponsoredLabel,
         TextView nativeAdTitle) {
        this.rootView = rootView;
        this.adChoicesContainer = adChoicesContainer;
        this.adUnit = adUnit;
        this.nativeAdBody = nativeAdBody;
        this.nativeAdCallToAction = nativeAdCallToAction;
        this.nativeAdIcon = nativeAdIcon;
        this.nativeAdMedia = nativeAdMedia;
        this.nativeAdSocialContext = nativeAdSocialContext;
        this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
        this.nativeAdTitle = nativeAdTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static NativeAdLayout1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NativeAdLayout1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added only when attachToParent is true. A null parent
        // is therefore allowed only with false.
        View root = inflater.inflate(R.layout.native_ad_layout_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NativeAdLayout1Binding bind(View rootView) {
        // The ad choices container is checked first. If it is missing, the exception names
        // ad_choices_container before any other child is searched for.
        int id = R.id.ad_choices_container;
        LinearLayout adChoicesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (adChoicesContainer != null) {
            // The root is cast without a search once the first child is found. A root that is not
            // a LinearLayout throws ClassCastException here, before the remaining lookups.
            LinearLayout adUnit = (LinearLayout) rootView;
            id = R.id.native_ad_body;
            TextView nativeAdBody = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdBody != null) {
                id = R.id.native_ad_call_to_action;
                Button nativeAdCallToAction = (Button) ViewBindings.findChildViewById(rootView, id);
                if (nativeAdCallToAction != null) {
                    id = R.id.native_ad_icon;
                    MediaView nativeAdIcon = (MediaView) ViewBindings.findChildViewById(rootView, id);
                    if (nativeAdIcon != null) {
                        id = R.id.native_ad_media;
                        MediaView nativeAdMedia = (MediaView) ViewBindings.findChildViewById(rootView, id);
                        if (nativeAdMedia != null) {
                            id = R.id.native_ad_social_context;
                            TextView nativeAdSocialContext = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (nativeAdSocialContext != null) {
                                id = R.id.native_ad_sponsored_label;
                                TextView nativeAdSponsoredLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (nativeAdSponsoredLabel != null) {
                                    id = R.id.native_ad_title;
                                    TextView nativeAdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (nativeAdTitle != null) {
                                        // The same root object is passed twice, as rootView and as
                                        // adUnit, which keeps the two fields identical.
                                        return new NativeAdLayout1Binding(adUnit, adChoicesContainer, adUnit, nativeAdBody, nativeAdCallToAction, nativeAdIcon, nativeAdMedia, nativeAdSocialContext, nativeAdSponsoredLabel, nativeAdTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the child that failed. For example, if all lookups succeed up to the sponsored
        // label, the message names native_ad_sponsored_label.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
