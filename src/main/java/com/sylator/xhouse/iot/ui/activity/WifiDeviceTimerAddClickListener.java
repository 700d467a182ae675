/*
 * Opens the screen for adding a timer to a Wi-Fi device. On click it picks the target activity
 * from the device type, then passes the same extras to whichever screen was chosen. The checks run
 * in order: the three LCP types go to the LCP countdown screen, the remote, rolling-door, SM05_02
 * and both smart-gate types to the pro timer, the transponder to the relay timer, and RF, SM18_03
 * and S6_PRO to the RF timer. Every other type, including null, goes to the socket countdown
 * screen.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

public final class WifiDeviceTimerAddClickListener implements View.OnClickListener {

    final WifiDeviceTimerListActivity activity;

    public WifiDeviceTimerAddClickListener(WifiDeviceTimerListActivity wifiDeviceTimerListActivity) {
        this.activity = wifiDeviceTimerListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WifiDeviceTimerListActivity wifiDeviceTimerListActivity = this.activity;
        Intent intent = new Intent();
        if ("WIFI_ONE_LCP".equals(WifiDeviceTimerListActivity.getDeviceType(wifiDeviceTimerListActivity)) || "WIFI_TWO_LCP".equals(WifiDeviceTimerListActivity.getDeviceType(wifiDeviceTimerListActivity)) || "WIFI_THREE_LCP".equals(WifiDeviceTimerListActivity.getDeviceType(wifiDeviceTimerListActivity))) {
            intent.setClass(wifiDeviceTimerListActivity, WifiLcpAddCountdownActivity.class);
        } else if ("WIFI_REMOTE_CONTROL".equals(WifiDeviceTimerListActivity.getDeviceType(wifiDeviceTimerListActivity)) || "WIFI_RC_MINI".equals(WifiDeviceTimerListActivity.getDeviceType(wifiDeviceTimerListActivity)) || "WIFI_ROLLING_DOOR".equals(WifiDeviceTimerListActivity.getDeviceType(wifiDeviceTimerListActivity)) || "WIFI_SM05_02".equals(WifiDeviceTimerListActivity.getDeviceType(wifiDeviceTimerListActivity)) || TextUtils.equals("WIFI_SMART_GATE", WifiDeviceTimerListActivity.getDeviceType(wifiDeviceTimerListActivity)) || TextUtils.equals("GSM_SMART_GATE", WifiDeviceTimerListActivity.getDeviceType(wifiDeviceTimerListActivity))) {
            // The gate types are compared with TextUtils.equals. Like the equals calls on the
            // literals, it gives false for a null type, so the outcome matches.
            intent.setClass(wifiDeviceTimerListActivity, WifiRemoteProTimerActivity.class);
        } else if ("WIFI_TRANSPONDER".equals(WifiDeviceTimerListActivity.getDeviceType(wifiDeviceTimerListActivity))) {
            intent.setClass(wifiDeviceTimerListActivity, WifiRemoteRelayTimerActivity.class);
        } else if ("WIFI_RF_CONTROL".equals(WifiDeviceTimerListActivity.getDeviceType(wifiDeviceTimerListActivity)) || "WIFI_SM18_03".equals(WifiDeviceTimerListActivity.getDeviceType(wifiDeviceTimerListActivity)) || "WIFI_S6_PRO".equals(WifiDeviceTimerListActivity.getDeviceType(wifiDeviceTimerListActivity))) {
            // For example, WIFI_SM18_03 fails the first three tests and is sent to the RF timer by
            // this fourth one.
            intent.setClass(wifiDeviceTimerListActivity, WifiRFTimerActivity.class);
        } else {
            intent.setClass(wifiDeviceTimerListActivity, WifiSocketCountdownActivity.class);
        }
        // Every target gets the same six extras: taskType fixed to TIMING, plus the task ids, BLE
        // code, device type, device JSON and device id read from the list activity at click time.
        intent.putExtra("taskType", "TIMING");
        intent.putIntegerArrayListExtra("taskIds", WifiDeviceTimerListActivity.getTaskIds(wifiDeviceTimerListActivity));
        intent.putExtra("bleCode", WifiDeviceTimerListActivity.getBleCode(wifiDeviceTimerListActivity));
        intent.putExtra("deviceType", WifiDeviceTimerListActivity.getDeviceType(wifiDeviceTimerListActivity));
        intent.putExtra("deviceJson", WifiDeviceTimerListActivity.getWifiDeviceJson(wifiDeviceTimerListActivity));
        intent.putExtra("deviceId", WifiDeviceTimerListActivity.getDeviceId(wifiDeviceTimerListActivity));
        // The list activity stays on the back stack, because no finish call follows.
        wifiDeviceTimerListActivity.startActivity(intent);
    }
}
