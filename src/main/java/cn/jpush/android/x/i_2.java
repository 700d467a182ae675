/*
 * Registers a broadcast receiver for a filter through one shared path. Each of the fourteen public
 * entry points passes its three arguments unchanged to register, which picks the registerReceiver
 * overload by API level. On API 33 and later the receiver is marked not exported, so broadcasts
 * from other apps don't reach it; below that the plain two-argument form is used. Nothing here
 * unregisters, so each caller keeps the receiver and must unregister it itself.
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
public final class i_2 {

    /**
     * Every public method in this class has the same body, so swapping one for another changes no
     * behaviour.
     */
    public static void l(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public static void m(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public static void n(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public static void o(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public static void p(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public static void q(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public static void r(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public static void s(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public static void t(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public static void v(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public static void w(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public static void x(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public static void y(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    public static void z(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context, receiver, filter);
    }

    /**
     * The flag constant exists only from API 33 on, so it may be passed only behind this runtime
     * check.
     */
    private static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            // Newer Android releases expect a receiver registered at runtime to state whether it
            // is exported.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Before API 33 there is no export flag, so any app's broadcast that matches the
            // filter can reach the receiver.
            context.registerReceiver(receiver, filter);
        }
    }
}
