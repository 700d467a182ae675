package com.lib.Mps;

/**
 * Stand-in for the camera SDK's push init parameters (SMCInitInfo).
 */
public class SMCInitInfo {

    public byte[] st_2_token = new byte[256];
    public byte[] st_5_appType = new byte[64];
}
