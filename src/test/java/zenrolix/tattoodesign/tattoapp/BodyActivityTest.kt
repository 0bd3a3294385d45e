/*
 * These Robolectric tests drive BodyActivity through its asset grid, its floating-button menu,
 * gallery picks and camera captures. Each path must store the chosen bitmap in the shared static
 * BodyActivity.bitmapBody and start TattooActivity. The statics outlive a single activity, so
 * several checks create the activity more than once. The last test checks the downsampling
 * arithmetic of Utils.decodeSampledBitmapFromFile on its own.
 */
package zenrolix.tattoodesign.tattoapp

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import java.io.File
import java.time.Duration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import zenrolix.tattoodesign.tattoapp.sticker.Utils

@RunWith(RobolectricTestRunner::class)
class BodyActivityTest {
    /**
     * setup() runs the activity through create, start and resume, so its views and adapters exist
     * before any test uses them.
     */
    private fun body() = Robolectric.buildActivity(BodyActivity::class.java).setup().get()

    private fun writePng(file: File, width: Int, height: Int): File {
        // The parent directory may not exist yet, so it is created; the blank PNG only needs the
        // right width and height.
        file.parentFile!!.mkdirs()
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    @Test
    fun gridShowsTheAssetBodiesOnceAndATapOpensTheTattooPickerWithIt() {
        // The activity is created twice, so the count checks show that the shared bodyList holds
        // each asset once instead of growing with each creation.
        body()
        val body = body()
        val grid = body.findViewById<RecyclerView>(R.id.rv_body)
        tapItem(grid, 1)

        // The expected count is the number of files under assets/body.
        val count = RuntimeEnvironment.getApplication().assets.list("body")!!.size
        assertEquals(count, BodyActivity.bodyList.size)
        assertEquals(count, grid.adapter!!.itemCount)
        // assertSame requires the tapped entry object itself, not an equal copy.
        assertSame(BodyActivity.bodyList[1], BodyActivity.bitmapBody)
        assertEquals(TattooActivity::class.java.name, shadowOf(body).nextStartedActivity.component!!.className)
    }

    @Test
    fun fabShowsAndHidesCameraAndGalleryAndBackCloses() {
        val body = body()
        val camera = body.findViewById<View>(R.id.add_camera_fab)
        val gallery = body.findViewById<View>(R.id.add_gallery_fab)
        body.findViewById<View>(R.id.add_fab).performClick()
        // The main looper clock is advanced one second, so posted or animated visibility changes
        // finish before they are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, camera.visibility)
        assertEquals(View.VISIBLE, gallery.visibility)
        body.findViewById<View>(R.id.add_fab).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Hidden may mean GONE or INVISIBLE, so the test only requires that neither button is
        // VISIBLE.
        assertTrue(camera.visibility != View.VISIBLE && gallery.visibility != View.VISIBLE)

        body.findViewById<View>(R.id.b_back).performClick()
        assertTrue(body.isFinishing)
    }

    @Test
    fun aPickedGalleryImageOpensTheTattooPickerWithIt() {
        // first is the content row Uri, which becomes the data of the pick result.
        val row = mediaImage("DCIM/Camera/", "picked.png", 300, 200).first
        val body = body()
        body.findViewById<View>(R.id.add_gallery_fab).performClick()
        val pick = shadowOf(body).nextStartedActivityForResult
        assertEquals(android.content.Intent.ACTION_PICK, pick.intent.action)

        // A width of 300 shows that the picked 300×200 image was decoded into bitmapBody.
        shadowOf(body).receiveResult(pick.intent, Activity.RESULT_OK, android.content.Intent().setData(row))
        assertEquals(300, BodyActivity.bitmapBody.width)
        assertEquals(TattooActivity::class.java.name, shadowOf(body).nextStartedActivity.component!!.className)
    }

    @Test
    fun cameraAsksForPermissionThenOpensTheTattooPickerWithThePhotoAlsoAfterRecreation() {
        alignExternalStorage()
        val controller = Robolectric.buildActivity(BodyActivity::class.java).setup()
        val body = controller.get()
        body.findViewById<View>(R.id.add_camera_fab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(body).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // The permission request shows up as a started activity; the following null check proves
        // no capture intent was sent before the grant.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(body).nextStartedActivityForResult.intent.action)
        assertNull(shadowOf(body).nextStartedActivityForResult)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Robolectric does not deliver the result, so the test grants the permission and calls the
        // callback itself.
        body.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        val capture = shadowOf(body).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        @Suppress("DEPRECATION")
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The capture output must be a content Uri from the app's FileProvider authority.
        assertEquals("zenrolix.tattoodesign.tattoapp.provider", output.authority)

        // A 240×320 PNG is written at the file the output Uri names, inside the app's external
        // Pictures directory.
        val photo = File(body.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), output.lastPathSegment!!)
        writePng(photo, 240, 320)
        // Recreated while the camera app is in front.
        val recreated = controller.recreate().get()
        // The result has null data and goes to a recreated instance, so the width check passes
        // only if that instance can still find the photo file.
        shadowOf(recreated).receiveResult(capture.intent, Activity.RESULT_OK, null)
        assertEquals(240, BodyActivity.bitmapBody.width)
        assertEquals(TattooActivity::class.java.name, shadowOf(recreated).nextStartedActivity.component!!.className)
    }

    @Test
    fun galleryImagesAreDecodedWithTheLargestPowerOfTwoThatKeepsTheRequestedSize() {
        val picture = writePng(File(RuntimeEnvironment.getApplication().filesDir, "big.png"), 4000, 3000)
        // Worked example: from 4000×3000, a sample of 2 gives 2000×1500, which is at least 1000 on
        // both sides; a sample of 4 would give a height of 750, so the loop stops at 2.
        val bitmap = Utils.decodeSampledBitmapFromFile(picture.path, 1000, 1000)
        assertEquals(2000, bitmap.width)
        assertEquals(1500, bitmap.height)
    }
}
