/*
 * Implements the click handler that starts copying cards from a chosen source device to the device
 * this screen manages. It reads the activity's device list and its current position, pulling a bad
 * position back to 0. It then opens CopyCardListActivity with the target device's extras, the
 * source device's id, number and alias, and isCopyMode set to true. A null or empty list shows a
 * short toast and opens nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.DeviceInfo;

public final class CopyCardDeviceClickListener implements android.view.View.OnClickListener {

  /**
   * The activity whose list, position and device fields feed every click; the static accessors on
   * CopyCarddeviceListActivity read its private state.
   */
  final CopyCarddeviceListActivity activity;

  public CopyCardDeviceClickListener(CopyCarddeviceListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View paramView) {
    if (CopyCarddeviceListActivity.getDeviceInfoList(this.activity) != null && !CopyCarddeviceListActivity.getDeviceInfoList(this.activity).isEmpty()) {
      // An out-of-range position is written back to the activity as 0, so with 3 devices a
      // position of 3 or -1 makes the first device the source.
      if (CopyCarddeviceListActivity.getCurPosition(this.activity) < 0 || CopyCarddeviceListActivity.getCurPosition(this.activity) >= CopyCarddeviceListActivity.getDeviceInfoList(this.activity).size()) {
        CopyCarddeviceListActivity.setCurPosition(this.activity, 0);
      }

      DeviceInfo deviceInfo = (DeviceInfo)CopyCarddeviceListActivity.getDeviceInfoList(this.activity).get(CopyCarddeviceListActivity.getCurPosition(this.activity));
      Intent intent = new Intent(this.activity, CopyCardListActivity.class);
      intent.putExtra("deviceId", String.valueOf(CopyCarddeviceListActivity.getDeviceId(this.activity)));
      intent.putExtra("deviceType", CopyCarddeviceListActivity.getDeviceType(this.activity));
      intent.putExtra("deviceNo", this.activity.deviceNo);
      intent.putExtra("deviceNo", this.activity.deviceNo);
      intent.putExtra("bluetooth", this.activity.bluetooth);
      intent.putExtra("hasBleControl", this.activity.hasBleControl);
      intent.putExtra("bleId", this.activity.bleId);
      // Source device fields come from the list entry, and the id is sent as a String, while
      // deviceId above is the target device taken from the activity.
      intent.putExtra("sourceDeviceId", String.valueOf(deviceInfo.getId()));
      intent.putExtra("sourceDeviceNo", deviceInfo.getDeviceNo());
      intent.putExtra("sourceDeviceAlias", deviceInfo.getDeviceAlias());
      intent.putExtra("isCopyMode", true); // 设置为复制模式
      this.activity.startActivity(intent);
    } else {
      CopyCarddeviceListActivity current = this.activity;
      current.showToastShort(current.getString(R.string.add_scene_txt_selects));
    }
  }
}
