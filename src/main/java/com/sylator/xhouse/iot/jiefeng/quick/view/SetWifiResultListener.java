/*
 * Receives the device's answer to the Wi-Fi write started by WifiConfigListener and records it in
 * the activity's isChangeNet flag. ConnectProgressTask reads that flag every second to pick the
 * outcome.
 */
package com.sylator.xhouse.iot.jiefeng.quick.view;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.manager.device.DeviceManager;

public final class SetWifiResultListener implements DeviceManager.OnDevManagerListener {
    final WifiConfigListener wifiConfigListener;

    public SetWifiResultListener(WifiConfigListener wifiConfigListener) {
        this.wifiConfigListener = wifiConfigListener;
    }

    @Override
    public void onSuccess(String deviceId, int seq, Object json) {
        wifiConfigListener.activity.isChangeNet = true;
    }

    @Override
    public void onFailed(String deviceId, int seq, String status, int errCode) {
        // A failure clears any earlier success, so the countdown reports failure unless a later
        // write succeeds.
        wifiConfigListener.activity.isChangeNet = false;
        CameraLogUtils.logStringAndInt("失败",errCode,  "设置成功");
    }
}
