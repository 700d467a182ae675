/*
 * Routes taps on a timer task row. The tapped position is always stored on the activity first.
 * Taps on either delete view open the task dialog for that entry. Any other tap serializes the
 * task with Gson and opens GsmCountdownActivity with taskType "TIMING" and the device's type,
 * mode, JSON and id.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

/**
 * 任务设置监听
 */
public final class GsmDeviceTimerItemClickListener implements ItemClickListener {
    final GsmDeviceTimerListActivity activity;

    public GsmDeviceTimerItemClickListener(GsmDeviceTimerListActivity gsmDeviceTimerListActivity) {
        activity = gsmDeviceTimerListActivity;
    }
    @Override
    public void onItemClick(View view, int position) {
        // Stored before branching because GsmDeviceTimerListHandler's what 2 branch reads this
        // position to remove the row and notify the adapter after a delete.
        GsmDeviceTimerListActivity.setSelectPosition(activity,position);
        // Both layout_timer_delete and img_delete lead to the same dialog for the entry at this
        // position.
        if (view.getId() == R.id.layout_timer_delete) {
            GsmDeviceTimerListActivity.showTaskDialog(activity,GsmDeviceTimerListActivity.getTaskList(activity).get(position));
        }else if (view.getId() == R.id.img_delete) {
            GsmDeviceTimerListActivity.showTaskDialog(activity,GsmDeviceTimerListActivity.getTaskList(activity).get(position));
        }else{
            // Serialized as WifiDeviceTaskVo and passed under gsmDeviceTaskJson, so the countdown
            // screen receives the task as one JSON string.
            String json = GsmDeviceTimerListActivity.getGson(activity).toJson((GsmDeviceTimerListActivity.getTaskList(activity)).get(position), WifiDeviceTaskVo.class);
            Intent intent = new Intent();
            intent.setClass(activity, GsmCountdownActivity.class);
            intent.putExtra("taskType",
                    "TIMING");
            intent.putExtra("deviceType",GsmDeviceTimerListActivity.getDeviceType(activity));
            intent.putExtra("mode",GsmDeviceTimerListActivity.getMode(activity));
            intent.putExtra("deviceJson",GsmDeviceTimerListActivity.getWifiDeviceJson(activity));
            intent.putExtra("deviceId",GsmDeviceTimerListActivity.getDeviceId(activity));
            intent.putExtra("gsmDeviceTaskJson",json);
            activity.startActivity(intent);
        }
    }
}
