/*
 * Pairs a queried timestamp with a total-quantity string. It formats that timestamp, or one passed
 * in, into month, day and year labels using Android DateFormat in the device's default time zone.
 */
package com.sylator.xhouse.iot.entity;

import android.text.format.DateFormat;

public class QuantityVo {
    /**
     * 查询时间戳
     */
    private Long time;

    private String totalQuantity;

    public QuantityVo() {
    }

    /**
     * Formats the millisecond value passed in, not the stored time, as a two-digit day, a hyphen,
     * then a two-digit month.
     */
    public String getOptDateAndMonth(Long time) {
        String s = (String) DateFormat.format("dd-MM", time);
        return s == null ? "" : s;
    }

    /**
     * 当前月份
     */
    public String getOptMonth() {
        // The pattern ends with a space, so the result is the two-digit month followed by one
        // space.
        String s = (String) DateFormat.format("MM ", getTime());
        return s == null ? "" : s;
    }

    public String getOptMonthAndDate(Long time) {
        String s = (String) DateFormat.format("MM-dd", time);
        return s == null ? "" : s;
    }

    /**
     * 月份和年份
     */
    public String getOptTime() {
        String s = (String) DateFormat.format("MM-yyyy", getTime());
        return s == null ? "" : s;
    }

    public Long getTime() {
        return time;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }
}
