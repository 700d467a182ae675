package com.cydara.entity;

import jsonannotation.JsonKey;

public class VasModel {
    /**
     * The region and renew constants share the values 0 and 1. Compare support only with the
     * REGION pair and vssRenew only with the RENEW pair.
     */
    public static final int VAS_UNSUPPORT_REGION = 0;
    public static final int VAS_SUPPORT_REGION = 1;
    public static final int VAS_RENEW = 1;
    public static final int VAS_NOT_RENEW = 0;

    @JsonKey("support")
    public int support;
    @JsonKey("accessWay")
    public int accessWay;
    @JsonKey("vssExpireTime")
    public long vssExpireTime;
    @JsonKey("vssRenew")
    public int vssRenew;
    @JsonKey("cornerUrl")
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
