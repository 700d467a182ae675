/*
 * Defers a GSM device share request: the runnable holds the activity, the device id and the menu
 * code list, and when run passes them to ApiRequests.shareGsmDevice with the activity's handler,
 * user id, token and TAG.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

import java.util.List;

public final class AddDeviceSyncRunnable implements Runnable {
    final AddDeviceActivity addDeviceActivity;
    final Long gsmDeviceId;
    final List finalMenuCodeList;

    public AddDeviceSyncRunnable(AddDeviceActivity addDeviceActivity, Long gsmDeviceId, List finalMenuCodeList) {
        this.addDeviceActivity = addDeviceActivity;
        this.gsmDeviceId=gsmDeviceId;
        this.finalMenuCodeList=finalMenuCodeList;
    }

    @Override
    public void run() {
            // The handler, user id and token are read when run executes, not at construction, so
            // changes made on the activity in between are picked up.
            ApiRequests.shareGsmDevice(addDeviceActivity,
                    AddDeviceActivity.getHandler(addDeviceActivity),
                    AddDeviceActivity.getUserId(addDeviceActivity),
                    gsmDeviceId,
                    AddDeviceActivity.getToken(addDeviceActivity),
                    addDeviceActivity.TAG,
                    finalMenuCodeList);
    }
}
