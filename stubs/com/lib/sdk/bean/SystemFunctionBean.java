package com.lib.sdk.bean;

/**
 * Stand-in for the camera SDK's system function bean (its groups of flags are read by reflection) (SystemFunctionBean).
 */
public class SystemFunctionBean {
}
