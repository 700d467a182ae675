/*
 * Gathers one scene's data for a host: id, name, background, type, a primary marker, a device
 * count, an optional TimingVo schedule and two lists of SceneDeviceVo, one for the scene's devices
 * and one for its trigger devices. All fields start null and are set only through setters; none is
 * derived from another.
 */
package com.sylator.xhouse.iot.entity;

import java.util.List;

public class SceneInfo {

    private Long sceneId;
    private String name;
    private String background;
    private Long hostId;
    private String type;
    private Integer isPrimary;
    /**
     * Stored on its own: setting sceneDevices or triggerDevices does not change it, so code
     * relying on it has to keep it in step with those lists.
     */
    private Integer deviceCount;
    private TimingVo timing;
    private List<SceneDeviceVo> sceneDevices;
    private List<SceneDeviceVo> triggerDevices;

    public String getBackground() {
        return background;
    }

    public Integer getDeviceCount() {
        return deviceCount;
    }

    public Long getHostId() {
        return hostId;
    }

    public Integer getIsPrimary() {
        return isPrimary;
    }

    public String getName() {
        return name;
    }

    public List<SceneDeviceVo> getSceneDevices() {
        return sceneDevices;
    }

    public Long getSceneId() {
        return sceneId;
    }

    public TimingVo getTiming() {
        return timing;
    }

    public List<SceneDeviceVo> getTriggerDevices() {
        return triggerDevices;
    }

    public String getType() {
        return type;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setDeviceCount(Integer deviceCount) {
        this.deviceCount = deviceCount;
    }

    public void setHostId(Long hostId) {
        this.hostId = hostId;
    }

    public void setIsPrimary(Integer isPrimary) {
        this.isPrimary = isPrimary;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSceneDevices(List<SceneDeviceVo> sceneDevices) {
        this.sceneDevices = sceneDevices;
    }

    public void setSceneId(Long sceneId) {
        this.sceneId = sceneId;
    }

    public void setTiming(TimingVo timing) {
        this.timing = timing;
    }

    public void setTriggerDevices(List<SceneDeviceVo> triggerDevices) {
        this.triggerDevices = triggerDevices;
    }

    public void setType(String type) {
        this.type = type;
    }
}
