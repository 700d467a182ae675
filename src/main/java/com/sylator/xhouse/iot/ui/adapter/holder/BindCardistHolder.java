/*
 * Caches the card name, user name, date, status text, checkbox and item layout of one row, and
 * reports clicks on three of these views to an OnItemClickListener with the row's layout position.
 * All three views share this one handler, so the listener gets the clicked view and can use it to
 * tell the checkbox, the status text and the row layout apart.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class BindCardistHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public TextView tv_rf_card_name;
    public RelativeLayout layout_user_item;
    public TextView tv_data;
    public TextView tv_rf_user_name;
    public TextView tv_status;
    public CheckBox checkbox_psw_opt;
    private OnItemClickListener mListener;
    public BindCardistHolder(View itemView, OnItemClickListener onItemClickListener) {
        super(itemView);
        tv_rf_card_name = (TextView) itemView.findViewById(R.id.tv_rf_card_name);
        layout_user_item = (RelativeLayout) itemView.findViewById(R.id.layout_user_item);
        tv_data = (TextView) itemView.findViewById(R.id.tv_data);
        tv_rf_user_name = (TextView) itemView.findViewById(R.id.tv_rf_user_name);
        tv_status = (TextView) itemView.findViewById(R.id.tv_status);
        checkbox_psw_opt = (CheckBox) itemView.findViewById(R.id.checkbox_psw_opt);
        this.mListener = onItemClickListener;
        // itemView gets no listener of its own here, so only taps on these three children reach
        // onClick, and each lookup must succeed or construction throws.
        checkbox_psw_opt.setOnClickListener(this);
        tv_status.setOnClickListener(this);
        layout_user_item.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // getLayoutPosition reflects the last completed layout, so it can differ from the adapter
        // position while updates are pending.
        mListener.onItemClick(v, getLayoutPosition());
    }
}
