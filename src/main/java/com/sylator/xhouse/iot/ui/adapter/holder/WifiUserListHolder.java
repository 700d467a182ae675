/*
 * Holds one user row (radio button, avatar, name and status) and passes clicks on the row or its
 * radio button to an OnItemClickCameraListener, together with the row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickCameraListener;
import com.sylator.xhouse.iot.ui.views.CircleImageView;

public class WifiUserListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnItemClickCameraListener mListener;
    public RadioButton radioButton;
    public TextView tvUserName;
    public TextView tvUserstatus;
    public CircleImageView circleImageView;

    public WifiUserListHolder(View outView,OnItemClickCameraListener listener) {
        super(outView);
        this.mListener = listener;
        radioButton = outView.findViewById(R.id.radio_user);
        circleImageView = outView.findViewById(R.id.circle_img_user_head);
        tvUserName  = outView.findViewById(R.id.tv_user_name);
        tvUserstatus = outView.findViewById(R.id.tv_user_status);
        outView.setOnClickListener(this);
        radioButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The row's radio button is passed along with the clicked view, so the listener has this
        // row's button at hand whichever of the two views was tapped.
        mListener.onItemClick(v, getLayoutPosition(),radioButton);
    }
}
