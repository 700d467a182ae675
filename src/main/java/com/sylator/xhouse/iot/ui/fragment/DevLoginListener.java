/*
 * Receives the login result for a camera device through a DevManagerCallback that holds the
 * fragment and its device info. A failure shows the add-failed toast. On success the SDK's local
 * encrypted token is read: a non-empty token is stored on the device info before the cloud
 * try-count request, and an empty one sends the flow to the password step instead.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.lib.FunSDK;
import com.lib.sdk.bean.StringUtils;
import com.manager.device.DeviceManager;

public final class DevLoginListener implements DeviceManager.OnDevManagerListener {
    final DevManagerCallback devManagerCallback;
    public DevLoginListener(DevManagerCallback callback) {
        devManagerCallback = callback;
    }
    @Override
        public final void onFailed(String devId, int errId, String msg, int askId) {
            CameraLogUtils.printStringAndInt("logina:", askId, System.out);
            devManagerCallback.fragment.showToast(devManagerCallback.fragment.getResources().getString(R.string.add_f));
        }

        @Override
        public final void onSuccess(String devId, int askId, Object info) {
            String token = FunSDK.DevGetLocalEncToken(devId);
            // isStringNULL decides between the two branches, so an empty token skips the cloud
            // request entirely.
            if (!StringUtils.isStringNULL(token)) {
                devManagerCallback.xmDevInfo.setDevToken(token);
                System.out.println("devToken:" + token);
                AddWifiDeviceBleFragment.requestCloudTryNum(devManagerCallback.fragment, devManagerCallback.xmDevInfo);
            } else {
                AddWifiDeviceBleFragment.addDeviceAfterPassword(devManagerCallback.fragment,devManagerCallback.xmDevInfo);
            }
        }
    }
