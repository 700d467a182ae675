package com.inuker.bluetooth.library.search;

import android.bluetooth.BluetoothDevice;

/**
 * Stand-in for the BLE library's scan result (SearchResult): a device, its signal strength and
 * its advertising record.
 */
public class SearchResult {

    public BluetoothDevice device;
    public int rssi;
    public byte[] scanRecord;

    public SearchResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public String getAddress() {
        return device != null ? device.getAddress() : "";
    }

    /**
     * The advertised name, or "" when it is not known or may not be read.
     */
    public String getName() {
        try {
            String name = device != null ? device.getName() : null;
            return name != null ? name : "";
        } catch (SecurityException e) {
            return "";
        }
    }
}
