/*
 * Moves focus back to the previous PIN input when the delete key is pressed.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

public final class WifiPinKeyListener implements View.OnKeyListener {

    private final WifiSetPinActivity activity;

    public WifiPinKeyListener(WifiSetPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled, so each press moves focus once instead of once on down and
        // again on up.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            Log.e("ddd", "按下返回键");
            activity.moveFocusToPrevious();
        }
        // Returning false lets the view still process the delete key itself.
        return false;
    }
}
