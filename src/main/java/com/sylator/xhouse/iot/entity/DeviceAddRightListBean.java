package com.sylator.xhouse.iot.entity;

import java.util.List;

/**
 * Middle level of the grouping: a type label and its DeviceAddItemBean list. setmList stores the
 * given list reference, not a copy.
 */
public class DeviceAddRightListBean {
    private String type;
    private List<DeviceAddItemBean> mList;

    public String getType() {
        return type;
    }

    public List<DeviceAddItemBean> getmList() {
        return mList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setmList(List<DeviceAddItemBean> mList) {
        this.mList = mList;
    }
}
