/*
 * Caches a camera row's radio button, name, number, container and divider. Taps on the row, the
 * container or the radio button go to a RadioItemClickListener along with the row's position and
 * this row's RadioButton.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.RadioItemClickListener;

public final  class CameraRadioHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    public RadioButton radioButton;
    public TextView tvName;
    public LinearLayout layout_item;
    public TextView tvCameraNo;
    public View view_line;

    private RadioItemClickListener mListener;

    public CameraRadioHolder(View itemView, RadioItemClickListener listener) {
        super(itemView);
        mListener = listener;
        radioButton = itemView.findViewById(R.id.radio_camera);
        tvName = itemView.findViewById(R.id.tv_device_name);
        tvCameraNo = itemView.findViewById(R.id.tv_camera_no);
        layout_item = itemView.findViewById(R.id.layout_item);
        view_line = itemView.findViewById(R.id.view_line);

        // Three views share this handler, and the callback's first argument is whichever one was
        // tapped.
        itemView.setOnClickListener(this);
        radioButton.setOnClickListener(this);
        layout_item.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // radioButton is passed whichever view was tapped, which hands the listener this row's
        // button directly.
        mListener.onRadioItemClick(v, getLayoutPosition(),radioButton);
    }
}
