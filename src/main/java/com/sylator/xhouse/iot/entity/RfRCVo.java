/*
 * Holds one RF device's display data for a host: its alias, owning host id and alias, a type name
 * and a list of PropertyVo entries. It is filled by the five-argument constructor and then read or
 * changed through plain getters and setters; no method derives one field from another.
 */
package com.sylator.xhouse.iot.entity;

import java.util.List;

public class RfRCVo {

    private String deviceNo;//设备物理地址

    private String deviceAlias;//设备别名
    private Long hostId;//主机id
    private String rfRCTypeName;
    private List<PropertyVo> properties;
    private String hostAlias;


    /**
     * Takes every field except deviceNo, so deviceNo stays null until setDeviceNo is called; the
     * properties list is stored as passed, so later changes to that list show through
     * getProperties.
     */
    public RfRCVo(String deviceAlias,
                  Long hostId,
                  String rfRCTypeName,
                  List<PropertyVo> properties,
                  String hostAlias) {
        this.deviceAlias = deviceAlias;
        this.hostId = hostId;
        this.rfRCTypeName = rfRCTypeName;
        this.properties = properties;
        this.hostAlias = hostAlias;
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getHostAlias() {
        return hostAlias;
    }

    public Long getHostId() {
        return hostId;
    }

    public List<PropertyVo> getProperties() {
        return properties;
    }

    public String getRfRCTypeName() {
        return rfRCTypeName;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setHostAlias(String hostAlias) {
        this.hostAlias = hostAlias;
    }

    public void setHostId(Long hostId) {
        this.hostId = hostId;
    }

    public void setProperties(List<PropertyVo> properties) {
        this.properties = properties;
    }

    public void setRfRCTypeName(String rfRCTypeName) {
        this.rfRCTypeName = rfRCTypeName;
    }
}
