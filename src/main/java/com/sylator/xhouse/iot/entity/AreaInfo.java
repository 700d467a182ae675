/*
 * Read-only pair of a country area and its remark; nothing in the class sets them.
 */
package com.sylator.xhouse.iot.entity;

public class AreaInfo {
    private String countryArea;
    private String remark;

    public String getCountryArea() {
        return countryArea;
    }

    public String getRemark() {
        return remark;
    }
}
