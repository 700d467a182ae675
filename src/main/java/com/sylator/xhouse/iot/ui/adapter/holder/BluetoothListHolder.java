/*
 * Caches the icon, name, status text, add button and item layout of one Bluetooth device row.
 * Clicks on the row, the item layout and the add button go to an OnItemClickListener along with
 * the row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class BluetoothListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView imgIcon;
    public TextView tvName;
    public TextView tvStatus;
    public Button btnBleAdd;
    public View layoutItem;
    private OnItemClickListener mListener;

    public BluetoothListHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        imgIcon = (ImageView)itemView.findViewById(R.id.img_blue);
        tvName = (TextView) itemView.findViewById(R.id.tv_blue_name);
        tvStatus = (TextView) itemView.findViewById(R.id.tv_blue_status);
        btnBleAdd = (Button)itemView.findViewById(R.id.btn_ble_add);
        layoutItem = itemView.findViewById(R.id.layout_item);
        this.mListener = listener;
        itemView.setOnClickListener(this);
        layoutItem.setOnClickListener(this);
        // The add button shares this handler, so the listener can compare v with the button to
        // tell an add request from a plain row tap. All three registered views must exist in the
        // layout.
        btnBleAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
