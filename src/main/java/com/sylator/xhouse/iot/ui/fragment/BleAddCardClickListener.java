/*
 * Click handler that opens a scanning screen for adding a BLE card. It runs only after camera
 * permission is granted and a camera is available, and the result returns to the gateway fragment
 * under request code 10001.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;

import app.compat.PermissionCompat;
import androidx.core.content.ContextCompat;

public final class BleAddCardClickListener implements android.view.View.OnClickListener {

    final RfGatewayFragment rfGatewayFragment;

    public BleAddCardClickListener(RfGatewayFragment fragment) {
        rfGatewayFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // checkSelfPermission returns 0 (granted) only when the permission is held. Otherwise the
        // request goes out with code 35 and the click ends, so the user must tap again after
        // granting.
        if (ContextCompat.checkSelfPermission(rfGatewayFragment.mActivity, "android.permission.CAMERA") != 0) {
            PermissionCompat.requestPermissionsFiltered(rfGatewayFragment.mActivity, new String[]{
                    "android.permission.CAMERA"
            }, 35);
            return;
        }
        if (CommonUtils.isCameraAvailable()) {
            Intent intent = new Intent(rfGatewayFragment.getActivity(), DefinedActivity.class);
            intent.putExtra("type", "bleAddCard");
            rfGatewayFragment.startActivityForResult(intent, 10001);
        }
    }
}
