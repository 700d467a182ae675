/*
 * Plain holder for three integer values (a storage status, an electable value and a level),
 * exposed both as public fields and through matching getters and setters, with no validation on
 * any of them.
 */
package com.manager.device.idr;

public class BatteryStorageResult {
    public int electable;
    public int level;
    public int storageStatus;

    /**
     * Only the status is set here; electable and level keep Java's default of 0.
     */
    public BatteryStorageResult(int storageStatus) {
        this.storageStatus = storageStatus;
    }

    public BatteryStorageResult(int storageStatus, int electable, int level) {
        this.storageStatus = storageStatus;
        this.electable = electable;
        this.level = level;
    }

    public int getElectable() {
        return this.electable;
    }

    public void setElectable(int electable) {
        this.electable = electable;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getStorageStatus() {
        return this.storageStatus;
    }

    public void setStorageStatus(int storageStatus) {
        this.storageStatus = storageStatus;
    }
}
