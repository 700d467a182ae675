/*
 * Runs a one-second countdown for the smart door detail screen, kept in the activity's countdown
 * value and read and written through its static accessors. Each run lowers the count by one, shows
 * the remaining time followed by a "closed later" or "open later" suffix chosen by conuntDownData,
 * and posts itself again to the activity's handler after 1000 ms. Once the count is zero or below
 * it shows "0s" with the suffix and sends message 22 to that handler instead of posting again.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;

public final class BleSmartDoorCountDownTask implements Runnable {
    final BleSmartDoorDetailActivity activity;

    public BleSmartDoorCountDownTask(BleSmartDoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BleSmartDoorDetailActivity.getCountDown(this.activity);
        // The count is lowered before it is tested. Starting from 3, two runs show 2 and 1, and
        // the third run takes the zero branch.
        BleSmartDoorDetailActivity.setCountDown(this.activity, BleSmartDoorDetailActivity.getCountDown(this.activity) - 1);
        if (BleSmartDoorDetailActivity.getCountDown(this.activity) > 0) {
            String remainingText = TimeUtils2.formatDuration(BleSmartDoorDetailActivity.getCountDown(this.activity));
            // A conuntDownData other than 0 or 1 leaves the text unchanged, but the task still
            // posts itself again.
            if (this.activity.conuntDownData == 0) {

                BleSmartDoorDetailActivity.getCountDownText(this.activity).setText(text.StringBuilderUtils.newBuilder(remainingText).append(this.activity.getString(R.string.wifi_socket_detail_txt_closed_later)).toString());
            } else if (this.activity.conuntDownData == 1) {
                BleSmartDoorDetailActivity.getCountDownText(this.activity).setText(text.StringBuilderUtils.newBuilder(remainingText).append(this.activity.getString(R.string.wifi_socket_detail_txt_open_later)).toString());
            }
            // Posting this same instance keeps the loop going. The loop ends only through the else
            // branch.
            BleSmartDoorDetailActivity.getHandler(this.activity).postDelayed(this, 1000L);

        } else {
            if (this.activity.conuntDownData == 0) {

                BleSmartDoorDetailActivity.getCountDownText(this.activity).setText("0s" + this.activity.getString(R.string.wifi_socket_detail_txt_closed_later));
            } else if (this.activity.conuntDownData == 1) {
                BleSmartDoorDetailActivity.getCountDownText(this.activity).setText("0s" + this.activity.getString(R.string.wifi_socket_detail_txt_open_later));
            }
            // Message 22 tells the handler that the countdown finished. Nothing is posted after
            // it.
            Message msg = new Message();
            msg.what = 22;
            BleSmartDoorDetailActivity.getHandler(this.activity).sendMessage(msg);
        }
    }
}
