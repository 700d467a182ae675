/*
 * A dialog button handler that ends a controller connection. It dismisses the disconnect dialog,
 * closes the controller, cancels the connect timer and then dismisses the connect dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class SmartSetSunBatterDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    final SmartSetSunBatterActivity owner;

    public SmartSetSunBatterDialogListener(SmartSetSunBatterActivity smartsetsunbatteractivity)
    {
        owner = smartsetsunbatteractivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Each dialog is checked for null, so either dialog may never have been created when this
        // runs.
        if(SmartSetSunBatterActivity.getDisconnectDialog(owner) != null)
            SmartSetSunBatterActivity.getDisconnectDialog(owner).dismiss();
        SmartSetSunBatterActivity.closeController(owner);
        owner.cancelConnectTimer();
        if(SmartSetSunBatterActivity.getConnectDialog(owner) != null)
            SmartSetSunBatterActivity.getConnectDialog(owner).dismiss();
    }
}
