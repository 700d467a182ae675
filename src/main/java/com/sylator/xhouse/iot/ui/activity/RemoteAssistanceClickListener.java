/*
 * Replaces any open device dialog with a new type-39 DeviceOptionDialog that shows the assisting
 * engineer and a creation time, and wires it to a SynAssistenDialogListener. The new dialog is
 * stored in the activity's deviceSetDialog field, so the next click can dismiss it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

public final class RemoteAssistanceClickListener implements View.OnClickListener {
    private final BleParametersSetList13Activity this$0;
    public RemoteAssistanceClickListener(BleParametersSetList13Activity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this$0.deviceSetDialog != null) {
            this$0.deviceSetDialog.dismiss();
            this$0.deviceSetDialog = null;
        }

        StringBuilder builder = new StringBuilder();
        builder.append(this$0.engineerUser);
        // The text is engineerUser, then whatever CameraUtils.appendString adds from
        // remote_assistance_people and the newline, then engineerCreateTime.
        CameraUtils.appendString(this$0.getResources(), R.string.remote_assistance_people, builder, "\n");
        String dialogMessage = builder.append(this$0.engineerCreateTime).toString();

        this$0.deviceSetDialog = new DeviceOptionDialog(39, dialogMessage, this$0, R.style.DialogTheme, new SynAssistenDialogListener(this$0));
        this$0.deviceSetDialog.setCancelable(true);
        // The back key can cancel the dialog, but a touch outside it cannot.
        this$0.deviceSetDialog.setCanceledOnTouchOutside(false);
        this$0.deviceSetDialog.show();
    }
}
