/*
 * Flips the selected state of the sub-log button and sends the new state to the server as an
 * operate-log show level. The request uses the activity's token, user id and device id. Its reply
 * goes to the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class WifiDeviceLogToggleListener implements View.OnClickListener {

    private final WifiDeviceOptRecordActivity activity;

    public WifiDeviceLogToggleListener(WifiDeviceOptRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.btnDevIssubLog.setSelected(!activity.btnDevIssubLog.isSelected());
        // The selection is toggled before it is read, so the level sent is the new state. A button
        // going from unselected to selected sends 1, and the reverse sends 0.
        int i = activity.btnDevIssubLog.isSelected() ? 1 : 0;
        String token = WifiDeviceOptRecordActivity.getToken(activity);
        Long userId = WifiDeviceOptRecordActivity.getUserId(activity);
        Long deviceId = WifiDeviceOptRecordActivity.getDeviceId(activity);
        ApiRequests.setOperateLogShowLevel(i, activity, WifiDeviceOptRecordActivity.getHandler(activity), userId, deviceId, token, ((BaseActivity) activity).TAG);
    }
}
