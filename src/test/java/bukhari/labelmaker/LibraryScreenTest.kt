/*
 * Drives the launcher's library screen under Robolectric. Labels are written to the saved-labels
 * folder first, the screen is started, and the main looper is advanced past its 4-second load. The
 * test then checks the grid, the empty-state text and how taps are handled.
 */
package bukhari.labelmaker

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bukhari.labelmaker.databinding.LibraryGridItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryScreenTest {

    @Test
    fun launcherShowsSavedLabelsNewestFirstAndOpensTheTappedOne() {
        saveLabel("old.png", Color.RED, 1_000_000)
        saveLabel("new.webp", Color.GREEN, 3_000_000)
        saveLabel("mid.png", Color.BLUE, 2_000_000)
        // The .txt file is the newest, but it has neither accepted extension, so it stays out of
        // the grid.
        saveLabel("notes.txt", Color.BLACK, 4_000_000)

        val activity = start(launcherIntent()).get() as MyText
        val grid = activity.findViewById<RecyclerView>(R.id.recycleView)!!
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progressbar).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.no_image).visibility)
        assertTrue("full screen", activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)

        // 4100 ms runs past the 4-second load; until then the progress bar shows.
        idle(4100)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressbar).visibility)
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        val colors = (0 until grid.childCount).map { LibraryGridItemBinding.bind(grid.getChildAt(it)).imageView.shownColor }
        // Newest first by modified time: green at 3,000,000, blue at 2,000,000, red at 1,000,000.
        assertEquals(listOf(Color.GREEN, Color.BLUE, Color.RED), colors)

        touchChild(grid, 1)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ShareActivity::class.java.name, started.intent.component!!.className)
        // Tapping cell 1 passes position 1 under M_IMG_ID, with request code 444; ShareActivity
        // uses this index to pick the same file.
        assertEquals(1, started.intent.getIntExtra("M_IMG_ID", -1))
        assertEquals(444, started.requestCode)
    }

    @Test
    fun emptyFolderShowsNoImageAndAScrollIsNoTap() {
        val empty = start(launcherIntent()).get() as MyText
        idle(4100)
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.no_image).visibility)
        assertEquals(0, empty.findViewById<RecyclerView>(R.id.recycleView).adapter!!.itemCount)

        saveLabel("one.png", Color.RED, 1_000_000)
        val activity = start(launcherIntent()).get() as MyText
        idle(4100)
        // Lifting 200 px below the press makes a scroll, not a single tap, so no screen is
        // started.
        touchChild(activity.findViewById(R.id.recycleView)!!, 0, dy = 200f)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }
}
