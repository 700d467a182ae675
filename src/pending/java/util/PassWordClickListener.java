/*
 * On a click, makes the PassWordLayout focusable in touch mode, gives it focus and asks the input
 * method service to show the soft keyboard for it.
 */
package util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class PassWordClickListener implements View.OnClickListener {
    final PassWordLayout layout;

    public PassWordClickListener(PassWordLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        // showSoftInput acts on the view holding input focus, so focus is set up before the call.
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);
        layout.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) layout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(layout, InputMethodManager.SHOW_IMPLICIT);
    }
}
