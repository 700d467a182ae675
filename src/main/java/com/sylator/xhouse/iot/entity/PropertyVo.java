/*
 * A key/value device property with display fields and a selection flag. It can pass between
 * Android components as a Parcelable and also implements Serializable. writeToParcel and the
 * Parcel constructor must keep the same field order, and CREATOR lets the platform rebuild
 * instances from a parcel.
 */
package com.sylator.xhouse.iot.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PropertyVo implements Parcelable, Serializable {
    public String key;
    public String name;
    public String value;
    public String mode;
    public String icon;
    public String type;
    /**
     * relayTime and isSelect have no accessors; both are public and still travel through the
     * parcel.
     */
    public String relayTime;
    public boolean isSelect;

    public String getIcon() {
        return icon;
    }

    public String getKey() {
        return key;
    }

    public String getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public PropertyVo() {
    }

    protected PropertyVo(Parcel in) {
        this.key = in.readString();
        this.name = in.readString();
        this.value = in.readString();
        this.mode = in.readString();
        this.icon = in.readString();
        this.type = in.readString();
        this.relayTime = in.readString();
        // isSelect travels as one byte written as 1 or 0, and any non-zero byte reads back as
        // true.
        this.isSelect = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes seven strings and then one byte, in the order the Parcel constructor reads them.
        // Swapping two lines would put values into the wrong fields.
        dest.writeString(this.key);
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeString(this.mode);
        dest.writeString(this.icon);
        dest.writeString(this.type);
        dest.writeString(this.relayTime);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public static final Creator<PropertyVo> CREATOR = new Creator<PropertyVo>() {
        @Override
        public PropertyVo createFromParcel(Parcel source) {
            return new PropertyVo(source);
        }

        @Override
        public PropertyVo[] newArray(int size) {
            // newArray returns an array of the requested size with every slot null.
            return new PropertyVo[size];
        }
    };
}
