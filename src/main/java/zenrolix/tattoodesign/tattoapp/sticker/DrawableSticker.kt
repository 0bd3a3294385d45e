package zenrolix.tattoodesign.tattoapp.sticker

import android.graphics.Canvas
import android.graphics.drawable.Drawable

/**
 * Shows a drawable at its intrinsic size, transformed by the sticker's matrix.
 */
class DrawableSticker(val drawable: Drawable) : Sticker() {

    override val width: Int
        get() = drawable.intrinsicWidth

    override val height: Int
        get() = drawable.intrinsicHeight

    override fun draw(canvas: Canvas) {
        canvas.save()
        applyTransform(canvas)
        drawable.setBounds(0, 0, width, height)
        drawable.alpha = alpha
        drawable.draw(canvas)
        canvas.restore()
    }
}
