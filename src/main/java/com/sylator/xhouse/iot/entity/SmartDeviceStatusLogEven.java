/*
 * Records one device status event: record and device ids, a status type, trigger and system times,
 * a text status and a numeric value. Every field is public, so it can be read or written directly
 * as well as through the accessors.
 */
package com.sylator.xhouse.iot.entity;

public class SmartDeviceStatusLogEven {

    public String id;
    public String deviceId;
    public Integer statusType;
    public Long triggerTime;
    public String statusInfo;
    /**
     * Has no getter or setter, so it is reached only through the public field.
     */
    public Long systemTime;

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getId() {
        return this.id;
    }

    public Float getNumericValue() {
        return this.numericValue;
    }

    public String getStatusInfo() {
        return this.statusInfo;
    }

    public Integer getStatusType() {
        return this.statusType;
    }

    public Long getTriggerTime() {
        return this.triggerTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumericValue(Float numericValue) {
        this.numericValue = numericValue;
    }

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }

    public void setStatusType(Integer statusType) {
        this.statusType = statusType;
    }

    public void setTriggerTime(Long triggerTime) {
        this.triggerTime = triggerTime;
    }
    public Float numericValue;

    @Override
    public String toString() {
        // Lists id, deviceId, statusType, numericValue and triggerTime, so statusInfo and
        // systemTime do not appear in the log text.
        return "SmartDeviceStatusLogEven{id='" + this.id + "', deviceId='" + this.deviceId + "', statusType=" + this.statusType + ", numericValue='" + this.numericValue + "', triggerTime=" + this.triggerTime + '}';
    }
}
