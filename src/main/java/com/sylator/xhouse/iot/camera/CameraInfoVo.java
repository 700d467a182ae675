/*
 * Serializable camera record with its id, serial, alias, type, model, bind status and property
 * list, each read through a getter. Brand, MAC and the content object have setters but no getters
 * here. The device password is read through the content object, so the password depends on
 * setCameraContent having been called first.
 */
package com.sylator.xhouse.iot.camera;

import com.sylator.xhouse.iot.entity.PropertyVo;

import java.io.Serializable;
import java.util.List;

public class CameraInfoVo implements Serializable {
    private Long id;
    private String deviceSerial;
    private String deviceAlias;
    private String deviceType;
    private String model;
    private String brand;
    private String mac;
    private Integer bindStatus;
    private List<PropertyVo> properties;
    private CameraContentVo cameraContent;

    public Integer getBindStatus() {
        return bindStatus;
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public Long getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public List<PropertyVo> getProperties() {
        return properties;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCameraContent(CameraContentVo cameraContent) {
        this.cameraContent = cameraContent;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * 设备端密码，取自 Content 里的 devicePwd
     */
    public String getDevicePwd() {
        // Gives null, not an empty string, while no content object has been set, so callers must
        // handle a missing password.
        return cameraContent == null ? null : cameraContent.getDevicePwd();
    }
}
