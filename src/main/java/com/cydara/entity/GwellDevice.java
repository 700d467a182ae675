/*
 * Gson-mapped record of a device's permission, modification time and secret key; the
 * SerializedName annotations fix the JSON keys, so renaming the Java fields does not change the
 * wire format.
 */
package com.cydara.entity;

import com.google.gson.annotations.SerializedName;

public class GwellDevice {

    @SerializedName("permission")
    public String permission;
    @SerializedName("modifyTime")
    public long modifyTime;
    @SerializedName("secretKey")
    public String secretKey;

    @Override
    public String toString() {
        return "GwellDevice{" +
                "permission='" + permission + '\'' +
                ", modifyTime=" + modifyTime +
                ", secretKey='" + secretKey + '\'' +
                '}';
    }
}
