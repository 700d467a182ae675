/*
 * One-second countdown for the rolling door screen. Each run lowers the activity's left time by
 * one and shows it formatted with a triggering suffix. It then reposts itself on the activity
 * handler. When the time reaches zero, it sends message 22 instead.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;

import text.StringBuilderUtils;

public final class RollingDoorCountdownRunnable implements Runnable {
    final WifiRollingDoorDetailActivity this$0;

    public RollingDoorCountdownRunnable(WifiRollingDoorDetailActivity activity) {
        super();
        this.this$0 = activity;
    }

    @Override
    public void run() {
        WifiRollingDoorDetailActivity.getLeftTime(this.this$0);
        WifiRollingDoorDetailActivity.setLeftTime(this.this$0, WifiRollingDoorDetailActivity.getLeftTime(this.this$0) - 1L);
        // For example, a left time of 2 shows the formatted value 1 and reposts. The next run
        // reaches 0 and takes the else branch.
        if(WifiRollingDoorDetailActivity.getLeftTime(this.this$0) > 0L) {
            String result = TimeUtils2.formatDuration(WifiRollingDoorDetailActivity.getLeftTime(this.this$0));
            WifiRollingDoorDetailActivity.getTvCountdownTimes(this.this$0).setText(StringBuilderUtils.toBuilder(result).append(this.this$0.getString(R.string.wifi_control_detail_txt_triggering)).toString());
            WifiRollingDoorDetailActivity.getHandler(this.this$0).postDelayed(this, 1000L);
        } else {
            // At zero or below, the text is set to "0s" plus the suffix and nothing is reposted,
            // which ends the loop.
            WifiRollingDoorDetailActivity.getTvCountdownTimes(this.this$0).setText("0s" + this.this$0.getString(R.string.wifi_control_detail_txt_triggering));
            Message message = new Message();
            message.what = 22;
            WifiRollingDoorDetailActivity.getHandler(this.this$0).sendMessage(message);
        }

    }
}
