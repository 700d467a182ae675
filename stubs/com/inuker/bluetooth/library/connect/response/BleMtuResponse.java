package com.inuker.bluetooth.library.connect.response;

/**
 * Stand-in for the BLE library's MTU callback (BleMtuResponse): code 0 and the MTU (Integer) on
 * success.
 */
public interface BleMtuResponse {

    void onResponse(int code, Object mtu);
}
