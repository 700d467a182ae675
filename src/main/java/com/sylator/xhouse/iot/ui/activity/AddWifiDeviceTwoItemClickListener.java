/*
 * Handles a tap on a Wi-Fi list row by starting AddWifiDeviceFiveActivity. The intent carries the
 * tapped entry's ssid and bssid, plus the device type, number, JSON, mode, BLE flags and bleCode
 * copied from the BLE activity. The intentType extra is "modifyWifi" when the activity's own
 * intentType equals that, and "bleAdd" otherwise.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.jiguang.a.LogAndViewSteps;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class AddWifiDeviceTwoItemClickListener implements ItemClickListener {
    private final AddWifiDeviceTwoBLEActivity addWifiDeviceTwoBLEActivity;

    public AddWifiDeviceTwoItemClickListener(AddWifiDeviceTwoBLEActivity addWifiDeviceTwoBLEActivity) {
        this.addWifiDeviceTwoBLEActivity = addWifiDeviceTwoBLEActivity;
    }

    @Override
    public void onItemClick(View view, int position) {

        // position indexes the activity's datas list, so it must be within that list's bounds.
        Intent i = new Intent(addWifiDeviceTwoBLEActivity, AddWifiDeviceFiveActivity.class);
        i.putExtra("deviceType",AddWifiDeviceTwoBLEActivity.getDeviceType(addWifiDeviceTwoBLEActivity));
        i.putExtra("ssid",addWifiDeviceTwoBLEActivity.datas.get(position).ssid);
        i.putExtra("bssid",addWifiDeviceTwoBLEActivity.datas.get(position).bssid);
        i.putExtra("deviceNo",addWifiDeviceTwoBLEActivity.deviceNo);
        i.putExtra("deviceJson",AddWifiDeviceTwoBLEActivity.getDeviceJson(addWifiDeviceTwoBLEActivity));
        i.putExtra("mode",addWifiDeviceTwoBLEActivity.mode);
        i.putExtra("isBleWifi",addWifiDeviceTwoBLEActivity.isBleWifi);
        // TextUtils.equals accepts null, so a null intentType falls to the "bleAdd" branch.
        if(TextUtils.equals(addWifiDeviceTwoBLEActivity.intentType,"modifyWifi")){
            i.putExtra("intentType","modifyWifi");
        }else{
            i.putExtra("intentType","bleAdd");
        }
        // Only logs the deviceNo; it does not change the intent.
        StringBuilder append = new StringBuilder().append("deviceNo").append("==");
        LogAndViewSteps.logWithValue(addWifiDeviceTwoBLEActivity.deviceNo, "deciceNo", append);
        i.putExtra("bleCode",addWifiDeviceTwoBLEActivity.bleCode);
        addWifiDeviceTwoBLEActivity.startActivity(i);
    }
}
