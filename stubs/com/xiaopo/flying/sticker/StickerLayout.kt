/* Stand-in for the sticker view library's StickerLayout, which no registry here serves: a plain
 * frame that inflates from a layout; the app calls none of its members. */
package com.xiaopo.flying.sticker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class StickerLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
