/*
 * Dialog button handler for the BLE test screen that abandons the connection: hides the
 * disconnected dialog, disconnects, cancels the connect timer and hides the connect dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class BleTestClearDialogListener implements DialogInterface.OnClickListener {

    final BleTestDetailActivity bleTestDetailActivity;

    public BleTestClearDialogListener(BleTestDetailActivity activity) {
        bleTestDetailActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Each dialog is null-checked before dismissal; which button was pressed is not checked.
        if(BleTestDetailActivity.getDialogDeConnectd(bleTestDetailActivity)!=null){
            BleTestDetailActivity.getDialogDeConnectd(bleTestDetailActivity).dismiss();
        }
        bleTestDetailActivity.disconnectBle();
        bleTestDetailActivity.cancelConnectTimer();
        if(BleTestDetailActivity.getConnectDialog(bleTestDetailActivity)!=null){
            BleTestDetailActivity.getConnectDialog(bleTestDetailActivity).dismiss();
        }
    }
}
