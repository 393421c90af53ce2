/*
 * Tests the app-open ad helper on its own. A new helper is built for each test and loads an ad as
 * it is built. showAfter moves the clock, asks for a show and returns the helper's count of shows,
 * so each assertion reads as time elapsed against shows so far.
 */
package bukhari.labelmaker.adslib

import android.app.Activity
import bukhari.labelmaker.adslib.bukhari.OpenAppAdsHelper
import bukhari.labelmaker.app
import bukhari.labelmaker.idle
import bukhari.labelmaker.launcherIntent
import bukhari.labelmaker.setClockToADate
import bukhari.labelmaker.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// Instrumented, so that the helpers read the clock that the tests move.
@Config(instrumentedPackages = ["bukhari.labelmaker.adslib.bukhari"])
class OpenAppAdsHelperTest {

    private lateinit var activity: Activity
    private lateinit var helper: OpenAppAdsHelper
    private var completed = 0
    private val listener = object : OpenAppAdsHelper.OnShowAdCompleteListener {
        override fun onShowAdComplete() {
            completed++
        }
    }

    @Before
    fun setUp() {
        setClockToADate()
        activity = start(launcherIntent()).get()
        helper = OpenAppAdsHelper(app, "app-open-unit")
        idle()
    }

    private fun field(name: String): Any? =
        OpenAppAdsHelper::class.java.getDeclaredField(name).apply { isAccessible = true }.get(helper)

    private fun showAfter(millis: Long): Int {
        idle(millis)
        helper.showAdIfAvailable(activity, listener)
        idle()
        return field("adShownCount") as Int
    }

    @Test
    fun showsAtMostTwoAdsThreeMinutesApart() {
        assertEquals(1, showAfter(0))
        assertEquals(1, completed)
        // 179 s after the first show is under the three-minute gap, so nothing is shown, but the
        // listener still completes.
        assertEquals("under three minutes after the last", 1, showAfter(179_000))
        assertEquals(2, completed)
        // One more second makes 180 s, so the second show goes through.
        assertEquals(2, showAfter(1_000))
        // The limit is two shows however long the wait, and every call still completes.
        assertEquals("never a third", 2, showAfter(180_000))
        assertEquals(4, completed)
    }

    @Test
    fun anAdOlderThanFourHoursIsLoadedAgainInsteadOfShown() {
        val stale = field("appOpenAd")
        assertNotNull(stale)
        // Four hours after it was loaded, the ad is loaded again instead of shown; the listener
        // still completes.
        assertEquals(0, showAfter(4 * 3_600_000L))
        assertEquals(1, completed)
        assertNotSame(stale, field("appOpenAd"))
        assertEquals(1, showAfter(0))
    }
}
