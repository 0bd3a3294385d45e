package zenrolix.tattoodesign.tattoapp.sticker

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF

/**
 * Something drawn on a [StickerView]. Content is laid out in 0..width × 0..height and placed on
 * the view by [matrix].
 */
abstract class Sticker {

    val matrix = Matrix()

    /** 0 (transparent) to 255 (opaque); values outside are clamped. */
    var alpha: Int = 255
        set(value) {
            field = value.coerceIn(0, 255)
        }

    var isFlippedHorizontally = false

    abstract val width: Int
    abstract val height: Int

    abstract fun draw(canvas: Canvas)

    /**
     * Corners in view coordinates as x, y pairs, in the order top-left, top-right, bottom-left,
     * bottom-right.
     */
    fun getMappedCorners(): FloatArray {
        val w = width.toFloat()
        val h = height.toFloat()
        val points = floatArrayOf(0f, 0f, w, 0f, 0f, h, w, h)
        matrix.mapPoints(points)
        return points
    }

    fun getMappedCenter(): PointF {
        val point = floatArrayOf(width / 2f, height / 2f)
        matrix.mapPoints(point)
        return PointF(point[0], point[1])
    }

    /** Hit test in view coordinates; exact for rotated and scaled stickers. */
    fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        if (!matrix.invert(inverse)) return false
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        return point[0] in 0f..width.toFloat() && point[1] in 0f..height.toFloat()
    }

    /** Applies the matrix and, when flipped, a mirror about the content's centre. */
    protected fun applyTransform(canvas: Canvas) {
        canvas.concat(matrix)
        if (isFlippedHorizontally) {
            canvas.scale(-1f, 1f, width / 2f, height / 2f)
        }
    }
}
