/*
 * Scroll listener for the group grid. It stores the last fully visible position in the fragment's
 * saveLastPosition, and redraws every item when that position changes while the adapter's static
 * isSelect flag is on.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.ui.adapter.GroupDragAdapter;

public final class GroupScrollListener extends RecyclerView.OnScrollListener {

    final GroupFragment groupFragment;

    public GroupScrollListener(GroupFragment fragment) {
        groupFragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerview, int index) {
        if (recyclerview.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridlayoutmanager = (GridLayoutManager) recyclerview.getLayoutManager();
            int j = gridlayoutmanager.findLastCompletelyVisibleItemPosition();
            // A stored 0 counts as unset, so the first call only records the position and later
            // calls refresh only when it moved. findLastCompletelyVisibleItemPosition gives -1
            // when no item is fully visible.
            if (groupFragment.saveLastPosition == 0) {
                groupFragment.saveLastPosition = j;
            } else if (GroupFragment.getAdapter(groupFragment) != null && GroupDragAdapter.isSelect && groupFragment.saveLastPosition != j) {
                groupFragment.saveLastPosition = j;
                GroupFragment.getAdapter(groupFragment).notifyDataSetChanged();
            }
        }
    }
}
