/*
 * Key listener that moves focus to the previous field when the delete key (KEYCODE_DEL, 67) goes
 * down (ACTION_DOWN, 0).
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

public final class LoraSetSmsAlarmKeyListener implements View.OnKeyListener {
    final LoraSetSmsAlarmActivity activity;

    public LoraSetSmsAlarmKeyListener(LoraSetSmsAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        if (keyEvent.getAction() != 0 || i != 67) {
            return false;
        }
        Log.e("ddd", "按下返回键");
        this.activity.moveFocusBack();
        // Returning false leaves the event unconsumed, so the view still handles the delete
        // itself.
        return false;
    }
}
