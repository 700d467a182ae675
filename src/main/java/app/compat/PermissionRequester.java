package app.compat;

import android.app.Activity;
import android.os.Build;

/**
 * Asks the system for permissions; the answer arrives in the activity's
 * onRequestPermissionsResult under the request code.
 */
public final class PermissionRequester {

    private PermissionRequester() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    /**
     * As {@link PermissionCompat#requestPermissionsFiltered}.
     */
    public static void requestPermissionsFiltered(Activity activity, String[] permissions, int requestCode) {
        PermissionCompat.requestPermissionsFiltered(activity, permissions, requestCode);
    }
}
