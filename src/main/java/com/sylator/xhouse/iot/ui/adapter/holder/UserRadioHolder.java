/*
 * Caches a user row's radio button, avatar, name and status. Taps on the row or the radio button
 * go to a RadioItemClickListener with the row's position and its RadioButton.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.RadioItemClickListener;
import com.sylator.xhouse.iot.ui.views.CircleImageView;

public final  class UserRadioHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    public RadioButton radioButton;
    public TextView tvUserName;
    public TextView tvUserstatus;
    public CircleImageView circleImageView;

    private RadioItemClickListener mListener;

    public UserRadioHolder(View itemView, RadioItemClickListener listener) {
        super(itemView);
        mListener = listener;
        radioButton = itemView.findViewById(R.id.radio_user);
        circleImageView = itemView.findViewById(R.id.circle_img_user_head);
        tvUserName = itemView.findViewById(R.id.tv_user_name);
        tvUserstatus = itemView.findViewById(R.id.tv_user_status);

        itemView.setOnClickListener(this);
        // Only itemView and radioButton are registered; the avatar and the texts have no listener
        // of their own.
        radioButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The same radioButton is passed for both tap sources, so the listener always gets this
        // row's button.
        mListener.onRadioItemClick(v, getLayoutPosition(),radioButton);
    }
}
