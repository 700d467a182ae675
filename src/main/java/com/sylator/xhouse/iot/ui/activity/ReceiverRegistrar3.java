package com.sylator.xhouse.iot.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Registers the screens' Bluetooth receivers with RECEIVER_NOT_EXPORTED, so they get broadcasts
 * only from this app and the system. The flag exists only on newer platform levels, so callers
 * check the version first.
 */
public abstract class ReceiverRegistrar3 {

    public static void registerBleCameraSetReceiver(BleCameraSetActivity owner, BroadcastReceiver receiver, IntentFilter filter) {
        owner.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerBleCameraScreenDistryReceiver(BleCamreaScreenDistryActivity owner, BroadcastReceiver receiver, IntentFilter filter) {
        owner.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerEgcDeviceOptRecordReceiver(EGCDeviceOptRecordActivity owner, BroadcastReceiver receiver, IntentFilter filter) {
        owner.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerBleKeyNumReceiver(BleKeyNumActivity owner, BroadcastReceiver receiver, IntentFilter filter) {
        owner.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerNewWifiBleSmartDoorDetailReceiver(NewWifiBleSmartDoorDetailActivity owner, BroadcastReceiver receiver, IntentFilter filter) {
        owner.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
