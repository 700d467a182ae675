/*
 * Runs 1.5 seconds after a failed password set and opens the no-device dialog only if the host
 * activity's isSuccess flag is still false, reaching the activity through the result listener.
 */
package com.sylator.xhouse.iot.jiefeng;

public final class SetPwdTimeoutTask implements Runnable {
    final SetPwdResultListener resultListener;

    public SetPwdTimeoutTask(SetPwdResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public final void run() {
        if (!this.resultListener.host.isSuccess) {
            this.resultListener.host.showNoDeviceDialog();
        }
    }
}
