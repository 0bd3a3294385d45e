/*
 * Displays filter preview bitmaps and reports taps back through the FilterInterface callback given
 * at construction. Only the tapped index is reported, so the caller must keep its filters in the
 * same order as filterList for the index to select the matching filter.
 */
package zenrolix.tattoodesign.tattoapp.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import zenrolix.tattoodesign.tattoapp.R

class FilterAdapter(private val filterList: ArrayList<Bitmap>, val filterInterface: FilterInterface) :
    RecyclerView.Adapter<FilterAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.filter_items, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Sets the bitmap directly, without Glide, so it appears at once with no placeholder.
        holder.filterImg.setImageBitmap(filterList[position])
        // The listener is on the image view, not the whole row, so only taps on the image report
        // an index.
        holder.filterImg.setOnClickListener {
            filterInterface.onFilterInterfaceClick(position)
        }
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var filterImg: ImageView

        init {
            filterImg = itemView.findViewById(R.id.filter_img)
        }
    }

    /**
     * Implemented by the host to receive the index of the tapped preview.
     */
    interface FilterInterface {
        fun onFilterInterfaceClick(position: Int)
    }
}
