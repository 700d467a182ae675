package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

import android.view.View;

/**
 * Implementation of {@link View.OnClickListener} recording whether the
 * delete checkbox of a row is checked.
 */
public final class CheckDeleteClickListener implements View.OnClickListener {
    final AlarmMsgViewHolder holder;
    final AlarmMsgAdapter adapter;

    /**
     * @param alarmMsgViewHolder the row's view holder
     * @param a adapter
     */
    public CheckDeleteClickListener(AlarmMsgViewHolder alarmMsgViewHolder, AlarmMsgAdapter a) {
        holder = alarmMsgViewHolder;
        adapter = a;
    }


    /**
     * Store the checkbox state for the row's position and refresh the list.
     *
     * @param v not used
     */
    @Override
    public void onClick(View v) {
        // The checkbox has already toggled when this runs, so isChecked() is the new state.
        if (holder.checkdel.isChecked()) {
            // Keyed by the position at click time, which is -1 if the holder is not bound to a row
            // yet.
            holder.adapter.activity.listChoose.put(holder.getAdapterPosition(), true);
        } else {
            holder.adapter.activity.listChoose.put(holder.getAdapterPosition(), false);
        }
        // A full refresh, so every visible row redraws its checkbox from listChoose.
        DevAlarmMsgActivity.getAlarmMsgAdapter(holder.adapter.activity).notifyDataSetChanged();

    }
}
