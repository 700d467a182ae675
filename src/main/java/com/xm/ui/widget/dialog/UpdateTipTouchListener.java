package com.xm.ui.widget.dialog;

import android.view.MotionEvent;
import android.view.View;

/**
 * Buttons of UpdateTipDialog: the touched button's underline shows while a finger is down and
 * hides after. The touch is not consumed, so clicks still work.
 */
public final class UpdateTipTouchListener implements View.OnTouchListener {
    public final UpdateTipDialog dialog;

    public UpdateTipTouchListener(UpdateTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                UpdateTipDialog.updateTipVisibility(dialog, v, true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                UpdateTipDialog.updateTipVisibility(dialog, v, false);
                break;
            default:
                break;
        }
        return false;
    }
}
