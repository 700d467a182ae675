/*
 * Handles the disconnect dialog's button: it closes the dialog, shows Bluetooth as offline in red
 * with the signal icon and status view hidden, drops the controller connection, stops the connect
 * countdown and hides the progress dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.View;

public final class WifiBleSmartDoorDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    final WifiBleSmartDoorDetailActivity owner;

    public WifiBleSmartDoorDialogListener(WifiBleSmartDoorDetailActivity wifiblesmartdoordetailactivity)
    {
        owner = wifiblesmartdoordetailactivity;
    }

    /**
     * Ignores which button was pressed; every press runs the full disconnect path below.
     */
    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // The dialog reference can be null, so dismiss runs only when one exists.
        if(WifiBleSmartDoorDetailActivity.getDisconnectDialog(owner) != null)
            WifiBleSmartDoorDetailActivity.getDisconnectDialog(owner).dismiss();
        WifiBleSmartDoorDetailActivity.getTvBluetoothStatus(owner).setText(owner.getString(com.sylator.xhouse.iot.R.string.device_wifible_bleoffline));
        WifiBleSmartDoorDetailActivity.getImgRssId(owner).setVisibility(View.GONE);
        WifiBleSmartDoorDetailActivity.getTvBluetoothStatus(owner).setTextColor(owner.getResources().getColor(com.sylator.xhouse.iot.R.color.red));
        owner.disconnectController();
        WifiBleSmartDoorDetailActivity.getTvStatus(owner).setText(owner.getString(com.sylator.xhouse.iot.R.string.lock_bluetooth_txt_bluetooth_out));
        WifiBleSmartDoorDetailActivity.getLtvStatus(owner).setVisibility(View.GONE);
        owner.cancelConnectCountdown();
        owner.hindProDialog();
    }
}
