package com.sylator.xhouse.iot.jiefeng.quick.presenter;

import android.os.Handler;
import android.os.Looper;

import com.manager.db.XMDevInfo;
import com.manager.device.DeviceManager;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

/**
 * Answer to the random password a newly joined camera is asked for: with it the camera is logged
 * into, which gives its token (DevManagerTokenListener). A failed ask is tried once more a second
 * later.
 */
public final class DevRandomPwdCallback implements DeviceManager.OnDevManagerListener {
    final DevQuickConnectPresenter presenter;
    final XMDevInfo xmDevInfo;

    public DevRandomPwdCallback(DevQuickConnectPresenter presenter, XMDevInfo xmDevInfo) {
        this.presenter = presenter;
        this.xmDevInfo = xmDevInfo;
    }

    @Override
    public void onSuccess(String devId, int msgId, Object result) {
        DeviceManager.getInstance().loginDev(xmDevInfo.getDevId(), new DevManagerTokenListener(this));
    }

    @Override
    public void onFailed(String devId, int msgId, String jsonName, int errorId) {
        CameraLogUtils.printStringAndInt("errorId:", errorId, System.out);
        if (presenter.isNeedGetDevRandomUserPwdAgain) {
            presenter.isNeedGetDevRandomUserPwdAgain = false;
            new Handler(Looper.getMainLooper()).postDelayed(new DevRandomPwdRunnable(this), 1000L);
        }
    }
}
