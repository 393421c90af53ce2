/*
 * Takes the position passed under Constants.IMG_ID, reads the saved-labels list again to find that
 * file, and shows it with a native ad and a banner. Share hands the file to other apps through a
 * content URI from the app's FileProvider, with read access granted to the receiver. Delete
 * removes the file, returns RESULT_OK and closes, so the calling screen can reload its list.
 */
package bukhari.labelmaker

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import bukhari.labelmaker.Utility.Constants
import bukhari.labelmaker.Utility.GetSavedFiles
import bukhari.labelmaker.adslib.bukhari.AJAdsHelper
import bukhari.labelmaker.databinding.ActivityShowSavedBinding
import java.io.File

/**
 * Shows one saved label, the one at Constants.IMG_ID in GetSavedFiles' list, to share or delete.
 */
class ShareActivity : AppCompatActivity() {

    private lateinit var binding: ActivityShowSavedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowSavedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AJAdsHelper.loadNativeAd(
            this.applicationContext,
            binding.nativeAdTemplate,
            lifecycle,
            "ca-app-pub-0000000000000000/0000000000" //Ad ID
        )
        binding.adBanner.addView(AJAdsHelper.loadBannerAd(this, binding.adBanner))

        // A missing extra means index 0. The index matches the caller's cell only while the folder
        // is unchanged, because GetSavedFiles reads and sorts the folder again here.
        val savedFile = GetSavedFiles(this).getAllSavedFiles()[intent.getIntExtra(Constants.IMG_ID, 0)]
        val file = File(savedFile.path!!)
        binding.imageView.setImageURI(savedFile)

        binding.shareBtn.setOnClickListener {
            // The provider turns the file, which has to lie in the folder it shares, into a
            // content URI that another app may open.
            val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
            val share = Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(share, getString(R.string.share_label)))
        }

        binding.delBtn.setOnClickListener {
            file.delete()
            setResult(RESULT_OK)
            finish()
        }
    }
}
