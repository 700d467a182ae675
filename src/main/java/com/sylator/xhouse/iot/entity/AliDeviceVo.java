/*
 * Carries one device's identity, its host link, its remote-control list and its property list
 * between screens and Android components, with plain accessors for every field. Parcelable support
 * is hand-written: writeToParcel emits the fields in a fixed sequence, and the Parcel constructor
 * reads them back in exactly that sequence, so the two must always change together. Boxed numbers
 * that may be null travel behind a one-byte presence flag. The remote list travels as Gson JSON
 * text, and the property list uses PropertyVo's own parcel format through its CREATOR.
 */
package com.sylator.xhouse.iot.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AliDeviceVo implements Parcelable {

    /**
     * Public as well as exposed through getId/setId, so callers may assign it directly; the same
     * holds for properties.
     */
    public Long id;
    
    private String deviceAlias;
    
    private String deviceName;
    
    private String deviceNo;
    
    private String hostAlias;
    
    private String hostNo;

    private List<RemoteControVo> remoteControlList;
    
    private String firmwareVersion;
    
    private Long hostId;

    private String isAdd;
    
    private String model;

    private String productKey;

    private String deviceType;

    private Integer primaryUser;
    
    public List<PropertyVo> properties;
    
    private Integer status;

    public AliDeviceVo() {
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getHostAlias() {
        return hostAlias;
    }

    public void setHostAlias(String hostAlias) {
        this.hostAlias = hostAlias;
    }

    public Long getHostId() {
        return hostId;
    }

    public void setHostId(Long hostId) {
        this.hostId = hostId;
    }

    public String getHostNo() {
        return hostNo;
    }

    public void setHostNo(String hostNo) {
        this.hostNo = hostNo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(String isAdd) {
        this.isAdd = isAdd;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Integer getPrimaryUser() {
        return primaryUser;
    }

    public void setPrimaryUser(Integer primaryUser) {
        this.primaryUser = primaryUser;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public List<PropertyVo> getProperties() {
        return properties;
    }

    public void setProperties(List<PropertyVo> properties) {
        this.properties = properties;
    }

    public List<RemoteControVo> getRemoteControlList() {
        return remoteControlList;
    }

    public void setRemoteControlList(List<RemoteControVo> remoteControlList) {
        this.remoteControlList = remoteControlList;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Nested lists print through their element types' own toString, so this output depends on
        // RemoteControVo and PropertyVo.
        return "AliDeviceVo{" +
                "id=" + id +
                ", deviceAlias='" + deviceAlias + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceNo='" + deviceNo + '\'' +
                ", hostAlias='" + hostAlias + '\'' +
                ", hostNo='" + hostNo + '\'' +
                ", remoteControlList=" + remoteControlList +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", hostId=" + hostId +
                ", isAdd='" + isAdd + '\'' +
                ", model='" + model + '\'' +
                ", productKey='" + productKey + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", primaryUser=" + primaryUser +
                ", properties=" + properties +
                ", status=" + status +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null cannot go through writeLong, so a flag byte comes before the value. An id of 42
        // writes byte 1 and then 42, while a null id writes only byte 0, and the reader then skips
        // readLong. hostId, primaryUser and status follow the same pattern.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.deviceAlias);
        dest.writeString(this.deviceName);
        dest.writeString(this.deviceNo);
        dest.writeString(this.hostAlias);
        dest.writeString(this.hostNo);
        // RemoteControVo is not Parcelable, so the remote list travels as its JSON text.
        dest.writeString(new Gson().toJson(this.remoteControlList));
        dest.writeString(this.firmwareVersion);
        if (this.hostId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.hostId);
        }
        dest.writeString(this.isAdd);
        dest.writeString(this.model);
        dest.writeString(this.productKey);
        dest.writeString(this.deviceType);
        if (this.primaryUser == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.primaryUser);
        }
        // writeTypedList accepts null and marks it, so createTypedArrayList on the reading side
        // gives back null rather than an empty list.
        dest.writeTypedList(this.properties);
        if (this.status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.status);
        }
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel. Each read consumes the next
     * value, so a single read out of order shifts every later field and corrupts or breaks the
     * rest of the object.
     */
    public AliDeviceVo(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.deviceAlias = in.readString();
        this.deviceName = in.readString();
        this.deviceNo = in.readString();
        this.hostAlias = in.readString();
        this.hostNo = in.readString();
        // Gson writes a null list as the text null and reads it back as null, and it writes an
        // empty list as [] and reads it back as an empty list. The anonymous TypeToken keeps the
        // element type, so entries come back as RemoteControVo rather than as generic maps.
        this.remoteControlList = new Gson().fromJson(in.readString(), new TypeToken<List<RemoteControVo>>() {
        }.getType());
        this.firmwareVersion = in.readString();
        if (in.readByte() == 0) {
            this.hostId = null;
        } else {
            this.hostId = in.readLong();
        }
        this.isAdd = in.readString();
        this.model = in.readString();
        this.productKey = in.readString();
        this.deviceType = in.readString();
        if (in.readByte() == 0) {
            this.primaryUser = null;
        } else {
            this.primaryUser = in.readInt();
        }
        // PropertyVo.CREATOR has to mirror PropertyVo's own writeToParcel, because writeTypedList
        // wrote each element through that method.
        this.properties = in.createTypedArrayList(PropertyVo.CREATOR);
        if (in.readByte() == 0) {
            this.status = null;
        } else {
            this.status = in.readInt();
        }
    }

    /**
     * Android looks up this static field by name to recreate instances from a parcel, for example
     * when the object is passed in an Intent extra or a Bundle.
     */
    public static final Creator<AliDeviceVo> CREATOR = new Creator<AliDeviceVo>() {
        @Override
        public AliDeviceVo createFromParcel(Parcel source) {
            return new AliDeviceVo(source);
        }

        @Override
        public AliDeviceVo[] newArray(int size) {
            // Only allocates an empty array of the requested length; the framework fills in the
            // elements.
            return new AliDeviceVo[size];
        }
    };
}
