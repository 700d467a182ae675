package com.xiaomi.push;

/**
 * Stand-in for the push SDK's cloud-config keys; a() gives the key's number.
 */
public enum F2_2 {
    StorageCollectionSwitch(1),
    StorageCollectionFrequency(2),
    ActivityTSSwitch(3),
    OcVersionCheckFrequency(4);

    private final int key;

    F2_2(int key) {
        this.key = key;
    }

    public int a() {
        return key;
    }
}
