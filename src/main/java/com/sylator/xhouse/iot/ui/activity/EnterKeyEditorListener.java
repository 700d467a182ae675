/*
 * Editor-action listener for the add-lock field that consumes a hardware Enter key press and lets
 * every other action pass through.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EnterKeyEditorListener implements TextView.OnEditorActionListener {
    final AddLockActivity addLockActivity;

    public EnterKeyEditorListener(AddLockActivity addLockActivity) {
        this.addLockActivity = addLockActivity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // soft keyboard actions arrive without a key event
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // Returning true marks the action as handled, so the field takes no further Enter
            // action.
            return true;
        }
        return false;
    }
}
