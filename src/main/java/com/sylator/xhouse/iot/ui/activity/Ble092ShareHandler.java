/*
 * Handles results on the share QR code screen by message code. Code 45 shows the text in obj and
 * clears the account field, and 34 shows the share-success string and clears the field. Code
 * 10000123 shows obj, wipes the stored token and userId and logs the user out. Every code, listed
 * or not, then reaches the base handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class Ble092ShareHandler extends Handler {
    final Ble092ShareQrCodeActivity activity;

    public Ble092ShareHandler(Ble092ShareQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 45:

                // obj must be a String here; any other type throws ClassCastException in the cast.
                String confirmString = (String)msg.obj;
                activity.showToastShort(confirmString);
                activity.edt_account.setText("");

                break;
            case 10000123:
                String forceStatusString = (String)msg.obj;

                activity.showToastShort(forceStatusString);
                Ble092ShareQrCodeActivity.getEditor(activity).putString("token", "");
                Ble092ShareQrCodeActivity.getEditor(activity).putString("userId", "");
                // commit writes synchronously, so the cleared values are saved before logout runs.
                Ble092ShareQrCodeActivity.getEditor(activity).commit();
                CommonUtils.logout(activity);
                break;

            case 34:
                String shareSuccessString = activity.getString(R.string.scene_share_txt_share_s);
                activity.showToastShort(shareSuccessString);
                activity.edt_account.setText("");

                break;

            default:
                break;
        }
        super.handleMessage(msg);
    }

}
