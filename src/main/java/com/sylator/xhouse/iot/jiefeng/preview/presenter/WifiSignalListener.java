/*
 * Parses the Wi-Fi route info that a device-manager call returns as a string and passes it to the
 * view; failures and unparsed data are ignored.
 */
package com.sylator.xhouse.iot.jiefeng.preview.presenter;

import com.lib.sdk.bean.HandleConfigData;
import com.lib.sdk.bean.WifiRouteInfo;
import com.manager.device.DeviceManager;

public final class WifiSignalListener implements DeviceManager.OnDevManagerListener {
    final DevMonitorPresenter presenter;

    public WifiSignalListener(DevMonitorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String arg0, int arg1, Object arg2) {
        String signalInfo = (String) arg2;
        // A null string skips parsing; only a true result from getDataObj leads to getObj and the
        // view call, so data that fails to parse sends nothing.
        if (signalInfo != null) {
            HandleConfigData<WifiRouteInfo> handleConfigData = new HandleConfigData<>();
            if (handleConfigData.getDataObj(signalInfo, WifiRouteInfo.class)) {
                WifiRouteInfo info = handleConfigData.getObj();
                if (DevMonitorPresenter.getView(this.presenter) != null) {
                    DevMonitorPresenter.getView(this.presenter).onWiFiSignalLevelResult(info);
                }
            }
        }
    }

    @Override
    public final void onFailed(String arg0, int arg1, String arg2, int arg3) {
    }

}
