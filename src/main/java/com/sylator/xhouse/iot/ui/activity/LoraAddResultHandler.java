/*
 * Handles add-device results for a LoraAddNoCloseTaskActivity, and every code it acts on clears
 * isClickAdd. Codes 0 and 4 show a fixed string resource, ignore the text in obj and finish the
 * activity. Codes 1 and 5 toast the String carried in obj. Code 10000123 toasts obj and then logs
 * out through CommonUtils.logout. Any other code is only passed on to the base Handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class LoraAddResultHandler extends Handler {
    final LoraAddNoCloseTaskActivity owner;

    public LoraAddResultHandler(LoraAddNoCloseTaskActivity loraAddNoCloseTaskActivity) {
        this.owner = loraAddNoCloseTaskActivity;
    }

    @Override
    public final void handleMessage(Message msgInfo) {
        int what = msgInfo.what;
        if (what != 0) {
            if (what != 1) {
                if (what != 4) {
                    if (what != 5) {
                        if (what == 10000123) {
                            this.owner.isClickAdd = false;
                            this.owner.showToastShort((String) msgInfo.obj);
                            CommonUtils.logout(this.owner);
                        }
                    } else {
                        this.owner.isClickAdd = false;
                        this.owner.showToastShort((String) msgInfo.obj);
                    }
                } else {
                    LoraAddNoCloseTaskActivity loraAddNoCloseTaskActivity = this.owner;
                    loraAddNoCloseTaskActivity.isClickAdd = false;
                    // The reply is read but never used; the toast text comes from a resource.
                    String reply = (String) msgInfo.obj;
                    loraAddNoCloseTaskActivity.showToastShort(loraAddNoCloseTaskActivity.getString(R.string.rf_device_set_txt_alert_s));
                    this.owner.finish();
                }
            } else {
                this.owner.isClickAdd = false;
                this.owner.showToastShort((String) msgInfo.obj);
            }
        } else {
            LoraAddNoCloseTaskActivity loraAddNoCloseTaskActivity = this.owner;
            loraAddNoCloseTaskActivity.isClickAdd = false;
            String reply = (String) msgInfo.obj;
            loraAddNoCloseTaskActivity.showToastShort(loraAddNoCloseTaskActivity.getString(R.string.infrared_repeater_txt_add_s));
            this.owner.finish();
        }
        // Base handling runs last for every code, after any finish() or logout.
        super.handleMessage(msgInfo);
    }
}
