/*
 * Caches the text and image of one device row and forwards row taps to an OnItemClickListener with
 * the row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class DeviceAddItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView tv;
    public ImageView imageView;
    private OnItemClickListener mListener;

    public DeviceAddItemViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        tv = (TextView) itemView.findViewById(R.id.item_device_tv_content);
        imageView = (ImageView)itemView.findViewById(R.id.item_device_img);
        this.mListener = listener;
        // Only itemView is registered, so the view passed to the listener is always the row view,
        // and the listener must be non-null.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
