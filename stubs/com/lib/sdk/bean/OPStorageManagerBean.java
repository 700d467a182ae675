package com.lib.sdk.bean;

/**
 * Stand-in for the camera SDK's storage manager bean (OPStorageManagerBean).
 */
public class OPStorageManagerBean {

    private String action;
    private int serialNo;
    private String type;
    private int partNo;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPartNo(int partNo) {
        this.partNo = partNo;
    }
}
