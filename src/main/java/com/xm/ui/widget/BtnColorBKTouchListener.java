package com.xm.ui.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pressed look of BtnColorBK: the pressed drawable while a finger is down, the normal one after.
 * The touch is not consumed, so clicks still work.
 */
public final class BtnColorBKTouchListener implements View.OnTouchListener {
    public final BtnColorBK button;

    public BtnColorBKTouchListener(BtnColorBK button) {
        this.button = button;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (!button.isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                button.setBackground(button.backgrounds[1]);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                button.setBackground(button.backgrounds[0]);
                break;
            default:
                break;
        }
        return false;
    }
}
