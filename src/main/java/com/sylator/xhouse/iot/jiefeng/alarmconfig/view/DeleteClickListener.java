package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

import android.view.View;

import com.xm.ui.dialog.XMPromptDlg;

/**
 * Implementation of {@link View.OnClickListener} for the delete button;
 * shows a XMPromptDlg asking to confirm deleting the alarm message.
 */
public final class DeleteClickListener implements View.OnClickListener {
    final AlarmMsgViewHolder holder;
    final AlarmMsgAdapter adapter;

    /**
     * @param alarmMsgViewHolder the row's view holder
     * @param a adapter
     */
    public DeleteClickListener(AlarmMsgViewHolder alarmMsgViewHolder, AlarmMsgAdapter a) {
        holder = alarmMsgViewHolder;
        adapter = a;
    }

    /**
     * Prompt for OK to delete a single message.
     *
     * @param v not used
     */
    @Override
    public void onClick(View v) {

        // The delete button is hidden when the holder is built, so this prompt only appears if
        // that button is made visible.
        XMPromptDlg.onShow(holder.adapter.activity, "确定要删除报警消息?", new PromptNoopClickListener(this),
                null);
    }
}
