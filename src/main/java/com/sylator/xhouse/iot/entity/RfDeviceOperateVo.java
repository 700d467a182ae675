/*
 * One operation log entry for an RF device: creation time, action, content, user, log type and two
 * ids. Two entries are equal when both action and createTime match, and hashCode uses the same two
 * fields, so sets and maps treat entries with the same action at the same time as duplicates. The
 * getOpt methods and getTime format createTime with Android DateFormat in the default time zone.
 */
package com.sylator.xhouse.iot.entity;

import android.text.format.DateFormat;

/**
 * 操作记录：日志实体类
 */

public class RfDeviceOperateVo {

    /**
     * 操作时间
     */
    private Long createTime;
    /**
     * 操作行为
     */
    private String action;
    /**
     * 控制时的日志状态值
     */
    private String content;
    /**
     *操作用户的用户名（邮箱号）
     */
    private String createUser;
    /**
     * 日志类型
     */
    private String deviceType;
    private Long aliDeviceId;
    private Long id;

    public RfDeviceOperateVo() {
    }

    @Override
    public boolean equals(Object obj) {
        // Expects obj to be a non-null RfDeviceOperateVo with action and createTime set. Equality
        // ignores content, createUser, deviceType and both ids.
        RfDeviceOperateVo operateVo = (RfDeviceOperateVo) obj;
        return getAction().equals(operateVo.getAction())
                && getCreateTime().equals(operateVo.getCreateTime());

    }

    public String getAction() {
        return action;
    }

    public Long getAliDeviceId() {
        return aliDeviceId;
    }

    public String getContent() {
        return content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public Long getId() {
        return id;
    }

    /**
     * 只获取日期（日）
     */

    public String getOptDate() {
        // Each formatter applies its own pattern to createTime. For example, "dd" gives the
        // two-digit day of the month, and "HH" in the other formatters uses the 24-hour clock.
        String s = (String) DateFormat.format("dd", getCreateTime());
        return s == null ? "" : s;
    }

    /**
     * 获取时间小时时间
     */
    public String getOptHourAndMinutes() {
        String s = (String) DateFormat.format("HH:mm ", getCreateTime());
        return s == null ? "" : s;
    }

    /**
     * 当前月份
     */
    public String getOptMonth() {
        String s = (String) DateFormat.format("MM", getCreateTime());
        return s == null ? "" : s;
    }

    public String getOptMonthAndDate() {
        String s = (String) DateFormat.format("dd/MM", getCreateTime());
        return s == null ? "" : s;
    }

    /**
     * 获取秒钟
     */
    public String getOptSeconds() {
        String s = (String) DateFormat.format("ss", getCreateTime());
        return s == null ? "" : s;
    }

    /**
     * 获取日、月和时间
     */
    public String getOptTime() {
        String s = (String) DateFormat.format("dd/MM HH:mm ", getCreateTime());
        return s == null ? "" : s;
    }

    public String getTime() {
        // Unlike the other formatters, this one writes to the object: a missing createTime is
        // replaced with the current time and kept. Later equals and hashCode results then use that
        // time. The result is hour:minute followed by month/day.
        if (getCreateTime() == null) setCreateTime(System.currentTimeMillis());
        String s = (String) DateFormat.format("HH:mm MM/dd", getCreateTime());
        return s == null ? "" : s;
    }

    @Override
    public int hashCode() {
        // Concatenates action and createTime as text: action "open" with time 1000 hashes the
        // string "open1000". This matches equals, which uses the same two fields.
        return (getAction() + getCreateTime()).hashCode();
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAliDeviceId(Long aliDeviceId) {
        this.aliDeviceId = aliDeviceId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public RfDeviceOperateVo(Long createTime, String action) {
        this.createTime = createTime;
        this.action = action;
    }
}
