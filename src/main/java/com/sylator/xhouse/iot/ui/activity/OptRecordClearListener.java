/*
 * Empties the activity's operation-record list, starts the BLE service and registers its receiver.
 * It then either shows a progress dialog and sends "15 <bleId> 00 01" when hasBleControl is set,
 * or calls reconnect when it is not.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class OptRecordClearListener implements View.OnClickListener {
  public OptRecordClearListener(EGCDeviceOptRecordActivity egcDeviceOptRecordActivity) {
    this.activity = egcDeviceOptRecordActivity;
  }

  @Override
  public void onClick(View v) {
    EGCDeviceOptRecordActivity.getBleOperateVoList(activity).clear();
    if(activity.hasBleControl) {
      EGCDeviceOptRecordActivity.startBleService(activity);
      EGCDeviceOptRecordActivity.registerBleReceiver(activity);
      activity.showProDialog();
      String commandStr = "15 " + activity.bleId + " 00 01";
      activity.sendBleCommand(commandStr);
    }else {
      EGCDeviceOptRecordActivity.startBleService(activity);
      EGCDeviceOptRecordActivity.registerBleReceiver(activity);
      activity.reconnect();
    }
  }

  final EGCDeviceOptRecordActivity activity;
}
