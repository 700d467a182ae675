/*
 * Holds one operation log entry (action, creating user, device id, and creation time in epoch
 * milliseconds) and turns the creation time into display strings with Android's DateFormat in the
 * device's default time zone. The two getCreateTimeBy helpers treat a missing time as now and
 * store it, so later calls, including the getOpt helpers, see that stored value. Otherwise the
 * getOpt helpers return an empty string when the time is missing.
 */
package com.sylator.xhouse.iot.entity;

import android.text.format.DateFormat;

public class LoraOperateLogVo {
    private Long id;
    private String action;
    private String createUser;

    public Long getCreateTime() {
        return createTime;
    }

    /**
     * The pattern puts the month before the day: 14:05:09 on 7 March gives "14:05 03/07", while
     * getOptMonthAndDate gives "07/03" for the same time.
     */
    public String getCreateTimeByMonth(){
        if (getCreateTime()==null){
            setCreateTime(System.currentTimeMillis());
        }
        String str = (String) DateFormat.format("HH:mm MM/dd", getCreateTime());
        if (str==null) {
            return "";
        }
        return str;
    }
    public String getCreateTimeByHour(){
        if (getCreateTime()==null){
            setCreateTime(System.currentTimeMillis());
        }
        String str = (String) DateFormat.format("HH:mm", getCreateTime());
        if (str==null) {
            return "";
        }
        return str;
    }

    public String getOptMonth(){
        if (getCreateTime()==null){
            return "";
        }
        String str = (String) DateFormat.format("MM", getCreateTime());
        if (str==null){
            return "";
        }
        return str;
    }

    public String getOptDate(){
        if (getCreateTime()==null){
            return "";
        }
        String str = (String) DateFormat.format("dd", getCreateTime());
        if (str==null){
            return "";
        }
        return str;
    }

    public String getOptHourAndMinutes(){
        if (getCreateTime()==null){
            return "";
        }
        // The pattern ends in a space, so the result is "14:05 " with a trailing blank.
        String str = (String) DateFormat.format("HH:mm ", getCreateTime());
        if (str==null){
            return "";
        }
        return str;
    }
    public String getOptMonthAndDate(){
        if (getCreateTime()==null){
            return "";
        }
        String str = (String) DateFormat.format("dd/MM", getCreateTime());
        if (str==null){
            return "";
        }
        return str;
    }
    public String getOptSeconds(){
        if (getCreateTime()==null){
            return "";
        }
        // Returns the two-digit seconds, for example "09" for 14:05:09.
        String str = (String) DateFormat.format("ss", getCreateTime());
        if (str==null){
            return "";
        }
        return str;
    }
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * Epoch milliseconds; null until it is set or until a getCreateTimeBy helper fills it with the
     * current time.
     */
    private Long createTime;
    private Long aliDeviceId;

    public Long getAliDeviceId() {
        return aliDeviceId;
    }

    public void setAliDeviceId(Long aliDeviceId) {
        this.aliDeviceId = aliDeviceId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }


    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }
}
