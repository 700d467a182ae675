package com.sylator.xhouse.iot.entity;

import java.util.List;

/**
 * A user linked to a device, with nickname, photo, state flags, a validity window and menu codes.
 * Most fields can only be read, and choose is the one field with a setter.
 */
public class BindUserVo {
    private Long id;
    private String nickName;
    private String profilePhoto;
    private Integer status;
    private Integer primaryUser;
    private Integer syncStatus;
    /**
     * shareStatus, withinPermission and enabled are public and have no accessors. The last two are
     * boxed Booleans, so they can be null.
     */
    public int shareStatus;
    public Boolean withinPermission;
    public Boolean enabled;
    private String validStartTime;
    private String validEndTime;
    /**
     * choose is a plain boolean that starts false and is the only field with a setter.
     */
    private boolean choose;
    private Long userId;
    private List<String> menuCodes;

    public boolean getChoose() {
        return choose;
    }

    public Long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getPrimaryUser() {
        return primaryUser;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public Integer getStatus() {
        return status;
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

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public Long getUserId() {
        return userId;
    }

    public List<String> getMenuCodes() {
        return menuCodes;
    }
}
