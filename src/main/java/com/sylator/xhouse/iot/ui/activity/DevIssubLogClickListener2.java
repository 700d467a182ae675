/*
 * Toggles the operation-log subscription button on the device status record screen. It sends the
 * new state, 1 for selected and 0 for not, to setOperateLogShowLevel together with the activity's
 * handler, user id, device id and token.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class DevIssubLogClickListener2 implements View.OnClickListener {
    final SmartDeviceStatusRecordActivity outer;

    public DevIssubLogClickListener2(SmartDeviceStatusRecordActivity activity) {
        outer = activity;
    }

    @Override
    public void onClick(View view) {
        View btnDevIssubLog = outer.btnDevIssubLog;
        // The selection is flipped first, so the value sent is the state after the click.
        btnDevIssubLog.setSelected(!btnDevIssubLog.isSelected());
        int EnableSubscription = outer.btnDevIssubLog.isSelected() ? 1 : 0;
        ApiRequests.setOperateLogShowLevel(EnableSubscription, outer, SmartDeviceStatusRecordActivity.getHandler(outer),
                SmartDeviceStatusRecordActivity.getUserId(outer), SmartDeviceStatusRecordActivity.getDeviceId(outer),
                SmartDeviceStatusRecordActivity.getToken(outer), ((BaseActivity) outer).TAG);
    }
}
