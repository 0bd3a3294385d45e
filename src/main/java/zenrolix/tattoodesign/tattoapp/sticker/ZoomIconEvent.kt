package zenrolix.tattoodesign.tattoapp.sticker

import android.view.MotionEvent

/**
 * Scales and rotates the current sticker about its centre while the icon is dragged.
 */
class ZoomIconEvent : StickerIconEvent {

    override fun onActionMove(stickerView: StickerView, event: MotionEvent) {
        stickerView.zoomAndRotateCurrentSticker(event)
    }

    override fun onActionUp(stickerView: StickerView, event: MotionEvent) {
        val sticker = stickerView.currentSticker ?: return
        stickerView.onStickerOperationListener?.onStickerZoomFinished(sticker)
    }
}
