/*
 * Applies a travel time chosen in a picker. The activity records the value, the label shows it
 * with an S suffix, and a one-entry property list is sent to update the device. Results and errors
 * are reported through the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.OnTimeSelectedListener;
import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.ArrayList;
import java.util.List;

public final class TravelTimeSelectedListener2 implements OnTimeSelectedListener {
    final GsmSmartDevicesSetActivity outer;

    public TravelTimeSelectedListener2(GsmSmartDevicesSetActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onTimeSelected(int tempShowTime) {
        outer.setSelectedTime(outer, tempShowTime);
        // For example, a choice of 15 shows "15S" and sets travelTime to "15".
        outer.getTvTravelTime(outer).setText((tempShowTime + "S"));
        outer.travelTime = String.valueOf(tempShowTime);
        List<PropertyVo> propertyVoList = new ArrayList<PropertyVo>();
        // Only key and value carry data; name, icon and type are sent as empty strings.
        PropertyVo propertyVo = new PropertyVo();
        propertyVo.setKey("travelTime");
        propertyVo.setValue(String.valueOf(outer.travelTime));
        propertyVo.setName("");
        propertyVo.setIcon("");
        propertyVo.setType("");
        propertyVoList.add(propertyVo);
        try {
            // Codes 42 and 31 are the ones the handler receives for this update's outcome.
            ApiRequests.updateDeviceProperties(
                    outer,
                    outer.getToken(outer),
                    outer.getUserId(outer),
                    outer.getWifiDevice(outer).getAliDeviceVo().getId(),
                    propertyVoList,
                    outer.getHandler(outer),
                    42,
                    31,
                    ((BaseActivity) outer).TAG);
        } catch (Exception e) {
            // Any exception, including a null device object, reaches the handler as code 9 with
            // the exception message.
            CommonUtils.sendHandlerMessage(outer.getHandler(outer), e.getMessage(), 9);
        }
    }
}
