/*
 * Holds one scheduled task row that shows times, weekdays and an action, with an item area and a
 * delete area. The row, the item area and the delete area all forward their taps to one listener,
 * together with the row's layout position. Since that position is identical for all three, the
 * receiver can tell an item tap from a delete tap only by the view argument.
 */
package com.sylator.xhouse.iot.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;

public class LoraDefenceTasksHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView tvTimes, tvWeeks, tvAction;
    public View layoutTimerItem, layoutTimerDelete;
    private OnItemClickListener mListener;

    public LoraDefenceTasksHolder(@NonNull View view,
                                  OnItemClickListener mListener) {
        super(view);
        tvTimes = view.findViewById(R.id.tv_times);
        tvWeeks = view.findViewById(R.id.tv_weeks);
        tvAction = view.findViewById(R.id.tv_action);
        layoutTimerItem = view.findViewById(R.id.layout_timer_item);
        layoutTimerDelete = view.findViewById(R.id.layout_timer_delete);
        this.mListener = mListener;

        view.setOnClickListener(this);
        layoutTimerItem.setOnClickListener(this);
        layoutTimerDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The position comes from the last layout pass, so it can lag behind the adapter while
        // changes are still pending.
        mListener.onItemClick(v, getLayoutPosition());
    }
}
