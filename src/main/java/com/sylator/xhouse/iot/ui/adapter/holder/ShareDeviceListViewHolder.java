/*
 * Holds a device row made of a check box, a remote name, a remote number and a device image. Only
 * taps on the row itself are forwarded to the OnItemClickListener with the row's position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class ShareDeviceListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private OnItemClickListener mListener;

    public CheckBox checkBox;
    public TextView tvRemoteName;
    public TextView tvRemoteNo;
    public ImageView imgDevice;


    public ShareDeviceListViewHolder(View itemView,OnItemClickListener mListener) {
        super(itemView);
        this.mListener = mListener;

        // The check box id follows the remote-name naming, but the field holds the CheckBox.
        checkBox= itemView.findViewById(R.id.cb_remote_name);
        tvRemoteName = itemView.findViewById(R.id.tv_remote_name);
        tvRemoteNo = itemView.findViewById(R.id.tv_remote_no);
        imgDevice = itemView.findViewById(R.id.img_device);


        // Only the row is registered. A CheckBox is clickable and handles its own touches, so a
        // tap directly on the box toggles it without reaching this listener. Any selection state
        // the listener keeps then has to be reconciled with the box.
        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // v is always itemView here, since it is the only view registered.
        mListener.onItemClick(v,getLayoutPosition());
    }
}
