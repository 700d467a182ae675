/*
 * Handles the QR scan button on the LoRa/GSM add screen. When the permission_scan preference reads
 * -1, it replaces any open reminder with a camera-permission OptionDialog. Otherwise it opens
 * DefinedActivity in bleAddCard mode for a result with request code 10001.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;

import util.PrefsUtils;

final
public class ScanQrClickListener implements View.OnClickListener {

    final AddLoraGsmDeviceActivity owner;

    public ScanQrClickListener(AddLoraGsmDeviceActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d(((BaseActivity) owner).TAG, "qrcode scan add");
        // -1 is passed as the default and is also the value tested, and the cast requires the
        // stored value to be an int.
        if ((int) PrefsUtils.getPreference(owner, -1, "permission_scan") == -1) {
            // The previous reminder is dismissed and dropped first, so only one reminder dialog is
            // open at a time.
            if (owner.mLocationremindDialog != null) {
                owner.mLocationremindDialog.dismiss();
                owner.mLocationremindDialog = null;
            }
            String message = owner.getString(R.string.permission_remind_camera);
            owner.mLocationremindDialog = new OptionDialog(29,
                    message,
                    owner.getString(R.string.permission_remind_camera),
                    owner,
                    R.style.DialogTheme,
                    new AddLoraGsmScanDialogListener(owner, owner));
            owner.mLocationremindDialog.setCancelable(true);
            // The dialog can be closed with back but not by touching outside it.
            owner.mLocationremindDialog.setCanceledOnTouchOutside(false);
            owner.mLocationremindDialog.show();
        } else {
            Intent intent = new Intent(owner, DefinedActivity.class);
            intent.putExtra("type", "bleAddCard");
            owner.startActivityForResult(intent, 10001);
        }
    }
}
