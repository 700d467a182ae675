/*
 * Handles replies for GsmControlImgSelectActivity: what 0 shows the rf_device_set_txt_alert_s text
 * and closes the screen, what 31 shows its message as a toast, and 10000123 wipes the stored
 * session and logs out.
 */
package com.sylator.xhouse.iot.gsm;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import app.constants.AppConstants;

public final class GsmControlImgSelectHandler extends Handler {
    final GsmControlImgSelectActivity owner;

    public GsmControlImgSelectHandler(GsmControlImgSelectActivity gsmControlImgSelectActivity) {
        this.owner = gsmControlImgSelectActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        String retJson;
        switch (msg.what) {
            case 0:
                // readIconVoList runs only while AppConstants.currWifiDevice is set; the toast and
                // finish happen either way.
                if (AppConstants.currWifiDevice != null) {
                    GsmControlImgSelectActivity.readIconVoList(this.owner);
                }
                retJson = (String) msg.obj;
                this.owner.showToastShort(this.owner.getString(R.string.rf_device_set_txt_alert_s));
                // Finishing here closes the screen on every what 0 reply.
                this.owner.finish();
                break;
            case 31:
                this.owner.showToastShort((String) msg.obj);
                break;
            case 10000123:
                // Login no longer valid: clear the stored session
                retJson = (String) msg.obj;
                Toast.makeText(this.owner, retJson, Toast.LENGTH_SHORT).show();
                GsmControlImgSelectActivity.getEditor(this.owner).putString("token", "");
                GsmControlImgSelectActivity.getEditor(this.owner).putString("userId", "");
                // The blank token and userId are committed before CommonUtils.logout runs.
                GsmControlImgSelectActivity.getEditor(this.owner).commit();
                CommonUtils.logout(this.owner);
                break;
        }
        super.handleMessage(msg);
    }
}
