/*
 * Device-manager callback that notifies the presenter only when the call returns Boolean true; a
 * false result and every failure are ignored.
 */
package com.sylator.xhouse.iot.jiefeng.preview.presenter;

import com.manager.device.DeviceManager;

public final class BooleanResultListener implements DeviceManager.OnDevManagerListener {
    final DevMonitorPresenter presenter;

    public BooleanResultListener(DevMonitorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String arg0, int arg1, Object arg2) {
        // arg2 must be a Boolean: null throws NullPointerException on unboxing, and another type
        // throws ClassCastException.
        if (((Boolean) arg2).booleanValue()) {
            DevMonitorPresenter.onBooleanResult(this.presenter);
        }
    }

    @Override
    public final void onFailed(String arg0, int arg1, String arg2, int arg3) {
    }

}
