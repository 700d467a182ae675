/*
 * Caches the views of one row in a user selection list and reports a tap anywhere on the row to an
 * ItemClickListener along with its layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

/** 用户列表选择框holder */
public final class UserChooseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView tv_user;
    public TextView tv_phone;
    public ImageView img_choose;
    private ItemClickListener mListener;

    public UserChooseViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        tv_user = itemView.findViewById(R.id.tv_user);
        tv_phone = itemView.findViewById(R.id.tv_phone);
        img_choose = itemView.findViewById(R.id.img_choose);
        mListener = listener;
        // Only the row view is wired, so img_choose has no handler of its own here and taps on it
        // reach the listener as the row view.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
