package com.sylator.xhouse.iot.entity;

/**
 * Read-only user entry of a device: id, nickname, password and a boxed status, with no setters.
 */
public class NbDeviceUserVo {
    private Long id;
    private String nickName;
    private String password;
    private Integer status;

    public Long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPassword() {
        return password;
    }

    public Integer getStatus() {
        return status;
    }
}
