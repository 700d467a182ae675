/*
 * Listens for key events on the SMS alarm screen and calls the activity's moveFocusBack when the
 * delete key goes down. It returns false, so the delete still reaches the view.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

public final class LoraSetSmsAlarmKeyListener2 implements View.OnKeyListener {
    final LoraSetSmsAlarmActivity activity;

    public LoraSetSmsAlarmKeyListener2(LoraSetSmsAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Checking ACTION_DOWN keeps a single press from firing twice, once on down and once on
        // up.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {//只在按下时触发
            Log.e("ddd", "按下返回键");
            activity.moveFocusBack();
        }
        return false;
    }
}
