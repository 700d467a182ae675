/*
 * Holds a Wi-Fi entry row with an icon, a network name and a right-hand view. It reports taps on
 * the row and on each of those three views to one OnItemClickListener with the row's layout
 * position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class WifiApAddListHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private OnItemClickListener mListener;
    public ImageView img_device_info_icon;
    public TextView tv_wifi_name;
    public TextView img_item_right;


    public WifiApAddListHolder(View itemView, OnItemClickListener mListener) {
        super(itemView);
        this.mListener = mListener;
        this.mListener = mListener;
        img_item_right = itemView.findViewById(R.id.img_item_right);
        tv_wifi_name = itemView.findViewById(R.id.tv_wifi_name);
        img_device_info_icon = itemView.findViewById(R.id.img_device_info_icon);

        // Each child is registered in addition to the row. A tap on any of them arrives with that
        // child as v rather than itemView, so a receiver treating the row as one target must
        // accept all four views.
        img_item_right.setOnClickListener(this);
        tv_wifi_name.setOnClickListener(this);
        img_device_info_icon.setOnClickListener(this);

        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Every registered view reports the same position, so the receiver uses v only to tell
        // which part was tapped.
        mListener.onItemClick(v,getLayoutPosition());
    }
}
