/*
 * Shows one saved tattoo image, passed in as a path under the "tattoo" extra, together with a
 * native ad. The same path string is used three ways: it is parsed as a URI for display, wrapped
 * in a File for deletion, and turned into a content URI for sharing. Delete and back both leave
 * through onBackPressed.
 */
package zenrolix.tattoodesign.tattoapp

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout

import java.io.File

import zenrolix.tattoodesign.tattoapp.async.Native_adsclass

class PreviewImage : AppCompatActivity() {

    lateinit var fbnativeAd: NativeAd
    lateinit var adView : LinearLayout
    private lateinit var frameLayout: FrameLayout
    private lateinit var nativeAdLayout: NativeAdLayout
    private lateinit var preImage: ImageView
    private lateinit var prevDelete: ImageView
    private lateinit var prevShare: ImageView
    private lateinit var prevBack: ImageView

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview_image)

        frameLayout=findViewById(R.id.framelayout)
        nativeAdLayout=findViewById(R.id.framelayout2)
        // The ad request is made before the image views are bound and receives only the two ad
        // containers.
        Native_adsclass(this@PreviewImage,frameLayout,nativeAdLayout,SplashActivity.creationNative,true,getString(R.string.native_ad),getString(R.string.fb_naive),getString(R.string.lovin_splashnative))
        preImage=findViewById(R.id.prev_image)
        prevDelete=findViewById(R.id.prev_delete)
        prevShare=findViewById(R.id.prev_share)
        prevBack=findViewById(R.id.prev_back)
        // This is null when the starting Intent has no "tattoo" extra.
        val path = intent.getStringExtra("tattoo")

        preImage.setImageURI(Uri.parse(path))

        prevDelete.setOnClickListener {
            // The image is deleted and the screen closed only when the file still exists, so for a
            // missing file the tap changes nothing.
            val file = File(path!!)
            if (file.exists()) {
                file.delete()
                onBackPressed()
            }
        }
        prevBack.setOnClickListener {
            onBackPressed()
        }
        prevShare.setOnClickListener {
            val file = File(path)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_SUBJECT, file.getName())
            intent.putExtra(Intent.EXTRA_TITLE, file.getName())
            intent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    this,
                    resources.getString(R.string.file_provider_authority),
                    file
                )
            )
            startActivity(Intent.createChooser(intent, "Share Image"))
        }
    }
}
