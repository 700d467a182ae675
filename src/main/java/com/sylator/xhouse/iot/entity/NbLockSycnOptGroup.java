/*
 * Groups lock command records (NbDeviceCommandVo) under one month, day and weekday label.
 * compareTo orders groups newest first, so sorting a list puts later months first and, within a
 * month, later days first.
 */
package com.sylator.xhouse.iot.entity;

import java.util.List;

/**
 * 门锁操作记录：日志实体类
 */

public class NbLockSycnOptGroup implements Comparable<NbLockSycnOptGroup> {
    private String month;
    private String day;
    /**
     * 星期
     */
    private String week;
    private List<NbDeviceCommandVo> operateInfoList;

    public NbLockSycnOptGroup() {
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public List<NbDeviceCommandVo> getOperateInfoList() {
        return operateInfoList;
    }

    public String getWeek() {
        return week;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setOperateInfoList(List<NbDeviceCommandVo> operateInfoList) {
        this.operateInfoList = operateInfoList;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public NbLockSycnOptGroup(String month, String day, String week, List<NbDeviceCommandVo> operateInfoList) {
        this.month = month;
        this.day = day;
        this.week = week;
        this.operateInfoList = operateInfoList;
    }

    @Override
    public int compareTo(NbLockSycnOptGroup o) {
        // Within the same month, days are ordered in reverse. Comparing o against this, rather
        // than this against o, is what makes the sort descending: for days "07" and "12", "12"
        // comes first. Values compare as text, so they order like numbers only when they have the
        // same width.
        if (o.getMonth().equals(month)) {
            return o.getDay().compareTo(getDay());
        } else {
            return o.getMonth().compareTo(getMonth());
        }

    }
}
