/*
 * One-second tick of the LCP detail countdown: each run lowers the activity's countdown by one and
 * redraws the text. While time remains, it reposts the activity's countdown runnable one second
 * later. At zero it shows 0s and sends message 22 to the activity's handler instead of
 * rescheduling.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;

import text.StringBuilderUtils;

/**
 * WifiLcpDetail 倒计时Runnable
 */
public final class WifiLcpCountdownRunnable implements Runnable {
    final WifiLcpDetailActivity activity;

    public WifiLcpCountdownRunnable(WifiLcpDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WifiLcpDetailActivity.getCountdownTime(activity);
        // Each run removes one, so the stored value counts seconds; e.g. 3 becomes 2 and the next
        // run is scheduled.
        WifiLcpDetailActivity.setCountdownTime(activity, WifiLcpDetailActivity.getCountdownTime(activity) - 1L);

        if (WifiLcpDetailActivity.getCountdownTime(activity) > 0) {
            String countdownText = TimeUtils2.formatDuration(WifiLcpDetailActivity.getCountdownTime(activity));
            WifiLcpDetailActivity.getCountdownTextView(activity).setText(
                StringBuilderUtils.createBuilder(countdownText)
                    .append(activity.getString(R.string.wifilcp_detail_txt_left))
                    .toString());
            WifiLcpDetailActivity.getTimeTextView(activity).setText(WifiLcpDetailActivity.getTimeText(activity));
            // Reposts the runnable held by the activity rather than this, so removing that one
            // from the handler stops the loop.
            WifiLcpDetailActivity.getHandler(activity).postDelayed(
                WifiLcpDetailActivity.getCountdownRunnable(activity), 1000);
        } else {
            WifiLcpDetailActivity.getCountdownTextView(activity).setText("0s");
            WifiLcpDetailActivity.getTimeTextView(activity).setText(WifiLcpDetailActivity.getTimeText(activity));
            Message recurringTimeMsg = new Message();
            recurringTimeMsg.what = 22;
            WifiLcpDetailActivity.getHandler(activity).sendMessage(recurringTimeMsg);

        }
    }
}
