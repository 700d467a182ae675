package com.sylator.xhouse.iot.gsm;

import android.view.KeyEvent;
import android.widget.TextView;

public final class AddGsmDeviceEditorActionListener implements TextView.OnEditorActionListener {
    final AddGsmDeviceActivity activity;

    public AddGsmDeviceEditorActionListener(AddGsmDeviceActivity addGsmDeviceActivity) {
        activity = addGsmDeviceActivity;
    }
    /**
     * Returns true only for a key event carrying Enter. Every other action falls through to the
     * default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event is null when the action comes from the IME action button
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }
}
