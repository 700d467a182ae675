/*
 * Caches the icon, number, IP text and add image of one camera row. Only taps on the row itself
 * are forwarded, with the row's layout position, to an OnItemClickListener.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class CameraAddListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView imgCameraIcon;
    public TextView tvCameraNo;
    public TextView tvIp;
    public ImageView imgAdd;
    private OnItemClickListener mListener;

    public CameraAddListHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        this.mListener = listener;
        tvCameraNo = (TextView) itemView.findViewById(R.id.tv_camera_no);
        tvIp = (TextView) itemView.findViewById(R.id.tv_ip);
        imgCameraIcon = (ImageView)itemView.findViewById(R.id.img_device_info_icon);
        imgAdd = (ImageView)itemView.findViewById(R.id.img_item_right);
        // imgAdd gets no listener here, so onClick is reached only through itemView and the view
        // passed on is always itemView.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
