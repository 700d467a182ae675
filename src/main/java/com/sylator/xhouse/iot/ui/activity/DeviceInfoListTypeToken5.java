/*
 * Gson TypeToken capturing List<DeviceInfo>, so getType() yields the parameterized type needed to
 * parse a JSON device array.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.DeviceInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class DeviceInfoListTypeToken5 extends TypeToken<List<DeviceInfo>> {
   final MainActivity mainActivity;

   public DeviceInfoListTypeToken5(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
   }
}
