/*
 * Caches the text, image and circle view of one row, and forwards clicks on the text, the circle
 * view or the rest of the row to an OnItemClickListener with the row's position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class DeviceBleAddItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView tv;
    public ImageView imageView;
    public View viewCircle;
    private OnItemClickListener mListener;

    public DeviceBleAddItemViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        tv = (TextView) itemView.findViewById(R.id.item_device_tv_content);
        imageView = (ImageView)itemView.findViewById(R.id.item_device_img);
        viewCircle = itemView.findViewById(R.id.view);
        this.mListener = listener;
        tv.setOnClickListener(this);
        viewCircle.setOnClickListener(this);
        // The text and circle view consume their own taps, so the listener sees them as v instead
        // of itemView, and all three lookups must succeed or construction throws.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
