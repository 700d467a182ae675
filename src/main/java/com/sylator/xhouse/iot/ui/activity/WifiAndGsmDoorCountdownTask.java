/*
 * Counts down a door timer once per second on the activity's handler. Each run takes one second
 * off leftTime. While time remains, it shows the formatted remainder followed by a close-later or
 * open-later text chosen by conuntDownData, then posts itself again after 1000 ms. Once leftTime
 * reaches zero or below, it shows 0s with the same text, sends message 22 to the handler, and
 * stops rescheduling.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;

public final class WifiAndGsmDoorCountdownTask
        implements Runnable
{
    final com.sylator.xhouse.iot.ui.activity.WifiAndGsmDoorDetailActivity doorActivity;

    public WifiAndGsmDoorCountdownTask(WifiAndGsmDoorDetailActivity wifiandgsmdoordetailactivity)
    {
        doorActivity = wifiandgsmdoordetailactivity;
    }

    @Override
    public final void run()
    {
        // The decrement comes before the check: a leftTime of 2 gives one more tick showing 1 and
        // then the final branch, while a starting value of 1 or less goes straight to the final
        // branch.
        WifiAndGsmDoorDetailActivity.setLeftTime(doorActivity, WifiAndGsmDoorDetailActivity.getLeftTime(doorActivity) - 1L);
        if (WifiAndGsmDoorDetailActivity.getLeftTime(doorActivity) > 0L)
        {
            String s = TimeUtils2.formatDuration(WifiAndGsmDoorDetailActivity.getLeftTime(doorActivity));
            // conuntDownData values other than 0 and 1 leave the label unchanged, but the
            // countdown keeps running.
            if (doorActivity.conuntDownData.intValue() == 0)
            {
                WifiAndGsmDoorDetailActivity.getTvCountdownTimes(doorActivity).setText(text.StringBuilderUtils.toBuilder(s).append(doorActivity.getString(R.string.wifi_socket_detail_txt_closed_later)).toString());
            } else
            if (doorActivity.conuntDownData.intValue() == 1)
            {
                WifiAndGsmDoorDetailActivity.getTvCountdownTimes(doorActivity).setText(text.StringBuilderUtils.toBuilder(s).append(doorActivity.getString(R.string.wifi_socket_detail_txt_open_later)).toString());
            }
            WifiAndGsmDoorDetailActivity.getHandler(doorActivity).postDelayed(this, 1000L);
            return;
        } else
        {
            if (doorActivity.conuntDownData.intValue() == 0)
            {
                WifiAndGsmDoorDetailActivity.getTvCountdownTimes(doorActivity).setText((new StringBuilder()).append("0s").append(doorActivity.getString(R.string.wifi_socket_detail_txt_closed_later)).toString());
            } else
            if (doorActivity.conuntDownData.intValue() == 1)
            {
                WifiAndGsmDoorDetailActivity.getTvCountdownTimes(doorActivity).setText((new StringBuilder()).append("0s").append(doorActivity.getString(R.string.wifi_socket_detail_txt_open_later)).toString());
            }
            Message message = new Message();
            message.what = 22;
            WifiAndGsmDoorDetailActivity.getHandler(doorActivity).sendMessage(message);
            return;
        }
    }
}
