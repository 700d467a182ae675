/*
 * Carries the fields of a scene create-or-edit request. The class has setters only, so nothing in
 * it reads the values back.
 */
package com.sylator.xhouse.iot.entity;

import java.util.List;

/**
 * 新增或修改场景的请求
 */
public class AddSceneVo {
    /**
     * Every field is an object or boxed type, so a field that is never set stays null rather than
     * zero.
     */
    private Long sceneId;
    private Long userId;
    private String type;
    private String background;
    private String name;
    private Long hostId;
    private TimingVo timing;
    /**
     * Both device lists hold SceneDeviceVo elements, so only the field a list is stored in tells
     * its devices' role apart.
     */
    private List<SceneDeviceVo> sceneDevices;
    private List<SceneDeviceVo> triggerSceneDevices;

    public void setBackground(String background) {
        this.background = background;
    }

    public void setHostId(Long hostId) {
        this.hostId = hostId;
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

    public void setTriggerSceneDevices(List<SceneDeviceVo> triggerSceneDevices) {
        this.triggerSceneDevices = triggerSceneDevices;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
