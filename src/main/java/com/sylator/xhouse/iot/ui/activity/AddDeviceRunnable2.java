/*
 * Asks the server to share an NB device when run: it reads the handler, user id and token from the
 * activity at run time and passes them, with the device id fixed at construction, to
 * ApiRequests.shareNbDevice.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class AddDeviceRunnable2 implements Runnable {
    final AddDeviceActivity activity;
    final Long nbDeviceId;

    public AddDeviceRunnable2(AddDeviceActivity addDeviceActivity, Long l) {
        this.activity = addDeviceActivity;
        this.nbDeviceId = l;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ApiRequests.shareNbDevice(this.activity, AddDeviceActivity.getHandler(this.activity), AddDeviceActivity.getUserId(this.activity), this.nbDeviceId, AddDeviceActivity.getToken(this.activity), this.activity.TAG);
    }
}
