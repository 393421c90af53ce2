/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves. An ad
 * service is not rebuilt: a load whose ad unit id is not empty delivers an ad, posted to the main
 * looper, and an empty id fails with a LoadAdError as the real service refuses a missing id. A
 * full-screen ad's show() reports shown, (reward), then dismissed. Only the members the app calls,
 * and [networkDown] for tests.
 */
package com.google.android.gms.ads

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd

/** Runs [block] on the main looper, as the SDK delivers its callbacks. */
internal fun onMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

/** Stand-in only: while a test sets this, every load fails as it does with no network. */
var networkDown = false

/** Runs [load] on the main looper, or reports a failure to [fail] when the ad unit id is empty. */
private fun loadOrFail(adUnitId: String, fail: (LoadAdError) -> Unit, load: () -> Unit) = onMain {
    if (networkDown) fail(LoadAdError(LoadAdError.ERROR_CODE_NETWORK_ERROR, "No network"))
    else if (adUnitId.isEmpty()) fail(LoadAdError.missingAdUnitId()) else load()
}

/** Delivers [make]'s ad to [callback], or a failure when the ad unit id is empty. */
internal fun <T> loadAd(adUnitId: String, callback: AdLoadCallback<T>, make: () -> T) =
    loadOrFail(adUnitId, callback::onAdFailedToLoad) { callback.onAdLoaded(make()) }

object MobileAds {
    fun initialize(context: Context, listener: OnInitializationCompleteListener) =
        onMain { listener.onInitializationComplete() }
}

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete()
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message) {
    companion object {
        const val ERROR_CODE_INVALID_REQUEST = 1
        const val ERROR_CODE_NETWORK_ERROR = 2
        fun missingAdUnitId() = LoadAdError(ERROR_CODE_INVALID_REQUEST, "The ad unit id is empty")
    }
}

abstract class AdLoadCallback<T> {
    open fun onAdLoaded(ad: T) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

open class AdListener {
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

open class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdImpression() {}
    open fun onAdClicked() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: com.google.android.gms.ads.rewarded.RewardItem)
}

/** Base of the full-screen ads: show() reports shown, [beforeDismiss] (the reward), dismissed. */
abstract class FullScreenAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    protected fun showFullScreen(activity: Activity, beforeDismiss: () -> Unit = {}) = onMain {
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        fullScreenContentCallback?.onAdImpression()
        beforeDismiss()
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)
    }
}

/** A banner: once loaded it shows a plain "Ad" strip of its size. */
class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var adSize = AdSize.BANNER
    private var adUnitId = ""
    var adListener: AdListener? = null

    fun setAdSize(size: AdSize) {
        adSize = size
    }

    fun setAdUnitId(id: String) {
        adUnitId = id
    }

    fun loadAd(request: AdRequest) = loadOrFail(adUnitId, { adListener?.onAdFailedToLoad(it) }) {
        val density = resources.displayMetrics.density
        removeAllViews()
        addView(TextView(context).apply {
            text = "Ad"
            gravity = Gravity.CENTER
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.parseColor("#FFE082"))
        }, LayoutParams((adSize.width * density).toInt(), (adSize.height * density).toInt()))
    }
}

class AdLoader private constructor(
    private val adUnitId: String,
    private val nativeAdListener: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?,
) {
    fun loadAd(request: AdRequest) = loadOrFail(adUnitId, { adListener?.onAdFailedToLoad(it) }) {
        nativeAdListener?.onNativeAdLoaded(NativeAd("Sponsored"))
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var nativeAdListener: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { nativeAdListener = listener }
        fun withAdListener(listener: AdListener) = apply { adListener = listener }
        fun build() = AdLoader(adUnitId, nativeAdListener, adListener)
    }
}
