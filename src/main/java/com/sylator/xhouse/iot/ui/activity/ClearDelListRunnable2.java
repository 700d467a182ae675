/*
 * Resets the delete state of the card-number activity reached through the dialog listener, then
 * hides that activity's progress dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class ClearDelListRunnable2 implements Runnable {
    final BleCamerCardDialogListener listener;

    public ClearDelListRunnable2(BleCamerCardDialogListener bleCamerCardDialogListener) {
        this.listener = bleCamerCardDialogListener;
    }

    @Override
    public final void run() {
        // deviceName and delList are cleared only when delList exists, but the progress dialog is
        // hidden either way.
        if (this.listener.bleCamerCardNoActivity.delList != null) {
            this.listener.bleCamerCardNoActivity.deviceName = "";
            this.listener.bleCamerCardNoActivity.delList.clear();
        }
        this.listener.bleCamerCardNoActivity.hindProDialog();
    }
}
