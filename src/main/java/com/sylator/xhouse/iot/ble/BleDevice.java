/*
 * Serializable record of one device. Its identifiers, user data, key strings and status are public
 * fields. The address and resId go through accessors, and toString prints them with most of the
 * other fields.
 */
package com.sylator.xhouse.iot.ble;

import java.io.Serializable;

public final class BleDevice implements Serializable {
    public String dev_id;
    public String dev_name;
    public String gate_name;
    public String door_key;
    public String user_property_id;
    public String user_name;

    public String user_id;

    public int status;

    public String aes_ecb_key;

    public String visitor_id;

    public String entrance_id;

    private int resId;
    /**
     * BleManager.connectDevice reads this through getAddress as the remote address to connect to,
     * so it must be set before connecting.
     */
    private String address;
    public String deviceType;

    public boolean isfuond;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    @Override
    public String toString() {
        // The label reads EntityDevice, and deviceType and isfuond are left out of the text.
        return "EntityDevice{" +
                "address='" + address + '\'' +
                ", dev_id='" + dev_id + '\'' +
                ", dev_name='" + dev_name + '\'' +
                ", gate_name='" + gate_name + '\'' +
                ", door_key='" + door_key + '\'' +
                ", status=" + status +
                ", user_property_id='" + user_property_id + '\'' +
                ", user_name='" + user_name + '\'' +
                ", user_id='" + user_id + '\'' +
                ", aes_ecb_key='" + aes_ecb_key + '\'' +
                ", visitor_id='" + visitor_id + '\'' +
                ", entrance_id='" + entrance_id + '\'' +
                ", resId=" + resId +
                '}';
    }
}
