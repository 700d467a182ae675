package com.sylator.xhouse.iot.entity;

import java.util.List;

/**
 * One card or password entry with its sync state, sort position and validity window, plus a choose
 * flag that defaults to false.
 */
public class BleCardListVo {
    private Long id;
    private String nickName;
    private String cardNo;
    private String cardType;
    /**
     * password has a getter but no setter, like id and nickName.
     */
    private String password;
    private String validStartTime;
    private String validEndTime;
    /**
     * syncStatus and sort are boxed Integers, so unset values read as null and unboxing them into
     * int would throw.
     */
    private Integer syncStatus;
    private Integer sort;
    /**
     * isChoose is the getter for choose. The card, validity, sync, sort and choose fields all have
     * setters, but id, nickName and password do not.
     */
    private boolean choose;
    public List<MultiStatusEven> multiStatusList;

    public String getCardNo() {
        return cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public Long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPassword() {
        return password;
    }

    public Integer getSort() {
        return sort;
    }

    public Integer getSyncStatus() {
        return syncStatus;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setSyncStatus(Integer syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }
}
