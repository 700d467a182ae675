/*
 * Receives messages for the Wi-Fi change screen and turns each message code into UI work: a toast
 * followed by logout, a plain toast, or hiding the progress dialog. On a success code it also
 * closes every activity but the main one. ConnectProgressTask posts its code 105 result strings
 * here through the activity's getHandler accessor.
 */
package com.sylator.xhouse.iot.jiefeng.quick.view;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class ChangeNetHandler extends Handler {
    final XmSmartChangeNetWorkActivity changeNetActivity;

    public ChangeNetHandler(XmSmartChangeNetWorkActivity activity) {
        this.changeNetActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes not listed fall to default and only reach the base handler below. For 10000123 and
        // 105, obj must be a String or null, or the cast throws.
        switch (msg.what) {
            case 10000123:
                String toastMsg = (String) msg.obj;
                changeNetActivity.showToastShort(toastMsg);
                CommonUtils.logout(changeNetActivity);
                break;
            case 105:
                String logMsg = (String) msg.obj;
                changeNetActivity.showToastShort(logMsg);
                break;
            case 21:
                Log.e(changeNetActivity.TAG, "添加设备成功");
                changeNetActivity.hindProDialog();
                // The stack is cleared only while this screen is still on it.
                if (ActivityStackManager.getInstance().hasActivity(XmSmartChangeNetWorkActivity.class)) {
                    ActivityStackManager.getInstance().finishAllExceptMain();
                }
                break;
            case 23:
                changeNetActivity.hindProDialog();
                Log.e(changeNetActivity.TAG, "添加设备失败");
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
