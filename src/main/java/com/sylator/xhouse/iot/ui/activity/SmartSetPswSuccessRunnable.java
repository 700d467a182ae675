/*
 * Acts on SmartSetHolidayHandler's activity. It posts BleMessage("01", 113) on the default
 * EventBus, finishes that activity, then shows and hides a progress dialog carrying the
 * set-success text.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleMessage;

public final class SmartSetPswSuccessRunnable implements Runnable {
    final SmartSetHolidayHandler handler;

    public SmartSetPswSuccessRunnable(SmartSetHolidayHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new BleMessage("01", 113));
        handler.activity.finish();
        SmartSetHolidayActivity smartSetHolidayActivity2 = handler.activity;
        smartSetHolidayActivity2.showProDialog(smartSetHolidayActivity2.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
        handler.activity.hindProDialog();
    }
}
