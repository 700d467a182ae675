package com.sylator.xhouse.iot.gsm;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Returns true only for hardware Enter key events. Other editor actions go on to the default
 * handling.
 */
public final class AddGsmEnterKeyListener implements TextView.OnEditorActionListener {
    final AddGsmSmartDeviceActivity activity;

    public AddGsmEnterKeyListener(AddGsmSmartDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The event is null when the action comes from the soft keyboard's action button
        return keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }
}
