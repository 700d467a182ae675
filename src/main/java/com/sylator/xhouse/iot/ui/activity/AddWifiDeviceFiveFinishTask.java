/*
 * Runnable that works through the owner activity of the given handler. It shows the
 * infrared_repeater_txt_add_s string as a short toast, asks the activity stack manager to finish
 * all but the main activity, and then finishes the owner itself.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;

public final class AddWifiDeviceFiveFinishTask implements Runnable {
    final AddWifiDeviceFiveHandler handler;

    public AddWifiDeviceFiveFinishTask(AddWifiDeviceFiveHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.owner.showToastShort(handler.owner.getString(R.string.infrared_repeater_txt_add_s));
        ActivityStackManager.getInstance().finishAllExceptMain();
        handler.owner.finish();
    }
}
