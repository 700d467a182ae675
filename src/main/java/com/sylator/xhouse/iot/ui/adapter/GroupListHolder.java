package com.sylator.xhouse.iot.ui.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.common.callback.Selectable;

/**
 * Row of GroupListAdapter. A tap goes to the item click listener with the adapter position; the
 * end of a drag rebinds every row.
 */
public final class GroupListHolder extends RecyclerView.ViewHolder implements View.OnClickListener, Selectable {
    final GroupListAdapter adapter;
    public View item;
    public TextView tvItemName;
    public TextView tvItemGroupDevices;

    private ItemClickListener mClick;

    public GroupListHolder(GroupListAdapter adapter, View itemView, ItemClickListener mClick) {
        super(itemView);
        this.adapter = adapter;
        this.mClick = mClick;
        item = itemView.findViewById(R.id.layout_group_item);
        tvItemName = (TextView) itemView.findViewById(R.id.tv_item_name);
        tvItemGroupDevices = (TextView) itemView.findViewById(R.id.tv_item_group_devices);
        item.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mClick != null) {
            mClick.onItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public void onSelect() {
    }

    /**
     * notifyDataSetChanged throws while the list is computing a layout; that is only logged.
     */
    @Override
    public void onClear() {
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("GroupListAdapter", "onClear: " + e.getMessage());
        }
    }
}
