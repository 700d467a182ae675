/*
 * Requests the Wi-Fi properties of this door device through ApiRequests.getWifiProperties, using
 * the activity's handler, token, user id and device id.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class NewWifiBleSmartDoorWriteRunnable implements Runnable {
    final NewWifiBleSmartDoorDetailActivity activity;

    public NewWifiBleSmartDoorWriteRunnable(NewWifiBleSmartDoorDetailActivity newWifiBleSmartDoorDetailActivity) {
        this.activity = newWifiBleSmartDoorDetailActivity;
    }

    @Override
    public final void run() {
        // Every value is read from the activity when the runnable runs, so a token or id changed
        // before then is the one that gets sent.
        ApiRequests.getWifiProperties(this.activity, NewWifiBleSmartDoorDetailActivity.getHandler(this.activity), NewWifiBleSmartDoorDetailActivity.getToken(this.activity), NewWifiBleSmartDoorDetailActivity.getUserId(this.activity), NewWifiBleSmartDoorDetailActivity.getDeviceId(this.activity), 4, 5, this.activity.TAG);
    }
}
