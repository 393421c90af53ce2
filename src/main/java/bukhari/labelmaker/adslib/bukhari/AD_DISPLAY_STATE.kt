package bukhari.labelmaker.adslib.bukhari

/**
 * Result handed to the show callback. The dialog unlocks on FAILED_TO_SHOW or REWARD_EARNED;
 * DISMISSED is an ad closed before its reward.
 */
enum class AD_DISPLAY_STATE {
    FAILED_TO_SHOW,
    REWARD_EARNED,
    DISMISSED
}
