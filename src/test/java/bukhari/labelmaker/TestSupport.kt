package bukhari.labelmaker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import bukhari.labelmaker.adslib.bukhari.AJAdsHelper
import com.google.android.gms.ads.networkDown
import com.google.android.gms.ads.rewarded.RewardedAd
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

val app: Context get() = RuntimeEnvironment.getApplication()

/** Robolectric's clock starts near 0; a device's wall clock reads a date. */
fun setClockToADate() = SystemClock.setCurrentTimeMillis(1_797_500_000_000)

fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Saves a solid [color] PNG as a label, as the editor would, modified at [modified]. */
fun saveLabel(name: String, color: Int, modified: Long): File {
    val dir = File(app.filesDir, "saved_labels").apply { mkdirs() }
    val file = File(dir, name)
    val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    file.setLastModified(modified)
    return file
}

/** The colour an ImageView shows (its image is one solid colour). */
val ImageView.shownColor: Int get() = (drawable as BitmapDrawable).bitmap.getPixel(0, 0)

/** Touches [view] down at the centre of its child [index] and lifts [dy] pixels lower. */
fun touchChild(view: ViewGroup, index: Int, dy: Float = 0f) {
    val child = view.getChildAt(index)
    val x = child.left + child.width / 2f
    val y = child.top + child.height / 2f
    val now = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
    if (dy != 0f) view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y + dy, 0))
}

/** Starts the activity that [intent] names, as the system would. */
@Suppress("UNCHECKED_CAST")
fun start(intent: Intent): ActivityController<Activity> =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()

fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

private fun adsHelperField(name: String) =
    AJAdsHelper::class.java.getDeclaredField(name).apply { isAccessible = true }

/** Reads a private field of the ads helper, which keeps its state between tests. */
fun adsField(name: String): Any? = adsHelperField(name).get(AJAdsHelper)

/** Puts the ads helper back to its state at start, online, with a user who watches ads to the end. */
fun resetAds() {
    val defaults = mapOf(
        "interstitialAd" to null, "rewardedAd" to null, "appOpenAd" to null, "isLoadingOpenAd" to false,
        "isRewardUnlocked" to false, "isRewardAccessUnLocked" to false, "isShowingOpenAppAd" to false,
        "lastInterstitialDisplayTime" to 0L, "adLoadAttempt" to 0,
    )
    defaults.forEach { (name, value) -> adsHelperField(name).set(AJAdsHelper, value) }
    networkDown = false
    RewardedAd.watchedToEnd = true
}
