/*
 * Handles row taps in the barrier device list. It copies the tapped device's id and device number
 * from the dialog's list into the dialog, then tells the adapter which position is now selected.
 * The position indexes deviceInfoList directly, so it must lie within that list's bounds.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.view.View;
import android.widget.RadioButton;

import com.sylator.xhouse.iot.common.callback.RadioItemClickListener;
import com.sylator.xhouse.iot.ui.adapter.CameraBindListAdapter;

public final class DeviceSelectListener implements RadioItemClickListener {
   final BarrierDeviceDialog dialog;
   final CameraBindListAdapter adapter;

   public DeviceSelectListener(BarrierDeviceDialog dialog, CameraBindListAdapter adapter) {
      this.dialog = dialog;
      this.adapter = adapter;
   }

   @Override
   public final void onRadioItemClick(View view, int position, RadioButton button) {
      BarrierDeviceDialog owner = this.dialog;
      owner.deviceId = owner.deviceInfoList.get(position).getId();
      owner = this.dialog;
      owner.deviceNo = owner.deviceInfoList.get(position).getDeviceNo();
      this.adapter.setThisPosition(position);
   }
}
