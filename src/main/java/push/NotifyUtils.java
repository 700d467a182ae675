/*
 * Tells callers, through NotificationManagerCompat, whether this app may post notifications; the
 * class is static only.
 */
package push;

import android.content.Context;
import androidx.core.app.NotificationManagerCompat;

public final class NotifyUtils {

    private NotifyUtils() {
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
