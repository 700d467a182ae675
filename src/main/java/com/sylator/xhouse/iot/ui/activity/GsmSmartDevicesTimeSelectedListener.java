/*
 * Receives the limit mode picked in a popup, records it on the owner activity, shows its label and
 * sends it to the server with ApiRequests.setLimitMode, using the activity's user id, device id
 * and token.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.LimitPickerPopupUtil$OnTimeSelectedListener;

public final class GsmSmartDevicesTimeSelectedListener implements LimitPickerPopupUtil$OnTimeSelectedListener {
    final GsmSmartDevicesSetActivity owner;

    public GsmSmartDevicesTimeSelectedListener(GsmSmartDevicesSetActivity gsmSmartDevicesSetActivity) {
        this.owner = gsmSmartDevicesSetActivity;
    }

    @Override
    public final void onTimeSelected(int mode, String string) {
        // The mode is stored and shown before the request, so the screen shows the new choice even
        // if the call below throws.
        GsmSmartDevicesSetActivity.setSelectedLimitMode(this.owner, mode);
        GsmSmartDevicesSetActivity.getTvLimitMode(this.owner).setText("" + string);
        try {
            ApiRequests.setLimitMode(mode, this.owner, GsmSmartDevicesSetActivity.getHandler(this.owner), GsmSmartDevicesSetActivity.getUserId(this.owner), GsmSmartDevicesSetActivity.getWifiDevice(this.owner).getAliDeviceVo().getId(), GsmSmartDevicesSetActivity.getToken(this.owner), ((BaseActivity) this.owner).TAG);
        } catch (Exception e) {
            // If the request cannot be started, the exception message goes to the activity's
            // handler as code 9.
            CommonUtils.sendHandlerMessage(GsmSmartDevicesSetActivity.getHandler(this.owner), e.getMessage(), 9);
        }
    }
}
