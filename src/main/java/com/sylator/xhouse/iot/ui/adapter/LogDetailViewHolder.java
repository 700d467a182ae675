/*
 * Holds the views of one log timeline row. LogDetailAdapter assigns these fields when it creates
 * the row and reads them on each bind.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LogDetailViewHolder extends RecyclerView.ViewHolder {

    public TextView tvTime;
    public TextView tvOperete;
    public TextView tvUser;
    public ImageView imgIcon;
    public View viewLineTop;
    public View viewLineBottom;

    public LogDetailViewHolder(View itemView) {
        super(itemView);
    }
}
