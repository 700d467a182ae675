package com.lib.constant;

/**
 * Stand-in for the camera SDK's device type constants (DevType). The SDK's product ids are not
 * known here, so no entry has one and no pid matches.
 */
public enum DevType {
    IDR,
    PEEPHOLE,
    DEV_CZ_IDR,
    EE_DEV_DOORLOCK,
    EE_DEV_DOORLOCK_V2,
    EE_DEV_LOW_POWER,
    EE_DEV_DOORLOCK_PEEPHOLE;

    public String getPid() {
        return null;
    }
}
