/*
 * Routes taps on the delay-task list of WifiLcpDelayListActivity. The delete control opens the
 * activity's delete dialog for that task. Any other view opens WifiDeviceAddDelayActivity with
 * taskType "DELAY" and the task passed as a Gson JSON string. The tapped position is stored on the
 * activity before either path runs.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.LogUtils;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

public final class LcpDelayItemClickListener implements ItemClickListener {
    final WifiLcpDelayListActivity lcpDelayListActivity;

    public LcpDelayItemClickListener(WifiLcpDelayListActivity lcpDelayListActivity) {
        this.lcpDelayListActivity = lcpDelayListActivity;
    }

    @Override
    public final void onItemClick(View view, int i) {
        // The position is stored before branching, so it is set for both the delete and edit paths
        // even if the list lookup below fails.
        WifiLcpDelayListActivity.setSelectPosition(lcpDelayListActivity, i);
        try {
            if (view.getId() == R.id.layout_timer_delete) {
                WifiLcpDelayListActivity.showDeleteDialog(lcpDelayListActivity, WifiLcpDelayListActivity.getTaskList(lcpDelayListActivity).get(i));
            } else {
                // The task is serialized with its declared WifiDeviceTaskVo type and travels to
                // the next screen as the string extra "wifiDelayTask".
                String taskVoStr = WifiLcpDelayListActivity.getGson(lcpDelayListActivity).toJson(WifiLcpDelayListActivity.getTaskList(lcpDelayListActivity).get(i), WifiDeviceTaskVo.class);
                Intent intent = new Intent();
                intent.setClass(lcpDelayListActivity, WifiDeviceAddDelayActivity.class);
                intent.putExtra("taskType", "DELAY");
                intent.putExtra("deviceId", WifiLcpDelayListActivity.getDeviceId(lcpDelayListActivity));
                intent.putExtra("deviceType", WifiLcpDelayListActivity.getDeviceType(lcpDelayListActivity));
                intent.putExtra("wifiDelayTask", taskVoStr);
                lcpDelayListActivity.startActivity(intent);
            }
        } catch (Exception e) {
            // A position outside the task list makes get(i) throw; that lands here and is only
            // logged, so nothing opens.
            LogUtils.e(e, new StringBuilder("onItemClick: "), lcpDelayListActivity.TAG);
        }
    }
}
