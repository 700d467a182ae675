/*
 * Groups device-config status codes as static ints; DEV_CONFIG_UPDATE_SUCCESS alone is not final,
 * so it can be reassigned at runtime.
 */
package com.sylator.xhouse.iot.jiefeng;

public abstract class TimeTickTask {
    public static final int DEV_CONFIG_UNLOAD = 3;
    public static final int DEV_CONFIG_UPDATE_FAILED = 0;
    public static int DEV_CONFIG_UPDATE_SUCCESS = 1;
    public static final int DEV_CONFIG_VIEW_INVISIABLE = -1;
    public static final int DEV_CONFIG_VIEW_VISIABLE = 2;
}
