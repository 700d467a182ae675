/*
 * Binds a user row with an avatar image, a name label and a status label, and reports a tap on the
 * row to an ItemClickListener with the row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ItemClickListener mListener;


    public ImageView imgUser;
    public TextView tvUserName;
    public TextView tvStatus;

    public UserViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        imgUser = (ImageView)itemView.findViewById(R.id.img_device_user);

        tvUserName = (TextView) itemView.findViewById(R.id.tv_nbdevice_user_name);
        tvStatus = (TextView) itemView.findViewById(R.id.tv_user_status);
        mListener = listener;
        // Only the row is registered, so onClick receives itemView. The image and labels pass taps
        // up to it unless they are made clickable themselves.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener must be non-null, and the position may be -1 if the row is not laid out
        // when tapped.
        mListener.onItemClick(v,getLayoutPosition());
    }
}
