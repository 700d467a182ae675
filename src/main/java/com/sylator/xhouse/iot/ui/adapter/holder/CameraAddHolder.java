/*
 * Caches the number, address and icon views of one camera row and sends taps on the row to an
 * ItemClickListener with the row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final  class CameraAddHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    public TextView tvIp;
    public TextView tvCameraNo;
    public ImageView imgCameraIcon;
    public ImageView imgAdd;

    private ItemClickListener mListener;


    public CameraAddHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        mListener = listener;
        tvCameraNo = itemView.findViewById(R.id.tv_camera_no);
        tvIp = itemView.findViewById(R.id.tv_ip);
        imgCameraIcon = itemView.findViewById(R.id.img_device_info_icon);
        imgAdd = itemView.findViewById(R.id.img_item_right);


        // imgAdd gets no listener of its own, so a tap on it reaches the listener as itemView
        // rather than as imgAdd.
        itemView.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
