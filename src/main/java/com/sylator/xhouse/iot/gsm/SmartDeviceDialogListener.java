/*
 * Handles the buttons of the multi-device selection dialog that AddGsmSmartDeviceHandler opens.
 * Cancel only dismisses it. OK dismisses it and sends the same add request as the single-match
 * path, using the chosen id, the name string the dialog supplies and a fresh transId, so the
 * outcome returns as a handler message.
 */
package com.sylator.xhouse.iot.gsm;

import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.CarAdddeviceDialog$DialogListener;

public final class SmartDeviceDialogListener implements CarAdddeviceDialog$DialogListener {
    final AddGsmSmartDeviceHandler handler;

    public SmartDeviceDialogListener(AddGsmSmartDeviceHandler addGsmSmartDeviceHandler) {
        handler = addGsmSmartDeviceHandler;
    }

    @Override
    public void onClick(View v, Long id, String deviceName) {
        Log.e("view", v.getId() + "...");

        // Views other than cancel and OK are logged and otherwise ignored.
        if (v.getId() == R.id.dialog_cancel) {
            handler.activity.dialog.dismiss();
        } else if (v.getId() == R.id.dialog_ok) {
            handler.activity.dialog.dismiss();
            String transId = CommonUtils.generateRandomDigits();
            ApiRequests.addWifiDeviceByDeviceNo(0,1,handler.activity, AddGsmSmartDeviceActivity.getHandler(handler.activity), AddGsmSmartDeviceActivity.getUserId(handler.activity), id, AddGsmSmartDeviceActivity.getToken(handler.activity), deviceName, transId, handler.activity.TAG);
        }
    }
}
