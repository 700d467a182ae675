package com.sylator.xhouse.iot.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Holds the system Wi-Fi manager for the add-device screens.
 */
public final class WiFiAdmin {
    private final WifiManager wifiManager;

    public WiFiAdmin(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
