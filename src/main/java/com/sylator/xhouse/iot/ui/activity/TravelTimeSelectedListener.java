/*
 * Reacts to a travel-time choice on the Wi-Fi device settings screen. It updates the activity's
 * stored value and label, then sends the value to the server as a single travelTime property.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.OnTimeSelectedListener;
import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.ArrayList;

public final class TravelTimeSelectedListener implements OnTimeSelectedListener {
    final WifiDevicesSetActivity owner;

    public TravelTimeSelectedListener(WifiDevicesSetActivity wifiDevicesSetActivity) {
        this.owner = wifiDevicesSetActivity;
    }

    @Override // com.sylator.xhouse.iot.common.utils.OnTimeSelectedListener
    public final void onTimeSelected(int time) {
        WifiDevicesSetActivity.setTravelTime(this.owner, time);
        // The label shows the time in seconds, so 12 gives "12S".
        WifiDevicesSetActivity.getTvTravelTime(this.owner).setText(time + "S");
        this.owner.travelTime = String.valueOf(time);
        // Only key and value carry data, and the other PropertyVo fields are sent as empty
        // strings.
        ArrayList properties = new ArrayList();
        PropertyVo propertyVo = new PropertyVo();
        propertyVo.key = "travelTime";
        propertyVo.value = this.owner.travelTime;
        propertyVo.name = "";
        propertyVo.icon = "";
        propertyVo.type = "";
        properties.add(propertyVo);
        try {
            // The request goes through the activity's handler, together with the codes 42 and 31
            // and the activity's TAG.
            ApiRequests.setDeviceProperties(this.owner, WifiDevicesSetActivity.getUserId(this.owner), WifiDevicesSetActivity.getToken(this.owner), WifiDevicesSetActivity.getDeviceInfo(this.owner).getAliDeviceVo().getId(), properties, WifiDevicesSetActivity.getHandler(this.owner), 42, 31, ((BaseActivity) this.owner).TAG);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(WifiDevicesSetActivity.getHandler(this.owner), e.getMessage(), 9);
        }
    }
}
