/*
 * Requests the GSM device key status with the owner's token, user id and device id, passing the
 * owner's mHandler for the reply; SetGsmModeHandler's case 4 reads Switch_1 from the returned
 * properties.
 */
package com.sylator.xhouse.iot.gsm;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class SetGsmModeLoadRunnable implements Runnable {
    final SetGsmModeActivity owner;

    public SetGsmModeLoadRunnable(SetGsmModeActivity setGsmModeActivity) {
        this.owner = setGsmModeActivity;
    }

    @Override
    public final void run() {
        ApiRequests.getGsmDeviceKeysStatus(this.owner, this.owner.mHandler, SetGsmModeActivity.getToken(this.owner), SetGsmModeActivity.getUserId(this.owner), SetGsmModeActivity.getDeviceId(this.owner), this.owner.TAG);
    }
}
