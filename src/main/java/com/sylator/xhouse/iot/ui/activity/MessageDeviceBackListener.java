/*
 * Back-button handler for MessageDeviceListActivity. The activity is removed from
 * ActivityStackManager and finished, and when MainActivity is not on that stack, SplashActivity is
 * started first.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.base.ActivityStackManager;

public final class MessageDeviceBackListener implements View.OnClickListener {
    final MessageDeviceListActivity owner;

    public MessageDeviceBackListener(MessageDeviceListActivity messageDeviceListActivity) {
        this.owner = messageDeviceListActivity;
    }

    @Override
    public final void onClick(View view) {
        if (ActivityStackManager.getInstance().hasActivity(MainActivity.class)) {
            ActivityStackManager.getInstance().finishActivity(this.owner);
            this.owner.finish();
            return;
        }
        // The stack entry is removed before SplashActivity starts, and the owner finishes last on
        // both paths.
        ActivityStackManager.getInstance().finishActivity(this.owner);
        Intent intent = new Intent(this.owner, SplashActivity.class);
        this.owner.startActivity(intent);
        this.owner.finish();
    }
}
