/*
 * Turns result messages for adding a Lora defence task into feedback on the add screen. Every
 * handled case resets isClickAdd to false. Codes 0 and 4 show a fixed success string and close the
 * screen, 1 and 5 show the text carried in obj, and 10000123 shows that text and logs out. Unknown
 * codes change nothing before the message reaches the base Handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class LoraDefenceAddHandler extends Handler {
    final LoraAddDefenceTaskActivity activity;

    public LoraDefenceAddHandler(LoraAddDefenceTaskActivity loraAddDefenceTaskActivity) {
        this.activity = loraAddDefenceTaskActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i == 0) {
            this.activity.isClickAdd = false;
            // The reply in obj is not shown; a fixed success string is used, and finish() closes
            // the screen.
            String reply = (String) message.obj;
            LoraAddDefenceTaskActivity loraAddDefenceTaskActivity = this.activity;
            loraAddDefenceTaskActivity.showToastShort(loraAddDefenceTaskActivity.getString(R.string.infrared_repeater_txt_add_s));
            this.activity.finish();
        } else if (i == 1) {
            this.activity.isClickAdd = false;
            this.activity.showToastShort((String) message.obj);
        } else if (i == 4) {
            this.activity.isClickAdd = false;
            String reply = (String) message.obj;
            LoraAddDefenceTaskActivity loraAddDefenceTaskActivity2 = this.activity;
            loraAddDefenceTaskActivity2.showToastShort(loraAddDefenceTaskActivity2.getString(R.string.rf_device_set_txt_alert_s));
            this.activity.finish();
        } else if (i == 5) {
            this.activity.isClickAdd = false;
            this.activity.showToastShort((String) message.obj);
        } else if (i == 10000123) {
            this.activity.isClickAdd = false;
            this.activity.showToastShort((String) message.obj);
            CommonUtils.logout(this.activity);
        }
        super.handleMessage(message);
    }
}
