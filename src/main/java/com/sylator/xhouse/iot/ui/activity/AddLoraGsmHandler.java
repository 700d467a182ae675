/*
 * Reacts to the results of adding a LoRa device. Each result is posted to this handler with a code
 * in what and a String in obj. Code 0 ends the add flow by closing every screen but the main one.
 * Code 1 reports the failure in a way that depends on the device type, and may relabel the add
 * button. Code 10000123 shows the notice and logs the user out. Any other code gets only the base
 * handling.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

/**
 * 处理添加lora设备返回的信息
 *
 */
public final class AddLoraGsmHandler extends Handler {

    final AddLoraGsmDeviceActivity activity;

    public AddLoraGsmHandler(AddLoraGsmDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {

        switch (msg.what) {
            // 添加成功
            case 0:
                // Both result branches clear this flag, so the activity leaves its pending-add
                // state whether the add succeeded or failed.
                activity.isClickAdd = false;
                String noteStr = (String) msg.obj;
                activity.showToastShort(activity.getString(R.string.infrared_repeater_txt_add_s));
                try {
                    // Blocks this handler's thread for one second after the toast is queued; other
                    // messages on the same looper wait until it returns.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Closes the stacked screens first and then this one, leaving only the main
                // screen.
                ActivityStackManager.getInstance().finishAllExceptMain();
                activity.finish();

                break;
            // 添加失敗
            case 1:
                activity.isClickAdd = false;
                // 提示失败原因
                String message = (String) msg.obj;
                // obj must be a non-null String here. A JSON parse failure is shown as the generic
                // failure text, not as the raw error.
                if (message.equals(activity.getString(com.sylator.xhouse.iot.R.string.json_parse_error))) {
                    activity.showToastShort(activity.getString(R.string.add_f));
                } else {
                    Log.e("deviceType", "" + AddLoraGsmDeviceActivity.getDeviceType(activity));
                    // Only the LORA_HOST and LORA_GSM_HOST types show the returned message; any
                    // other type gets the unsupported-device text.
                    if(AddLoraGsmDeviceActivity.getDeviceType(activity).equals("LORA_HOST") || AddLoraGsmDeviceActivity.getDeviceType(activity).equals("LORA_GSM_HOST")) {
                        activity.showToastShort(message);
                    }else {
                        activity.showToastShort(activity.getString(R.string.add_lora_device_txt_no_surpport_the_device));
                    }
                }
                // When the device was entered by ID, the button gets the add-again text so the
                // same screen can be used to retry.
                if (AddLoraGsmDeviceActivity.getIsAddByID(activity)) {
                    activity.btnLoraAdd.setText(R.string.add_rf_txt_add_again);
                }
                break;
            // 重新登录
            case 10000123: {
                String notice = (String) msg.obj;
                activity.showToastShort(notice);
                CommonUtils.logout(activity);
                break;
            }
        }
        super.handleMessage(msg);
    }
}
