/*
 * WXPayBuilder collects the seven request fields through chained setters and exposes them through
 * matching getters. No setter checks its value, and a field never set stays null. build() hands
 * the builder object itself to a new WXPayHelper.
 */
package com.sylator.xhouse.iot.wxapi;

/**
 * Holds the fields of one WeChat Pay request; build() hands them to a WXPayHelper, whose startPay
 * sends the request.
 */
public final class WXPayUtils {

    /**
     * The outer class has no members of its own; a payment starts from a new instance of this
     * builder.
     */
    public static final class WXPayBuilder {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        /**
         * Each setter returns this, so calls chain, as in new
         * WXPayBuilder().setAppId(a).setPrepayId(p).build().
         */
        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WXPayBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        /**
         * Each getter returns the stored value, null for a field whose setter was not called.
         */
        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }

        /**
         * Each call makes a new helper; since the helper receives this same builder object, later
         * setter calls change the object it holds.
         */
        public WXPayHelper build() {
            return new WXPayHelper(this);
        }
    }
}
