/*
 * Handles a click on a spinner row. It makes that row the adapter's selection, redraws all rows so
 * only it shows as checked, then reports its position, key and value to the adapter's listener.
 */
package com.xm.ui.widget.listselectitem.extra.adapter;

import android.view.View;

import com.xm.ui.widget.listselectitem.extra.data.ItemData;

import viewholder.ExtraSpinnerViewHolder;

public final class SpinnerItemClickListener implements View.OnClickListener {
    public final ExtraSpinnerViewHolder holder;

    public SpinnerItemClickListener(ExtraSpinnerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.adapter.selectedPos = holder.getAdapterPosition();
        holder.adapter.notifyDataSetChanged();
        // getAdapterPosition returns -1 when the holder is not bound, and this range check stops
        // the lookup and callback for that case.
        if (0 <= holder.adapter.selectedPos && holder.adapter.items.size() > holder.adapter.selectedPos) {
            ItemData itemData = (ItemData) holder.adapter.items.get(holder.adapter.selectedPos);
            if (null != itemData) {
                if (null != holder.adapter.itemListener) {
                    holder.adapter.itemListener.onItemClick(holder.adapter.selectedPos, itemData.getKey(), itemData.getValue());
                }
            }
        }
    }
}
