/*
 * Drives a once-a-second countdown on the smart door detail screen. Each run takes one from the
 * activity's remaining time and shows it formatted, followed by a "closed later" or "open later"
 * text picked by conuntDownData. It then posts itself again on the activity's handler. When the
 * time reaches zero it shows "0s" and sends message 22 to that same handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;

public final class CountdownRunnable implements Runnable {
    final WifiBleSmartDoorDetailActivity owner;

    public CountdownRunnable(WifiBleSmartDoorDetailActivity wifiBleSmartDoorDetailActivity) {
        this.owner = wifiBleSmartDoorDetailActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WifiBleSmartDoorDetailActivity.getLeftTime(this.owner);
        // The remaining time drops by one per tick. For example, 3 becomes 2, which is still above
        // zero, so 2 is shown and the runnable posts itself again.
        WifiBleSmartDoorDetailActivity.setLeftTime(this.owner, WifiBleSmartDoorDetailActivity.getLeftTime(this.owner) - 1L);
        if (WifiBleSmartDoorDetailActivity.getLeftTime(this.owner) > 0L) {
            String formatDuration = TimeUtils2.formatDuration(WifiBleSmartDoorDetailActivity.getLeftTime(this.owner));
            // A conuntDownData of 0 picks the closing text and 1 picks the opening text; any other
            // value leaves the label as it was.
            if (this.owner.conuntDownData.intValue() == 0) {
                WifiBleSmartDoorDetailActivity.getTvCountdownTimes(this.owner).setText(formatDuration + this.owner.getString(R.string.wifi_socket_detail_txt_closed_later));
            } else if (this.owner.conuntDownData.intValue() == 1) {
                WifiBleSmartDoorDetailActivity.getTvCountdownTimes(this.owner).setText(formatDuration + this.owner.getString(R.string.wifi_socket_detail_txt_open_later));
            }
            // Posting itself again after 1000 ms is what makes this a repeating tick; the return
            // keeps the end-of-countdown branch from running.
            WifiBleSmartDoorDetailActivity.getHandler(this.owner).postDelayed(this, 1000L);
            return;
        }
        if (this.owner.conuntDownData.intValue() == 0) {
            WifiBleSmartDoorDetailActivity.getTvCountdownTimes(this.owner).setText("0s" + this.owner.getString(R.string.wifi_socket_detail_txt_closed_later));
        } else if (this.owner.conuntDownData.intValue() == 1) {
            WifiBleSmartDoorDetailActivity.getTvCountdownTimes(this.owner).setText("0s" + this.owner.getString(R.string.wifi_socket_detail_txt_open_later));
        }
        // Message 22 tells the owner's handler that the countdown has finished.
        Message message = new Message();
        message.what = 22;
        WifiBleSmartDoorDetailActivity.getHandler(this.owner).sendMessage(message);
    }
}
