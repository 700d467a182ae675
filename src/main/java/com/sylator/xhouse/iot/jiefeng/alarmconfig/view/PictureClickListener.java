package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

import android.view.View;

import com.sylator.xhouse.iot.jiefeng.alarmconfig.presenter.AlarmListPresenter;

/**
 * Implementation of {@link View.OnClickListener} showing the picture
 * when the image thumbnail is clicked.
 */
public final class PictureClickListener implements View.OnClickListener {
    /**
     * The holder is kept rather than a fixed index, so the position is read at click time and
     * follows rebinding. It is NO_POSITION (-1) while a layout is pending.
     */
    final AlarmMsgViewHolder holder;
    final AlarmMsgAdapter adapter;

    /**
     * @param alarmMsgViewHolder the row's view holder
     * @param a adapter
     */
    public PictureClickListener(AlarmMsgViewHolder alarmMsgViewHolder, AlarmMsgAdapter a) {
        holder = alarmMsgViewHolder;
        adapter = a;
    }


    /**
     * Callback to show the selected image.
     *
     * @param v unused
     */
    @Override
    public void onClick(View v) {
        ((AlarmListPresenter) DevAlarmMsgActivity.getActivityPresenter(holder.adapter.activity)).showPicture(holder.getAdapterPosition());
    }
}
