/*
 * Shows a centered dialog that asks the user to watch a rewarded ad to unlock premium labels, then
 * switches to an unlocked screen. onCreateView starts the ad load at once and stores its outcome
 * in rewardAdStatus, while the unlock button sets userGivenConsent. Both paths call
 * showAdIfLoaded, which acts only once consent is given and the load has settled, so whichever of
 * the two happens last shows the ad. An earned reward, an ad that fails to show, or a failed load
 * all reach unlockRewardNow, which makes the next tap close the dialog. Create instances through
 * newInstance so the opened-from argument is set.
 */
package bukhari.labelmaker.adslib.rewarddialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import bukhari.labelmaker.R
import bukhari.labelmaker.adslib.bukhari.AD_DISPLAY_STATE
import bukhari.labelmaker.adslib.bukhari.AD_LOAD_STATE
import bukhari.labelmaker.adslib.bukhari.AJAdsHelper
import bukhari.labelmaker.databinding.DialogRewardAdBinding

class RewardAdDialog : DialogFragment() {

    private lateinit var binding: DialogRewardAdBinding
    /**
     * Starts as LOADING, so a tap that comes before the load callback only shows the spinner and
     * waits.
     */
    private var rewardAdStatus: AD_LOAD_STATE = AD_LOAD_STATE.LOADING
    private var userGivenConsent = false
    /**
     * Once true, the button's next click dismisses the dialog instead of asking for the ad again.
     */
    private var btnRewardUnlocked = false

    override fun onStart() {
        super.onStart()

        dialog?.window?.let { window ->
            val width: Int
            val height = WindowManager.LayoutParams.WRAP_CONTENT // Height is wrap_content

            // Handle screen size dynamically
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val windowMetrics = windowManager.currentWindowMetrics
                val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                val dialogWidth = windowMetrics.bounds.width() - insets.left - insets.right
                // Uses 89% of the width left after the system bar insets. For example, a 1080 px
                // window with no side insets gives 961.
                width = (dialogWidth * 0.89).toInt()
            } else {
                val displayMetrics = DisplayMetrics()
                val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                @Suppress("DEPRECATION")
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                // Older APIs use 80% of the full display width and do not subtract insets, so 1080
                // px gives 864.
                width = (displayMetrics.widthPixels * 0.8).toInt()
            }

            // Set width and height; height is wrap_content
            window.setLayout(width, height)
            window.setGravity(Gravity.CENTER) // Center the dialog within the screen
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRewardAdBinding.inflate(inflater, container, false)

        // Get where the dialog was opened from
        val openedFrom = arguments?.getString(ARG_OPENED_FROM, type_gift_box)
        if (openedFrom == type_premium_item) {
            binding.tvHeader.text = "You Selected a Premium Label"
            binding.tvMessage.text = "Just between us, you can unlock these premium labels with a quick Ad watch \n\nYour SUPPORT directly fuels our creativity❤️"
            binding.tvSubtitle.visibility = View.VISIBLE

            binding.lottieAnimationView.setAnimation(R.raw.anim_cat_hearts)
            binding.lottieAnimationView.playAnimation()

        } else binding.tvSubtitle.visibility = View.GONE

        context?.applicationContext?.let {
            // Here it is the Boolean load result, not the context. The result is only recorded
            // here. The ad shows from this callback only if the user has already tapped.
            AJAdsHelper.loadRewardedAd(REWARDED_AD_UNIT_ID, it) {
                rewardAdStatus = if (it) AD_LOAD_STATE.LOADED else AD_LOAD_STATE.FAILED
                showAdIfLoaded()
            }
        }

        binding.btnUnlock.setOnClickListener {
            if (context != null) {

                if (btnRewardUnlocked) {
                    dismiss()
                } else {
                    // Consent must be set before showAdIfLoaded runs. If the load is still
                    // pending, its later callback shows the ad.
                    userGivenConsent = true
                    showAdIfLoaded()
                    binding.progressBar.visibility = View.VISIBLE
                    binding.btnUnlock.text = ""
                }

            }
        }

        return binding.root
    }

    private fun showAdIfLoaded() {
        // Without consent, a finished load only leaves its status in rewardAdStatus.
        if (userGivenConsent) {
            when (rewardAdStatus) {
                AD_LOAD_STATE.LOADED -> {
                    activity?.let {
                        AJAdsHelper.showRewardVideoAdIfLoaded(it) { adState ->
                            if (adState == AD_DISPLAY_STATE.REWARD_EARNED) {
                                unlockRewardNow()
                            } else if (adState == AD_DISPLAY_STATE.FAILED_TO_SHOW) {
                                unlockRewardNow()
                            } else if (adState == AD_DISPLAY_STATE.DISMISSED) {
                                // Closed before the reward: back to before the tap, with a new ad.
                                userGivenConsent = false
                                // With consent cleared and status back to LOADING, the new load's
                                // callback only records its result. The ad waits for another tap.
                                rewardAdStatus = AD_LOAD_STATE.LOADING
                                binding.progressBar.visibility = View.GONE
                                binding.btnUnlock.text = getString(R.string.unlock)
                                AJAdsHelper.loadRewardedAd(REWARDED_AD_UNIT_ID, it.applicationContext) { loaded ->
                                    rewardAdStatus = if (loaded) AD_LOAD_STATE.LOADED else AD_LOAD_STATE.FAILED
                                    showAdIfLoaded()
                                }
                            }
                        }
                    }
                }
                // A failed load unlocks anyway, so having no ad does not block the user.
                AD_LOAD_STATE.FAILED -> {
                    unlockRewardNow()
                }
                // Nothing to do now, because the pending load callback calls this method again.
                AD_LOAD_STATE.LOADING -> {}
            }
        }
    }


    /**
     * Sets btnRewardUnlocked so the next tap on the button dismisses the dialog. A result that
     * arrives after the dialog is closed has no view to update.
     */
    private fun unlockRewardNow() {
        // Stops when the fragment is detached, so a late ad result does not touch views or
        // resources.
        if (context == null) return
        btnRewardUnlocked = true
        binding.tvSubtitle.visibility = View.GONE
        binding.lottieAnimationView.setAnimation(R.raw.anim_gift_unlocked)
        binding.lottieAnimationView.playAnimation()
        binding.progressBar.visibility = View.GONE
        binding.btnUnlock.text = getString(R.string.continue_using_app)
        binding.tvMessage.text = getString(R.string.all_premium_covers_unlocked)
        binding.tvHeader.text = getString(R.string.unlocked_title)
    }


    companion object {
        private const val ARG_OPENED_FROM = "opened_from"
        private const val REWARDED_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        /**
         * The values callers pass to newInstance. Only type_premium_item changes the header,
         * message and animation.
         */
        const val type_gift_box = "gift_box"
        const val type_premium_item = "premium_item"

        // Factory method to create an instance with arguments
        fun newInstance(openedFrom: String): RewardAdDialog {
            // The value is stored in the fragment arguments bundle, so it is still there when the
            // fragment is recreated.
            val args = Bundle().apply {
                putString(ARG_OPENED_FROM, openedFrom)
            }
            return RewardAdDialog().apply {
                arguments = args
            }
        }
    }


}
