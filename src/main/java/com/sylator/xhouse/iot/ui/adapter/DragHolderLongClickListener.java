/*
 * Turns a long press on a device card into entering the adapter's selection mode. On the first
 * long press it sets the adapter's isSelect flag and records the pressed row in the holder
 * adapter's show map. Every long press then redraws the whole list.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

/**
 * Built with the holder it is attached to, so the adapter position is read at press time rather
 * than bind time.
 */
public final class DragHolderLongClickListener implements View.OnLongClickListener {
    final DeviceCardAdapter deviceCardAdapter;
    final DeviceCardHolder dragHolder;

    public DragHolderLongClickListener(DeviceCardHolder dragHolder, DeviceCardAdapter deviceCardAdapter) {
        this.dragHolder = dragHolder;
        this.deviceCardAdapter = deviceCardAdapter;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Only the press that switches selection mode on adds an entry. Later long presses while
        // isSelect is already true record nothing and only redraw.
        if (!deviceCardAdapter.isSelect) {
            deviceCardAdapter.isSelect = true;
            // The adapter position is stored as both key and value. RecyclerView reports
            // NO_POSITION (-1) for a holder that is not currently bound.
            dragHolder.adapter.show.put(dragHolder.getAdapterPosition(), dragHolder.getAdapterPosition());
        }
        dragHolder.adapter.notifyDataSetChanged();
        // Returning false reports the long click as not consumed.
        return false;
    }
}
