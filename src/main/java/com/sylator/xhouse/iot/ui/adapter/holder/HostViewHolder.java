/*
 * Caches the views of one host row in a RecyclerView list and reports taps on the row or on its
 * radio button to a shared ItemClickListener, together with the row's current layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

/** 主机列表holder */
public final class HostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public RadioButton radioHost;
    public TextView tvHostName;
    public TextView tvHostNo;
    public TextView tvHostStatus;
    private ItemClickListener mListener;

    public HostViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        this.mListener = listener;
        radioHost = itemView.findViewById(R.id.radio_select_host);
        tvHostName = itemView.findViewById(R.id.tv_host_name);
        tvHostNo = itemView.findViewById(R.id.tv_host_no);
        tvHostStatus = itemView.findViewById(R.id.tv_host_status);
        itemView.setOnClickListener(this);
        // The radio button gets the same handler, so the listener receives the radio view itself
        // as v and must check it to tell a radio tap from a row tap.
        radioHost.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
