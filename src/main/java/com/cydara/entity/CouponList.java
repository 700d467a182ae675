/*
 * Holds a coupon list reply: Gson fills coupons from the JSON key "data", and each Coupon maps its
 * keys one to one through @SerializedName. The code and msg fields that toString reads come from
 * HttpResult.
 */
package com.cydara.entity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CouponList extends HttpResult{
    /**
     * The annotation makes Gson read the value under "data" into this field, so the field can be
     * renamed but the annotation value must match the JSON key.
     */
    @SerializedName("data")
    public List<Coupon> coupons;

    /**
     * Reads the inherited code and msg fields directly rather than calling super.toString(), so
     * only those two inherited values appear.
     */
    @Override
    public String toString() {
        return "CouponList{" +
                "coupons=" + coupons +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    public static class Coupon{

        @SerializedName("id")
        public int id;
        @SerializedName("couponDistributeId")
        public String couponDistributeId;
        @SerializedName("couponId")
        public String couponId;
        @SerializedName("couponName")
        public String couponName;
        @SerializedName("couponDesc")
        public String couponDesc;
        @SerializedName("ruleDesc")
        public String ruleDesc;
        @SerializedName("couponType")
        public int couponType;
        /**
         * starttime is an int while endTime is a String, and the two keys differ in case as
         * written; Gson needs the incoming values to fit these types.
         */
        @SerializedName("starttime")
        public int starttime;
        @SerializedName("endTime")
        public String endTime;
        @SerializedName("discount")
        public String discount;
        @SerializedName("full")
        public int full;
        @SerializedName("reduction")
        public String reduction;
        @SerializedName("currency")
        public String currency;
        @SerializedName("materialUrl")
        public String materialUrl;

        @Override
        public String toString() {
            return "Coupon{" +
                    "id=" + id +
                    ", couponDistributeId='" + couponDistributeId + '\'' +
                    ", couponId='" + couponId + '\'' +
                    ", couponName='" + couponName + '\'' +
                    ", couponDesc='" + couponDesc + '\'' +
                    ", ruleDesc='" + ruleDesc + '\'' +
                    ", couponType=" + couponType +
                    ", starttime=" + starttime +
                    ", endTime='" + endTime + '\'' +
                    ", discount='" + discount + '\'' +
                    ", full=" + full +
                    ", reduction='" + reduction + '\'' +
                    ", currency='" + currency + '\'' +
                    ", materialUrl='" + materialUrl + '\'' +
                    '}';
        }
    }
}
