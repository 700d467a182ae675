/*
 * Describes one device as it takes part in a scene: ids for the entry, device and scene, type,
 * number, alias, MAC, status, key selection fields and a list of RfDeviceKeyVo keys. The two flags
 * isAdd and isTrigger are stored as primitive ints but returned as Integer, and each can be set
 * through both an int and an Integer overload. The no-argument constructor leaves every reference
 * field null and both int flags at 0, and toString builds a one-line log text from most of the
 * fields.
 */
package com.sylator.xhouse.iot.entity;

import util.LogUtils2;

import java.util.List;

public class SceneDeviceVo {

    private Long id;
    private Long deviceId;
    private Long sceneId;
    /**
     * Primitive int, so it reads as 0 when never set and can never be null, unlike the Integer it
     * is returned as.
     */
    private int isAdd;
    private int isTrigger;//是否是多按键触发设备
    private String deviceType;
    private String deviceNo;
    private String deviceAlias;
    private String selectKey;//多按键的key
    private String buttonName;//多按键名
    private String remoteId;
    private List<RfDeviceKeyVo> deviceKeys;
    private Integer status;
    private String mac;
    /**
     * Read through isSelect and written through setSelect, following the boolean property naming
     * rather than getIsSelect.
     */
    private boolean isSelect;

    public SceneDeviceVo() {

    }

    public String getButtonName() {
        return buttonName;
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public List<RfDeviceKeyVo> getDeviceKeys() {
        return deviceKeys;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public Long getId() {
        return id;
    }

    /**
     * Boxes the stored int, so the result is never null; an unset flag reads as 0.
     */
    public Integer getIsAdd() {
        return isAdd;
    }

    public Integer getIsTrigger() {
        return isTrigger;
    }

    public String getMac() {
        return mac;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public Long getSceneId() {
        return sceneId;
    }

    public String getSelectKey() {
        return selectKey;
    }

    public Integer getStatus() {
        return status;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceKeys(List<RfDeviceKeyVo> deviceKeys) {
        this.deviceKeys = deviceKeys;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    public void setIsTrigger(int isTrigger) {
        this.isTrigger = isTrigger;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public void setSceneId(Long sceneId) {
        this.sceneId = sceneId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSelectKey(String selectKey) {
        this.selectKey = selectKey;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Writes the fields in declaration order except that remoteId follows deviceKeys and
        // status is left out; string fields are wrapped in single quotes, and the builder,
        // isSelect and the closing brace are handed to LogUtils2.appendBooleanAndChar to produce
        // the final text.
        return LogUtils2.appendBooleanAndChar(new StringBuilder("SceneDeviceVo{id=").append(this.id)
                .append(", deviceId=").append(this.deviceId)
                .append(", sceneId=").append(this.sceneId)
                .append(", isAdd=").append(this.isAdd)
                .append(", isTrigger=").append(this.isTrigger)
                .append(", deviceType='").append(this.deviceType)
                .append("', deviceNo='").append(this.deviceNo)
                .append("', deviceAlias='").append(this.deviceAlias)
                .append("', selectKey='").append(this.selectKey)
                .append("', buttonName='").append(this.buttonName)
                .append("', deviceKeys=").append(this.deviceKeys)
                .append(", remoteId='").append(this.remoteId)
                .append("', mac='").append(this.mac)
                .append("', isSelect="),
                this.isSelect, '}');
    }

    /**
     * Unboxes with intValue, so passing null throws NullPointerException instead of clearing the
     * flag; a primitive int argument goes to the int overload instead.
     */
    public void setIsAdd(Integer isAdd) {
        this.isAdd = isAdd.intValue();
    }

    public void setIsTrigger(Integer isTrigger) {
        this.isTrigger = isTrigger.intValue();
    }

}
