/*
 * Sends the phone's current local date and time to the device as a BLE text command, but only
 * while WifiBleEGCDetailActivity.hasBleControl is true; otherwise run does nothing. The command is
 * "10 ", the trimmed bleId and a space, then the year and month as hex bytes.
 * CardCommandHelper.appendDateTime adds day, hour, minute and second to that builder.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.Calendar;

public final class SyncTimeRunnable implements Runnable {
    final WifiBleEGCDetailActivity activity;

    public SyncTimeRunnable(WifiBleEGCDetailActivity wifiBleEGCDetailActivity) {
        this.activity = wifiBleEGCDetailActivity;
    }

    @Override
    public final void run() {
        if (this.activity.hasBleControl) {
            Calendar instance = Calendar.getInstance();
            // The year is sent as its offset from 2000 (2000 + n is sent as n). The month is
            // shifted by one because Calendar.MONTH counts from 0, so Calendar's 2 becomes 3.
            int year = instance.get(Calendar.YEAR) - 2000;
            int month = instance.get(Calendar.MONTH) + 1;
            int day = instance.get(Calendar.DAY_OF_MONTH);
            int hour = instance.get(Calendar.HOUR_OF_DAY);
            int minute = instance.get(Calendar.MINUTE);
            int second = instance.get(Calendar.SECOND);
            StringBuilder sb = new StringBuilder("10 ");
            sb.append(this.activity.bleId.trim());
            sb.append(" ");
            sb.append(CommonUtils.toHexByte(year));
            sb.append(CommonUtils.toHexByte(month));
            this.activity.sendBleCommandText(CardCommandHelper.appendDateTime(day, sb, hour, minute, second));
        }
    }
}
