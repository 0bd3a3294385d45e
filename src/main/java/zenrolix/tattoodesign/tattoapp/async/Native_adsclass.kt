/*
 * The init block sends the remote-config network name to one loader, which starts a single request
 * as soon as the object is built. Each loader's success callback inflates that network's binding,
 * fills the text and image views from the ad, and passes the root view to show. The "admob" and
 * "applovin" paths share frameLayout, while "facebook" uses nativeAdLayout. The two containers are
 * read and changed only from these callbacks and init, so neither container's visibility changes
 * until a result comes back.
 */
package zenrolix.tattoodesign.tattoapp.async

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

import zenrolix.tattoodesign.tattoapp.databinding.AdmobNativeWmediaBinding
import zenrolix.tattoodesign.tattoapp.databinding.FbNativeMediaBinding
import zenrolix.tattoodesign.tattoapp.databinding.FbNativeWmediaBinding
import zenrolix.tattoodesign.tattoapp.databinding.LovinNativeMediaBinding
import zenrolix.tattoodesign.tattoapp.databinding.LovinNativeWmediaBinding

/**
 * Loads one native ad from the network that remote config names ("admob", "facebook" or
 * "applovin") and shows it in that network's container; media picks the layout with a media view.
 * A failed load hides the container it used, and an unknown network hides both.
 */
class Native_adsclass(
    private val activity: Activity,
    private val frameLayout: FrameLayout,
    private val nativeAdLayout: NativeAdLayout,
    network: String,
    private val media: Boolean,
    admobId: String,
    fbId: String,
    lovinId: String
) {
    /**
     * Loading starts inside the constructor, so creating the object is enough to request an ad,
     * and nothing needs to be called afterwards.
     */
    init {
        when (network) {
            "admob" -> loadAdmob(admobId)
            "facebook" -> loadFacebook(fbId)
            "applovin" -> loadLovin(lovinId)
            else -> {
                // Any other value, such as a network with no loader here, leaves both containers
                // without an ad, so both are hidden.
                frameLayout.visibility = View.GONE
                nativeAdLayout.visibility = View.GONE
            }
        }
    }

    private fun loadAdmob(adUnitId: String) {
        // The "admob" path always inflates AdmobNativeWmediaBinding, whatever the media flag says.
        AdLoader.Builder(activity, adUnitId).forNativeAd { nativeAd ->
            val binding = AdmobNativeWmediaBinding.inflate(activity.layoutInflater)
            binding.adHeadline.text = nativeAd.headline
            binding.adBody.text = nativeAd.body
            binding.adAdvertiser.text = nativeAd.advertiser
            binding.adCallToAction.text = nativeAd.callToAction
            // A missing icon gives a null drawable, which clears the image instead of keeping an
            // old one.
            binding.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
            // starRating is nullable, so an ad without a rating shows zero stars.
            binding.ratingBar.rating = nativeAd.starRating?.toFloat() ?: 0f
            // The ad is attached to the NativeAdView only after its assets are set, so the SDK
            // tracks the view that is already filled.
            binding.nativeAdView.setNativeAd(nativeAd)
            show(frameLayout, binding.root)
        }.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Only the AdMob container is hidden; nativeAdLayout is left as it was.
                frameLayout.visibility = View.GONE
            }
        }).build().loadAd(AdRequest.Builder().build())
    }

    private fun loadFacebook(placementId: String) {
        // The listener captures this NativeAd and reads its assets, rather than using the Ad
        // parameter passed to onAdLoaded.
        val nativeAd = NativeAd(activity, placementId)
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(object : NativeAdListener {
            override fun onAdLoaded(ad: Ad) {
                // With media, the layout also gets a social-context line and a sponsored label;
                // without it, only the fields in fillFacebook are set.
                if (media) {
                    val binding = FbNativeMediaBinding.inflate(activity.layoutInflater)
                    binding.nativeAdSocialContext.text = nativeAd.adSocialContext
                    binding.nativeAdSponsoredLabel.text = nativeAd.sponsoredTranslation
                    fillFacebook(nativeAd, binding.root, binding.nativeAdTitle, binding.nativeAdBody,
                        binding.nativeAdCallToAction, binding.nativeAdMedia, binding.nativeAdIcon)
                } else {
                    val binding = FbNativeWmediaBinding.inflate(activity.layoutInflater)
                    fillFacebook(nativeAd, binding.root, binding.nativeAdTitle, binding.nativeAdBody,
                        binding.nativeAdCallToAction, binding.nativeAdMedia, binding.nativeAdIcon)
                }
            }

            override fun onError(ad: Ad, adError: AdError) {
                // A Facebook failure hides nativeAdLayout, the only container that path uses.
                nativeAdLayout.visibility = View.GONE
            }
        }).build())
    }

    private fun fillFacebook(nativeAd: NativeAd, root: View, title: TextView, body: TextView,
                             callToAction: TextView, mediaView: MediaView, iconView: MediaView) {
        title.text = nativeAd.advertiserName
        body.text = nativeAd.adBodyText
        callToAction.text = nativeAd.adCallToAction
        // Only the title and call-to-action views are passed as clickable, with root as the ad
        // view and the two MediaViews for media and icon.
        nativeAd.registerViewForInteraction(root, mediaView, iconView, listOf(title, callToAction))
        show(nativeAdLayout, root)
    }

    private fun loadLovin(adUnitId: String) {
        val loader = MaxNativeAdLoader(adUnitId, activity)
        loader.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                // A loaded MaxAd without native data returns early, so neither the container nor
                // its visibility changes.
                val nativeAd = ad.nativeAd ?: return
                // The nativeAdView argument is ignored, and the layout always comes from this
                // class's own bindings; media adds the advertiser text.
                if (media) {
                    val binding = LovinNativeMediaBinding.inflate(activity.layoutInflater)
                    binding.advertiserTextView.text = nativeAd.advertiser
                    fillLovin(nativeAd, binding.root, binding.titleTextView, binding.bodyTextView,
                        binding.ctaButton, binding.iconImageView)
                } else {
                    val binding = LovinNativeWmediaBinding.inflate(activity.layoutInflater)
                    fillLovin(nativeAd, binding.root, binding.titleTextView, binding.bodyTextView,
                        binding.ctaButton, binding.iconImageView)
                }
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                // An AppLovin failure hides frameLayout, the same container the AdMob path uses.
                frameLayout.visibility = View.GONE
            }
        })
        // The listener is set before loadAd, so the result always has a callback to reach.
        loader.loadAd()
    }

    private fun fillLovin(nativeAd: MaxNativeAd, root: View, title: TextView, body: TextView,
                          callToAction: TextView, icon: ImageView) {
        title.text = nativeAd.title
        body.text = nativeAd.body
        callToAction.text = nativeAd.callToAction
        icon.setImageDrawable(nativeAd.icon?.drawable)
        show(frameLayout, root)
    }

    private fun show(container: FrameLayout, adView: View) {
        // Clearing the container first means a second ad replaces the first instead of stacking on
        // it, and VISIBLE undoes an earlier GONE.
        container.removeAllViews()
        container.addView(adView)
        container.visibility = View.VISIBLE
    }
}
