/*
 * Holds a radio button, device name and camera number for one row, and reports clicks on the row,
 * its inner layout or the radio button to an OnItemClickCameraListener. Besides the view and the
 * position, the callback also receives this row's radio button, so the listener can change its
 * checked state directly.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickCameraListener;

public class CameraBindListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public LinearLayout layout_item;
    public RadioButton radioButton;
    public TextView tvName;
    public TextView tvCameraNo;
    private OnItemClickCameraListener mListener;

    public CameraBindListHolder(View itemView, OnItemClickCameraListener listener) {
        super(itemView);
        this.mListener = listener;
        radioButton = (RadioButton) itemView.findViewById(R.id.radio_camera);
        tvName = (TextView) itemView.findViewById(R.id.tv_device_name);
        tvCameraNo = (TextView) itemView.findViewById(R.id.tv_camera_no);
        layout_item = (LinearLayout)itemView.findViewById(R.id.layout_item);
        itemView.setOnClickListener(this);
        radioButton.setOnClickListener(this);
        layout_item.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The radio button passed here is the one cached for this holder, not the clicked view v,
        // so it is the same whether the tap landed on the button or on layout_item.
        mListener.onItemClick(v, getLayoutPosition(),radioButton);
    }
}
