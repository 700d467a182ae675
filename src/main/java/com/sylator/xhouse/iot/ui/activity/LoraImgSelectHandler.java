/*
 * Turns messages posted to LoraImgSelectActivity into UI actions. Code 0 means a setting
 * succeeded: it shows a fixed toast, closes any open LoraDeviceSetActivity and finishes this
 * activity. Code 31 shows the message text. Code 10000123 shows the text and then logs the user
 * out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class LoraImgSelectHandler extends Handler {
    final LoraImgSelectActivity this$0;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates it.
     */
    public LoraImgSelectHandler(LoraImgSelectActivity loraImgSelectActivity) {
        this.this$0 = loraImgSelectActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                String reply = (String) message.obj;
                LoraImgSelectActivity loraImgSelectActivity = this.this$0;
                loraImgSelectActivity.showToastShort(loraImgSelectActivity.getString(R.string.rf_device_set_txt_alert_s));
                if (ActivityStackManager.getInstance().hasActivity(LoraDeviceSetActivity.class)) {
                    ActivityStackManager.getInstance().finishActivitiesByClass(LoraDeviceSetActivity.class);
                }
                this.this$0.finish();
                break;
            case 31:
                // message.obj must be a String here, or the cast throws ClassCastException.
                this.this$0.showToastShort((String) message.obj);
                break;
            case 10000123:
                this.this$0.showToastShort((String) message.obj);
                CommonUtils.logout(this.this$0);
                break;
        }
        // Runs for every code, unmatched ones included.
        super.handleMessage(message);
    }
}
