/*
 * Dispatches messages posted to CameraSetPwdActivity's handler. Codes 0 and 21 end the add flow by
 * finishing every activity except the main one, but only while a CameraSetPwdActivity is on the
 * stack. Codes 1 and 23 show the String in obj, with 23 also hiding the progress dialog; 10
 * reopens the camera add screen, and 10000123 logs the user out.
 */
package com.sylator.xhouse.iot.jiefeng;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class SetPwdHandler extends Handler {
    final CameraSetPwdActivity host;

    public SetPwdHandler(CameraSetPwdActivity host) {
        this.host = host;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (ActivityStackManager.getInstance().hasActivity(CameraSetPwdActivity.class)) {
                    ActivityStackManager.getInstance().finishAllExceptMain();
                }
                break;
            case 1:
                this.host.showToastShort((String) msg.obj);
                break;
            case 10:
                // Opens AddXMCameraActivity in CAMERA mode and finishes this screen, so pressing
                // back does not return to it.
                Intent addCameraIntent = new Intent(this.host, AddXMCameraActivity.class);
                addCameraIntent.putExtra("deviceType", "CAMERA");
                this.host.startActivity(addCameraIntent);
                this.host.finish();
                break;
            case 21:
                Log.e(this.host.TAG, "添加设备成功");
                // 21 is the what value that SetPwdResultListener passes to ApiRequests.addCamera,
                // so this branch follows a successful add; motion detection is queried with false
                // before the stack is cleared.
                DeviceConfigHelper.queryMotionDetect(this.host.devId, false);
                String result = (String) msg.obj;
                if (ActivityStackManager.getInstance().hasActivity(CameraSetPwdActivity.class)) {
                    ActivityStackManager.getInstance().finishAllExceptMain();
                }
                break;
            case 23:
                this.host.hindProDialog();
                this.host.showToastShort((String) msg.obj);
                break;
            case 10000123:
                CommonUtils.logout(this.host);
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
