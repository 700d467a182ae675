/*
 * Holds one synced device record: id, version, group, permission, secret key, modify time, remark
 * name, drop flag and category, plus nested models for several device kinds. Getters normalize a
 * few values on the way out: an empty secret key reads as "0", a literal "null" modify time reads
 * as "0", and the remark name loses its "|" and "," characters. Version, group and permission
 * start at "0", and both constructors set dropFlag to "1".
 */
package com.cydara.entity;

import android.text.TextUtils;

public class DeviceSync {
    private String devId;
    /**
     * These "0" defaults come from field initializers, which run before either constructor body,
     * so a record that never sets them still reports "0".
     */
    private String version = "0";
    private String groupId = "0";
    private String permission = "0";
    private String secretKey;
    private String modifyTime ;
    private String remarkName ;
    private String dropFlag ;
    public String tid;
    public String getGroupID(){
        return groupId;
    }
    //	设备ID
    public String getDeviceID(){return devId;}
    public String getDeviceInfoVersion(){return version;}
    public String getPermission(){
        return permission;
    }
    public String getSecretKey(){
        // TextUtils.isEmpty treats null and "" alike, so a record from the no-argument
        // constructor, whose key is "", reports "0".
        if(TextUtils.isEmpty(secretKey)){
            return "0";
        }
        return secretKey;
    }
    public String getDropFlag(){
        return dropFlag;
    }
    public String getModifyTime(){
        // Checked again here because the four-argument constructor stores modifyTime without going
        // through setModifyTime; only the exact spellings "null" and "NULL" become "0".
        if( "null".equals(modifyTime) || "NULL".equals(modifyTime)){
            return "0";
        }
        return modifyTime;
    }
    public String getRemarkName(){
        // Strips every "|" and ",", so "Front|Door,2" comes back as "FrontDoor2"; the stored field
        // keeps its original text.
        return remarkName.replace("|","").replace(",","");
    }
    //	设备类别
    public String getDeviceCate(){
        return deviceCate;
    }
    public int relation;
    //消息免打扰标识
    private int noDisturb;
    //扩展标识
    private long properties;
    private String deviceCate;
    private GwellDevice gwell;
    private SaasDevice saas;
    private VasModel vss;
    private FourCardModel fourCard;

    public void setDeviceInfoVersion(String version) {
        this.version = version;
    }

    public void setDeviceID(String devId) {
        this.devId = devId;
    }

    public void setGroupID(String groupId) {
        this.groupId = groupId;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setDropFlag(String dropFlag) {
        this.dropFlag = dropFlag;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = "null".equals(modifyTime) || "NULL".equals(modifyTime)? "0" : modifyTime;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public GwellDevice getGwellDevice() {
        return gwell;
    }

    public void setGwellDevice(GwellDevice gwellDevice) {
        this.gwell = gwellDevice;
    }

    public SaasDevice getSaasDevice() {
        return saas;
    }

    public void setSaasDevice(SaasDevice saas) {
        this.saas = saas;
    }

    public VasModel getVasModel() {
        return vss;
    }

    public void setVss(VasModel vasDevice) {
        this.vss = vasDevice;
    }

    public FourCardModel getFourCardModel() {
        return fourCard;
    }

    public void setFourCard(FourCardModel fourCard) {
        this.fourCard = fourCard;
    }

    /**
     * Gives secretKey, modifyTime and remarkName empty values instead of null, and sets dropFlag
     * to "1".
     */
    public DeviceSync() {
        this.dropFlag = "1";
        this.secretKey = "";
        this.modifyTime = "";
        this.remarkName = "";
    }

    /**
     * Stores the arguments as given; modifyTime is not normalized here, which is why getModifyTime
     * repeats the check.
     */
    public DeviceSync(String devId, String secretKey, String modifyTime, String remarkName) {
        this.dropFlag = "1";
        this.devId = devId;
        this.secretKey = secretKey;
        this.modifyTime = modifyTime;
        this.remarkName = remarkName;
    }

    @Override
    public String toString() {
        return "DeviceSync{" +
                "devId='" + devId + '\'' +
                ", version='" + version + '\'' +
                ", groupId='" + groupId + '\'' +
                ", permission='" + permission + '\'' +
                ", secretKey='" + secretKey + '\'' +
                ", modifyTime='" + modifyTime + '\'' +
                ", remarkName='" + remarkName + '\'' +
                ", dropFlag='" + dropFlag + '\'' +
                ", deviceCate='" + deviceCate + '\'' +
                ", relation=" + relation +
                ", noDisturb=" + noDisturb +
                ", properties=" + properties +
                ", gwell=" + gwell +
                ", saas=" + saas +
                ", vss=" + vss +
                ", fourCard=" + fourCard +
                ", tid='" + tid + '\'' +
                '}';
    }
}
