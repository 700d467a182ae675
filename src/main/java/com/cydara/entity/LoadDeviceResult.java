/*
 * Holds a device-list response whose payload sits in the nested DataBean: getDevices and
 * getResponeCount read the list and the count from it, so data must be filled by setData or
 * deserialisation before either is called. The flat string fields travel alongside it, and
 * UpgCheckList is exposed as a split array. toString prints the flat fields, data and the
 * inherited code and msg.
 */
package com.cydara.entity;

import android.text.TextUtils;

import java.util.List;

public class LoadDeviceResult extends HttpResult {

    public int leftNum;
    private String LastUpgradeFlag;
    private String ResponeCount;
    private String DeviceInfo;
    private String UpgCheckList;
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public String getDeviceInfo() {
        return DeviceInfo;
    }

    public List<DeviceSync> getDevices() {
        return data.getDeviceList();
    }

    public String getLastUpgradeFlag() {
        return LastUpgradeFlag;
    }

    /**
     * Formats data's int count rather than the ResponeCount string; a count of 7 gives "7".
     */
    public String getResponeCount() {
        return String.valueOf(data.getCount());
    }

    /**
     * Splits on a literal pipe, escaped because split takes a regex: "a|b|c" gives three elements,
     * "a|b|" gives two because split drops trailing empties, and null or empty text gives an empty
     * array rather than null.
     */
    public String[] getRetUpgCheckList() {
        if (!TextUtils.isEmpty(UpgCheckList)) {
            return UpgCheckList.split("\\|");
        }

        return new String[0];
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "LoadDeviceResult{" +
                "LastUpgradeFlag='" + LastUpgradeFlag + '\'' +
                ", ResponeCount='" + ResponeCount + '\'' +
                ", DeviceInfo='" + DeviceInfo + '\'' +
                ", UpgCheckList='" + UpgCheckList + '\'' +
                ", leftNum=" + leftNum +
                ", data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Nested payload holding the device count, a pattern int and the DeviceSync list, with no
     * defaults beyond Java's zero and null.
     */
    public static class DataBean {

        private int count;

        private int pattern;
        private List<DeviceSync> deviceList;

        public int getCount() {
            return count;
        }

        public List<DeviceSync> getDeviceList() {
            return deviceList;
        }

        public int getPattern() {
            return pattern;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setDeviceList(List<DeviceSync> deviceList) {
            this.deviceList = deviceList;
        }

        public void setPattern(int pattern) {
            this.pattern = pattern;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "count=" + count +
                    ", pattern=" + pattern +
                    ", deviceList=" + deviceList +
                    '}';
        }
    }
}
