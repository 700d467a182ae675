/*
 * Holds one device user row with an avatar image, a user name and a status label. Only the row
 * view is clickable. Each tap passes the clicked view and the row's layout position to the
 * listener supplied at construction, and the holder never changes the labels itself.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class NbDeviceUserListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView imgUser;
    public TextView tvUserName, tvStatus;
    private OnItemClickListener mListener;

    public NbDeviceUserListHolder(@NonNull View itemView, @NonNull OnItemClickListener listener) {
        super(itemView);

        imgUser = itemView.findViewById(R.id.img_device_user);
        tvUserName = itemView.findViewById(R.id.tv_nbdevice_user_name);
        tvStatus = itemView.findViewById(R.id.tv_user_status);
        mListener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());

    }
}
