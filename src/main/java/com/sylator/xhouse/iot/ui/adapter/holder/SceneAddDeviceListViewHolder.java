/*
 * Holds a device name, three button labels and a device image for one row. It has no click
 * handling, so any interaction must be wired by the code that binds the row.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;

public class SceneAddDeviceListViewHolder extends RecyclerView.ViewHolder {


    public TextView tvName;
    public TextView tvBtnName;
    public TextView tvBtnName2;
    public TextView tvBtnName3;
    public ImageView imgDevice;

    /**
     * findViewById returns null for an id the inflated layout lacks, and nothing here checks for
     * that, so the adapter must use a layout that contains all five ids.
     */
    public SceneAddDeviceListViewHolder(View itemView) {
        super(itemView);

        tvName = itemView.findViewById(R.id.tv_device_name);
        tvBtnName = itemView.findViewById(R.id.tv_btn_name);
        tvBtnName2 = itemView.findViewById(R.id.tv_btn_name2);
        tvBtnName3 = itemView.findViewById(R.id.tv_btn_name3);
        imgDevice = itemView.findViewById(R.id.img_device);

    }
}
