/*
 * Handles the two buttons of the activity's DeviceSetDialog1. Cancel only dismisses the dialog,
 * while OK finishes ByQrCodeXMActivity and then dismisses the dialog held in its dialog1 field;
 * clicks from any other view id are ignored.
 */
package com.sylator.xhouse.iot.jiefeng.qrcode.view;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

/**
 * DeviceSetDialog1.DialogListener handling the dialog's cancel and OK buttons.
 */
public final class DialogButtonListener implements DeviceSetDialog1.DialogListener {

    final ByQrCodeXMActivity activity;

    public DialogButtonListener(ByQrCodeXMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            activity.dialog1.dismiss();
        } else if (id == R.id.dialog_ok) {
            activity.finish();
            activity.dialog1.dismiss();
        }
    }
}
