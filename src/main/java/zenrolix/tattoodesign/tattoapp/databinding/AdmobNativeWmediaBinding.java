/*
 * Inflates the admob_native_wmedia layout, or wraps a copy already inflated, and exposes its ad
 * views as typed final fields: advertiser, headline and body text, app icon, call-to-action
 * button, rating bar and two inner ConstraintLayouts. Both inflate overloads end in bind, which
 * looks up each required child by id and builds the holder only when every one is found. Otherwise
 * it throws, so a returned holder never has a null field. The layout's root is itself a
 * NativeAdView, so getRoot and the nativeAdView field return the same object.
 */
package zenrolix.tattoodesign.tattoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import zenrolix.tattoodesign.tattoapp.R;

public final class AdmobNativeWmediaBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same instance stored in
   * nativeAdView.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ShapeableImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final MaterialButton adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  /**
   * Not found among the children. It is the root view cast to NativeAdView, so it always equals
   * rootView.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final RatingBar ratingBar;

  private AdmobNativeWmediaBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
      @NonNull ShapeableImageView adAppIcon, @NonNull TextView adBody,
      @NonNull MaterialButton adCallToAction, @NonNull TextView adHeadline,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout7,
      @NonNull NativeAdView nativeAdView, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout7 = constraintLayout7;
    this.nativeAdView = nativeAdView;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobNativeWmediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root: with no parent, the inflater has no parent from which to derive
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobNativeWmediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attachment
    // is left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.admob_native_wmedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobNativeWmediaBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it still names the first child
    // that was not found.
    int id;
    // Any failed lookup breaks out of this block. The return at its end is reached only when all
    // children exist, so the lines after the block run only for a missing view.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ShapeableImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      MaterialButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root of another type throws
      // ClassCastException here, not the missing-view error.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      return new AdmobNativeWmediaBinding((NativeAdView) rootView, adAdvertiser, adAppIcon, adBody,
          adCallToAction, adHeadline, constraintLayout3, constraintLayout7, nativeAdView, ratingBar
          );
    }
    // For example, if only ad_headline is absent, id still holds R.id.ad_headline, and the
    // resource name put into the message ends in id/ad_headline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
