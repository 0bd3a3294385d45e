package zenrolix.tattoodesign.tattoapp.sticker

import android.view.MotionEvent

/**
 * Mirrors the current sticker left to right when the icon is released.
 */
class FlipHorizontallyEvent : StickerIconEvent {

    override fun onActionUp(stickerView: StickerView, event: MotionEvent) {
        stickerView.flipCurrentSticker()
    }
}
