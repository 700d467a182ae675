/*
 * Handles taps on dial-timer rows. The position is stored on the owner first. A tap on the delete
 * icon opens the owner's task dialog for that row. Any other tap serializes the row to JSON with
 * Gson and opens GsmAddDialTimerActivity with it and the device details.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

public final class GsmDialTimerItemClickListener implements ItemClickListener {
    final GsmDialTimerListActivity owner;

    public GsmDialTimerItemClickListener(GsmDialTimerListActivity gsmDialTimerListActivity) {
        owner = gsmDialTimerListActivity;
    }

    @Override
    public final void onItemClick(View view, int i) {
        GsmDialTimerListActivity.setSelectPosition(owner, i);
        if (view.getId() == R.id.img_delete) {
            GsmDialTimerListActivity gsmDialTimerListActivity = owner;
            // There is no range check, so i must be a valid index of the owner's task list, here
            // and in the toJson call below.
            GsmDialTimerListActivity.showTaskDialog(gsmDialTimerListActivity, (WifiDeviceTaskVo) GsmDialTimerListActivity.getTaskList(gsmDialTimerListActivity).get(i));
            return;
        }
        String taskJson = GsmDialTimerListActivity.getGson(owner).toJson(GsmDialTimerListActivity.getTaskList(owner).get(i), WifiDeviceTaskVo.class);
        Intent intent = new Intent();
        intent.setClass(owner, GsmAddDialTimerActivity.class);
        intent.putExtra("taskType", "TIMING_DIAL");
        intent.putExtra("deviceType", GsmDialTimerListActivity.getDeviceType(owner));
        // mode and gsmDeviceTaskJson are sent only from this edit path, not from
        // AddDialTimerClickListener.
        intent.putExtra("mode", GsmDialTimerListActivity.getMode(owner));
        intent.putExtra("deviceJson", GsmDialTimerListActivity.getWifiDeviceJson(owner));
        intent.putExtra("deviceId", GsmDialTimerListActivity.getDeviceId(owner));
        intent.putExtra("gsmDeviceTaskJson", taskJson);
        owner.startActivity(intent);
    }
}
