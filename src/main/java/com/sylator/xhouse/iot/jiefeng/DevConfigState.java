/*
 * Integer codes for a device config's update result, load state, and ViewPager page visibility.
 */
package com.sylator.xhouse.iot.jiefeng;

public class DevConfigState {
    public static int DEV_CONFIG_UPDATE_SUCCESS = 1;//更新成功
    public static final int DEV_CONFIG_UPDATE_FAILED = 0;//更新失败
    public static final int DEV_CONFIG_UNLOAD = 3;//未加载配置
    public static final int DEV_CONFIG_VIEW_INVISIABLE = -1;//ViewPage隐藏
    public static final int DEV_CONFIG_VIEW_VISIABLE = 2;//ViewPage显示
}
