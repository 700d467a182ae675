/*
 * Sends query command 2F with the trimmed bleId for every device type except BLUETOOTH_EGA17.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class SendQueryCommandTask implements Runnable {
  final BleParametersSetListActivity activity;

  public SendQueryCommandTask(BleParametersSetListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    // The literal is the receiver, so a null deviceType still sends the command.
    if (!"BLUETOOTH_EGA17".equals(this.activity.deviceType)) {
      BleParametersSetListActivity.sendSettingCommand(this.activity, "2F" + " " + this.activity.bleId.trim());
    }

  }
}
