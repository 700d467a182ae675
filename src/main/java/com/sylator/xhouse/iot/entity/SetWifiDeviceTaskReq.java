/*
 * Write-only request body: the setters store each value unchecked and nothing in the class reads
 * them back. Besides task identity and timing it carries a key, action, door number, open progress
 * and a WifiBleParams block, all stored by reference as given.
 */
package com.sylator.xhouse.iot.entity;

/**
 * 设置 Wi-Fi 设备定时、倒计时任务的请求
 */
public class SetWifiDeviceTaskReq {
    private Long userId;
    private Long deviceId;
    private String deviceNo;
    private String hostDeviceId;
    private Integer taskId;
    private Long wifiDeviceTaskId;
    private String taskType;
    private String repeatType;
    /**
     * repeat is a primitive int, so it is 0 when never set, unlike the nullable taskId beside it.
     */
    private int repeat;
    private String code;
    private String key;
    /**
     * data is also a primitive int and defaults to 0 when setData is never called.
     */
    private int data;
    private String action;
    private String doorNum;
    private String openProgress;
    private String language;
    private TimingVo timingTime;
    private WifiBleParams params;
    /**
     * phoneTime is public and has no setter, so callers assign it directly; left alone it is null.
     */
    public Long phoneTime;

    public void setAction(String action) {
        this.action = action;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(int data) {
        this.data = data;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setDoorNum(String doorNum) {
        this.doorNum = doorNum;
    }

    public void setHostDeviceId(String hostDeviceId) {
        this.hostDeviceId = hostDeviceId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOpenProgress(String openProgress) {
        this.openProgress = openProgress;
    }

    public void setParams(WifiBleParams params) {
        this.params = params;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public void setRepeatType(String repeatType) {
        this.repeatType = repeatType;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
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

    public void setWifiDeviceTaskId(Long wifiDeviceTaskId) {
        this.wifiDeviceTaskId = wifiDeviceTaskId;
    }
}
