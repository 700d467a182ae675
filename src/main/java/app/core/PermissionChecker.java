package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Permission checks on top of ContextCompat; checkSelfPermission and getColor come from it.
 */
public abstract class PermissionChecker extends ContextCompat {

    /**
     * Same result as checkSelfPermission: PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public static int checkPermission(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    /**
     * True only when every permission is granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
