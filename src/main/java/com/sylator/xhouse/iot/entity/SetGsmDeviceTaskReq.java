/*
 * Write-only request body: every field has a setter and none has a getter, so nothing in this
 * class reads the values back. The three TimingVo fields hold the timing, enable and disable
 * times, stored by reference just as they are given.
 */
package com.sylator.xhouse.iot.entity;

/**
 * 设置 GSM 设备定时、倒计时任务的请求
 */
public class SetGsmDeviceTaskReq {
    private Long userId;
    private Long deviceId;
    private Long deviceTaskId;
    private String taskType;
    private String code;
    /**
     * data is a primitive long, so an unset request carries 0 here, while every other unset field
     * stays null.
     */
    private long data;
    private Integer repeat;
    private String language;
    private TimingVo timingTime;
    private TimingVo enableTime;
    private TimingVo disableTime;

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(long data) {
        this.data = data;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceTaskId(Long deviceTaskId) {
        this.deviceTaskId = deviceTaskId;
    }

    public void setDisableTime(TimingVo disableTime) {
        this.disableTime = disableTime;
    }

    public void setEnableTime(TimingVo enableTime) {
        this.enableTime = enableTime;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setRepeat(Integer repeat) {
        this.repeat = repeat;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTimingTime(TimingVo timingTime) {
        this.timingTime = timingTime;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
