/*
 * Holds one host device row with a radio button, an icon, a name and a device number. Taps on the
 * row and taps on the radio button both go to the listener with the row's layout position. As a
 * result, both paths reach one handler with the same index, and only the view argument differs
 * between them.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class LoraHostListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnItemClickListener mListener;
    public RadioButton radioButton;
    public ImageView imgDeviceIcon;
    public TextView tvName, tvDeviceNo;

    public LoraHostListHolder(@NonNull View itemView, @NonNull OnItemClickListener listener) {
        super(itemView);
        this.mListener = listener;
        radioButton = itemView.findViewById(R.id.radio_host);
        tvName = itemView.findViewById(R.id.tv_device_name);
        tvDeviceNo = itemView.findViewById(R.id.tv_device_no);
        tvDeviceNo = itemView.findViewById(R.id.tv_device_no);
        imgDeviceIcon = itemView.findViewById(R.id.img_device_info_icon);
        itemView.setOnClickListener(this);//设置点击事件
        // A radio button is clickable and consumes its own touches, so it needs its own listener;
        // otherwise a tap on it would bypass the row callback.
        radioButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
