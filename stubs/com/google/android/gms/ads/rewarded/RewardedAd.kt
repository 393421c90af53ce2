/* Stand-in for play-services-ads' rewarded ad: see com/google/android/gms/ads/Ads.kt. */
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.loadAd

class RewardedAd private constructor() : FullScreenAd() {
    /** Watching to the end earns one reward before the ad is dismissed; closing it early, none. */
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) =
        showFullScreen(activity) { if (watchedToEnd) listener.onUserEarnedReward(RewardItem()) }

    companion object {
        /** Stand-in only: a test clears it for a user who closes the ad before its end. */
        var watchedToEnd = true

        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) =
            loadAd(adUnitId, callback) { RewardedAd() }
    }
}

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()

class RewardItem
