/*
 * Handles taps on timer list rows. A tap on the delete area opens the activity's setting dialog
 * for that task. Any other tap serialises the task to JSON and opens a timer editor chosen by
 * device type, passing the device details and the task.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

public final class TimerListItemClickListener implements ItemClickListener {

    final WifiDeviceTimerListActivity outer;

    public TimerListItemClickListener(WifiDeviceTimerListActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        // The position is stored before branching, so it is set for both the delete and the edit
        // path.
        WifiDeviceTimerListActivity.setSelectPosition(this.outer, position);
        if (v.getId() == R.id.layout_timer_delete) {
            WifiDeviceTimerListActivity.showSetDialog(this.outer, WifiDeviceTimerListActivity.getTaskList(this.outer).get(position));
        } else {
            // The task is serialised with WifiDeviceTaskVo.class, and the editor receives it as
            // JSON under wifiDeviceTaskJson.
            String detailTask = WifiDeviceTimerListActivity.getGson(this.outer).toJson(WifiDeviceTimerListActivity.getTaskList(this.outer).get(position), WifiDeviceTaskVo.class);
            Intent intent = new Intent();
            // Device type picks the editor. The three LCP types go to WifiLcpAddCountdownActivity.
            // Remote control, RC mini, rolling door, SM05_02 and the WiFi and GSM smart gates go
            // to WifiRemoteProTimerActivity.
            if (!"WIFI_ONE_LCP".equals(WifiDeviceTimerListActivity.getDeviceType(outer)) && !"WIFI_TWO_LCP".equals(WifiDeviceTimerListActivity.getDeviceType(outer)) && !"WIFI_THREE_LCP".equals(WifiDeviceTimerListActivity.getDeviceType(outer))) {
                if (!"WIFI_REMOTE_CONTROL".equals(WifiDeviceTimerListActivity.getDeviceType(outer)) && !"WIFI_RC_MINI".equals(WifiDeviceTimerListActivity.getDeviceType(outer)) && !"WIFI_ROLLING_DOOR".equals(WifiDeviceTimerListActivity.getDeviceType(outer)) && !"WIFI_SM05_02".equals(WifiDeviceTimerListActivity.getDeviceType(outer)) && !TextUtils.equals("WIFI_SMART_GATE", WifiDeviceTimerListActivity.getDeviceType(outer)) && !TextUtils.equals("GSM_SMART_GATE", WifiDeviceTimerListActivity.getDeviceType(outer))) {
                    // Among the remaining types, WIFI_TRANSPONDER opens
                    // WifiRemoteRelayTimerActivity, and RF control, SM18_03 and S6_PRO open
                    // WifiRFTimerActivity. Any other type, including null, falls through to
                    // WifiSocketCountdownActivity; for example, WIFI_SM18_03 passes both earlier
                    // tests and lands on WifiRFTimerActivity.
                    if ("WIFI_TRANSPONDER".equals(WifiDeviceTimerListActivity.getDeviceType(outer))) {
                        intent.setClass(outer, WifiRemoteRelayTimerActivity.class);
                    } else if (!"WIFI_RF_CONTROL".equals(WifiDeviceTimerListActivity.getDeviceType(outer)) && !"WIFI_SM18_03".equals(WifiDeviceTimerListActivity.getDeviceType(outer)) && !"WIFI_S6_PRO".equals(WifiDeviceTimerListActivity.getDeviceType(outer))) {
                        intent.setClass(outer, WifiSocketCountdownActivity.class);
                    } else {
                        intent.setClass(outer, WifiRFTimerActivity.class);
                    }
                } else {
                    intent.setClass(outer, WifiRemoteProTimerActivity.class);
                }
            } else {
                intent.setClass(outer, WifiLcpAddCountdownActivity.class);
            }

            // taskType is always TIMING here, whichever editor was chosen.
            intent.putExtra("taskType", "TIMING");
            intent.putExtra("deviceType", WifiDeviceTimerListActivity.getDeviceType(outer));
            intent.putExtra("deviceJson", WifiDeviceTimerListActivity.getWifiDeviceJson(outer));
            intent.putExtra("deviceId", WifiDeviceTimerListActivity.getDeviceId(outer));
            intent.putExtra("bleCode", WifiDeviceTimerListActivity.getBleCode(outer));
            intent.putExtra("wifiDeviceTaskJson", detailTask);
            this.outer.startActivity(intent);
        }

    }
}
