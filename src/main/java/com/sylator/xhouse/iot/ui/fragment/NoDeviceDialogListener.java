package com.sylator.xhouse.iot.ui.fragment;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

/**
 * Buttons of the home page's notification reminder. Both close the dialog; OK also opens the
 * system notification settings of this app.
 */
public final class NoDeviceDialogListener implements DeviceSetDialog1.DialogListener {
    final HomeDeviceFragment host;

    public NoDeviceDialogListener(HomeDeviceFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.dialog_cancel) {
            host.mSetNoDeviceDialog.dismiss();
        } else if (v.getId() == R.id.dialog_ok) {
            host.mSetNoDeviceDialog.dismiss();
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, host.mActivity.getPackageName());
            host.startActivity(intent);
        }
    }
}
