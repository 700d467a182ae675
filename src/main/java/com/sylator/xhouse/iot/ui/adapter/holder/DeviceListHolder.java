/*
 * Caches a name text and an icon for a device row and registers no click handling at all.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;

public class DeviceListHolder extends RecyclerView.ViewHolder{

    public TextView tvName;
    public ImageView imgIcon;

    public DeviceListHolder(View itemView) {
        super(itemView);
        // The generic findViewById infers TextView and ImageView, so no casts are needed.
        tvName = itemView.findViewById(R.id.item_device_tv);
        imgIcon = itemView.findViewById(R.id.item_device_img);
    }
}
