package com.lib.sdk.bean;

/**
 * Stand-in for the camera SDK's battery state bean (ElectCapacityBean).
 */
public class ElectCapacityBean {
}
