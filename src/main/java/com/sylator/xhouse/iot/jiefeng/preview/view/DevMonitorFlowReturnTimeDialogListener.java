/*
 * Handles the dialog that sets the follow return time on the monitor-flow screen. OK rejects empty
 * text and values over 3600, writes the accepted value into the activity's detect-track config and
 * saves it. Cancel only closes the dialog.
 */
package com.sylator.xhouse.iot.jiefeng.preview.view;

import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog.DialogListener;

import convert.IntParser;

public final class DevMonitorFlowReturnTimeDialogListener implements DialogListener {
    final DevMonitorFlowActivity activity;

    public DevMonitorFlowReturnTimeDialogListener(DevMonitorFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditText eNick = activity.mSetDialog.findViewById(R.id.dialog_edt_name);
        int i = view.getId();
        if (i == R.id.dialog_cancel) {
            activity.mSetDialog.dismiss();
        } else if (i == R.id.dialog_ok) {
            // Empty input shows a prompt and returns, leaving the dialog open.
            if (CameraLogUtils.isTextEmpty(eNick)) {
                android.support.v4.media.session.ToastAndStatusSteps.showShortToast(activity, activity.getString(R.string.xm_time_fllow_inp));
                return;
            }
            // The text is trimmed before parsing, so " 120 " is read as 120.
            int res = IntParser.parseValue(eNick.getText().toString().trim());
            // Only an upper bound is checked: 3600 passes, while 3601 shows a limit message and
            // keeps the dialog open.
            if (res > 3600) {
                android.support.v4.media.session.ToastAndStatusSteps.showShortToast(activity, activity.getString(R.string.xm_timedur_fllow));
                return;
            }
            activity.detectTrackBean.setReturnTime(res);
            // The value goes into the bean before the save, and the dialog closes only after the
            // save has been started.
            activity.saveDetectTrackConfig();
            activity.mSetDialog.dismiss();
        }
    }
}
