/*
 * Lists device images whose stored path contains "Tattoo" in a two-column grid; the class is an
 * activity, not a fragment. onCreate inflates the layout and wires the back arrow. Every onResume
 * launches a main-thread coroutine into initImages. initImages replaces the previous cursor with a
 * fresh MediaStore query, hands it to MyRecyclerViewAdapter and shows the text view only when
 * nothing matched.
 */
package zenrolix.tattoodesign.tattoapp.fragment

import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import zenrolix.tattoodesign.tattoapp.R
import zenrolix.tattoodesign.tattoapp.adapter.MyRecyclerViewAdapter

class MyCreationFragment : AppCompatActivity() {
    var myRecyclerViewAdapter: MyRecyclerViewAdapter? = null
    var rvIcons: RecyclerView? = null
    var textView: TextView? = null

    /**
     * Assigned only in initImages. The isInitialized check there skips the release on the first
     * resume, when no cursor exists yet.
     */
    private lateinit var imageCursor: Cursor
    var check = true
    var list = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_my_creation)

        rvIcons = findViewById(R.id.rv_icons)
        textView = findViewById(R.id.tv_img)

        findViewById<ImageView>(R.id.mc_back).setOnClickListener { onBackPressed() }

    }

    override fun onResume() {
        super.onResume()

        // Querying on each resume, not once in onCreate, picks up images saved while another
        // screen was in front.
        CoroutineScope(Dispatchers.Main).launch {
            initImages()
        }
    }

    private fun initImages() {
        System.gc()
        // The % wildcards match "Tattoo" anywhere in the DATA path; managedQuery ties the cursor
        // to this activity's lifecycle. The last resume's cursor is let go first.
        if (::imageCursor.isInitialized) {
            stopManagingCursor(imageCursor)
            imageCursor.close()
        }
        imageCursor = managedQuery(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            null,
            MediaStore.Images.ImageColumns.DATA + " like?",
            arrayOf("%Tattoo%"),
            "null DESC"
        )

        myRecyclerViewAdapter = MyRecyclerViewAdapter(imageCursor)
        rvIcons!!.layoutManager = GridLayoutManager(this, 2)
        rvIcons!!.adapter = myRecyclerViewAdapter
        myRecyclerViewAdapter!!.notifyDataSetChanged()
        // For example, no matching images gives a count of 0, so the text view becomes visible.
        // When hidden, INVISIBLE keeps the view's layout space.
        if (imageCursor.count > 0) {
            textView!!.visibility = View.INVISIBLE
        } else {
            textView!!.visibility = View.VISIBLE
        }


    }
}
