package com.inuker.bluetooth.library.model;

import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the BLE library's device profile (BleGattProfile): the services a connected device
 * offers.
 */
public class BleGattProfile {

    private final List<BleGattService> services;

    public BleGattProfile(List<BleGattService> services) {
        this.services = services;
    }

    /**
     * The service with this id, or null.
     */
    public BleGattService getService(UUID uuid) {
        for (BleGattService service : services) {
            if (service.getUUID().equals(uuid)) {
                return service;
            }
        }
        return null;
    }
}
