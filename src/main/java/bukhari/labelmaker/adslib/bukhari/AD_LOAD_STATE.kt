/*
 * Load progress of a rewarded ad, as tracked by RewardAdDialog.
 */
package bukhari.labelmaker.adslib.bukhari

enum class AD_LOAD_STATE {
    LOADED,
    FAILED,
    LOADING
}
