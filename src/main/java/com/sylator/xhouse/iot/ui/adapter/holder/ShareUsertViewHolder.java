/*
 * Holds a user row with a selection check box, a user image, a name and a status. Taps on the row
 * are forwarded to the OnItemClickListener with the row's layout position, so the receiver can
 * select that user.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.ui.views.CircleImageView;

public class ShareUsertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private OnItemClickListener mListener;

    public CheckBox boxSelectUser;
    public CircleImageView imgUser;
    public TextView tvUserName;
    public TextView tvUserStatus;

    public ShareUsertViewHolder(View itemView,OnItemClickListener mListener){
        super(itemView);

        // Stored before the click hook is installed. It must be non-null, because onClick calls it
        // unchecked.
        this.mListener = mListener;

        boxSelectUser = itemView.findViewById(R.id.box_select_user);
        imgUser = itemView.findViewById(R.id.img_user);
        tvUserName = itemView.findViewById(R.id.tv_user_name);
        tvUserStatus = itemView.findViewById(R.id.tv_user_status);

        // Only the row is registered. A tap landing on the clickable check box is handled by the
        // box itself and does not call the listener, so the box's checked state can change without
        // this callback running.
        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        mListener.onItemClick(v,getLayoutPosition());
    }
}
