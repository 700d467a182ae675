/*
 * One button of an RF remote, held as text fields: status, switch id and label, display name and
 * icon. It also carries the battery state, serial number and id of the sensor that owns it. The
 * class has only plain getters, setters and a toString, so any field may be null.
 */
package com.sylator.xhouse.iot.entity;

public class RemoteControButtonVo {

    /**
     * 按键状态
     */
    private String  status;
    /**
     * 开关 Id
     */
    private String switchId;
    /**
     * switchLabel is the only field without a doc comment; it is stored and printed exactly as
     * given.
     */
    private String switchLabel;
    /**
     * 遥控工作模式按键名称
     */
    private String buttonName;
    /**
     * 遥控工作模式按键 ICON
     */
    private String buttonIcon;
    /**
     * 电池电量
     */
    private String batteryStatus;
    /**
     * 传感器唯一的序列号
     */
    private String sensorNo;
    /**
     * 传感器 Id
     */
    private Long sensorId;

    public String getBatteryStatus() {
        return batteryStatus;
    }

    public String getButtonIcon() {
        return buttonIcon;
    }

    public String getButtonName() {
        return buttonName;
    }

    public Long getSensorId() {
        return sensorId;
    }

    public String getSensorNo() {
        return sensorNo;
    }

    public String getStatus() {
        return status;
    }

    public String getSwitchId() {
        return switchId;
    }

    public String getSwitchLabel() {
        return switchLabel;
    }

    public void setBatteryStatus(String batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public void setButtonIcon(String buttonIcon) {
        this.buttonIcon = buttonIcon;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setSensorId(Long sensorId) {
        this.sensorId = sensorId;
    }

    public void setSensorNo(String sensorNo) {
        this.sensorNo = sensorNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSwitchId(String switchId) {
        this.switchId = switchId;
    }

    public void setSwitchLabel(String switchLabel) {
        this.switchLabel = switchLabel;
    }

    /**
     * Prints the string fields inside single quotes and sensorId without them. A null string
     * therefore shows as 'null', while a null id shows as bare null. Fields are printed in the
     * order switchLabel, buttonName, switchId, status, batteryStatus, buttonIcon, sensorNo,
     * sensorId, which is not the declaration order.
     */
    @Override
    public String toString() {
        return "RemoteControButtonVo{" +
                "switchLabel='" + switchLabel + '\'' +
                ", buttonName='" + buttonName + '\'' +
                ", switchId='" + switchId + '\'' +
                ", status='" + status + '\'' +
                ", batteryStatus='" + batteryStatus + '\'' +
                ", buttonIcon='" + buttonIcon + '\'' +
                ", sensorNo='" + sensorNo + '\'' +
                ", sensorId=" + sensorId +
                '}';
    }
}
