/* Stand-in for play-services-ads' native ad: see com/google/android/gms/ads/Ads.kt. */
package com.google.android.gms.ads.nativead

class NativeAd(val headline: String) {
    /** Releases the ad; the stand-in holds nothing to release. */
    fun destroy() {}

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}
