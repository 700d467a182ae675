/*
 * Holds one device's identity, login details, type and online state, alongside the SDK struct
 * SDBDeviceInfo it was built from. A device comes from the SDK struct, from another user's share,
 * or from setters filled after a LAN search. Of the setters, only setDevName, setDevToken and
 * setPid also write into the struct, so only those three changes reach anything later built from
 * getSdbDevInfo.
 */
package com.manager.db;

import com.basic.ByteArrayUtils;
import com.lib.sdk.bean.share.OtherShareDevUserBean;
import com.lib.sdk.struct.SDBDeviceInfo;

/**
 * 设备信息：序列号、名称、登录参数、类型与在线状态
 */
public class XMDevInfo {

    public String devId;
    public String devName;
    public String devIp;
    public int devPort;
    public String devUserName;
    public String devPassword;
    public String devToken;
    public int devType;
    public String pid;
    public String mac;
    public String cloudCryNum;
    /**
     * 0 离线，1 在线，2/4/5 低功耗设备的休眠状态
     */
    public int devState;
    /**
     * -1 未知（非低功耗设备）
     */
    public int devMasterCtrlState = -1;
    /**
     * Set separately; neither conversion method fills it.
     */
    public DevStateInfo devStateInfo;
    public SDBDeviceInfo sdbDevInfo;
    /**
     * 他人共享的设备才有
     */
    public OtherShareDevUserBean otherShareDevUserBean;

    /**
     * 从SDK的设备结构体取得序列号、名称、IP、端口、登录名、类型、pid和token
     */
    public void sdbDevInfoToXMDevInfo(SDBDeviceInfo info) {
        // The struct is stored before the null check, so a null argument clears it while leaving
        // the other fields as they were.
        this.sdbDevInfo = info;
        if (info == null) {
            return;
        }
        // devId is read from st_0_Devmac, the same field shareDevInfoToXMDevInfo fills with the
        // serial number.
        devId = ByteArrayUtils.ToString(info.st_0_Devmac);
        devName = ByteArrayUtils.ToString(info.st_1_Devname);
        devIp = ByteArrayUtils.ToString(info.st_2_Devip);
        devPort = info.st_6_nDMZTcpPort;
        devUserName = ByteArrayUtils.ToString(info.st_4_loginName);
        String pwd = ByteArrayUtils.ToString(info.st_5_loginPsw);
        // An empty password in the struct does not overwrite one already held.
        if (pwd != null && !pwd.isEmpty()) {
            devPassword = pwd;
        }
        devType = info.st_7_nType;
        // pid and token likewise change only when the struct carries a value.
        if (info.getPid() != null) {
            pid = info.getPid();
        }
        if (info.getDevToken() != null) {
            devToken = info.getDevToken();
        }
    }

    /**
     * 他人共享的设备：序列号取自共享信息
     */
    public void shareDevInfoToXMDevInfo(OtherShareDevUserBean shareDevUserBean) {
        this.otherShareDevUserBean = shareDevUserBean;
        if (shareDevUserBean == null) {
            return;
        }
        // Only the serial number is taken; name, address and type keep their earlier values.
        devId = shareDevUserBean.getDevId();
        // A fresh struct holding just the serial number replaces any earlier one, so getSdbDevInfo
        // carries this serial number even for a device with no SDK record.
        SDBDeviceInfo info = new SDBDeviceInfo();
        ByteArrayUtils.SetValue(info.st_0_Devmac, devId);
        this.sdbDevInfo = info;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDevName() {
        return devName;
    }

    /**
     * The name is written into the SDK struct too, so a later addDev sends it.
     */
    public void setDevName(String devName) {
        this.devName = devName;
        // With no struct yet, or with a null name, only the field changes.
        if (sdbDevInfo != null && devName != null) {
            ByteArrayUtils.SetValue(sdbDevInfo.st_1_Devname, devName);
        }
    }

    public String getDevIp() {
        return devIp;
    }

    public void setDevIp(String devIp) {
        this.devIp = devIp;
    }

    /**
     * 局域网地址：IP:端口
     */
    public String getIpPort() {
        return devIp + ":" + devPort;
    }

    public String getDevUserName() {
        return devUserName;
    }

    public void setDevUserName(String devUserName) {
        this.devUserName = devUserName;
    }

    public String getDevPassword() {
        return devPassword;
    }

    public void setDevPassword(String devPassword) {
        this.devPassword = devPassword;
    }

    public String getDevToken() {
        return devToken;
    }

    public void setDevToken(String devToken) {
        this.devToken = devToken;
        // Mirrored into the struct when one exists, like the name and pid.
        if (sdbDevInfo != null) {
            sdbDevInfo.setDevToken(devToken);
        }
    }

    public int getDevType() {
        return devType;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
        if (sdbDevInfo != null) {
            sdbDevInfo.setPid(pid);
        }
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getCloudCryNum() {
        return cloudCryNum;
    }

    public void setCloudCryNum(String cloudCryNum) {
        this.cloudCryNum = cloudCryNum;
    }

    public int getDevState() {
        return devState;
    }

    /**
     * DevDataCenter.getOnlineDevCount treats only 0 as offline; any other value counts as online.
     */
    public void setDevState(int devState) {
        this.devState = devState;
    }

    public int getDevMasterCtrlState() {
        return devMasterCtrlState;
    }

    public void setDevMasterCtrlState(int devMasterCtrlState) {
        this.devMasterCtrlState = devMasterCtrlState;
    }

    public DevStateInfo getDevStateInfo() {
        return devStateInfo;
    }

    public void setDevStateInfo(DevStateInfo devStateInfo) {
        this.devStateInfo = devStateInfo;
    }

    public SDBDeviceInfo getSdbDevInfo() {
        return sdbDevInfo;
    }

    public OtherShareDevUserBean getOtherShareDevUserBean() {
        return otherShareDevUserBean;
    }
}
