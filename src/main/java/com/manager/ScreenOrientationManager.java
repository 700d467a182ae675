/*
 * Locks and releases activity screen orientation through one shared instance. Each lock call
 * records the activity's hash code in lockedActivities and requests landscape, portrait or sensor
 * orientation. Landscape and portrait can also post a SensorOrientationTask two seconds later when
 * system auto-rotate is on. release removes the activity's entry, and only when no entries remain
 * does it cancel the pending task and set sensor orientation. An activity locked twice holds one
 * entry, so a single release clears it.
 */
package com.manager;

import android.app.Activity;
import android.os.Handler;
import android.provider.Settings;

import io.reactivex.internal.operators.flowable.SensorOrientationTask;

import java.util.HashMap;

public class ScreenOrientationManager {
    public static ScreenOrientationManager instance;

    /**
     * Creation happens under the class lock, and the map is set before the instance is stored, so
     * callers of getInstance get a usable map.
     */
    public static synchronized ScreenOrientationManager getInstance() {
        if (instance == null) {
            ScreenOrientationManager manager = new ScreenOrientationManager();
            manager.lockedActivities = new HashMap<>();
            instance = manager;
        }
        return instance;
    }

    /**
     * A raw map keyed by activity hash code. Every value is true, so only key presence matters.
     * Each access synchronizes on the map itself.
     */
    public HashMap lockedActivities;
    public SensorOrientationTask sensorRunnable;
    public Handler handler;

    public static int getSystemSettingAccelerometer(Activity context) {
        if (context == null) {
            return 0;
        }

        // Returns 0 when the activity is null or the setting is missing. A value of 1 from
        // ACCELEROMETER_ROTATION means auto-rotate is on.
        int mode = 0;
        try {
            mode = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return mode;
    }

    // 开启重力感应时，延时2秒执行方向任务
    public final void delaySensorOrientation(final Activity activity) {
        try {
            if (getSystemSettingAccelerometer(activity) == 1) {
                // Cancels any earlier pending task before queuing a new one. Each call creates a
                // new Handler on the calling thread's looper.
                if (sensorRunnable != null && handler != null) {
                    handler.removeCallbacks(sensorRunnable);
                }
                sensorRunnable = new SensorOrientationTask(4, this, activity);
                handler = new Handler();
                handler.postDelayed(sensorRunnable, 2000);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 横屏
     */
    public void landscapeScreen(Activity activity, boolean isDelay) {
        try {
            synchronized (lockedActivities) {
                lockedActivities.put(activity.hashCode(), true);
            }
            // 0 is Android's landscape orientation constant.
            activity.setRequestedOrientation(0);
            if (isDelay) {
                delaySensorOrientation(activity);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 竖屏
     *
     */
    public void portraitScreen(Activity activity, boolean isDelay) {
        try {
            synchronized (lockedActivities) {
                lockedActivities.put(activity.hashCode(), true);
            }
            // 1 is Android's portrait orientation constant.
            activity.setRequestedOrientation(1);
            if (isDelay) {
                delaySensorOrientation(activity);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 重力感应
     *
     * 该模式下会自动监听重力感应
     *
     */
    public void sensorScreen(Activity activity) {
        try {
            synchronized (lockedActivities) {
                lockedActivities.put(activity.hashCode(), true);
            }
            if (getSystemSettingAccelerometer(activity) == 1) {
                // 4 is sensor orientation and is only applied when auto-rotate is on. Otherwise
                // the orientation is unchanged, yet the activity still counts as locked.
                activity.setRequestedOrientation(4);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 释放设置
     *
     * 释放后，根据用户重力感应进行切换
     */
    public void release(Activity activity) {
        try {
            synchronized (lockedActivities) {
                // Keys are boxed Integers, so the same hash code finds the entry that was stored.
                if (lockedActivities.containsKey(activity.hashCode())) {
                    lockedActivities.remove(activity.hashCode());
                }
                if (lockedActivities.isEmpty()) {
                    if (sensorRunnable != null && handler != null) {
                        handler.removeCallbacks(sensorRunnable);
                        sensorRunnable = null;
                        handler = null;
                    }
                    // This only runs once the map is empty, so releasing one of several locked
                    // activities changes no orientation. It applies to the activity being
                    // released.
                    activity.setRequestedOrientation(4);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
