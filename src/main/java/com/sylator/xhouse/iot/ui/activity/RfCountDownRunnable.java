/*
 * Once-a-second countdown tick for the door detail activity. Each run lowers the remaining time by
 * one. While time is left, it shows that time, formatted and followed by a closes-later or
 * opens-later label chosen by conuntDownData, and reposts itself one second later. When the count
 * reaches zero or less, it shows 0s with the same label and sends message 22 to the activity's
 * handler instead of reposting, which stops the loop.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;

public final class RfCountDownRunnable implements Runnable {

    public RfCountDownRunnable(RfBleSmartDoorDetailActivity activity) {
        this.outer = activity;
    }

    @Override
    public void run() {
        RfBleSmartDoorDetailActivity.getLeftTime(outer);
        // One unit is subtracted per 1000 ms repost, so leftTime counts seconds; for example 3
        // gives 2, then 1, then 0, which ends the loop.
        RfBleSmartDoorDetailActivity.setLeftTime(outer,RfBleSmartDoorDetailActivity.getLeftTime(outer) - 1L);
        if (RfBleSmartDoorDetailActivity.getLeftTime(outer) > 0L) {
            String formatLong = TimeUtils2.formatDuration(RfBleSmartDoorDetailActivity.getLeftTime(outer));
            // A conuntDownData value other than 0 or 1 leaves the text unchanged, but the
            // countdown still continues.
            if (outer.conuntDownData.intValue() == 0) {
                outer.tvCountdownTimes.setText(new StringBuilder().append(formatLong).append(
                        outer.getString(R.string.wifi_socket_detail_txt_closed_later)).toString());
            } else if (outer.conuntDownData.intValue() == 1) {
                outer.tvCountdownTimes.setText(new StringBuilder().append(formatLong).append(
                        outer.getString(R.string.wifi_socket_detail_txt_open_later)).toString());
            }
            RfBleSmartDoorDetailActivity.getHandler(outer).postDelayed(this, 1000L);
        } else {
            if (outer.conuntDownData.intValue() == 0) {
                outer.tvCountdownTimes.setText("0s" + outer.getString(R.string.wifi_socket_detail_txt_closed_later));

            } else if (outer.conuntDownData.intValue() == 1) {
                outer.tvCountdownTimes.setText("0s" + outer.getString(R.string.wifi_socket_detail_txt_open_later));
            }
            Message localMessage = new Message();
            localMessage.what = 22;
            RfBleSmartDoorDetailActivity.getHandler(outer).sendMessage(localMessage);
        }
    }

    final RfBleSmartDoorDetailActivity outer;
}
