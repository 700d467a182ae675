/*
 * Models the result of a device password update as an HttpResult carrying one extra string,
 * LastUpgradeFlag.
 */
package com.cydara.entity;

public class UpdateDevicePwdResult extends HttpResult {



    private String LastUpgradeFlag;


    public String getLastUpgradeFlag() {
        return LastUpgradeFlag;
    }

    public void setLastUpgradeFlag(String lastUpgradeFlag) {
        LastUpgradeFlag = lastUpgradeFlag;
    }

    /**
     * Puts the parent text straight before the flag with no comma, e.g. "UpdateDevicePwdResult{" +
     * parent text + "LastUpgradeFlag='x'}".
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("UpdateDevicePwdResult{");
        sb.append(super.toString());
        sb.append("LastUpgradeFlag='").append(LastUpgradeFlag).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
