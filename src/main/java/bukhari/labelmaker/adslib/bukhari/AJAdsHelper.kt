/*
 * Wraps Google Mobile Ads in one process-wide object that loads, caches and shows app open,
 * interstitial, rewarded, banner and native ads. Each full-screen format keeps at most one loaded
 * ad in a field. A show call uses that ad, and the full-screen callbacks clear the field; app open
 * ads and interstitial dismissals then start the next load. Interstitial and rewarded loads retry
 * themselves on failure through one shared attempt counter. Native ads load only after initialize
 * has completed, and they are bound to a TemplateView while the given lifecycle is started.
 */
package bukhari.labelmaker.adslib.bukhari

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import bukhari.labelmaker.R

import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

object AJAdsHelper {
    /**
     * Set only from the MobileAds initialization completion callback; loadNativeAd returns without
     * loading until it is true.
     */
    private var isAdmobInitialised: Boolean = false
    /**
     * Holds the single loaded interstitial; null means none is ready, which makes
     * showInterstitialAdIfReady start a load.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * True between the earn callback and the dismissal of the same rewarded ad, so the dismiss
     * callback can tell whether to send DISMISSED.
     */
    private var isRewardUnlocked: Boolean = false
    private var rewardedAd: RewardedAd? = null
    /**
     * Non-null means an app open ad is loaded and not yet shown; isOpenAppAdAvailable checks only
     * this.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Stays true from the start of AppOpenAd.load until either load callback runs, so overlapping
     * calls start no second request.
     */
    private var isLoadingOpenAd = false
    var isRewardAccessUnLocked = false
    /**
     * Set just before show and cleared by both the dismiss and the failure callbacks, so a second
     * show request during display returns without calling its listener.
     */
    var isShowingOpenAppAd = false
    /**
     * Starts at 0, so the first cooldown check against the current clock passes.
     */
    private var lastInterstitialDisplayTime: Long = 0
    private const val interstitialAdCooldown = 60000 // 1 minute in milliseconds

    private var adLoadAttempt = 0
    /**
     * The interstitial and rewarded loaders share one counter. It resets inside a successful
     * onAdLoaded, and at the guard that ends a call after two failures in a row, so a later call
     * tries again.
     */
    private const val maxAdLoadAttempts = 2
    private const val TAG = "AdsHelper"
    fun loadOpenAppAd(context: Context) {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingOpenAd || isOpenAppAdAvailable()) {
            return
        }
        // Set before the request, so a call arriving before the callback sees a load in progress.
        isLoadingOpenAd = true
        val request = AdRequest.Builder().build()
        val adUnitId = "YOUR_APP_OPEN_AD_UNIT_ID"

