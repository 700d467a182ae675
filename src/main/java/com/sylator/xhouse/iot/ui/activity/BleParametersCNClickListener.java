/*
 * Click handler that shows the remote-assistance details in a dialog. It closes any dialog still
 * open, builds the message from engineerUser, the remote_assistance_people text with a "\n"
 * separator, and engineerCreateTime, then shows a new DeviceOptionDialog wired to
 * BleParamsDialogListener2.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

public final class BleParametersCNClickListener implements View.OnClickListener {
    final BleParametersCNSetListActivity bleParametersCNSetListActivity;

    public BleParametersCNClickListener(BleParametersCNSetListActivity activity) {
        this.bleParametersCNSetListActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Dismissing and nulling first keeps at most one of these dialogs attached to the
        // activity.
        if (this.bleParametersCNSetListActivity.deviceSetDialog != null) {
            this.bleParametersCNSetListActivity.deviceSetDialog.dismiss();
            this.bleParametersCNSetListActivity.deviceSetDialog = null;
        }

        StringBuilder builder = new StringBuilder();
        builder.append(this.bleParametersCNSetListActivity.engineerUser);
        CameraLogUtils.appendStringRes(this.bleParametersCNSetListActivity.getResources(), R.string.remote_assistance_people, builder, "\n");
        String message = builder.append(this.bleParametersCNSetListActivity.engineerCreateTime).toString();
        this.bleParametersCNSetListActivity.deviceSetDialog = new DeviceOptionDialog(39, message, this.bleParametersCNSetListActivity, R.style.DialogTheme, (new BleParamsDialogListener2(this.bleParametersCNSetListActivity)));
        this.bleParametersCNSetListActivity.deviceSetDialog.setCancelable(true);
        // Back closes the dialog; a touch outside it does not.
        this.bleParametersCNSetListActivity.deviceSetDialog.setCanceledOnTouchOutside(false);
        this.bleParametersCNSetListActivity.deviceSetDialog.show();
    }
}
