/*
 * Looks up four text labels of a device time row by id and keeps the listener it is given. The
 * class has no click handler and attaches no click listeners, so the row and its labels report no
 * taps from here.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class DeviceTimeViewHolder extends RecyclerView.ViewHolder {
    private ItemClickListener mListener;

    public TextView tvDeviceName;
    public TextView tvDeviceNo;
    public TextView tvDeviceTime;

    public TextView tvDeviceStatus;

    public DeviceTimeViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        tvDeviceName = (TextView) itemView.findViewById(R.id.tv_device_name);
        tvDeviceNo = (TextView) itemView.findViewById(R.id.tv_device_no);
        tvDeviceTime = (TextView) itemView.findViewById(R.id.tv_device_time);
        tvDeviceStatus = (TextView) itemView.findViewById(R.id.tv_device_status);
        mListener = listener;
    }

}
