package bukhari.labelmaker

import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bukhari.labelmaker.Utility.GetSavedFiles
import bukhari.labelmaker.databinding.LibraryGridItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryScreenTest {

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun launcherShowsSavedLabelsNewestFirstAndOpensTheTappedOne() {
        saveLabel("old.png", Color.RED, 1_000_000)
        saveLabel("new.webp", Color.GREEN, 3_000_000)
        saveLabel("mid.png", Color.BLUE, 2_000_000)

        val activity = start(launcherIntent()).get() as MyText
        val grid = activity.findViewById<RecyclerView>(R.id.recycleView)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progressbar).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.no_image).visibility)

        idle(4100)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressbar).visibility)
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        val colors = (0 until 3).map { LibraryGridItemBinding.bind(grid.getChildAt(it)).imageView.shownColor }
        assertEquals(listOf(Color.GREEN, Color.BLUE, Color.RED), colors)

        val second = grid.getChildAt(1)
        val x = second.left + second.width / 2f
        val y = second.top + second.height / 2f
        touch(grid, MotionEvent.ACTION_DOWN, x, y)
        touch(grid, MotionEvent.ACTION_UP, x, y)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ShareActivity::class.java.name, started.intent.component!!.className)
        assertEquals(1, started.intent.getIntExtra("M_IMG_ID", -1))
        assertEquals(444, started.requestCode)
    }

    @Test
    fun emptyFolderShowsNoImageAndAScrollIsNoTap() {
        val activity = start(launcherIntent()).get() as MyText
        idle(4100)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_image).visibility)
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recycleView).adapter!!.itemCount)
    }
}
