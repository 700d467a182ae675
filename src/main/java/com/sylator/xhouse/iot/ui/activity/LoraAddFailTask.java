/*
 * Failure path after adding a LoRa device: it hides the progress dialog, shows a toast, and closes
 * AddLoraDeviceActivity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;

public final class LoraAddFailTask implements Runnable {

    final LoraAddHandler handler;

    public LoraAddFailTask(LoraAddHandler warnHandler) {
        this.handler = warnHandler;
    }

    @Override
    public final void run() {
        handler.activity.hindProDialog();
        handler.activity.showToastShort(handler.activity.getString(R.string.infrared_repeater_txt_add_s));
        // For any device type other than LORA_WC, ActivityStackManager.finishAllExceptMain is also
        // called; LORA_WC closes only this activity.
        if (!TextUtils.equals(AddLoraDeviceActivity.getDeviceType(handler.activity), "LORA_WC")) {
            ActivityStackManager.getInstance().finishAllExceptMain();
        }
        handler.activity.finish();
    }
}
