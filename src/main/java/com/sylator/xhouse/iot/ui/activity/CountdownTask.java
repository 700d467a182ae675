/*
 * Counts down the detail activity's left time once per second by reposting itself on the
 * activity's handler. When the time reaches zero it shows 0s and sends message 22.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;

public final class CountdownTask implements Runnable {
    final XH_S6_DetailActivity activity;
    public CountdownTask(XH_S6_DetailActivity activity1) {
        activity = activity1;
    }

    @Override
    public void run() {
        XH_S6_DetailActivity.getLeftTime(activity);
        XH_S6_DetailActivity.setLeftTime(activity, XH_S6_DetailActivity.getLeftTime(activity) - 1);
        // The value drops before the check, so a start of 3 shows 2, then 1, then 0s with message
        // 22 on the third run. A start of 0 or less goes straight to the final branch.
        if (XH_S6_DetailActivity.getLeftTime(activity) > 0) {
            String formatTime = TimeUtils2.formatDuration(XH_S6_DetailActivity.getLeftTime(activity));
            XH_S6_DetailActivity.getTvCountdownTimes(activity).setText(formatTime+ activity.getString(R.string.wifi_control_detail_txt_triggering));
            XH_S6_DetailActivity.getHandler(activity).postDelayed(this, 1000);
        }else{
            XH_S6_DetailActivity.getTvCountdownTimes(activity).setText("0s"+ activity.getString(R.string.wifi_control_detail_txt_triggering));
            Message message = new Message();
            message.what = 22;
            XH_S6_DetailActivity.getHandler(activity).sendMessage(message);
        }
    }
}
