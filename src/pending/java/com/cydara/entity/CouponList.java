package com.cydara.entity;

import java.util.List;

import annotations.JsonKey;

/**
 * The list is read from key data, not from a key named after the field.
 */
public class CouponList extends HttpResult{
    @JsonKey("data")
    public List<Coupon> coupons;

    /**
     * code and msg are inherited from HttpResult and read directly here, so they must stay visible
     * to this subclass.
     */
    @Override
    public String toString() {
        return "CouponList{" +
                "coupons=" + coupons +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Types follow the declarations: starttime is an int while endTime is a String, and discount
     * and reduction are strings while full is an int.
     */
    public static class Coupon{

        @JsonKey("id")
        public int id;
        @JsonKey("couponDistributeId")
        public String couponDistributeId;
        @JsonKey("couponId")
        public String couponId;
        @JsonKey("couponName")
        public String couponName;
        @JsonKey("couponDesc")
        public String couponDesc;
        @JsonKey("ruleDesc")
        public String ruleDesc;
        @JsonKey("couponType")
        public int couponType;
        @JsonKey("starttime")
        public int starttime;
        @JsonKey("endTime")
        public String endTime;
        @JsonKey("discount")
        public String discount;
        @JsonKey("full")
        public int full;
        @JsonKey("reduction")
        public String reduction;
        @JsonKey("currency")
        public String currency;
        @JsonKey("materialUrl")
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
