package zenrolix.tattoodesign.tattoapp.sticker

import android.view.MotionEvent

/**
 * Removes the current sticker when the icon is released.
 */
class DeleteIconEvent : StickerIconEvent {

    override fun onActionUp(stickerView: StickerView, event: MotionEvent) {
        stickerView.removeCurrentSticker()
    }
}
