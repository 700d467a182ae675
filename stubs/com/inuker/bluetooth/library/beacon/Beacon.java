/*
 * Splits advertising data into items keyed by type; a repeated type keeps the last.
 */
package com.inuker.bluetooth.library.beacon;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Stand-in for the BLE library's advertising record (Beacon): its structures by type (for example
 * 255, manufacturer data).
 */
public class Beacon {

    public HashMap<Integer, BeaconItem> mItems = new HashMap<>();

    public Beacon(byte[] scanRecord) {
        int index = 0;
        while (scanRecord != null && index < scanRecord.length) {
            int length = scanRecord[index] & 0xff;
            if (length == 0 || index + 1 + length > scanRecord.length) {
                break;
            }
            BeaconItem item = new BeaconItem();
            item.len = length;
            item.type = scanRecord[index + 1] & 0xff;
            item.bytes = Arrays.copyOfRange(scanRecord, index + 2, index + 1 + length);
            mItems.put(item.type, item);
            index += 1 + length;
        }
    }
}
