/*
 * Finishes a delete step for Ble092CardPwdListActivity, which it reaches through the outer
 * Ble092DeleteListener.
 */
package com.sylator.xhouse.iot.ui.activity;

import java.util.List;

public final class ClearDelListRunnable implements Runnable {
    final Ble092DeleteListener outer;

    public ClearDelListRunnable(Ble092DeleteListener bleDeleteListener) {
        this.outer = bleDeleteListener;
    }

    @Override
    public final void run() {
        Ble092CardPwdListActivity ble092CardPwdListActivity = this.outer.activity;
        // BLE control is dropped only while isSHowSycn is set, and deviceNo and the delete list
        // are reset only if the list exists. The progress dialog is hidden in every case.
        if (ble092CardPwdListActivity.isSHowSycn) {
            ble092CardPwdListActivity.hasBleControl = false;
            List<String> list = ble092CardPwdListActivity.delList;
            if (list != null) {
                ble092CardPwdListActivity.deviceNo = "";
                list.clear();
            }
        }
        this.outer.activity.hindProDialog();
    }
}
