/*
 * Holds value-added service data read by Gson, with each field bound to a JSON key through
 * @SerializedName. The constants give the meanings of 0 and 1 for two of the fields.
 */
package com.cydara.entity;

import com.google.gson.annotations.SerializedName;

public class VasModel {
    /**
     * Values for support; VAS_SUPPORT_REGION and VAS_RENEW are both 1, so each pair must be tested
     * against its own field.
     */
    public static final int VAS_UNSUPPORT_REGION = 0;
    public static final int VAS_SUPPORT_REGION = 1;
    /**
     * Values for vssRenew, e.g. vssRenew == VAS_RENEW is true when the JSON value is 1.
     */
    public static final int VAS_RENEW = 1;
    public static final int VAS_NOT_RENEW = 0;

    /**
     * Keys match the field names, so a Java field can be renamed without changing the JSON key it
     * reads.
     */
    @SerializedName("support")
    public int support;
    @SerializedName("accessWay")
    public int accessWay;
    @SerializedName("vssExpireTime")
    public long vssExpireTime;
    @SerializedName("vssRenew")
    public int vssRenew;
    @SerializedName("cornerUrl")
    public String cornerUrl;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("VasModel{");
        sb.append("support=").append(support);
        sb.append(", accessWay=").append(accessWay);
        sb.append(", vssExpireTime=").append(vssExpireTime);
        sb.append(", vssRenew=").append(vssRenew);
        sb.append(", cornerUrl='").append(cornerUrl).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
