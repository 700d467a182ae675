/*
 * Handles taps on rows of the RF device timer list. The delete control removes that row's task,
 * and any other tapped view opens RfDeviceCountdownActivity to edit the task as a TIMING task. The
 * task travels as Gson JSON, and the other extras vary by device type.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

public final class RfTimerItemClickListener implements ItemClickListener {
    final RfDeviceTimerListActivity this$0;

    public RfTimerItemClickListener(RfDeviceTimerListActivity rfDeviceTimerListActivity) {
        this.this$0 = rfDeviceTimerListActivity;
    }

    @Override
    public final void onItemClick(View view, int i) {
        int id = view.getId();
        // The position is stored before branching, so both paths leave it on the activity. i must
        // be a valid index into the task list.
        RfDeviceTimerListActivity.setClickPosition(this.this$0, i);
        if (id == R.id.layout_timer_delete) {
            RfDeviceTimerListActivity.deleteTask(this.this$0, RfDeviceTimerListActivity.getTaskList(this.this$0).get(i));
            // Returning here keeps a delete tap from also opening the editor.
            return;
        }
        String h = RfDeviceTimerListActivity.getGson(this.this$0).toJson(RfDeviceTimerListActivity.getTaskList(this.this$0).get(i), WifiDeviceTaskVo.class);
        Intent intent = new Intent();
        intent.setClass(this.this$0, (Class<?>) RfDeviceCountdownActivity.class);
        intent.putExtra("taskType", "TIMING");
        intent.putExtra("deviceType", RfDeviceTimerListActivity.getDeviceType(this.this$0));
        // LORA_WC and XH_LR005 get hostId and intentType edit, and only LORA_WC also gets
        // deviceNo. Any other type gets deviceJson instead. For example, XH_LR005 carries neither
        // deviceNo nor deviceJson.
        if (TextUtils.equals(RfDeviceTimerListActivity.getDeviceType(this.this$0), "LORA_WC") || TextUtils.equals(RfDeviceTimerListActivity.getDeviceType(this.this$0), "XH_LR005")) {
            intent.putExtra("hostId", this.this$0.hostId);
            intent.putExtra("intentType", "edit");
            if (TextUtils.equals(RfDeviceTimerListActivity.getDeviceType(this.this$0), "LORA_WC")) {
                intent.putExtra("deviceNo", RfDeviceTimerListActivity.getDeviceNo(this.this$0));
            }
        } else {
            intent.putExtra("deviceJson", RfDeviceTimerListActivity.getDeviceJson(this.this$0));
        }
        intent.putExtra("deviceId", RfDeviceTimerListActivity.getDeviceId(this.this$0));
        intent.putExtra("wifiDeviceTaskJson", h);
        Log.e("sssswifiDeviceTaskJson", h);
        this.this$0.startActivity(intent);
    }
}
