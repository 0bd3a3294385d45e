package zenrolix.tattoodesign.tattoapp.sticker

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.math.ceil

/**
 * A single line of text; its size is the measured size of [text] with [paint].
 */
class TextSticker(
    var text: String,
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
) : Sticker() {

    override val width: Int
        get() = ceil(paint.measureText(text)).toInt()

    override val height: Int
        get() = paint.fontMetricsInt.let { it.descent - it.ascent }

    override fun draw(canvas: Canvas) {
        canvas.save()
        applyTransform(canvas)
        paint.alpha = alpha
        canvas.drawText(text, 0f, -paint.fontMetricsInt.ascent.toFloat(), paint)
        canvas.restore()
    }
}
