/*
 * Holds one device history row with an icon, a second image, and time, operation and operation
 * type labels. Only the row view is clickable. A tap passes the clicked view and the row's layout
 * position to the listener supplied at construction. None of the child views get their own
 * listener.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class RfDeviceInfoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnItemClickListener mListener;
    public ImageView imgDeviceInfoIcon;
    public ImageView imgRight;
    public TextView tvTime;
    public TextView tvOpt;
    public TextView tvOptnType;

    public RfDeviceInfoHolder(@NonNull View itemView, @NonNull OnItemClickListener listener) {
        super(itemView);
        mListener = listener;
        imgDeviceInfoIcon = itemView.findViewById(R.id.img_device_info_icon);
        imgRight = itemView.findViewById(R.id.img_item_right);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvOpt = itemView.findViewById(R.id.tv_opt);
        tvOptnType = itemView.findViewById(R.id.tv_opt_type);
        // Child views are not registered, so taps on them can reach the listener only through the
        // row view.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
