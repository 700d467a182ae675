/*
 * Wraps one device's AliDeviceVo together with related values: a primaryUser value, its countdown
 * tasks, counts of delay and timing tasks, and four Integer switches for push and door alerts.
 * Every member is a plain getter or setter except toString, which joins all nine fields into one
 * line. All fields are boxed types or references, so any value never set reads as null.
 */
package com.sylator.xhouse.iot.entity;

import java.util.List;

public class WifiDevice {

    /**
     * Public, yet also wrapped by getAliDeviceVo and setAliDeviceVo; writing through either route
     * changes the same field.
     */
    public AliDeviceVo aliDeviceVo;
    private Integer primaryUser;
    /**
     * Holds the caller's list reference itself; the setter and getter pass it through without
     * copying, so later edits to that list show up in this object.
     */
    private List<WifiCountDownTaskVo> wifiCountDownTasks;
    private Integer delayTaskCount;
    private Integer timingTaskCount;
    private Integer isPush;
    private Integer isDoorOpenCloseAlert;
    private Integer isDoorUnclosedAlert;
    private Integer isDoorbellAlert;

    public AliDeviceVo getAliDeviceVo() {
        return aliDeviceVo;
    }

    public Integer getDelayTaskCount() {
        return delayTaskCount;
    }

    public Integer getIsDoorOpenCloseAlert() {
        return isDoorOpenCloseAlert;
    }

    public Integer getIsDoorUnclosedAlert() {
        return isDoorUnclosedAlert;
    }

    public Integer getIsDoorbellAlert() {
        return isDoorbellAlert;
    }

    public Integer getIsPush() {
        return isPush;
    }

    public Integer getPrimaryUser() {
        return primaryUser;
    }

    public Integer getTimingTaskCount() {
        return timingTaskCount;
    }

    public List<WifiCountDownTaskVo> getWifiCountDownTasks() {
        return wifiCountDownTasks;
    }

    public void setAliDeviceVo(AliDeviceVo aliDeviceVo) {
        this.aliDeviceVo = aliDeviceVo;
    }

    public void setDelayTaskCount(Integer delayTaskCount) {
        this.delayTaskCount = delayTaskCount;
    }

    public void setIsDoorOpenCloseAlert(Integer isDoorOpenCloseAlert) {
        this.isDoorOpenCloseAlert = isDoorOpenCloseAlert;
    }

    public void setIsDoorUnclosedAlert(Integer isDoorUnclosedAlert) {
        this.isDoorUnclosedAlert = isDoorUnclosedAlert;
    }

    public void setIsDoorbellAlert(Integer isDoorbellAlert) {
        this.isDoorbellAlert = isDoorbellAlert;
    }

    public void setIsPush(Integer isPush) {
        this.isPush = isPush;
    }

    public void setPrimaryUser(Integer primaryUser) {
        this.primaryUser = primaryUser;
    }

    public void setTimingTaskCount(Integer timingTaskCount) {
        this.timingTaskCount = timingTaskCount;
    }

    public void setWifiCountDownTasks(List<WifiCountDownTaskVo> wifiCountDownTasks) {
        this.wifiCountDownTasks = wifiCountDownTasks;
    }


    @Override
    public String toString() {
        // Builds its text from the toString of aliDeviceVo and of each list element, so the output
        // depends on those classes; null fields print as null.
        return "WifiDevice{" +
                "aliDeviceVo=" + aliDeviceVo +
                ", primaryUser=" + primaryUser +
                ", wifiCountDownTasks=" + wifiCountDownTasks +
                ", delayTaskCount=" + delayTaskCount +
                ", timingTaskCount=" + timingTaskCount +
                ", isPush=" + isPush +
                ", isDoorOpenCloseAlert=" + isDoorOpenCloseAlert +
                ", isDoorUnclosedAlert=" + isDoorUnclosedAlert +
                ", isDoorbellAlert=" + isDoorbellAlert +
                '}';
    }
}
