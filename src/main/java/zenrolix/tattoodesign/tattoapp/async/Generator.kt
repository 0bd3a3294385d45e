/*
 * Renders a RelativeLayout into a bitmap and writes it as a PNG under the public Pictures
 * directory, returning the file's absolute path. generateImage makes sure an app-named folder
 * exists, copies the layout's drawing cache, then hands the copy to saveImage. saveImage writes
 * into Pictures/Tattoo under a millisecond-timestamp name, records that name for lastImage and
 * sets EditorMainActivity.check once the file stream opens.
 */
package zenrolix.tattoodesign.tattoapp.async

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.RelativeLayout

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

import zenrolix.tattoodesign.tattoapp.EditorMainActivity
import zenrolix.tattoodesign.tattoapp.R

class Generator(private val mContext: Context) {

    /**
     * Bare file name from the most recent saveImage call; while it is null, lastImage ends in the
     * text "null".
     */
    private var LAST_IMAGE_SAVED_NAME: String? = null

    val lastImage: String
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path + "/Tattoo/" + LAST_IMAGE_SAVED_NAME

    /**
     * Joins a month_day_year_hour_minute_second timestamp with a random number below
     * 1,000,000,000, so two names made in the same second still usually differ.
     */
    fun generateFileName(): String {
        val random = Random()
        val sdf = SimpleDateFormat("MM_dd_yyyy_HH_mm_ss")
        val currentDateAndTime: String = sdf.format(Date())
        return "Icon_" + currentDateAndTime + "_" + random.nextInt(1000000000) + ".png"
    }
    fun generateImage(layout: RelativeLayout, name: String?): String {
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path + "/" + mContext.getString(R.string.app_name) + "/")

        if (!folder.exists()) {
            folder.mkdirs()
        }

        // The drawing cache must be on for drawingCache to return a bitmap; createBitmap copies it
        // so the copy outlives disabling the cache.
        layout.isDrawingCacheEnabled = true

        val bitmap = Bitmap.createBitmap(layout.drawingCache)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        layout.isDrawingCacheEnabled = false

        // Saves into the Tattoo folder, the same folder lastImage points at.
        return saveImage(bitmap, "Tattoo")
    }

    private fun saveImage(bitmap: Bitmap, name: String): String {
        val filePath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + name
        val dir = File(filePath)
        if (!dir.exists()) {
            dir.mkdirs()
        }

        //generating a new file name for the current image with respect to time in milliseconds
        val fileName: String = System.currentTimeMillis().toString() + ".png"
        //creating a newFile object for saving the image in the local storage
        val newFile = File(dir, fileName)
        // Recorded before writing, so lastImage names this file even if opening the stream fails.
        LAST_IMAGE_SAVED_NAME = fileName
        try {
            saveImageToStream(bitmap, FileOutputStream(newFile))
            // Reached whenever FileOutputStream opens the file; compress errors are caught inside
            // saveImageToStream.
            EditorMainActivity.check = true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        // The path is returned even when the file could not be written.
        return newFile.getAbsolutePath()
    }

    /**
     * DATE_ADDED is stored in seconds, while DATE_TAKEN is in milliseconds and only set on Android
     * Q and later.
     */
    private fun contentValues(): ContentValues {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        }
        return values
    }

    private fun saveImageToStream(bitmap: Bitmap, outputStream: OutputStream?) {
        if (outputStream != null) {
            try {
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
