/*
 * Caches the name, type and strength views of one network row and forwards a tap anywhere on the
 * row to an ItemClickListener with the row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final  class WifiSignalHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    public TextView tvWifiName;
    public ImageView imgWifiType;
    public ImageView imgWifiStrength;

    private ItemClickListener mListener;


    public WifiSignalHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        mListener = listener;
        tvWifiName = itemView.findViewById(R.id.tv_wifi_name);
        imgWifiType =itemView.findViewById(R.id.img_wifi_type);
        imgWifiStrength = itemView.findViewById(R.id.img_wifi_strength);

        // The image and text views get no listener, so the callback's view is always itemView.
        itemView.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
