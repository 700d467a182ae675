/*
 * Declares public image and text fields for a device status row without looking any of them up, so
 * they start null. The class implements OnClickListener but registers itself on no view.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DeviceStatusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView imgDevice;//图标
    public TextView tvBatteryStatus;//电池状态


    public TextView tvTimes;

    public TextView tvDeviceName;
    public TextView tvAction;//操作状态


    public DeviceStatusViewHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void onClick(View v) {
    }
}
