package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

/**
 * A long press toggles the static GroupDragAdapter.isSelect. Turning it on records the pressed
 * row's position in show; either way, all rows are then rebound.
 */
public final class GroupDragLongClickListener implements View.OnLongClickListener {
    final GroupDragAdapter$GroupDragHolder holder;
    final GroupDragAdapter adapter;

    public GroupDragLongClickListener(GroupDragAdapter$GroupDragHolder holder, GroupDragAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        if(GroupDragAdapter.isSelect) {
            GroupDragAdapter.isSelect = false;
        } else {
            GroupDragAdapter.isSelect = true;
            this.holder.this$0.show.put(this.holder.getAdapterPosition(), this.holder.getAdapterPosition());
        }

        this.holder.this$0.notifyDataSetChanged();
        // Returns false, so the long press is reported as not consumed.
        return false;
    }
}
