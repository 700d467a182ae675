/*
 * Holds direct references to the time, operation and user texts, the dot icon and the two
 * connector lines of a log row. The constructor leaves these fields for the creator to assign.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LogEntryViewHolder extends RecyclerView.ViewHolder {
    public TextView tvTime;
    public TextView tvOperete;
    public TextView tvUser;
    public ImageView imgIcon;
    public View viewLineTop;
    public View viewLineBottom;

    public LogEntryViewHolder(View itemView) {
        super(itemView);
    }
}
