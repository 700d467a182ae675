/*
 * On click, sends a single "menuCode" property to the server through
 * ApiRequests.updateDeviceProperties. The property holds the activity's current meauVaule and
 * deviceType, and the request uses the stored token, the user id and the Wi-Fi device's id. The
 * reply goes to the activity's handler, with the codes 2 and 31 passed along.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 更新菜单代码
 */
public final class MenuCodeClickListener2 implements View.OnClickListener {
    final BleParametersCNSetListActivity owner;

    public MenuCodeClickListener2(BleParametersCNSetListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        List<PropertyVo> propertyVoList = new ArrayList<>();
        PropertyVo vo = new PropertyVo();
        vo.key = "menuCode";
        vo.value = owner.meauVaule;
        vo.type = owner.deviceType;
        vo.name = "menuCode";
        propertyVoList.add(vo);
        ApiRequests.updateDeviceProperties(owner, BleParametersCNSetListActivity.getToken(owner),
                BleParametersCNSetListActivity.getUserId(owner),
                BleParametersCNSetListActivity.getWifiDevice(owner).getAliDeviceVo().getId(), propertyVoList,
                BleParametersCNSetListActivity.getHandler(owner), 2, 31, ((BaseActivity) owner).TAG);
    }
}
