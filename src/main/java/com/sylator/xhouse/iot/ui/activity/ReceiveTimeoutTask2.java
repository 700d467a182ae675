/*
 * Runnable that checks the listener's activity when run and logs an error only if isreceive is
 * still false.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

public final class ReceiveTimeoutTask2 implements Runnable {

    final DeviceSetDialogClickListener this$1;

    public ReceiveTimeoutTask2(DeviceSetDialogClickListener devicesetdialogclicklistener) {
        this$1 = devicesetdialogclicklistener;
    }

    @Override
    public final void run() {
        if (!this$1.activity.isreceive) {
            Log.e("错误回调","错误回调错误回调错误回调ss");
        }
    }
}
