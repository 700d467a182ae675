/*
 * Turns messages posted to CameraModifyPwdActivity's handler into UI actions: what 0 confirms
 * success and closes the screen, 1 shows the String carried in obj, and 10000123 logs the user
 * out.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class ModifyPwdHandler extends Handler {
    final CameraModifyPwdActivity host;

    public ModifyPwdHandler(CameraModifyPwdActivity host) {
        this.host = host;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.host.showToastShort(this.host.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                this.host.finish();
                break;
            case 1:
                // obj has to hold a String for this message, or the cast throws
                // ClassCastException.
                this.host.showToastShort((String) msg.obj);
                break;
            case 10000123:
                CommonUtils.logout(this.host);
                break;
        }
        super.handleMessage(msg);
    }
}
