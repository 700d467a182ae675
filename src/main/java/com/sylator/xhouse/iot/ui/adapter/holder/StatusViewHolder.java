/*
 * Binds a status label and a cb_show view, typed here as a plain TextView. Only taps on cb_show go
 * to an ItemClickListener, together with the row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class StatusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView tv_status;
    public TextView cb_show;

    private ItemClickListener mListener;

    public StatusViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        mListener = listener;
        tv_status = (TextView) itemView.findViewById(R.id.tv_status);
        // The cast to TextView accepts any TextView subclass, so a CheckBox with this id also
        // fits, since CheckBox extends TextView through Button.
        cb_show = (TextView) itemView.findViewById(R.id.cb_show);
        cb_show.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // A null listener makes a tap throw, and the position can be -1 during layout changes.
        mListener.onItemClick(v,getLayoutPosition());
    }
}
