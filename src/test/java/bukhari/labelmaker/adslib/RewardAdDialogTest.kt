/*
 * Tests the dialog that offers a rewarded ad, shown over the launcher activity with the ads helper
 * reset. The premium-item type shows a subtitle, and after an ad is watched it switches to
 * unlocked texts whose button closes the dialog. The gift-box type hides the subtitle. An ad
 * closed early unlocks nothing, and a load that fails after the dismissal must leave the closed
 * dialog alone.
 */
package bukhari.labelmaker.adslib

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import bukhari.labelmaker.R
import bukhari.labelmaker.adslib.bukhari.AJAdsHelper
import bukhari.labelmaker.adslib.rewarddialog.RewardAdDialog
import bukhari.labelmaker.idle
import bukhari.labelmaker.launcherIntent
import bukhari.labelmaker.resetAds
import bukhari.labelmaker.start
import com.google.android.gms.ads.networkDown
import com.google.android.gms.ads.rewarded.RewardedAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RewardAdDialogTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        activity = start(launcherIntent()).get() as AppCompatActivity
        resetAds()
    }

    private fun show(type: String): RewardAdDialog {
        val dialog = RewardAdDialog.newInstance(type)
        dialog.show(activity.supportFragmentManager, "reward")
        // Idles so the fragment transaction commits and requireView has a view.
        idle()
        return dialog
    }

    private fun RewardAdDialog.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun premiumItemUnlocksAfterTheRewardedAdAndTheNextTapCloses() {
        val dialog = show(RewardAdDialog.type_premium_item)
        val view = dialog.requireView()
        assertEquals("You Selected a Premium Label", dialog.text(R.id.tv_header))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tv_subtitle).visibility)

        // The tap runs the rewarded ad; once idle, the ad has played to the end, so the helper's
        // flag is set and the dialog shows its unlocked texts.
        view.findViewById<Button>(R.id.btnUnlock).performClick()
        idle()
        assertTrue("the rewarded ad was watched", AJAdsHelper.isRewardAccessUnLocked)
        assertEquals(activity.getString(R.string.unlocked_title), dialog.text(R.id.tv_header))
        assertEquals(activity.getString(R.string.all_premium_covers_unlocked), dialog.text(R.id.tvMessage))
        assertEquals(activity.getString(R.string.continue_using_app), dialog.text(R.id.btnUnlock))
        assertEquals(View.GONE, view.findViewById<View>(R.id.progressBar).visibility)
        assertTrue(dialog.isAdded)

        // In the unlocked state the same button dismisses the dialog.
        view.findViewById<Button>(R.id.btnUnlock)!!.performClick()
        idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun closingTheAdEarlyUnlocksNothingAndTheNextTapShowsANewAd() {
        RewardedAd.watchedToEnd = false
        val dialog = show(RewardAdDialog.type_premium_item)
        val unlock = dialog.requireView().findViewById<Button>(R.id.btnUnlock)
        // With watchedToEnd false the ad closes early: nothing unlocks, the premium texts and the
        // Unlock label come back, and the spinner is hidden.
        unlock.performClick()
        idle()
        assertFalse(AJAdsHelper.isRewardAccessUnLocked)
        assertEquals("You Selected a Premium Label", dialog.text(R.id.tv_header))
        assertEquals(activity.getString(R.string.unlock), unlock.text.toString())
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.progressBar).visibility)

        RewardedAd.watchedToEnd = true
        // A second tap runs a new ad, which this time plays to the end.
        unlock.performClick()
        idle()
        assertTrue("the new ad was watched", AJAdsHelper.isRewardAccessUnLocked)
        assertEquals(activity.getString(R.string.unlocked_title), dialog.text(R.id.tv_header))
    }

    @Test
    fun aLoadThatFailsAfterTheDialogIsClosedChangesNothing() {
        networkDown = true
        val dialog = RewardAdDialog.newInstance(RewardAdDialog.type_gift_box)
        // showNow commits at once, so the tap needs no idle, and the failing load is still pending
        // when dismiss runs.
        dialog.showNow(activity.supportFragmentManager, "reward")
        dialog.requireView().findViewById<Button>(R.id.btnUnlock).performClick()
        dialog.dismiss()
        activity.supportFragmentManager.executePendingTransactions()
        // Only now does the failed load report back, after the dialog is gone; the test passes if
        // nothing throws and the dialog stays removed.
        idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun giftBoxHidesTheSubtitleAndWaitsForTheTap() {
        val dialog = show(RewardAdDialog.type_gift_box)
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.tv_subtitle)!!.visibility)
        assertEquals(activity.getString(R.string.gift_box_title), dialog.text(R.id.tv_header))
        // A second passes with no tap, and the header does not change.
        idle(1_000)
        assertEquals("the loaded ad waits for the tap", activity.getString(R.string.gift_box_title), dialog.text(R.id.tv_header))
    }
}
