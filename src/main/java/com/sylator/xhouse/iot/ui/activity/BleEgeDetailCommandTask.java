/*
 * Runnable that sends the command "32", a space and the trimmed BLE id to
 * WifiBleEGEDetailActivity. It does so only when bleId is non-empty and hasBleControl is set;
 * otherwise it does nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.util.Log;

public final class BleEgeDetailCommandTask implements Runnable {
    final WifiBleEGEDetailActivity wifiBleEgeDetailActivity;

    public BleEgeDetailCommandTask(WifiBleEGEDetailActivity wifiBleEgeDetailActivity) {
        this.wifiBleEgeDetailActivity = wifiBleEgeDetailActivity;
    }

    @Override
    public final void run() {
        if (!TextUtils.isEmpty(this.wifiBleEgeDetailActivity.bleId)) {
            Log.e("daozge。。", "fason32");
            if (this.wifiBleEgeDetailActivity.hasBleControl) {
                // For example, a bleId of " A1 " sends "32 A1".
                wifiBleEgeDetailActivity.sendCommand("32" + " " + wifiBleEgeDetailActivity.bleId.trim());
            }
        }
    }
}
