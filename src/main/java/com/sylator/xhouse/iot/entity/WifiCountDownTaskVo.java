/*
 * Holds one countdown task as a String code, a Long data value and a Long time difference, with
 * plain getters and setters; any field never set reads as null.
 */
package com.sylator.xhouse.iot.entity;

public class WifiCountDownTaskVo {

    private String code;
    private Long data;
    private Long timeDifference;

    public String getCode() {
        return code;
    }

    public Long getData() {
        return data;
    }

    public Long getTimeDifference() {
        return timeDifference;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(Long data) {
        this.data = data;
    }

    public void setTimeDifference(Long timeDifference) {
        this.timeDifference = timeDifference;
    }
}
