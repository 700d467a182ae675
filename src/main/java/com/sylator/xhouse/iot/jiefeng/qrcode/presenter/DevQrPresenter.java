package com.sylator.xhouse.iot.jiefeng.qrcode.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.manager.account.XMAccountManager;
import com.manager.base.BaseManager;
import com.manager.db.XMDevInfo;
import com.manager.device.DeviceManager;
import com.sylator.xhouse.iot.jiefeng.qrcode.contract.SetDevToRouterByQrCodeContract;
import com.xm.activity.base.XMBasePresenter;

/**
 * Adds a camera by a QR code of the Wi-Fi that the camera reads. The full way (pwd only) finds
 * the camera on the LAN afterwards, gets its password and token and then adds it to the account;
 * the simple way adds it to the account as soon as it has joined.
 */
public class DevQrPresenter extends XMBasePresenter implements SetDevToRouterByQrCodeContract.ISetDevToRouterByQrCodePresenter {
    private final SetDevToRouterByQrCodeContract.ISetDevToRouterByQrCodeView view;
    private String ssid;
    /**
     * Set once the camera was found after joining, so later answers change nothing.
     */
    public boolean isInit;
    /**
     * The random password is asked for a second time only once.
     */
    public boolean isNeedGetDevRandomUserPwdAgain = true;

    public DevQrPresenter(SetDevToRouterByQrCodeContract.ISetDevToRouterByQrCodeView view) {
        this.view = view;
    }

    public static SetDevToRouterByQrCodeContract.ISetDevToRouterByQrCodeView getView(DevQrPresenter presenter) {
        return presenter.view;
    }

    public static BaseManager getDeviceManager(DevQrPresenter presenter) {
        return presenter.getManager();
    }

    public static BaseManager getDeviceManagerForStart(DevQrPresenter presenter) {
        return presenter.getManager();
    }

    public static BaseManager getDeviceManagerForStop(DevQrPresenter presenter) {
        return presenter.getManager();
    }

    /**
     * Adds the camera to the account.
     */
    public static void setDevToRouter(DevQrPresenter presenter, XMDevInfo xmDevInfo) {
        XMAccountManager.getInstance().addDev(xmDevInfo, new AddDevAccountListener(presenter, xmDevInfo));
    }

    /**
     * Adds the camera to the account again a second later.
     */
    public static void retryAddDev(DevQrPresenter presenter, XMDevInfo xmDevInfo) {
        new Handler(Looper.getMainLooper()).postDelayed(new DevConfigRetryTask(new DevConfigTask(presenter, xmDevInfo)), 1000L);
    }

    @Override
    public BaseManager getManager() {
        return DeviceManager.getInstance();
    }

    /**
     * Takes the Wi-Fi the phone is on as the one the camera joins.
     */
    @Override
    public void initWiFi() {
        WifiManager wifiManager = (WifiManager) view.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String curSsid = wifiManager.getConnectionInfo().getSSID();
        ssid = curSsid == null || WifiManager.UNKNOWN_SSID.equals(curSsid) ? "" : curSsid.replace("\"", "");
    }

    @Override
    public Bitmap startSetDevToRouterByQrCode(String pwd) {
        isInit = false;
        Bitmap bitmap = DeviceManager.getInstance().initDevToRouterByQrCode(ssid, pwd, pwd == null || pwd.isEmpty() ? 0 : 1,
                new DevWiFiSetCallback(this));
        if (bitmap != null) {
            DeviceManager.getInstance().startDevToRouterByQrCode();
        }
        return bitmap;
    }

    @Override
    public Bitmap startSetDevToRouterByQrCodeSimple(String ssid, String pwd, int hasPwd) {
        Bitmap bitmap = DeviceManager.getInstance().initDevToRouterByQrCode(ssid, pwd, hasPwd, new QrWiFiSetCallback(this));
        if (bitmap != null) {
            DeviceManager.getInstance().startDevToRouterByQrCode();
        }
        return bitmap;
    }

    @Override
    public void stopSetDevToRouterByQrCode() {
        DeviceManager.getInstance().stopDevToRouterByQrCode();
    }
}
