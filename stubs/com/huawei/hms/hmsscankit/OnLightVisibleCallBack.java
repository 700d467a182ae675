package com.huawei.hms.hmsscankit;

/**
 * Stand-in for the scan SDK's torch hint callback (OnLightVisibleCallBack).
 */
public interface OnLightVisibleCallBack {

    void onVisibleChanged(boolean visible);
}
