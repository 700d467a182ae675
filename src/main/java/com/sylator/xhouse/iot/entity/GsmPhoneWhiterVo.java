/*
 * Holds one phone entry with an id, nickname, phone number, code, an integer SMS push setting and
 * begin and end times.
 */
package com.sylator.xhouse.iot.entity;

public class GsmPhoneWhiterVo {
    /**id**/
    public Long id;

    /**
     * Declared before the fields it prints; field order in the class does not change the result.
     */
    @Override
    public String toString() {
        return "GsmPhoneWhiterVo{" +
                "id=" + id +
                ", nickname='" + nickname + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", code='" + code + '\'' +
                ", smsPush=" + smsPush +
                ", beginTime='" + beginTime + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }
  
    /**昵称**/
    public String nickname;
    /**电话**/
    public String phoneNumber;
    public String code;
    /**smsPush**/
    public int smsPush;
    /**开始时间**/
    public String beginTime;
    /**结束时间**/
    public String endTime;
}
