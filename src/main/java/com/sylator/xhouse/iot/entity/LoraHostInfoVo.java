package com.sylator.xhouse.iot.entity;

/**
 * Read-only settings of a LoRa host: alias, model, GSM and SIM numbers, net mode, alarm and push
 * flags, a menu code list and ownership.
 */
public class LoraHostInfoVo {
    private String alias;
    private String model;
    private String gsmNumber;
    private String simNumber;
    /**
     * netMode and primaryUser are primitive ints that read 0 when absent, while alarmReceive and
     * isPush are boxed and read null.
     */
    private int netMode;
    private Integer alarmReceive;
    private String menuCodeList;
    private Integer isPush;
    private int primaryUser;

    public Integer getAlarmReceive() {
        return alarmReceive;
    }

    public String getAlias() {
        return alias;
    }

    public String getGsmNumber() {
        return gsmNumber;
    }

    public Integer getIsPush() {
        return isPush;
    }

    public String getMenuCodeList() {
        return menuCodeList;
    }

    public String getModel() {
        return model;
    }

    public int getNetMode() {
        return netMode;
    }

    public int getPrimaryUser() {
        return primaryUser;
    }

    public String getSimNumber() {
        return simNumber;
    }
}
