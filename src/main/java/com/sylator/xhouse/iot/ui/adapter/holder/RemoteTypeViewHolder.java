/*
 * Binds one type label in a remote-type list and reports a tap on the whole row to an
 * ItemClickListener, passing the row view and its layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class RemoteTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ItemClickListener mListener;

    public TextView tvType;

    public RemoteTypeViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        tvType = (TextView) itemView.findViewById(R.id.tv_remote_type);
        mListener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // getLayoutPosition returns -1 (NO_POSITION) if the row is tapped while it is not laid
        // out.
        mListener.onItemClick(v,getLayoutPosition());
    }
}
