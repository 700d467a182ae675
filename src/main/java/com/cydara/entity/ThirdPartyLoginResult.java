/*
 * Models the result of a third-party login by adding three fields to LoginGResult: the allotted
 * unique user ID, a reserved integer and the user's avatar address, each with a getter and setter.
 */
package com.cydara.entity;

/**
 *
 * 第三方登录返回结果
 */
public class ThirdPartyLoginResult extends LoginGResult{


    /**
     * 分配的唯一用户ID
     */
    private String AutoAllotID;
    /**
     * 预留
     */
    private int Reserve;

    /**
     * 第三方登录用户的头像信息
     */
    private String HeadimgUrl;

    public ThirdPartyLoginResult() {
    }

    /**
     * Sets only the ID; Reserve stays 0 and HeadimgUrl stays null.
     */
    public ThirdPartyLoginResult(String autoAllotID) {
        AutoAllotID = autoAllotID;
    }

    public String getAutoAllotID() {
        return AutoAllotID;
    }

    public String getHeadimgUrl() {
        return HeadimgUrl;
    }

    public int getReserve() {
        return Reserve;
    }

    public void setAutoAllotID(String autoAllotID) {
        AutoAllotID = autoAllotID;
    }

    public void setHeadimgUrl(String headimgUrl) {
        HeadimgUrl = headimgUrl;
    }

    public void setReserve(int reserve) {
        Reserve = reserve;
    }

    /**
     * Prints only this class's three fields, because super.toString() is not called, so
     * LoginGResult values do not appear.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ThirdPartyLoginResult{");
        sb.append("AutoAllotID='").append(AutoAllotID).append('\'');
        sb.append(", Reserve=").append(Reserve);
        sb.append(", HeadimgUrl='").append(HeadimgUrl).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
