/*
 * Toggle for btnDevIssubLog: each click flips the button's selected state and sends the new state
 * to the server through ApiRequests.setOperateLogShowLevel, with the reply going to the activity's
 * handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class DevIssubLogClickListener implements View.OnClickListener {
    final EGCDeviceOptRecordActivity activity;

    public DevIssubLogClickListener(EGCDeviceOptRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The state is flipped first and then read back, so the level sent matches what the button
        // now shows: selected sends 1, unselected sends 0.
        this.activity.btnDevIssubLog.setSelected(!this.activity.btnDevIssubLog.isSelected());
        int isSelect = this.activity.btnDevIssubLog.isSelected() ? 1 : 0;
        ApiRequests.setOperateLogShowLevel(isSelect, this.activity, EGCDeviceOptRecordActivity.getHandler(this.activity),
                EGCDeviceOptRecordActivity.getUserId(this.activity), EGCDeviceOptRecordActivity.getDeviceId(this.activity),
                EGCDeviceOptRecordActivity.getToken(this.activity), ((BaseActivity) this.activity).TAG);
    }
}
