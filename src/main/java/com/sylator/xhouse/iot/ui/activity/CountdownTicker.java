/*
 * Counts a countdown down one second per run, showing the remaining time and whether the device
 * closes or opens later. It is a self-rescheduling Runnable on the activity's handler. The count
 * lives in the activity and is read and written through its static accessors. When the count
 * reaches zero the ticker stops reposting itself and sends message 22 to that same handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;

import text.StringBuilders;

public final class CountdownTicker implements Runnable {

    WifiBleEGCDetailActivity activity;

    public CountdownTicker(WifiBleEGCDetailActivity activity) {
        this.activity = activity;
    }

    public void run() {
        WifiBleEGCDetailActivity activity = this.activity;
        WifiBleEGCDetailActivity.getCountdownSeconds(activity);
        // Decrements before testing, so a count of 1 goes straight to the zero branch; e.g. 3
        // becomes 2, shows "2"-formatted time and reposts.
        WifiBleEGCDetailActivity.setCountdownSeconds(activity, WifiBleEGCDetailActivity.getCountdownSeconds(activity) - 1L);
        if (WifiBleEGCDetailActivity.getCountdownSeconds(activity) > 0L) {
            String times = TimeUtils2.formatDuration(WifiBleEGCDetailActivity.getCountdownSeconds(activity));

            // conuntDownData 0 picks the "closed later" text and 1 picks "open later"; any other
            // value leaves the text unchanged but still ticks.
            if (activity.conuntDownData == 0) {
                WifiBleEGCDetailActivity.getTvCountdownTimes(activity).setText(StringBuilders.startWith(times).append(activity.getString(R.string.wifi_socket_detail_txt_closed_later)).toString());
            } else if (activity.conuntDownData == 1) {
                WifiBleEGCDetailActivity.getTvCountdownTimes(activity).setText(StringBuilders.startWith(times).append(activity.getString(R.string.wifi_socket_detail_txt_open_later)).toString());
            }

            // Reposting this same instance keeps exactly this ticker running until the count runs
            // out.
            WifiBleEGCDetailActivity.getHandler(activity).postDelayed(this, 1000L);
        } else {
            if (activity.conuntDownData == 0) {
                WifiBleEGCDetailActivity.getTvCountdownTimes(activity).setText("0s".concat(activity.getString(R.string.wifi_socket_detail_txt_closed_later)));
            } else if (activity.conuntDownData == 1) {
                WifiBleEGCDetailActivity.getTvCountdownTimes(activity).setText("0s".concat(activity.getString(R.string.wifi_socket_detail_txt_open_later)));
            }
            // No repost here, so the loop ends after sending the final message.
            Message msg = new Message();
            msg.what = 22;
            WifiBleEGCDetailActivity.getHandler(activity).sendMessage(msg);
        }
    }
}
