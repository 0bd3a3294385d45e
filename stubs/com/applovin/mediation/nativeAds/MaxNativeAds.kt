// Plain stand-in for AppLovin MAX native ads (see com.applovin.mediation.MaxAd.kt): a load always
// reports "no fill" (MAX's error code 204) to the listener.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.FrameLayout

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

abstract class MaxNativeAd {
    abstract val title: String?
    abstract val body: String?
    abstract val advertiser: String?
    abstract val callToAction: String?
    abstract val icon: MaxNativeAdImage?

    abstract class MaxNativeAdImage {
        abstract val drawable: Drawable?
    }
}

class MaxNativeAdView(context: Context) : FrameLayout(context)

abstract class MaxNativeAdListener {
    open fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {}
    open fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {}
}

class MaxNativeAdLoader(private val adUnitId: String, context: Context) {
    private var listener: MaxNativeAdListener? = null

    fun setNativeAdListener(nativeAdListener: MaxNativeAdListener) {
        listener = nativeAdListener
    }

    /**
     * Fails with no fill at once, inside this call; real MAX loads over the network and calls back
     * later.
     */
    fun loadAd() {
        listener?.onNativeAdLoadFailed(adUnitId, object : MaxError {
            override val code = 204
            override val message = "No Fill"
        })
    }
}
