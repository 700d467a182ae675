package com.inuker.bluetooth.library.connect.response;

/**
 * Stand-in for the BLE library's write callback (BleWriteResponse): code 0 on success.
 */
public interface BleWriteResponse {

    void onResponse(int code);
}
