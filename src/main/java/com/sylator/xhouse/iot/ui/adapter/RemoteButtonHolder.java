/*
 * Gives RemoteButtonAdapter one row's views and routes their taps. The constructor looks up the
 * views and registers this holder on eight of them, so every tap lands in onClick, which passes
 * the tapped view and the row's current position to the ItemClickListener. As a DragHolderCallBack
 * the holder does nothing when a drag starts and rebinds the whole list when it ends.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.DragHolderCallBack;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

/**
 * Row of RemoteButtonAdapter. Every clickable child reports to one listener with the adapter
 * position, so the listener tells them apart by view id.
 */
public final class RemoteButtonHolder extends RecyclerView.ViewHolder implements View.OnClickListener, DragHolderCallBack {
    final RemoteButtonAdapter adapter;
    public LinearLayout item;
    public TextView tvItemGroupDevices, tvItemName;
    public ImageView imgRemove, img_remote_button_del;
    /**
     * May be null; onClick then ignores every tap.
     */
    private ItemClickListener mClick;
    public ImageView img_remote_button_icon;
    Button btn_unbind;

    public RemoteButtonHolder(RemoteButtonAdapter adapter, View itemView, ItemClickListener mClick) {
        super(itemView);
        this.adapter = adapter;
        this.mClick = mClick;
        item = itemView.findViewById(R.id.layout_group_item);
        tvItemGroupDevices = itemView.findViewById(R.id.tv_item_group_devices);
        tvItemName = itemView.findViewById(R.id.tv_item_name);
        imgRemove = itemView.findViewById(R.id.img_remove);
        img_remote_button_del = itemView.findViewById(R.id.img_remote_button_del);
        btn_unbind = itemView.findViewById(R.id.btn_unbind);
        img_remote_button_icon = itemView.findViewById(R.id.img_remote_button_icon);
        // No field keeps this view; it is looked up only to attach the listener. If the layout
        // lacks the id, findViewById returns null and this line throws, like the unguarded calls
        // below.
        itemView.findViewById(R.id.layout_user_delete).setOnClickListener(this);
        item.setOnClickListener(this);
        tvItemGroupDevices.setOnClickListener(this);
        tvItemName.setOnClickListener(this);
        imgRemove.setOnClickListener(this);
        img_remote_button_del.setOnClickListener(this);
        img_remote_button_icon.setOnClickListener(this);
        btn_unbind.setOnClickListener(this);
    }

    @Override
    public void onSelect() {
    }

    /**
     * notifyDataSetChanged throws IllegalStateException while the RecyclerView is computing layout
     * or scrolling. That case is logged instead of rethrown.
     */
    @Override
    public void onClear() {
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("DragAdapter", "onClear: " + e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        if (mClick != null) {
            // The position is read at tap time, so it follows moves made since binding. It is
            // RecyclerView.NO_POSITION (-1) while the row is being removed or waits for a layout
            // update.
            mClick.onItemClick(v, getAdapterPosition());
        }
    }
}
