/*
 * Lets the user place a tattoo image as a movable sticker over a body photo, restyle that photo,
 * and save the composed layout. The body and tattoo bitmaps arrive through static fields on
 * BodyActivity and TattooActivity and are read in onCreate. A bottom navigation bar switches
 * between four panels: showView hides them all and each branch reveals one. Filter thumbnails
 * loaded from assets map by position onto the GPU filters in filterType, and a chosen filter is
 * always applied to the stored unfiltered body bitmap. Saving renders the editor layout to a file
 * in a background task, then opens PreviewImage with that path and shows the shared interstitial.
 */
package zenrolix.tattoodesign.tattoapp

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.io.IOException
import java.io.InputStream

import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDilationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import zenrolix.tattoodesign.tattoapp.adapter.EditorFragmentPagerAdapter
import zenrolix.tattoodesign.tattoapp.adapter.FilterAdapter
import zenrolix.tattoodesign.tattoapp.adapter.MainBodyAdapter
import zenrolix.tattoodesign.tattoapp.async.AsyncTaskCoroutine
import zenrolix.tattoodesign.tattoapp.async.Generator
import zenrolix.tattoodesign.tattoapp.listener.ScaleListener
import zenrolix.tattoodesign.tattoapp.sticker.BitmapStickerIcon
import zenrolix.tattoodesign.tattoapp.sticker.DeleteIconEvent
import zenrolix.tattoodesign.tattoapp.sticker.DrawableSticker
import zenrolix.tattoodesign.tattoapp.sticker.FlipHorizontallyEvent
import zenrolix.tattoodesign.tattoapp.sticker.Sticker
import zenrolix.tattoodesign.tattoapp.sticker.StickerView
import zenrolix.tattoodesign.tattoapp.sticker.TextSticker
import zenrolix.tattoodesign.tattoapp.sticker.ZoomIconEvent

/**
 * Receives body picks through MainBodyListener and filter picks through FilterInterface.
 */
