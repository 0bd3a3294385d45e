package zenrolix.tattoodesign.tattoapp.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.doOnLayout
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/**
 * Draws stickers over whatever lies beneath and lets the user drag them, or change the current
 * one through its corner [icons].
 */
class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface OnStickerOperationListener {
        fun onStickerAdded(sticker: Sticker)
        fun onStickerClicked(sticker: Sticker)
        fun onStickerDeleted(sticker: Sticker)
        fun onStickerDragFinished(sticker: Sticker)
        fun onStickerTouchedDown(sticker: Sticker)
        fun onStickerZoomFinished(sticker: Sticker)
        fun onStickerFlipped(sticker: Sticker)
        fun onStickerDoubleTapped(sticker: Sticker)
        fun onStickerNotClicked()
    }

    private enum class Mode { NONE, DRAG, ICON }

    /** Drawn in order, so the last one is on top. */
    private val stickers = ArrayList<Sticker>()

    var icons: List<BitmapStickerIcon> = emptyList()

    /** When locked, no border or icons are drawn and touches are not handled. */
    var isLocked = false

    /** When set, dragging keeps the sticker's centre inside the view. */
    var isConstrained = false

    var onStickerOperationListener: OnStickerOperationListener? = null

    var currentSticker: Sticker? = null
        private set

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var mode = Mode.NONE
    private var activeIcon: BitmapStickerIcon? = null

    // State captured on ACTION_DOWN; moves are applied relative to it.
    private var downX = 0f
    private var downY = 0f
    private val downMatrix = Matrix()
    private val downCenter = PointF()
    private var downDistance = 0f
    private var downRotation = 0f

    private var lastTapSticker: Sticker? = null
    private var lastTapTime = 0L

    /**
     * Adds [sticker] centred, its larger side about half the view's smaller side, and makes it
     * current. Before the first layout this waits until the view has a size.
     */
    fun addSticker(sticker: Sticker): StickerView {
        doOnLayout {
            val w = max(sticker.width, 1).toFloat()
            val h = max(sticker.height, 1).toFloat()
            val scale = min(width, height) / 2f / max(w, h)
            sticker.matrix.reset()
            sticker.matrix.postScale(scale, scale)
            sticker.matrix.postTranslate((width - w * scale) / 2f, (height - h * scale) / 2f)
            stickers.add(sticker)
            currentSticker = sticker
            onStickerOperationListener?.onStickerAdded(sticker)
            invalidate()
        }
        return this
    }

    /** Puts [sticker] in place of the current sticker with the same matrix and makes it current. */
    fun replace(sticker: Sticker): Boolean {
        val current = currentSticker ?: return false
        val index = stickers.indexOf(current)
        if (index < 0) return false
        if (sticker !== current) {
            sticker.matrix.set(current.matrix)
        }
        stickers[index] = sticker
        currentSticker = sticker
        invalidate()
        return true
    }

    fun removeCurrentSticker(): Boolean {
        val sticker = currentSticker ?: return false
        stickers.remove(sticker)
        currentSticker = null
        onStickerOperationListener?.onStickerDeleted(sticker)
        invalidate()
        return true
    }

    fun flipCurrentSticker() {
        val sticker = currentSticker ?: return
        sticker.isFlippedHorizontally = !sticker.isFlippedHorizontally
        onStickerOperationListener?.onStickerFlipped(sticker)
        invalidate()
    }

    /**
     * Scales and rotates the current sticker about its centre so that the finger keeps its
     * distance and angle from the centre relative to where the gesture started.
     */
    fun zoomAndRotateCurrentSticker(event: MotionEvent) {
        val sticker = currentSticker ?: return
        val distance = calculateDistance(downCenter.x, downCenter.y, event.x, event.y)
        // A zero distance would collapse the matrix and make it non-invertible.
        if (downDistance == 0f || distance == 0f) return
        val scale = distance / downDistance
        val angle = calculateRotation(downCenter.x, downCenter.y, event.x, event.y)
        sticker.matrix.set(downMatrix)
        sticker.matrix.postScale(scale, scale, downCenter.x, downCenter.y)
        sticker.matrix.postRotate(angle - downRotation, downCenter.x, downCenter.y)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (sticker in stickers) {
            sticker.draw(canvas)
        }
        val sticker = currentSticker
        if (sticker == null || isLocked) return

        val c = layoutIcons(sticker)
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint)
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint)
        canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint)
        canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint)
        for (icon in icons) {
            icon.draw(canvas)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isLocked) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return onTouchDown(event)
            MotionEvent.ACTION_MOVE -> when (mode) {
                Mode.DRAG -> currentSticker?.let { drag(it, event) }
                Mode.ICON -> activeIcon?.iconEvent?.onActionMove(this, event)
                Mode.NONE -> return false
            }
            MotionEvent.ACTION_UP -> {
                when (mode) {
                    Mode.DRAG -> currentSticker?.let { onDragUp(it, event) }
                    Mode.ICON -> activeIcon?.iconEvent?.onActionUp(this, event)
                    Mode.NONE -> return false
                }
                mode = Mode.NONE
                activeIcon = null
                invalidate()
            }
            MotionEvent.ACTION_CANCEL -> {
                mode = Mode.NONE
                activeIcon = null
                invalidate()
            }
        }
        return true
    }

    private fun onTouchDown(event: MotionEvent): Boolean {
        downX = event.x
        downY = event.y
        mode = Mode.NONE
        activeIcon = null

        val current = currentSticker
        if (current != null) {
            layoutIcons(current)
            val icon = icons.firstOrNull {
                calculateDistance(it.x, it.y, downX, downY) <= it.radius
            }
            if (icon != null) {
                recordDown(current)
                activeIcon = icon
                mode = Mode.ICON
                icon.iconEvent?.onActionDown(this, event)
                invalidate()
                return true
            }
        }

        val touched = stickers.lastOrNull { it.contains(downX, downY) }
        if (touched == null) {
            // Nothing hit: clear the selection and let the touch fall through to views beneath.
            currentSticker = null
            onStickerOperationListener?.onStickerNotClicked()
            invalidate()
            return false
        }
        currentSticker = touched
        recordDown(touched)
        mode = Mode.DRAG
        onStickerOperationListener?.onStickerTouchedDown(touched)
        invalidate()
        return true
    }

    private fun recordDown(sticker: Sticker) {
        downMatrix.set(sticker.matrix)
        val center = sticker.getMappedCenter()
        downCenter.set(center.x, center.y)
        downDistance = calculateDistance(center.x, center.y, downX, downY)
        downRotation = calculateRotation(center.x, center.y, downX, downY)
    }

    private fun drag(sticker: Sticker, event: MotionEvent) {
        sticker.matrix.set(downMatrix)
        sticker.matrix.postTranslate(event.x - downX, event.y - downY)
        if (isConstrained) {
            val center = sticker.getMappedCenter()
            val dx = center.x.coerceIn(0f, width.toFloat()) - center.x
            val dy = center.y.coerceIn(0f, height.toFloat()) - center.y
            sticker.matrix.postTranslate(dx, dy)
        }
        invalidate()
    }

    private fun onDragUp(sticker: Sticker, event: MotionEvent) {
        val listener = onStickerOperationListener
        if (calculateDistance(downX, downY, event.x, event.y) >= touchSlop) {
            listener?.onStickerDragFinished(sticker)
            return
        }
        listener?.onStickerClicked(sticker)
        val now = event.eventTime
        if (sticker === lastTapSticker && now - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
            listener?.onStickerDoubleTapped(sticker)
            lastTapSticker = null
        } else {
            lastTapSticker = sticker
            lastTapTime = now
        }
    }

    /** Moves each icon to the corner its gravity names and returns the sticker's mapped corners. */
    private fun layoutIcons(sticker: Sticker): FloatArray {
        val corners = sticker.getMappedCorners()
        for (icon in icons) {
            val i = icon.gravity.coerceIn(0, 3) * 2
            icon.x = corners[i]
            icon.y = corners[i + 1]
        }
        return corners
    }

    private fun calculateDistance(x1: Float, y1: Float, x2: Float, y2: Float): Float =
        hypot(x2 - x1, y2 - y1)

    /** Angle in degrees of the line from (x1, y1) to (x2, y2). */
    private fun calculateRotation(x1: Float, y1: Float, x2: Float, y2: Float): Float =
        atan2(y2 - y1, x2 - x1) * 180f / PI.toFloat()
}
