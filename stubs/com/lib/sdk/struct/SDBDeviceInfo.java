package com.lib.sdk.struct;

/**
 * Stand-in for the camera SDK's device info struct (SDBDeviceInfo).
 */
public class SDBDeviceInfo {

    /** Serial number (or MAC). */
    public byte[] st_0_Devmac = new byte[64];
    public byte[] st_1_Devname = new byte[128];
    public byte[] st_2_Devip = new byte[64];
    public byte[] st_4_loginName = new byte[16];
    public byte[] st_5_loginPsw = new byte[16];
    public int st_6_nDMZTcpPort;
    public int st_7_nType;

    private String pid;
    private String devToken;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDevToken() {
        return devToken;
    }

    public void setDevToken(String devToken) {
        this.devToken = devToken;
    }
}
