package com.sylator.xhouse.iot.ui.activity;

public final class ClearDelListRunnable2 implements Runnable {
    final BleCamerCardDialogListener listener;

    public ClearDelListRunnable2(BleCamerCardDialogListener bleCamerCardDialogListener) {
        this.listener = bleCamerCardDialogListener;
    }

    @Override
    public final void run() {
        // deviceName is reset only when delList exists; the progress dialog is always hidden.
        if (this.listener.activity.delList != null) {
            this.listener.activity.deviceName = "";
            this.listener.activity.delList.clear();
        }
        this.listener.activity.hindProDialog();
    }
}
