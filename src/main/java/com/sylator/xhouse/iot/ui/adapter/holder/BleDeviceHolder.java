/*
 * Holds the views of one device row and reports taps on the row, its inner layout or the add
 * button to an ItemClickListener, passing the tapped view and the row's position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final  class BleDeviceHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    public ImageView imgIcon;
    public TextView tvName;
    public TextView tvStatus;
    public View layoutItem;
    public Button btnBleAdd;

    private ItemClickListener mListener;

    public BleDeviceHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        imgIcon = itemView.findViewById(R.id.img_blue);
        tvName = itemView.findViewById(R.id.tv_blue_name);
        tvStatus = itemView.findViewById(R.id.tv_blue_status);
        btnBleAdd = itemView.findViewById(R.id.btn_ble_add);
        layoutItem = itemView.findViewById(R.id.layout_item);

        mListener = listener;
        // All three views share one handler. A tap on a child that has its own listener stops at
        // that child, so the callback gets that child rather than itemView.
        itemView.setOnClickListener(this);
        layoutItem.setOnClickListener(this);
        btnBleAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // mListener is used without a null check, so the holder must be built with a non-null
        // listener.
        mListener.onItemClick(v, getLayoutPosition());
    }
}
