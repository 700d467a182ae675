/*
 * On a long press, toggles GroupDragAdapter's static isSelect flag. When switching the flag on, it
 * records the pressed row's position as both key and value in the adapter's show map, then redraws
 * all rows.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

public final class GroupDragLongClickListener implements View.OnLongClickListener {
    final GroupDragHolder holder;
    final GroupDragAdapter adapter;

    public GroupDragLongClickListener(GroupDragHolder holder, GroupDragAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        if(GroupDragAdapter.isSelect) {
            GroupDragAdapter.isSelect = false;
        } else {
            GroupDragAdapter.isSelect = true;
            this.adapter.show.put(this.holder.getAdapterPosition(), this.holder.getAdapterPosition());
        }

        this.adapter.notifyDataSetChanged();
        // Returning false leaves the long press unconsumed by this listener.
        return false;
    }
}