class EditorMainActivity : AppCompatActivity(), MainBodyAdapter.MainBodyListener,
    FilterAdapter.FilterInterface {

    private val TAG = "MainActivity"
    private lateinit var imageBg: ImageView
    private lateinit var imgLock: ImageView
    /**
     * While true, dragging the background image moves it; imgLock toggles it. It starts true, so
     * the body photo can be dragged until the lock is tapped.
     */
    private var unlocked = true
    private lateinit var bottomNavigationView: BottomNavigationView
    lateinit var rvBody: RecyclerView
    private lateinit var rlEditor: RelativeLayout
    private lateinit var rlFilter: RelativeLayout
    lateinit var rlBody: RelativeLayout
    private lateinit var rlTattoo: RelativeLayout
    lateinit var rlTrans: RelativeLayout
    lateinit var seekTrans: SeekBar
    private lateinit var edBack: ImageView
    private lateinit var edSave: ImageView
    private lateinit var rvFilter: RecyclerView
    private lateinit var frameAd: FrameLayout

    private lateinit var progressDialog: ProgressDialog
    private lateinit var gpuImage: GPUImage

    private var dialog: Dialog? = null
    var interstitialAd: InterstitialAd? = null

    /**
     * Thumbnails decoded from assets/filter in the order assets.list returns them, so index i
     * holds file i.
     */
    var listFilter = ArrayList<Bitmap>()

    private lateinit var mScaleGestureDetector: ScaleGestureDetector
    /**
     * Empty until the first save; the save task sets it, and both the post-save step and the ad
     * dismissal callback pass it to PreviewImage as the "tattoo" extra.
     */
    var path = ""


    private var generator: Generator? = null
    /**
     * Order matters, because the position reported by FilterAdapter is used directly as an index
     * into this list.
     */
    private var filterType = ArrayList<GPUImageFilter>()

    /**
     * Assigned only when a sticker is clicked, so reading it before any click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSticker: Sticker
    lateinit var pProgress: ProgressBar
    lateinit var pProceed: Button
    lateinit var pComplete: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editor_main)
        frameAd = findViewById(R.id.adView)
        // Replaces the interstitial holder shared on SplashActivity every time this screen is
        // created; imageSaved shows it after a save.
        SplashActivity.inter = GoogleAds(this, SplashActivity.interEditor, getString(R.string.inter))

        imageBg = findViewById(R.id.bg_image)
        imgLock = findViewById(R.id.img_lock)
        // The companion property holds this activity's view, so other classes reach it as
        // EditorMainActivity.stickerView.
        stickerView = findViewById(R.id.sticker_view)
        rvBody = findViewById(R.id.rv_main_body)
        bottomNavigationView = findViewById(R.id.bottomNavigationView)
        rlBody = findViewById(R.id.rl_body)
        rlTattoo = findViewById(R.id.rl_tattoo)
        rlTrans = findViewById(R.id.rl_trans)
        seekTrans = findViewById(R.id.seek_trans)
        edBack = findViewById(R.id.ed_back)
        rlFilter = findViewById(R.id.rl_filter)
        rvFilter = findViewById(R.id.rv_filter)
        rlEditor = findViewById(R.id.rl_edior)
        edSave = findViewById(R.id.ed_save)

        gpuImage = GPUImage(this)

        // Ten filters are registered, at indices 0 to 9, matching the first ten thumbnail
        // positions.
        filterType.add(GPUImageColorBalanceFilter().apply {
            // Midtones take one float each for red, green and blue.
            setMidtones(floatArrayOf(1.0f, 0.5f, 0.33f))
        })
        filterType.add(GPUImageContrastFilter(1.8f))
        filterType.add(GPUImageDilationFilter())
        filterType.add(GPUImageEmbossFilter())
        filterType.add(GPUImageMonochromeFilter())
        filterType.add(GPUImageSaturationFilter(1.8f))
        filterType.add(GPUImageSepiaToneFilter())
        filterType.add(GPUImageHighlightShadowFilter(1.0f, 2.0f))
        filterType.add(GPUImageSharpenFilter(.5f))
        filterType.add(GPUImageWhiteBalanceFilter(9000f, 1.0f))

        GPUImageColorBalanceFilter().apply {
            val value = floatArrayOf(.4f, .4f, .4f)
            setHighlights(value)
        }

        val pager = findViewById<ViewPager2>(R.id.ed_view_pager)
        val layout = findViewById<TabLayout>(R.id.ed_tab_layout)



        // Dispatchers.Main posts the block to the UI thread, so getFilter runs after onCreate
        // returns and decodes the assets on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            getFilter()
        }

        // Initial state: every panel hidden except the tattoo panel.
        showView()
        rlTattoo.visibility = View.VISIBLE
        // Both static bitmaps must already hold images when this activity starts.
        addSticker(TattooActivity.bitmapTattoo)
        imageBg.setImageBitmap(BodyActivity.bitmapBody)
        val scaleListener = ScaleListener(imageBg)
        mScaleGestureDetector =
            ScaleGestureDetector(this@EditorMainActivity, scaleListener)
        // Four columns; the adapter is attached only when the body tab is selected.
        rvBody.layoutManager = GridLayoutManager(this@EditorMainActivity, 4)


        imgLock.setOnClickListener {
            if (!unlocked) {
                imgLock.setImageResource(R.drawable.ic_unlock)
                unlocked = true
            } else {
                imgLock.setImageResource(R.drawable.ic_lock)
                unlocked = false
            }
        }
        edBack.setOnClickListener { onBackPressed() }

        // The save fires on ACTION_DOWN, not on a click. The down event goes to stickerView first.
        // DOWN and UP both return true so the gesture is consumed, and each press starts one save.
        edSave.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    stickerView.onTouchEvent(event)
                    imageSaved()
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_UP -> return@setOnTouchListener true
                else -> return@setOnTouchListener false
            }
        }
        val closeDrawable =
            ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp)
        val scaleDrawable = ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp)
        val flipDrawable = ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp)

        // Icon positions: 0 = top left, 3 = bottom right, 1 = top right
        val deleteIcon = BitmapStickerIcon(
            closeDrawable,
            0
        ).apply {
            iconEvent = DeleteIconEvent()
        }
        val zoomIcon = BitmapStickerIcon(
            scaleDrawable,
            3
        ).apply {
            iconEvent = ZoomIconEvent()
        }
        val flipIcon = BitmapStickerIcon(flipDrawable, 1).apply {
            iconEvent = FlipHorizontallyEvent()
        }

        // Each icon carries both its corner position and its touch action.
        stickerView.icons = listOf(deleteIcon, zoomIcon, flipIcon)


        stickerView.setBackgroundColor(resources.getColor(R.color.hiad_transparent))
        stickerView.isLocked = false
        stickerView.isConstrained = true


        pager.adapter = EditorFragmentPagerAdapter(this)


        // Tab titles are looked up by page position, so the pager adapter must report at most
        // eleven pages or the lookup goes out of bounds.
        val tabConfiguration =
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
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
                    "Wings",
                )[position]
            }
        TabLayoutMediator(layout, pager, tabConfiguration).attach()

        stickerView.onStickerOperationListener =
            object : StickerView.OnStickerOperationListener {

                override fun onStickerAdded(sticker: Sticker) {
                    Log.d(TAG, "onStickerAdded")
                }

                // Records the last clicked sticker; a text sticker is also passed to replace and
                // redrawn.
                override fun onStickerClicked(sticker: Sticker) {
                    mSticker = sticker
                    if (sticker is TextSticker) {
                        stickerView.replace(sticker)
                        stickerView.invalidate()
                    }
                    Log.d(TAG, "onStickerClicked")
                }

                override fun onStickerDeleted(sticker: Sticker) {
                    Log.d(TAG, "onStickerDeleted")
                }

                override fun onStickerDragFinished(sticker: Sticker) {
                    Log.d(TAG, "onStickerDragFinished")
                }

                override fun onStickerTouchedDown(sticker: Sticker) {
                    Log.d(TAG, "onStickerTouchedDown")
                }

                override fun onStickerZoomFinished(sticker: Sticker) {
                    Log.d(TAG, "onStickerZoomFinished")
                }

                override fun onStickerFlipped(sticker: Sticker) {
                    Log.d(TAG, "onStickerFlipped")
                }

                override fun onStickerDoubleTapped(sticker: Sticker) {
                    Log.d(TAG, "onDoubleTapped: double tap will be with two click")
                }

                override fun onStickerNotClicked() {
                    stickerView.invalidate()
                }

            }

        // Every branch first hides all panels, then shows its own. The body branch builds a new
        // MainBodyAdapter on each selection.
        bottomNavigationView.setOnItemSelectedListener { item ->
            return@setOnItemSelectedListener when (item.itemId) {
                R.id.nav_body -> {
                    showView()
                    rvBody.adapter = MainBodyAdapter(this)
                    rlBody.visibility = View.VISIBLE
                    true
                }
                R.id.nav_filter -> {
                    showView()
                    rlFilter.visibility = View.VISIBLE
                    true
                }
                R.id.nav_trans -> {
                    showView()
                    rlTrans.visibility = View.VISIBLE
                    true
                }
                R.id.nav_tatto -> {
                    showView()
                    rlTattoo.visibility = View.VISIBLE
                    true
                }
                else -> false
            }
        }
        // Only the selected sticker is affected; with no selection, moving the bar changes
        // nothing.
        seekTrans.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (stickerView.currentSticker != null) {
                    val currentSticker = stickerView.currentSticker
                    // Alpha is offset by 20, so progress 0 gives alpha 20 and the sticker never
                    // becomes fully invisible; progress 235 gives 255.
                    currentSticker!!.alpha = progress + 20
                    stickerView.invalidate()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })


        // On down, the offset is the view position minus the finger position. On move, the
        // position becomes finger plus offset. Example: view x 100 and finger rawX 300 give an
        // offset of -200; moving the finger to 350 sets x to 150.
        var xCoOrdinate = 0f
        var yCoOrdinate = 0f
        imageBg.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (unlocked) {
                        xCoOrdinate = imageBg.x - motionEvent.rawX
                        yCoOrdinate = imageBg.y - motionEvent.rawY
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    if (unlocked) {
                        // A zero-duration animation moves the view to the new position at once.
                        imageBg.animate()
                            .x(motionEvent.rawX + xCoOrdinate)
                            .y(motionEvent.rawY + yCoOrdinate)
                            .setDuration(0)
                            .start()
                    }
                }
                else -> return@setOnTouchListener false
            }
            // The scale detector's result becomes the listener's return value.
            mScaleGestureDetector.onTouchEvent(motionEvent)
        }
    }

    /**
     * Hides all four panels so callers can reveal exactly one.
     */
    private fun showView() {
        rlBody.visibility = View.GONE
        rlTattoo.visibility = View.GONE
        rlTrans.visibility = View.GONE
        rlFilter.visibility = View.GONE
    }

    private fun addSticker(bitmap: Bitmap) {
        val drawable = BitmapDrawable(resources, bitmap)
        stickerView.addSticker(DrawableSticker(drawable))
    }

    /**
     * Public counterpart of addSticker that takes resources from the given context; it adds to the
     * shared stickerView.
     */
    fun addStickerListener(context: Context, bitmap: Bitmap) {
        val drawable = BitmapDrawable(context.resources, bitmap)
        stickerView.addSticker(DrawableSticker(drawable))
    }

    companion object {
        lateinit var stickerView: StickerView
        var check: Boolean = false
    }

    lateinit var adView: GoogleAds
    lateinit var inter: GoogleAds

    /**
     * Updates the shared body bitmap as well as the view, so later filters apply to the newly
     * chosen body. Any filtered image currently shown is replaced.
     */
    override fun onMAinBodyClick(bitmap: Bitmap) {
        BodyActivity.bitmapBody = bitmap
        imageBg.setImageBitmap(bitmap)
    }

    /**
     * Uses a horizontal list. The adapter is attached only if every asset opens and decodes; an
     * IOException stops loading and leaves the list without an adapter.
     */
    private fun getFilter() {
        rvFilter.layoutManager =
            LinearLayoutManager(this@EditorMainActivity, LinearLayoutManager.HORIZONTAL, false)
        try {
            val files = assets.list("filter")
            for (i in files!!.indices) {
                val fileName = files[i]
                val inputStream: InputStream = assets.open("filter/$fileName")
                val bitmap = BitmapFactory.decodeStream(inputStream)
                inputStream.close()
                // The list starts empty and i counts up from 0, so each insert appends in asset
                // order.
                listFilter.add(i, bitmap)
            }
            rvFilter.adapter = FilterAdapter(listFilter, this)
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * Always filters BodyActivity.bitmapBody rather than the image on screen, so filters never
     * stack: picking a second filter replaces the first. The result is a new bitmap and the stored
     * original stays unfiltered.
     */
    override fun onFilterInterfaceClick(position: Int) {
        gpuImage.setImage(BodyActivity.bitmapBody)
        gpuImage.setFilter(filterType[position])
        // Clears the old bitmap before the filtered one is set.
        imageBg.setImageBitmap(null)
        imageBg.setImageBitmap(gpuImage.getBitmapWithFilterApplied(BodyActivity.bitmapBody))

    }

    /**
     * doInBackground renders rlEditor to a file and stores its path; onPostExecute uses that path
     * to open PreviewImage, then shows the shared interstitial. A second press before the first
     * task finishes starts another task that overwrites path.
     */
    private fun imageSaved() {
        val task = @SuppressLint("StaticFieldLeak")
        object : AsyncTaskCoroutine<Int, Boolean>() {

            override fun onPreExecute() {
            }

            override fun doInBackground(vararg params: Int?): Boolean {
                // A new Generator is built for every save; it supplies both the file name and the
                // rendering.
                generator = Generator(this@EditorMainActivity)
                path = generator!!.generateImage(rlEditor, generator!!.generateFileName())
                return true
            }

            override fun onPostExecute(result: Boolean?) {
                startActivity(
                    Intent(this@EditorMainActivity, PreviewImage::class.java).putExtra(
                        "tattoo",
                        path
                    )
                )
                // The safe call skips the ad when the shared holder is null.
                SplashActivity.inter?.Show(this@EditorMainActivity)
            }
        }
        task.execute()

    }

    /**
     * Cancel only dismisses the dialog and Decline finishes the activity; there is no positive
     * button.
     */
    private fun editDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(resources.getString(R.string.title))
            .setMessage(resources.getString(R.string.supporting_text))
            .setNeutralButton(resources.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .setNegativeButton(resources.getString(R.string.decline)) { _, _ ->
                finish()
            }
            .show()
    }


    /**
     * Back never closes the screen directly; leaving goes through the dialog's Decline button.
     */
    override fun onBackPressed() {
        editDialog()
    }


    /**
     * Loads an interstitial into interstitialAd. Once that ad has been shown and dismissed, the
     * callback opens PreviewImage with the current path.
     */
    fun loadAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            resources.getString(R.string.inter),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(p0: InterstitialAd) {
                    interstitialAd = p0
                    Log.i("ContentValues", "onAdLoaded")
                    p0.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // An interstitial can be shown only once, so the reference is cleared
                            // when the ad is dismissed and when it fails to show.
                            interstitialAd = null
                            startActivity(Intent(this@EditorMainActivity, PreviewImage::class.java).putExtra("tattoo", path))
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            interstitialAd = null
                        }

                        override fun onAdShowedFullScreenContent() {

                        }
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // A failed load leaves no ad to show.
                    interstitialAd = null
                    val error = String.format(
                        "domain: %s, code: %d, message: %s",
                        loadAdError.domain,
                        loadAdError.code,
                        loadAdError.message
                    )
                }
            })
    }
}
