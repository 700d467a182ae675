/*
 * Caches the views of one card-and-user row, including a nested RecyclerView for sub-items. Taps
 * on the checkbox, the status text or the item layout go to an ItemClickListener with the row's
 * position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final  class RfCardUserHolder2 extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    public TextView tv_data;

    private ItemClickListener mListener;
    public RelativeLayout layout_user_item;
    public TextView tv_rf_card_name;
    public TextView tv_rf_user_name;
    public TextView tv_status;
    public CheckBox checkbox_psw_opt;
    public RelativeLayout rl_checkbox;
    /**
     * This is a nested list inside the row; this holder only looks it up and sets no adapter or
     * listener on it.
     */
    public RecyclerView rc_sublist;

    public RfCardUserHolder2(View itemView, ItemClickListener listener) {
        super(itemView);
        tv_rf_card_name = itemView.findViewById(R.id.tv_rf_card_name);
        layout_user_item= itemView.findViewById(R.id.layout_user_item);
        tv_data = itemView.findViewById(R.id.tv_data);

        tv_rf_user_name = itemView.findViewById(R.id.tv_rf_user_name);
        tv_status = itemView.findViewById(R.id.tv_status);
        checkbox_psw_opt = itemView.findViewById(R.id.checkbox_psw_opt);
        rl_checkbox = itemView.findViewById(R.id.rl_checkbox);
        rc_sublist = itemView.findViewById(R.id.rc_sublist);

        mListener = listener;

        // itemView is not registered here, so taps outside these three views produce no callback.
        // The listener tells the three apart by the view it receives.
        checkbox_psw_opt.setOnClickListener(this);
        tv_status.setOnClickListener(this);
        layout_user_item.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
