package com.sylator.xhouse.iot.ui.views;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid that fills each row from the right edge, so a short last row lines up on the right, as the
 * user's own messages do.
 */
public final class RightAlignedGridLayoutManager extends GridLayoutManager {

    /**
     * GridLayoutManager reads nothing from its context, so none is needed.
     */
    public RightAlignedGridLayoutManager(int spanCount) {
        super(null, spanCount);
    }

    @Override
    protected boolean isLayoutRTL() {
        return true;
    }
}
