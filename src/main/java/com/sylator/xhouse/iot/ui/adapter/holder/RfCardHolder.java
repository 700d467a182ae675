/*
 * Holds an RF card row with a card name, tv_data, a user name, status text, a checkbox and a
 * delete area. Four views send taps to one ItemClickListener, which gets the tapped view and the
 * row's layout position and must pick the action from that view.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class RfCardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ItemClickListener mListener;

    public RelativeLayout layout_user_item;
    public TextView tv_rf_card_name;
    public TextView tv_data;
    public TextView tv_rf_user_name;
    public TextView tv_status;
    public CheckBox checkbox_psw_opt;

    public RfCardHolder(View view, ItemClickListener listener) {
        super(view);
        tv_rf_card_name = view.findViewById(R.id.tv_rf_card_name);
        layout_user_item = view.findViewById(R.id.layout_user_item);
        tv_data = view.findViewById(R.id.tv_data);
        tv_rf_user_name = view.findViewById(R.id.tv_rf_user_name);
        tv_status = view.findViewById(R.id.tv_status);;
        checkbox_psw_opt = view.findViewById(R.id.checkbox_psw_opt);
        // The delete area is not kept in a field. It is looked up only to attach the listener, and
        // the layout must contain it, or this call throws a NullPointerException.
        view.findViewById(R.id.layout_user_delete).setOnClickListener(this);
        mListener = listener;
        checkbox_psw_opt.setOnClickListener(this);
        tv_status.setOnClickListener(this);
        // The row view itself is not registered. layout_user_item takes row taps instead, so item,
        // status, checkbox and delete taps each arrive with a distinct view.
        layout_user_item.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
