/*
 * Binds a sync log row: time, operation, user and status labels, an icon, top and bottom line
 * views, and a delete area. Only the delete area is clickable here, and a tap on it calls
 * onItemDeleteClick with the view and the row's layout position. The listener is stored as
 * CallbackMarker and cast when a tap happens, so the object passed in must also implement
 * NbDeviceSyncDeleteListener.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.CallbackMarker;
import com.sylator.xhouse.iot.ui.activity.NbDeviceSyncDeleteListener;

public final class SyncLogViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private CallbackMarker mListener;

    public TextView tvTime;
    public TextView tvOperete;
    public TextView tvUser;
    public TextView tvStatus;
    public ImageView imgIcon;
    public View viewLineTop;
    public View viewLineBottom;
    public View layoutSycnDelete;


    public SyncLogViewHolder(View itemView, CallbackMarker listener) {
        super(itemView);
        // Every view is looked up by id once here. tvTime and tvOperete use the ids tv_time and
        // tv_opt.
        tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        tvOperete = (TextView) itemView.findViewById(R.id.tv_opt);
        imgIcon = (ImageView) itemView.findViewById(R.id.img_log_icon);
        viewLineTop = itemView.findViewById(R.id.view_line_top);
        viewLineBottom = itemView.findViewById(R.id.view_line_bottom);
        tvUser = (TextView) itemView.findViewById(R.id.tv_user);
        tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
        layoutSycnDelete = itemView.findViewById(R.id.layout_sycn_delete);

        mListener = listener;
        // The row itself has no listener, so only taps on the delete area report anything.
        layoutSycnDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ((NbDeviceSyncDeleteListener)mListener).onItemDeleteClick(v,getLayoutPosition());
    }
}
