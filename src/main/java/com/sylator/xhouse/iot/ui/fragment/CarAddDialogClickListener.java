/*
 * Handles the two buttons of the car add-device dialog, reaching all shared state through the host
 * that HomeDeviceHandler.getHost returns for the stored handler. Cancel only dismisses the dialog.
 * OK dismisses it, makes a fresh random digit string and sends an add-device request through
 * ApiRequests, passing the host's activity, handler, user id and token with the relationship id
 * and number the dialog supplied.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.CarAdddeviceDialog$DialogListener;

public final class CarAddDialogClickListener implements CarAdddeviceDialog$DialogListener {
    final HomeDeviceHandler homeDeviceHandler;


    public CarAddDialogClickListener(HomeDeviceHandler homeDeviceHandler) {
        this.homeDeviceHandler = homeDeviceHandler;
    }

    @Override
    public void onClick(View view, Long relationshipId, String relationshipNo) {
        Log.e("view", view.getId() + "...");
        // A view id other than the two dialog buttons matches neither branch and does nothing.
        if (view.getId() == R.id.dialog_cancel) {
            HomeDeviceHandler.getHost(homeDeviceHandler).carAddDialog.dismiss();
        } else if (view.getId() == R.id.dialog_ok) {
            HomeDeviceHandler.getHost(homeDeviceHandler).carAddDialog.dismiss();
            String random = CommonUtils.generateRandomDigits();
            ApiRequests.addWifiDeviceByDeviceNo(111, 35, HomeDeviceHandler.getHost(homeDeviceHandler).getActivity(), HomeDeviceHandler.getHost(homeDeviceHandler).mHandler,
                    HomeDeviceHandler.getHost(homeDeviceHandler).userId, relationshipId, HomeDeviceHandler.getHost(homeDeviceHandler).token, relationshipNo, random, "HomeDeviceFragment");
        }
    }
}
