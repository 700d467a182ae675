/*
 * Key listener for the connect dialog that, on the back key, closes the dialog and stops the
 * pending connection by cancelling the timer, disconnecting and cancelling the controller's
 * connect.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BleRooringDoorKeyListener
    implements android.content.DialogInterface.OnKeyListener
{

    final BleRooringDoorDetailActivity this$0;

    public BleRooringDoorKeyListener(BleRooringDoorDetailActivity blerooringdoordetailactivity)
    {
        this$0 = blerooringdoordetailactivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent)
    {
        // 4 is the back key
        if (i == 4)
        {
            BleRooringDoorDetailActivity.getConnectDialog(this$0).dismiss();
            this$0.cancelConnectTimer();
            this$0.disconnectBle();
            BleRooringDoorDetailActivity.getController(this$0).cancelConnect();
            if (BleRooringDoorDetailActivity.getConnectDialog(this$0) != null)
            {
                BleRooringDoorDetailActivity.getConnectDialog(this$0).dismiss();
            }
        }
        // Returning false leaves the key unconsumed, so the dialog's default back handling still
        // runs.
        return false;
    }
}
