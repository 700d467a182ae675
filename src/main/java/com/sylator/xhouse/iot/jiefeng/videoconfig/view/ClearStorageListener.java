/*
 * Receives the result of the storage clear request sent from the format confirmation dialog.
 * Either way it dismisses the host activity's loading dialog, if one exists. On success it first
 * asks the activity to reload storage info, so the card labels show the state after the clear.
 */
package com.sylator.xhouse.iot.jiefeng.videoconfig.view;

import com.manager.device.DeviceManager;

public final class ClearStorageListener implements DeviceManager.OnDevManagerListener {


    final DevRecordSetActivity activity;

    public ClearStorageListener(DevRecordSetActivity activity) {
        this.activity = activity;
    }

    @Override 
    public final void onFailed(String devId, int msgId, String jsonName, int errorId) {
        if (this.activity.dialog != null) {
        	activity.dialog.dismiss();
        }
    }

    @Override 
    public final void onSuccess(String devId, int operationType, Object result) {
    	activity.loadStorageInfo();
        if (this.activity.dialog != null) {
        	activity.dialog.dismiss();
        }
    }
}
