package cn.jpush.android.x;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channel of the Bluetooth service (BLEService), from Android 8 on.
 */
public final class NotificationChannelHelper {

    /**
     * The service channel, id and label "BLEServiceChannel", at default importance.
     */
    public static NotificationChannel createChannel() {
        return new NotificationChannel("BLEServiceChannel", "BLEServiceChannel", NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * The service's channel shows no badge on the launcher icon. It must be set before the channel
     * is passed to NotificationManager.
     */
    public static void configureChannel(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
