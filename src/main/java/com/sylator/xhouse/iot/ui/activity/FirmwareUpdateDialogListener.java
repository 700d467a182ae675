/*
 * Handles the two buttons of the firmware-update confirm dialog on WifiBleFirmwareUpdatesActivity.
 * Confirming dismisses the dialog, then either requests any BLE permission not yet granted or
 * checks that Bluetooth is on. It starts the BLE service only on the first confirm. If the device
 * is connected, it shows a progress dialog and starts FirmwareDownloadThread; otherwise it flags
 * the click and asks for a BLE reconnect.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;
import app.constants.AppConstants;

public final class FirmwareUpdateDialogListener implements DeviceSetDialog.DialogListener {
    final WifiBleFirmwareUpdatesActivity firmwareActivity;

    public FirmwareUpdateDialogListener(WifiBleFirmwareUpdatesActivity activity) {
        this.firmwareActivity = activity;
    }

    @Override // com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener
    public final void onClick(View view) {
        if (view.getId() == R.id.dialog_cancel) {
            firmwareActivity.updaDialog.dismiss();
        } else if (view.getId() == R.id.dialog_ok) {
            firmwareActivity.updaDialog.dismiss();
            WifiBleFirmwareUpdatesActivity firmwareUpdatesActivity = firmwareActivity;
            int i = 0;
            int missing = 0;
            String[] strArr;
            // Scans all of AppConstants.permissionsBle. checkSelfPermission returns 0
            // (PERMISSION_GRANTED) for a granted one, so missing becomes 1 if any is not granted.
            // When the loop ends, strArr holds the full array used for the request.
            while (true) {
                strArr = AppConstants.permissionsBle;
                if (i >= strArr.length) {
                    break;
                }
                if (androidx.core.content.ContextCompat.checkSelfPermission(firmwareUpdatesActivity.getApplicationContext(), strArr[i]) != 0) {
                    missing = 1;
                }
                i++;
            }
            if (missing != 0) {
                app.compat.PermissionRequester.requestPermissionsFiltered(firmwareUpdatesActivity, strArr, 1);
            } else {
                firmwareUpdatesActivity.checkBleEnabled();
            }
            // These steps run in the same call whichever permission branch was taken. isNoFirst
            // makes the service start happen once per activity instance.
            WifiBleFirmwareUpdatesActivity firmwareUpdatesActivity2 = firmwareActivity;
            if (!firmwareUpdatesActivity2.isNoFirst) {
                firmwareUpdatesActivity2.isNoFirst = true;
                firmwareUpdatesActivity2.startBleService();
            }
            Log.e("isConnect。。", "" + WifiBleFirmwareUpdatesActivity.isConnect(firmwareActivity));
            if (WifiBleFirmwareUpdatesActivity.isConnect(firmwareActivity)) {
                WifiBleFirmwareUpdatesActivity firmwareUpdatesActivity3 = firmwareActivity;
                firmwareUpdatesActivity3.showProDialog(firmwareUpdatesActivity3.getString(R.string.firmvare_update_txt_firmvare_update));
                new FirmwareDownloadThread(firmwareActivity).start();
                return;
            }
            // Not connected: the busy dialog is closed and isClickBelUp is set before reconnectBle
            // is called, so the flag is already true when the reconnect starts.
            firmwareActivity.dismissDialog();
            WifiBleFirmwareUpdatesActivity firmwareUpdatesActivity4 = firmwareActivity;
            firmwareUpdatesActivity4.isClickBelUp = true;
            firmwareUpdatesActivity4.reconnectBle();
        }
    }
}
