package com.sylator.xhouse.iot.jiefeng.lan.listener;

import com.manager.db.XMDevInfo;

import java.util.List;

/**
 * Groups the screen that adds a camera found on the LAN, and its presenter.
 */
public class DevLanConnectContract {
    public interface IDevLanConnectView {
        /**
         * The search is over; the presenter holds the cameras found.
         */
        void onUpdateView();

        void onAddDevResult(boolean isSuccess, int errorCode);
    }

    public interface IDevLanConnectPresenter {
        void searchLanDevice();

        List<XMDevInfo> getLanDevList();

        XMDevInfo getLanDevInfo(int position);

        void addDeviceToAccount(XMDevInfo xmDevInfo);
    }
}
