/*
 * The presenter exposes the device list and starts a state refresh through updateDevState.
 * onUpdateDevStateResult is the view's callback for that refresh.
 */
package com.xm.activity.main.devlist.contract;

import java.util.List;

/**
 * 设备列表
 */
public interface XMDeviceListContract {

    interface IXMDeviceListView {

        /**
         * 设备状态已更新
         */
        void onUpdateDevStateResult();
    }

    interface IXMDeviceListPresenter {

        /**
         * @return 设备序列号列表
         */
        List getDevList();

        /**
         * 从服务器更新所有设备的状态
         */
        void updateDevState();
    }
}
