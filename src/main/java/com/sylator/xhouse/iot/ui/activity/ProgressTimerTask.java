/*
 * Counts AddWifiSocketActivity.secondLeft down by one on each run and maps it onto the progress
 * bar, reporting a timeout through the activity handler once the percentage passes 100.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.TimerTask;

public final class ProgressTimerTask extends TimerTask {
  public ProgressTimerTask(AddWifiSocketActivity addWifiSocketActivity) {
    super();
    this.activity = addWifiSocketActivity;
  }

  @Override
  public void run() {
    AddWifiSocketActivity addWifiSocketActivity = activity;
    addWifiSocketActivity.secondLeft--;
    // 60 seconds are spread over 0..100 percent
    int progress = (int) ((60 - activity.secondLeft) * 1.6666666666666667);
    // With secondLeft at 30, progress is 50; at 0 it is 100; at -1 it is 101, which takes the
    // timeout branch.
    if(progress <= 100) {
      AddWifiSocketActivity.getProgressBar(activity).setProgress(progress);
    }else {
      AddWifiSocketActivity.setTimeOut(activity, true);
      CommonUtils.sendHandlerMessage(AddWifiSocketActivity.getHandler(activity), activity.getString(R.string.add_f), 3);
    }
  }

  final AddWifiSocketActivity activity;
}
