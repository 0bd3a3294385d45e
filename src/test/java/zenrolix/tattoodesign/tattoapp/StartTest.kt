/*
 * Checks SplashActivity's timed Start button and its default native ad under Robolectric,
 * advancing the main looper's clock by hand. The static ad network choice is changed per test and
 * restored afterwards.
 */
package zenrolix.tattoodesign.tattoapp

import android.os.Looper
import android.view.View
import android.widget.Button

import com.google.android.ump.UserMessagingPlatform

import java.time.Duration

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun restoreDefaults() {
        SplashActivity.splashInter = "facebook"
    }

    @Test
    fun countdownShowsStartThatOpensHomeWithoutALoadedInterstitial() {
        // With the no-fill AdMob stub no interstitial ever loads, so Start must lead straight to
        // MainActivity.
        SplashActivity.splashInter = "admob"
        // Resumed but not made visible: under Robolectric, making it visible runs animation frames that
        // move the clock past the countdown.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().start().postCreate(null).resume().get()
        val start = splash.findViewById<Button>(R.id.btnStart)

        // The button must still be hidden after 6 seconds of looper time and shown by 8.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(View.INVISIBLE, start.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, start.visibility)

        start.performClick()
        startNext(splash, MainActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun consentStartsAdsAndTheDefaultFacebookNativeHidesOnNoFill() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Idling runs callbacks posted during setup, such as consent and ad load results, before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(UserMessagingPlatform.getConsentInformation(splash).canRequestAds())
        assertEquals(View.GONE, splash.findViewById<View>(R.id.framelayout2).visibility)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.framelayout).visibility)
    }
}
