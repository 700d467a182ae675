package com.sylator.xhouse.iot.gsm;

import android.view.KeyEvent;
import android.widget.TextView;

public final class AddRfRemoteEnterKeyListener implements TextView.OnEditorActionListener {
    final AddRfRemoteActivity activity;

    public AddRfRemoteEnterKeyListener(AddRfRemoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The event is null when the action comes from the soft keyboard's action button
        return keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }
}
