/*
 * Lists bitmaps from the static BodyActivity.bodyList and passes the tapped one to a
 * MainBodyListener. This adapter keeps no list of its own. Count and content are read from the
 * shared static list each time, so changes to bodyList appear only after the adapter is notified.
 * The listener comes from the constructor and can be replaced later with onMainBodyClickListener.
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

import zenrolix.tattoodesign.tattoapp.BodyActivity
import zenrolix.tattoodesign.tattoapp.R

class MainBodyAdapter(var mainBodyListener: MainBodyListener) :
    RecyclerView.Adapter<MainBodyAdapter.ViewHolder>() {

    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.main_body_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Reads the shared static list at bind time and loads the entry with Glide, using one icon
        // as both placeholder and error image.
        Glide.with(context)
            .load(BodyActivity.bodyList[position])
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_baseline_image_24)
                    .error(R.drawable.ic_baseline_image_24)
            ).into(holder.imgBody)


        holder.itemView.setOnClickListener {
            // Reads both the listener field and the list entry when tapped, using the position
            // from this bind, so a replaced listener takes effect for rows that are already bound.
            mainBodyListener.onMAinBodyClick(BodyActivity.bodyList[position])
        }

    }

    override fun getItemCount(): Int {
        return BodyActivity.bodyList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgBody: ImageView

        init {
            imgBody = itemView.findViewById(R.id.main_img_body)
        }
    }

    /**
     * Implemented by the host to receive the tapped body bitmap.
     */
    interface MainBodyListener {
        fun onMAinBodyClick(bitmap: Bitmap)
    }

    /**
     * Replaces the listener used by every later tap, including taps on rows bound earlier.
     */
    fun onMainBodyClickListener(mMainBodyListener: MainBodyListener) {
        mainBodyListener = mMainBodyListener
    }

}
