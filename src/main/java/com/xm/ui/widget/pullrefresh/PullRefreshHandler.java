/*
 * Turns numbered messages into pull-to-refresh header transitions on the shared PullRefreshLayout.
 * Each code may scroll the header, and it sets the layout's headerState. The same code is then
 * forwarded to the header together with a pull progress derived from the current scroll offset.
 */
package com.xm.ui.widget.pullrefresh;

import android.os.Handler;
import android.os.Message;

/**
 * 刷新下拉处理
 */
public final class PullRefreshHandler extends Handler {
    public final PullRefreshLayout layout;

    public PullRefreshHandler(PullRefreshLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        PullRefreshLayout pullLayout = this.layout;
        switch (msg.what) {
            case 1:
                pullLayout.scrollHeaderTo(pullLayout.headerHeight);
                pullLayout.headerState = 3;
                break;
            case 2:
                pullLayout.headerState = 2;
                break;
            case 3:
                pullLayout.headerState = 3;
                break;
            case 4:
                // Scrolls so that refreshingHeight pixels of the header stay visible. The listener
                // is then notified before headerState becomes 4.
                pullLayout.scrollHeaderTo(pullLayout.headerHeight - pullLayout.refreshingHeight);
                PullRefreshLayout.OnRefreshListener listener = pullLayout.onRefreshListener;
                if (listener != null) {
                    listener.refresh();
                }
                pullLayout.headerState = 4;
                break;
        }
        PullRefreshHeader header;
        // Progress is capped at 1 once the pull covers refreshDistance. For example, headerHeight
        // 200, refreshDistance 100 and scrollY 150 give (200-150)/100 = 0.5. The 1.0F factor keeps
        // the division in floating point.
        if (pullLayout.getScrollY() <= pullLayout.headerHeight - pullLayout.refreshDistance) {
            header = pullLayout.header;
            header.setState(msg.what, 1.0F);
        } else {
            header = pullLayout.header;
            header.setState(msg.what, (pullLayout.headerHeight - pullLayout.getScrollY()) * 1.0F / pullLayout.refreshDistance);
        }
    }
}
