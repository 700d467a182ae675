/*
 * Handles the outcome of a DeviceManager request for a device. Success starts loginDev with a
 * DevLoginListener, which reads this listener's presenter and xmDevInfo fields. On failure, the
 * presenter's isNeedGetDevRandomUserPwdAgain flag and the error code choose between a delayed
 * RandomPwdRetryTask, retryAddDev, or a toast.
 */
package com.sylator.xhouse.iot.jiefeng.qrcode.presenter;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.manager.db.XMDevInfo;
import com.manager.device.DeviceManager;

public final class RandomPwdListener implements DeviceManager.OnDevManagerListener {

    final DevQrPresenter presenter;

    final XMDevInfo xmDevInfo;

    public RandomPwdListener(DevQrPresenter devQrPresenter, XMDevInfo xmDevInfo) {
        this.presenter = devQrPresenter;
        this.xmDevInfo = xmDevInfo;
    }

    @Override // com.manager.device.DeviceManager.OnDevManagerListener
    public final void onFailed(String devId, int msgId, String jsonName, int errorId) {
        CameraLogUtils.printStringAndInt("errorId:", errorId, System.out);
        // Retries once for these error codes.
        if (this.presenter.isNeedGetDevRandomUserPwdAgain && (errorId == -10005 || errorId == -100000)) {
            // The retry task runs on the main thread after one second. The flag is cleared right
            // after it is scheduled, so a second -10005 gives a toast rather than another retry.
            new Handler(Looper.getMainLooper()).postDelayed(new RandomPwdRetryTask(this), 1000L);
            this.presenter.isNeedGetDevRandomUserPwdAgain = false;
        } else if (errorId == -400009) {
            // Only this code sends the flow back to retryAddDev. It does so whatever the state of
            // the retry flag.
            Log.e("错误", "400009");
            DevQrPresenter.retryAddDev(this.presenter, this.xmDevInfo);
        } else {
            // Every other code ends here with a short toast of the failure text plus the code,
            // such as "配网失败：-3". The view's add result is not called.
            android.support.v4.media.session.ToastAndStatusSteps.showShortToast(DevQrPresenter.getView(this.presenter).getContext(), "配网失败：" + errorId + "");
        }
    }

    @Override // com.manager.device.DeviceManager.OnDevManagerListener
    public final void onSuccess(String devId, int operationType, Object result) {
        // The login uses the device id from this callback, and DevLoginListener reaches the
        // presenter and device info through this listener.
        DeviceManager.getInstance().loginDev(devId, new DevLoginListener(this));
    }
}
