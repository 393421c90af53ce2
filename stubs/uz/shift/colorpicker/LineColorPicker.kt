/* Stand-in for the LineColorPicker library, which no registry here serves: a plain view that
 * inflates from a layout; the app calls none of its members. */
package uz.shift.colorpicker

import android.content.Context
import android.util.AttributeSet
import android.view.View

class LineColorPicker(context: Context, attrs: AttributeSet?) : View(context, attrs)
