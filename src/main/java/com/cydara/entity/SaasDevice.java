/*
 * Gson-mapped holder for a single permission string, read from the JSON key "permission".
 */
package com.cydara.entity;

import com.google.gson.annotations.SerializedName;

public class SaasDevice {

    @SerializedName("permission")
    public String permission;

    @Override
    public String toString() {
        return "SaasDevice{" +
                "permission='" + permission + '\'' +
                '}';
    }
}
