package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

/**
 * Stand-in for the BLE library's notify callback (BleNotifyResponse): whether notifications were
 * turned on (code 0), then each value the device sends.
 */
public interface BleNotifyResponse {

    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
