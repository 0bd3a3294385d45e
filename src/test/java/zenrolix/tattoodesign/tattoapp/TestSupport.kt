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
import org.robolectric.android.controller.ActivityController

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
fun <T : Activity> startNext(from: Activity, activityClass: Class<T>): T = startNextController(from, activityClass).get()

/** As startNext, keeping the controller for later lifecycle steps. */
fun <T : Activity> startNextController(from: Activity, activityClass: Class<T>): ActivityController<T> {
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(activityClass.name, intent.component!!.className)
    return Robolectric.buildActivity(activityClass, intent).setup()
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

/**
 * On a device the public Pictures folder lies in external storage, where FileProvider's
 * external-path and MediaStore's rows point; Robolectric keeps the two apart until told. Each test
 * has its own folders, so FileProvider's roots, kept per process, are dropped too.
 */
fun alignExternalStorage() {
    org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
        android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES).parentFile!!.toPath())
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
        .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}

/** A MediaStore image row in [relativePath] and the file its DATA column names, written as a PNG. */
fun mediaImage(relativePath: String, name: String, width: Int = 30, height: Int = 20): Pair<android.net.Uri, java.io.File> {
    alignExternalStorage()
    val resolver = RuntimeEnvironment.getApplication().contentResolver
    val row = resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, android.content.ContentValues().apply {
        put(android.provider.MediaStore.Images.Media.RELATIVE_PATH, relativePath)
        put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, name)
    })!!
    val file = resolver.query(row, arrayOf(android.provider.MediaStore.Images.Media.DATA), null, null, null)!!
        .use { it.moveToFirst(); java.io.File(it.getString(0)) }
    file.parentFile!!.mkdirs()
    file.outputStream().use {
        android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
    }
    return row to file
}
