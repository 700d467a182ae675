/*
 * Holds one status row with a text, an image and a circle view; taps on any of them or on the row
 * reach the same ItemClickListener with the tapped view and the row position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

/**
 * Function: 圆圈状态
 */

public final class CircleStatusViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    public TextView tv;
    public ImageView imageView;
    public View viewCircle;
    private ItemClickListener mListener;

    public CircleStatusViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        tv = (TextView) itemView.findViewById(R.id.item_device_tv_content);
        imageView = (ImageView) itemView.findViewById(R.id.item_device_img);
        viewCircle = itemView.findViewById(R.id.view);
        mListener = listener;
        tv.setOnClickListener(this);
        viewCircle.setOnClickListener(this);
        itemView.setOnClickListener(this);
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener must be non-null; the receiver tells a text, image, circle or row tap apart
        // only by the view passed in.
        mListener.onItemClick(v, getLayoutPosition());
    }
}
