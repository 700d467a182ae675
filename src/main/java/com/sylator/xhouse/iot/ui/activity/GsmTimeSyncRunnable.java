/*
 * Builds a time-sync command from the current local date and time and sends it through the
 * activity. Nothing is sent unless BLE control is active and a device id is set.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.Calendar;

public final class GsmTimeSyncRunnable implements Runnable {
    final GsmSmartDevicesSetActivity activity;

    public GsmTimeSyncRunnable(GsmSmartDevicesSetActivity activity) {
        this.activity = activity;
    }



    @Override
    public final void run() {
        // 蓝牙时间同步逻辑
        if (activity.hasBleControl) {

            Calendar calendar = Calendar.getInstance();
            StringBuilder sb = new StringBuilder();
            // The year is sent as an offset from 2000: for example, 2024 gives 24, which is then
            // passed to toHexByte.
            int year = calendar.get(Calendar.YEAR) - 2000;  // Y
            // Calendar.MONTH is zero-based, so March (2) is sent as 3.
            int month = calendar.get(Calendar.MONTH) + 1; // M
            int day = calendar.get(Calendar.DAY_OF_MONTH);    // D
            int hour = calendar.get(Calendar.HOUR_OF_DAY);   // H
            int minute = calendar.get(Calendar.MINUTE);  // M
            int second = calendar.get(Calendar.SECOND); // S
            String bleId = activity.bleId;


            if (bleId != null) {
                // The command starts with "10 ", then the trimmed id, a space, the year and the
                // month. CardCommandHelper.appendDateTime adds the day, hour, minute and second,
                // and its returned string is the command that is sent.
                sb.append("10 ").append(bleId.trim()).append(" ").append(CommonUtils.toHexByte(year)).append(CommonUtils.toHexByte(month));

                String command = CardCommandHelper.appendDateTime(day,sb,hour,minute,second);

                activity.sendCommand(command);
            }
        }
    }



}
