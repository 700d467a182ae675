/*
 * Drives the one-second countdown label of CatSmartDoorDetailActivity. Each run lowers leftTime by
 * one. While it is still positive, the run shows the formatted remainder with a close or open
 * suffix and reposts itself after 1000 ms on the host's handler. When it reaches zero, the run
 * shows "0s", sends message 22 to that handler and does not repost.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;

import text.StringBuilderUtils;

public final class CatSmartDoorCountdownRunnable implements Runnable {
    final CatSmartDoorDetailActivity host;

    public CatSmartDoorCountdownRunnable(CatSmartDoorDetailActivity catSmartDoorDetailActivity) {
        this.host = catSmartDoorDetailActivity;
    }

    @Override
    public final void run() {
        // This first read's result is discarded; the decrement below reads leftTime again.
        CatSmartDoorDetailActivity.getLeftTime(this.host);
        // Example: leftTime 2 becomes 1, which is shown and reposted. The next run makes it 0 and
        // takes the final branch, so a start value of 2 gives two runs.
        CatSmartDoorDetailActivity.setLeftTime(this.host, CatSmartDoorDetailActivity.getLeftTime(this.host) - 1L);
        if (CatSmartDoorDetailActivity.getLeftTime(this.host) > 0L) {
            String timeText = TimeUtils2.formatDuration(CatSmartDoorDetailActivity.getLeftTime(this.host));
            // conuntDownData 0 selects the close suffix and 1 the open suffix. Other values leave
            // the label unchanged, but the chain still reposts.
            if (this.host.conuntDownData.intValue() == 0) {
                CatSmartDoorDetailActivity.getTvCountdownTimes(this.host).setText(StringBuilderUtils.create(timeText).append(this.host.getString(R.string.wifi_socket_detail_txt_closed_later)).toString());
            } else if (this.host.conuntDownData.intValue() == 1) {
                CatSmartDoorDetailActivity.getTvCountdownTimes(this.host).setText(StringBuilderUtils.create(timeText).append(this.host.getString(R.string.wifi_socket_detail_txt_open_later)).toString());
            }
            // Reposting this same instance keeps one chain, which the host can stop by removing
            // this runnable from its handler.
            CatSmartDoorDetailActivity.getHandler(this.host).postDelayed(this, 1000L);
            return;
        }
        if (this.host.conuntDownData.intValue() == 0) {
            CatSmartDoorDetailActivity.getTvCountdownTimes(this.host).setText("0s" + this.host.getString(R.string.wifi_socket_detail_txt_closed_later));
        } else if (this.host.conuntDownData.intValue() == 1) {
            CatSmartDoorDetailActivity.getTvCountdownTimes(this.host).setText("0s" + this.host.getString(R.string.wifi_socket_detail_txt_open_later));
        }
        Message liftConuntDownTimer = new Message();
        // Message 22 tells the host's handler that the countdown has ended.
        liftConuntDownTimer.what = 22;
        CatSmartDoorDetailActivity.getHandler(this.host).sendMessage(liftConuntDownTimer);
    }
}
