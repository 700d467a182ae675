/*
 * Looks up three labels of an operation log row (user, command, time) by id and stores the
 * listener it receives. No click listener is attached and the class has no onClick, so these rows
 * report no taps from this holder.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class OperationLogViewHolder extends RecyclerView.ViewHolder {
    private ItemClickListener mListener;

    public TextView tvOptUser;
    public TextView tvOptCmd;
    public TextView tvOptTime;

    public OperationLogViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        tvOptUser = (TextView) itemView.findViewById(R.id.tv_opt_user);
        tvOptCmd = (TextView) itemView.findViewById(R.id.tv_opt_cmd);
        tvOptTime = (TextView) itemView.findViewById(R.id.tv_opt_time);
        mListener = listener;
    }

}
