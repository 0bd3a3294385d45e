// Plain stand-in for Meta's Audience Network SDK, which no registry here serves and which is not
// rebuilt: only the members this app calls. There is no ad server, so every native ad load
// answers "no fill" through NativeAdListener.onError, and no ad field is ever filled.
package com.facebook.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

interface Ad

class AdError(val errorCode: Int, val errorMessage: String) {
    companion object {
        const val NO_FILL_ERROR_CODE = 1001
    }
}

interface NativeAdListener {
    fun onAdLoaded(ad: Ad)
    fun onError(ad: Ad, adError: AdError)
}

class NativeAd(context: Context, val placementId: String) : Ad {
    val advertiserName: String? = null
    val adBodyText: String? = null
    val adCallToAction: String? = null
    val adSocialContext: String? = null
    val sponsoredTranslation: String? = null

    fun buildLoadAdConfig() = NativeAdLoadConfigBuilder()

    fun loadAd(config: NativeLoadAdConfig) {
        config.listener?.onError(this, AdError(AdError.NO_FILL_ERROR_CODE, "No fill"))
    }

    fun registerViewForInteraction(view: View, mediaView: MediaView, adIconView: MediaView, clickableViews: List<View>) {
    }

    class NativeAdLoadConfigBuilder {
        private var listener: NativeAdListener? = null

        fun withAdListener(adListener: NativeAdListener) = apply { listener = adListener }

        fun build() = NativeLoadAdConfig(listener)
    }

    class NativeLoadAdConfig(val listener: NativeAdListener?)
}

class NativeAdLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
