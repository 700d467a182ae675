/*
 * Holds the monthly and yearly package response: a coupon id string and one permission record per
 * device. Both fields start null and are set only through setters.
 */
package com.cydara.entity;

import java.util.List;

/**
 * 包月和包年接口
 *
 */
public class VasDevicePermissionListResult {

    private String fcouponid;

    /**
     * Each element carries one device's permission strings; the list stays null until set.
     */
    private List<VasAllDevicePermissionReuslt> devices_packages;

    public List<VasAllDevicePermissionReuslt> getDevices_packages() {
        return devices_packages;
    }

    public String getFcouponid() {
        return fcouponid;
    }

    public void setDevices_packages(List<VasAllDevicePermissionReuslt> devices_packages) {
        this.devices_packages = devices_packages;
    }

    public void setFcouponid(String fcouponid) {
        this.fcouponid = fcouponid;
    }

    /**
     * The list prints through its elements' own toString, so each device record appears in full.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("VasDevicePermissionListResult{");
        sb.append("fcouponid='").append(fcouponid).append('\'');
        sb.append(", devices_packages=").append(devices_packages);
        sb.append('}');
        return sb.toString();
    }
}
