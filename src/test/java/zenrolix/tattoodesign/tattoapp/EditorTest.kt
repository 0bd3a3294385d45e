/*
 * Drives the tattoo editor under Robolectric and checks how the screen reacts to raw touches,
 * panel switches and back presses. Each test reaches the editor as a user would, through the body
 * grid and then the tattoo grid. Touches are sent through touch and tap, and stickerOf with
 * waitUntil covers stickers that appear only after background work. Bitmaps are compared by
 * identity with the static lists in BodyActivity and TattooActivity.
 */
package zenrolix.tattoodesign.tattoapp

import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomnavigation.BottomNavigationView

import java.time.Duration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import zenrolix.tattoodesign.tattoapp.sticker.DrawableSticker
import zenrolix.tattoodesign.tattoapp.sticker.Sticker
import zenrolix.tattoodesign.tattoapp.sticker.StickerView

@RunWith(RobolectricTestRunner::class)
class EditorTest {
    /**
     * Builds a single-pointer event with down and event times of zero and no meta state, and sends
     * it down the view's full dispatch path.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
    }

    private fun tap(view: View, x: Float, y: Float) {
        touch(view, MotionEvent.ACTION_DOWN, x, y)
        touch(view, MotionEvent.ACTION_UP, x, y)
    }

    /**
     * The first sticker can arrive after background loading, so this polls the main looper until
     * one is current; waitUntil throws "timed out" after 20 seconds.
     */
    private fun stickerOf(stickerView: StickerView): Sticker {
        waitUntil { stickerView.currentSticker != null }
        return stickerView.currentSticker!!
    }

    /**
     * Assumes a DrawableSticker over a BitmapDrawable; any other kind fails with
     * ClassCastException, not an assertion.
     */
    private fun bitmapOf(sticker: Sticker) = ((sticker as DrawableSticker).drawable as BitmapDrawable).bitmap

    private fun background(editor: EditorMainActivity) =
        (editor.findViewById<ImageView>(R.id.bg_image).drawable as BitmapDrawable).bitmap

    @Test
    fun opensWithTheChosenBodyAsBackgroundAndTheTattooAsCurrentSticker() {
        val editor = openEditor()
        // assertSame checks identity, so a copied or scaled bitmap fails even when its pixels
        // match.
        assertSame(BodyActivity.bodyList[0], background(editor))
        assertSame(TattooActivity.arrayList[0][0], bitmapOf(stickerOf(EditorMainActivity.stickerView)))
    }

    @Test
    fun stickerDragsZoomsFlipsAndDeletesThroughItsIcons() {
        openEditor()
        val view = EditorMainActivity.stickerView
        val sticker = stickerOf(view)

        val start = sticker.getMappedCenter()
        touch(view, MotionEvent.ACTION_DOWN, start.x, start.y)
        touch(view, MotionEvent.ACTION_MOVE, start.x + 30f, start.y + 20f)
        touch(view, MotionEvent.ACTION_UP, start.x + 30f, start.y + 20f)
        val center = sticker.getMappedCenter()
        assertEquals(start.x + 30f, center.x, 0.5f)
        assertEquals(start.y + 20f, center.y, 0.5f)

        // The zoom icon sits at the bottom right corner; dragged to twice its distance from the centre.
        var corners = sticker.getMappedCorners()
        // Corners come as x,y pairs; the gap between x values 0 and 2 serves as the width only
        // while the sticker is unrotated.
        val width = corners[2] - corners[0]
        touch(view, MotionEvent.ACTION_DOWN, corners[6], corners[7])
        // Doubles the corner's offset from the centre: with centre x 200 and corner x 260 the move
        // ends at 200 + 2 × 60 = 320, so a zoom about the centre doubles the width, within 1 px.
        val x = center.x + 2 * (corners[6] - center.x)
        val y = center.y + 2 * (corners[7] - center.y)
        touch(view, MotionEvent.ACTION_MOVE, x, y)
        touch(view, MotionEvent.ACTION_UP, x, y)
        corners = sticker.getMappedCorners()
        assertEquals(2 * width, corners[2] - corners[0], 1f)

        // The corners are re-read after the zoom, so these taps land on the icons at their new
        // places.
        tap(view, corners[2], corners[3])
        assertTrue(sticker.isFlippedHorizontally)

        tap(view, corners[0], corners[1])
        assertNull(view.currentSticker)
        // A sticker that was only deselected would be picked again by a tap at its centre, so null
        // here shows it was removed.
        tap(view, center.x, center.y)
        assertNull(view.currentSticker)
    }

