/*
 * Records one operation on a device as an action string and an operating time, with an operator
 * and an id that can be set later. Two records are equal when action and time match, and hashCode
 * comes from the same pair, so a hash-based set would keep only one of two such records. The
 * getOpt methods render the time as day, month, hour-minute or seconds text through Android's
 * DateFormat.
 */
package com.sylator.xhouse.iot.entity;

import android.text.format.DateFormat;

public class WifiDeviceOperateVo {
    private String action;
    private String operator;
    private Long operatingTime;
    private Long id;


    public WifiDeviceOperateVo(String action, Long operatingTime) {
        this.action = action;
        this.operatingTime = operatingTime;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only action and operatingTime and ignores operator and id. It expects obj to be
        // a WifiDeviceOperateVo with both fields non-null, because it casts and dereferences
        // without checks.
        WifiDeviceOperateVo ot = (WifiDeviceOperateVo) obj;
        return this.getAction().equals(ot.getAction()) &&
                this.getOperatingTime().equals(ot.getOperatingTime()) ;
    }

    public String getAction() {
        return action;
    }

    public Long getId() {
        return id;
    }

    public Long getOperatingTime() {
        return operatingTime;
    }

    public String getOperator() {
        return operator;
    }

    public String getOptDate() {

        // Treats operatingTime as milliseconds since the epoch and formats it in the device's
        // default time zone; with the "dd" pattern, a time on the 5th of a month gives "05".
        String date = (String) DateFormat.format("dd", getOperatingTime());
        return date == null ? "" : date;
    }

    public String getOptHourAndMinutes() {
        // Uses a 24-hour pattern with a trailing space, so a time of 14:07 renders as "14:07 "
        // with a space at the end.
        String date = (String) DateFormat.format("HH:mm ", getOperatingTime());
        return date == null ? "" : date;
    }

    public String getOptMonth() {
        String date = (String) DateFormat.format("MM", getOperatingTime());
        return date == null ? "" : date;
    }

    public String getOptMonthAndDate() {
        String date = (String) DateFormat.format("dd/MM", getOperatingTime());
        return date == null ? "" : date;
    }

    public String getOptSeconds() {
        String date = (String) DateFormat.format("ss", getOperatingTime());
        return date == null ? "" : date;
    }

    @Override
    public int hashCode() {
        // Joins action and time to match equals: action "open" with time 1000 gives the string
        // "open1000", and that string's hash is returned.
        String sea = getAction() + getOperatingTime();
        return sea.hashCode();
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOperatingTime(Long operatingTime) {
        this.operatingTime = operatingTime;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
