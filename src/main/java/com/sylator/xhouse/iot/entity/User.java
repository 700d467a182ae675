/*
 * Holds a user's profile as a mutable bean: two ids, contact details, third-party login fields,
 * timestamps, status and a region code. Each field has a getter and setter that only store and
 * return it, with no checks. An object is built either empty and then filled by setters, or in one
 * step through the 21-argument constructor. Every field is a boxed type or a String, so any value
 * that was never set is null; getBindDevices is the one accessor that unboxes.
 */
package com.sylator.xhouse.iot.entity;

public class User {
    /**
     * userId and id are separate fields, each with its own accessors and constructor parameter;
     * nothing here copies one into the other.
     */
    private Long userId;
    private Long id;
    private String name;
    private String saasCode;
    private String phone;
    private String email;
    private String nickName;
    private String profilePhoto;
    private String location;
    private String thirdType;
    private String thirdNo;
    /**
     * Stored as Integer but read through getBindDevices as a primitive int, so a null here only
     * shows up when that getter runs.
     */
    private Integer bindDevices;
    private String lastLoginIP;
    private String account;
    private Integer thirdFirstLogin;
    private Integer isthird;
    private Long lastUpTime;
    private Long createTime;
    private Long lastLivelyTime;
    private Long registerApp;
    private Integer status;
    private String regionCode;

    /**
     * Leaves every field null; getBindDevices must not be called until one of the setBindDevices
     * overloads has stored a value.
     */
    public User() {

    }

    public String getAccount() {
        return account;
    }

    /**
     * Returns int, so Java unboxes the Integer field; while it is still null, as after the
     * no-argument constructor, this call throws NullPointerException.
     */
    public int getBindDevices() {
        return bindDevices;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getEmail() {
        return email;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsthird() {
        return isthird;
    }

    public Long getLastLivelyTime() {
        return lastLivelyTime;
    }

    public String getLastLoginIP() {
        return lastLoginIP;
    }

    public Long getLastUpTime() {
        return lastUpTime;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public Long getRegisterApp() {
        return registerApp;
    }

    public String getSaasCode() {
        return saasCode;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getThirdFirstLogin() {
        return thirdFirstLogin;
    }

    public String getThirdNo() {
        return thirdNo;
    }

    public String getThirdType() {
        return thirdType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * The int overload: a call such as setBindDevices(3) picks this one, while an Integer
     * argument, including null, picks the overload near the end of the class; both write the same
     * field.
     */
    public void setBindDevices(int bindDevices) {
        this.bindDevices = bindDevices;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsthird(Integer isthird) {
        this.isthird = isthird;
    }

    public void setLastLivelyTime(Long lastLivelyTime) {
        this.lastLivelyTime = lastLivelyTime;
    }

    public void setLastLoginIP(String lastLoginIP) {
        this.lastLoginIP = lastLoginIP;
    }

    public void setLastUpTime(Long lastUpTime) {
        this.lastUpTime = lastUpTime;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegisterApp(Long registerApp) {
        this.registerApp = registerApp;
    }

    public void setSaasCode(String saasCode) {
        this.saasCode = saasCode;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setThirdFirstLogin(Integer thirdFirstLogin) {
        this.thirdFirstLogin = thirdFirstLogin;
    }

    public void setThirdNo(String thirdNo) {
        this.thirdNo = thirdNo;
    }

    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Sets every field except regionCode, which has no parameter here and stays null until
     * setRegionCode is called. Arguments are positional and neighbours often share a type;
     * lastUpTime, createTime, lastLivelyTime and registerApp are all Long, so swapped arguments
     * still compile.
     */
    public User(Long userId, Long id, String name, String saasCode, String phone, String email, String nickName, String profilePhoto, String location, String thirdType, String thirdNo, Integer bindDevices, String lastLoginIP, String account, Integer thirdFirstLogin, Integer isthird, Long lastUpTime, Long createTime, Long lastLivelyTime, Long registerApp, Integer status) {
        this.userId = userId;
        this.id = id;
        this.name = name;
        this.saasCode = saasCode;
        this.phone = phone;
        this.email = email;
        this.nickName = nickName;
        this.profilePhoto = profilePhoto;
        this.location = location;
        this.thirdType = thirdType;
        this.thirdNo = thirdNo;
        this.bindDevices = bindDevices;
        this.lastLoginIP = lastLoginIP;
        this.account = account;
        this.thirdFirstLogin = thirdFirstLogin;
        this.isthird = isthird;
        this.lastUpTime = lastUpTime;
        this.createTime = createTime;
        this.lastLivelyTime = lastLivelyTime;
        this.registerApp = registerApp;
        this.status = status;
    }

    /**
     * The Integer overload accepts null, which getBindDevices would then fail to unbox.
     */
    public void setBindDevices(Integer bindDevices) {
        this.bindDevices = bindDevices;
    }
}
