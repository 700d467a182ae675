/*
 * Binds the text views of one timer row (device name, times, weekdays, action) and routes clicks
 * on the whole row, its item area and its delete area to one OnItemClickListener, together with
 * the row's layout position.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class WifiTimerListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnItemClickListener mListener;
    public TextView tvDeviceName;
    public TextView tvTimes;
    public TextView tvWeeks;
    public TextView tvAction;
    public View layoutTimerItem;
    public View layoutTimerDelete;

    public WifiTimerListHolder(View outView,OnItemClickListener listener) {
        super(outView);
        tvTimes  = outView.findViewById(R.id.tv_times);
        tvWeeks = outView.findViewById(R.id.tv_weeks);
        tvAction  = outView.findViewById(R.id.tv_action);
        tvDeviceName = outView.findViewById(R.id.tv_device_name);
        layoutTimerItem = outView.findViewById(R.id.layout_timer_item);
        layoutTimerDelete = outView.findViewById(R.id.layout_timer_delete);
        this.mListener = listener;
        outView.setOnClickListener(this);
        layoutTimerItem.setOnClickListener(this);
        // All three click sources share this holder's onClick, so the listener must compare the
        // received View's id to tell an item tap from a delete tap at the same position.
        layoutTimerDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, getLayoutPosition());
    }
}
