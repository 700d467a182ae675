/*
 * Handles clicks on the title bar's left button by flipping imageState between 0 and 1 and showing
 * the matching image from leftBtnResources. Any value other than 0 becomes 0, so the array needs
 * at least two entries. The title bar's left click listener is then notified if it is set.
 */
package com.xm.ui.widget;

import android.view.View;

/**
 * 样式切换按钮点击事件
 *
 */
public final class TitleBarToggleListener implements View.OnClickListener {
    public final XTitleBar titleBar;

    public TitleBarToggleListener(XTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View v) {
        XTitleBar titleBar = this.titleBar;
        // 在 0 和 1 两种状态间切换
        titleBar.imageState = titleBar.imageState == 0 ? 1: 0;

        titleBar.leftButton.setImageResource(titleBar.leftBtnResources[titleBar.imageState]);

        XTitleBar.OnLeftClickListener leftClickListener = titleBar.leftClickListener;
        if (leftClickListener != null) {
            leftClickListener.onLeftclick();
        }
    }
}
