/*
 * Holds one expandable group for a list: a title, a code, an id, its ChildItem rows and an
 * expanded flag that the list view can toggle with setExpanded.
 */
package com.sylator.xhouse.iot.entity;

import java.util.List;

public class BleSetGroupItem {

    private String groupTitle;
    private String groupCode;
    private List<ChildItem> childList;
    private String groupId;

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    /**
     * Starts false, so a new group is collapsed until setExpanded(true) is called.
     */
    private boolean isExpanded;

    /**
     * groupId is not set here; it stays null until setGroupId is called.
     */
    public BleSetGroupItem(String groupTitle, String groupCode, List<ChildItem> childList) {
        this.groupTitle = groupTitle;
        this.childList = childList;
        this.groupCode = groupCode ;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public List<ChildItem> getChildList() {
        return childList;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setChildList(List<ChildItem> childList) {
        this.childList = childList;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }


    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }
}
