/*
 * Handles messages sent to the relay time screen, chosen by msg.what. Code 0 stores the entered
 * relay time in AppConstants.currRelay, shows a toast and closes the screen. Codes 1 and 3 show
 * msg.obj as toast text. Code 2 reads a JSON reply and updates the lock image. When code 2 fails,
 * it posts the error text back through owner.mHandler as code 3, so the failure also ends up as a
 * toast.
 */
package com.sylator.xhouse.iot.gsm;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import app.constants.AppConstants;
import org.json.JSONObject;

public final class SetRelayTimeHandler extends Handler {
    final SetRelayTimeActivity owner;

    public SetRelayTimeHandler(SetRelayTimeActivity setRelayTimeActivity) {
        this.owner = setRelayTimeActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        String retJson;
        switch (msg.what) {
            case 0:
                retJson = (String) msg.obj;
                // The text is read when the message is handled, so the stored value is whatever
                // the field holds at that moment.
                AppConstants.currRelay = this.owner.edtRelayTime.getText().toString();
                this.owner.showToastShort(this.owner.getString(R.string.infrared_repeater_txt_add_s));
                this.owner.finish();
                break;
            case 1:
            case 3:
                this.owner.showToastShort((String) msg.obj);
                break;
            case 2:
                retJson = (String) msg.obj;
                try {
                    // If the "code" key is missing or the JSON is malformed, this line throws, and
                    // the catch below reports the error.
                    if (!new JSONObject(retJson).getString("code").equals("0")) {
                        CommonUtils.sendHandlerMessage(this.owner.mHandler, this.owner.getString(R.string.nbdevice_set_psw_txt_set_fail), 3);
                        break;
                    }
                    this.owner.showToastShort(this.owner.getString(R.string.nbdevice_set_psw_txt_set_success));
                    // Mode "1" shows the close image. Any other value, including null, shows the
                    // open image.
                    if (!"1".equals(SetRelayTimeActivity.getMode(this.owner))) {
                        this.owner.img_lock_set.setImageResource(R.mipmap.open);
                        break;
                    }
                    this.owner.img_lock_set.setImageResource(R.mipmap.close);
                    break;
                } catch (Exception e) {
                    CommonUtils.sendHandlerMessage(this.owner.mHandler, e.getMessage(), 3);
                    // Returning here skips super.handleMessage, which every other case reaches
                    // after its break.
                    return;
                }
        }
        super.handleMessage(msg);
    }
}
