/*
 * Runnable that sends the detail activity a BLE command: the text "32 " followed by the trimmed
 * bleId. For example, a bleId of " 0A1B " gives "32 0A1B".
 */
package com.sylator.xhouse.iot.ui.activity;

public final class RfBleSendIdTask implements Runnable {
   final RfBleSmartDoorDetailActivity activity;

   public RfBleSendIdTask(RfBleSmartDoorDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      RfBleSmartDoorDetailActivity detailActivity = activity;
      StringBuilder builder = new StringBuilder();
      // bleId must be non-null here, because trim is called on it directly.
      detailActivity.sendBleData(builder.append("32 ").append(activity.bleId.trim()).toString());
   }
}
