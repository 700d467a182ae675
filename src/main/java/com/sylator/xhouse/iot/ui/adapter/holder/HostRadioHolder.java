/*
 * Caches a host row's radio button, name and number and reports taps on the row or the radio
 * button to an ItemClickListener with the row's position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final  class HostRadioHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    public RadioButton radioButton;
    public TextView tvName;
    public TextView tvDeviceNo;
    private ItemClickListener mListener;

    public HostRadioHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        mListener = listener;
        radioButton = itemView.findViewById(R.id.radio_host);
        tvName = itemView.findViewById(R.id.tv_device_name);
        tvDeviceNo = itemView.findViewById(R.id.tv_device_no);
        itemView.setOnClickListener(this);
        radioButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The radio holders that use RadioItemClickListener also pass their button; this one does
        // not, so the listener gets only the tapped view and the position.
        mListener.onItemClick(v, getLayoutPosition());
    }
}
