/*
 * Background thread started once Wi-Fi setup reports a device, so the blocking SDK calls stay off
 * the UI thread.
 */
package com.sylator.xhouse.iot.jiefeng.qrcode.presenter;

import android.os.Handler;
import android.os.Looper;

import com.basic.G;
import com.lib.FunSDK;
import com.lib.sdk.struct.SDK_CONFIG_NET_COMMON_V2;
import com.manager.db.XMDevInfo;

public final class DevLanSearchThread extends Thread {

    final DevWiFiSetCallback callback;

    final XMDevInfo xmDevInfo;

    public DevLanSearchThread(DevWiFiSetCallback devWiFiSetCallback, XMDevInfo xmDevInfo) {
        this.callback = devWiFiSetCallback;
        this.xmDevInfo = xmDevInfo;
    }

    // Waits until the device is found on the LAN and its TCP service is reachable.
    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        super.run();
        SDK_CONFIG_NET_COMMON_V2 netConfig = new SDK_CONFIG_NET_COMMON_V2();
        byte[] configBytes = G.ObjToBytes(netConfig);
        // Both calls must return 1: first a LAN search for the device id, then a TCP service
        // check, both sharing the same config buffer. If either fails, nothing is posted and the
        // flow stops here; on success the finish step is posted to the main looper two seconds
        // later.
        if (FunSDK.DevLANSearch(this.xmDevInfo.getDevId(), 3000, configBytes) == 1 && FunSDK.DevIsDetectTCPService(configBytes, 15000) == 1) {
            new Handler(Looper.getMainLooper()).postDelayed(new DevToRouterFinishTask(this), 2000L);
        }
    }
}
