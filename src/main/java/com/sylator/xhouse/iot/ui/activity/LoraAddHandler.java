/*
 * Handles the results of adding a LoRa device by message code. Code 1 is a failure carrying an
 * error string, 0 a success carrying JSON, 10000123 forces a logout with the given message, and 20
 * opens image selection with its JSON. Codes 0 and 1 both clear isClickAdd, but only code 1 hides
 * the progress dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class LoraAddHandler extends Handler {

    final AddLoraDeviceActivity activity;

    public LoraAddHandler(AddLoraDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                AddLoraDeviceActivity activity1 = this.activity;
                activity1.hindProDialog();
                activity1.isClickAdd = false;
                // For codes 0, 1, 10000123 and 20, msg.obj must be a String or the cast fails.
                String error = (String) msg.obj;
                // A JSON parse error shows the generic add-failed text, the LORA_HOST and
                // LORA_GSM_HOST types get the unsupported-device text, and every other error is
                // shown as received.
                if (error.equals(activity.getString(R.string.json_parse_error))) {
                    activity.showToastShort(activity.getString(R.string.add_f));
                } else if (AddLoraDeviceActivity.getDeviceType(activity).equals("LORA_HOST") || AddLoraDeviceActivity.getDeviceType(activity).equals("LORA_GSM_HOST")) {//不支持衍生设备添加
                    activity.showToastShort(activity.getString(R.string.add_lora_device_txt_no_surpport_the_device));
                } else
                    activity.showToastShort(error);

                // When the device is added by ID, the button text switches to add again regardless
                // of which error occurred.
                if (AddLoraDeviceActivity.getIsAddByID(activity)) {
                    activity.btnLoraAdd.setText(R.string.add_rf_txt_add_again);
                }
                break;
            case 0:
                AddLoraDeviceActivity activity0 = this.activity;
                activity0.isClickAdd = false;
                String josn = (String) msg.obj;
                // Only XH_LR005 goes straight to image selection with the returned JSON; every
                // other type runs LoraAddFailTask after 2000 ms.
                if (TextUtils.equals(AddLoraDeviceActivity.getDeviceType(activity), "XH_LR005")) {
                    String josn1 = (String) msg.obj;
                    CommonUtils.openLoraDeviceImageSelect(activity, josn1);
                } else {
                    new Handler().postDelayed(new LoraAddFailTask(this), 2000);
                }
                break;
            case 10000123:
                String msgStr10000123 = (String) msg.obj;
                activity.showToastShort(msgStr10000123);
                CommonUtils.logout(activity);
                break;
            case 20:
                String msgStr = (String) msg.obj;
                CommonUtils.openLoraDeviceImageSelect(activity, msgStr);
                break;
        }
        super.handleMessage(msg);
    }
}
