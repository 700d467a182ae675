package com.cydara.entity;

import annotation.SerializedField;

/**
 * Carries only permission, as a raw string with no parsing or default.
 */
public class SaasDevice {

    @SerializedField("permission")
    public String permission;

    @Override
    public String toString() {
        return "SaasDevice{" +
                "permission='" + permission + '\'' +
                '}';
    }
}
