package zenrolix.tattoodesign.tattoapp

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ConfigurationInfo
import android.os.Looper

import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until condition holds, giving background work (Dispatchers.IO) time. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** Starts, as the app does, the activity that from last asked for, after checking its class. */
fun <T : Activity> startNext(from: Activity, activityClass: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(activityClass.name, intent.component!!.className)
    return Robolectric.buildActivity(activityClass, intent).setup().get()
}

/** GPUImage, built in the editor's onCreate, needs a device that reports OpenGL ES 2. */
fun reportOpenGlEs2() {
    val activityManager = RuntimeEnvironment.getApplication()
        .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    shadowOf(activityManager).setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
}

/** Taps item [position] of a grid once it has been laid out. */
fun tapItem(grid: androidx.recyclerview.widget.RecyclerView, position: Int) {
    waitUntil { grid.findViewHolderForAdapterPosition(position) != null }
    grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** The app's own way into the tattoo picker: BodyActivity's grid, first body. */
fun openTattooPicker(): TattooActivity {
    val body = Robolectric.buildActivity(BodyActivity::class.java).setup().get()
    tapItem(body.findViewById(R.id.rv_body), 0)
    return startNext(body, TattooActivity::class.java)
}

/** The first tattoo's grid in the picker's first page. */
fun firstTattooGrid(picker: androidx.fragment.app.FragmentActivity): androidx.recyclerview.widget.RecyclerView {
    waitUntil { picker.supportFragmentManager.fragments.any { it.view != null } }
    return picker.supportFragmentManager.fragments.first { it.view != null }.requireView().findViewById(R.id.rv_tattoes)
}

/** Body chosen in BodyActivity's grid, tattoo tapped in TattooActivity's grid: the editor. */
fun openEditor(): EditorMainActivity {
    reportOpenGlEs2()
    val picker = openTattooPicker()
    tapItem(firstTattooGrid(picker), 0)
    return startNext(picker, EditorMainActivity::class.java)
}
