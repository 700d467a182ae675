/*
 * Carries three public boxed values, an action, a door number and a switch id. Each can be read
 * and written either directly or through its getter and setter, and none is checked.
 */
package com.sylator.xhouse.iot.entity;

public class WifiBleParams {

    public Integer action;
    public Integer doorNum;
    public String switchId;

    public Integer getAction() {
        return action;
    }

    public Integer getDoorNum() {
        return doorNum;
    }

    public String getSwitchId() {
        return switchId;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public void setDoorNum(Integer doorNum) {
        this.doorNum = doorNum;
    }

    public void setSwitchId(String switchId) {
        this.switchId = switchId;
    }

    @Override
    public String toString() {
        // Fields that were never set print as the word null, for example action=null.
        return "WifiBleParams{" +
                "action=" + action +
                ", doorNum=" + doorNum +
                ", switchId=" + switchId +
                '}';
    }
}
