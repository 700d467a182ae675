package com.sylator.xhouse.iot.ui.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemMoveListener;
import com.sylator.xhouse.iot.common.callback.Selectable;

/**
 * Row of GroupDragAdapter. A tap goes to onItemBound with the tapped view, a long press switches
 * the select mode, and the end of a drag rebinds every row.
 */
public final class GroupDragHolder extends RecyclerView.ViewHolder implements View.OnClickListener, Selectable {
    final GroupDragAdapter adapter;
    public View item;
    public TextView tvItemName;
    public TextView tvItemGroupDevices;

    private ItemMoveListener mClick;

    public GroupDragHolder(GroupDragAdapter adapter, View itemView, ItemMoveListener mClick) {
        super(itemView);
        this.adapter = adapter;
        this.mClick = mClick;
        item = itemView.findViewById(R.id.layout_group_item);
        tvItemName = (TextView) itemView.findViewById(R.id.tv_item_name);
        tvItemGroupDevices = (TextView) itemView.findViewById(R.id.tv_item_group_devices);
        item.setOnClickListener(this);
        item.setOnLongClickListener(new GroupDragLongClickListener(this, adapter));
    }

    @Override
    public void onClick(View v) {
        if (mClick != null) {
            mClick.onItemBound(getAdapterPosition(), v);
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
            Log.e("GroupDragAdapter", "onClear: " + e.getMessage());
        }
    }
}
