/*
 * Basic description of a device under an RF host: host id and name, type code, model code, alias,
 * and two key lists, one of RfDeviceKeyVo and one of ZigbeeDeviceKeyVo. The class only stores and
 * returns these values. Nothing here links the two lists or fills one from the other, so either
 * list may be null.
 */
package com.sylator.xhouse.iot.entity;

import java.util.List;

/**
 * 设备的基本信息
 */
public class RfDeviceInfo {

    /**
     * rfHostId : 主机 Id
     * rfHostAlias : 主机名称
     * rfDeviceType : 设备类型
     * model : 设备型号编码
     * alias : 设备别名
     */

    private Long rfHostId;
    private String rfHostAlias;
    private String rfDeviceType;
    private String model;
    private String alias;
    /**
     * Stored by reference. The getter returns this same list, so changes a caller makes through it
     * are seen by every holder of this object.
     */
    private List<RfDeviceKeyVo> rfDeviceKeys;


    private List<ZigbeeDeviceKeyVo> zigbeeDeviceKeys;

    public String getAlias() {
        return alias;
    }

    public String getModel() {
        return model;
    }

    public List<RfDeviceKeyVo> getRfDeviceKeys() {
        return rfDeviceKeys;
    }

    public String getRfDeviceType() {
        return rfDeviceType;
    }

    public String getRfHostAlias() {
        return rfHostAlias;
    }

    public Long getRfHostId() {
        return rfHostId;
    }

    public List<ZigbeeDeviceKeyVo> getZigbeeDeviceKeys() {
        return zigbeeDeviceKeys;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setRfDeviceKeys(List<RfDeviceKeyVo> rfDeviceKeys) {
        this.rfDeviceKeys = rfDeviceKeys;
    }

    public void setRfDeviceType(String rfDeviceType) {
        this.rfDeviceType = rfDeviceType;
    }

    public void setRfHostAlias(String rfHostAlias) {
        this.rfHostAlias = rfHostAlias;
    }

    public void setRfHostId(Long rfHostId) {
        this.rfHostId = rfHostId;
    }

    public void setZigbeeDeviceKeys(List<ZigbeeDeviceKeyVo> zigbeeDeviceKeys) {
        this.zigbeeDeviceKeys = zigbeeDeviceKeys;
    }
}
