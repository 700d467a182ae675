package com.mediatek.elian;

/**
 * Stand-in for the smart-config SDK's sender (ElianNative): the native sender that puts the Wi-Fi
 * name and password on the air is not here, so nothing is sent.
 */
public class ElianNative {

    public int InitSmartConnection(String target, int countryCode, int keyFlags) {
        return -1;
    }

    public int StartSmartConnection(String ssid, String password, String custom, byte authMode) {
        return -1;
    }

    public int StopSmartConnection() {
        return 0;
    }
}
