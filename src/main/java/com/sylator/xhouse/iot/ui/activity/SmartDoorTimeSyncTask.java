/*
 * Sends the phone's current local date and time to the door lock over BLE, but only while the
 * activity reports BLE control; otherwise run does nothing. The command is "10 ", the trimmed
 * bleId and a space, followed by hex bytes for year and month. CommandBuilder then appends day,
 * hour, minute and second.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.Calendar;

public final class SmartDoorTimeSyncTask implements Runnable {
  final NewWifiBleSmartDoorDetailActivity owner;

  public SmartDoorTimeSyncTask(NewWifiBleSmartDoorDetailActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    if (owner.hasBleControl) {
      Calendar c = Calendar.getInstance();
      // The year is sent as its offset from 2000. Calendar counts months from 0, hence the +1
      // (January is 0 and is sent as 1).
      int year = c.get(Calendar.YEAR) - 2000;
      int month = c.get(Calendar.MONTH) + 1;
      int day = c.get(Calendar.DAY_OF_MONTH);

      // HOUR_OF_DAY gives 0 to 23, so the lock receives 24-hour time.
      int hour = c.get(Calendar.HOUR_OF_DAY);
      int min = c.get(Calendar.MINUTE);
      int sec = c.get(Calendar.SECOND);
      StringBuilder dateCommand = new StringBuilder("10 ").append(owner.bleId.trim()).append(" ")
              .append(CommonUtils.toHexByte(year)).append(CommonUtils.toHexByte(month));

      String timeCommand = CommandBuilder.appendFourHexCodes(day, dateCommand, hour, min, sec);
      owner.sendBleCommand(timeCommand);
    }
  }
}
