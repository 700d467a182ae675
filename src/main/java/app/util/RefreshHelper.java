package app.util;

import android.os.Build;

public final class RefreshHelper {

    private RefreshHelper() {
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission from Android 13 (API 33) on.
     */
    public static boolean supportsNotificationPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
