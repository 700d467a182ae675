package com.inuker.bluetooth.library.beacon;

/**
 * Stand-in for the BLE library's advertising item (BeaconItem): one length-type-data structure.
 */
public class BeaconItem {

    public int len;
    public int type;
    public byte[] bytes;
}
