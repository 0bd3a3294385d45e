package zenrolix.tattoodesign.tattoapp

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar

import com.google.android.ump.UserMessagingPlatform

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

import zenrolix.tattoodesign.tattoapp.fragment.MyCreationFragment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * setup() takes the activity through create, start, post-create, resume and visible before
     * returning it.
     */
    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Grants are recorded on the application, so they must come before home() builds the activity
     * that checks them.
     */
    private fun grant(vararg permissions: String) =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    @After
    fun restoreDefaults() {
        SplashActivity.mainNavtive = "facebook"
    }

    @Test
    fun nativeAdHidesTheContainerOfTheNetworkThatFailed() {
        val facebook = home()
        assertTrue(UserMessagingPlatform.getConsentInformation(facebook).canRequestAds())
        // The test expects framelayout2 hidden for "facebook", framelayout hidden for "admob", and
        // both hidden for any other value.
        assertEquals(View.GONE, facebook.findViewById<View>(R.id.framelayout2).visibility)
        assertEquals(View.VISIBLE, facebook.findViewById<View>(R.id.framelayout).visibility)

        SplashActivity.mainNavtive = "admob"
        val admob = home()
        assertEquals(View.GONE, admob.findViewById<View>(R.id.framelayout).visibility)
        assertEquals(View.VISIBLE, admob.findViewById<View>(R.id.framelayout2).visibility)

        SplashActivity.mainNavtive = "unknown"
        val unknown = home()
        assertEquals(View.GONE, unknown.findViewById<View>(R.id.framelayout).visibility)
        assertEquals(View.GONE, unknown.findViewById<View>(R.id.framelayout2).visibility)
    }

    @Test
    fun createAndMyCreationsOpenOnceThePermissionsAreGranted() {
        grant(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        val main = home()
        main.findViewById<View>(R.id.btn_create_tatto).performClick()
        assertEquals(BodyActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.findViewById<View>(R.id.btn_creation).performClick()
        assertEquals(MyCreationFragment::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aDeniedPermissionIsRequestedAndNothingOpens() {
        // Only the media permission is granted, so CAMERA is the one left to request.
        grant(Manifest.permission.READ_MEDIA_IMAGES)
        val main = home()
        main.findViewById<View>(R.id.btn_create_tatto).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
        // nextStartedActivity removes the intent it returns, so the permission request is taken
        // here and the next call finds nothing else started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).nextStartedActivity.action)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    /**
     * Depth-first search of the view tree that returns the first RatingBar found, or null if there
     * is none.
     */
    private fun ratingBarIn(view: View): RatingBar? = when (view) {
        is RatingBar -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { ratingBarIn(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Opens the rating dialog, sets the stars, presses OK and returns the intent that followed, or
     * null; the stub dialog is a platform AlertDialog, hence ShadowAlertDialog.
     */
    private fun rate(main: MainActivity, stars: Float): Intent? {
        main.findViewById<View>(R.id.btn_rate_app).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        ratingBarIn(dialog.window!!.decorView)!!.rating = stars
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun rateOpensTheStorePageOnlyForAHighRating() {
        val main = home()
        // Two stars must start nothing, while five must open the store page for the app's package.
        assertNull(rate(main, 2f))
        val store = rate(main, 5f)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=zenrolix.tattoodesign.tattoapp", store.dataString)
    }

    @Test
    fun shareSendsTheStoreLinkThroughAChooser() {
        val main = home()
        main.findViewById<View>(R.id.btn_share_app).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra(String) is deprecated from API 33, and the typed overload does not
        // exist below it.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains("Let me recommend you this application"))
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=zenrolix.tattoodesign.tattoapp"))
    }
}
