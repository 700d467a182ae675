/*
 * Maps a nested JSON object by exact key through Gson's @SerializedName, with int codes for
 * support and renewal, an expiry time as a long and two URLs.
 */
package com.cydara.entity;

import com.google.gson.annotations.SerializedName;

public class FourCardModel {
    /**
     * Named 0 and 1 values, matched by name to support and fgRenew; this class only declares them
     * and never compares against them.
     */
    public static final int FOURCARD_UNSUPPORT_REGION = 0;
    public static final int FOURCARD_SUPPORT_REGION = 1;
    public static final int FOUR_CARD_NOT_RENEW = 0;
    public static final int FOUR_CARD_RENEW = 1;

    @SerializedName("support")
    public int support;
    @SerializedName("purchaseUrl")
    public String purchaseUrl;
    @SerializedName("factoryId")
    public int factoryId;

    @SerializedName("fgExpireTime")
    public long fgExpireTime;

    @SerializedName("fgRenew")
    public int fgRenew;

    @SerializedName("cornerUrl")
    public String cornerUrl;

    @Override
    public String toString() {
        return "FourCardModel{" +
                "support=" + support +
                ", purchaseUrl='" + purchaseUrl + '\'' +
                ", factoryId=" + factoryId +
                ", fgExpireTime=" + fgExpireTime +
                ", fgRenew=" + fgRenew +
                ", cornerUrl='" + cornerUrl + '\'' +
                '}';
    }
}
