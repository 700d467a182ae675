/*
 * Holds a remote row with a checkbox, name, number and device image. The row view is its only
 * registered click target, and a tap reports the row and its layout position to the
 * ItemClickListener.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class RemoteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ItemClickListener mListener;
    public TextView tvRemoteName;
    public TextView tvRemoteNo;
    public ImageView imgDevice;
    public CheckBox checkBox;

    public RemoteHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        mListener = listener;

        // A tap on the checkbox is handled by the CheckBox itself and does not reach onClick,
        // because only the row view is registered.
        checkBox = (CheckBox) itemView.findViewById(R.id.cb_remote_name);
        tvRemoteName = (TextView) itemView.findViewById(R.id.tv_remote_name);
        tvRemoteNo = (TextView) itemView.findViewById(R.id.tv_remote_no);
        imgDevice = (ImageView) itemView.findViewById(R.id.img_device);


        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The position is read at tap time because the holder may since have been rebound to
        // another row.
        mListener.onItemClick(v, getLayoutPosition());
    }
}
