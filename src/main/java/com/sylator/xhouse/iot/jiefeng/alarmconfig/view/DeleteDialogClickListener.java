package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.jiefeng.alarmconfig.presenter.AlarmListPresenter;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

import java.util.ArrayList;

/**
 * Implementation of {@link DeviceSetDialog1.DialogListener} deleting
 * selected messages.
 */
public final class DeleteDialogClickListener implements DeviceSetDialog1.DialogListener {
    /** Enclosing activity: {@link DevAlarmMsgActivity}. */
    final DevAlarmMsgActivity activity;

    /**
     * @param a enclosing activity
     */
    public DeleteDialogClickListener(DevAlarmMsgActivity a) {
        activity = a;
    }

    /**
     * Dismiss the dialog, or delete the selected messages.
     *
     * @param view the clicked button
     */
    @Override
    public void onClick(View view) {
        // Cancel only closes the dialog. Nothing is deleted.
        if (view.getId() == R.id.dialog_cancel) {
            activity.mSetDialogdel.dismiss();

        } else if (view.getId() == R.id.dialog_ok) {
            // Positions whose entry is null or false are skipped. The rest are passed in ascending
            // order, for example checked rows 1 and 4 give [1, 4].
            ArrayList<Integer> positon = new ArrayList<>();
            for (int i = 0; i < activity.listChoose.size(); i++) {
                if (activity.listChoose.get(i) != null) {
                    if (activity.listChoose.get(i)) {
                        positon.add(i);
                    }
                }
            }
            ((AlarmListPresenter) DevAlarmMsgActivity.getMsgPresenter(activity)).deleteAlarmMsg(positon);
            // Closed straight after the delete request, before any result is known.
            activity.mSetDialogdel.dismiss();

        }
    }
}
