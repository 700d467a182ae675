/*
 * Countdown step for the Wi-Fi socket detail screen, run on the activity's handler. Each run takes
 * one from the activity's left time and shows the formatted remainder followed by the action text
 * from getActions. It then reposts itself after 1000 ms. When the count reaches zero or below, it
 * shows "0s " with that action text and sends message 22 instead of reposting.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.common.utils.TimeUtils2;

public final class WifiSocketDetailCountdownTask
    implements Runnable {
   final WifiSocketDetailActivity activity;

   public WifiSocketDetailCountdownTask(final WifiSocketDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      WifiSocketDetailActivity.getLeftTime(activity);
      WifiSocketDetailActivity socketActivity = activity;
      // The count falls by exactly one per run; the 1000 ms repost below sets how often runs
      // happen.
      WifiSocketDetailActivity.setLeftTime(socketActivity, WifiSocketDetailActivity.getLeftTime(socketActivity) - 1L);
      // Example: left time 1 becomes 0, the text reads "0s " plus the action, and message 22 goes
      // out with no repost. A starting value of 0 becomes -1 and lands here too.
      if (WifiSocketDetailActivity.getLeftTime(activity) <= 0L) {
          WifiSocketDetailActivity.getTvTimerMsg(activity).setText("0s " +  WifiSocketDetailActivity.getActions(activity));
          Message message = new Message();
          message.what = 22;
          Handler handler = WifiSocketDetailActivity.getHandler(activity);
         handler.sendMessage(message);
      } else {
          String timeText = TimeUtils2.formatDuration(WifiSocketDetailActivity.getLeftTime(activity));

          // The repost keeps this same task running once per second until the zero branch stops
          // it.
          WifiSocketDetailActivity.getTvTimerMsg(activity).setText(text.StringBuilderUtils.newBuilder(timeText).append(WifiSocketDetailActivity.getActions(activity)).toString());
          WifiSocketDetailActivity.getHandler(activity).postDelayed(this, 1000L);
      }
   }
}
