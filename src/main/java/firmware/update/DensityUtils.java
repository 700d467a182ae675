package firmware.update;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

/**
 * Screen sizes, window checks and the phone description sent with the account requests.
 */
public abstract class DensityUtils {

    /**
     * dp to whole pixels, rounded: 20 dp at density 2.0 gives 40.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dp to pixels as a float size, e.g. a default text size.
     */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * False for a finishing or destroyed activity, so no dialog is shown on it.
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * False for null and for an activity that is finishing or destroyed; any other context is
     * usable.
     */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            return isActivityAlive((Activity) context);
        }
        return true;
    }

    /**
     * The phone's system version and model, e.g. "Android 14; Google Pixel 8".
     */
    public static String getUserAgent() {
        return "Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL;
    }
}
