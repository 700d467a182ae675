/*
 * Holds one device text row with a text and an image; only the whole row is clickable and reports
 * its position to the ItemClickListener.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

/**
 * 设备的VhView
 */

public final class DeviceTextViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    public TextView tv;

    public ImageView imageView;

    private ItemClickListener mListener;

    public DeviceTextViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        tv = (TextView) itemView.findViewById(R.id.item_device_tv_content);
        imageView = (ImageView) itemView.findViewById(R.id.item_device_img);
        mListener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The view passed is always the row itself, since no child registers this holder.
        mListener.onItemClick(v, getLayoutPosition());
    }
}
