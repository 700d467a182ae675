/*
 * Flips the selected state of the activity's log-level button and sends the new state to
 * setOperateLogShowLevel.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class SmartDeviceRecordToggleClickListener implements View.OnClickListener {
    final SmartDeviceRecordActivity this$0;

    public SmartDeviceRecordToggleClickListener(SmartDeviceRecordActivity smartDeviceRecordActivity) {
        this.this$0 = smartDeviceRecordActivity;
    }

    @Override
    public final void onClick(View view) {
        this.this$0.btnDevIssubLog.setSelected(!this.this$0.btnDevIssubLog.isSelected());
        // The state is flipped before the request, so 1 is sent when the button became selected
        // and 0 when it was cleared. The UI changes without waiting for the server.
        ApiRequests.setOperateLogShowLevel(this.this$0.btnDevIssubLog.isSelected() ? 1 : 0, this.this$0, SmartDeviceRecordActivity.getHandler(this.this$0), SmartDeviceRecordActivity.getUserId(this.this$0), SmartDeviceRecordActivity.getDeviceId(this.this$0), SmartDeviceRecordActivity.getToken(this.this$0), this.this$0.TAG);
    }
}
