/*
 * Runnable that posts the given JSON to the rfHost/changePrimaryUser endpoint with the activity's
 * user id and token; results reach the activity's handler under codes 36 and 37.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class ChangePrimaryUserRunnable implements Runnable {

    final AddDeviceActivity addDeviceActivity;
    final String json;

    public ChangePrimaryUserRunnable(AddDeviceActivity activity, String jsonStr) {
        addDeviceActivity = activity;
        json = jsonStr;
    }

    @Override
    public void run() {
        try {
            ApiRequests.postJsonRequest(AddDeviceActivity.getUserId(addDeviceActivity), AddDeviceActivity.getToken(addDeviceActivity), AddDeviceActivity.getHandler(addDeviceActivity), addDeviceActivity, "rfHost/changePrimaryUser", 36, 37, json, ((BaseActivity) addDeviceActivity).TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
