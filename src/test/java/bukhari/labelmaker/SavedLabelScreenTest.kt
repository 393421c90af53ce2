/*
 * Tests the saved-label screen as reached from the library. A tap in the grid records the intent
 * the library asked for, the test then starts that intent itself, and the share screen's result is
 * fed back to the library. The checks cover the shown image, both ads, the share intent, and
 * deletion followed by the grid's reload.
 */
package bukhari.labelmaker

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SavedLabelScreenTest {

    /** Opens cell [index] of the library, as a tap does, and returns both screens. */
    private fun openFromLibrary(index: Int): Triple<MyText, android.app.Activity, Intent> {
        val library = start(launcherIntent()).get() as MyText
        idle(4100)
        touchChild(library.findViewById(R.id.recycleView)!!, index)
        // Robolectric only records the requested activity, so the recorded intent is started here.
        val request = shadowOf(library).nextStartedActivityForResult.intent
        return Triple(library, start(request).get(), request)
    }

    private fun returnTo(library: MyText, request: Intent, share: android.app.Activity) {
        // Delivers the share screen's result code and data to the library as the system would,
        // then idles the main looper so the work it posts finishes.
        shadowOf(library).receiveResult(request, shadowOf(share).resultCode, shadowOf(share).resultIntent)
        idle()
    }

    @Test
    fun tappedLabelIsShownSharedAndDeleted() {
        val files = listOf(
            saveLabel("a.png", Color.RED, 1_000_000),
            saveLabel("b.png", Color.BLUE, 2_000_000),
            saveLabel("c.png", Color.GREEN, 3_000_000),
        )
        // Cell 1 of the newest-first grid is b.png, the blue one, which files[1] also holds.
        val (library, share, request) = openFromLibrary(1)
        idle()
        assertEquals(Color.BLUE, share.findViewById<ImageView>(R.id.imageView).shownColor)
        val nativeAd = share.findViewById<TemplateView>(R.id.native_ad_template)
        assertEquals(View.VISIBLE, nativeAd.visibility)
        // One child in each ad container means an ad view was added to it.
        assertEquals(1, nativeAd.childCount)
        val banner = share.findViewById<LinearLayout>(R.id.adBanner).getChildAt(0) as AdView
        assertEquals(1, banner.childCount)

        share.findViewById<View>(R.id.shareBtn).performClick()
        val chooser = shadowOf(share).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.type!!.startsWith("image/"))
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        // Reading through the content URI returns the bytes of b.png, so the provider resolves to
        // the file on screen.
        assertArrayEquals(files[1].readBytes(), share.contentResolver.openInputStream(uri)!!.use { it.readBytes() })

        share.findViewById<View>(R.id.delBtn).performClick()
        assertTrue(share.isFinishing)
        // Only b.png is gone; a.png and c.png remain.
        assertEquals(listOf(true, false, true), files.map { it.exists() })
        returnTo(library, request, share)
        // After the result, the library lists the two files that are left.
        assertEquals(2, library.findViewById<RecyclerView>(R.id.recycleView).adapter!!.itemCount)
        assertEquals(View.GONE, library.findViewById<View>(R.id.no_image).visibility)
    }

    @Test
    fun deletingTheLastLabelShowsNoImage() {
        saveLabel("only.png", Color.RED, 1_000_000)
        val (library, share, request) = openFromLibrary(0)
        share.findViewById<View>(R.id.delBtn).performClick()
        returnTo(library, request, share)
        // Deleting the only label leaves zero items and shows the no-image text again.
        assertEquals(0, library.findViewById<RecyclerView>(R.id.recycleView).adapter!!.itemCount)
        assertEquals(View.VISIBLE, library.findViewById<View>(R.id.no_image).visibility)
    }
}
