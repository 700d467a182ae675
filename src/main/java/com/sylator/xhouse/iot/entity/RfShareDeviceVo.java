/*
 * Pairs an RF device id with its device type string; both are set together by the constructor and
 * can be changed afterwards through setters, with no checks on either value.
 */
package com.sylator.xhouse.iot.entity;

public class RfShareDeviceVo {

    /**
     * rfDeviceId    射频设备id
     * rfDeviceType  设备类型
     */

    private Long rfDeviceId;

    private String rfDeviceType;


    public RfShareDeviceVo(Long rfDeviceId, String rfDeviceType) {
        this.rfDeviceId = rfDeviceId;
        this.rfDeviceType = rfDeviceType;
    }

    public Long getRfDeviceId() {
        return rfDeviceId;
    }

    public String getRfDeviceType() {
        return rfDeviceType;
    }

    public void setRfDeviceId(Long rfDeviceId) {
        this.rfDeviceId = rfDeviceId;
    }

    public void setRfDeviceType(String rfDeviceType) {
        this.rfDeviceType = rfDeviceType;
    }
}
