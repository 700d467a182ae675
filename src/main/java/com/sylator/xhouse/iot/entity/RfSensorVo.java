/*
 * Carries a sensor number, an integer s and a Boolean add flag, with value equality over all
 * three.
 */
package com.sylator.xhouse.iot.entity;

import java.util.Objects;

public class RfSensorVo {
    private String sensorNo;
    private Integer s;
    private Boolean add;

    /**
     * Returns primitive boolean, so the Boolean add is unboxed and must be set first; a null add
     * throws NullPointerException here.
     */
    public boolean getAdd() {
        return add;
    }

    public Integer getS() {
        return s;
    }

    public String getSensorNo() {
        return sensorNo;
    }

    public void setAdd(Boolean add) {
        this.add = add;
    }

    public void setS(Integer s) {
        this.s = s;
    }

    @Override
    public int hashCode() {
        return Objects.hash(sensorNo, s, add);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) { // 检查引用相等性
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) { // 检查是否为同一类对象
            return false;
        }
        RfSensorVo other = (RfSensorVo) obj; // 对象转类型
        // Calls equals on this object's own fields, so sensorNo, s and add must be non-null;
        // hashCode uses the same three fields, so equal objects get equal hashes.
        return sensorNo.equals(other.sensorNo) && s.equals(other.s) && add.equals(other.add);
    }

    public void setSensorNo(String sensorNo) {
        this.sensorNo = sensorNo;
    }
}
