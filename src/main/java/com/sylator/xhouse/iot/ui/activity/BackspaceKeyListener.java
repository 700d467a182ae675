package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

public final class BackspaceKeyListener implements View.OnKeyListener {
    final BleTKMAddPwdActivity activity;

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Each backspace press moves focus
        // back once. Returning false lets the field still handle the key.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            Log.e("ddd", "按下返回键");
            this.activity.moveFocusBackAndClear();
        }

        return false;
    }

    public BackspaceKeyListener(BleTKMAddPwdActivity activity) {
        this.activity = activity;
    }
}
