/*
 * Click listener for a title bar's left control: on each click it reads the bar's current
 * leftClickListener and calls onLeftclick only if one is set.
 */
package com.xm.ui.widget;

import android.view.View;

public final class XTitleBarLeftClickListener implements View.OnClickListener {
    public final XTitleBar titleBar;

    public XTitleBarLeftClickListener(XTitleBar xTitleBar) {
        this.titleBar = xTitleBar;
    }

    public final void onClick(View view) {
        XTitleBar.OnLeftClickListener onLeftClickListener = this.titleBar.leftClickListener;
        if (onLeftClickListener != null) {
            onLeftClickListener.onLeftclick();
        }
    }
}
