/*
 * Payment record for one plan on one device and user. It holds the plan id, name and version, an
 * amount with its currency code, a status, an active flag, and start, end and creation times.
 * Every field is public and also has a plain getter and setter, so direct access and
 * accessor-based mapping read and write the same values.
 */
package com.sylator.xhouse.iot.entity;

public class PayLogEntity {

    public String active;
    /**
     * The amount is kept as text next to currencyCode; no arithmetic or formatting happens here.
     */
    public String amount;
    /**
     * createTime, startTime and endTime are nullable Long values, while status is a primitive int
     * that is 0 when never set.
     */
    public Long createTime;
    public String currencyCode;
    public String deviceId;
    public Long endTime;
    /**
     * id, planId, deviceId and userId are all strings here, unlike the Long ids used by the other
     * device entities.
     */
    public String id;
    public String planId;
    public String planName;
    public String planVersion;
    public Long startTime;
    public int status;
    public String userId;

    public String getActive() {
        return active;
    }

    public String getAmount() {
        return amount;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanVersion() {
        return planVersion;
    }

    public Long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanVersion(String planVersion) {
        this.planVersion = planVersion;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
