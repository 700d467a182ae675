/*
 * Caches the avatar, name, status, date, checkbox and delete area of one user row. Clicks from the
 * row, its item layout, the status text, the delete area and, when present, the checkbox all go to
 * a single OnItemClickListener. The listener receives the clicked view and the row's layout
 * position, so the view is what separates one action from another.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.ui.views.CircleImageView;

public class BindUserListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public View layoutUsereItem;
    public TextView tvUserName;
    public TextView tvUserstatus;
    public CircleImageView circleImageView;
    public View layoutUserDelete;
    public CheckBox checkbox_psw_opt;
    public TextView tv_data;
    public View syncStatus;
    private OnItemClickListener mListener;

    public BindUserListHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        circleImageView = (CircleImageView)itemView.findViewById(R.id.circle_img_user_head);
        tvUserName = (TextView) itemView.findViewById(R.id.tv_rf_user_name);
        tvUserstatus = (TextView) itemView.findViewById(R.id.tv_user_status);
        layoutUsereItem = itemView.findViewById(R.id.layout_user_item);
        layoutUserDelete = itemView.findViewById(R.id.layout_user_delete);
        checkbox_psw_opt = (CheckBox) itemView.findViewById(R.id.checkbox_psw_opt);
        tv_data = (TextView) itemView.findViewById(R.id.tv_data);
        this.mListener = listener;
        itemView.setOnClickListener(this);
        // Both itemView and layoutUsereItem are registered, and a tap inside layoutUsereItem is
        // consumed by that child, so it is reported with the child as v.
        layoutUsereItem.setOnClickListener(this);
        // the checkbox may be missing from the inflated layout
        if (checkbox_psw_opt!= null)
        checkbox_psw_opt.setOnClickListener(this);
        // Unlike the checkbox, these two views are not null-checked, so the layout must contain
        // tv_user_status and layout_user_delete or construction throws.
        tvUserstatus.setOnClickListener(this);
        layoutUserDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
