/*
 * Handles the QR-scan button on the RF gateway add screen. If the stored "permission_scan"
 * preference reads -1, it shows a camera-permission reminder dialog instead of scanning. Otherwise
 * it opens DefinedActivity with type "bleAddCard" for request code 10001 and sets the add-by-ID
 * flag to false.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;

public final class ScanQrClickListener2 implements View.OnClickListener {
    final AddRFGatewayActivity owner;

    public ScanQrClickListener2(AddRFGatewayActivity addRFGatewayActivity) {
        this.owner = addRFGatewayActivity;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddRFGatewayActivity addRFGatewayActivity = this.owner;
        Log.d(((BaseActivity) addRFGatewayActivity).TAG, "qrcode scan add");
        // When the preference was never saved, the -1 default passed here comes back, so the
        // dialog path is taken.
        if (((Integer) util.PrefsUtils.getPreference(this.owner, Integer.valueOf(-1), "permission_scan")).intValue() == -1) {
            AddRFGatewayActivity addRFGatewayActivity2 = this.owner;
            Dialog dialog = addRFGatewayActivity2.mLocationremindDialog;
            // Any earlier reminder dialog is dismissed and its field cleared before a new one is
            // assigned, so only one reminder is shown at a time.
            if (dialog != null) {
                dialog.dismiss();
                this.owner.mLocationremindDialog = null;
            }
            String string = addRFGatewayActivity2.getString(R.string.permission_remind_camera);
            String string2 = this.owner.getString(R.string.permission_remind_camera);
            AddRFGatewayScanDialogListener addRFGatewayScanDialogListener = new AddRFGatewayScanDialogListener(this.owner, this.owner);
            AddRFGatewayActivity addRFGatewayActivity3 = this.owner;
            // AddRFGatewayScanDialogListener receives the dialog's callbacks; the dialog can be
            // cancelled with back but not by touching outside it.
            addRFGatewayActivity3.mLocationremindDialog = new OptionDialog(29, string, string2, this.owner, R.style.DialogTheme, addRFGatewayScanDialogListener);
            AddRFGatewayActivity addRFGatewayActivity4 = this.owner;
            addRFGatewayActivity4.mLocationremindDialog.setCancelable(true);
            this.owner.mLocationremindDialog.setCanceledOnTouchOutside(false);
            this.owner.mLocationremindDialog.show();
            return;
        }
        Intent intent = new Intent(this.owner, (Class<?>) DefinedActivity.class);
        intent.putExtra("type", "bleAddCard");
        this.owner.startActivityForResult(intent, 10001);
        // The add-by-ID flag is set to false only on the scanning path; the dialog path leaves it
        // unchanged.
        AddRFGatewayActivity.setAddByID(this.owner, false);
    }
}
