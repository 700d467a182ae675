/*
 * Gateway record with an id, host number, alias, type, status, bound users and upgrade info, and
 * it can be passed between Android components as a Parcelable. Parcelling carries only id, hostNo,
 * deviceAlias, type and status. On the receiving side bindUsers and upgradeVersionInfo are null,
 * because CREATOR uses the five-argument constructor.
 */
package com.sylator.xhouse.iot.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 网关的基本属性
 */

public class RfGHVo implements Parcelable {

    /**
     * hostNo : 设备唯一ID
     * deviceAlias : 设备名称
     */

    private Long id;
    private String hostNo;
    private String deviceAlias;
    private String type;
    private List<BindUserVo> bindUsers;
    private Integer status;
    private UpgradeVersionInfoVo upgradeVersionInfo;


    public RfGHVo() {
    }

    public List<BindUserVo> getBindUsers() {
        return bindUsers;
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public String getHostNo() {
        return hostNo;
    }

    public Long getId() {
        return id;
    }

    public Integer getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public UpgradeVersionInfoVo getUpgradeVersionInfo() {
        return upgradeVersionInfo;
    }

    public void setBindUsers(List<BindUserVo> bindUsers) {
        this.bindUsers = bindUsers;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public void setHostNo(String hostNo) {
        this.hostNo = hostNo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpgradeVersionInfo(UpgradeVersionInfoVo upgradeVersionInfo) {
        this.upgradeVersionInfo = upgradeVersionInfo;
    }


    public static final Creator<RfGHVo> CREATOR = new Creator<RfGHVo>() {
        @Override
        public RfGHVo createFromParcel(Parcel in) {
            // Reads must follow exactly the order writeToParcel writes: a long, three strings,
            // then an int. Changing the order on either side shifts every later value into the
            // wrong field.
            return new RfGHVo(in.readLong(), in.readString(), in.readString(), in.readString(), in.readInt()
            );
        }

        @Override
        public RfGHVo[] newArray(int size) {
            return new RfGHVo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id and status are unboxed here, so both must be non-null before parcelling. The three
        // string fields may be null, since Parcel.writeString accepts null.
        dest.writeLong(this.getId());
        dest.writeString(this.getHostNo());
        dest.writeString(this.getDeviceAlias());
        dest.writeString(this.getType());
        dest.writeInt(this.getStatus());
    }

    /**
     * Used by CREATOR when reading from a parcel; leaves bindUsers and upgradeVersionInfo null.
     */
    public RfGHVo(Long id, String hostNo, String deviceAlias, String type, Integer status) {
        this.id = id;
        this.hostNo = hostNo;
        this.deviceAlias = deviceAlias;
        this.type = type;
        this.status = status;
    }

    public RfGHVo(Long id, String hostNo, String deviceAlias, String type, List<BindUserVo> bindUsers, Integer status, UpgradeVersionInfoVo upgradeVersionInfo) {
        this.id = id;
        this.hostNo = hostNo;
        this.deviceAlias = deviceAlias;
        this.type = type;
        this.bindUsers = bindUsers;
        this.status = status;
        this.upgradeVersionInfo = upgradeVersionInfo;
    }
}
