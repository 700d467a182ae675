/*
 * One item of the nested device-add lists, since DeviceAddRightListBean holds a list of these. It
 * holds a name, address, type, mode, an int picture id and an optional XMDevInfo, plus added and
 * found flags.
 */
package com.sylator.xhouse.iot.entity;

import com.manager.db.XMDevInfo;

public class DeviceAddItemBean {
    private String name;
    private String address;
    private String deviceType;
    private String mode;
    /**
     * pic, tid and isShowStatus are primitive ints, so unset values read as 0, not null.
     */
    private int pic;
    /**
     * tid has a setter but no getter, so nothing in the class reads it back.
     */
    private int tid;
    private int isShowStatus;
    /**
     * hasAdd is public and also has isHasAdd and setHasAdd. isfuond is public and has no
     * accessors.
     */
    public boolean hasAdd;
    public boolean isfuond;
    /**
     * xmDevInfo stays null until setXmDevInfo is called.
     */
    private XMDevInfo xmDevInfo;

    public String getAddress() {
        return address;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public int getIsShowStatus() {
        return isShowStatus;
    }

    public String getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public int getPic() {
        return pic;
    }

    public XMDevInfo getXmDevInfo() {
        return xmDevInfo;
    }

    public boolean isHasAdd() {
        return hasAdd;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setHasAdd(boolean hasAdd) {
        this.hasAdd = hasAdd;
    }

    public void setIsShowStatus(int isShowStatus) {
        this.isShowStatus = isShowStatus;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setXmDevInfo(XMDevInfo xmDevInfo) {
        this.xmDevInfo = xmDevInfo;
    }
}
