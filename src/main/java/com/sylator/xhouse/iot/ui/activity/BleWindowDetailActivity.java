package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothDevice;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import util.MultiBleManager;

/**
 * The Bluetooth window controller's detail screen: the Ble4DetailTestActivity screen, plus the
 * devices found by a multi-device scan (BleWindowScanCallback) and the manager that talks to them.
 */
public class BleWindowDetailActivity extends Ble4DetailTestActivity {
    Map<String, BluetoothDevice> deviceList = new HashMap<>();
    MultiBleManager multiBleManager;

    public static Gson getMGson(BleWindowDetailActivity activity) {
        return getGson(activity);
    }
}
