/*
 * Handles the two buttons of the location-permission reminder dialog. Cancel finishes the detail
 * screen and closes the dialog. OK stores 1 under permission_location in preferences, requests
 * permissions through applypermission and then closes the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;
import util.PrefsUtils;

public final class LocationDialogListener2 implements DeviceSetDialog1.DialogListener{
    public LocationDialogListener2(BleSmartDoorEga17DetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            this.activity.finish();
            this.activity.mLocationremindDialog.dismiss();

        }else if(id==R.id.dialog_ok){
            PrefsUtils.putPreference(this.activity,1,"permission_location");
            this.activity.applypermission();
            this.activity.mLocationremindDialog.dismiss();
        }


    }

    final BleSmartDoorEga17DetailActivity activity;
}
