/*
 * Handles replies for the RF key setting screen by message.what. Every message first clears the
 * activity's click flag through setClick(false), so the screen accepts taps again whatever the
 * outcome. Code 8 means success: it shows a toast, closes WifiControlProSetActivity and finishes.
 * Code 9 shows the text in obj, and 10000123 clears the token and userId before logging out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class WifiRfKeySetHandler extends Handler {
    final WifiRfKeySetActivity owner;

    public WifiRfKeySetHandler(WifiRfKeySetActivity wifiRfKeySetActivity) {
        this.owner = wifiRfKeySetActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        String reply;
        WifiRfKeySetActivity.setClick(this.owner, false);
        switch (message.what) {
            case 8:
                this.owner.showToastShort(this.owner.getString(R.string.rf_device_set_txt_alert_s));
                // The setting dialog may not exist, so it is dismissed only when present.
                if (WifiRfKeySetActivity.getSetDialog(this.owner) != null) {
                    WifiRfKeySetActivity.getSetDialog(this.owner).dismiss();
                }
                ActivityStackManager.getInstance().finishActivity(WifiControlProSetActivity.class);
                this.owner.finish();
                break;
            case 9:
                this.owner.showToastShort((String) message.obj);
                break;
            case 10000123:
                reply = (String) message.obj;
                this.owner.showToastShort(reply);
                SharedPreferences.Editor edit = WifiRfKeySetActivity.getSp(this.owner).edit();
                edit.putString("token", "");
                edit.putString("userId", "");
                // commit writes synchronously, so the cleared credentials are saved before
                // CommonUtils.logout runs.
                edit.commit();
                CommonUtils.logout(this.owner);
                break;
        }
        super.handleMessage(message);
    }
}
