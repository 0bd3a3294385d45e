package zenrolix.tattoodesign.tattoapp.sticker

import android.view.MotionEvent

/**
 * What an icon does when touched. The icon that takes the down also gets the gesture's moves
 * and its up.
 */
interface StickerIconEvent {
    fun onActionDown(stickerView: StickerView, event: MotionEvent) {}
    fun onActionMove(stickerView: StickerView, event: MotionEvent) {}
    fun onActionUp(stickerView: StickerView, event: MotionEvent) {}
}
