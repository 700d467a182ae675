/*
 * Caches the icon, name, battery status, time and action views of one device row so that an
 * adapter can fill them in. The holder attaches no click handling to any of its views.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class LoraDeviceListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView imgDevice;
    public TextView tvDeviceName, tvBatteryStatus, tvTimes, tvAction;

    public LoraDeviceListHolder(@NonNull View view,
                                  OnItemClickListener mListener) {
        super(view);
        imgDevice = view.findViewById(R.id.img_device);
        tvDeviceName = view.findViewById(R.id.tv_device_name);
        tvBatteryStatus = view.findViewById(R.id.tv_battery_status);
        tvTimes = view.findViewById(R.id.tv_times);
        tvAction = view.findViewById(R.id.tv_action);
    }

    @Override
    public void onClick(View v) {

    }
}
