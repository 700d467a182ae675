/*
 * Holds one smart lock's settings: record id, alias and lock number, a temporary password with
 * start and end times, a one-time password with its type, and a primary user flag. It implements
 * Serializable, and every field is a Long, String or int, so the whole object can go through Java
 * serialization.
 */
package com.sylator.xhouse.iot.entity;

import java.io.Serializable;

public class SmartLockVo implements Serializable {
    private Long id;
    /**
     * Nullable Long, like endTime; both stay null until their setters are called.
     */
    private Long startTime;
    private Long endTime;
    private String tempPassword;

    private String alias;
    private String smartLockNo;

    private String onceType;
    private String oncePassword;

    /**
     * Primitive int, so an instance not yet given a value reads as 0.
     */
    private int primaryUser;//1绑定，0未绑定



    public String getAlias() {
        return alias;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getId() {
        return id;
    }

    public String getOncePassword() {
        return oncePassword;
    }

    public String getOnceType() {
        return onceType;
    }

    public int getPrimaryUser() {
        return primaryUser;
    }

    public String getSmartLockNo() {
        return smartLockNo;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getTempPassword() {
        return tempPassword;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOncePassword(String oncePassword) {
        this.oncePassword = oncePassword;
    }

    public void setOnceType(String onceType) {
        this.onceType = onceType;
    }

    public void setPrimaryUser(int primaryUser) {
        this.primaryUser = primaryUser;
    }

    public void setSmartLockNo(String smartLockNo) {
        this.smartLockNo = smartLockNo;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setTempPassword(String tempPassword) {
        this.tempPassword = tempPassword;
    }
}
