package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;

import com.sylator.xhouse.iot.entity.BluetoothControlVo;

/**
 * Puts a Bluetooth device's id into an intent as text, e.g. "deviceId" = "" + control.getId().
 */
final class BleIntentHelper {

    private BleIntentHelper() {
    }

    static void putControlExtra(BluetoothControlVo control, StringBuilder builder, String prefix, Intent intent, String key) {
        builder.append(prefix);
        builder.append(control.getId());
        intent.putExtra(key, builder.toString());
    }
}
