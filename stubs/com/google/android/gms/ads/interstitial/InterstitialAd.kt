/* Stand-in for play-services-ads' interstitial ad: see com/google/android/gms/ads/Ads.kt. */
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.loadAd

class InterstitialAd private constructor() : FullScreenAd() {
    /**
     * This displays nothing, unlike the SDK; it only reports shown, impression and dismissed in
     * turn.
     */
    fun show(activity: Activity) = showFullScreen(activity)

    companion object {
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            loadAd(adUnitId, callback) { InterstitialAd() }
    }
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
