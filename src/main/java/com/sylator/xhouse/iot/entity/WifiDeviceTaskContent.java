/*
 * Holds the content of one device task: three TimingVo schedules, a code with its int data, alarm
 * and repeat settings, device alias and number, an end time both as text and as a Long,
 * WifiBleParams and a task id. The accessors only store and return fields, and the class computes
 * nothing. The primitive ints data, enableAlarm and repeat are 0 when never set, while the boxed
 * and reference fields are null.
 */
package com.sylator.xhouse.iot.entity;

public class WifiDeviceTaskContent {

    /**
     * Backs two property names: getTimingTime and setTimingTime, and getTimingVo and setTimingVo,
     * all read or write this one field, so setting either pair changes what both getters return.
     */
    private TimingVo timingVo;
    private TimingVo disableTimingVo;
    private TimingVo enableTimingVo;
    private int data;
    private int enableAlarm;
    private String code;
    private String deviceAlias;
    private String deviceNo;
    private String endTime;
    private String name;
    private WifiBleParams params;
    /**
     * endTimingTime and key are public and also have accessors; both routes reach the same field.
     */
    public Long endTimingTime;
    private int repeat;
    private Integer taskId;
    public String key;

    public String getCode() {
        return code;
    }

    public int getData() {
        return data;
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public TimingVo getDisableTimingVo() {
        return disableTimingVo;
    }

    public int getEnableAlarm() {
        return enableAlarm;
    }

    public TimingVo getEnableTimingVo() {
        return enableTimingVo;
    }

    public String getEndTime() {
        return endTime;
    }

    public Long getEndTimingTime() {
        return endTimingTime;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public WifiBleParams getParams() {
        return params;
    }

    public int getRepeat() {
        return repeat;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public TimingVo getTimingTime() {
        return timingVo;
    }

    public TimingVo getTimingVo() {
        return timingVo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(int data) {
        this.data = data;
    }

    public void setDisableTimingVo(TimingVo disableTimingVo) {
        this.disableTimingVo = disableTimingVo;
    }

    public void setEnableAlarm(int enableAlarm) {
        this.enableAlarm = enableAlarm;
    }

    public void setEnableTimingVo(TimingVo enableTimingVo) {
        this.enableTimingVo = enableTimingVo;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEndTimingTime(Long endTimingTime) {
        this.endTimingTime = endTimingTime;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParams(WifiBleParams params) {
        this.params = params;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public void setTimingTime(TimingVo timingVo) {
        this.timingVo = timingVo;
    }

    public void setTimingVo(TimingVo timingVo) {
        this.timingVo = timingVo;
    }

    @Override
    public String toString() {
        // Prints only timingVo, data, enableAlarm, code, endTime, repeat and taskId; the other
        // eight fields never appear in this text.
        return "WifiDeviceTaskContent{" +
                "timingVo=" + timingVo +
                ", data=" + data +
                ", enableAlarm=" + enableAlarm +
                ", code='" + code + '\'' +
                ", endTime='" + endTime + '\'' +
                ", repeat=" + repeat +
                ", taskId=" + taskId +
                '}';
    }
}
