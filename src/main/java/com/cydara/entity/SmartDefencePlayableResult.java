/*
 * Pairs a long timestamp with a boolean event flag; it does not extend HttpResult.
 */
package com.cydara.entity;

public class SmartDefencePlayableResult {

    private long dateTime;
    private boolean eventExist;

    /**
     * The getter and setter are named for date but read and write dateTime, so the bean property
     * name differs from the field name.
     */
    public long getDate() {
        return dateTime;
    }

    public boolean isEventExist() {
        return eventExist;
    }

    public void setDate(long date) {
        this.dateTime = date;
    }

    public void setEventExist(boolean eventExist) {
        this.eventExist = eventExist;
    }

    @Override
    public String toString() {
        return "SmartDefencePlayableResult{" +
                "dateTime=" + dateTime +
                ", eventExist=" + eventExist +
                '}';
    }
}
