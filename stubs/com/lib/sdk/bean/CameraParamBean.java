package com.lib.sdk.bean;

/**
 * Stand-in for the camera SDK's camera parameter config bean (CameraParamBean).
 */
public class CameraParamBean {
}
