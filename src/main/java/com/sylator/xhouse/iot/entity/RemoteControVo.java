/*
 * RF remote controller with a name, an id, a custom flag and its list of RemoteControButtonVo
 * buttons. toString nests each button's own toString inside the printed list.
 */
package com.sylator.xhouse.iot.entity;

import java.util.List;

/**
 * RF 遥控器实体类
 */
public class RemoteControVo {
    /**
     * Public and boxed, so it can be null as well as any integer; direct access and the setter
     * write the same field.
     */
    public Integer isCustomRC;
    /**
     * 遥控器名称
     */
    private String deviceName;


    private Long remoteId;
    private List<RemoteControButtonVo> remoteControlButtonList;

    public String getDeviceName() {
        return deviceName;
    }

    public Integer getIsCustomRC() {
        return isCustomRC;
    }

    public List<RemoteControButtonVo> getRemoteControlButtonList() {
        return remoteControlButtonList;
    }

    public Long getRemoteId() {
        return remoteId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setIsCustomRC(Integer isCustomRC) {
        this.isCustomRC = isCustomRC;
    }

    public void setRemoteControlButtonList(List<RemoteControButtonVo> remoteControlButtonList) {
        this.remoteControlButtonList = remoteControlButtonList;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

    /**
     * isCustomRC is left out of the printed string.
     */
    @Override
    public String toString() {
        return "RemoteControVo{" +
                "deviceName='" + deviceName + '\'' +
                ", remoteControlButtonList=" + remoteControlButtonList +
                ", remoteId=" + remoteId +
                '}';
    }
}
