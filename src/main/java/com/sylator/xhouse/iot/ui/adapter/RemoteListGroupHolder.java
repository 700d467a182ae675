/*
 * Holds one row of RemoteListAdapter2: three text views the adapter fills and an item layout whose
 * taps go to the ItemClickListener with the view and row position.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

/**
 * Row of RemoteListAdapter2. Only the item layout is clickable, and it reports the adapter
 * position read at click time.
 */
public final class RemoteListGroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public LinearLayout item;
    public TextView tvItemGroupDevices, tvItemName, item_name_device;
    /**
     * May be null; taps are then dropped.
     */
    private ItemClickListener mClick;

    public RemoteListGroupHolder(View itemView, ItemClickListener mClick) {
        super(itemView);
        this.mClick = mClick;
        item = itemView.findViewById(R.id.layout_group_item);
        tvItemGroupDevices = itemView.findViewById(R.id.tv_item_group_devices);
        tvItemName = itemView.findViewById(R.id.tv_item_name);
        item_name_device = itemView.findViewById(R.id.item_name_device);
        item.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mClick != null) {
            // getAdapterPosition gives -1 while the row is pending removal or update.
            mClick.onItemClick(v, getAdapterPosition());
        }
    }
}
