/*
 * Runnable that asks the server for the door device's Wi-Fi properties through
 * ApiRequests.getWifiProperties. It reads the token, user id and device id from the activity at
 * run time, not at construction, and hands over the activity's own handler and log tag.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class QueryDoorStateRunnable implements Runnable {
    final New4GSmartDoorDetailActivity activity;

    public QueryDoorStateRunnable(New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity) {
        this.activity = new4GSmartDoorDetailActivity;
    }

    @Override
    public final void run() {
        New4GSmartDoorDetailActivity new4GSmartDoorDetailActivity = this.activity;
        ApiRequests.getWifiProperties(new4GSmartDoorDetailActivity, New4GSmartDoorDetailActivity.getHandler(new4GSmartDoorDetailActivity), New4GSmartDoorDetailActivity.getToken(this.activity), New4GSmartDoorDetailActivity.getUserId(this.activity), New4GSmartDoorDetailActivity.getDeviceId(this.activity), 4, 5, this.activity.TAG);
    }
}
