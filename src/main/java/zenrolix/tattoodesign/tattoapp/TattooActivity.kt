/*
 * Shows tattoo designs in swipeable tabs, one per category. On first open it decodes every image
 * in each category's asset folder into bitmaps on a background task behind a blocking progress
 * dialog, storing one list per folder in the companion arrayList. Only after loading finishes are
 * the pager adapter and tab titles attached, so the pages read an already filled list. Because the
 * lists live in the companion object, later openings skip decoding and reuse them.
 */
package zenrolix.tattoodesign.tattoapp

import android.app.ProgressDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.io.IOException

import zenrolix.tattoodesign.tattoapp.adapter.FragmentPagerAdapter
import zenrolix.tattoodesign.tattoapp.async.AsyncTaskCoroutine

class TattooActivity : AppCompatActivity() {

    companion object {
        lateinit var bitmapTattoo: Bitmap
        /**
         * Per-category bitmap lists in the order their folders appear in tabNames; kept for the
         * life of the process.
         */
        val arrayList = ArrayList<ArrayList<Bitmap>>()
        /**
         * Collects the bitmaps of the folder being decoded; replaced by a fresh list after each
         * folder is stored, so the stored list is not changed further.
         */
        var bitList = ArrayList<Bitmap>()
        val tabNames = listOf(
            "abstract",
            "animal",
            "butterfly",
            "dragon",
            "flower",
            "girl",
            "heart",
            "skull",
            "snake",
            "sword",
            "wings"
        )
    }

    /**
     * Index into tabNames of the folder being decoded.
     */
    private var j: Int = 0
    /**
     * Assigned in onPreExecute, which must run before onPostExecute calls dismiss on it.
     */
    private lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tatto)

        val viewPager = findViewById<ViewPager2>(R.id.view_pager)
        val tabLayout: TabLayout = findViewById(R.id.tab_layout)

        val back = findViewById<ImageView>(R.id.ta_back)
        back.setOnClickListener {
            onBackPressed()
        }

        object : AsyncTaskCoroutine<Int, Boolean>() {
            override fun onPostExecute(result: Boolean?) {
                progressDialog.dismiss()
                val adapter = FragmentPagerAdapter(this@TattooActivity)
                viewPager.adapter = adapter
                // Each tab's title is the capitalized name at the same index as its folder in
                // tabNames.
                TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                    tab.text = listOf(
                        "Abstract",
                        "Animal",
                        "Butterfly",
                        "Dragon",
                        "Flower",
                        "Girl",
                        "Heart",
                        "Skull",
                        "Snake",
                        "Sword",
                        "Wings"
                    )[position]
                }.attach()
            }

            override fun onPreExecute() {
                progressDialog = ProgressDialog(this@TattooActivity).apply {
                    setTitle("Please Wait")
                    setMessage("Loading ...")
                    // Not cancelable, so the user cannot reach the pager while decoding is still
                    // running.
                    setCancelable(false)
                    show()
                }
            }

            override fun doInBackground(vararg params: Int?): Boolean {
                getTattoo()
                return true
            }
        }.execute()
    }


    // Locked on arrayList, so an instance recreated while another still loads waits for the
    // finished list instead of reading it half filled.
    private fun getTattoo() = synchronized(arrayList) {
        // Skips decoding when an earlier instance already filled the shared lists.
        if (arrayList.isEmpty()) {
            while (j < 10) {
                try {
                    val files = assets.list(tabNames[j])!!
                    for (i in files.indices) {
                        val `is` = assets.open(tabNames[j] + "/" + files[i])
                        val bitmap = BitmapFactory.decodeStream(`is`)
                        `is`.close()
                        bitList.add(bitmap)
                    }
                    arrayList.add(bitList)
                    bitList = ArrayList()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                j++
            }
        }
    }
}
