/*
 * Binds a device operation row (an icon, a right-side image and three text labels) and reports a
 * tap on the row to an ItemClickListener together with the row's layout position. Only the row
 * view is registered here.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class DeviceOperationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ItemClickListener mListener;

    public ImageView imgDeviceInfoIcon;
    public ImageView imgRight;
    public TextView tvTime;
    public TextView tvOpt;
    public TextView tvOptnType;

    public DeviceOperationViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        mListener = listener;
        imgDeviceInfoIcon = (ImageView) itemView.findViewById(R.id.img_device_info_icon);
        imgRight = (ImageView) itemView.findViewById(R.id.img_item_right);
        tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        tvOpt = (TextView) itemView.findViewById(R.id.tv_opt);
        tvOptnType = (TextView) itemView.findViewById(R.id.tv_opt_type);
        // Only itemView is registered, so the v passed to onClick is always the row view, and the
        // listener learns which entry was tapped from the position alone.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener must be non-null. The position comes from the latest layout pass and can be
        // -1.
        mListener.onItemClick(v,getLayoutPosition());
    }
}
