package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

/**
 * Fixes the superclass type argument to List<DeviceInfo> and keeps a reference to its activity.
 */
class DeviceInfoListTypeToken2 extends q4.a_2<List<DeviceInfo>> {

    final BleCamerCardNoAddActivity activity;

    public DeviceInfoListTypeToken2(BleCamerCardNoAddActivity bleCamerCardNoAddActivity) {
        this.activity = bleCamerCardNoAddActivity;
    }
}
