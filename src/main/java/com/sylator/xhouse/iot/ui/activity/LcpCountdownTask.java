/*
 * One tick of the per-second countdown shown by WifiLcpDetailActivity. Each run lowers the
 * activity's remaining-seconds counter by one and rewrites the left-time and status text. While
 * time remains, it reposts the activity's update runnable one second later; at zero it sends
 * message 23 to the activity handler instead.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;

import text.StringBuilderUtils;

public final class LcpCountdownTask implements Runnable {
    final WifiLcpDetailActivity owner;
    public LcpCountdownTask(WifiLcpDetailActivity wifiLcpDetailActivity) {
        this.owner = wifiLcpDetailActivity;
    }
    @Override
    public final void run() {
        WifiLcpDetailActivity.getRemainingSeconds(this.owner);
        WifiLcpDetailActivity wifiLcpDetailActivity = this.owner;
        WifiLcpDetailActivity.setRemainingSeconds(wifiLcpDetailActivity, WifiLcpDetailActivity.getRemainingSeconds(wifiLcpDetailActivity) - 1L);
        // Example: with 2 seconds left, this run stores 1, shows the formatted 1 plus the left
        // suffix and reschedules. The next run stores 0, lands here, shows "0s" and stops
        // rescheduling.
        if (WifiLcpDetailActivity.getRemainingSeconds(this.owner) <= 0L) {
            WifiLcpDetailActivity.getTvLeftTime(this.owner).setText("0s");
            WifiLcpDetailActivity.getTvStatusInfo(this.owner).setText(WifiLcpDetailActivity.getStatusInfo(this.owner));
            Message msg = new Message();
            msg.what = 23;
            WifiLcpDetailActivity.getHandler(this.owner).sendMessage(msg);
            return;
        }
        String shijian = TimeUtils2.formatDuration(WifiLcpDetailActivity.getRemainingSeconds(this.owner));
        WifiLcpDetailActivity.getTvLeftTime(this.owner).setText(StringBuilderUtils.startWith(shijian).append(this.owner.getString(R.string.wifilcp_detail_txt_left)).toString());
        WifiLcpDetailActivity.getTvStatusInfo(this.owner).setText(WifiLcpDetailActivity.getStatusInfo(this.owner));
        WifiLcpDetailActivity.getHandler(this.owner).postDelayed(WifiLcpDetailActivity.getUpdateThread2(this.owner), 1000L);
    }
}
