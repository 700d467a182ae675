/*
 * Grid spacing for the group list: each item gets a 15-pixel gap on its left and top, with none on
 * its right or bottom.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GroupItemDecoration extends RecyclerView.ItemDecoration {

    final GroupFragment groupFragment;

    public GroupItemDecoration(GroupFragment fragment) {
        groupFragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerview, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerview, state);
        // Values are raw pixels, not dp, so the gap looks smaller on denser screens.
        rect.left = 15;
        rect.top = 15;
    }
}
