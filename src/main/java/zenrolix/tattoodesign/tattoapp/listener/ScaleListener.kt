/*
 * Each pinch step multiplies the running scale by the detector's step and clamps it to 0.1–5, so
 * successive pinches accumulate.
 */
package zenrolix.tattoodesign.tattoapp.listener

import android.view.ScaleGestureDetector
import android.widget.ImageView

/**
 * Pinch-zooms [imageView] by setting its scaleX/scaleY.
 */
class ScaleListener(private val imageView: ImageView) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {

    private var scaleFactor = 1f

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Example: 4.5 × 1.2 = 5.4, which is clamped to 5.
        scaleFactor = (scaleFactor * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
        imageView.scaleX = scaleFactor
        imageView.scaleY = scaleFactor
        return true
    }

    private companion object {
        const val MIN_SCALE = 0.1f
        const val MAX_SCALE = 5f
    }
}
