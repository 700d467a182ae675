/*
 * Public row for one device: identifiers, a selection flag, and a sync status code with its
 * message text.
 */
package com.sylator.xhouse.iot.entity;

public class MultiStatusEven {
    public Long deviceId;
    public String bleCode;//扫描到的蓝牙码
    public String deviceNo;
    public String deviceAlias;//设备名
    public boolean isChoose;//是否被选中

    public Integer syncStatus;

    public String syncStatusMsg;

}
