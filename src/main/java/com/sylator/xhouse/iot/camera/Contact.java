package com.sylator.xhouse.iot.camera;

import java.io.Serializable;
import java.net.InetAddress;

/**
 * A camera found while adding it to the account: its id, type, LAN address and the passwords the
 * add flow sets on it.
 */
public class Contact implements Serializable {
    public int id;
    public String contactId;
    public String contactName;
    public String contactPassword;
    public String userPassword;
    public int contactType;
    public int subType;
    public int mode;
    public String activeUser;
    public InetAddress ipadressAddress;
    private int customId;
    private String mac;
    private int permission;
    private String modifyTime;

    /**
     * The device id the P2P commands take.
     */
    public String getRealContactID() {
        return contactId;
    }

    /**
     * The LAN address as the P2P commands take it, 0 when the device was not found on the LAN.
     */
    public int getDeviceIp() {
        return Util.ipToIntValue(ipadressAddress);
    }

    public String getPassword() {
        return contactPassword;
    }

    public int getCustomId() {
        return customId;
    }

    public void setCustomId(int customId) {
        this.customId = customId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }
}
