/*
 * Countdown step for the Wi-Fi control detail screen, run on the activity's handler. Each run
 * takes one from the activity's left time and shows the formatted remainder followed by the
 * triggering text. It then reposts itself after 1000 ms. When the count reaches zero or below, it
 * shows "0s" with the same text and sends message 22 to the handler instead of reposting, which
 * ends the chain.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;

public final class WifiControlDetailCountdownTask
    implements Runnable {
   final WifiControlDetailActivity activity;

   public WifiControlDetailCountdownTask(final WifiControlDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      WifiControlDetailActivity.getLeftTime(activity);
      WifiControlDetailActivity detailActivity = activity;
      // The count falls by exactly one per run, whatever time passes between runs.
      WifiControlDetailActivity.setLeftTime(detailActivity, WifiControlDetailActivity.getLeftTime(detailActivity) - 1L);
      String ingTime;
      // Example: left time 1 becomes 0, shows "0s…" and sends 22. A value already at 0 becomes -1
      // and takes this branch too.
      if (WifiControlDetailActivity.getLeftTime(activity) <= 0L) {
          WifiControlDetailActivity.getTvCountdownTimes(activity).setText("0s" + activity.getString(R.string.wifi_control_detail_txt_triggering));
          Message message = new Message();
          message.what = 22;
          Handler handler = WifiControlDetailActivity.getHandler(activity);
         handler.sendMessage(message);
      } else {
          ingTime = TimeUtils2.formatDuration(WifiControlDetailActivity.getLeftTime(activity));

          // Reposting through the activity's handler keeps the chain going until the branch above
          // is reached.
          WifiControlDetailActivity.getTvCountdownTimes(activity).setText(text.StringBuilderUtils.newBuilder(ingTime).append(activity.getString(R.string.wifi_control_detail_txt_triggering)).toString());
          WifiControlDetailActivity.getHandler(activity).postDelayed(this, 1000L);
      }
   }
}
