package com.inuker.bluetooth.library.model;

import java.util.UUID;

/**
 * Stand-in for the BLE library's service (BleGattService).
 */
public class BleGattService {

    private final UUID uuid;

    public BleGattService(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUUID() {
        return uuid;
    }
}
