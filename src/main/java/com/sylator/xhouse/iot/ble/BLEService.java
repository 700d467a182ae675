/*
 * Runs a started Android service whose main job is to attach its ServiceHandler to the BleManager
 * singleton, so Bluetooth events reach that handler on the service's thread. On Android 8.0 and
 * later it also registers a notification channel when created. The handler reads and writes the
 * name, address and isSend0b fields directly.
 */
package com.sylator.xhouse.iot.ble;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import cn.jpush.android.x.NotificationChannelHelper;

public class BLEService extends Service {
    Handler handler = new ServiceHandler(this);
    /**
     * Last connected device, set by ServiceHandler when a connection is reported and read later by
     * DeviceNotifyTask.
     */
    String name, address;
    BleManager bleCtrl;
    /**
     * True for 500 ms after a reply to a 0b message is scheduled; while it is set, further 0b
     * messages are posted instead of answered.
     */
    boolean isSend0b;
    int connectnum;

    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "BLEServiceChannel";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建通知渠道
            NotificationChannel serviceChannel = NotificationChannelHelper.createChannel();
            NotificationChannelHelper.configureChannel(serviceChannel);

            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(serviceChannel);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Re-attached on every start command, so the singleton reports to this instance's handler.
        bleCtrl = BleManager.getInstance();
        bleCtrl.setServiceHandler(handler);
        // A null intent means the system restarted the service after killing it.
        if (intent == null) {
            return START_STICKY_COMPATIBILITY;
        } else {

            return START_STICKY;
        }
    }
}
