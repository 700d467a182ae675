/*
 * Shows the outcome of a door-open request in a result dialog on NfcOpenDoorActivity. Code 2 shows
 * success, 31 shows failure with a reason, and 10000123 shows token expiry; each then calls
 * closeDialog. Other codes are ignored, and super.handleMessage is never called.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;

public final class NfcOpenDoorHandler extends Handler {

    final NfcOpenDoorActivity this$0;

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {

            case 2: // '\002'
                this$0.showResultDialog(NfcOpenDoorActivity.getLoadingDialog(this$0), this$0.getResources().getString(R.string.rf_remote_txt_control_msg_s), true, false);
                this$0.closeDialog();
                break;

            case 31: // '\037'
                Object result = msg.obj;
                if (result == null)
                    result = "";
                else
                    result = String.valueOf(result);
                // A null reason becomes empty text. For example, obj 500 shows the failure text,
                // then the full-width colon, then "500".
                this$0.showResultDialog(NfcOpenDoorActivity.getLoadingDialog(this$0), (new StringBuilder()).append(this$0.getResources().getString(R.string.rf_remote_txt_control_msg_f)).append("\uFF1A").append(result).toString(), false, true);
                this$0.closeDialog();
                break;
            case 10000123:
                this$0.showResultDialog(NfcOpenDoorActivity.getLoadingDialog(this$0), this$0.getResources().getString(R.string.login_txt_token_expired), false, true);
                this$0.closeDialog();
                break;

        }


    }

    public NfcOpenDoorHandler(NfcOpenDoorActivity openDoorActivity) {
        super();
        this$0 = openDoorActivity;
    }
}
