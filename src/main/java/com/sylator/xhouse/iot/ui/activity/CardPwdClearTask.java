/*
 * Runnable that, only when isSHowDel is set, turns off hasBleControl, empties deviceNo and clears
 * delList. The progress dialog is hidden in either case.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class CardPwdClearTask implements Runnable {
    final DeviceDeleteDialogListener listener;

    public CardPwdClearTask(DeviceDeleteDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (this.listener.activity.isSHowDel) {
            this.listener.activity.hasBleControl = false;
            this.listener.activity.deviceNo = "";
            this.listener.activity.delList.clear();
        }
        this.listener.activity.hindProDialog();
    }
}
