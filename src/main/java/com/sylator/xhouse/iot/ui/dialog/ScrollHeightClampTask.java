/*
 * Runnable that shrinks a ScrollView's layout height to a pixel cap when its laid-out height
 * exceeds it, then requests a new layout; shorter views are left alone.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * Clamps the ScrollView height to {@link #maxContentHeight}.
 */
public final class ScrollHeightClampTask implements Runnable {
    final ConfirmInputDialog outer;
    final ScrollView scrollContent;
    final int maxContentHeight;

    public ScrollHeightClampTask(final ConfirmInputDialog outer, final ScrollView scrollContent,
                          final int maxContentHeight) {
        this.outer = outer;
        this.scrollContent = scrollContent;
        this.maxContentHeight = maxContentHeight;
    }

    @Override
    public void run() {
        // getHeight is 0 before layout, so clamping only happens after layout. Example: height 900
        // with cap 600 sets lp.height to 600.
        if (this.scrollContent.getHeight() > this.maxContentHeight) {
            final ViewGroup.LayoutParams lp = this.scrollContent.getLayoutParams();
            lp.height = this.maxContentHeight;
            this.scrollContent.requestLayout();
        }
    }
}
