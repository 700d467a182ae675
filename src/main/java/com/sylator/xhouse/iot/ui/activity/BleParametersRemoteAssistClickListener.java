/*
 * Opens the remote-assistance dialog on BleParametersSetListActivity. It first discards any open
 * option dialog. It then builds a message that starts with host.engineerUser, has the
 * remote_assistance_people text added by StringHelper, and ends with host.engineerCreateTime.
 * Finally it shows a new DeviceOptionDialog that uses BleParamsDialogListener.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.StringHelper;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

/**
 * 远程协助按钮点击监听器
 */
public final class BleParametersRemoteAssistClickListener implements View.OnClickListener {

    final BleParametersSetListActivity host;

    public BleParametersRemoteAssistClickListener(BleParametersSetListActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Dismissing the old dialog and setting the field to null first means host.deviceSetDialog
        // refers to only one dialog at a time.
        if (host.deviceSetDialog != null) {
            host.deviceSetDialog.dismiss();
            host.deviceSetDialog = null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(host.engineerUser);
        StringHelper.appendResourceAndString(host.getResources(), R.string.remote_assistance_people, builder, "\n");
        builder.append(host.engineerCreateTime);
        host.deviceSetDialog = new DeviceOptionDialog(
                39, builder.toString(),
                host, R.style.DialogTheme, new BleParamsDialogListener(host));
        host.deviceSetDialog.setCancelable(true);
        host.deviceSetDialog.setCanceledOnTouchOutside(false);
        host.deviceSetDialog.show();
    }
}
