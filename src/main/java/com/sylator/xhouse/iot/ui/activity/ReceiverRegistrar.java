/*
 * Groups static helpers, each registering a receiver on a given activity with
 * Context.RECEIVER_NOT_EXPORTED, so apps other than this one cannot send broadcasts to it. All
 * register methods have the same body and differ only in the owner's declared type. Three more
 * helpers look up or build the Google Play services availability notification channel, and one
 * turns off WebView Safe Browsing. The class is abstract and has only static members, so callers
 * use it without an instance.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.webkit.WebSettings;

import com.sylator.xhouse.iot.base.BaseActivity;

// 注册广播接收器
public abstract class ReceiverRegistrar {


    /**
     * Registers a receiver for the health settings screen. As with every register helper here, the
     * caller owns the receiver and must unregister it from the same activity before that activity
     * is destroyed, or Android reports it as leaked.
     */
    public static void registerSmartSetHealthReceiver(SmartSetHealthActivity owner, BroadcastReceiver receiver, IntentFilter filter) {
        owner.registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
        );
    }

    public static void registerSmartSetHolidayReceiver(SmartSetHolidayActivity owner, BroadcastReceiver receiver, IntentFilter filter) {
        owner.registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
        );
    }

    public static void registerSmartSetSunBatterReceiver(SmartSetSunBatterActivity owner, BroadcastReceiver receiver, IntentFilter filter) {
        owner.registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
        );
    }

    /**
     * The three-argument registerReceiver needs at least API 26.
     */
    public static void registerXhS6DetailReceiver(XH_S6_DetailActivity owner, BroadcastReceiver receiver, IntentFilter filter) {
        owner.registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
        );
    }


    public static void registerWifiAndBleSmartDoorReceiver(WifiAndBleSmartDoorDetailActivity owner, BroadcastReceiver receiver, IntentFilter filter) {
        owner.registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
        );
    }

    public static void registerWifiBleEgeDetailReceiver(WifiBleEGEDetailActivity owner, BroadcastReceiver receiver, IntentFilter filter) {
        owner.registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
        );
    }


    public static void registerWifiBleEgcDetailReceiver(WifiBleEGCDetailActivity owner, BroadcastReceiver receiver, IntentFilter filter) {
        owner.registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
        );
    }


    public static void registerWifiControlDetailReceiver(WifiControlDetailActivity owner, BroadcastReceiver receiver, IntentFilter filter) {
        owner.registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
        );
    }


    public static void registerWifiDevicesSetReceiver(WifiDevicesSetActivity owner, BroadcastReceiver receiver, IntentFilter filter) {
        owner.registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
        );
    }

    public static void registerPartEgcReceiver(PartEGCActivity owner, BroadcastReceiver receiver, IntentFilter filter) {
        owner.registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
        );
    }

    public static void registerWifiSm05w02DetailReceiver(WifiSM05W02DetailActivity owner, BroadcastReceiver receiver, IntentFilter filter) {
        owner.registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
        );
    }

    /**
     * This helper accepts any BaseActivity, so a screen without its own helper above can register
     * through it.
     */
    public static void registerBaseContextReceiver(BaseActivity owner, BroadcastReceiver receiver, IntentFilter filter) {
        owner.registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
        );
    }

    public static void registerWifiRfBleControlReceiver(WifiRfBleControlDetailActivity owner, BroadcastReceiver receiver, IntentFilter filter) {
        owner.registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
        );
    }

    /**
     * This helper accepts any FragmentActivity, the broadest owner type among these helpers.
     */
    public static void registerFragmentActivityReceiver(androidx.fragment.app.FragmentActivity owner, BroadcastReceiver receiver, IntentFilter filter) {
        owner.registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
        );
    }


    public static void registerWifiBleSmartDoorReceiver(WifiBleSmartDoorDetailActivity owner, BroadcastReceiver receiver, IntentFilter filter) {
        owner.registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
        );
    }

    public static void registerWifiDeviceTimerListReceiver(WifiDeviceTimerListActivity owner, BroadcastReceiver receiver, IntentFilter filter) {
        owner.registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
        );
    }

    /**
     * Returns null when no channel with this id exists yet, which lets a caller check before
     * creating it; the call needs API 26 or later.
     */
    public static NotificationChannel getGmsAvailabilityChannel(NotificationManager manager) {
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * Only builds the channel, under the same id that getGmsAvailabilityChannel looks up. The
     * caller must still pass it to NotificationManager.createNotificationChannel. The title
     * becomes the channel name shown to the user, and IMPORTANCE_HIGH lets its notifications make
     * sound and pop up.
     */
    public static NotificationChannel createGmsAvailabilityChannel(String gsm_update_google_play_services_title) {
        return new NotificationChannel("com.google.android.gms.availability",
                gsm_update_google_play_services_title,
                NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Turns off Safe Browsing checks for every page loaded by the WebView that owns these
     * settings.
     */
    public static void disableSafeBrowsing(WebSettings websetting) {
        websetting.setSafeBrowsingEnabled(false);
    }

    public static void registerRfBleSmartDoorReceiver(RfBleSmartDoorDetailActivity owner, BroadcastReceiver receiver, IntentFilter filter) {
        owner.registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
        );
    }

    public static void registerWifiBindKeypadListReceiver(WifiBindKepadListActivity owner, BroadcastReceiver receiver, IntentFilter filter) {
        owner.registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
        );
    }
}
