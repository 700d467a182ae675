/*
 * The constructor sets every field that has a value, and since there are no setters, an instance
 * never changes after it is created.
 */
package com.cydara.request;

import com.cydara.entity.DeviceSync;

/**
 * 主人绑定设备时提交的信息：访客密钥、设备信息、CustomID、Mac 地址和配置位
 */
public class MasterDeviceSync {

    private String guestKey;
    private DeviceSync deviceSync;
    /**
     * A primitive int, so it always has a value and is 0 unless the caller passes another number.
     */
    private int customID;
    private String macAddr;
    private String masterEnablePwd;
    private String guestEnablePwd;

    /**
     * Stores the arguments exactly as passed; null values are kept without any check.
     */
    public MasterDeviceSync(String guestKey, DeviceSync deviceSync, int customID, String macAddr) {
        this.guestKey = guestKey;
        this.deviceSync = deviceSync;
        this.customID = customID;
        this.macAddr = macAddr;
    }

    public String getGuestKey() {
        return guestKey;
    }

    public DeviceSync getDeviceSync() {
        return deviceSync;
    }

    public int getCustomID() {
        return customID;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public String getMasterEnablePwd() {
        return masterEnablePwd;
    }

    public String getGuestEnablePwd() {
        return guestEnablePwd;
    }
}
