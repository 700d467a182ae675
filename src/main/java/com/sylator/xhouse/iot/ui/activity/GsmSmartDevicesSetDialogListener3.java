/*
 * Handles the buttons of the learn confirmation dialog. Cancel only dismisses the dialog. OK shows
 * a progress message, sends the learn command through the activity and then dismisses the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class GsmSmartDevicesSetDialogListener3 implements com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1.DialogListener {
    final com.sylator.xhouse.iot.ui.activity.GsmSmartDevicesSetActivity this$0;

    public GsmSmartDevicesSetDialogListener3(com.sylator.xhouse.iot.ui.activity.GsmSmartDevicesSetActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (v.getId()) {
            case com.sylator.xhouse.iot.R.id.dialog_cancel:
                com.sylator.xhouse.iot.ui.activity.GsmSmartDevicesSetActivity.getSetDialogLearn(this.this$0).dismiss();
                return;
            case com.sylator.xhouse.iot.R.id.dialog_ok:
                this.this$0.showProDialog(this.this$0.getResources().getString(com.sylator.xhouse.iot.R.string.rf_learn_pro_ing));
                // The command is "45 ", the trimmed bleId and " 01". For example, bleId " 0A1B "
                // gives "45 0A1B 01". Trimming keeps the fields separated by single spaces.
                this.this$0.sendCommand("45 " + this.this$0.bleId.trim() + " 01");
                com.sylator.xhouse.iot.ui.activity.GsmSmartDevicesSetActivity.getSetDialogLearn(this.this$0).dismiss();
                return;
            default:
                return;
        }
    }
}
