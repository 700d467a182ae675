/*
 * Holds one operation entry with its creation time, action and card number. createTime and action
 * are public, while cardNo is private and reachable only through its getter and setter.
 */
package com.sylator.xhouse.iot.entity;

public class EGCDeviceOperateVo {
    /**createTime**/
    public String createTime;
    /**action**/
    public String action;
    /**cardNo**/
    private String cardNo;
    public String getCreateTime () {
        return createTime;
    }
    public void setCreateTime (String createTime) {
        this.createTime = createTime;
    }
    public String getAction () {
        return action;
    }
    public void setAction (String action) {
        this.action = action;
    }
    public String getCardNo () {
        return cardNo;
    }
    public void setCardNo (String cardNo) {
        this.cardNo = cardNo;
    }
    /**
     * Quotes all three values, so a null prints as null and an empty string prints as ''.
     */
    @Override
    public String toString() {
        return "EGCDeviceOperateVo{" +
                "createTime='" + createTime + '\'' +
                ", action='" + action + '\'' +
                ", cardNo='" + cardNo + '\'' +
                '}';
    }
}
