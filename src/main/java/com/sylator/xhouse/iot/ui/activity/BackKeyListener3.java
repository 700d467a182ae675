/*
 * Moves input focus back one field on the PIN screen each time the delete key goes down.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

// 后退键监听器
public final class BackKeyListener3 implements View.OnKeyListener {
    public BackKeyListener3(WifiSetPinActivity activity) {
        this.owner = activity;
    }
    private final WifiSetPinActivity owner;



    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            // 当按下删除键时，将焦点移到上一个输入框
            Log.e("ddd", "按下返回键");
            owner.moveFocusToPrevious();
        }
        // Returning false leaves the key unconsumed, so the field's own delete handling still runs
        // after the focus move.
        return false;
    }
}
