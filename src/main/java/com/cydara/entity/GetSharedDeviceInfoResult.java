/*
 * Holds the response describing a shared device: device id, guest key, sharer id and name, remark
 * name and permission. All are raw strings with no parsing or defaults, so the getters return
 * exactly what was set or deserialised and callers must handle nulls and convert values
 * themselves. toString appends these fields after HttpResult's own text.
 */
package com.cydara.entity;

public class GetSharedDeviceInfoResult extends HttpResult {

    private String DeviceID;
    private String GuestKey;
    private String SharerID;
    private String SharerName;
    private String DeviceRemarkName;
    /**
     * Kept as text here, unlike GuestListBean.getPermission, which parses its permission into a
     * long.
     */
    private String Permission;

    public String getDeviceID() {
        return DeviceID;
    }

    public String getDeviceRemarkName() {
        return DeviceRemarkName;
    }

    public String getGuestKey() {
        return GuestKey;
    }

    public String getPermission() {
        return Permission;
    }

    public String getSharerID() {
        return SharerID;
    }

    public String getSharerName() {
        return SharerName;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setDeviceRemarkName(String deviceRemarkName) {
        DeviceRemarkName = deviceRemarkName;
    }

    public void setGuestKey(String guestKey) {
        GuestKey = guestKey;
    }

    public void setPermission(String permission) {
        Permission = permission;
    }

    public void setSharerID(String sharerID) {
        SharerID = sharerID;
    }

    public void setSharerName(String sharerName) {
        SharerName = sharerName;
    }

    @Override
    public String toString() {
        return "GetSharedDeviceInfoResult{" +
                super.toString() +
                "DeviceID='" + DeviceID + '\'' +
                ", GuestKey='" + GuestKey + '\'' +
                ", SharerID='" + SharerID + '\'' +
                ", SharerName='" + SharerName + '\'' +
                ", DeviceRemarkName='" + DeviceRemarkName + '\'' +
                ", Permission='" + Permission + '\'' +
                '}';
    }
}
