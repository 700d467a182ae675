package com.inuker.bluetooth.library.connect.response;

/**
 * Stand-in for the BLE library's connect callback (BleConnectResponse): code 0 and the device's
 * services ({@code BleGattProfile}) on success, a negative code and null on failure.
 */
public interface BleConnectResponse {

    void onResponse(int code, Object profile);
}
