package com.sylator.xhouse.iot.jiefeng.quick.presenter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.manager.account.XMAccountManager;
import com.manager.base.BaseManager;
import com.manager.db.XMDevInfo;
import com.manager.device.DeviceManager;
import com.sylator.xhouse.iot.jiefeng.quick.listener.DevQuickConnectContract;
import com.xm.activity.base.XMBasePresenter;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Quick Wi-Fi set-up of a camera: the phone's network (found by a scan) and its password are
 * sent to the camera; once it has joined, its random password and token are fetched and it is
 * added to the account.
 */
public class DevQuickConnectPresenter extends XMBasePresenter implements DevQuickConnectContract.IDevQuickConnectPresenter,
        DeviceManager.OnDevWiFiSetListener {
    private final DevQuickConnectContract.IDevQuickConnectView view;
    private WifiScanHelper wifiManager;
    private ScanResult curScanResult;
    private Disposable scanDisposable;
    /**
     * Set by startQuickSetWiFiSimple: only that camera is taken.
     */
    private String expectedDevId;
    /**
     * The random password is asked for a second time only once.
     */
    public boolean isNeedGetDevRandomUserPwdAgain = true;

    public DevQuickConnectPresenter(DevQuickConnectContract.IDevQuickConnectView view) {
        this.view = view;
    }

    public static DevQuickConnectContract.IDevQuickConnectView getView(DevQuickConnectPresenter presenter) {
        return presenter.view;
    }

    public static WifiScanHelper getWifiManager(DevQuickConnectPresenter presenter) {
        return presenter.wifiManager;
    }

    public static ScanResult getCurScanResult(DevQuickConnectPresenter presenter) {
        return presenter.curScanResult;
    }

    public static void setCurScanResult(DevQuickConnectPresenter presenter, ScanResult scanResult) {
        presenter.curScanResult = scanResult;
    }

    public static Disposable getScanDisposable(DevQuickConnectPresenter presenter) {
        return presenter.scanDisposable;
    }

    public static void clearScanDisposable(DevQuickConnectPresenter presenter) {
        presenter.scanDisposable = null;
    }

    /**
     * Adds the camera, now with its token, to the account.
     */
    public static void addDevice(DevQuickConnectPresenter presenter, XMDevInfo xmDevInfo) {
        XMAccountManager.getInstance().addDev(xmDevInfo, new AddDevAccountListener(presenter, xmDevInfo));
    }

    /**
     * The camera gave no token yet: it is added a second later all the same.
     */
    public static void retryDevToken(DevQuickConnectPresenter presenter, XMDevInfo xmDevInfo) {
        new Handler(Looper.getMainLooper()).postDelayed(new DevTokenRetryTask(new DevTokenRetryHolder(presenter, xmDevInfo)), 1000L);
    }

    @Override
    public BaseManager getManager() {
        return DeviceManager.getInstance();
    }

    /**
     * Looks for the phone's network; the view is told when it is found (onUpdateView).
     */
    public void init() {
        wifiManager = new WifiScanHelper(view.getContext());
        scanDisposable = Observable.create(new ScanWifiEmitter(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ScanResultConsumer(this));
    }

    /**
     * Location is on, so the scan can name the network now.
     */
    public void onGpsEnabled() {
        init();
    }

    @Override
    public String getCurSSID() {
        if (curScanResult != null) {
            return curScanResult.SSID;
        }
        return wifiManager == null ? null : wifiManager.getSSID();
    }

    @Override
    public void startQuickSetWiFi(String pwd) {
        expectedDevId = null;
        isNeedGetDevRandomUserPwdAgain = true;
        DeviceManager.getInstance().startQuickSetWiFi(getCurSSID(), pwd, this);
    }

    @Override
    public void startQuickSetWiFiSimple(String pwd, String deviceId, int deviceModel) {
        expectedDevId = deviceId;
        isNeedGetDevRandomUserPwdAgain = true;
        DeviceManager.getInstance().startQuickSetWiFi(getCurSSID(), pwd, this);
    }

    @Override
    public void stopQuickSetWiFi() {
        if (scanDisposable != null) {
            scanDisposable.dispose();
            scanDisposable = null;
        }
        DeviceManager.getInstance().stopQuickSetWiFi();
    }

    @Override
    public void onDevWiFiSetState(int state) {
    }

    /**
     * The camera joined: its random password is asked for next.
     */
    @Override
    public void onDevWiFiSetResult(XMDevInfo devInfo) {
        if (devInfo == null || (expectedDevId != null && !expectedDevId.equals(devInfo.getDevId()))) {
            return;
        }
        new Thread(new DevTokenRunnable(this, devInfo)).start();
    }

    /**
     * The phone's Wi-Fi: its network name and that network's scan entry.
     */
    public static class WifiScanHelper {
        private final WifiManager wifiManager;

        WifiScanHelper(Context context) {
            wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }

        /**
         * The network's name without quotes; null when the phone is on none.
         */
        public String getSSID() {
            String ssid = wifiManager.getConnectionInfo().getSSID();
            return ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid) ? null : ssid.replace("\"", "");
        }

        public ScanResult getCurScanResult(String ssid) {
            if (ssid == null) {
                return null;
            }
            List<ScanResult> results = wifiManager.getScanResults();
            if (results != null) {
                for (ScanResult result : results) {
                    if (ssid.equals(result.SSID)) {
                        return result;
                    }
                }
            }
            return null;
        }
    }
}
