/*
 * Turns an alarm broadcast into a high-priority status-bar notification for the camera that raised
 * it. MainActivity owns the receiver and supplies the context, the resources and the running
 * notifyId counter. onReceive reads the source id from the srcId extra and, on Android 8 and
 * later, makes sure a channel keyed by that id exists. It then builds the notification and posts
 * it, and tapping it opens CameraGwDetailOneActivity with the source id as callId. Broadcasts with
 * another action, or without a srcId extra, post nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraGwDetailOneActivity;

import util.DateUtils;
import util.PrefsUtils;

public final class AlarmBroadcastReceiver extends BroadcastReceiver {
    public AlarmBroadcastReceiver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
    /**
     * Outer activity whose notifyId counter is read and advanced for each posted alarm, so the
     * receiver shares that state with it.
     */
    final MainActivity mainActivity;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(
                MainActivity.ALARMREBACK)) {
            String srcId = intent.getStringExtra("srcId");

            MainActivity mainActivity = this.mainActivity;

            if (srcId != null) {
                NotificationManager manager = (NotificationManager) mainActivity.getSystemService(
                        Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String channelName = mainActivity.getString(R.string.camera_alarm_notifys);
                    // The channel id is the source id itself, so each camera gets its own channel,
                    // and the builder below must pass the same id to post into it.
                    NotificationChannel channel = new NotificationChannel(srcId,
                            channelName, NotificationManager.IMPORTANCE_HIGH);
                    channel.setDescription(mainActivity.getString(R.string.device_control_txt_alarm));
                    channel.enableLights(true);
                    channel.setLightColor(androidx.core.content.ContextCompat.getColor(mainActivity, R.color.orange));
                    channel.setShowBadge(true);
                    manager.createNotificationChannel(channel);
                }

                Intent intents = new Intent(this.mainActivity,
                        CameraGwDetailOneActivity.class);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(
                        this.mainActivity, srcId);
                String deviceNameKey = srcId + "_name";
                // The srcId_name preference key is read twice; the first read passes the camera
                // device label, and its result is passed as the second argument of the second
                // read, whose result becomes the display name.
                Object deviceDefaultName = PrefsUtils.getPreference(mainActivity,
                        mainActivity.getString(R.string.add_device_txt_camera_device), srcId + "_name");
                String deviceName = (String) PrefsUtils.getPreference(mainActivity, deviceDefaultName, deviceNameKey);
                // Title example: name Camera and source A1 give Camera(A1), then a run of spaces
                // and the current time in yyyy-MM-dd HH:mm form.
                builder.setContentTitle(new StringBuilder().append(deviceName).append("(").append(srcId).append(")").toString()+("       " + DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")));
                CharSequence charSequence2 = mainActivity.getResources().
                        getString(R.string.camera_notice_content);
                builder.setContentText(charSequence2);
                Bitmap largeIcon = BitmapFactory.decodeResource(mainActivity.getResources(),
                        R.mipmap.icon);
                builder.setLargeIcon(largeIcon);
                // Only the first post under a given notification id plays sound or vibrates; later
                // updates to that same id stay quiet.
                builder.setOnlyAlertOnce(true);
                // -1 is Notification.DEFAULT_ALL, which turns on the default sound, vibration and
                // lights together.
                builder.setDefaults(-1);
                builder.setWhen(System.currentTimeMillis());
                builder.setSmallIcon(R.mipmap.icon);
                builder.setColor(androidx.core.content.ContextCompat.getColor(
                        mainActivity, R.color.orange));
                // The activity is started from a notification, outside any existing activity
                // stack, which is why it needs a new task.
                intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intents.putExtra("callId", srcId);
                intents.putExtra("brand", "JW");
                // Each alarm uses its notification id as the request code, so its PendingIntent
                // stays distinct and the extras carry its own srcId. FLAG_IMMUTABLE is required
                // when targeting Android 12 and later.
                builder.setContentIntent(PendingIntent.getActivity(mainActivity,
                        mainActivity.notifyId, intents,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                builder.setAutoCancel(true);
                // Post-increment: this alarm uses the same value that served as the request code
                // above, and the next alarm gets the next id, so earlier alarms are not replaced.
                manager.notify(mainActivity.notifyId++,
                        builder.build());
            }
        }
    }
}
