/*
 * Handles the reply to the device-token request made while adding one device. A successful reply
 * is passed through FunSDK.DevGetLocalEncToken, and a non-empty result is stored on the callback's
 * XMDevInfo before addDevice is called for it. An empty encrypted token leads to retryDevToken for
 * the same device.
 */
package com.sylator.xhouse.iot.jiefeng.quick.presenter;

import android.util.Log;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.lib.FunSDK;
import com.lib.sdk.bean.StringUtils;
import com.manager.device.DeviceManager;

public final class DevManagerTokenListener implements DeviceManager.OnDevManagerListener {

    final DevRandomPwdCallback callback;

    public DevManagerTokenListener(DevRandomPwdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String token, int msgId, Object data) {
        // Only the locally encrypted form of the token is stored on the device. The token from the
        // reply is used just as its input.
        String devToken = FunSDK.DevGetLocalEncToken(token);
        if (!StringUtils.isStringNULL(devToken)) {
            Log.e("daozhe", "kuaisu1");
            callback.xmDevInfo.setDevToken(devToken);
            System.out.println("devToken:" + devToken);
            DevQuickConnectPresenter.addDevice(callback.presenter, callback.xmDevInfo);
        } else {
            // The retry uses the same XMDevInfo, which has no token set by this listener.
            DevQuickConnectPresenter.retryDevToken(callback.presenter, callback.xmDevInfo);
        }
    }

    @Override
    public void onFailed(String token, int msgId, String name, int errorId) {
        // There is no retry and no addDevice: the view is told the add failed.
        CameraLogUtils.printStringAndInt("logina:", errorId, System.out);
        DevQuickConnectPresenter.getView(callback.presenter).onAddDevResultError(errorId);
    }
}
