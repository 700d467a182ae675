package com.sylator.xhouse.iot.entity;

import java.util.List;

/**
 * Top level of a two-level grouping: a title and its list of DeviceAddRightListBean, each of which
 * lists DeviceAddItemBean entries.
 */
public class DeviceAddLeftListBean {
    private String title;
    private List<DeviceAddRightListBean> mList;

    public String getTitle() {
        return title;
    }

    public List<DeviceAddRightListBean> getmList() {
        return mList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setmList(List<DeviceAddRightListBean> mList) {
        this.mList = mList;
    }
}
