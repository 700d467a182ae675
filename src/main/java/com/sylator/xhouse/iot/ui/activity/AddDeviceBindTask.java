/*
 * Runnable that sends one request through ApiRequests.shareWifiDevicesWithMenus, passing the host
 * activity, its handler, user id, token and TAG along with the device id and menu code list fixed
 * at construction, so the reply reaches the host's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

import java.util.List;

public class AddDeviceBindTask implements Runnable {

    private final String finalWifiDeviceId;
    private final AddDeviceActivity host;
    private final List finalMenuCodeList;

    public AddDeviceBindTask(AddDeviceActivity host, String finalWifiDeviceId, List finalMenuCodeList) {
        this.host = host;
        this.finalWifiDeviceId = finalWifiDeviceId;
        this.finalMenuCodeList = finalMenuCodeList;
    }

    @Override
    public void run() {
        ApiRequests.shareWifiDevicesWithMenus(host, AddDeviceActivity.getHandler(host),
                AddDeviceActivity.getUserId(host), AddDeviceActivity.getToken(host), finalWifiDeviceId,
                ((BaseActivity) host).TAG, finalMenuCodeList);
    }
}
