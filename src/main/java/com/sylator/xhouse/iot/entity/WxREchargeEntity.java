/*
 * Public string holder with eight fields and no methods; other code reads and writes them
 * directly.
 */
package com.sylator.xhouse.iot.entity;

public class WxREchargeEntity {
    public String appId;
    public String timestamp;
    public String nonceStr;
    public String prepayId;
    public String partnerId;
    public String sign;

    public String approvalUrl;
    public String orderId;

}
