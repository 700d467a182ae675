/*
 * Click handler that flips the push switch row on a DevPushActivity and then asks that activity's
 * presenter to open or close push to match the new value.
 */
package com.sylator.xhouse.iot.jiefeng.push.view;

import android.view.View;

import push.PushController;

public final class PushSwitchClickListener implements View.OnClickListener {

    final DevPushActivity activity;

    public PushSwitchClickListener(DevPushActivity devPushActivity) {
        this.activity = devPushActivity;
    }

    // Toggles the push switch and opens or closes push to match its new state.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A value of 1 becomes 0 and any other value becomes 1; for example 0 turns into 1, and
        // the check below then calls openPush.
        DevPushActivity.getPushSwitchItem(this.activity).setRightImage(DevPushActivity.getPushSwitchItem(this.activity).getRightValue() == 1 ? 0 : 1);
        if (DevPushActivity.getPushSwitchItem(this.activity).getRightValue() == 1) {
            DevPushActivity devPushActivity = this.activity;
            ((PushController) DevPushActivity.getOpenPushPresenter(devPushActivity)).openPush();
            return;
        }
        DevPushActivity devPushActivity2 = this.activity;
        ((PushController) DevPushActivity.getClosePushPresenter(devPushActivity2)).closePush();
    }
}
