/*
 * Handles clicks in the car add-device dialog. Cancel only closes the dialog. OK closes it and
 * sends a WiFi device-add request through ApiRequests, using the hosting AddDeviceActivity's
 * handler, user id and token, the key and value that come with the click, and a newly generated
 * random id.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.CarAdddeviceDialog$DialogListener;

public final class CarAddDialogListener implements CarAdddeviceDialog$DialogListener {
    final AddDeviceHandler handler;

    public CarAddDialogListener(AddDeviceHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v, Long key, String value) {
        View v1 = v;
        Log.e("view", v1.getId()+"...");
        // Clicks on any other view id do nothing, so the dialog stays open.
        if (v1.getId()==R.id.dialog_cancel) {
            handler.activity.carAddDialog.dismiss();
        }else if(v1.getId()==R.id.dialog_ok){
            handler.activity.carAddDialog.dismiss();
            String UUID1 = CommonUtils.generateRandomDigits();
            ApiRequests.addWifiDeviceByDeviceNo(32, 35, handler.activity, AddDeviceActivity.getHandler(handler.activity), AddDeviceActivity.getUserId(handler.activity), key, AddDeviceActivity.getToken(handler.activity), value, UUID1,handler.activity.TAG);
        }
    }
}
