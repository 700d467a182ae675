/*
 * Caches the user, command and time labels of one operation record row for an adapter to fill in.
 * The holder implements no click listener and wires none to its views.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class RfDetailOptListHolder extends RecyclerView.ViewHolder {
    private OnItemClickListener mListener;
    public TextView tvOptUser, tvOptCmd, tvOptTime;

    public RfDetailOptListHolder(@NonNull View itemView, OnItemClickListener listener) {
        super(itemView);
        tvOptUser = itemView.findViewById(R.id.tv_opt_user);
        tvOptCmd = itemView.findViewById(R.id.tv_opt_cmd);
        tvOptTime = itemView.findViewById(R.id.tv_opt_time);
        mListener = listener;
    }
}
