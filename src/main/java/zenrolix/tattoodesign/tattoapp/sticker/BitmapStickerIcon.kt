package zenrolix.tattoodesign.tattoapp.sticker

import android.graphics.Canvas
import android.graphics.drawable.Drawable

/**
 * An icon shown at one corner of the current sticker.
 *
 * @param gravity the corner: 0 top left, 1 top right, 2 bottom left, 3 bottom right.
 */
class BitmapStickerIcon(private val drawable: Drawable?, val gravity: Int) {

    var iconEvent: StickerIconEvent? = null

    /** Centre in view coordinates, set by [StickerView] before drawing and hit testing. */
    var x = 0f
    var y = 0f
    var radius = 30f

    fun draw(canvas: Canvas) {
        val icon = drawable ?: return
        icon.setBounds(
            (x - radius).toInt(),
            (y - radius).toInt(),
            (x + radius).toInt(),
            (y + radius).toInt()
        )
        icon.draw(canvas)
    }
}
