/*
 * Input connection for the password layout that turns a one-character backspace from the input
 * method into a KEYCODE_DEL down and up key pair; every other deletion takes the default path.
 */
package util;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

public final class PassWordInputConnection extends BaseInputConnection {
    final PassWordLayout layout;

    public PassWordInputConnection(PassWordLayout layout, View targetView) {
        // false marks this connection as not a full editor.
        super(targetView, false);
        this.layout = layout;
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        if (beforeLength == 1 && afterLength == 0) {
            // The up event is sent only when the down event returned true, and the result is true
            // only if both did; the key events go to the target view, where a key listener can
            // remove the last digit.
            return super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                    && super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }
}
