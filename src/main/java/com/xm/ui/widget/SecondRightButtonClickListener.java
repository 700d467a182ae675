package com.xm.ui.widget;

import android.view.View;

/**
 * Second right button of the title bar: tells the second-right listener, read on each click.
 */
public final class SecondRightButtonClickListener implements View.OnClickListener {
    public final XTitleBar titleBar;

    public SecondRightButtonClickListener(XTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View view) {
        XTitleBar.OnSecondRightClickListener listener = this.titleBar.secondRightClickListener;
        if (listener != null) {
            listener.onSecondRightClick();
        }
    }
}
