/*
 * Shows a list of bitmaps in a RecyclerView, loading each into the item's ImageView through Glide
 * with the same image icon as placeholder and error drawable. Tapping an item stores that bitmap
 * in the static TattooActivity.bitmapTattoo field and opens EditorMainActivity, so the editor
 * reads its input from that field rather than from the Intent. The context used for Glide and for
 * starting the activity is captured when holders are created.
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

import java.util.ArrayList

import zenrolix.tattoodesign.tattoapp.EditorMainActivity
import zenrolix.tattoodesign.tattoapp.R
import zenrolix.tattoodesign.tattoapp.TattooActivity

class TattooAdapter(private val tattooList : ArrayList<Bitmap>) : RecyclerView.Adapter<TattooAdapter.ViewHolder>(){
    /**
     * Set from the parent in onCreateViewHolder; RecyclerView creates a holder before binding it,
     * so it is assigned before onBindViewHolder or the click listener use it.
     */
    lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val  view =LayoutInflater.from(parent.context).inflate(R.layout.tattoo_item,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        Glide.with(context)
            .load(tattooList[position])
            .apply(
                RequestOptions()
                .placeholder(R.drawable.ic_baseline_image_24)
                .error(R.drawable.ic_baseline_image_24)
            )
            .into(holder.imgTattoo)
        holder.itemView.setOnClickListener {
            // Must be set before startActivity, because the editor takes the chosen bitmap from
            // this static field.
            TattooActivity.bitmapTattoo = tattooList[position]
            context.startActivity(Intent(context,EditorMainActivity::class.java))
        }

    }

    override fun getItemCount(): Int {
       return tattooList.size
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgTattoo: ImageView = itemView.findViewById(R.id.img_tattoo)
    }
}
