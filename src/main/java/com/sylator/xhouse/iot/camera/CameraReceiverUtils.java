/*
 * Static wrappers that register a BroadcastReceiver with a given IntentFilter, either on one
 * specific activity type or on any Context. Every registration passes
 * Context.RECEIVER_NOT_EXPORTED, so the receiver does not get broadcasts sent by other apps. The
 * typed activity parameters only tie each wrapper to one screen; the call made is the same in all
 * of them. A registration lasts until unregisterReceiver is called with the same receiver on the
 * same context. createShortVibration is the only method that does something else: it builds a
 * VibrationEffect.
 */
package com.sylator.xhouse.iot.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.VibrationEffect;

import com.sylator.xhouse.iot.jiefeng.preview.view.DevMonitorActivity;
import com.sylator.xhouse.iot.jiefeng.preview.view.DevMonitorFlowActivity;
import com.sylator.xhouse.iot.ui.activity.AddAuxiliaryDoorEga17Activity;
import com.sylator.xhouse.iot.ui.activity.AddBle4Activity;
import com.sylator.xhouse.iot.ui.activity.AddBleDeviceAllActivity;
import com.sylator.xhouse.iot.ui.activity.AddDeviceActivity;
import com.sylator.xhouse.iot.ui.activity.AddWifiAndBleFirstActivity;
import com.sylator.xhouse.iot.ui.activity.AddWifiDeviceBleActivity;
import com.sylator.xhouse.iot.ui.activity.AddWifiDeviceSetBLEActivity;
import com.sylator.xhouse.iot.ui.activity.BatteryVoltageActivity;
import com.sylator.xhouse.iot.ui.activity.Ble092AddCardActivity;
import com.sylator.xhouse.iot.ui.activity.Ble092AddPwdCardActivity;
import com.sylator.xhouse.iot.ui.activity.Ble092CardListActivity;
import com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity;
import com.sylator.xhouse.iot.ui.activity.Ble092DetailActivity;
import com.sylator.xhouse.iot.ui.activity.Ble092SubUserListActivity;
import com.sylator.xhouse.iot.ui.activity.Ble4DetailActivity;
import com.sylator.xhouse.iot.ui.activity.Ble4DetailTestActivity;
import com.sylator.xhouse.iot.ui.activity.BleAW08DetailActivity;
import com.sylator.xhouse.iot.ui.activity.BleCamerCardLogActivity;
import com.sylator.xhouse.iot.ui.activity.BleCamerCardNoActivity;
import com.sylator.xhouse.iot.ui.activity.BleCamerCardNoAddActivity;
import com.sylator.xhouse.iot.ui.activity.BleCameraDetailActivity;

public abstract class CameraReceiverUtils {
    public static void registerCardLogReceiver(BleCamerCardLogActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        // This overload takes no Handler, so onReceive runs on the activity's main thread.
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerCardNoReceiver(BleCamerCardNoActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerCardNoAddReceiver(BleCamerCardNoAddActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerCameraDetailReceiver(BleCameraDetailActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static VibrationEffect createShortVibration() {
        // A one-shot vibration of 50 ms at amplitude 255, the top of the 1–255 range
        // VibrationEffect accepts.
        return VibrationEffect.createOneShot(50L, 255);
    }

    public static void registerContextReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Accepts any Context; with an application context the registration is not tied to an
        // activity's lifecycle and lasts until it is unregistered on that same context.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerSendSoundWaveReceiver(SendSoundWaveGuideActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerSmartConnReceiver(SmartConnSecondActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerWiredAddReceiver(WiredAddThirdStepActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerXMCameraTimeReceiver(XMCameraTimeSetActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerDevMonitorReceiver(DevMonitorActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        // Same registration as the ui.activity screens, applied to the monitor preview activities.
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerDevMonitorFlowReceiver(DevMonitorFlowActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerAuxiliaryDoorReceiver(AddAuxiliaryDoorEga17Activity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerAddBle4Receiver(AddBle4Activity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerAddBleDeviceAllReceiver(AddBleDeviceAllActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerAddDeviceReceiver(AddDeviceActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerAddWifiAndBleReceiver(AddWifiAndBleFirstActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerAddWifiDeviceBleReceiver(AddWifiDeviceBleActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerAddWifiDeviceSetBleReceiver(AddWifiDeviceSetBLEActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerBatteryVoltageReceiver(BatteryVoltageActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerBle092AddCardReceiver(Ble092AddCardActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerBle092AddPwdCardReceiver(Ble092AddPwdCardActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerBle092CardListReceiver(Ble092CardListActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerBle092CardPwdListReceiver(Ble092CardPwdListActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerBle092DetailReceiver(Ble092DetailActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerBle092SubUserListReceiver(Ble092SubUserListActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerBle4DetailReceiver(Ble4DetailActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerBle4DetailTestReceiver(Ble4DetailTestActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerBleAW08DetailReceiver(BleAW08DetailActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

}
