/*
 * Groups a list of CardLogData records with a date, a total count and a device id.
 */
package com.sylator.xhouse.iot.entity;

import java.util.List;

public class CardLogSysn {
    public List<CardLogData> dataList;
    public String date;
    public int totalList;
    public Long deviceId;
}
