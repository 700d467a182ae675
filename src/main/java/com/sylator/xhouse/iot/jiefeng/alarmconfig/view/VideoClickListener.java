package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

import android.view.View;

/**
 * Implementation of {@link View.OnClickListener} for the video button;
 * it does nothing.
 */
public final class VideoClickListener implements View.OnClickListener {
    /**
     * The video button is hidden when the holder is built, so this listener only runs if that
     * button is made visible.
     */
    final AlarmMsgViewHolder holder;
    final AlarmMsgAdapter adapter;

    /**
     * @param alarmMsgViewHolder the row's view holder
     * @param a adapter
     */
    public VideoClickListener(AlarmMsgViewHolder alarmMsgViewHolder, AlarmMsgAdapter a) {
        holder = alarmMsgViewHolder;
        adapter = a;
    }


    /**
     * @param v not used
     */
    @Override
    public void onClick(View v) {

    }
}
