/*
 * Bind-button handler that picks between binding with or without a camera and ignores repeat
 * presses.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class DeviceBindCameraClickListener implements View.OnClickListener {
    final DeviceBindCameraActivity activity;

    public DeviceBindCameraClickListener(DeviceBindCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Once isClickAdd is set, later clicks return immediately unless something else resets the
        // flag.
        if(activity.isClickAdd){
            return;
        }
        activity.isClickAdd=true;
        // A null or -1 position means no camera is selected; any other index binds the selected
        // camera.
        if(DeviceBindCameraActivity.getCurPosition(activity)==null||-1==DeviceBindCameraActivity.getCurPosition(activity)){
           DeviceBindCameraActivity.bindWithoutCamera(activity);
        }else{
            DeviceBindCameraActivity.bindSelectedCamera(activity);
        }
    }
}
