/*
 * Handles the two buttons of the scan-permission prompt dialog shown by AddLoraGsmDeviceActivity;
 * both buttons dismiss the host's dialog. Confirming stores a flag in preferences, then asks for
 * camera permission if it has not been granted, or else starts DefinedActivity for a result.
 * Confirming also clears the host's add-by-ID flag.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1.DialogListener;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;

/**
 * 添加lorawan GSM设备  扫码权限提示对话框的点击监听
 */
public class AddLoraGsmScanDialogListener implements DialogListener {

    private final AddLoraGsmDeviceActivity host;
    private final Context context;

    public AddLoraGsmScanDialogListener(AddLoraGsmDeviceActivity host, Context context) {
        this.host = host;
        this.context = context;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_cancel) {
            host.mLocationremindDialog.dismiss();
        } else if (v.getId() == R.id.dialog_ok) {
            // Written before the permission check, so the value 1 under "permission_scan" is
            // stored whether or not the permission request follows.
            util.PrefsUtils.putPreference(context, 1, "permission_scan");

            if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                // Nothing is started on this path; Android delivers the outcome to the host's
                // permission-result callback with request code 35.
                androidx.core.app.ActivityCompat.requestPermissions(host, new String[]{"android.permission.CAMERA"}, 35);
            } else {
                Intent openCameraIntent = new Intent(host,
                        DefinedActivity.class);
                openCameraIntent.putExtra("type", "bleAddCard");
                host.startActivityForResult(openCameraIntent, 10001);
            }
            // Runs on both branches, whether or not the camera screen was opened.
            AddLoraGsmDeviceActivity.setIsAddByID(host, false);
            host.mLocationremindDialog.dismiss();
        }
    }
}
