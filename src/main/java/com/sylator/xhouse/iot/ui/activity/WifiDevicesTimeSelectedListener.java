/*
 * Applies a limit mode picked in a time picker. It stores the code in WifiDevicesSetActivity,
 * shows the label text, and sends the code to the server for the device's id together with the
 * user's token. Any exception while reading the device or sending the request becomes handler
 * message 9, carrying the exception text.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.LimitPickerPopupUtil$OnTimeSelectedListener;

public final class WifiDevicesTimeSelectedListener implements LimitPickerPopupUtil$OnTimeSelectedListener {

    final WifiDevicesSetActivity setActivity;

    public WifiDevicesTimeSelectedListener(WifiDevicesSetActivity devicesSetActivity) {
        setActivity = devicesSetActivity;
    }

    @Override
    public final void onTimeSelected(int timeCode, String timeStr) {
        WifiDevicesSetActivity.setSelectedLimitMode(setActivity, timeCode);
        // Prefixing an empty string shows a null label as the text "null".
        WifiDevicesSetActivity.getLimitModeText(setActivity).setText("" + timeStr);
        try {
            WifiDevicesSetActivity devicesSetActivity = setActivity;
            String token = WifiDevicesSetActivity.getToken(devicesSetActivity);
            Long userId = WifiDevicesSetActivity.getUserId(setActivity);
            // The id is read through the device's nested value object, so a missing device or
            // value object throws here. That exception is reported as message 9 and nothing is
            // sent.
            Long id = WifiDevicesSetActivity.getWifiDevice(setActivity).getAliDeviceVo().getId();
            ApiRequests.setLimitMode(timeCode, devicesSetActivity, WifiDevicesSetActivity.getHandler(setActivity), userId, id, token, ((BaseActivity) setActivity).TAG);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(WifiDevicesSetActivity.getHandler(setActivity), e.getMessage(), 9);
        }
    }
}
