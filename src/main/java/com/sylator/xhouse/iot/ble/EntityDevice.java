/*
 * Serializable record of one device's address, identifiers, keys and user fields; most fields are
 * public, while address and resId are private with accessors, and getName and setName read and
 * write the public dev_name field.
 */
package com.sylator.xhouse.iot.ble;

import java.io.Serializable;

public class EntityDevice implements Serializable {

    private String address;

    public boolean isfuond;
    public String dev_id;
    public String dev_name;
    public String gate_name;
    public String door_key;

    public int status;
    public String user_property_id;


    public String user_name;
    public String user_id;
    public String aes_ecb_key;

    public String visitor_id;
    public String entrance_id;

    private int resId;

    public String deviceType;
    /**
     * Includes every field except isfuond and deviceType.
     */
    @Override
    public String toString() {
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


    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    /**
     * The name lives in dev_name, which connect(EntityDevice) reads directly instead of calling
     * this getter.
     */
    public String getName() {
        return dev_name;
    }

    public void setName(String name) {
        this.dev_name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
