package bukhari.labelmaker.adslib.bukhari

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Shows at most 2 app-open ads per instance, at least 3 minutes apart, and drops cached ads older
 * than 4 hours.
 */
class OpenAppAdsHelper(private val context: Context, private val adUnitId: String) :
    Application.ActivityLifecycleCallbacks {

    private var appOpenAd: AppOpenAd? = null
    private var isAdShowing = false
    private var loadTime: Long = 0
    private var lastAdShownTime: Long = 0 // Timestamp of last shown ad
    private var adShownCount: Int = 0 // Counter for ads shown in this session
    private val maxAdsPerSession: Int = 2 // Max 2 ads per session
    private val minTimeBetweenAds: Long = 180000 // 3 minutes between ads

    init {
        (context as? Application)?.registerActivityLifecycleCallbacks(this)
        // The load starts at construction, so an ad may already be ready by the first show call.
        loadAd(context)
    }

    // Load App Open Ad and store it
    private fun loadAd(context: Context) {
        // A held ad younger than 4 hours blocks a reload; an older one is replaced.
        if (isAdAvailable()) {
            return  // Ad already available, do not reload
        }

        val request: AdRequest = AdRequest.Builder().build()

        AppOpenAd.load(
            context,
            adUnitId,
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    loadTime = System.currentTimeMillis()
                }

                // On failure appOpenAd stays null, so the next showAdIfAvailable call starts
                // another load.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                }
            }
        )
    }

    // Check if ad is available and loaded within the last 4 hours
    private fun isAdAvailable(): Boolean {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        // 4 hours is 4 * 3,600,000 = 14,400,000 ms.
        return currentTime - loadTime < numHours * 3600000
    }

    // Method to show the ad, checking if it's time to show a new ad
    fun showAdIfAvailable(
        activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener
    ) {
        val currentTime = System.currentTimeMillis()

        // Skip if an ad is showing, none is available, or the session limits are reached
        if (isAdShowing || !isAdAvailable() || adShownCount >= maxAdsPerSession || currentTime - lastAdShownTime < minTimeBetweenAds) {
            onShowAdCompleteListener.onShowAdComplete()
            loadAd(activity)
            return
        }

        // Set the fullscreen content callback to handle ad events
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            // Only a dismissal counts toward the session limit. The 3-minute gap is measured from
            // when the ad closes, not from when it opened.
            override fun onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                // Set the reference to null so isAdAvailable() returns false.
                appOpenAd = null
                isAdShowing = false
                adShownCount++  // Increment the ad shown count
                lastAdShownTime = System.currentTimeMillis() // Record ad show time
                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity)
            }

            // The ad that failed is dropped, so loadAd fetches a new one.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when fullscreen content failed to show.
                appOpenAd = null
                isAdShowing = false
                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity)
            }

            override fun onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                // Make sure to set isAdShowing to true.
                isAdShowing = true
            }
        }

        // The Current activity will be passed to show the Ad
        appOpenAd?.show(activity)
    }

    // Activity lifecycle callbacks; nothing to handle
    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    /**
     * Inside this class the name resolves to this nested interface, so callers of
     * showAdIfAvailable implement OpenAppAdsHelper.OnShowAdCompleteListener.
     */
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }
}
