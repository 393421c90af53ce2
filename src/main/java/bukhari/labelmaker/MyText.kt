/*
 * Shows the saved files in a three-column grid, with a native ad and a full-screen layout.
 * onCreate loads the list once from GetSavedFiles, shows a spinner for a fixed four seconds, and
 * then attaches the adapter and a tap listener. A tap sends the tapped position to ShareActivity
 * for a result. Whenever a result comes back, onActivityResult reloads the list and swaps in a new
 * adapter.
 */
package bukhari.labelmaker

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import bukhari.labelmaker.Adapters.LibraryAdapter
import bukhari.labelmaker.Adapters.RecyclerItemClickListener
import bukhari.labelmaker.Utility.Constants
import bukhari.labelmaker.Utility.GetSavedFiles
import bukhari.labelmaker.Utility.UtilityFunctions
import bukhari.labelmaker.adslib.bukhari.AJAdsHelper
import bukhari.labelmaker.databinding.ActivityMyTextBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyText : AppCompatActivity() {

    private lateinit var binding: ActivityMyTextBinding

    /**
     * Stays null until onCreate fills it, and is replaced each time a result returns.
     */
    private var libraryFiles: ArrayList<Uri>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityMyTextBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //Load Native ad here
        AJAdsHelper.loadNativeAd(
            this.applicationContext,
            binding.nativeAdTemplate,
            lifecycle,
           "ca-app-pub-0000000000000000/0000000000" //Ad ID


        )

        //Creating object for Utility Functions
        val utility = UtilityFunctions()

        utility.apply {
            fullScreenActivity(this@MyText)
        }

        libraryFiles = GetSavedFiles(this).getAllSavedFiles()

        // The placeholder view is hidden only when the loaded list has entries.
        if (!libraryFiles.isNullOrEmpty()) {
            binding.noImage.visibility = View.GONE
        }

        lifecycleScope.launch {

            binding.progressbar.visibility = View.VISIBLE
            // The files are already loaded above, so this wait lasts four seconds no matter how
            // long loading took.
            delay(4000)
            binding.progressbar.visibility = View.GONE

            binding.recycleView.apply {
                layoutManager = GridLayoutManager(applicationContext, 3)
                adapter = LibraryAdapter(libraryFiles, applicationContext)
            }

            // The listener is added once here; onActivityResult replaces only the adapter, so taps
            // keep indexing whichever list is current.
            binding.recycleView.addOnItemTouchListener(
                RecyclerItemClickListener(
                    applicationContext
                ) { view, position ->
                    openShareActivity(position)
                })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Neither requestCode nor resultCode is checked, so any returning activity triggers this
        // reload.
        libraryFiles = GetSavedFiles(this).getAllSavedFiles()
        binding.recycleView.adapter = LibraryAdapter(libraryFiles, this)
        if (libraryFiles.isNullOrEmpty()) {
            binding.noImage.visibility = View.VISIBLE
        }
    }

    private fun openShareActivity(position: Int) {
        val intent = Intent(this, ShareActivity::class.java)
        // Only the grid index is sent, not the Uri; it matches the position in libraryFiles as
        // loaded at the time of the tap.
        intent.putExtra(Constants.IMG_ID, position)
        startActivityForResult(intent, 444)
    }
}
