/*
 * Caches the name, number, time and status labels of one device status row for an adapter to fill
 * in. The holder does not implement a click listener and registers none, so taps on this row are
 * not reported through it.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class LoraStatusCheckListHolder extends RecyclerView.ViewHolder {

    private OnItemClickListener mListener;
    public TextView  tvDeviceName, tvDeviceNo, tvDeviceTime, tvDeviceStatus;

    public LoraStatusCheckListHolder(@NonNull View itemView, OnItemClickListener listener) {
        super(itemView);

        tvDeviceName = itemView.findViewById(R.id.tv_device_name);
        tvDeviceNo = itemView.findViewById(R.id.tv_device_no);
        tvDeviceTime = itemView.findViewById(R.id.tv_device_time);
        tvDeviceStatus = itemView.findViewById(R.id.tv_device_status);
        mListener=listener;
    }
}
