/*
 * Watches the delete key in a PIN entry field of the Wi-Fi PIN screen and moves focus back to the
 * previous field on each press.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

public final class PinBackKeyListener implements View.OnKeyListener {
    final WifiSetPinActivity activity;

    public PinBackKeyListener(WifiSetPinActivity wifiSetPinActivity) {
        this.activity = wifiSetPinActivity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // ACTION_DOWN of KEYCODE_DEL
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            Log.e("ddd", "按下返回键");
            this.activity.moveFocusToPrevious();
        }
        // Returning false lets the field still handle the delete key itself.
        return false;
    }
}
