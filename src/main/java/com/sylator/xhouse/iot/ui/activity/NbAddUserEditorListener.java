/*
 * Lets the keyboard's action key in NbDeviceAddUserActivity dismiss the soft keyboard.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public final class NbAddUserEditorListener implements TextView.OnEditorActionListener {
    final NbDeviceAddUserActivity owner;
    public NbAddUserEditorListener(NbDeviceAddUserActivity activity) {
        this.owner = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Proceeds only for IME action 4 or 6 (send, done) or an Enter key-down (code 66, action
        // 0). Otherwise it returns false so the default handling runs.
        if (i != 4 && i != 6 && (keyEvent == null || 66 != keyEvent.getKeyCode() || keyEvent.getAction() != 0)) {
            return false;
        }
        // 获取InputMethodManager并隐藏软键盘，隐藏窗口上的输入法视图
        ((InputMethodManager) owner.getSystemService(owner.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(owner.getWindow().getDecorView().getWindowToken(), 0);
        // The event counts as consumed only for an Enter key event, so an IME action with no
        // KeyEvent still returns false after the keyboard is hidden.
        return keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }
}
