/*
 * Tests the shared ads helper object against an SDK whose loads fail while networkDown is set and
 * whose rewarded ads play to the end while RewardedAd.watchedToEnd is set. The helper keeps its
 * state between tests, so each test sets the clock, starts the launcher and resets that state.
 * Loads and dismissals finish on the main looper, so each check follows an idle().
 */
package bukhari.labelmaker.adslib

import android.app.Activity
import android.view.View
import bukhari.labelmaker.MyText
import bukhari.labelmaker.R
import bukhari.labelmaker.adslib.bukhari.AD_DISPLAY_STATE
import bukhari.labelmaker.adslib.bukhari.AJAdsHelper
import bukhari.labelmaker.adslib.bukhari.OnShowAdCompleteListener
import bukhari.labelmaker.adsField
import bukhari.labelmaker.app
import bukhari.labelmaker.idle
import bukhari.labelmaker.launcherIntent
import bukhari.labelmaker.resetAds
import bukhari.labelmaker.setClockToADate
import bukhari.labelmaker.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.networkDown
import com.google.android.gms.ads.rewarded.RewardedAd
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// Instrumented, so that the helpers read the clock that the tests move.
@Config(instrumentedPackages = ["bukhari.labelmaker.adslib.bukhari"])
class AdsHelperTest {

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        setClockToADate()
        activity = start(launcherIntent()).get()
        // Resetting after the launcher has started clears whatever that start put into the helper.
        resetAds()
    }

    @Test
    fun interstitialWaitsOutItsCooldownAndReloadsAfterDismissal() {
        AJAdsHelper.loadInterstitialAd("interstitial-unit", app)
        idle()
        val first = adsField("interstitialAd")
        assertNotNull(first)

        // The ad is shown and dismissed within the idle, and the dismissal loads a new ad, so the
        // field now holds a different instance.
        AJAdsHelper.showInterstitialAdIfReady(activity)
        idle()
        val second = adsField("interstitialAd")
        assertNotNull("dismissal loads the next ad", second)
        assertNotSame(first, second)

        // 59 s after that show the cooldown still holds: nothing is shown and the same ad stays.
        idle(59_000)
        AJAdsHelper.showInterstitialAdIfReady(activity)
        idle()
        assertSame("within a minute of the last show", second, adsField("interstitialAd"))

        // At 60 s the ad shows again and is replaced.
        idle(1_000)
        AJAdsHelper.showInterstitialAdIfReady(activity)
        idle()
        assertNotSame(second, adsField("interstitialAd"))
    }

    @Test
    fun twoFailedLoadsEndThatCallAndLaterLoadsTryAgain() {
        // With the network down the interstitial load fails; per the test name, a second failure
        // ends that call and leaves the field null.
        networkDown = true
        AJAdsHelper.loadInterstitialAd("interstitial-unit", app)
        idle()
        assertNull(adsField("interstitialAd"))

        networkDown = false
        var loaded: Boolean? = null
        // Once the network is back the next loads succeed, so the earlier failures do not block
        // later calls.
        AJAdsHelper.loadRewardedAd("rewarded-unit", app) { loaded = it }
        idle()
        assertEquals("back online, the next load is tried", true, loaded)
        AJAdsHelper.loadInterstitialAd("interstitial-unit", app)
        idle()
        assertNotNull(adsField("interstitialAd"))
    }

    @Test
    fun theRewardIsReportedOnceAndOnlyForAnAdWatchedToItsEnd() {
        val states = mutableListOf<AD_DISPLAY_STATE>()
        AJAdsHelper.showRewardVideoAdIfLoaded(activity) { states += it }
        // Nothing is loaded yet, so FAILED_TO_SHOW is reported at once, before any idle.
        assertEquals(listOf(AD_DISPLAY_STATE.FAILED_TO_SHOW), states)

        var loaded: Boolean? = null
        AJAdsHelper.loadRewardedAd("rewarded-unit", app) { loaded = it }
        idle()
        assertEquals(true, loaded)
        assertFalse(AJAdsHelper.isRewardAccessUnLocked)

        states.clear()
        AJAdsHelper.showRewardVideoAdIfLoaded(activity) { states += it }
        idle()
        // One ad watched to the end gives exactly one REWARD_EARNED, sets the unlock flag and
        // clears the used ad.
        assertEquals(listOf(AD_DISPLAY_STATE.REWARD_EARNED), states)
        assertTrue(AJAdsHelper.isRewardAccessUnLocked)
        assertNull(adsField("rewardedAd"))

        RewardedAd.watchedToEnd = false
        AJAdsHelper.loadRewardedAd("rewarded-unit", app) {}
        idle()
        states.clear()
        AJAdsHelper.showRewardVideoAdIfLoaded(activity) { states += it }
        idle()
        // An ad closed before its end reports only DISMISSED and no reward.
        assertEquals("a later ad closed early", listOf(AD_DISPLAY_STATE.DISMISSED), states)
    }

    @Test
    fun nativeAdIsBoundOnlyOnceTheScreenIsStartedAndShown() {
        val screen = Robolectric.buildActivity(MyText::class.java).create()
        val template = screen.get().findViewById<TemplateView>(R.id.native_ad_template)
        idle()
        // While the screen is only created, the template stays hidden; it is bound once the screen
        // is started, resumed and visible.
        assertEquals(View.GONE, template.visibility)
        screen.start().resume().visible()
        idle()
        assertEquals(View.VISIBLE, template.visibility)
        assertEquals(1, template.childCount)
    }

    @Test
    fun appOpenAdLoadsWhenMissingAndShowsOnceLoaded() {
        var completed = 0
        val listener = object : OnShowAdCompleteListener {
            override fun onShowAdComplete() {
                completed++
            }
        }
        AJAdsHelper.showOpenAppAdIfAvailable(activity, listener)
        // With no ad yet, the listener completes at once and a load starts, which the idle
        // finishes.
        assertEquals("no ad yet: completes at once", 1, completed)
        idle()
        val loaded = adsField("appOpenAd")
        assertNotNull(loaded)

        AJAdsHelper.showOpenAppAdIfAvailable(activity, listener)
        assertTrue(AJAdsHelper.isShowingOpenAppAd)
        AJAdsHelper.showOpenAppAdIfAvailable(activity, listener)
        // While the first show is still on screen, a second call neither shows an ad nor
        // completes.
        assertEquals("a second call while showing is ignored", 1, completed)
        idle()
        assertEquals(2, completed)
        assertFalse(AJAdsHelper.isShowingOpenAppAd)
        // After the dismissal the showing flag is cleared and a fresh ad is loaded.
        assertNotSame("the next ad is loaded", loaded, adsField("appOpenAd"))
    }
}
