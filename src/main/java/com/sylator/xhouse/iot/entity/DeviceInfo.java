/*
 * General device record holding identity, ownership, connection and defence state, battery, a
 * validity window and a property list. It also holds display extras: a resource id, an order
 * value, a capture bitmap string and an optional camera object. Most fields are private with
 * accessors. firmwareVersion, isPrimary, captureBitmap, isShowCamera and cameraVo are public
 * fields that are read or written directly.
 */
package com.sylator.xhouse.iot.entity;

import com.sylator.xhouse.iot.camera.CameraInfoVo;

import java.util.List;

public class DeviceInfo {
    private Long id;
    /**
     * hostId is a String here while BluetoothControlVo keeps it as Long. It has a getter but no
     * setter.
     */
    private String hostId;
    private String deviceNo;
    private String deviceName;
    private String deviceAlias;
    private String deviceType;
    private String model;
    private String brand;
    private String mac;
    /**
     * battery is stored as a String, so numeric use needs parsing by the caller.
     */
    private String battery;
    public String firmwareVersion;
    /**
     * These Integer state fields are boxed and null when unset, so unboxing one without a check
     * throws.
     */
    private Integer status;
    private Integer defenceStatus;
    private Integer switchs;
    private Integer isConnect;
    private Integer isUse;
    private Integer primaryUser;
    /**
     * isPrimary is public with no accessors and sits beside the private primaryUser, which has
     * only a getter.
     */
    public Integer isPrimary;
    private Long lastLivelyTime;
    private Long validStartTime;
    /**
     * The validity bounds and lastLivelyTime are read-only Longs here; nothing in the class sets
     * them.
     */
    private Long validEndTime;
    private List<PropertyVo> properties;
    private int resourceId;
    /**
     * order has setOrder but no getter, so nothing in the class reads it back.
     */
    private int order;
    /**
     * captureBitmap has a setter but no getter, and it is public, so it is read as a field.
     */
    public String captureBitmap;
    public boolean isShowCamera;
    public CameraInfoVo cameraVo;

    public String getBattery() {
        return battery;
    }

    public String getBrand() {
        return brand;
    }

    public Integer getDefenceStatus() {
        return defenceStatus;
    }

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

    public String getHostId() {
        return hostId;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsConnect() {
        return isConnect;
    }

    public Integer getIsUse() {
        return isUse;
    }

    public Long getLastLivelyTime() {
        return lastLivelyTime;
    }

    public String getMac() {
        return mac;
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

    public int getResourceId() {
        return resourceId;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getSwitchs() {
        return switchs;
    }

    public Long getValidEndTime() {
        return validEndTime;
    }

    public Long getValidStartTime() {
        return validStartTime;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCaptureBitmap(String captureBitmap) {
        this.captureBitmap = captureBitmap;
    }

    public void setDefenceStatus(Integer defenceStatus) {
        this.defenceStatus = defenceStatus;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsConnect(Integer isConnect) {
        this.isConnect = isConnect;
    }

    public void setIsUse(Integer isUse) {
        this.isUse = isUse;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSwitchs(Integer switchs) {
        this.switchs = switchs;
    }
}
