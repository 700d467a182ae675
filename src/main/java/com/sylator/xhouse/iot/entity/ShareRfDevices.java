/*
 * Holder for a share request with host, device, device type, a list of shared devices, old and new
 * primary user ids and a time string. Every field has a setter, but only deviceId and
 * oldPrimaryUserId can be read back here.
 */
package com.sylator.xhouse.iot.entity;

import java.util.List;

public class ShareRfDevices {
    private Long userId;
    private String hostId;
    private String deviceId;
    private String deviceType;
    private List<String> shareDevices;
    private Long oldPrimaryUserId;
    private Long newPrimaryUserId;
    private String time;

    public String getDeviceId() {
        return deviceId;
    }

    public Long getOldPrimaryUserId() {
        return oldPrimaryUserId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public void setNewPrimaryUserId(Long newPrimaryUserId) {
        this.newPrimaryUserId = newPrimaryUserId;
    }

    public void setOldPrimaryUserId(Long oldPrimaryUserId) {
        this.oldPrimaryUserId = oldPrimaryUserId;
    }

    /**
     * The list passed in is kept, not copied, so the caller's later changes to it show in this
     * object.
     */
    public void setShareDevices(List<String> shareDevices) {
        this.shareDevices = shareDevices;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
