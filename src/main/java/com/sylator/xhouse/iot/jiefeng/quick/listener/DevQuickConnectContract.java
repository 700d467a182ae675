/*
 * Declares the contract between a quick Wi-Fi setup screen and a presenter. The screen is
 * refreshed by the presenter and receives either the added device or an error code. The presenter
 * reads the current SSID and starts or stops network setup with a Wi-Fi password.
 */
package com.sylator.xhouse.iot.jiefeng.quick.listener;

import android.content.Context;

import com.manager.db.XMDevInfo;

public class DevQuickConnectContract {

    public interface IDevQuickConnectView {
        Context getContext();
        void onUpdateView(); //更新界面
        void onAddDevResult(XMDevInfo xmDevInfo); //添加设备结果 XMDevInfo
        void onAddDevResultError(int errorCode); //添加设备错误结果 errorCode
    }

    public interface IDevQuickConnectPresenter {
        String getCurSSID();
        void startQuickSetWiFi(String pwd); //极简配网 pwd Wi-Fi密码
        void startQuickSetWiFiSimple(String pwd, String deviceId, int deviceModel); //跳过扫描配网 pwd Wi-Fi密码
        void stopQuickSetWiFi(); //停止配网
    }
}
