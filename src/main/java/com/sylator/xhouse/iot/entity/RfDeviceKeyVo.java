/*
 * Mutable holder for one key: its name, code, data string and a selected value, each with a plain
 * getter and setter. The setters store values unchecked, so a null is kept and returned as is, and
 * selected, being an Integer, may be null.
 */
package com.sylator.xhouse.iot.entity;

public class RfDeviceKeyVo {
    private String name;
    private String code;
    private String data;
    private Integer selected;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public Integer getSelected() {
        return selected;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(Integer selected) {
        this.selected = selected;
    }
}
