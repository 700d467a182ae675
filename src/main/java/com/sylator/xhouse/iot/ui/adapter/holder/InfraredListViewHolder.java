/*
 * Holds one infrared device row with a radio button, a product name, a MAC address label and a
 * light-switch button. The row and the radio button report clicks to the listener passed in,
 * together with the row's layout position. The switch button gets no listener in this holder.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class InfraredListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnItemClickListener mListener;
    public Button btnLightSwitch;
    public RadioButton rbInfrared;
    public TextView tvProductName, tvMacAddress;


    public InfraredListViewHolder(@NonNull View itemView, @NonNull OnItemClickListener listener) {
        super(itemView);
        mListener = listener;
        rbInfrared = itemView.findViewById(R.id.radiobtn_infrared);
        tvProductName = itemView.findViewById(R.id.tv_product_name);
        tvMacAddress = itemView.findViewById(R.id.tv_mac_address);
        btnLightSwitch = itemView.findViewById(R.id.btn_light_switch);

        itemView.setOnClickListener(this);//设置点击事件
        // Without this line the radio button would consume its own tap, and the row listener would
        // not hear about it.
        rbInfrared.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
