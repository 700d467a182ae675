/*
 * Validates the relay time typed on WifiRfSelectRelayTimeActivity and sends it to the server. The
 * value must parse as an integer from 1 to 999 and is stored on the activity. WIFI_SM18_03 and
 * WIFI_S6_PRO types send it through ApiRequests.setWifiRelayTime, and all other types send it as a
 * JSON post to wifi/setRelayTime. Replies are delivered to the activity's mHandler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

import org.json.JSONObject;

public final class RelayTimeConfirmListener implements View.OnClickListener {

    final WifiRfSelectRelayTimeActivity activity;

    public RelayTimeConfirmListener(WifiRfSelectRelayTimeActivity wifiRfSelectRelayTimeActivity) {
        this.activity = wifiRfSelectRelayTimeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int relayTime;
        WifiRfSelectRelayTimeActivity wifiRfSelectRelayTimeActivity = this.activity;
        if (TextUtils.isEmpty(WifiRfSelectRelayTimeActivity.getEdtRelayTime(wifiRfSelectRelayTimeActivity).getText().toString())) {
            android.support.v4.media.session.ToastAndStatusSteps.showShortToast(wifiRfSelectRelayTimeActivity, wifiRfSelectRelayTimeActivity.getResources().getString(R.string.txt_gsm_relay_time_hint));
            return;
        }
        try {
            // Text that is not an integer, such as "12a" or a value beyond int range, throws and
            // reaches the outer catch, which shows the same reminder as an out-of-range number.
            relayTime = Integer.parseInt(WifiRfSelectRelayTimeActivity.getEdtRelayTime(wifiRfSelectRelayTimeActivity).getText().toString());
            // Accepts 1 to 999 inclusive: 0 and 1000 are rejected, while 999 is sent.
            if (relayTime <= 0 || relayTime > 999) {
                android.support.v4.media.session.ToastAndStatusSteps.showShortToast(wifiRfSelectRelayTimeActivity, wifiRfSelectRelayTimeActivity.getResources().getString(R.string.txt_gsm_relay_time_remind));
                return;
            }
            WifiRfSelectRelayTimeActivity.setRelayTime(wifiRfSelectRelayTimeActivity, relayTime);
            if (TextUtils.equals(WifiRfSelectRelayTimeActivity.getDeviceType(wifiRfSelectRelayTimeActivity), "WIFI_SM18_03") || TextUtils.equals(WifiRfSelectRelayTimeActivity.getDeviceType(wifiRfSelectRelayTimeActivity), "WIFI_S6_PRO")) {
                // The switch code maps to a two-digit string, Switch_1 to "01" through Switch_4 to
                // "04", and any other code to an empty string. The unchanged code and the time are
                // passed along with it.
                ApiRequests.setWifiRelayTime(wifiRfSelectRelayTimeActivity, WifiRfSelectRelayTimeActivity.getToken(wifiRfSelectRelayTimeActivity), WifiRfSelectRelayTimeActivity.getUserId(wifiRfSelectRelayTimeActivity), WifiRfSelectRelayTimeActivity.getDeviceId(wifiRfSelectRelayTimeActivity), (TextUtils.equals(WifiRfSelectRelayTimeActivity.getCodeSwitch(wifiRfSelectRelayTimeActivity), "Switch_1")) ? "01" : (TextUtils.equals(WifiRfSelectRelayTimeActivity.getCodeSwitch(wifiRfSelectRelayTimeActivity), "Switch_2")) ? "02" : (TextUtils.equals(WifiRfSelectRelayTimeActivity.getCodeSwitch(wifiRfSelectRelayTimeActivity), "Switch_3")) ? "03" : (TextUtils.equals(WifiRfSelectRelayTimeActivity.getCodeSwitch(wifiRfSelectRelayTimeActivity), "Switch_4")) ? "04" : "", WifiRfSelectRelayTimeActivity.getCodeSwitch(wifiRfSelectRelayTimeActivity), relayTime, wifiRfSelectRelayTimeActivity.mHandler, wifiRfSelectRelayTimeActivity.TAG);
                return;
            }
            // Other device types send deviceId, userId, code and time as a JSON body. A failure
            // while building or sending is only printed, so the user sees no message.
            JSONObject body = new JSONObject();
            try {
                body.put("deviceId", WifiRfSelectRelayTimeActivity.getDeviceId(wifiRfSelectRelayTimeActivity));
                body.put("userId", WifiRfSelectRelayTimeActivity.getUserId(wifiRfSelectRelayTimeActivity));
                body.put("code", WifiRfSelectRelayTimeActivity.getCodeSwitch(wifiRfSelectRelayTimeActivity));
                body.put("time", Integer.valueOf(relayTime));
                ApiRequests.postJsonRequest(WifiRfSelectRelayTimeActivity.getUserId(wifiRfSelectRelayTimeActivity), WifiRfSelectRelayTimeActivity.getToken(wifiRfSelectRelayTimeActivity), wifiRfSelectRelayTimeActivity.mHandler, wifiRfSelectRelayTimeActivity, "wifi/setRelayTime", 0, 1, body.toString(), wifiRfSelectRelayTimeActivity.TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Shown for any exception from the outer try, not only a parse failure.
            android.support.v4.media.session.ToastAndStatusSteps.showShortToast(wifiRfSelectRelayTimeActivity, wifiRfSelectRelayTimeActivity.getResources().getString(R.string.txt_gsm_relay_time_remind));
        }
    }
}
