package com.lib.sdk.struct;

/**
 * Stand-in for the camera SDK's init parameter struct (SInitParam).
 */
public class SInitParam {

    public int st_0_nAppType;
    public byte[] st_2_language = new byte[32];
}
