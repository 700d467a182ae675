/*
 * Deletes one synced NB command on the server. It takes the handler, user id, token and device id
 * from the sync list activity. Unless the rate check blocks the call, it posts userId, deviceId
 * and the captured nbCommandId as JSON to "nb/deleteNbCommand", with 4 and 5 given as the reply
 * message codes.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class NbCommandDeleteRunnable implements java.lang.Runnable {
    final com.sylator.xhouse.iot.ui.activity.NbDeviceSyncListActivity this$0;
    final java.lang.Long val$nbCommandId;

    public NbCommandDeleteRunnable(com.sylator.xhouse.iot.ui.activity.NbDeviceSyncListActivity activity, java.lang.Long nbCommandId) {
        this.this$0 = activity;
        this.val$nbCommandId = nbCommandId;
    }

    @Override
    public final void run() {
        android.os.Handler handler = com.sylator.xhouse.iot.ui.activity.NbDeviceSyncListActivity.getHandler(this.this$0);
        java.lang.Long userId = com.sylator.xhouse.iot.ui.activity.NbDeviceSyncListActivity.getUserId(this.this$0);
        java.lang.String token = com.sylator.xhouse.iot.ui.activity.NbDeviceSyncListActivity.getToken(this.this$0);
        java.lang.Long deviceId = com.sylator.xhouse.iot.ui.activity.NbDeviceSyncListActivity.getNbDeviceId(this.this$0);
        // When the click throttle rejects the tap, nothing is sent; the same what 5 is passed
        // to the request below.
        if (!com.sylator.xhouse.iot.common.utils.ApiRequests.checkRateLimit(handler, this.this$0, 5)) {
            // The body has the form {"userId":7,"deviceId":3,"nbCommandId":12}. If building it or
            // sending it throws, only the stack trace is printed, so no request goes out and the
            // handler gets no message.
            org.json.JSONObject params = new org.json.JSONObject();
            try {
                params.put("userId", userId);
                params.put("deviceId", deviceId);
                params.put("nbCommandId", this.val$nbCommandId);
                // The result reaches the activity through the handler, as message 4 or 5, not
                // through a return value here.
                com.sylator.xhouse.iot.common.utils.ApiRequests.postJsonRequest(userId, token, handler, this.this$0, "nb/deleteNbCommand", 4, 5, params.toString(), this.this$0.TAG);
            } catch (java.lang.Exception e) {
                e.printStackTrace();
            }
        }
    }
}
