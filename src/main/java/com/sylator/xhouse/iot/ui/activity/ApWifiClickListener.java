/*
 * Handles the button that asks a device in access-point mode for data over a socket. A click
 * within 4000 ms of the last sent request only shows a too-frequent toast. Otherwise the host's
 * list is emptied and the current Wi-Fi connection is read. Unless the phone is joined to the
 * device's hotspot, a settings dialog is shown instead of sending.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApWifiClickListener implements View.OnClickListener {
    final AddWifiDeviceFourApActivity host;

    public ApWifiClickListener(AddWifiDeviceFourApActivity addWifiDeviceFourApActivity) {
        this.host = addWifiDeviceFourApActivity;
    }

    @Override 
    public final void onClick(View view) {
        long timeInMillis = System.currentTimeMillis();
        // Cleared on every click, including clicks that are then rejected as too frequent.
        this.host.isGet = false;
        // Ignore clicks within 4 seconds of the last request
        if (timeInMillis - this.host.lastTime > 4000) {
            // The list is emptied before the SSID check, so it is also empty when the settings
            // dialog appears instead.
            this.host.datas.clear();
            this.host.madapter.notifyDataSetChanged();
            AddWifiDeviceFourApActivity.setWifiInfo(this.host, AddWifiDeviceFourApActivity.getWifiManager(this.host).getConnectionInfo());
            AddWifiDeviceFourApActivity addWifiDeviceFourApActivity = this.host;
            addWifiDeviceFourApActivity.wifibssid = AddWifiDeviceFourApActivity.getWifiInfo(addWifiDeviceFourApActivity).getSSID();
            JSONObject jSONObject = new JSONObject();
            // Android reports the SSID wrapped in double quotes, so the literal includes them. On
            // any other network the dialog is shown and lastTime stays unchanged, so the next
            // click is not throttled.
            if (!TextUtils.equals(this.host.wifibssid, "\"XHOUSE-AP\"")) {
                this.host.showSetDialog();
                return;
            }
            try {
                jSONObject.put("code", 1);
                String jSONObject2 = jSONObject.toString();
                this.host.showProDialog();
                AddWifiDeviceFourApActivity.getSocketClient(this.host).send(jSONObject2);
                // Recorded only after the send call returns, so a JSONException skips it and the
                // 4-second window does not start.
                this.host.lastTime = timeInMillis;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            android.support.v4.media.session.ToastAndStatusSteps.showShortToast(this.host,
                    this.host.getResources().getString(R.string.return_error_no_opt_often_frequently));
        }
    }
}
