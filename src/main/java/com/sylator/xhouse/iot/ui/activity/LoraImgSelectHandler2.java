/*
 * Handles result messages for the Lora device image screen on the looper this Handler is bound to.
 * what 0 means success, 31 shows a server message, and 10000123 clears stored credentials and logs
 * out. Every message, matched or not, is then passed to Handler.handleMessage.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class LoraImgSelectHandler2 extends Handler {
    private final LoraDeviceImgSelectActivity this$0;
    public LoraImgSelectHandler2(LoraDeviceImgSelectActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // In add mode a success closes every activity except the main one and this screen.
                // Otherwise only this screen closes.
                if (TextUtils.equals(this$0.intentType, "add")) {
                    this$0.showToastShort(this$0.getString(R.string.infrared_repeater_txt_add_s));
                    ActivityStackManager.getInstance().finishAllExceptMain();
                    this$0.finish();
                } else {
                    this$0.showToastShort(this$0.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                    this$0.finish();
                }
                break;

            case 31:
                // msg.obj must be a String or null. Any other type throws ClassCastException.
                String errToken = (String) msg.obj;
                this$0.showToastShort(errToken);
                break;

            // There is no break, but this is the last case, so control simply leaves the switch.
            case 10000123:
                // 登录失效：清除本地凭据并退出登录
                String tokenError = (String) msg.obj;
                Toast.makeText(this$0, tokenError, Toast.LENGTH_SHORT).show();
                // Both keys are overwritten with empty strings and saved with commit, which writes
                // synchronously, before logout runs.
                LoraDeviceImgSelectActivity.getEditor(this$0).putString("token", "");
                LoraDeviceImgSelectActivity.getEditor(this$0).putString("userId", "");
                LoraDeviceImgSelectActivity.getEditor(this$0).commit();
                CommonUtils.logout(this$0);

        }
        // Runs after every case, and also for what values that no case matches.
        super.handleMessage(msg);
    }
}
