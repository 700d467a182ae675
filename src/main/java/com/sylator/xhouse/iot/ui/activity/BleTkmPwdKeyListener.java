/*
 * Watches key presses on the password entry of BleTKMAddPwdActivity; on the down action of the
 * delete key it asks the activity to move focus back and clear. It returns false, so the view
 * still handles the key itself.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

public final class BleTkmPwdKeyListener implements View.OnKeyListener {
    final BleTKMAddPwdActivity activity;

    public BleTkmPwdKeyListener(BleTKMAddPwdActivity bleTKMAddPwdActivity) {
        this.activity = bleTKMAddPwdActivity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            Log.e("ddd", "按下返回键");
            this.activity.moveFocusBackAndClear();
        }
        return false;
    }
}
