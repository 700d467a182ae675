/*
 * Carries a single LastUpgradeFlag string in addition to the fields inherited from HttpResult.
 */
package com.cydara.entity;

public class DevOfflinePushSetResult extends HttpResult {
    private String LastUpgradeFlag;

    public String getLastUpgradeFlag() {
        return LastUpgradeFlag;
    }

    public void setLastUpgradeFlag(String lastUpgradeFlag) {
        LastUpgradeFlag = lastUpgradeFlag;
    }

    /**
     * Prints only LastUpgradeFlag; inherited fields are left out.
     */
    @Override
    public String toString() {
        return "DevOfflinePushSetResult{" +
                "LastUpgradeFlag='" + LastUpgradeFlag + '\'' +
                '}';
    }
}
