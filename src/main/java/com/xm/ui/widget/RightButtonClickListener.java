package com.xm.ui.widget;

import android.view.View;

/**
 * Right image button and right text of the title bar: tells the right-click listener, read on each
 * click.
 */
public final class RightButtonClickListener implements View.OnClickListener {
    public final XTitleBar titleBar;

    public RightButtonClickListener(XTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View view) {
        XTitleBar.OnRightClickListener onRightClickListener = this.titleBar.rightClickListener;
        if (onRightClickListener != null) {
            onRightClickListener.onRightClick();
        }
    }
}
