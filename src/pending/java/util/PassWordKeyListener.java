/*
 * Handles key-down events on the password layout: digits 0–9 are appended, delete removes the last
 * entry, and any other key hides the soft keyboard. Key-down events with Shift held and all
 * non-down actions are left unhandled.
 */
package util;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class PassWordKeyListener implements View.OnKeyListener {

    final PassWordLayout layout;

    public PassWordKeyListener(PassWordLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.isShiftPressed()) {
                return false;
            }

            if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
                // Key codes for 0–9 are consecutive, so KEYCODE_7 minus KEYCODE_0 gives 7, which
                // is appended as the string "7".
                layout.appendDigit(keyCode - KeyEvent.KEYCODE_0 + "");
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DEL) {
                layout.deleteLast();
                return true;
            } else {
                // Any other key, Enter included, hides the keyboard and is consumed.
                Context context = PassWordLayout.getHostContext(layout);
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(layout.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                return true;
            }
        }
        // Returning false lets key-up and other actions reach other handlers.
        return false;
    }


}
