/*
 * Binds an RF device row (icon, name, number and status labels) and reports a tap on the row as a
 * whole to an ItemClickListener along with the row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class RfDeviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ItemClickListener mListener;

    public ImageView imgRfDeviceIcon;
    public TextView tvRfDeviceName;
    public TextView tvRfDeviceNo;
    public TextView tvRfDeviceStatus;

    public RfDeviceViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        mListener = listener;
        imgRfDeviceIcon = (ImageView) itemView.findViewById(R.id.img_rf_device_icon);
        tvRfDeviceName = (TextView) itemView.findViewById(R.id.tv_rf_device_name);
        tvRfDeviceNo = (TextView) itemView.findViewById(R.id.tv_rf_device_no);
        tvRfDeviceStatus = (TextView) itemView.findViewById(R.id.tv_rf_device_status);
        // Only the row is registered, so onClick always receives itemView, and the listener
        // identifies the device from the position alone.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener must be non-null. The position reflects the latest layout pass and can be
        // RecyclerView.NO_POSITION (-1).
        mListener.onItemClick(v,getLayoutPosition());
    }
}
