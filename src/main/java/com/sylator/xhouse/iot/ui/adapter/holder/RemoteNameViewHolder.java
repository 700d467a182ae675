/*
 * Binds a remote row with a name label and a tv_dm label. Taps on the row or on either label go to
 * one ItemClickListener along with the row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class RemoteNameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ItemClickListener mListener;

    public TextView tv_remote_name;
    public TextView tv_dm;

    public RemoteNameViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        mListener = listener;
        tv_remote_name = (TextView) itemView.findViewById(R.id.tv_remote_name);
        tv_dm = (TextView) itemView.findViewById(R.id.tv_dm);
        itemView.setOnClickListener(this);
        // Because the labels are registered too, the reported view can be the row or one of the
        // labels, so the listener can branch on v.getId() to see which was hit.
        tv_remote_name.setOnClickListener(this);
        tv_dm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v,getLayoutPosition());
    }
}
