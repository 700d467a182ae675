/*
 * Turns messages posted to the copy-card device list screen into user feedback. The what code
 * picks the case: 0 is success, 1 is a failure that also hides the progress dialog, 5 shows the
 * text it carries, 20 opens the Lora device image picker with the carried string, and 10000123
 * shows the text and logs out. Any other code does nothing here, and every message then goes on to
 * the base Handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class CopyCardHandler extends Handler {
    final CopyCarddeviceListActivity activity;

    public CopyCardHandler(CopyCarddeviceListActivity copyCarddeviceListActivity) {
        this.activity = copyCarddeviceListActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 0) {
            if (what != 1) {
                if (what != 5) {
                    if (what != 20) {
                        // The carried text is shown first, then CommonUtils.logout is called with
                        // this activity.
                        if (what == 10000123) {
                            String text = (String) message.obj;
                            CopyCarddeviceListActivity copyCarddeviceListActivity = this.activity;
                            int unused = CopyCarddeviceListActivity.DEFAULT_POSITION;
                            copyCarddeviceListActivity.showToastShort(text);
                            CommonUtils.logout(this.activity);
                        }
                    } else {
                        CommonUtils.openLoraDeviceImageSelect(this.activity, (String) message.obj);
                    }
                } else {
                    String text = (String) message.obj;
                    CopyCarddeviceListActivity copyCarddeviceListActivity2 = this.activity;
                    int unused2 = CopyCarddeviceListActivity.DEFAULT_POSITION;
                    copyCarddeviceListActivity2.showToastShort(text);
                }
            } else {
                this.activity.hindProDialog();
                String errorText = (String) message.obj;
                // obj must be a non-null String, or equals throws. A JSON-parse-error text is
                // replaced by the generic add-failed string, and any other text is shown
                // unchanged.
                if (errorText.equals(this.activity.getString(R.string.json_parse_error))) {
                    CopyCarddeviceListActivity copyCarddeviceListActivity3 = this.activity;
                    String failText = copyCarddeviceListActivity3.getString(R.string.add_f);
                    int unused3 = CopyCarddeviceListActivity.DEFAULT_POSITION;
                    copyCarddeviceListActivity3.showToastShort(failText);
                } else {
                    CopyCarddeviceListActivity copyCarddeviceListActivity4 = this.activity;
                    int unused4 = CopyCarddeviceListActivity.DEFAULT_POSITION;
                    copyCarddeviceListActivity4.showToastShort(errorText);
                }
            }
        } else {
            String text = (String) message.obj;
            CopyCarddeviceListActivity copyCarddeviceListActivity5 = this.activity;
            // On success, a fixed add-success string is shown in place of the carried text.
            String successText = copyCarddeviceListActivity5.getString(R.string.infrared_repeater_txt_add_s);
            int unused5 = CopyCarddeviceListActivity.DEFAULT_POSITION;
            copyCarddeviceListActivity5.showToastShort(successText);
            // new Handler() binds to the looper of the thread running handleMessage, so
            // DeleteFinishTask runs on that same thread 1500 ms later.
            new Handler().postDelayed(new DeleteFinishTask(this), 1500);
        }
        super.handleMessage(message);
    }
}
