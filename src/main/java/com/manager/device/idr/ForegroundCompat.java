package com.manager.device.idr;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Android O steps of the sleep services: their notification channel, the channel of a
 * notification builder, and starting a service in the foreground.
 */
@TargetApi(Build.VERSION_CODES.O)
final class ForegroundCompat {
    static final String CHANNEL_ID = "idr_sleep_service";

    static NotificationChannel createChannel(String name) {
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
    }

    static void applyChannel(Notification.Builder builder) {
        builder.setChannelId(CHANNEL_ID);
    }

    static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
