/*
 * Drives a once-per-second countdown on the 4G door detail screen. Each run lowers the activity's
 * remaining seconds by one, shows the formatted remainder followed by a closing or opening suffix
 * chosen by conuntDownData, and reposts itself through the activity's handler. When the count
 * reaches zero it shows a zero label and sends message 22 to the same handler instead of
 * rescheduling.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;

public final class New4GDoorCountdownRunnable implements Runnable {

    final New4GSmartDoorDetailActivity activity;

    public New4GDoorCountdownRunnable(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
        this.activity = new4GSmartDoorDetailActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity = this.activity;
        New4GSmartDoorDetailActivity.getLeftTime(new4GSmartDoorDetailActivity);
        // The decrement happens before the check. A start value of 3 shows 2, then 1, and then
        // takes the zero path, while a start of 1 goes straight to zero.
        New4GSmartDoorDetailActivity.setLeftTime(new4GSmartDoorDetailActivity, New4GSmartDoorDetailActivity.getLeftTime(new4GSmartDoorDetailActivity) - 1);
        if (New4GSmartDoorDetailActivity.getLeftTime(new4GSmartDoorDetailActivity) > 0) {
            String formatDuration = TimeUtils2.formatDuration(New4GSmartDoorDetailActivity.getLeftTime(new4GSmartDoorDetailActivity));
            // A conuntDownData of 0 picks the closed-later text and 1 picks the open-later text.
            // Any other value leaves the label unchanged, but the countdown still continues.
            if (new4GSmartDoorDetailActivity.conuntDownData.intValue() == 0) {
                New4GSmartDoorDetailActivity.getTvCountdown(new4GSmartDoorDetailActivity).setText(new StringBuilder(formatDuration).append(new4GSmartDoorDetailActivity.getString(R.string.wifi_socket_detail_txt_closed_later)).toString());
            } else if (new4GSmartDoorDetailActivity.conuntDownData.intValue() == 1) {
                New4GSmartDoorDetailActivity.getTvCountdown(new4GSmartDoorDetailActivity).setText(new StringBuilder(formatDuration).append(new4GSmartDoorDetailActivity.getString(R.string.wifi_socket_detail_txt_open_later)).toString());
            }
            // Reposting this same instance after 1000 ms is the only thing that schedules the next
            // tick.
            New4GSmartDoorDetailActivity.getHandler(new4GSmartDoorDetailActivity).postDelayed(this, 1000L);
            return;
        }
        if (new4GSmartDoorDetailActivity.conuntDownData.intValue() == 0) {
            // The zero label uses a literal "0s" rather than formatDuration.
            New4GSmartDoorDetailActivity.getTvCountdown(new4GSmartDoorDetailActivity).setText("0s" + new4GSmartDoorDetailActivity.getString(R.string.wifi_socket_detail_txt_closed_later));
        } else if (new4GSmartDoorDetailActivity.conuntDownData.intValue() == 1) {
            New4GSmartDoorDetailActivity.getTvCountdown(new4GSmartDoorDetailActivity).setText("0s" + new4GSmartDoorDetailActivity.getString(R.string.wifi_socket_detail_txt_open_later));
        }
        Message message = new Message();
        // This message is sent once, on the run where the remaining time drops to zero or below.
        message.what = 22;
        New4GSmartDoorDetailActivity.getHandler(new4GSmartDoorDetailActivity).sendMessage(message);
    }
}
