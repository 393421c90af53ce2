/* Stand-in for play-services-ads' app-open ad: see com/google/android/gms/ads/Ads.kt. */
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.loadAd

class AppOpenAd private constructor() : FullScreenAd() {
    fun show(activity: Activity) = showFullScreen(activity)

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        const val APP_OPEN_AD_ORIENTATION_PORTRAIT = 1

        // The request and orientation are ignored here, whereas the SDK's load uses both.
        fun load(context: Context, adUnitId: String, request: AdRequest, orientation: Int, callback: AppOpenAdLoadCallback) =
            loadAd(adUnitId, callback) { AppOpenAd() }
    }
}
