package com.xm.ui.widget;

import android.view.View;

/**
 * Right text of the title bar: the same right-click listener as the right image button.
 */
public final class RightTextClickListener implements View.OnClickListener {
    public final XTitleBar titleBar;

    public RightTextClickListener(XTitleBar titleBar) {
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
