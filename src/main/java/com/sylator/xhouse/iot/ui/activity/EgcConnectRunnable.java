/*
 * Runs once a part device connects. It stops the connect timer and progress dialog, marks only the
 * device at activity.pos as connected, and refreshes the list adapter. It then sends a "10"
 * command with the BLE id and the current local date and time.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.Calendar;

/**
 * Marks the selected part device as connected, then sends the "10" command
 * with the BLE id and the current date and time to it.
 */
public final class EgcConnectRunnable implements Runnable{
    final PartEGCActivity activity;

    public EgcConnectRunnable(PartEGCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.cancelConnectTimer();
        activity.hindProDialog();
        // Every other row is set to 0, so exactly one device shows as connected even if another
        // was marked before.
        for (int i =0;i < activity.partdeviceList.size();i++){
            if (i == activity.pos){
                activity.partdeviceList.get(i).setIsConnect(1);
            }else {
                activity.partdeviceList.get(i).setIsConnect(0);
            }
        }
       activity.partDeviceListAdapter.setData(activity.partdeviceList);
        final Calendar calendar = Calendar.getInstance();
        // The year is sent as an offset from 2000, and the month as 1 to 12 because Calendar
        // months start at 0; March 2025 gives year 25 and month 3, each passed through toHexByte.
        int year = calendar.get(Calendar.YEAR) - 2000;
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        // The day, hour, minute and second are handed to CardCommandHelper.appendDateTime together
        // with the builder that already holds "10 ", the trimmed BLE id, the year and the month.
        String cmdStr = CardCommandHelper.appendDateTime(date,
                new StringBuilder()
                .append("10 ")
                .append(activity.bleId.trim())
                .append(" ")
                .append(CommonUtils.toHexByte(year))
                .append(CommonUtils.toHexByte(month)),
                hour, minute, second);
        PartEGCActivity.sendBleCommand(activity, cmdStr);
    }
}
