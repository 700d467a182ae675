/*
 * Carries the LastUpgradeFlag string of a device-operation response next to the common HttpResult
 * fields; the flag is neither parsed nor defaulted, so it may be null.
 */
package com.cydara.entity;

public class OptionDeviceResult extends HttpResult {
    private String LastUpgradeFlag;

    public String getLastUpgradeFlag() {
        return LastUpgradeFlag;
    }

    public void setLastUpgradeFlag(String lastUpgradeFlag) {
        LastUpgradeFlag = lastUpgradeFlag;
    }

    @Override
    public String toString() {
        return "OptionDeviceResult{" +
                super.toString() +
                ", LastUpgradeFlag=" + LastUpgradeFlag +
                '}';
    }
}
