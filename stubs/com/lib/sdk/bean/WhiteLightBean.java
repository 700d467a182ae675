package com.lib.sdk.bean;

/**
 * Stand-in for the camera SDK's white light config bean (WhiteLightBean).
 */
public class WhiteLightBean {
}
