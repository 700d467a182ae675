/*
 * Click handler for the doorbell-alert checkbox on the push settings screen. It stores the
 * checkbox state in the activity as 1 when checked or 0 when unchecked, then calls pushSettings
 * right away, so each click triggers a settings push.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.CheckBox;

//推送设置页面 门铃提示监听器
public final class DoorbellAlertClickListener implements View.OnClickListener {
    final DeviceMessagePushActivity pushActivity;
    final CheckBox ringCheckBox;

    public DoorbellAlertClickListener(DeviceMessagePushActivity pushActivity,CheckBox ringCheckBox){
        this.pushActivity = pushActivity;
        this.ringCheckBox = ringCheckBox;
    }

    @Override
    public void onClick(View view) {
        if (ringCheckBox.isChecked()){
            pushActivity.isDoorbellAlert = 1;
        }else{
            pushActivity.isDoorbellAlert = 0;
        }
        pushActivity.pushSettings();
    }
}
