/*
 * Click listener that saves the activity's current menu value to the server as a single menuCode
 * property of the shown device.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.ArrayList;

public final class MenuCodeClickListener implements View.OnClickListener {

    final BleParametersSetList13Activity owner;

    public MenuCodeClickListener(BleParametersSetList13Activity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The request carries a one-element list. key and name are both "menuCode", value comes
        // from owner.meauVaule and type from owner.deviceType.
        ArrayList list = new ArrayList();
        PropertyVo propertyVo = new PropertyVo();
        propertyVo.key = "menuCode";
        propertyVo.value = this.owner.meauVaule;
        propertyVo.type = this.owner.deviceType;
        propertyVo.name = "menuCode";
        list.add(propertyVo);
        // The property update targets the Ali device id from getDeviceInfo and reports back
        // through the activity handler, with 2 and 31 passed as its codes.
        ApiRequests.updateDeviceProperties(this.owner, BleParametersSetList13Activity.getToken(this.owner), BleParametersSetList13Activity.getUserId(this.owner), BleParametersSetList13Activity.getDeviceInfo(owner).getAliDeviceVo().getId(), list, BleParametersSetList13Activity.getHandler(this.owner), 2, 31, ((BaseActivity) this.owner).TAG);

    }
}
