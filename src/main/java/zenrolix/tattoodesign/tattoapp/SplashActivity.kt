/*
 * Runs the launch screen: it sets up Firebase Remote Config, asks for ad consent and counts down
 * seven seconds on a progress bar before showing a start button. Once consent allows ads, the
 * Mobile Ads SDK is started a single time, Remote Config picks the ad network names kept in the
 * companion fields, and a native ad and an interstitial are built from them. The countdown and the
 * consent callbacks run independently, so the button can appear before or after the ads are ready.
 */
package zenrolix.tattoodesign.tattoapp

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.skydoves.progressview.ProgressView

import java.util.concurrent.atomic.AtomicBoolean

import zenrolix.tattoodesign.tattoapp.async.Native_adsclass

class SplashActivity : AppCompatActivity() {
    private lateinit var btnStart: Button
    private lateinit var consentInformation: ConsentInformation
    private lateinit var frameLayout: FrameLayout
    private lateinit var nativeAdLayout: NativeAdLayout
    private lateinit var progressBar: ProgressView

    /**
     * Guards against starting the ads SDK twice, because initializeMobileAdsSdk can be reached
     * both from the immediate consent check and from the consent form callback.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    var myCountDownTimer: MyCountDownTimer? = null
    private var TAG: String? = "SplashScreen"

    companion object {
        /**
         * Stays null until the Remote Config task completes, so pressing start before then shows
         * no interstitial.
         */
        var inter: GoogleAds? = null
        /**
         * Ad network choices shared through the companion; each keeps "facebook" unless a
         * successful Remote Config fetch overwrites it.
         */
        var mainNavtive: String = "facebook"
        var creationNative: String = "facebook"
        var splash_native: String = "facebook"
        var interEditor: String = "facebook"
        var splashInter: String = "facebook"

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        FirebaseApp.initializeApp(this)
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Remote values are fetched from the server at most once per hour; within that window
        // fetchAndActivate works from cached values.
        val configSettings =  FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        requestconsentform()
        progressBar = findViewById(R.id.progressView1)
        progressBar.setVisibility(View.VISIBLE)

        frameLayout = findViewById(R.id.framelayout)
        nativeAdLayout = findViewById(R.id.framelayout2)
        btnStart = findViewById(R.id.btnStart)

        // Seven seconds in one-second ticks; onFinish then hides the progress bar and shows the
        // start button.
        this.myCountDownTimer = MyCountDownTimer(7000, 1000)
        this.myCountDownTimer!!.start()

        btnStart.setOnClickListener {
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
            inter?.Show(this@SplashActivity)
        }

    }
    override fun onDestroy() {
        // Stops pending ticks so they do not touch the views of a destroyed screen.
        myCountDownTimer?.cancel()
        super.onDestroy()
    }

    private fun requestconsentform() {
        ConsentDebugSettings.Builder(this).build()
        val params = ConsentRequestParameters.Builder().build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // Runs asynchronously; on success the consent form is shown only if required, and once it
        // closes or fails to load, ads start if consent allows.
        consentInformation.requestConsentInfoUpdate(this,params,{
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                this
            ) { loadAndShowError ->
                if (loadAndShowError != null) {
                    Log.w(
                        TAG, String.format("%s: %s", loadAndShowError.errorCode, loadAndShowError.message)
                    )
                }
                if (this.consentInformation.canRequestAds()) {
                    this.initializeMobileAdsSdk()
                }
            }

        },{
                requestConsentError->
            Log.w(
                TAG, String.format("%s: %s", requestConsentError.errorCode, requestConsentError.message)
            )
        })

        // Also checked right away, so consent stored from an earlier launch starts ads without
        // waiting for the update request.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }
    private fun getFirebasevalue() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Bound to this activity, so the listener is dropped if the screen stops before the fetch
        // completes.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                task.result
                splash_native = firebaseRemoteConfig.getString("splash_native")
                mainNavtive = firebaseRemoteConfig.getString("main_native")
                creationNative = firebaseRemoteConfig.getString("creation_native")
                interEditor = firebaseRemoteConfig.getString("editor_inter")
                splashInter = firebaseRemoteConfig.getString("splash_inter")
            }
            // Runs on failure too, so the ads are still built, using the default "facebook"
            // values.
            Native_adsclass(this@SplashActivity,frameLayout,nativeAdLayout,
                splash_native,true,getString(R.string.native_ad),getString(
                    R.string.fb_naive), getString(R.string.lovin_splashnative)
            )
            inter = GoogleAds(this@SplashActivity,
                splashInter, getString(R.string.inter))

        }.addOnFailureListener {

        }
    }
        private fun initializeMobileAdsSdk() {
            if (isMobileAdsInitializeCalled.getAndSet(true)) {
                return
            }
            MobileAds.initialize(this)
            getFirebasevalue()

        }
    inner class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds left, rounded down: with 3400 ms remaining this is 3, so the bar shows
            // max minus 3 and fills as time runs out.
            val progress = (millisUntilFinished / 1000).toInt()
            progressBar.progress = progressBar.max - progress
        }

        override fun onFinish() {
            progressBar.setVisibility(View.INVISIBLE)
            btnStart.visibility = View.VISIBLE
        }

    }
}
