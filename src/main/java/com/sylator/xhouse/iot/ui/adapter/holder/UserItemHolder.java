/*
 * Caches the avatar, name, status, date and checkbox views of one user row. Taps on the row, the
 * item layout, the status text, the delete layout and, when present, the checkbox go to an
 * ItemClickListener with the row's position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.ui.views.CircleImageView;

public final class UserItemHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    public TextView tv_data;
    private ItemClickListener mListener;
    public TextView tvUserName;
    public TextView tvUserstatus;
    public CircleImageView circleImageView;
    public View syncStatus;
    public View layoutUsereItem;
    public View layoutUserDelete;
    public CheckBox checkbox_psw_opt;

    public UserItemHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        circleImageView =itemView.findViewById(R.id.circle_img_user_head);
        tvUserName = itemView.findViewById(R.id.tv_rf_user_name);
        tvUserstatus = itemView.findViewById(R.id.tv_user_status);
        layoutUsereItem = itemView.findViewById(R.id.layout_user_item);
        layoutUserDelete = itemView.findViewById(R.id.layout_user_delete);
        checkbox_psw_opt = itemView.findViewById(R.id.checkbox_psw_opt);

        tv_data = itemView.findViewById(R.id.tv_data);


        mListener = listener;
        itemView.setOnClickListener(this);
        layoutUsereItem.setOnClickListener(this);


        // The checkbox may be missing from the inflated layout, in which case findViewById returns
        // null and this guard skips registration. The other registered views have no such guard
        // and would throw if missing.
        if(checkbox_psw_opt!=null)
        {
            checkbox_psw_opt.setOnClickListener(this);
        }

        // The listener receives the tapped view, so a tap on tvUserstatus or layoutUserDelete can
        // be handled apart from a row tap.
        tvUserstatus.setOnClickListener(this);
        layoutUserDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
