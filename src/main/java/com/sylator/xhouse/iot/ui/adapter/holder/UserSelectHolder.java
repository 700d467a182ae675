/*
 * Holds a user row with a select checkbox, a round avatar, a name and a status. Only the row view
 * is registered, and a tap passes it and the layout position to the ItemClickListener.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.ui.views.CircleImageView;

public final class UserSelectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public CheckBox boxSelectUser;
    public CircleImageView imgUser;
    public TextView tvUserName;
    public TextView tvUserStatus;

    private ItemClickListener mListener;

    public UserSelectHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        mListener = listener;
        boxSelectUser = itemView.findViewById(R.id.box_select_user);
        imgUser = itemView.findViewById(R.id.img_user);
        tvUserName = itemView.findViewById(R.id.tv_user_name);
        tvUserStatus = itemView.findViewById(R.id.tv_user_status);
        // boxSelectUser gets no listener, so a tap on the checkbox toggles it without calling
        // onClick, and this holder does not keep the two in step.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The position is read at tap time, since the holder is reused for different users as the
        // list scrolls.
        mListener.onItemClick(v, getLayoutPosition());
    }
}
