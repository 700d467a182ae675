/*
 * Responds to taps on a row of the Lora defence task list. A tap on the delete area opens the
 * activity's defence dialog for that task. A tap on any other view opens the add-task screen to
 * edit that task, passing it as JSON.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.LoraDefenceVo;

public final class LoraDefenceTaskItemClickListener implements ItemClickListener {
    final LoraDefenceTasksActivity outer;

    public LoraDefenceTaskItemClickListener(LoraDefenceTasksActivity outer) {
        this.outer = outer;
    }

    @Override // com.sylator.xhouse.iot.common.callback.ItemClickListener
    public final void onItemClick(View v, int position) {
        // The position is stored on the activity before either branch, so it is recorded for both
        // edit and delete taps.
        LoraDefenceTasksActivity.setSelectPosition(this.outer, position);
        if (v.getId() != R.id.layout_timer_delete) {
            // The task is serialized as a LoraDefenceVo, and the device type and id are forwarded
            // so the edit screen has the same device context.
            String loraDefenceTaskJson = LoraDefenceTasksActivity.getGson(this.outer).toJson(LoraDefenceTasksActivity.getTaskList(this.outer).get(position), LoraDefenceVo.class);
            Intent intent = new Intent();
            intent.setClass(this.outer, LoraAddDefenceTaskActivity.class);
            intent.putExtra("deviceType", LoraDefenceTasksActivity.getDeviceType(this.outer));
            intent.putExtra("deviceId", LoraDefenceTasksActivity.getDeviceId(this.outer));
            intent.putExtra("loraDefenceTaskJson", loraDefenceTaskJson);
            this.outer.startActivity(intent);
            return;
        }
        LoraDefenceTasksActivity.showDefenceDialog(this.outer, (LoraDefenceVo) LoraDefenceTasksActivity.getTaskList(this.outer).get(position));
    }
}
