/*
 * Counts a remaining time down by one each second on the LCP detail screen. Each run decrements
 * leftTime first. While it stays above zero, it shows the formatted remainder with the "left" text
 * and posts the activity's update runnable again one second later. At zero or below it shows "0s"
 * and sends message 24 to the same handler. Both branches refresh tvTime5 from action3. Example:
 * leftTime 2 shows 1 and reposts; the next run reaches 0 and sends 24.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;

import text.StringBuilderHelper;

public final class WifiLcpCountdownTask implements Runnable {
    final WifiLcpDetailActivity detailActivity;

    public WifiLcpCountdownTask(WifiLcpDetailActivity arg1) {
        super();
        this.detailActivity = arg1;
    }

    @Override
    public final void run() {
        WifiLcpDetailActivity.getLeftTime(this.detailActivity);
        WifiLcpDetailActivity wifiLcpDetailActivity = this.detailActivity;
        WifiLcpDetailActivity.setLeftTime(wifiLcpDetailActivity, WifiLcpDetailActivity.getLeftTime(wifiLcpDetailActivity) - 1L);
        if (WifiLcpDetailActivity.getLeftTime(this.detailActivity) > 0L) {
            String leftTime = TimeUtils2.formatDuration(WifiLcpDetailActivity.getLeftTime(this.detailActivity));
            WifiLcpDetailActivity.getTvTips3(this.detailActivity).setText(StringBuilderHelper.newBuilder(leftTime).append(this.detailActivity.getString(R.string.wifilcp_detail_txt_left)).toString());
            WifiLcpDetailActivity.getTvTime5(this.detailActivity).setText(WifiLcpDetailActivity.getAction3(this.detailActivity));
            WifiLcpDetailActivity.getForDelayHandler(this.detailActivity).postDelayed(WifiLcpDetailActivity.getUpdateThread(this.detailActivity), 1000L);
        } else {
            WifiLcpDetailActivity.getTvTips3(this.detailActivity).setText("0s");
            WifiLcpDetailActivity.getTvTime5(this.detailActivity).setText(WifiLcpDetailActivity.getAction3(this.detailActivity));
            Message msg = new Message();
            msg.what = 24;
            WifiLcpDetailActivity.getForDelayHandler(this.detailActivity).sendMessage(msg);
        }
    }
}
