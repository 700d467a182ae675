/*
 * Holds one code found while pairing an RF remote: the discovered switchId and the label its
 * button will get. toString prints both fields in the same form, and under the same prefix, as
 * RemoteControButtonVo.
 */
package com.sylator.xhouse.iot.entity;

/**
 * RF 遥控器待配码实体类
 */
public class RemoteUnPageCode {

    /**
     * switchId : 发现的码值
     * switchLabel : 按钮名称
     */

    private String switchLabel;
    private String switchId;

    public String getSwitchId() {
        return switchId;
    }

    public String getSwitchLabel() {
        return switchLabel;
    }

    public void setSwitchId(String switchId) {
        this.switchId = switchId;
    }

    public void setSwitchLabel(String switchLabel) {
        this.switchLabel = switchLabel;
    }

    @Override
    public String toString() {
        return "RemoteControButtonVo{" +
                "switchLabel='" + switchLabel + '\'' +
                ", switchId='" + switchId + '\'' +
                '}';
    }
}
