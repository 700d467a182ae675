package com.sylator.xhouse.iot.entity;

import java.util.List;

/**
 * Mutable record of a Bluetooth-controlled device: its identity, model, firmware, ownership flag,
 * validity window and property list. Every field except hostId has both a getter and a setter.
 */
public class BluetoothControlVo {
    private Long id;
    /**
     * hostId has a getter but no setter, unlike every other field here.
     */
    private Long hostId;
    private String deviceNo;
    private String deviceName;
    private String deviceAlias;
    private String deviceType;
    private String model;
    private String firmwareVersion;
    /**
     * primaryUser is a boxed Integer that is null when unset, and unboxing it then throws
     * NullPointerException.
     */
    private Integer primaryUser;
    /**
     * Validity bounds are Long here, while BindUserVo and BleCardListVo keep them as String. A
     * null bound throws if it is unboxed to long.
     */
    private Long validStartTime;
    private Long validEndTime;
    /**
     * setProperties stores the given list reference, so later changes to that list show through
     * getProperties.
     */
    private List<PropertyVo> properties;

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public Long getHostId() {
        return hostId;
    }

    public Long getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public Integer getPrimaryUser() {
        return primaryUser;
    }

    public List<PropertyVo> getProperties() {
        return properties;
    }

    public Long getValidEndTime() {
        return validEndTime;
    }

    public Long getValidStartTime() {
        return validStartTime;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPrimaryUser(Integer primaryUser) {
        this.primaryUser = primaryUser;
    }

    public void setProperties(List<PropertyVo> properties) {
        this.properties = properties;
    }

    public void setValidEndTime(Long validEndTime) {
        this.validEndTime = validEndTime;
    }

    public void setValidStartTime(Long validStartTime) {
        this.validStartTime = validStartTime;
    }
}
