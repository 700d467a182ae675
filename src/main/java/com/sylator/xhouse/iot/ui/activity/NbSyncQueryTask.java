/*
 * Runs the NB device synchronization query off the activity. It reads the handler, user id, token
 * and device id from NbDeviceSyncListActivity, builds a JSON body holding userId and deviceId, and
 * posts it to "nb/queryNbDeviceSynchronization" through ApiRequests.postJsonRequest. The
 * activity's handler and TAG are passed along with the request.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

import org.json.JSONObject;

public final class NbSyncQueryTask implements Runnable {
	final NbDeviceSyncListActivity nbDeviceSyncListActivity;
	
	public NbSyncQueryTask(NbDeviceSyncListActivity nbDeviceSyncListActivity) {
		this.nbDeviceSyncListActivity = nbDeviceSyncListActivity;
	}
	
    @Override
    public final void run() {
    	NbDeviceSyncListActivity activity = this.nbDeviceSyncListActivity;
    	Handler handler = NbDeviceSyncListActivity.getHandler(activity);
    	Long userId = NbDeviceSyncListActivity.getUserId(activity);
		String token = NbDeviceSyncListActivity.getToken(activity);
		Long deviceId = NbDeviceSyncListActivity.getDeviceId(activity);
		String tag = ((BaseActivity) activity).TAG;
		
        JSONObject json = new JSONObject();
        try {
            // In org.json, putting a null value removes the key, so a null userId or deviceId is
            // left out of the body rather than written as null.
            json.put("userId", userId);
            json.put("deviceId", deviceId);
            ApiRequests.postJsonRequest(userId, token, handler, activity, "nb/queryNbDeviceSynchronization", 0, 1, json.toString(), tag);
        }
        catch (Exception e) {
            // Any exception, including one from building the body, is only printed. The task then
            // ends without sending or retrying.
            e.printStackTrace();
        }
    }
}
