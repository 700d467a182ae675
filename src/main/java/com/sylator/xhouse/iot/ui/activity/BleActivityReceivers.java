/*
 * Wraps Context.registerReceiver in static methods, each typed to one activity class, and adds
 * small factories for a notification channel and a vibration pulse. Activities pass their own
 * receiver and filter to the matching method, so the export flag is chosen in one place rather
 * than at each call site. The channel helpers take effect only in this order: create the channel,
 * apply enableLights and enableShowBadge, then hand it to NotificationManager. Channels and
 * vibration effects need API 26 or later, and the export-flag constant needs API 33.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.VibrationEffect;

/**
 * 以 RECEIVER_NOT_EXPORTED 方式动态注册广播，以及通知渠道、振动相关的辅助方法
 */
public abstract class BleActivityReceivers {


    /**
     * Every register method here has this shape. The parameter type ties the helper to one screen,
     * and the flag keeps broadcasts sent by other apps from reaching the receiver. The caller
     * still owns unregistration and must pass the same receiver instance to unregisterReceiver,
     * usually in the matching teardown callback.
     */
    public static void registerBleCamreaRateReceiver(BleCamreaRateActivity activity, BroadcastReceiver receiver, IntentFilter  filter) {
        // The flags overload exists from API 26. Apps targeting API 34 or higher must give an
        // export flag for context-registered receivers of non-system broadcasts, or registration
        // throws.
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    public static void registerBleCamreaRecognizeReceiver(BleCamreaRecognizeActivity activity, BroadcastReceiver receiver, IntentFilter  filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerBleCamreaScreenDistryReceiver(BleCamreaScreenDistryActivity activity, BroadcastReceiver receiver, IntentFilter  filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    public static void registerBleDiscriminateReceiver(BleDiscriminateActivity activity, BroadcastReceiver receiver, IntentFilter  filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    public static void registerBleEga17DetailReceiver(BleEga17DetailActivity activity, BroadcastReceiver receiver, IntentFilter  filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    public static void registerBleFirmwareUpdatesReceiver(BleFirmwareUpdatesActivity activity, BroadcastReceiver receiver, IntentFilter  filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    public static void registerBleKeyNumReceiver(BleKeyNumActivity activity, BroadcastReceiver receiver, IntentFilter  filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerBleParametersCNSetListReceiver(BleParametersCNSetListActivity activity, BroadcastReceiver receiver, IntentFilter  filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    public static void registerBleParametersSetReceiver(BleParametersSetActivity activity, BroadcastReceiver receiver, IntentFilter  filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    public static void registerBleParametersSetList13Receiver(BleParametersSetList13Activity activity, BroadcastReceiver receiver, IntentFilter  filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    public static void registerBleParametersSetListReceiver(BleParametersSetListActivity activity, BroadcastReceiver receiver, IntentFilter  filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerBleRooringDoorDetailReceiver(BleRooringDoorDetailActivity activity, BroadcastReceiver receiver, IntentFilter  filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    public static void registerBleSmartDoorDetailReceiver(BleSmartDoorDetailActivity activity, BroadcastReceiver receiver, IntentFilter  filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    public static void registerBleSmartDoorEga17DetailReceiver(BleSmartDoorEga17DetailActivity activity, BroadcastReceiver receiver, IntentFilter  filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    public static void registerBleTKMAddPwdReceiver(BleTKMAddPwdActivity activity, BroadcastReceiver receiver, IntentFilter  filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerBleTKMDetailReceiver(BleTKMDetailActivity activity, BroadcastReceiver receiver, IntentFilter  filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    public static void registerBleTestDetailReceiver(BleTestDetailActivity activity, BroadcastReceiver receiver, IntentFilter  filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    public static void registerCopyCardListReceiver(CopyCardListActivity activity, BroadcastReceiver receiver, IntentFilter  filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    public static void registerEGCDeviceOptRecordReceiver(EGCDeviceOptRecordActivity activity, BroadcastReceiver receiver, IntentFilter  filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    public static void registerGsmSmartDevicesSetReceiver(GsmSmartDevicesSetActivity activity, BroadcastReceiver receiver, IntentFilter  filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    public static void registerNewWifiBleSmartDoorDetailReceiver(NewWifiBleSmartDoorDetailActivity activity, BroadcastReceiver receiver, IntentFilter  filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }



    /**
     * The login and main screens get the same non-exported registration as the device screens, so
     * a broadcast they listen for must come from within this app.
     */
    public static void registerLoginReceiver(LoginActivity activity, BroadcastReceiver receiver, IntentFilter  filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }



    public static void registerMainReceiver(MainActivity activity, BroadcastReceiver receiver, IntentFilter  filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    /**
     * The serial number is used as the channel id, so each distinct serial gets its own channel
     * and a repeated serial maps to the same one. IMPORTANCE_DEFAULT plays sound but does not show
     * a heads-up. The returned object does nothing until it is passed to
     * NotificationManager.createNotificationChannel.
     */
    public static NotificationChannel createNotificationChannel(String serialNo, String name) {
        return new NotificationChannel(serialNo, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Single 200 ms pulse at the device's default strength. Playing it needs the vibrate
     * permission.
     */
    public static VibrationEffect createVibrationEffect() {
        return VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE);
    }
    /**
     * Lights and badge settings count only if they are set before the channel is registered. After
     * that, the system keeps the user's choices and ignores changes from the app.
     */
    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }
    /**
     * Follows the same before-registration rule as enableLights.
     */
    public static void enableShowBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    /**
     * Same non-exported registration, typed for the camera settings activity.
     */
    public static void registerBleCameraSetReceiver(BleCameraSetActivity activity, BroadcastReceiver receiver, IntentFilter  filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
