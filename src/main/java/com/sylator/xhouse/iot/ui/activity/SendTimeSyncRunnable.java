/*
 * When the settings activity has BLE control and a non-null bleId, sends a time-sync command built
 * from the current local time. The command is "10 ", the trimmed bleId and a space, then the year
 * and month as hex bytes, with day, hour, minute and second appended by CommandBuilder.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.Calendar;

public final class SendTimeSyncRunnable implements java.lang.Runnable {

    private final com.sylator.xhouse.iot.ui.activity.WifiDevicesSetActivity owner;

    public SendTimeSyncRunnable(WifiDevicesSetActivity activity) {
        owner = activity;
    }

    public void run() {
        if (owner.hasBleControl) {
            Calendar instance = Calendar.getInstance();
            int year = instance.get(Calendar.YEAR);
            // The year is sent as an offset from 2000, so 2024 becomes 24.
            year -= 2000;
            // Calendar.MONTH is zero-based, so +1 gives 1 to 12: March is 2 + 1 = 3.
            int month = instance.get(Calendar.MONTH) + 1;
            int day = instance.get(Calendar.DATE);
            int hour = instance.get(Calendar.HOUR_OF_DAY);
            int minute = instance.get(Calendar.MINUTE);
            int second = instance.get(Calendar.SECOND);
            // Without a bleId no command is built, even though the time fields have been read.
            if (owner.bleId != null) {
                StringBuilder stringBuilder;
                stringBuilder = new StringBuilder();
                stringBuilder.append("10 ")
                        .append(owner.bleId.trim())
                        .append(" ");
                stringBuilder.append(CommonUtils.toHexByte(year));
                stringBuilder.append(CommonUtils.toHexByte(month));
                String cmd = CommandBuilder.appendFourHexCodes(day, stringBuilder, hour, minute, second);
                owner.sendBleCommand(cmd);
            }

        }
    }
}