    @Test
    fun aTattooTappedInTheEditorsPagerIsAddedAsSticker() {
        val editor = openEditor()
        val first = stickerOf(EditorMainActivity.stickerView)
        tapItem(firstTattooGrid(editor), 1)
        // The new sticker is added later, so the wait compares by identity against the one that
        // opened the editor.
        waitUntil { EditorMainActivity.stickerView.currentSticker !== first }
        assertSame(TattooActivity.arrayList[0][1], bitmapOf(EditorMainActivity.stickerView.currentSticker!!))
    }

    @Test
    fun panelsChangeTheBodyListTheFiltersAndSetTheStickersTransparency() {
        val editor = openEditor()
        val sticker = stickerOf(EditorMainActivity.stickerView)
        val navigation = editor.findViewById<BottomNavigationView>(R.id.bottomNavigationView)

        // Setting selectedItemId runs the navigation's selection listener just as a tap would.
        navigation.selectedItemId = R.id.nav_body
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.rl_body).visibility)
        assertEquals(View.GONE, editor.findViewById<View>(R.id.rl_tattoo).visibility)
        tapItem(editor.findViewById(R.id.rv_main_body), 1)
        assertSame(BodyActivity.bodyList[1], background(editor))
        assertSame(BodyActivity.bodyList[1], BodyActivity.bitmapBody)

        navigation.selectedItemId = R.id.nav_filter
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.rl_filter).visibility)
        assertEquals(View.GONE, editor.findViewById<View>(R.id.rl_body).visibility)
        assertEquals(10, editor.findViewById<RecyclerView>(R.id.rv_filter).adapter!!.itemCount)

        navigation.selectedItemId = R.id.nav_trans
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.rl_trans).visibility)
        // Clearing the flag first means wasInvalidated below reflects only the redraw caused by
        // the seek bar.
        shadowOf(EditorMainActivity.stickerView).clearWasInvalidated()
        editor.findViewById<SeekBar>(R.id.seek_trans).progress = 50
        // The test expects progress 50 to give the sticker an alpha of 70.
        assertEquals(70, sticker.alpha)
        assertTrue(shadowOf(EditorMainActivity.stickerView).wasInvalidated())
    }

    @Test
    fun backgroundDragsUnlessLockedAndScalesOnPinch() {
        val editor = openEditor()
        val background = editor.findViewById<ImageView>(R.id.bg_image)
        // Down and move with no up, then 100 ms of looper time so work posted by the gesture runs
        // before x is read.
        fun drag(dx: Float) {
            touch(background, MotionEvent.ACTION_DOWN, 100f, 100f)
            touch(background, MotionEvent.ACTION_MOVE, 100f + dx, 100f)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val x = background.x
        drag(40f)
        assertEquals(x + 40f, background.x, 0.5f)
        editor.findViewById<View>(R.id.img_lock).performClick()
        drag(40f)
        // With the lock on, the second 40 px drag must leave the background where the first one
        // put it.
        assertEquals(x + 40f, background.x, 0.5f)

        // Builds one event with a pointer per x value, ids counting from 0, all at y 100; the
        // multi-pointer obtain needs parallel property and coordinate arrays.
        fun pinch(action: Int, vararg xs: Float) {
            val properties = xs.indices.map { MotionEvent.PointerProperties().apply { id = it } }.toTypedArray()
            val coords = xs.map { MotionEvent.PointerCoords().apply { this.x = it; y = 100f } }.toTypedArray()
            background.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xs.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        pinch(MotionEvent.ACTION_DOWN, 100f)
        // The span grows from 300 (100 to 400) to 600 (-50 to 550) around the same midpoint 250,
        // so scaling by the span ratio gives 2 on both axes.
        pinch(MotionEvent.ACTION_MOVE, 100f, 400f)
        pinch(MotionEvent.ACTION_MOVE, -50f, 550f)
        assertEquals(2f, background.scaleX, 0.01f)
        assertEquals(2f, background.scaleY, 0.01f)
    }

    @Test
    fun backAsksToConfirmCancelKeepsEditingAndDeclineCloses() {
        val editor = openEditor()
        editor.findViewById<View>(R.id.ed_back).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // Idling runs posted work, so the check sees whether the neutral button alone finished the
        // activity.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(editor.isFinishing)

        editor.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(editor.isFinishing)
    }
}
