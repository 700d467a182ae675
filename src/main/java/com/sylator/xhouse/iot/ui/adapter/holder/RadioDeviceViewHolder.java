/*
 * Binds a device selection row with a radio button, name, number and icon. Taps on the row or on
 * the radio button go to an ItemClickListener together with the row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class RadioDeviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    public RadioButton radioButton;

    public TextView tvName;

    public TextView tvDeviceNo;
    public ImageView imgDeviceIcon;

    private ItemClickListener mListener;

    public RadioDeviceViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        mListener = listener;
        radioButton = (RadioButton) itemView.findViewById(R.id.radio_host);
        tvName = (TextView) itemView.findViewById(R.id.tv_device_name);
        tvDeviceNo = (TextView) itemView.findViewById(R.id.tv_device_no);
        tvDeviceNo = (TextView) itemView.findViewById(R.id.tv_device_no);
        imgDeviceIcon = (ImageView) itemView.findViewById(R.id.img_device_info_icon);
        itemView.setOnClickListener(this);
        // A RadioButton outside a RadioGroup turns itself checked on tap and never unchecks by
        // itself. Tapping the row instead passes itemView and leaves the button unchanged, and
        // unchecking other rows is not done here.
        radioButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener must be non-null, and the position can be -1 (NO_POSITION) during a layout
        // change.
        mListener.onItemClick(v,getLayoutPosition());
    }
}