        // Success stores the ad for showOpenAppAdIfAvailable; failure only clears the loading
        // flag, so the next load call may try again.
        AppOpenAd.load(
            context, adUnitId, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {

                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingOpenAd = false
                    Log.d(TAG, "Ad was loaded.")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingOpenAd = false
                    Log.d(TAG, loadAdError.message)
                }
            }
        )
    }

    /**
     * Unless an ad is already on screen, calls the listener once the app can go on: at once when
     * no ad is loaded, otherwise after the ad is dismissed or fails to show.
     */
    fun showOpenAppAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        if (isShowingOpenAppAd) {
            Log.d(TAG, "The app open ad is already showing.")
            return
        }

        // The caller is released before the load starts, so it never waits on the network; the
        // fresh ad serves the next call.
        if (!isOpenAppAdAvailable()) {
            Log.d(TAG, "The app open ad is not ready yet.")
            onShowAdCompleteListener.onShowAdComplete()
            loadOpenAppAd(activity)
            return
        }

        // Both end paths drop the used ad, clear the showing flag, release the caller and reload,
        // so each display uses up one cached ad.
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Log.d(TAG, "Ad dismissed fullscreen content.")
                appOpenAd = null
                isShowingOpenAppAd = false
                onShowAdCompleteListener.onShowAdComplete()
                loadOpenAppAd(activity) // Load a new ad
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d(TAG, adError.message)
                appOpenAd = null
                isShowingOpenAppAd = false
                onShowAdCompleteListener.onShowAdComplete()
                loadOpenAppAd(activity) // Load a new ad
            }

            override fun onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                Log.d(TAG, "Ad showed fullscreen content.")
            }
        }
        // Set before show, so a repeated call while the ad is being brought up hits the guard
        // above.
        isShowingOpenAppAd = true
        appOpenAd?.show(activity)

    }


    private fun isOpenAppAdAvailable(): Boolean {
        return appOpenAd != null
    }

    /**
     * MobileAds.initialize runs asynchronously; the flag changes only in its completion callback,
     * so loadNativeAd calls made before then do nothing.
     */
    fun initialize(context: Context) {
        MobileAds.initialize(context) {
            isAdmobInitialised = true
        }
    }

    /**
     * Creates a standard banner and starts its request at once; the caller must still add the
     * returned view to a layout for it to appear.
     */
    fun loadBannerAd(
        context: Context,
        adLayout: LinearLayout,
        adUnitId: String = "YOUR_BANNER_AD_UNIT_ID"
    ): AdView {
        val mAdView = AdView(context)
        mAdView.setAdSize(AdSize.BANNER)
        mAdView.setAdUnitId(adUnitId)
        // Create an ad request.
        val adRequest: AdRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        mAdView.adListener = object : AdListener() {

        }
        return mAdView
    }

    /**
     * Each failure re-enters this method, so with a limit of 2 a failing unit gets two requests.
     * For example: the first request fails (counter 1), the retry fails (counter 2), and the third
     * entry resets the counter to 0 and returns.
     */
    fun loadInterstitialAd(adUnitId: String, context: Context) {
        // Check if the maximum number of ad load attempts has been reached
        if (adLoadAttempt >= maxAdLoadAttempts) {
            adLoadAttempt = 0
            return
        }
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(context, adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                // The full-screen callback is attached at load time, so it is in place before
                // showInterstitialAdIfReady shows the ad.
                interstitialAd = ad
                setupInterstitialAdListener(context)
                adLoadAttempt = 0 // Reset ad load attempts
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                interstitialAd = null
                adLoadAttempt++ // Increment ad load attempts
                loadInterstitialAd(adUnitId, context) // Retry loading the ad
            }
        })
    }

    /**
     * The callback keeps the context passed to loadInterstitialAd and reads the ad unit id from
     * resources for the reload after dismissal. A failed show only clears the ad, so the next
     * showInterstitialAdIfReady call requests a new one.
     */
    private fun setupInterstitialAdListener(context: Context) {
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                interstitialAd = null
                val adId = context.getString(R.string.int_admob)
                loadInterstitialAd(adId, context)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                interstitialAd = null
            }
        }
    }

    fun showInterstitialAdIfReady(activity: Activity) {
        // Example: after a show at t=10,000 ms, a call at t=50,000 sees 40,000 < 60,000 and skips.
        // At t=70,000 the gap is 60,000, which passes, and the cached ad shows.
        if ((System.currentTimeMillis() - lastInterstitialDisplayTime) >= interstitialAdCooldown) {
            interstitialAd?.let {
                it.show(activity)
                lastInterstitialDisplayTime = System.currentTimeMillis()
                // Returning here skips the reload check below, since the dismissal callback will
                // load the next ad.
                return
            }
        }
        // Request a new interstitial ad
        if (interstitialAd == null) {
            val adId = activity.getString(R.string.int_admob)
            loadInterstitialAd(adId, activity.applicationContext)
        }
    }

    /**
     * Calls the listener once per request chain. It passes true on success or when an ad is
     * already cached, and false once the retries run out; the failures in between only recurse.
     */
    fun loadRewardedAd(
        adUnitId: String,
        context: Context,
        adLoadListener: ((isAdLoaded: Boolean) -> Unit),
    ) {
        // Check if the maximum number of ad load attempts has been reached
        if (adLoadAttempt >= maxAdLoadAttempts) {
            adLoadAttempt = 0
            adLoadListener(false)
            return
        }
        if (rewardedAd != null) {
            adLoadListener(true)
            return
        }

        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(context, adUnitId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                Log.i("RewardAd", "Loaded successfully")
                rewardedAd = ad
                adLoadAttempt = 0 // Reset ad load attempts
                adLoadListener(true)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.i("RewardAd", "Failed To Load")
                rewardedAd = null
                adLoadAttempt++ // Increment ad load attempts
                loadRewardedAd(adUnitId, context, adLoadListener) // Retry loading the ad
            }
        })
    }

    fun showRewardVideoAdIfLoaded(activity: Activity, listener: (mAdDisplayState: AD_DISPLAY_STATE) -> Unit) {
        // The callback is set before the null check below; on a null ad the safe call sets
        // nothing, and only FAILED_TO_SHOW is sent.
        rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Executed when the user closes the ad.
                val rewardEarned = isRewardUnlocked
                resetRewardAdData()
                // The earn callback has already sent REWARD_EARNED; an ad closed before its reward
                // sends DISMISSED.
                if (!rewardEarned) {
                    listener(AD_DISPLAY_STATE.DISMISSED)
                }

                Log.d("RewardAd", "onAdDismissedFullScreenContent")
            }

            override fun onAdClicked() {
                super.onAdClicked()
                Log.d("RewardAd", "onAdClicked")
            }

            override fun onAdImpression() {
                super.onAdImpression()
                Log.d("RewardAd", "onAdImpression")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Executed when the ad failed to show the full screen content.
                rewardedAd = null
                listener(AD_DISPLAY_STATE.FAILED_TO_SHOW)
                Log.d("RewardAd", "onAdFailedToShowFullScreenContent")
            }

            override fun onAdShowedFullScreenContent() {
                // Executed when the ad successfully shows in the full screen content.
                Log.d("RewardAd", "onAdShowedFullScreenContent")
            }
        }

        // The listener gets one outcome per show: REWARD_EARNED from the earn callback, DISMISSED
        // from a close without a reward, or FAILED_TO_SHOW.
        if (rewardedAd != null) {

            rewardedAd?.let { ad ->
                ad.show(activity, OnUserEarnedRewardListener {
                    // The public flag stays true after this ad and is readable from outside this
                    // object; the private one is cleared when the ad is dismissed.
                    isRewardUnlocked = true
                    isRewardAccessUnLocked = true
                    listener(AD_DISPLAY_STATE.REWARD_EARNED)
                })
            }
        } else {
            Log.d("RewardAd", "rewardedAd Show request failed - null Add")
            listener(AD_DISPLAY_STATE.FAILED_TO_SHOW)
        }
    }

    /**
     * Returns silently before initialize completes. Each loaded ad gets its own lifecycle
     * observer, which binds the ad to the template view on start or resume events. A lifecycle
     * that is already started replays those events to a newly added observer, so the ad appears
     * right away.
     */
    fun loadNativeAd(context: Context, adView: TemplateView, lifecycle: Lifecycle, adUnitId: String) {
        if (!isAdmobInitialised) {
            return
        }

        val adLoader = AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad: NativeAd ->
                // Create LifecycleEventObserver for this ad
                val lifecycleEventObserver = LifecycleEventObserver { _, event: Lifecycle.Event ->
                    if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_RESUME) {
                        // Posted to the view's queue, with the state checked again, because the
                        // lifecycle may have stopped before the runnable ran.
                        adView.post {
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                Log.i(TAG, "Native Ad in started State")
                                val styles = NativeTemplateStyle.Builder()
                                    .withMainBackgroundColor(
                                        ColorDrawable(Color.parseColor("#9CF4F4"))
                                    )
                                    .build()
                                // Visibility is set here, so the view can stay hidden until a
                                // loaded ad is bound.
                                adView.visibility = View.VISIBLE
                                adView.setStyles(styles)
                                adView.setNativeAd(ad)
                            } else {
                                Log.i(TAG, "Native Ad not in started State")
                            }
                        }
                    }
                }
                // Add the observer
                lifecycle.addObserver(lifecycleEventObserver)
                // Remove the observer when the view is detached
                adView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(p0: View) {}
                    override fun onViewDetachedFromWindow(p0: View) {
                        // Unregisters the observer so a detached view is no longer bound on later
                        // start or resume events, and releases the ad.
                        lifecycle.removeObserver(lifecycleEventObserver)
                        ad.destroy()
                    }
                })
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                }
            })
            .build()
        // The request goes out at once; the forNativeAd block runs only when an ad arrives, so
        // nothing is bound if loading fails.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Clears the earned flag along with the ad, so the next rewarded ad starts unearned; the
     * public isRewardAccessUnLocked is left as it is.
     */
    private fun resetRewardAdData() {
        isRewardUnlocked = false
        rewardedAd = null
    }
}
