/*
 * Caches the icon, name and right-hand text of one device row and reports taps on any of them, or
 * on the row, to an ItemClickListener with the row's position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final  class WifiDeviceHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    public ImageView img_device_info_icon;

    private ItemClickListener mListener;

    public TextView tv_wifi_name;
    public TextView img_item_right;

    public WifiDeviceHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        mListener = listener;
        img_item_right =itemView.findViewById(R.id.img_item_right);
        tv_wifi_name = itemView.findViewById(R.id.tv_wifi_name);
        img_device_info_icon = itemView.findViewById(R.id.img_device_info_icon);
        img_item_right.setOnClickListener(this);
        tv_wifi_name.setOnClickListener(this);
        img_device_info_icon.setOnClickListener(this);

        // itemView is registered last, but the order does not change the result. Each child here
        // has its own registration, so the callback's view shows which one was tapped.
        itemView.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
