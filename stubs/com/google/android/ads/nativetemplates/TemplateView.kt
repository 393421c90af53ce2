/*
 * Stand-in for Google's native ad templates (com.google.android.ads.nativetemplates), which no
 * registry here serves. A plain frame that applies the style's main background and shows the
 * bound ad's headline.
 */
package com.google.android.ads.nativetemplates

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd

class TemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun setStyles(styles: NativeTemplateStyle) {
        styles.mainBackgroundColor?.let { background = it }
    }

    fun setNativeAd(ad: NativeAd) {
        removeAllViews()
        val padding = (16 * resources.displayMetrics.density).toInt()
        addView(TextView(context).apply {
            text = ad.headline
            setTextColor(Color.BLACK)
            setPadding(padding, padding, padding, padding)
        })
    }
}

class NativeTemplateStyle private constructor(val mainBackgroundColor: ColorDrawable?) {
    class Builder {
        private var mainBackgroundColor: ColorDrawable? = null

        fun withMainBackgroundColor(color: ColorDrawable) = apply { mainBackgroundColor = color }
        fun build() = NativeTemplateStyle(mainBackgroundColor)
    }
}
