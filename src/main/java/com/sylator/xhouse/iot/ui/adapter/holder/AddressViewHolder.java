/*
 * Holds three public text views for an address row; the constructor looks none of them up, so they
 * stay null until something else assigns them.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AddressViewHolder extends RecyclerView.ViewHolder {

    public TextView tvStatus;
    public TextView tvTime;
    public TextView tvAddress;

    public AddressViewHolder(View itemView) {
        super(itemView);
    }
}
