/*
 * Holds a bind-master response for a lock device: device id, secret key, guest key, account and
 * config, all as raw strings. Only getAccount substitutes a value; every other getter returns its
 * field unchanged.
 */
package com.cydara.entity;

import android.text.TextUtils;

public class LockDeviceBindMasterResult extends HttpResult {

    private String DeviceID;
    private String SecretKey;
    private String GuestKey;
    private String Account;
    private String config;


    /**
     * A null or empty Account is returned as "****", so callers never get null from this getter;
     * toString still prints the raw field.
     */
    public String getAccount() {
        if (TextUtils.isEmpty(Account)) {
            return "****";
        }
        return Account;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public String getGuestKey() {
        return GuestKey;
    }

    public String getSecretKey() {
        return SecretKey;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setGuestKey(String guestKey) {
        GuestKey = guestKey;
    }


    public void setSecretKey(String secretKey) {
        SecretKey = secretKey;
    }

    @Override
    public String toString() {
        return "LockDeviceBindMasterResult{" +
                "DeviceID='" + DeviceID + '\'' +
                ", SecretKey='" + SecretKey + '\'' +
                ", GuestKey='" + GuestKey + '\'' +
                ", Account='" + Account + '\'' +
                ", config='" + config + '\'' +
                '}';
    }
}
