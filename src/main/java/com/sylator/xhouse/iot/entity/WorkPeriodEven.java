/*
 * Holds a start and an end time as separate public int hour and minute fields, each 0 by default;
 * nothing checks their ranges.
 */
package com.sylator.xhouse.iot.entity;

public class WorkPeriodEven {
    public int SHour;
    public int SMinute;
    public int EHour;
    public int EMinute;

    @Override
    public String toString() {
        return "WorkPeriod{" +
                "SHour=" + SHour +
                ", SMinute=" + SMinute +
                ", EHour=" + EHour +
                ", EMinute=" + EMinute +
                '}';
    }
}
