/*
 * Caches a scheduled timer row's time, weekday, action and device name texts plus its item and
 * delete layouts. Taps on the row or on either layout go to an ItemClickListener with the row's
 * position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class TimerScheduleHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    public TextView tvTimes;
    public TextView tvWeeks;
    public TextView tvAction;
    public TextView tvDeviceName;
    public View layoutTimerItem;
    public View layoutTimerDelete;
    private ItemClickListener mListener;

    public TimerScheduleHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        tvTimes = itemView.findViewById(R.id.tv_times);
        tvWeeks = itemView.findViewById(R.id.tv_weeks);
        tvAction = itemView.findViewById(R.id.tv_action);
        tvDeviceName = itemView.findViewById(R.id.tv_device_name);
        // Both layouts must exist in the inflated view, because their listeners are set without a
        // null check.
        layoutTimerItem = itemView.findViewById(R.id.layout_timer_item);
        layoutTimerDelete = itemView.findViewById(R.id.layout_timer_delete);
        mListener = listener;
        // The text views get no listener, so the callback's view is always itemView,
        // layoutTimerItem or layoutTimerDelete.
        itemView.setOnClickListener(this);
        layoutTimerItem.setOnClickListener(this);
        layoutTimerDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
