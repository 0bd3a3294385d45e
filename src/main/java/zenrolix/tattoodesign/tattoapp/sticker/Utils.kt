package zenrolix.tattoodesign.tattoapp.sticker

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object Utils {

    /**
     * Decodes [path] downsampled by the largest power of two that still leaves both sides at
     * least [reqWidth] × [reqHeight]. Throws if the file cannot be decoded.
     */
    fun decodeSampledBitmapFromFile(path: String, reqWidth: Int, reqHeight: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)

        var inSampleSize = 1
        if (reqWidth > 0 && reqHeight > 0) {
            while (options.outWidth / (inSampleSize * 2) >= reqWidth &&
                options.outHeight / (inSampleSize * 2) >= reqHeight
            ) {
                inSampleSize *= 2
            }
        }

        options.inSampleSize = inSampleSize
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(path, options)
            ?: throw IllegalArgumentException("Cannot decode image: $path")
    }
}
