/*
 * Handles messages for the smart-connect screen by code. One code shows a toast and then logs out.
 * The add-device failure and success codes hide the progress dialog, and success also clears every
 * activity but the main one if this screen is still on the stack.
 */
package com.sylator.xhouse.iot.jiefeng.quick.view;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class SmartConnXMHandler extends Handler {
    final SmartConnXMActivity smartConnActivity;

    public SmartConnXMHandler(SmartConnXMActivity activity) {
        this.smartConnActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Unlike the change-network handler, there is no 105 toast case, and other codes only
        // reach the base handler. For 10000123, obj must be a String or null.
        switch (msg.what) {
            case 10000123:
                String toastMsg = (String) msg.obj;
                smartConnActivity.showToastShort(toastMsg);
                CommonUtils.logout(smartConnActivity);
                break;
            case 23:
                smartConnActivity.hindProDialog();
                Log.e(smartConnActivity.TAG, "添加设备失败");
                break;
            case 21:
                Log.e(smartConnActivity.TAG, "添加设备成功");
                smartConnActivity.hindProDialog();
                if (ActivityStackManager.getInstance().hasActivity(SmartConnXMActivity.class)) {
                    ActivityStackManager.getInstance().finishAllExceptMain();
                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
