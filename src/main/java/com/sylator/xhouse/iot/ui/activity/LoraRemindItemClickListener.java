/*
 * Handles taps on rows of the no-close reminder task list. It records the tapped position in the
 * activity. If the delete control was tapped, it shows the settings dialog for that task;
 * otherwise it serializes the task to JSON with the activity's Gson and opens the add-task screen
 * with the device type, device id and task JSON as extras.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.LoraDefenceVo;

public final class LoraRemindItemClickListener implements ItemClickListener {
  final LoraNoCloseRemindActivity outer;

  public LoraRemindItemClickListener(LoraNoCloseRemindActivity activity) {
    this.outer = activity;
  }
  
  @Override
  public final void onItemClick(View view, int position) {
    // The position is recorded before either branch, so the selection is set whichever control was
    // tapped.
    LoraNoCloseRemindActivity.setSelectPosition(this.outer, position);
    if (view.getId() == R.id.layout_timer_delete) {
      LoraNoCloseRemindActivity activity = this.outer;
      activity.showSetDialog((LoraDefenceVo)LoraNoCloseRemindActivity.getTaskList(activity).get(position));
    } else {
      // Open the edit screen with the selected task serialized as JSON
      String taskJson = LoraNoCloseRemindActivity.getGson(this.outer).toJson(LoraNoCloseRemindActivity.getTaskList(this.outer).get(position), LoraDefenceVo.class);
      Intent intent = new Intent();
      intent.setClass(this.outer, LoraAddNoCloseTaskActivity.class);
      intent.putExtra("deviceType", LoraNoCloseRemindActivity.getDeviceType(this.outer));
      intent.putExtra("deviceId", LoraNoCloseRemindActivity.getDeviceId(this.outer));
      intent.putExtra("loraDefenceTaskJson", taskJson);
      this.outer.startActivity(intent);
    } 
  }
}
