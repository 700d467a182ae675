/*
 * Dialog button handler that drops the BLE link on the operation-record screen: it dismisses the
 * disconnect dialog if present, disconnects, cancels the connect timer, then dismisses the connect
 * dialog if present. The null checks let it run when either dialog was never created.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class EGCDeviceOptRecordDialogListener implements DialogInterface.OnClickListener {
    final EGCDeviceOptRecordActivity egcDeviceOptRecordActivity;

    public EGCDeviceOptRecordDialogListener(EGCDeviceOptRecordActivity activity) {
        this.egcDeviceOptRecordActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (EGCDeviceOptRecordActivity.getDialogDeConnectd(this.egcDeviceOptRecordActivity) != null) {
            EGCDeviceOptRecordActivity.getDialogDeConnectd(this.egcDeviceOptRecordActivity).dismiss();
        }

        EGCDeviceOptRecordActivity.disconnectBle(this.egcDeviceOptRecordActivity);
        this.egcDeviceOptRecordActivity.cancelConnectTimer();
        if (EGCDeviceOptRecordActivity.getConnectDialog(this.egcDeviceOptRecordActivity) != null) {
            EGCDeviceOptRecordActivity.getConnectDialog(this.egcDeviceOptRecordActivity).dismiss();
        }

    }
}
