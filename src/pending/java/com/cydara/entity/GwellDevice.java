package com.cydara.entity;

import annotation.SerializedField;

/**
 * modifyTime is a primitive long, so it reads 0 when the source has no value for it. The string
 * fields stay null.
 */
public class GwellDevice {

    @SerializedField("permission")
    public String permission;
    @SerializedField("modifyTime")
    public long modifyTime;
    @SerializedField("secretKey")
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
