package bukhari.labelmaker

import android.app.Application
import bukhari.labelmaker.adslib.bukhari.AJAdsHelper

/**
 * The app's Application: starts the ads SDK, without which loadNativeAd loads nothing.
 */
class LabelMakerApp : Application() {
    override fun onCreate() {
        super.onCreate()
        AJAdsHelper.initialize(this)
    }
}
