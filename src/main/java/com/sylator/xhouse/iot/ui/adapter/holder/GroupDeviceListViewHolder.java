/*
 * Caches the checkbox, name, status text, image and delete area of one device row, and forwards
 * taps on the row or the delete area to an OnItemClickListener with the row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class GroupDeviceListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public CheckBox checkBox;
    public TextView tvName;
    public TextView tvIsAdd;
    public ImageView imgDevice;
    public View layoutDeviceDelete;
    private OnItemClickListener mListener;

    public GroupDeviceListViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        this.mListener = listener;
        checkBox = (CheckBox) itemView.findViewById(R.id.box_device_select);
        tvName = (TextView) itemView.findViewById(R.id.tv_device_name);
        tvIsAdd = (TextView) itemView.findViewById(R.id.tv_device_status);
        imgDevice = (ImageView)itemView.findViewById(R.id.img_device);
        layoutDeviceDelete = itemView.findViewById(R.id.layout_device_delete);
        itemView.setOnClickListener(this);
        // The checkbox gets no listener here, so toggling it directly does not reach mListener.
        // Only itemView and the delete area are click sources, and the listener tells them apart
        // by v.
        layoutDeviceDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
