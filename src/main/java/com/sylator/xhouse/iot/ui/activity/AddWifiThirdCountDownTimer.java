/*
 * Two-second timer for the third Wi-Fi add step. When it finishes, it either reports a timeout or
 * sends the add request once. WIFI_SMART_GATE devices use the QR-code endpoint, and every other
 * device type uses the BSSID endpoint.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class AddWifiThirdCountDownTimer extends CountDownTimer {
    final AddWifiDeviceThirdActivity this$0;

    public AddWifiThirdCountDownTimer(AddWifiDeviceThirdActivity activity) {
        // The timer runs 2000 ms in total with 1000 ms ticks, so onTick fires about once before
        // onFinish, and onTick does nothing.
        super(2000L, 1000L);
        this.this$0 = activity;
    }

    @Override
    public void onFinish() {
        if(this.this$0.isAdd) {
            // isRepate is set before the request, so a later finish with isAdd still true does not
            // send a second add.
            if(!this.this$0.isRepate) {
                this.this$0.isRepate = true;
                if(TextUtils.equals(AddWifiDeviceThirdActivity.getDeviceType(this.this$0), "WIFI_SMART_GATE")) {
                    ApiRequests.addWifiDeviceByQrCode(this.this$0, AddWifiDeviceThirdActivity.getToken(this.this$0), AddWifiDeviceThirdActivity.getUserId(this.this$0), "", "WIFI", "", AddWifiDeviceThirdActivity.getDeviceNo(this.this$0), AddWifiDeviceThirdActivity.getHandler(this.this$0), 2, 3, this.this$0.TAG);
                } else {
                    Long l = AddWifiDeviceThirdActivity.getUserId(this.this$0);
                    String s = AddWifiDeviceThirdActivity.getToken(this.this$0);
                    String deviceType = AddWifiDeviceThirdActivity.getDeviceType(this.this$0);
                    String deviceNo = AddWifiDeviceThirdActivity.getDeviceNo(this.this$0);
                    ApiRequests.addWifiDeviceByBssid(this.this$0, AddWifiDeviceThirdActivity.getHandler(this.this$0), l, s, deviceType, deviceNo, "", this.this$0.TAG);
                }
            }
        } else {
            // When isAdd is false at the end of the two seconds, the activity's timeout handling
            // runs instead of a request.
            this.this$0.handleTimeout();
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
