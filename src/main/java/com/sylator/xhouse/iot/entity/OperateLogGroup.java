/*
 * Groups RF device operation records under one day, with month, day and weekday labels and a
 * longTime string. Only longTime drives ordering, and compareTo sorts groups newest first; month,
 * day and week are display data only.
 */
package com.sylator.xhouse.iot.entity;

import java.util.List;

/**
 * 操作记录：日志实体类
 */
public class OperateLogGroup implements Comparable<OperateLogGroup> {
    private String month;
    private String day;
    /**
     * 星期
     */
    private String week;
    private String longTime;
    private List<RfDeviceOperateVo> operateInfoList;

    public OperateLogGroup() {
    }

    public String getDay() {
        return day;
    }

    public String getLongTime() {
        return longTime;
    }

    public String getMonth() {
        return month;
    }

    public List<RfDeviceOperateVo> getOperateInfoList() {
        return operateInfoList;
    }

    public String getWeek() {
        return week;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setLongTime(String longTime) {
        this.longTime = longTime;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setOperateInfoList(List<RfDeviceOperateVo> operateInfoList) {
        this.operateInfoList = operateInfoList;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public OperateLogGroup(String month, String day, String week, String longTime, List<RfDeviceOperateVo> operateInfoList) {
        this.month = month;
        this.day = day;
        this.week = week;
        this.operateInfoList = operateInfoList;
        this.longTime = longTime;
    }

    @Override
    public int compareTo(OperateLogGroup o) {
        // The reversed comparison (o against this) gives descending text order on longTime: for
        // "1700" and "1800", "1800" sorts first. Text order matches numeric order only while every
        // value has the same number of digits.
        return o.getLongTime().compareTo(getLongTime());

    }
}
