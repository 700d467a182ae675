package com.lib.sdk.bean.alarm;

/**
 * Stand-in for the camera SDK's alarm message bean (AlarmInfo).
 */
public class AlarmInfo {
}
