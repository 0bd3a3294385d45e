/*
 * Shows images from a MediaStore cursor as thumbnails and opens PreviewImage with the file path on
 * tap. Each bind moves the shared cursor to the row's position, reads the display name and file
 * path, then decodes the file on the calling thread into the ImageView. The cursor must contain
 * the DISPLAY_NAME, SIZE and DATA columns, because getColumnIndexOrThrow throws otherwise. It must
 * also stay open while the adapter is in use, since getItemCount and every bind read from it.
 */
package zenrolix.tattoodesign.tattoapp.adapter

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import zenrolix.tattoodesign.tattoapp.PreviewImage
import zenrolix.tattoodesign.tattoapp.R

class MyRecyclerViewAdapter(val imageCursor: Cursor) :
    RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder>() {

    lateinit var context: Context
    /**
     * Refreshed to the cursor's row count on each bind.
     */
    var count = 0
    /**
     * Reused for three column lookups, so at any moment it holds only the index from the most
     * recent lookup.
     */
    private var columnIndex = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        // Inflate RecyclerView Layout items
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.image_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        count = imageCursor.count
        columnIndex =
            imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
        // The cursor is shared across all rows, so it has to be moved to this row before reading;
        // otherwise getString would return the row left by the previous bind.
        imageCursor.moveToPosition(position)
        val imageName = imageCursor.getString(columnIndex)

        // The SIZE index is replaced on the next statement before any read, but the lookup still
        // throws if the column is missing.
        columnIndex =
            imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
        imageCursor.moveToPosition(position)

        columnIndex = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        imageCursor.moveToPosition(position)


        // Absolute file path from the DATA column; it is used both for decoding and as the preview
        // extra.
        val imagePath: String = imageCursor.getString(columnIndex)

        val external_uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA
        )
        // Filters by the display name read above; the !! throws NullPointerException if the
        // resolver returns null.
        val cursor =
            context.contentResolver.query(
                external_uri,
                projection,
                MediaStore.Images.Media.DISPLAY_NAME + "=?",
                arrayOf(imageName),
                null
            )!!
        cursor.close()
        // decodeFile returns null when the file cannot be decoded, and setImageBitmap(null) leaves
        // the thumbnail empty.
        val bitmap: Bitmap? = BitmapFactory.decodeFile(imagePath)
        holder.thumbImage.setImageBitmap(bitmap)

        holder.thumbImage.setOnClickListener {
            // Passes the file path under the "tattoo" extra, not a content URI.
            context.startActivity(Intent(context, PreviewImage::class.java).putExtra("tattoo",imagePath))
        }

    }
/*            ****** Return no. of images in directory ******               */

    override fun getItemCount(): Int {
        // Each position from 0 to count minus 1 maps to one cursor row.
        return imageCursor.count
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbImage: ImageView

        init {
            thumbImage = itemView.findViewById(R.id.img_thumb)
        }
    }

}
