/*
 * Holds a phone row whose constructor only passes the row view on; its three public view fields
 * start null and are left for the caller to set.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PhoneViewHolder extends RecyclerView.ViewHolder implements View
        .OnClickListener {

    public TextView phone_name;
    public ImageView img_reduce_phone;
    public TextView tv_test;

    public PhoneViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View v) {
    }
}
