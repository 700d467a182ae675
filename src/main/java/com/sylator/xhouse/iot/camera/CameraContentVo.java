/*
 * Holds the password and address fields that Gson parses from the JSON string stored under a
 * camera property keyed Content; CameraConnectComputerActivity reads only rtspPwd from it. No
 * naming policy is set on that Gson, so the JSON keys must match the field names exactly.
 */
package com.sylator.xhouse.iot.camera;

import java.io.Serializable;

public class CameraContentVo implements Serializable {
    //用户端账号密码
    private String userPwd;
    //访客端账号密码
    private String guestPwd;
    //局域网共享设备密码
    private String rtspPwd;
    //设备端密码
    private String devicePwd;
    //Ip地址
    private String ipAddress;

    public String getDevicePwd() {
        return devicePwd;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getRtspPwd() {
        return rtspPwd;
    }

    public String getUserPwd() {
        return userPwd;
    }


    public void setDevicePwd(String devicePwd) {
        this.devicePwd = devicePwd;
    }

    public void setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setRtspPwd(String rtspPwd) {
        this.rtspPwd = rtspPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    @Override
    public String toString() {
        // Lists all five fields in declaration order, each in single quotes, and prints null for
        // any field left unset.
        return "CameraContentVo{" +
                "userPwd='" + userPwd + '\'' +
                ", guestPwd='" + guestPwd + '\'' +
                ", rtspPwd='" + rtspPwd + '\'' +
                ", devicePwd='" + devicePwd + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                '}';
    }
}
