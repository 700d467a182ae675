/*
 * Read-only holder for a scene: id, name, type, background, creator, device count and an enable
 * value. No method assigns a field, so each getter returns null until filled from outside;
 * deviceCount and enable are Integer and may be null.
 */
package com.sylator.xhouse.iot.entity;

public class SceneVo {
    private Long id;
    private String name;
    private String type;
    private String background;
    private String createUser;
    private Integer deviceCount;
    private Integer enable;

    public String getBackground() {
        return background;
    }

    public String getCreateUser() {
        return createUser;
    }

    public Integer getDeviceCount() {
        return deviceCount;
    }

    public Integer getEnable() {
        return enable;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
