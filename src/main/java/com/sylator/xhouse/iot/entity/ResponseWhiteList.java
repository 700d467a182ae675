/*
 * One page of lock users: a list of CardNoData plus the totalList, queryNumList and listPosition
 * counters. All are public, and toString prints them in that order.
 */
package com.sylator.xhouse.iot.entity;

import java.util.List;

/**
 * 门锁用户信息
 */
public class ResponseWhiteList {


    public int totalList;
    public int queryNumList;
    public int listPosition;
    public List<CardNoData> data;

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
