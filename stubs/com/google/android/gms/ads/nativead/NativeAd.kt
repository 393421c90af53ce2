/* Stand-in for play-services-ads' native ad: see com/google/android/gms/ads/Ads.kt. */
package com.google.android.gms.ads.nativead

class NativeAd(val headline: String) {
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}
