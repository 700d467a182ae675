/*
 * Holds one scene row with a name, a device count, a background image and power and switch images.
 * It forwards taps on the row and on each image to the OnItemClickListener together with the row's
 * position. The receiver decides the action by which view arrives as v.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class ScenesListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private OnItemClickListener mListener;
    public TextView tvSceneName;
    public TextView tvDeviceNum;
    public ImageView imgSceneBg;
    public ImageView imgPower;
    public ImageView imgSwitch;

    public ScenesListViewHolder(View itemView,OnItemClickListener mListener) {
        super(itemView);
        this.mListener = mListener;

        tvSceneName = itemView.findViewById(R.id.tv_scene_name);
        tvDeviceNum = itemView.findViewById(R.id.tv_device_num);
        imgSceneBg = itemView.findViewById(R.id.img_scene_bg);
        imgPower = itemView.findViewById(R.id.img_power);
        imgSwitch = itemView.findViewById(R.id.img_switch);

        // The row and all three images share this handler. Plain text views are not clickable by
        // default, so a tap on the name or the count passes to the row, and the row arrives as v.
        itemView.setOnClickListener(this);
        imgSceneBg.setOnClickListener(this);
        imgPower.setOnClickListener(this);
        imgSwitch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener must be non-null, because it is called without a check.
        mListener.onItemClick(v,getLayoutPosition());
    }
}
