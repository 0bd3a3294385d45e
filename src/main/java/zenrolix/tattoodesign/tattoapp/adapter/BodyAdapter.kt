/*
 * Shows a list of body bitmaps in a RecyclerView and, on tap, opens TattooActivity with the chosen
 * bitmap. onCreateViewHolder inflates each row and stores the parent's context, which
 * onBindViewHolder then uses both for Glide loading and for starting the activity. The list given
 * to the constructor sets both the item count and each row's image. The picked bitmap is passed
 * through the static BodyActivity.bitmapBody field rather than the Intent, so it is assigned
 * before the activity starts.
 */
package zenrolix.tattoodesign.tattoapp.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import zenrolix.tattoodesign.tattoapp.BodyActivity
import zenrolix.tattoodesign.tattoapp.R
import zenrolix.tattoodesign.tattoapp.TattooActivity

class BodyAdapter(private val bodyList: ArrayList<Bitmap>) :
    RecyclerView.Adapter<BodyAdapter.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder, which RecyclerView calls before any holder is bound, so it
     * is set by the time onBindViewHolder reads it.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.body_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Glide loads the in-memory bitmap into the row and shows the same icon while loading and
        // on failure.
        Glide.with(context)
            .load(bodyList[position])
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_baseline_image_24)
                    .error(R.drawable.ic_baseline_image_24)
            ).into(holder.imgBody)

        // The handler keeps the position from this bind and reads the bitmap at that index when
        // tapped.
        holder.itemView.setOnClickListener {
            BodyActivity.bitmapBody = bodyList[position]
            context.startActivity(Intent(context, TattooActivity::class.java))
        }

    }

    override fun getItemCount(): Int {
        return bodyList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgBody: ImageView

        init {
            imgBody = itemView.findViewById(R.id.img_body)
        }
    }

}
