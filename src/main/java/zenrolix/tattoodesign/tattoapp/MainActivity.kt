/*
 * Main menu screen that gathers ad consent, starts ads and sends its buttons to other screens. The
 * views are bound first because both the early native ad request and the consent path pass them to
 * Native_adsclass. requestconsentform can reach initializeMobileAdsSdk twice, from its closing
 * check and from the form callback, and an AtomicBoolean lets only the first call through. The
 * create and creation buttons first ask for runtime permissions chosen by API level, while the
 * rate and share buttons open a rating dialog and a share chooser.
 */
package zenrolix.tattoodesign.tattoapp

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import angtrim.com.fivestarslibrary.FiveStarsDialog
import angtrim.com.fivestarslibrary.NegativeReviewListener
import angtrim.com.fivestarslibrary.ReviewListener

import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions

import java.util.concurrent.atomic.AtomicBoolean

import zenrolix.tattoodesign.tattoapp.async.Native_adsclass
import zenrolix.tattoodesign.tattoapp.fragment.MyCreationFragment

class MainActivity : AppCompatActivity(), NegativeReviewListener, ReviewListener  {
    private lateinit var frameLayout: FrameLayout
    private lateinit var nativeAdLayout: NativeAdLayout
    private var adView : LinearLayout? = null
    lateinit var fbnativeAd : NativeAd
    private lateinit var consentInformation : ConsentInformation
    /**
     * getAndSet reads and sets the flag in one step, so the first initializeMobileAdsSdk call sets
     * it and any later caller sees true.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private var TAG = "MainActivity"
    /**
     * Storage and camera permissions asked for below API 33 (TIRAMISU).
     */
    private var permissions=arrayOf(
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.CAMERA
    )
    /**
     * From API 33 on, READ_MEDIA_IMAGES takes the place of the external storage pair, and CAMERA
     * stays.
     */
    private var permissions13=arrayOf(
            android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.CAMERA
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        frameLayout=findViewById(R.id.framelayout)
        nativeAdLayout=findViewById(R.id.framelayout2)

        // Only with consent stored earlier; the same native ad request runs again in
        // initializeMobileAdsSdk once consent allows ads.
        if (UserMessagingPlatform.getConsentInformation(this).canRequestAds()) {
            Native_adsclass(this@MainActivity,frameLayout,nativeAdLayout,SplashActivity.mainNavtive,false,getString(R.string.native_ad),getString(R.string.fb_naive),getString(R.string.lovin_splashnative))
        }
        requestconsentform()

        // BodyActivity opens only from onGranted, so the tap does not navigate until every
        // permission in the chosen array is granted; on API 33 that array is permissions13, and on
        // API 30 it is permissions.
        findViewById<ImageView>(R.id.btn_create_tatto).setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Permissions.check(this, permissions13, null, null, object : PermissionHandler() {
                    override fun onGranted() {
                        startActivity(Intent(this@MainActivity, BodyActivity::class.java))
                    }
                })
            } else {
                Permissions.check(this, permissions, null, null, object : PermissionHandler() {
                    override fun onGranted() {
                        startActivity(Intent(this@MainActivity, BodyActivity::class.java))
                    }
                })
            }
        }
        // Same permission gate as the create button, with MyCreationFragment as the Intent target.
        findViewById<ImageView>(R.id.btn_creation).setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Permissions.check(this, permissions13, null, null, object : PermissionHandler() {
                    override fun onGranted() {
                        startActivity(Intent(this@MainActivity, MyCreationFragment::class.java))
                    }
                })
            } else {
                Permissions.check(this, permissions, null, null, object : PermissionHandler() {
                    override fun onGranted() {
                        startActivity(Intent(this@MainActivity, MyCreationFragment::class.java))
                    }
                })
            }
        }
        // A new dialog is built on each tap, and this activity is passed as both the
        // negative-review and the review listener.
        findViewById<ImageView>(R.id.btn_rate_app).setOnClickListener {
            FiveStarsDialog(this@MainActivity, "")
                    .setRateText("Rate Us")
                    .setTitle(getString(R.string.rate_dialog_message))
                    .setForceMode(false)
                    .setUpperBound(2).setNegativeReviewListener(this)
                    .setReviewListener(this)
                    .showAfter(1)
        }
        findViewById<ImageView>(R.id.btn_share_app).setOnClickListener {
            // Any exception while building or starting the chooser is caught and ignored, so the
            // tap then shows nothing.
            try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                // trimIndent drops the blank first and last lines, and the text lines keep their
                // content because they share no indent.
                val shareBody="\n                     \nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=zenrolix.tattoodesign.tattoapp\n                     \n                     \n                     ".trimIndent()
                intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
                intent.putExtra(Intent.EXTRA_TEXT, shareBody)
                startActivity(Intent.createChooser(intent, "choose one"))
            } catch (_: java.lang.Exception) {
            }

        }
    }


    /**
     * The callbacks run later, once the status update finishes, while the check at the end uses
     * consent stored in an earlier session, so a returning user can get ads without waiting for
     * the update.
     */
    private fun requestconsentform(){
        val debugSettings = ConsentDebugSettings.Builder(this)
            .build()

        val params = ConsentRequestParameters.Builder()
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                // The form is shown only when the platform reports that one is required, and
                // formError is null when nothing went wrong.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this
                ) { formError ->
                    if (formError != null) {
                        Log.w(
                            TAG, String.format(
                                "%s: %s",
                                formError.errorCode, formError.message
                            )
                        )
                    }
                    // Consent has been gathered.
                    if (consentInformation.canRequestAds()) {
                        // If the check at the end of requestconsentform already started the SDK,
                        // this call returns early.
                        initializeMobileAdsSdk()
                    }
                }
            },
            { formError ->
                // Consent gathering failed.
                Log.w(TAG, String.format("%s: %s", formError.errorCode, formError.message))
            })

        // On a first launch with no stored consent this fails, and ads start later from the form
        // callback instead.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }
    /**
     * The body runs at most once per activity instance: MobileAds.initialize, then the native ad
     * request with the same arguments as in onCreate.
     */
    private fun initializeMobileAdsSdk() {
        // For example, stored consent lets the closing check call this first and set the flag, and
        // the later form callback then gets true here and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        MobileAds.initialize(this)
        Native_adsclass(this@MainActivity,frameLayout,nativeAdLayout,SplashActivity.mainNavtive,false,getString(R.string.native_ad),getString(R.string.fb_naive),getString(R.string.lovin_splashnative))
    }

    override fun onNegativeReview(stars: Int) {

    }

    override fun onReview(stars: Int) {

    }

}
