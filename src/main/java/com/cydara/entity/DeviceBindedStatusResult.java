package com.cydara.entity;

/**
 * Carries a bound-device count, kept as a String, with the inherited HttpResult fields.
 */
public class DeviceBindedStatusResult extends HttpResult{
    private String BindedCount;

    public String getBindedCount() {
        return BindedCount;
    }

    public void setBindedCount(String bindedCount) {
        BindedCount = bindedCount;
    }

    /**
     * Reads the inherited error code and error through their getters before appending BindedCount.
     */
    @Override
    public String toString() {
        return "DeviceBindedStatusResult{" +
                "error_code='"+getError_code()+'\''+
                "error='"+getError()+'\''+
                "BindedCount='" + BindedCount + '\'' +
                '}';
    }
}
