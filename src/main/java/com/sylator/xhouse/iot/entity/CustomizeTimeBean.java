/*
 * Holds one timed task for a device: ids, task name and number, a repeat value, enable flags for
 * remote control, app, port and timing, a delete flag, start and end times, a date and a week
 * string. Every field is public, so callers can read and write the fields directly as well as
 * through the getters and setters, which do no checks.
 */
package com.sylator.xhouse.iot.entity;

public class CustomizeTimeBean {


    public Long id;

    public Long deviceId;

    public String taskName;

    /**
     * Unlike the boxed fields, taskId and delFlag are primitives and default to 0 when not set.
     */
    public int taskId;

    /**
     * Boxed, so repeat and the four enable flags can be null. Unboxing one of them to an int while
     * it is null throws a NullPointerException.
     */
    public Integer repeat;

    public Integer rcEn;

    /**
     * Returns null, not 0, when rcEn was never set.
     */
    public Integer getRcEn() {
        return rcEn;
    }

    public void setRcEn(Integer rcEn) {
        this.rcEn = rcEn;
    }

    public Integer appEn;
    public Integer portEn;
    public Integer timingEn;


    /**
     * 删除标识
     */
    public int delFlag;


    /**
     * 开始时间
     */
    public String startTime;
    public String endTime;
    public String date;


    /**
     * Stored as a plain string; nothing in this class checks or parses it.
     */
    public String week;
  public Integer getAppEn() {
    return appEn;
  }

  public void setAppEn(Integer appEn) {
    this.appEn = appEn;
  }

  public Integer getPortEn() {
    return portEn;
  }

  public void setPortEn(Integer portEn) {
    this.portEn = portEn;
  }

  public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public Integer getRepeat() {
        return repeat;
    }

    public void setRepeat(Integer repeat) {
        this.repeat = repeat;
    }

    public Integer getTimingEn() {
        return timingEn;
    }

    public void setTimingEn(Integer timingEn) {
        this.timingEn = timingEn;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

   public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Prints every field except delFlag, quoting the string fields so that null and empty strings
     * can be told apart.
     */
    @Override
    public String toString() {
        return "CustomizeTimeBean{" +
                "id=" + id +
                ", deviceId=" + deviceId +
                ", taskName='" + taskName + '\'' +
                ", taskId=" + taskId +
                ", repeat=" + repeat +
                ", rcEn=" + rcEn +
                ", appEn=" + appEn +
                ", portEn=" + portEn +
                ", timingEn=" + timingEn +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", date='" + date + '\'' +
                ", week='" + week + '\'' +
                '}';
    }
}
