/*
 * Handler owned by AddDeviceRightAdapter that logs the result of saving user info. what 0 writes a
 * success debug line. what 1 logs a failure with msg.obj, which must be a String, under the
 * adapter's tag. Other codes are ignored. The no-argument Handler constructor binds to the current
 * thread's Looper, so the handler must be created on a thread that has one.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class TechUserInfoHandler extends Handler {
    final AddDeviceRightAdapter adapter;

    public TechUserInfoHandler(AddDeviceRightAdapter addDeviceRightAdapter) {
        super();
        this.adapter = addDeviceRightAdapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Log.d(AddDeviceRightAdapter.getLogTag6(), "技威用户信息保存成功");
                break;
            case 1:
                // msg.obj is cast to String, so a sender of code 1 must put the error text there.
                CameraLogUtils.logConcatError("技威用户信息保存失败: ", (String) msg.obj, AddDeviceRightAdapter.getLogTag7());
                break;
            default:
                break;

        }
        super.handleMessage(msg);
    }
}
