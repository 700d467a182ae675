/*
 * Runs a once-per-second countdown for the detail activity by reposting itself on the activity's
 * handler. Each run passes the current count minus one to setCountDownSeconds, then rereads
 * getCountDownTime to decide what happens next. While the count is positive, the count text shows
 * the formatted time plus a suffix chosen by conuntDownData, and the runnable posts itself again
 * after 1000 ms. Once the count is not positive, the text shows "0s" with the same suffix and a
 * message with what 22 goes to the same handler, which ends the chain.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;

import text.StringBuilderHelper;

public final class CountDownRunnable implements Runnable {
    final NewWifiBleSmartDoorDetailActivity activity;

    public CountDownRunnable(NewWifiBleSmartDoorDetailActivity nWBSDDA) {
        this.activity = nWBSDDA;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NewWifiBleSmartDoorDetailActivity.getCountDownTime(this.activity);
        // For example, a count that reads 1 gives 0 to the setter; if the setter stores that
        // value, the check below takes the finishing path.
        NewWifiBleSmartDoorDetailActivity.setCountDownSeconds(this.activity, NewWifiBleSmartDoorDetailActivity.getCountDownTime(this.activity) - 1);
        if (NewWifiBleSmartDoorDetailActivity.getCountDownTime(this.activity) > 0) {
            String currentCountDown = TimeUtils2.formatCountDown(NewWifiBleSmartDoorDetailActivity.getCountDownTime(this.activity));
            // With a conuntDownData other than 0 or 1 the text is left unchanged, but the tick
            // still reposts.
            if (this.activity.conuntDownData.intValue() == 0) {
                NewWifiBleSmartDoorDetailActivity.getCountDownText(this.activity).setText(StringBuilderHelper.newBuilder(currentCountDown).append(this.activity.getString(R.string.wifi_socket_detail_txt_closed_later)).toString());
            } else if (this.activity.conuntDownData.intValue() == 1) {
                NewWifiBleSmartDoorDetailActivity.getCountDownText(this.activity).setText(StringBuilderHelper.newBuilder(currentCountDown).append(this.activity.getString(R.string.wifi_socket_detail_txt_open_later)).toString());
            }
            Handler h = NewWifiBleSmartDoorDetailActivity.getHandler(this.activity);
            h.postDelayed(this, 1000L);
            return;
        }
        if (this.activity.conuntDownData.intValue() == 0) {
            NewWifiBleSmartDoorDetailActivity.getCountDownText(this.activity).setText("0s" + this.activity.getString(R.string.wifi_socket_detail_txt_closed_later));
        } else if (this.activity.conuntDownData.intValue() == 1) {
            NewWifiBleSmartDoorDetailActivity.getCountDownText(this.activity).setText("0s" + this.activity.getString(R.string.wifi_socket_detail_txt_open_later));
        }
        Message message = new Message();
        message.what = 22;
        Handler h2 = NewWifiBleSmartDoorDetailActivity.getHandler(this.activity);
        h2.sendMessage(message);
    }
}
