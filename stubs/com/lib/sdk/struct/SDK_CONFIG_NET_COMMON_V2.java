package com.lib.sdk.struct;

/**
 * Stand-in for the camera SDK's LAN network config struct (SDK_CONFIG_NET_COMMON_V2).
 */
public class SDK_CONFIG_NET_COMMON_V2 {

    public CONFIG_IPAddress st_01_HostIP = new CONFIG_IPAddress();
    public int st_05_TCPPort;
    public byte[] st_13_sMac = new byte[64];
    public byte[] st_14_sSn = new byte[64];
    public byte[] st_18_sRandomUser = new byte[32];
    public byte[] st_19_sRandomPwd = new byte[32];
}
