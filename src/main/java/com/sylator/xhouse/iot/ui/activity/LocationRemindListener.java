/*
 * Answers Ble092DetailActivity's location reminder dialog. Cancel closes the whole screen; OK
 * stores 1 under "permission_location", asks for permission and then closes the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;
import util.PrefsUtils;

public final class LocationRemindListener implements DeviceSetDialog1.DialogListener {
  public LocationRemindListener(Ble092DetailActivity ble092DetailActivity) {
    this.activity = ble092DetailActivity;
  }

  @Override
  public void onClick(View v) {
    if(v.getId() == R.id.dialog_cancel) {
      activity.finish();
      activity.mLocationremindDialog.dismiss();
    }else if(v.getId() == R.id.dialog_ok) {
      PrefsUtils.putPreference(activity, 1, "permission_location");
      activity.applypermission();
      activity.mLocationremindDialog.dismiss();
    }
  }

  final Ble092DetailActivity activity;
}
