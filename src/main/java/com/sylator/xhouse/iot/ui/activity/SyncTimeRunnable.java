/*
 * Runnable that, when the activity has BLE control, builds a time-sync text command from the
 * current local time and sends it over BLE. Without BLE control it does nothing.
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
            // Calendar field 1 is YEAR, so this is the year minus 2000 as two digits. Field 2 is
            // the zero-based MONTH, hence the +1: January reads 0 and becomes 1. Fields 5, 11, 12
            // and 13 are day of month, hour of day, minute and second.
            int i = instance.get(1) - 2000;
            int i2 = instance.get(2) + 1;
            int i3 = instance.get(5);
            int i4 = instance.get(11);
            int i5 = instance.get(12);
            int i6 = instance.get(13);
            // The command text starts with "10 ", then the trimmed bleId and a space, then the hex
            // year and month. appendDateTime is given the day, hour, minute and second to complete
            // the text.
            StringBuilder sb = new StringBuilder("10 ");
            sb.append(this.activity.bleId.trim());
            sb.append(" ");
            sb.append(CommonUtils.toHexByte(i));
            sb.append(CommonUtils.toHexByte(i2));
            this.activity.sendBleCommandText(CardCommandHelper.appendDateTime(i3, sb, i4, i5, i6));
        }
    }
}
