/*
 * Moves focus back when the delete (backspace) key is pressed down, by calling moveFocusBack on
 * the LoraSetSmsAlarmActivity; any other key or action is ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener2 implements View.OnKeyListener {
    final LoraSetSmsAlarmActivity activity;

    public BackKeyListener2(LoraSetSmsAlarmActivity loraSetSmsAlarmActivity) {
        this.activity = loraSetSmsAlarmActivity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            Log.e("ddd", "按下返回键");
            this.activity.moveFocusBack();
        }
        // Returning false leaves the key unconsumed, so the focused view still handles the delete
        // itself.
        return false;
    }
}
