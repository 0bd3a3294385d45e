/*
 * Shows a two-column grid of body images decoded from the app's "body" assets folder, and lets the
 * user supply their own body photo from the camera or the gallery instead. A main floating button
 * toggles two smaller camera and gallery buttons. The camera path checks the CAMERA permission and
 * has the camera app write to a temp file whose path is kept in mCurrentPhotoPath, even across
 * recreation. The gallery path resolves the picked item to a file path through a MediaStore query.
 * Either result is decoded into the shared companion field bitmapBody before TattooActivity is
 * started.
 */
package zenrolix.tattoodesign.tattoapp

import android.Manifest
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zenrolix.tattoodesign.tattoapp.adapter.BodyAdapter
import zenrolix.tattoodesign.tattoapp.sticker.Utils

class BodyActivity : AppCompatActivity() {

    lateinit var rvBody: RecyclerView
    lateinit var mAddFab: ExtendedFloatingActionButton
    lateinit var mAddCameraFab: FloatingActionButton
    lateinit var mAddGalleryFab: FloatingActionButton
    /**
     * Nullable, but onCreate sets it to false before any click listener is attached, so the !! in
     * the toggle always finds a value.
     */
    var isAllFabsVisible: Boolean? = null
    private var mCurrentPhotoPath: String? = null
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    val REQUEST_IMAGE_CAPTURE = 1
    val IMAGE_CHOOSE = 2
    private val PERMISSION_REQUEST_CODE = 101

    /**
     * Companion fields are shared by every instance and outlive a single activity: bodyList holds
     * the decoded asset bitmaps, and bitmapBody holds the photo the user chose.
     */
    companion object {
        var bodyList = ArrayList<Bitmap>()
        lateinit var bitmapBody: Bitmap
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_body)
        // Null on a fresh start; after recreation it restores the temp-file path saved in
        // onSaveInstanceState.
        mCurrentPhotoPath = savedInstanceState?.getString("photo_path")
        rvBody = findViewById(R.id.rv_body)
        mAddFab = findViewById(R.id.add_fab)
        mAddCameraFab = findViewById(R.id.add_camera_fab)
        mAddGalleryFab = findViewById(R.id.add_gallery_fab)

        // The menu starts collapsed, which matches isAllFabsVisible being false.
        mAddCameraFab.visibility = View.GONE
        mAddGalleryFab.visibility = View.GONE
        isAllFabsVisible = false
        mAddFab.shrink()

        // The Main dispatcher runs getBody on the UI thread, where it sets the RecyclerView's
        // layout manager and adapter.
        CoroutineScope(Dispatchers.Main).launch {
            getBody()
        }

        findViewById<ImageView>(R.id.b_back).setOnClickListener {
            onBackPressed()
        }
        mAddFab.setOnClickListener {
            // Each tap flips between the expanded state (both small buttons shown, label extended)
            // and the collapsed state.
            if (!isAllFabsVisible!!) {
                mAddCameraFab.show()
                mAddGalleryFab.show()
                mAddFab.extend()
                isAllFabsVisible = true
            } else {
                mAddCameraFab.hide()
                mAddGalleryFab.hide()
                mAddFab.shrink()
                isAllFabsVisible = false
            }
        }

        // Collapses the menu and resets the flag so the next main-button tap expands again.
        mAddGalleryFab.setOnClickListener {
            mAddFab.shrink()
            mAddCameraFab.hide()
            mAddGalleryFab.hide()
            isAllFabsVisible = false
            openGallery()
        }

        mAddCameraFab.setOnClickListener {
            mAddFab.shrink()
            mAddCameraFab.hide()
            mAddGalleryFab.hide()
            isAllFabsVisible = false

            // Only onGranted is overridden, so openCamera runs only when the permission is
            // granted.
            Permissions.check(this, arrayOf(Manifest.permission.CAMERA),
                null, /*options*/null, object : PermissionHandler() {
                    override fun onGranted() {
                        openCamera()
                    }
                })

        }

    }

    private fun getBody() {
        rvBody.layoutManager = GridLayoutManager(this, 2)
        try {
            val assetManager = assets
            val files = assetManager.list("body")
            // Clearing first keeps a second onCreate from appending duplicates to the shared list.
            bodyList.clear()
            for (i in files!!.indices) {
                val istr = assetManager.open("body/" + files[i])
                val bitmap = BitmapFactory.decodeStream(istr)
                istr.close()
                // Because the list was just cleared and i counts up from 0, add(i, ...) appends;
                // for example, the third asset file lands at index 2.
                bodyList.add(i, bitmap)
            }
            val adapter = BodyAdapter(bodyList)
            rvBody.adapter = adapter
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun openGallery() {
        val pickPhoto =
            Intent(Intent.ACTION_PICK)
        pickPhoto.type = "image/*"
        startActivityForResult(pickPhoto, IMAGE_CHOOSE)
    }

    fun openCamera() {
        val camIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val photoFile = createFile()
        // The authority is the package name plus ".provider", so it must match the FileProvider
        // declared for this app.
        val photoURI = FileProvider.getUriForFile(
            this,
            applicationContext.packageName + ".provider", photoFile
        )
        camIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        startActivityForResult(camIntent, REQUEST_IMAGE_CAPTURE)
    }

    private fun createFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile puts generated characters between the "JPEG_<timestamp>_" prefix and
        // ".jpg", so two photos taken in the same second still get distinct names.
        val file = File.createTempFile(
            "JPEG_" + timeStamp + "_",
            ".jpg",
            storageDir!!
        )
        // Stored before the camera launches, because the camera result carries no image and
        // onActivityResult reads the file from this path.
        mCurrentPhotoPath = file.absolutePath
        return file
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The camera app may be in front while this activity is recreated.
        outState.putString("photo_path", mCurrentPhotoPath)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            // The camera writes its photo to the file from createFile, whose path was stored in
            // mCurrentPhotoPath before launch (kept over recreation in onSaveInstanceState); the
            // result Intent carries no image.
            val bi: Bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath)
            bitmapBody = bi
            startActivity(Intent(
                this,
                TattooActivity::class.java
            ))
        }
        // The picked item's content Uri is queried for its MediaStore DATA column to get a file
        // path on disk.
        if (requestCode == IMAGE_CHOOSE && resultCode == RESULT_OK) {
            val selectedImage = data!!.data
            val filePath =
                arrayOf(MediaStore.Images.Media.DATA)
            val c: Cursor? = contentResolver.query(selectedImage!!, filePath,
                null, null, null)
            // A null or empty cursor means nothing was found, so the cursor is closed and no
            // activity is started.
            if (c != null && c.count >= 1) {
                c.moveToFirst()
                val columnIndex = c.getColumnIndex(filePath[0])
                // If the DATA column is missing, the method returns without setting bitmapBody.
                if (columnIndex < 0) {
                    c.close()
                    return
                }
                val picturePath = c.getString(columnIndex)
                c.close()
                // The gallery image is decoded through Utils with 1000 and 1000 as arguments,
                // while the camera branch decodes its file directly with BitmapFactory.
                val selectedImage = Utils.decodeSampledBitmapFromFile(picturePath, 1000, 1000)
                bitmapBody = selectedImage
                startActivity(Intent(this, TattooActivity::class.java))
            } else {
                c?.close()
            }
        }
    }
}
