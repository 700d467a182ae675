package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * OnKeyListener for the connect dialog in SmartSetSunBatterActivity.
 *
 * <p>On the back key it dismisses the connect dialog, cancels the connect timer
 * and closes the controller.</p>
 */

public final class SunBatterKeyListener implements DialogInterface.OnKeyListener{
    final SmartSetSunBatterActivity activity;

    public SunBatterKeyListener(SmartSetSunBatterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // On back, the connect dialog, the timer and then the controller are torn down, in that
        // order.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            SmartSetSunBatterActivity.getConnectDialog(activity).dismiss();
            activity.cancelConnectTimer();
            SmartSetSunBatterActivity.getController(activity).stopScan();
            SmartSetSunBatterActivity.closeController(activity);
            if (SmartSetSunBatterActivity.getConnectDialog(activity) != null) {
                SmartSetSunBatterActivity.getConnectDialog(activity).dismiss();
            }
        }
        // Returning false even for the back key leaves the event unconsumed, so the dialog's
        // default back handling still runs.
        return false;
    }
}
