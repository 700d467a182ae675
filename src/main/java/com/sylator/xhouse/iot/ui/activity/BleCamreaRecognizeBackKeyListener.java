/*
 * Handles Back on the BLE camera recognize progress dialog. It dismisses the dialog, stops the
 * scan, stops the timer through the activity's static helper and disconnects the BLE client.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BleCamreaRecognizeBackKeyListener implements DialogInterface.OnKeyListener {
    final BleCamreaRecognizeActivity activity;

    public BleCamreaRecognizeBackKeyListener(BleCamreaRecognizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BleCamreaRecognizeActivity.getProgressDialog(this.activity).dismiss();
            this.activity.stopScan();
            BleCamreaRecognizeActivity.stopTimer(this.activity);
            BleCamreaRecognizeActivity.getBleClient(this.activity).disconnect();
            if (BleCamreaRecognizeActivity.getProgressDialog(this.activity) != null)
                BleCamreaRecognizeActivity.getProgressDialog(this.activity).dismiss();
        }
        // Returning false lets the dialog's default Back handling go ahead; key codes other than
        // Back pass through untouched.
        return false;
    }
}
