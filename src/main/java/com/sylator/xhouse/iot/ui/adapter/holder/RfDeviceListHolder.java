/*
 * Caches the icon, name, number and status views of one device row so an adapter can fill them
 * without repeated lookups. A tap anywhere on the row goes to the shared OnItemClickListener
 * together with the row's position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class RfDeviceListHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private OnItemClickListener mListener;
    public ImageView imgRfDeviceIcon;
    public TextView tvRfDeviceName;
    public TextView tvRfDeviceNo;
    public TextView tvRfDeviceStatus;

    /**
     * The listener is stored before the click hook is installed. It must be non-null, because
     * onClick calls it without a check.
     */
    public RfDeviceListHolder(View itemView,OnItemClickListener mListener) {
        super(itemView);
        this.mListener = mListener;
        imgRfDeviceIcon = itemView.findViewById(R.id.img_rf_device_icon);
        tvRfDeviceName = itemView.findViewById(R.id.tv_rf_device_name);
        tvRfDeviceNo = itemView.findViewById(R.id.tv_rf_device_no);
        tvRfDeviceStatus = itemView.findViewById(R.id.tv_rf_device_status);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // getLayoutPosition is the row's position in the latest layout pass, which can lag behind
        // the adapter position while adapter updates are pending.
        mListener.onItemClick(v,getLayoutPosition());
    }
}
