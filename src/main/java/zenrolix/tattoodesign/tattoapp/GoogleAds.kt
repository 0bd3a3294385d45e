package zenrolix.tattoodesign.tattoapp

import android.app.Activity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Loads one AdMob interstitial for adUnitId when the remote-config network is "admob". Show
 * shows it once if it loaded, and does nothing otherwise.
 */
class GoogleAds(activity: Activity, network: String, adUnitId: String) {
    private var interstitialAd: InterstitialAd? = null

    init {
        if (network == "admob") {
            InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        this@GoogleAds.interstitialAd = interstitialAd
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        interstitialAd = null
                    }
                })
        }
    }

    fun Show(activity: Activity) {
        interstitialAd?.show(activity)
        interstitialAd = null
    }
}
