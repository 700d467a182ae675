/*
 * Describes a device-sharing request: a device id and a GSM device id, the user id, a time value,
 * device type, language and a list of menu codes. After the no-argument constructor every field is
 * null until its setter is called.
 */
package com.sylator.xhouse.iot.entity;

import format.LogFormatter;

import java.util.List;

public class ShareDeviceVo {

    private Long deviceId;
    private Long gsmDeviceId;
    private Long userId;
    private Long time;
    private String deviceType;
    private String language;
    /**
     * The setter assigns the caller's list directly, so this object and the caller share the same
     * list instance.
     */
    private List<String> menuCodeList;

    public ShareDeviceVo() {
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public Long getGsmDeviceId() {
        return gsmDeviceId;
    }

    public String getLanguage() {
        return language;
    }

    public List<String> getMenuCodeList() {
        return menuCodeList;
    }

    public Long getTime() {
        return time;
    }

    public Long getUserId() {
        return userId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setGsmDeviceId(Long gsmDeviceId) {
        this.gsmDeviceId = gsmDeviceId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMenuCodeList(List<String> menuCodeList) {
        this.menuCodeList = menuCodeList;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }


    @Override
    public String toString() {
        // Builds text for every field except menuCodeList, quoting deviceType and language; the
        // builder, language and the closing "'}" are then passed to LogFormatter.appendTwoStrings
        // for the final string.
        StringBuilder builder = new StringBuilder("ShareDeviceVo{deviceId=").append(this.deviceId)
                .append(", gsmDeviceId=").append(this.gsmDeviceId)
                .append(", userId=").append(this.userId)
                .append(", time=").append(this.time)
                .append(", deviceType='").append(this.deviceType)
                .append("', language='");
        return LogFormatter.appendTwoStrings(this.language, "'}", builder);
    }
}
