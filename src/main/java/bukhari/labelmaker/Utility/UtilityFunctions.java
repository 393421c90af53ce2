package bukhari.labelmaker.Utility;

import android.app.Activity;
import android.view.WindowManager;

public class UtilityFunctions {

    /**
     * Hides the status bar for as long as the activity's window is shown.
     */
    public void fullScreenActivity(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
