/*
 * Shows tattoo bitmaps as tappable thumbnails and sends the tapped bitmap, along with the
 * adapter's context, to EditorMainActivity.addStickerListener. The context captured in
 * onCreateViewHolder is reused by Glide and by the click handler. The list given to the
 * constructor sets both the item count and each row's image.
 */
package zenrolix.tattoodesign.tattoapp.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import zenrolix.tattoodesign.tattoapp.EditorMainActivity
import zenrolix.tattoodesign.tattoapp.R

class EditorTattooAdapter(private val tattooList: ArrayList<Bitmap>) :
    RecyclerView.Adapter<EditorTattooAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder before any bind reads it.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.editor_tattoo_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Loads the bitmap with Glide, showing the same icon while loading and on failure.
        Glide.with(context)
            .load(tattooList[position])
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_baseline_image_24)
                    .error(R.drawable.ic_baseline_image_24)
            ).into(holder.imgTattoo)

        // Passes the bitmap at the position captured during this bind, together with the stored
        // context, to addStickerListener.
        holder.itemView.setOnClickListener {
            EditorMainActivity().addStickerListener(context, tattooList[position])
        }

    }

    override fun getItemCount(): Int {
        return tattooList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgTattoo: ImageView

        init {
            imgTattoo = itemView.findViewById(R.id.img_tattoo)
        }
    }

}
