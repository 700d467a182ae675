/*
 * Holds one area-code search result, the area name text and its code, with plain getters and
 * setters.
 */
package com.xm.ui.widget.searchbar.bean;

/**
 * 区号搜索结果的一项：地区名和区号（可含HTML标记）
 */
public class AreaBean {

    public String areaContent;
    public String areaCode;

    public String getAreaContent() {
        return areaContent;
    }

    public void setAreaContent(String areaContent) {
        this.areaContent = areaContent;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
