package com.sylator.xhouse.iot.entity;

public class PhoneAlarmVo {
    public Long id; // 电话告警的唯一标识
    public Long deviceId; // 设备的 id
    public String areaCode;// 国家码
    public String phoneNumber;// 电话号码
    public String email;
    public Long userId; // 用户的 id
    /**
     * Kept as a String, unlike the Long fields around it.
     */
    public String createTime;
}
