/*
 * Handles keys on the card list's connect dialog. The back key closes the dialog, stops the
 * connect timer, and disconnects and releases the BLE controller.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class CardListKeyListener
    implements DialogInterface.OnKeyListener
{

    public CardListKeyListener(Ble092CardListActivity ble092cardlistactivity)
    {
        activity = ble092cardlistactivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent)
    {
        // back key
        if (i == 4)
        {
            Ble092CardListActivity.getConnectDialog(activity).dismiss();
            activity.cancelConnectTimer();
            Ble092CardListActivity.getController(activity).disconnect();
            Ble092CardListActivity.releaseController(activity);
            if (Ble092CardListActivity.getConnectDialog(activity) != null)
            {
                Ble092CardListActivity.getConnectDialog(activity).dismiss();
            }
        }
        // Returning false leaves the key unconsumed, so the dialog still runs its own key
        // handling.
        return false;
    }

    final Ble092CardListActivity activity;
}
