/*
 * Delayed retry of the random credential request. It builds a fresh RandomPwdListener for the same
 * presenter and device, and because the presenter's retry flag was cleared when this task was
 * scheduled, that listener skips the retry branch.
 */
package com.sylator.xhouse.iot.jiefeng.qrcode.presenter;

import com.manager.db.XMDevInfo;
import com.manager.device.DeviceManager;

public final class RandomPwdRetryTask implements Runnable {

    final RandomPwdListener listener;

    public RandomPwdRetryTask(RandomPwdListener randomPwdListener) {
        this.listener = randomPwdListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DevQrPresenter devQrPresenter = this.listener.presenter;
        XMDevInfo xmDevInfo = this.listener.xmDevInfo;
        DeviceManager.getInstance().getDevRandomUserPwd(xmDevInfo, new RandomPwdListener(devQrPresenter, xmDevInfo));
    }
}
