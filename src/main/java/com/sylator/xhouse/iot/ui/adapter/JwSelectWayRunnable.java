/*
 * Runnable that opens AddGwellSelectWayActivity for the camera type saved in the listener chain,
 * reaching the adapter and deviceType through listener.thirdLoginListener.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Intent;

import com.sylator.xhouse.iot.camera.AddGwellSelectWayActivity;

public final class JwSelectWayRunnable implements Runnable {
    final LoginResultListener listener;

    public JwSelectWayRunnable(LoginResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(AddDeviceRightAdapter.getJwSelectWayContext(listener.thirdLoginListener.addDeviceRightAdapter), AddGwellSelectWayActivity.class);
        // Only JW_RF is kept; any other type is sent as JW. deviceType must be non-null because
        // equals is called on it.
        if (listener.thirdLoginListener.deviceType.equals("JW_RF")) {
            intent.putExtra("deviceType", "JW_RF");
        } else {
            intent.putExtra("deviceType", "JW");
        }
        AddDeviceRightAdapter.getJwSelectWayActivity(listener.thirdLoginListener.addDeviceRightAdapter).startActivity(intent);
    }
}
