/*
 * Holds a state mask and eleven separate on/off flags; reads and writes outside index 0 to 10 are
 * ignored, and such a read returns false.
 */
package com.manager.db;

/**
 * 设备的各项在线状态：掩码的每一位对应一项
 */
public class DevStateInfo {

    public int devStateMask;
    public final boolean[] devStates = new boolean[11];

    public void setDevStateMask(int devStateMask) {
        this.devStateMask = devStateMask;
    }

    public boolean getDevState(int index) {
        return index >= 0 && index < devStates.length && devStates[index];
    }

    public void setDevState(int index, boolean state) {
        if (index >= 0 && index < devStates.length) {
            devStates[index] = state;
        }
    }
}
