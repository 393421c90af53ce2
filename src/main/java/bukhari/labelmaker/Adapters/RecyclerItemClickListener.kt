package bukhari.labelmaker.Adapters

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports a tap on a RecyclerView cell as (cell view, adapter position); a scroll is not a tap.
 */
class RecyclerItemClickListener(context: Context, private val listener: (view: View, position: Int) -> Unit) :
    RecyclerView.SimpleOnItemTouchListener() {

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent) = true
    })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val child = rv.findChildViewUnder(e.x, e.y)
        if (child != null && gestureDetector.onTouchEvent(e)) {
            listener(child, rv.getChildAdapterPosition(child))
            return true
        }
        return false
    }
}
