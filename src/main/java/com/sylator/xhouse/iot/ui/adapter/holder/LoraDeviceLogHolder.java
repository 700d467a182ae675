/*
 * Holds the three text views of one log row. They are found once in the constructor so the adapter
 * can set them on each bind; a layout missing an id leaves that field null.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;

/**
 * One LoRa operation log row: who, what and when.
 */
public final class LoraDeviceLogHolder extends RecyclerView.ViewHolder {
    public TextView tvAddress;
    public TextView tvStatus;
    public TextView tvTime;

    public LoraDeviceLogHolder(View itemView) {
        super(itemView);
        tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
        tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
        tvTime = (TextView) itemView.findViewById(R.id.tv_time);
    }
}
