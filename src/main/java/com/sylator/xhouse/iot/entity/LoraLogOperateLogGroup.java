/*
 * Groups LoraOperateLogVo entries under one month, day and week, and orders groups through
 * compareTo for sorting.
 */
package com.sylator.xhouse.iot.entity;

import java.util.List;

public class LoraLogOperateLogGroup implements Comparable<LoraLogOperateLogGroup>{

    private String month;
    private String day;
    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<LoraOperateLogVo> getOperateInfoList() {
        return operateInfoList;
    }

    public void setOperateInfoList(List<LoraOperateLogVo> operateInfoList) {
        this.operateInfoList = operateInfoList;
    }

    private String week;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    private List<LoraOperateLogVo> operateInfoList;

    public LoraLogOperateLogGroup() {
    }

    public LoraLogOperateLogGroup(String month, String day, String week, List<LoraOperateLogVo> operateInfoList) {
        this.month = month;
        this.day = day;
        this.week = week;
        this.operateInfoList = operateInfoList;
    }

    /**
     * Compares the other group to this one, so sorting puts later dates first. With month "03" for
     * this group and "04" for the other, "04".compareTo("03") is positive, so the "04" group comes
     * first. Strings compare character by character, which orders them correctly only when they
     * have the same width, such as two-digit "MM" and "dd". The other group's month and day must
     * not be null.
     */
    @Override
    public int compareTo(LoraLogOperateLogGroup respVo) {
        if (respVo.getMonth().equals(this.month)){
            return respVo.getDay().compareTo(this.getDay());
        }else {
            return respVo.getMonth().compareTo(this.getMonth());
        }
    }
}
