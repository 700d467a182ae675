/*
 * Binds an RF gateway choice row with a radio button, product name and device number. Taps on the
 * row or on the radio button go to an ItemClickListener with the row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class RfGatewayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private ItemClickListener mListener;

    public RadioButton radioButton;
    public TextView tvProductName;
    public TextView tvDeviceNo;

    public RfGatewayViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        mListener = listener;
        radioButton = (RadioButton) itemView.findViewById(R.id.radio_rf_gateway);
        tvProductName = (TextView) itemView.findViewById(R.id.tv_product_name);
        tvDeviceNo = (TextView) itemView.findViewById(R.id.tv_device_no);
        itemView.setOnClickListener(this);
        // Tapping the radio button checks it before onClick runs. Tapping elsewhere on the row
        // passes itemView and leaves the button unchanged, so the two cases reach the listener in
        // different states.
        radioButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v,getLayoutPosition());
    }
}
