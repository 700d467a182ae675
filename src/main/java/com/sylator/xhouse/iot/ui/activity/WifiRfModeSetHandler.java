/*
 * Handler for the RF mode screen: code 8 confirms success, closes WifiControlProSetActivity
 * through ActivityStackManager and finishes this screen, 9 toasts the text in msg.obj, and
 * 10000123 clears credentials and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public class WifiRfModeSetHandler extends Handler {

    private final WifiRfModeSetActivity host;

    public WifiRfModeSetHandler(WifiRfModeSetActivity host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {


        switch (msg.what) {
            case 8:
                host.showToastShort(host.getString(R.string.rf_device_set_txt_alert_s));
                // 结束WifiControlProSetActivity界面
                ActivityStackManager.getInstance().finishActivitiesByClass(WifiControlProSetActivity.class);
                host.finish();
                break;
            case 9:
                String msgStr = (String) msg.obj;
                host.showToastShort(msgStr);
                break;
            case 10000123:
                String errorMsg = (String) msg.obj;
                host.showToastShort(errorMsg);

                // Blank token and userId are written with commit, which saves synchronously, so
                // they are cleared before CommonUtils.logout is called.
                SharedPreferences.Editor editor = WifiRfModeSetActivity.getSp(host).edit();
                editor.putString("token", "");
                editor.putString("userId", "");
                editor.commit();
                CommonUtils.logout(host);
                break;

        }
        // Codes not listed fall through to the default Handler handling.
        super.handleMessage(msg);
    }
}
