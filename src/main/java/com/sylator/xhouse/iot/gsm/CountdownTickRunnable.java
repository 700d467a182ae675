/*
 * Advances a one-second countdown kept in the detail activity's leftTime. Each run subtracts one;
 * while time remains, it rewrites the status text as the formatted duration plus a suffix and
 * reposts itself 1000 ms later on the activity's handler. Once the value reaches zero or below, it
 * shows "0s" with the triggering text and sends message 22, which the handler answers by zeroing
 * leftTime and removing this runnable.
 */
package com.sylator.xhouse.iot.gsm;

import android.os.Message;
import android.text.TextUtils;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;

public final class CountdownTickRunnable implements Runnable {

    final GsmDeviceDetailActivity gsmActivity;

    public CountdownTickRunnable(GsmDeviceDetailActivity gsmDeviceDetailActivity) {
        gsmActivity = gsmDeviceDetailActivity;
    }

    @Override
    public final void run() {
        GsmDeviceDetailActivity.getLeftTime(gsmActivity);
        GsmDeviceDetailActivity.setLeftTime(gsmActivity, GsmDeviceDetailActivity.getLeftTime(gsmActivity) - 1L);
        if(GsmDeviceDetailActivity.getLeftTime(gsmActivity) > 0L)
        {
            String timeLeft = TimeUtils2.formatDuration(GsmDeviceDetailActivity.getLeftTime(gsmActivity));
            if(TextUtils.equals(gsmActivity.mode, "2"))
            {
                // In mode "2", a countdowndata of 0 picks the close-device suffix, and null or any
                // other value picks the open-device one.
                if(gsmActivity.countdowndata != null && gsmActivity.countdowndata.longValue() == 0L)
                    GsmDeviceDetailActivity.getTvStatus(gsmActivity).setText((new StringBuilder()).append(timeLeft).append(gsmActivity.getString(R.string.wifi_countdown_txt_close_device)).toString());
                else
                    GsmDeviceDetailActivity.getTvStatus(gsmActivity).setText((new StringBuilder()).append(timeLeft).append(gsmActivity.getString(R.string.wifi_countdown_txt_open_device)).toString());
            } else
            {
                GsmDeviceDetailActivity.getTvStatus(gsmActivity).setText((new StringBuilder()).append(timeLeft).append(gsmActivity.getString(R.string.wifi_control_detail_txt_triggering)).toString());
            }
            GsmDeviceDetailActivity.getHandler(gsmActivity).postDelayed(this, 1000L);
        } else
        {
            GsmDeviceDetailActivity.getTvStatus(gsmActivity).setText("0s" + gsmActivity.getString(R.string.wifi_control_detail_txt_triggering));
            Message message = new Message();
            message.what = 22;
            GsmDeviceDetailActivity.getHandler(gsmActivity).sendMessage(message);
        }
    }
}
