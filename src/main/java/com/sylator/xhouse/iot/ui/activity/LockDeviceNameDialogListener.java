/*
 * Handles the two buttons of the rename dialog on the lock or Bluetooth settings screen. Cancel
 * dismisses the dialog. OK checks the name field, passes it and the activity's name view to a
 * helper, and stores the trimmed text as the alias. It then sends a rename request for either the
 * smart lock or the Bluetooth control, handing the activity's handler to the request call.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class LockDeviceNameDialogListener implements DeviceSetDialog.DialogListener {
    /**
     * Settings activity that owns the dialog, handler, user id, token and device objects used
     * below.
     */
    final LockOrBluetoothSetActivity outer;

    public LockDeviceNameDialogListener(LockOrBluetoothSetActivity outer) {
        this.outer = outer;
    }

    @Override // com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener
    public final void onClick(View v) {
        // Looked up from the dialog on each click; the cancel branch does not use it.
        EditText edtName = (EditText) LockOrBluetoothSetActivity.getMSetDialog(this.outer).findViewById(R.id.dialog_edt_name);
        int id = v.getId();
        if (id == R.id.dialog_cancel) {
            LockOrBluetoothSetActivity.getMSetDialog(this.outer).dismiss();
        } else if (id == R.id.dialog_ok) {
            // An empty name stops here with a prompt toast, and no request is sent.
            if (CameraLogUtils.isTextEmpty(edtName)) {
                LockOrBluetoothSetActivity lockOrBluetoothSetActivity = this.outer;
                lockOrBluetoothSetActivity.showToastShort(lockOrBluetoothSetActivity.getString(R.string.device_set_txt_enter_name));
                return;
            }
            cn.jiguang.a.LogAndViewSteps.copyTypedText(edtName, LockOrBluetoothSetActivity.getTvSetRfName(this.outer));
            // The trimmed text is stored before either request because both read it back through
            // getAlertName.
            LockOrBluetoothSetActivity.setAlertName(this.outer, edtName.getText().toString().trim());
            // Only the exact type string SMART_LOCK takes the lock path; every other type renames
            // the Bluetooth control.
            if (LockOrBluetoothSetActivity.getDeviceType(this.outer).equals("SMART_LOCK")) {
                try {
                    LockOrBluetoothSetActivity lockOrBluetoothSetActivity2 = this.outer;
                    ApiRequests.modifySmartLock(lockOrBluetoothSetActivity2, LockOrBluetoothSetActivity.getMHandler(lockOrBluetoothSetActivity2), LockOrBluetoothSetActivity.getUserId(this.outer), LockOrBluetoothSetActivity.getSmartLock(this.outer).getId(), LockOrBluetoothSetActivity.getToken(this.outer), LockOrBluetoothSetActivity.getAlertName(this.outer), ((BaseActivity) this.outer).TAG);
                    return;
                } catch (Exception e) {
                    // A thrown request error is posted to the activity's handler as code 1 with
                    // the exception message.
                    CommonUtils.sendHandlerMessage(LockOrBluetoothSetActivity.getMHandler(this.outer), e.getMessage(), 1);
                    return;
                }
            }
            LockOrBluetoothSetActivity lockOrBluetoothSetActivity3 = this.outer;
            // Sends the Bluetooth control's id instead of the lock's, with the same user id,
            // token, alias and tag.
            ApiRequests.modifyBluetoothControlAlias(lockOrBluetoothSetActivity3, LockOrBluetoothSetActivity.getMHandler(lockOrBluetoothSetActivity3), LockOrBluetoothSetActivity.getUserId(this.outer), LockOrBluetoothSetActivity.getBluetoothControl(this.outer).getId(), LockOrBluetoothSetActivity.getToken(this.outer), LockOrBluetoothSetActivity.getAlertName(this.outer), ((BaseActivity) this.outer).TAG);
        }
    }
}
