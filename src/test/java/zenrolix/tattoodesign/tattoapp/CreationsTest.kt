/*
 * These Robolectric tests cover saving from the editor, sharing and deleting in PreviewImage, and
 * listing saved images in MyCreationFragment. SplashActivity.interEditor is static, so a test that
 * changes it depends on restoreDefaults to reset it for later tests. Media rows come from
 * mediaImage, and waitUntil polls until asynchronous loading or layout has happened. startNext and
 * startNextController follow the intent an activity just started into a new activity.
 */
package zenrolix.tattoodesign.tattoapp

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.io.File

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

import zenrolix.tattoodesign.tattoapp.adapter.MyRecyclerViewAdapter
import zenrolix.tattoodesign.tattoapp.fragment.MyCreationFragment

/** Save, preview and my creations. */
@RunWith(RobolectricTestRunner::class)
class CreationsTest {
    /**
     * Saved files are expected in a Tattoo folder under the public Pictures directory.
     */
    private val pictures get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

    @After
    fun restoreDefaults() {
        // interEditor is static and lives for the whole run, so it is reset after every test.
        SplashActivity.interEditor = "facebook"
    }

    @Test
    fun saveWritesAPngThatThePreviewSharesAndDeletes() {
        SplashActivity.interEditor = "admob"
        alignExternalStorage()
        val editor = openEditor()
        // addSticker waits for layout, so currentSticker stays null until the editor has been laid
        // out.
        waitUntil { EditorMainActivity.stickerView.currentSticker != null }
        // Saving is triggered by a raw ACTION_DOWN at (1,1) sent to the button, not by
        // performClick.
        editor.findViewById<View>(R.id.ed_save).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        waitUntil { shadowOf(editor).peekNextStartedActivity() != null }
        // The selection is cleared, and StickerView draws its border and icons only for a current
        // sticker.
        assertNull(EditorMainActivity.stickerView.currentSticker)

        val preview = startNext(editor, PreviewImage::class.java)
        val file = File(preview.intent.getStringExtra("tattoo")!!)
        assertEquals(File(pictures, "Tattoo"), file.parentFile)
        assertTrue(file.name.endsWith(".png") && file.length() > 0)

        preview.findViewById<View>(R.id.prev_share).performClick()
        @Suppress("DEPRECATION")
        val send = shadowOf(preview).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", send.type)
        @Suppress("DEPRECATION")
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared stream must be a content Uri from the app's FileProvider, not a file path.
        assertEquals("content", stream.scheme)
        assertEquals("zenrolix.tattoodesign.tattoapp.provider", stream.authority)

        preview.findViewById<View>(R.id.prev_delete).performClick()
        assertFalse(file.exists())
        assertTrue(preview.isFinishing)
    }

    private fun openMyCreations(): ActivityController<MyCreationFragment> {
        // Both permissions are granted in advance, so no permission prompt interrupts opening the
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.btn_creation).performClick()
        return startNextController(main, MyCreationFragment::class.java)
    }

    @Test
    fun myCreationsListsSavedImagesTwoPerRowRequeriesOnReturnAndOpensThemInThePreview() {
        // Only the image under Pictures/Tattoo should be listed; the DCIM one is added so that the
        // count of 1 shows it is excluded.
        val tattoo = mediaImage("Pictures/Tattoo/", "1.png").second
        mediaImage("DCIM/Camera/", "2.png")
        val controller = openMyCreations()
        val creations = controller.get()
        val grid = creations.findViewById<RecyclerView>(R.id.rv_icons)
        waitUntil { grid.adapter != null }

        assertEquals(1, grid.adapter!!.itemCount)
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        // When there are images, the empty-list text is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, creations.findViewById<View>(R.id.tv_img).visibility)

        // Each return queries again and lets the earlier cursor go.
        val firstQuery = (grid.adapter as MyRecyclerViewAdapter).imageCursor
        // Pausing and resuming must run a new query; the check waits for a new cursor and then
        // requires the old one to be closed.
        controller.pause().resume()
        waitUntil { (grid.adapter as MyRecyclerViewAdapter).imageCursor !== firstQuery }
        assertTrue(firstQuery.isClosed)
        assertEquals(1, grid.adapter!!.itemCount)

        // The view holder exists only after the grid lays out its first row.
        waitUntil { grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_thumb).performClick()
        val preview = startNext(creations, PreviewImage::class.java)
        assertEquals(tattoo.path, preview.intent.getStringExtra("tattoo"))
        preview.findViewById<View>(R.id.prev_back).performClick()
        assertTrue(preview.isFinishing)
    }

    @Test
    fun myCreationsWithoutSavedImagesShowsTheEmptyText() {
        val creations = openMyCreations().get()
        waitUntil { creations.findViewById<RecyclerView>(R.id.rv_icons).adapter != null }
        // With no saved images, the empty-list text becomes visible.
        assertEquals(View.VISIBLE, creations.findViewById<View>(R.id.tv_img).visibility)
    }
}
