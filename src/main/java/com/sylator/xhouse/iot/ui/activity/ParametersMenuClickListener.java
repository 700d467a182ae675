/*
 * Saves the chosen menu value as a device property. It builds a one-item list whose PropertyVo has
 * key and name "menuCode", value activity.meauVaule and type activity.deviceType, and passes that
 * list to ApiRequests.updateDeviceProperties.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.ArrayList;
import java.util.List;

public final class ParametersMenuClickListener implements View.OnClickListener {
  public ParametersMenuClickListener(BleParametersSetListActivity bleParametersSetListActivity) {
    this.activity = bleParametersSetListActivity;
  }

  @Override
  public void onClick(View view) {
    ArrayList<PropertyVo> indataList = new ArrayList<PropertyVo>();
    PropertyVo propertyVo = new PropertyVo();
    propertyVo.key = "menuCode";
    propertyVo.value = activity.meauVaule;
    propertyVo.type = activity.deviceType;
    propertyVo.name = "menuCode";
    indataList.add(propertyVo);
    // The target id is the id of the Wi-Fi device's AliDeviceVo; the handler, the constants 2 and
    // 31 and the tag are passed through unchanged.
    ApiRequests.updateDeviceProperties(activity,
            BleParametersSetListActivity.getToken(activity),
            BleParametersSetListActivity.getUserId(activity),
            BleParametersSetListActivity.getWifiDevice(activity).getAliDeviceVo().getId(),
            indataList, BleParametersSetListActivity.getHandler(activity),
            2,
            31,
            ((BaseActivity) activity).TAG
    );
  }

  final BleParametersSetListActivity activity;
}
