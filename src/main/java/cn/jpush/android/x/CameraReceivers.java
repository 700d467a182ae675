/*
 * Fourteen public methods, one per camera screen, each pass the screen's receiver and filter
 * unchanged to one private register method. Every camera screen therefore registers through the
 * same Android-version branch. Android keeps a registered receiver active until unregisterReceiver
 * is called on the same context, and nothing here does that.
 */
package cn.jpush.android.x;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Registers the camera screens' receivers for the app's own broadcasts; from Android 13 on they
 * are registered as not exported.
 */
public final class CameraReceivers {

    /**
     * Like every registerFor method here, this only delegates. A change meant for one screen
     * belongs in its own method, and a change meant for all screens belongs in register.
     */
    public static void registerForCamerDeviceDetailSet(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public static void registerForCamerDevicesSet(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public static void registerForCamerNetWorkSet(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public static void registerForCameraAlarmType(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public static void registerForCameraConnectComputer(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public static void registerForCameraGwDetail(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public static void registerForCameraGwDetailOne(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public static void registerForCameraGwRecord(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public static void registerForCameraTimeSet(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public static void registerForDefenseSet(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public static void registerForPicAndSound(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public static void registerForPlayBack(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public static void registerForQRcodeConnSecond(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public static void registerForRecodeAndQuality(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    /**
     * Both branches use the receiver and filter as given. Only the registration call differs by
     * SDK level.
     */
    private static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // TIRAMISU is API 33. From that level the RECEIVER_NOT_EXPORTED flag limits delivery to
        // broadcasts from this app and the system, so other apps cannot reach these receivers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Below API 33 the two-argument overload is used, which registers without any export
            // flag.
            context.registerReceiver(receiver, filter);
        }
    }
}
