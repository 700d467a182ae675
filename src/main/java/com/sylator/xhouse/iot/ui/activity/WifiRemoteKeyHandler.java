/*
 * Handler for the remote key settings screen that reacts to request results by message code. Code
 * 9 shows the text carried in the message. Code 8 shows a fixed notice, closes the settings dialog
 * if present, finishes any open control settings screens and then this one. Code 10000123 shows
 * the text, clears the stored token and user id, and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class WifiRemoteKeyHandler extends Handler {

    public WifiRemoteKeyHandler(WifiRemoteKeySetActivity activity) {
        this.outer = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The click flag is reset for every message, whatever its code, including codes not
        // handled below.
        WifiRemoteKeySetActivity.setClick(outer,false);
        switch (msg.what) {
            case 9:
                String result9 = (String) msg.obj;
                outer.showToastShort(result9);

                break;
            case 8:
                outer.showToastShort(outer.getString(R.string.rf_device_set_txt_alert_s));
                if (WifiRemoteKeySetActivity.getSetDialog(outer)!=null){
                    WifiRemoteKeySetActivity.getSetDialog(outer).dismiss();
                }
                // Every open WifiControlProSetActivity is finished before this screen itself
                // closes.
                ActivityStackManager.getInstance().finishActivitiesByClass(WifiControlProSetActivity.class);
                outer.finish();
                break;
            case 10000123:
                String result = (String) msg.obj;
                outer.showToastShort(result);
                SharedPreferences.Editor editor = WifiRemoteKeySetActivity.getSp(outer).edit();
                editor.putString("token", "");
                editor.putString("userId", "");
                // commit writes synchronously, so the cleared credentials are saved before logout
                // runs.
                editor.commit();
                CommonUtils.logout(outer);
                break;
        }
        super.handleMessage(msg);
    }

    final WifiRemoteKeySetActivity outer;
}
