package com.xm.ui.widget;

/**
 * Posted after the title text changes: selecting the title lets a marquee title start scrolling.
 */
public final class TitleRefreshTask implements Runnable {
    public final int kind;
    public final XTitleBar titleBar;

    public TitleRefreshTask(int kind, XTitleBar titleBar) {
        this.kind = kind;
        this.titleBar = titleBar;
    }

    @Override
    public final void run() {
        if (titleBar.titleTextView != null) {
            titleBar.titleTextView.setSelected(true);
        }
    }
}
