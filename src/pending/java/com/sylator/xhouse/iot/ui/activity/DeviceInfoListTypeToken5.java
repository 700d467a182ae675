package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

import typeref.GenericTypeHolder;

/**
 * The subclass fixes List<DeviceInfo> as the type argument. The activity is only stored.
 */
class DeviceInfoListTypeToken5 extends GenericTypeHolder<List<DeviceInfo>> {
   final MainActivity mainActivity;

   public DeviceInfoListTypeToken5(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
   }
}
