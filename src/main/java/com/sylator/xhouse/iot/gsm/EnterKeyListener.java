/*
 * Consumes editor actions whose key event has key code 66, returning true so the view's default
 * action does not run. Every other action, including one without an event, returns false and
 * proceeds normally.
 */
package com.sylator.xhouse.iot.gsm;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EnterKeyListener implements TextView.OnEditorActionListener {
    final AddSmartDeviceActivity owner;

    public EnterKeyListener(AddSmartDeviceActivity addSmartDeviceActivity) {
        owner = addSmartDeviceActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Soft keyboard actions arrive without a key event
        if (keyEvent != null && keyEvent.getKeyCode() == 66) {
            return true;
        }
        return false;
    }
}
