/*
 * A single no-argument callback that reports an ad show has finished.
 */
package bukhari.labelmaker.adslib.bukhari

interface OnShowAdCompleteListener {
    fun onShowAdComplete()
}
