/*
 * Holds one scanned Wi-Fi row with a network name and type and strength icons. A tap anywhere on
 * the row goes to the OnItemClickListener with the row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class WifiListHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private OnItemClickListener mListener;
    public TextView tvWifiName;
    public ImageView imgWifiType;
    public ImageView imgWifiStrength;


    public WifiListHolder(View itemView,OnItemClickListener mListener) {
        super(itemView);
        this.mListener = mListener;

        tvWifiName = itemView.findViewById(R.id.tv_wifi_name);
        imgWifiType = itemView.findViewById(R.id.img_wifi_type);
        imgWifiStrength = itemView.findViewById(R.id.img_wifi_strength);


        // The child views are not registered. Text and image views are not clickable by default,
        // so every tap on the row reaches this listener with itemView as v.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v,getLayoutPosition());
    }
}
