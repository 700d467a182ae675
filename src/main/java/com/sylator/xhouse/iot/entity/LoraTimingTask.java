/*
 * Mutable bean for a timed task on one device. It holds the device, the user, a TimingVo time, a
 * repeat count and a defence status, plus naming fields that are filled through setters.
 */
package com.sylator.xhouse.iot.entity;

public class LoraTimingTask {

    private Long deviceId;
    /**
     * Stored by reference only; this class never reads inside the TimingVo.
     */
    private TimingVo timingTime;
    private Long userId;
    private int repeat;
    private int defenceStatus;
    /**
     * repeatType and deviceAlias are public and also have setters, so writing the field directly
     * has the same effect as calling the setter.
     */
    public String repeatType;
    private String deviceNo;
    public String deviceAlias;
    private Long deviceTaskId;


    public LoraTimingTask() {
    }

    public int getDefenceStatus() {
        return defenceStatus;
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public Long getDeviceTaskId() {
        return deviceTaskId;
    }

    public int getRepeat() {
        return repeat;
    }

    public String getRepeatType() {
        return repeatType;
    }

    public TimingVo getTimingTime() {
        return timingTime;
    }

    public Long getUserId() {
        return userId;
    }

    public void setDefenceStatus(int defenceStatus) {
        this.defenceStatus = defenceStatus;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setDeviceTaskId(Long deviceTaskId) {
        this.deviceTaskId = deviceTaskId;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public void setRepeatType(String repeatType) {
        this.repeatType = repeatType;
    }

    public void setTimingTime(TimingVo timingTime) {
        this.timingTime = timingTime;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }


    /**
     * Fills six fields but leaves repeatType, deviceNo and deviceAlias null. Callers that need
     * those must call the matching setters afterwards.
     */
    public LoraTimingTask(Long deviceId, TimingVo timingTime, Long userId, int repeat, int defenceStatus, Long deviceTaskId) {
        this.deviceId = deviceId;
        this.timingTime = timingTime;
        this.userId = userId;
        this.repeat = repeat;
        this.defenceStatus = defenceStatus;
        this.deviceTaskId = deviceTaskId;
    }
}
