/*
 * Waits two seconds and then either registers the configured Wi-Fi socket with the server by the
 * host activity's SSID and BSSID, or posts an add-failed text as what=1 to the host's handler when
 * configResult is null.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class AddWifiSocketTimeoutTimer extends CountDownTimer {
    final AddWifiSocketActivity hostActivity;

    public AddWifiSocketTimeoutTimer(AddWifiSocketActivity hostActivity) {
        // 2000 ms total with a 1000 ms tick interval; onTick is empty, so only onFinish acts.
        super(2*1000,1*1000);
        this.hostActivity=hostActivity;
    }

    @Override
    public void onTick(long l2) {

    }

    @Override
    public void onFinish() {
        if(hostActivity.configResult!=null){
            ApiRequests.addWifiDeviceByBssid(hostActivity, hostActivity.mHandler,hostActivity.userId,hostActivity.token,hostActivity.ssid,hostActivity.bssid,"", hostActivity.TAG);
        }else{
            CommonUtils.sendHandlerMessage(hostActivity.mHandler,hostActivity.getString(R.string.add_f), 1);
        }
    }
}
