/*
 * Caches the views of one timer row in a RecyclerView list and forwards taps on the row, its item
 * area or its delete area to one ItemClickListener with the row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class TimerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView tvTimes;
    public TextView tvWeeks;
    public TextView tvAction;
    public View layoutTimerItem;
    public View layoutTimerDelete;
    private ItemClickListener mListener;

    public TimerViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        tvTimes = itemView.findViewById(R.id.tv_times);
        tvWeeks = itemView.findViewById(R.id.tv_weeks);
        tvAction = itemView.findViewById(R.id.tv_action);
        layoutTimerItem = itemView.findViewById(R.id.layout_timer_item);
        layoutTimerDelete = itemView.findViewById(R.id.layout_timer_delete);
        mListener = listener;
        itemView.setOnClickListener(this);
        // The item and delete areas each report their own view as v, so the listener tells them
        // apart by view id; a null listener would throw on the first tap.
        layoutTimerItem.setOnClickListener(this);
        layoutTimerDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
