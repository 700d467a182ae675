/*
 * On a delete-key press, logs the event and asks the activity to move focus back and clear a
 * field. It returns false in every case, so the key event is never consumed and the view's own
 * delete handling still runs.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

public final class TkmAddPwdKeyListener implements View.OnKeyListener {
    final BleTKMAddPwdActivity activity;

    public TkmAddPwdKeyListener(BleTKMAddPwdActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of DEL acts, so the matching key-up does not trigger a second move.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            Log.e("ddd", "按下返回键");
            this.activity.moveFocusBackAndClear();
            return false;
        }
        return false;
    }
}
