/*
 * Shows an image whose Uri comes in the launching intent's extras in a crop view. When the user
 * confirms, it saves a 300x300 PNG crop into the folder returned by FileUtil.createBalletFolder
 * and returns the saved Uri to the caller under "cropUri" with RESULT_OK. Cancel and back both
 * return RESULT_CANCELED. The buttons and crop listeners are only wired once the extra is present
 * and the folder exists.
 */
package co.jp.selvanex.slash.ui.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.util.FileUtil
import com.steelkiwi.cropiwa.CropIwaView
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig
import kotlinx.android.synthetic.main.activity_crop_image.*
import java.io.File
import java.util.Calendar

class CropActivity : FragmentActivity() {
    companion object {
        /**
         * Key under which callers put the Parcelable Uri of the image to crop.
         */
        val BUNDLE_IMAGE_CROP = "BUNDLE_IMAGE_CROP"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop_image)
        // If the intent, its extras, this key or the folder is missing, onCreate returns before
        // any listener is set, so the buttons do nothing.
        if (intent == null) return
        intent.extras?.also {
            if (it.containsKey(BUNDLE_IMAGE_CROP)) {
                val uri: Uri? = it.getParcelable(BUNDLE_IMAGE_CROP)
                val cropView = findViewById<CropIwaView>(R.id.ivCropView)
                cropView.setImageUri(uri)
                val balletDirectory = FileUtil.createBalletFolder(applicationContext)
                if (balletDirectory == null) return
                val calendar = Calendar.getInstance()
                // The name is the current epoch milliseconds followed by "_crop.png", which gives
                // a new file on each launch.
                val fileName = "${calendar.timeInMillis}_crop.png"
                val file = File(balletDirectory, fileName)
                val uriSave = Uri.fromFile(file)
                // Built once and reused on every OK press: quality 100, PNG format, output scaled
                // to 300x300.
                val cropConfig = CropIwaSaveConfig.Builder(uriSave)
                        .setQuality(100)
                        .setCompressFormat(Bitmap.CompressFormat.PNG)
                        .setSize(300, 300)
                        .build()
                btnCropCancel.setOnClickListener {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
                btnCropOk.setOnClickListener {
                    // Cropping reports its outcome only through the save-complete and error
                    // listeners set below, not through a return value.
                    ivCropView.crop(cropConfig)
                }
                // The listener receives the Uri of the saved crop and hands it back to the caller
                // before closing.
                ivCropView.setCropSaveCompleteListener {
                    val intent = Intent()
                    intent.putExtra("cropUri", it)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                ivCropView.setErrorListener{
                    it.printStackTrace()
                }
            }
        }
    }

    /**
     * Back navigation reports a cancel to the caller, the same as the cancel button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
