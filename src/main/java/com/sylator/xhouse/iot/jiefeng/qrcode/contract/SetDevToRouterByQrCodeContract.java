package com.sylator.xhouse.iot.jiefeng.qrcode.contract;

import android.content.Context;
import android.graphics.Bitmap;

import com.manager.db.XMDevInfo;

/**
 * Groups the screens that add a camera by showing it a QR code of the Wi-Fi, and their
 * presenter.
 */
public class SetDevToRouterByQrCodeContract {
    public interface ISetDevToRouterByQrCodeView {
        Context getContext();

        /**
         * The camera read the code and joined the network (devInfo), or the try failed (null).
         */
        void onSetDevToRouterResult(boolean isSuccess, XMDevInfo devInfo);

        void onAddDevToAccountResult(boolean isSuccess, int errorId);
    }

    public interface ISetDevToRouterByQrCodePresenter {
        void initWiFi();

        Bitmap startSetDevToRouterByQrCode(String pwd);

        Bitmap startSetDevToRouterByQrCodeSimple(String ssid, String pwd, int hasPwd);

        void stopSetDevToRouterByQrCode();
    }
}
