/*
 * Holds a device bind reply: the last upgrade flag, package and first-bind markers as ints, the
 * bound account and a device token, alongside inherited HttpResult fields.
 */
package com.cydara.entity;

import android.text.TextUtils;

public class DeviceBindMasterResult extends HttpResult {
    private String LastUpgradeFlag;
    private int isPackage;
    private int firstBind;
    private String Account;

    private String devToken;

    /**
     * A null or empty Account reads as "****", so callers always get a non-empty string; toString
     * still prints the raw field.
     */
    public String getAccount() {
        if (TextUtils.isEmpty(Account))
            return "****";
        return Account;
    }

    public String getDevToken() {
        return devToken;
    }

    public int getIsPackage() {
        return isPackage;
    }

    public String getLastUpgradeFlag() {
        return LastUpgradeFlag;
    }

    /**
     * Despite the is prefix this returns the raw int, so callers compare its value themselves.
     */
    public int isFirstBind() {
        return firstBind;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public void setDevToken(String devToken) {
        this.devToken = devToken;
    }

    public void setFirstBind(int firstBind) {
        this.firstBind = firstBind;
    }

    public void setIsPackage(int isPackage) {
        this.isPackage = isPackage;
    }

    public void setLastUpgradeFlag(String lastUpgradeFlag) {
        LastUpgradeFlag = lastUpgradeFlag;
    }

    @Override
    public String toString() {
        return "DeviceBindMasterResult{" +
                "LastUpgradeFlag='" + LastUpgradeFlag + '\'' +
                ", isPackage=" + isPackage +
                ", firstBind=" + firstBind +
                ", devToken=" + devToken +
                ", Account='" + Account + '\'' +
                '}';
    }
}
