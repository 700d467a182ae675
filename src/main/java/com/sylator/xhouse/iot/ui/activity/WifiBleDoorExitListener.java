/*
 * Dialog button handler that finishes the smart door detail activity and then dismisses the dialog
 * that fired it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

 public final class WifiBleDoorExitListener implements DialogInterface.OnClickListener {
    final WifiBleSmartDoorDetailActivity detailActivity;

    public WifiBleDoorExitListener(WifiBleSmartDoorDetailActivity wifiBleSmartDoorDetailActivity) {
        detailActivity =wifiBleSmartDoorDetailActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        detailActivity.finish();
        dialog.dismiss();
    }
}
