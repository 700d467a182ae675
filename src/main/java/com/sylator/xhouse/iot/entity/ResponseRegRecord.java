/*
 * One page of lock card records: a list of CardLogData plus the totalList, queryNumList and
 * listPosition counters. toString prints them under the label ResponseWhiteList.
 */
package com.sylator.xhouse.iot.entity;

import java.util.List;

/**
 * 门锁用户打卡记录
 */
public class ResponseRegRecord {


    public int totalList;
    public int queryNumList;
    public int listPosition;
    public List<CardLogData> data;

    @Override
    public String toString() {
        return "ResponseWhiteList{" +
                "totalList=" + totalList +
                ", queryNumList=" + queryNumList +
                ", listPosition=" + listPosition +
                ", data=" + data +
                '}';
    }
}
