package bukhari.labelmaker.adslib.bukhari

/**
 * Result handed to the show callback; the dialog unlocks on either value.
 */
enum class AD_DISPLAY_STATE {
    FAILED_TO_SHOW,
    REWARD_EARNED
}
