/*
 * Holds one host row with a selection radio button and name, number and status labels. Both the
 * row and the radio button send their clicks to the same listener, together with the row's layout
 * position, so tapping either one reaches a single handler.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class HostListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnItemClickListener mListener;
   public RadioButton radioHost;
   public TextView tvHostName, tvHostNo, tvHostStatus;

    public HostListViewHolder(@NonNull View itemView, @NonNull OnItemClickListener listener) {
        super(itemView);
        mListener = listener;
        radioHost = itemView.findViewById(R.id.radio_select_host);
        tvHostName = itemView.findViewById(R.id.tv_host_name);
        tvHostNo = itemView.findViewById(R.id.tv_host_no);
        tvHostStatus = itemView.findViewById(R.id.tv_host_status);

        itemView.setOnClickListener(this);//设置点击事件
        // A radio button is clickable and consumes its own touches, so without this line a tap on
        // it would never reach the row callback.
        radioHost.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
