package com.sylator.xhouse.iot.entity;

import android.text.format.DateFormat;

/**
 * A device command record with helpers that format createTime as month, day and hour:minute
 * strings.
 */
public class NbDeviceCommandVo {
    private Long id;
    private String action;
    private String content;
    private Integer status;
    private Long createTime;

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * 当前月份
     */
    public String getOptMonth() {
        // DateFormat.format reads createTime as epoch milliseconds in the device's time zone.
        // createTime is a Long, so a null value throws when it is unboxed.
        String s = (String) DateFormat.format("MM", createTime);
        return s == null ? "" : s;
    }

    /**
     * 只获取日期（日）
     */
    public String getOptDate() {
        String s = (String) DateFormat.format("dd", createTime);
        return s == null ? "" : s;
    }

    /**
     * 获取时间小时时间
     */
    public String getOptHourAndMinutes() {
        // The pattern ends with a space, so the result looks like "09:05 " with the trailing space
        // kept.
        String s = (String) DateFormat.format("HH:mm ", createTime);
        return s == null ? "" : s;
    }
}
