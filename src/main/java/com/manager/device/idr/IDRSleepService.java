/*
 * Runs a foreground service that carries out sleep operations for IDR devices by serial number.
 * Callers use start(), which checks the serial number and operation code and sends an Intent.
 * onStartCommand first cancels any pending delayed task, then adds the device to IDRSleepModel,
 * removes it, or sleeps it at once. A SLEEP_QUEUE_EMPTY string event on the EventBus schedules
 * sleepCheckTask 30 seconds later on the shared handler, and any new command cancels that wait.
 * InnerService enters the foreground under the same notification ID and posts a
 * StopServiceRunnable after 200 ms.
 */
package com.manager.device.idr;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.task.DispatchRunnable;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;


import com.lib.FunSDK;

import java.util.UUID;

/**
 * idr休眠服务
 */
public final class IDRSleepService extends Service {

    /**
     * This ID is shared by this service and InnerService, so both foreground notifications occupy
     * one slot; onDestroy cancels it.
     */
    public final static int KEEP_NOTIFICATION_ID = 0x7ffffffe;

    /**
     * Operation codes carried in the "operation" extra; start() rejects any other value, and
     * onStartCommand ignores unknown ones.
     */
    public final static int ADD_SLEEP = 500;
    public final static int CANCEL_SLEEP = 501;
    public final static int SLEEP_NOW = 502;

    /**
     * onStartCommand ignores any other string arriving on the EventBus.
     */
    public final static String SLEEP_QUEUE_EMPTY = "IDRSleepService_QUEUE_EMPTY";

    /**
     * Holds the delayed sleepCheckTask; every command and every queue-empty event removes all its
     * callbacks before doing anything else.
     */
    public final Handler handler = new Handler();

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding is not offered, so null is returned.
        return null;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onCreate() {
        super.onCreate();
        this.sleepModel = new IDRSleepModel();
        // From API 26 a notification channel must exist before startForeground can show the
        // notification, so the channel is created first from a translated title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationChannel notificationChannel = ForegroundCompat.createChannel(FunSDK.TS("TR_Background_Sleep_Service"));
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // If no notification manager is returned, the service never enters the foreground.
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                    Notification.Builder builder = new Notification.Builder(getApplication());
                    ForegroundCompat.applyChannel(builder);
                    builder.setContentText(FunSDK.TS("TR_Keep_Push_Service_Background_Tips"));
                    Intent nfIntent = new Intent();
                    // A random request code keeps this PendingIntent distinct from other
                    // PendingIntents of the app; newer Android versions require a mutability flag
                    // such as FLAG_IMMUTABLE.
                    PendingIntent pendingIntent = PendingIntent.getActivity(this, UUID.randomUUID().hashCode(), nfIntent, PendingIntent
                            .FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    builder.setContentIntent(pendingIntent);
                    Notification notification = builder.getNotification();
                    startForeground(KEEP_NOTIFICATION_ID, notification);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Before API 26 an empty notification without a channel is enough for startForeground.
            try {
                Notification.Builder builder = new Notification.Builder(getApplication());
                Notification notification = builder.build();
                startForeground(KEEP_NOTIFICATION_ID, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Registration comes after the model and notification are set up, so sleepEmpty never runs
        // on a half-built service; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(KEEP_NOTIFICATION_ID);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system redelivers a null Intent when it restarts a sticky service; that case does
        // nothing and keeps the sticky mode.
        if (intent == null) return START_STICKY;
        String SN = intent.getStringExtra("sn");
        // If the extra is absent, operation is 0, which reaches the default branch and changes
        // nothing except the cleared handler.
        int operation = intent.getIntExtra("operation", 0);
        // 收到新操作时先取消待执行的休眠检测任务
        handler.removeCallbacksAndMessages(null);
        switch (operation) {
            case ADD_SLEEP:
                sleepModel.addSleepIDR(SN);
                break;
            case CANCEL_SLEEP:
                sleepModel.removeSleepIDR(SN);
                break;
            case SLEEP_NOW:
                // SLEEP_NOW bypasses the model's queue and calls the static sleep directly.
                IDRSleepModel.sleep(SN);
                break;
            default:
                break;
        }
        // START_STICKY asks the system to recreate the service after it is killed, which leads to
        // the null-Intent path above.
        return START_STICKY;
    }

    /**
     * The task posted by sleepEmpty; it is built with this service instance.
     */
    public final DispatchRunnable sleepCheckTask = new DispatchRunnable(18, this);

    @Subscribe
    public void sleepEmpty(String action) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // Only the exact SLEEP_QUEUE_EMPTY string schedules the check; blank or other strings
        // return early.
        if (!SLEEP_QUEUE_EMPTY.equals(action)) {
            return;
        }
        // 休眠队列为空时，30秒后执行检测任务
        this.handler.removeCallbacksAndMessages(null);
        // 30 * 1000l is 30000 ms. Each new empty-queue event restarts the full wait, because
        // earlier callbacks were just removed.
        this.handler.postDelayed(sleepCheckTask, 30 * 1000l);
    }

    /**
     * Created in onCreate, which Android always runs before onStartCommand, so the model exists
     * before any operation is handled.
     */
    public IDRSleepModel sleepModel;

    /**
     * Blank serial numbers and operation codes other than the three constants are dropped without
     * starting anything.
     */
    public static final void start(Context context, String sn, int operation) {
        if (TextUtils.isEmpty(sn)) {
            return;
        }
        if (operation != ADD_SLEEP && operation != CANCEL_SLEEP && operation != SLEEP_NOW) {
            return;
        }
        Intent intent = new Intent(context, IDRSleepService.class);
        intent.putExtra("sn", sn);
        intent.putExtra("operation", operation);
        // On API 26 and later, startService throws while the app is in the background, so the
        // foreground-service start is the fallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                context.startService(intent);
            } catch (Exception e) {
                ForegroundCompat.startForegroundService(context, intent);
            }
        } else {
            context.startService(intent);
        }
    }

    /**
     * 与IDRSleepService使用同一通知ID进入前台，200ms后执行StopServiceRunnable。
     */
    public static class InnerService extends Service {

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onCreate() {
            super.onCreate();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    NotificationChannel notificationChannel = ForegroundCompat.createChannel(FunSDK.TS("TR_Background_Sleep_Service"));
                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                        Notification.Builder builder = new Notification.Builder(getApplication());
                        ForegroundCompat.applyChannel(builder);
                        // Unlike the outer service, this notification also sets a title.
                        builder.setContentTitle(FunSDK.TS("TR_Push_Service_Background"));
                        builder.setContentText(FunSDK.TS("TR_Keep_Push_Service_Background_Tips"));
                        Intent nfIntent = new Intent();
                        PendingIntent pendingIntent = PendingIntent
                                .getActivity(this, UUID.randomUUID().hashCode(), nfIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        builder.setContentIntent(pendingIntent);
                        Notification notification = builder.getNotification();
                        // Uses the same KEEP_NOTIFICATION_ID as the outer service, so both appear
                        // as a single notification.
                        startIdrSleepAliveService(notification);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Notification.Builder builder = new Notification.Builder(getApplication());
                    Notification notification = builder.build();
                    startIdrSleepAliveService(notification);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The stop runnable is posted even when entering the foreground failed, so this
            // service is always handed to StopServiceRunnable 200 ms after creation.
            new Handler().postDelayed(new StopServiceRunnable(this), 200l);
        }

        private void startIdrSleepAliveService(Notification notification) {
            startForeground(KEEP_NOTIFICATION_ID, notification);
        }
    }
}
