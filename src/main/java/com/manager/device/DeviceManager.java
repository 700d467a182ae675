/*
 * Drives device work through FunSDK under one SDK user id: login, password change, time and
 * time-zone sync, factory reset, LAN search, Wi-Fi provisioning by broadcast or QR code, firmware
 * upgrade, and live and playback players. Direct FunSDK requests register their listener in
 * pendingRequests under a fresh sequence number sent as the request's seq. OnFunSDKResult finds
 * that listener again by msgContent.seq and picks the callback by the listener's type.
 * Configuration requests go through one cached DevConfigManager per device instead.
 */
package com.manager.device;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.basic.ByteArrayUtils;
import com.basic.G;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;
import com.lib.sdk.struct.SDK_CONFIG_NET_COMMON_V2;
import com.manager.base.BaseManager;
import com.manager.db.DevDataCenter;
import com.manager.db.XMDevInfo;
import com.manager.device.bind.qrcode.presenter.QRConfigResultManager;
import com.manager.device.config.DevConfigInfo;
import com.manager.device.config.DevConfigManager;
import com.manager.device.media.attribute.PlayerAttribute;
import com.manager.device.media.attribute.RecordPlayerAttribute;
import com.manager.device.media.monitor.MonitorManager;
import com.manager.device.media.playback.CloudRecordManager;
import com.manager.device.media.playback.DevRecordManager;
import com.manager.device.media.playback.RecordManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 设备管理：设备登录、密码、时间与时区、恢复出厂、升级、局域网搜索，以及设备的配置管理和播放器
 */
public class DeviceManager extends BaseManager implements IFunSDKResult {

    /** 录像回放：设备（SD卡）录像 */
    public static final int RECORD_TYPE_DEV = 1;
    /** 局域网搜索超时（毫秒） */
    public static final int SEARCH_TIMEOUT = 4000;
    /** 快速配网超时（毫秒） */
    public static final int QUICK_SET_WIFI_TIMEOUT = 120000;
    /** 配网二维码边长（像素） */
    public static final int QR_CODE_SIZE = 600;

    public static DeviceManager instance;

    /**
     * SDK user id obtained by passing this object to FunSDK.GetId as the result receiver; every
     * request registered in pendingRequests is sent under it.
     */
    public final int userId;
    /**
     * 设备序列号 -> 配置管理
     */
    public final HashMap<String, DevConfigManager> devConfigManagers = new HashMap<>();
    /**
     * 请求序号 -> {设备序列号, 监听}
     */
    public final HashMap<Integer, Object[]> pendingRequests = new HashMap<>();
    /**
     * Last sequence number handed out; it starts at 0, so the first request gets 1, and past
     * Integer.MAX_VALUE it wraps to negative numbers.
     */
    public int lastSeq;

    public DeviceManager() {
        userId = FunSDK.GetId(0, this);
    }

    public static synchronized DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }

    @Override
    public boolean init() {
        isInit = true;
        return true;
    }

    @Override
    public void unInit() {
        isInit = false;
    }

    public synchronized int addPending(String devId, Object listener) {
        // Runs under the same lock as the lookup in OnFunSDKResult, so concurrent callers get
        // distinct numbers; two calls in a row return 1 and 2.
        lastSeq++;
        pendingRequests.put(lastSeq, new Object[]{devId, listener});
        return lastSeq;
    }

    /**
     * 同一设备共用一个配置管理
     */
    public synchronized DevConfigManager getDevConfigManager(String devId) {
        // One manager per serial number is created on first use and reused afterwards until
        // clearDevConfig drops it.
        DevConfigManager manager = devConfigManagers.get(devId);
        if (manager == null) {
            manager = DevConfigManager.create(devId);
            devConfigManagers.put(devId, manager);
        }
        return manager;
    }

    /**
     * 保存设备的本地登录用户和密码
     */
    public void setLocalDevUserPwd(String devId, String userName, String pwd) {
        // The SDK keeps the pair locally, and the data center entry is updated too when the device
        // is known; for an unknown device the pair is saved only in the SDK.
        FunSDK.DevSetLocalPwd(devId, userName, pwd);
        XMDevInfo devInfo = DevDataCenter.getInstance().getDevInfo(devId);
        if (devInfo != null) {
            devInfo.setDevUserName(userName);
            devInfo.setDevPassword(pwd);
        }
    }

    /**
     * 用本地保存的用户和密码登录设备
     */
    public void loginDev(String devId, OnDevManagerListener listener) {
        String userName = FunSDK.DevGetLocalUserName(devId);
        // A missing or empty saved user name falls back to admin; the saved password is sent as
        // the SDK returns it.
        FunSDK.DevLogin(userId, devId, userName == null || userName.isEmpty() ? "admin" : userName,
                FunSDK.DevGetLocalPwd(devId), addPending(devId, listener));
    }

    public void loginDev(String devId, String userName, String pwd, OnDevManagerListener listener) {
        // The pair is saved before the login is sent, so it stays saved even when the login then
        // fails.
        setLocalDevUserPwd(devId, userName, pwd);
        FunSDK.DevLogin(userId, devId, userName, pwd, addPending(devId, listener));
    }

    /**
     * 修改设备密码；成功后本地保存新密码
     */
    public void modifyDevPwd(String devId, String userName, String oldPwd, String newPwd, OnDevManagerListener listener) {
        JSONObject json = new JSONObject();
        json.put("UserName", userName);
        json.put("PassWord", oldPwd);
        json.put("NewPassWord", newPwd);
        // The wrapper listener carries the user name and new password together with the caller's
        // listener.
        DevConfigInfo info = DevConfigInfo.create(new ModifyPwdListener(this, userName, newPwd, listener));
        // When DevConfigInfo.create returns null the method returns without sending anything and
        // no callback is made; the other config methods here do the same.
        if (info == null) {
            return;
        }
        info.setJsonName("ModifyPassword");
        info.setJsonData(json.toJSONString());
        info.setChnId(-1);
        getDevConfigManager(devId).setDevConfig(info);
    }

    /**
     * 获取设备的随机用户名和密码（配网后首次添加用）
     */
    public void getDevRandomUserPwd(XMDevInfo devInfo, OnDevManagerListener listener) {
        DevConfigInfo info = DevConfigInfo.create(listener);
        // The method also stops when no device is given; otherwise the request goes to the config
        // manager of that device's serial number.
        if (devInfo == null || info == null) {
            return;
        }
        info.setJsonName("GetRandomUser");
        info.setChnId(-1);
        getDevConfigManager(devInfo.getDevId()).getDevConfig(info);
    }

    /**
     * 同步设备时间
     * @param time yyyy-MM-dd HH:mm:ss
     */
    public void syncDevTime(String devId, String time, OnDevManagerListener listener) {
        // The payload is {"Name":"OPTimeSetting","OPTimeSetting":time}, with time as yyyy-MM-dd
        // HH:mm:ss, and it is sent as command 1450 through setDevCmd rather than as a config.
        JSONObject json = new JSONObject();
        json.put("Name", "OPTimeSetting");
        json.put("OPTimeSetting", time);
        DevConfigInfo info = DevConfigInfo.create(listener);
        if (info == null) {
            return;
        }
        info.setJsonName("OPTimeSetting");
        info.setCmdId(1450);
        info.setJsonData(json.toJSONString());
        getDevConfigManager(devId).setDevCmd(info);
    }

    /**
     * 同步设备时区
     * @param timeMin 与UTC相差的分钟数（东区为负）
     */
    public void syncDevTimeZone(String devId, int timeMin, OnDevManagerListener listener) {
        // East of UTC is negative, so a phone at UTC+8 passes -480, giving
        // {"Name":"System.TimeZone","System.TimeZone":{"timeMin":-480,"FirstUserTimeZone":0}},
        // sent through setDevConfig.
        JSONObject timeZone = new JSONObject();
        timeZone.put("timeMin", timeMin);
        timeZone.put("FirstUserTimeZone", 0);
        JSONObject json = new JSONObject();
        json.put("Name", "System.TimeZone");
        json.put("System.TimeZone", timeZone);
        DevConfigInfo info = DevConfigInfo.create(listener);
        if (info == null) {
            return;
        }
        info.setJsonName("System.TimeZone");
        info.setJsonData(json.toJSONString());
        info.setChnId(-1);
        getDevConfigManager(devId).setDevConfig(info);
    }

    /**
     * 恢复出厂设置
     */
    public void resetDevConfig(String devId, OnDevManagerListener listener) {
        JSONObject json = new JSONObject();
        json.put("Name", "OPDefaultConfig");
        DevConfigInfo info = DevConfigInfo.create(listener);
        if (info == null) {
            return;
        }
        info.setJsonName("OPDefaultConfig");
        // Same command id 1450 and setDevCmd path as syncDevTime, with only the name in the
        // payload.
        info.setCmdId(1450);
        info.setJsonData(json.toJSONString());
        getDevConfigManager(devId).setDevCmd(info);
    }

    /**
     * 清除本地保存的设备登录信息和配置管理
     */
    public synchronized void clearDevConfig(String devId) {
        // Empty strings overwrite what the SDK saved for the device, and dropping the cached
        // config manager makes the next getDevConfigManager build a new one.
        FunSDK.DevSetDevInfoToLocal(devId, "", "", "");
        devConfigManagers.remove(devId);
    }

    /**
     * 局域网搜索设备
     */
    public void searchLanDevice(OnSearchLocalDevListener listener) {
        // SEARCH_TIMEOUT of 4000 ms bounds the search; the pending entry is removed on the first
        // result, so one list reaches the listener.
        FunSDK.DevSearchDevice(userId, SEARCH_TIMEOUT, addPending(null, listener));
    }

    /**
     * 快速配网：把路由器的Wi-Fi名称和密码发给等待配网的设备，配好的设备交给listener
     */
    public void startQuickSetWiFi(String ssid, String pwd, OnDevWiFiSetListener listener) {
        // Runs for up to QUICK_SET_WIFI_TIMEOUT, 120000 ms; as with search, the entry is removed
        // on the first result, so the listener hears one outcome.
        FunSDK.DevStartAPConfig(userId, ssid, pwd, QUICK_SET_WIFI_TIMEOUT, addPending(null, listener));
    }

    /**
     * 停止快速配网
     */
    public void stopQuickSetWiFi() {
        FunSDK.DevStopAPConfig();
    }

    /**
     * 二维码配网：生成给设备扫的二维码（Wi-Fi名称、密码和本次配网的随机参数），配网结果交给listener；
     * 不能生成时为null
     * @param hasPwd 1 有密码，0 没有
     */
    public Bitmap initDevToRouterByQrCode(String ssid, String pwd, int hasPwd, OnDevWiFiSetListener listener) {
        QRConfigResultManager resultManager = QRConfigResultManager.getInstance();
        // The result manager is initialised and given the listener first, then asked for the
        // random uuid that goes into the text.
        resultManager.initQrConfigServer(null);
        resultManager.setOnDevWiFiSetListener(listener);
        // With ssid Home, password abc12345 and hasPwd 1, the text is
        // WIFI:S:Home;T:WPA;P:abc12345;U:<uuid>;; while any other hasPwd gives T:nopass and an
        // empty P, ignoring pwd.
        String content = "WIFI:S:" + ssid + ";T:" + (hasPwd == 1 ? "WPA" : "nopass") + ";P:" + (hasPwd == 1 ? pwd : "")
                + ";U:" + resultManager.getQRConfigRandomUuid() + ";;";
        // Level L is the lowest QR error correction, leaving the most room for data at a given
        // size.
        HmsBuildBitmapOption option = new HmsBuildBitmapOption.Creator()
                .setQRErrorCorrection(HmsBuildBitmapOption.ErrorCorrectionLevel.L)
                .create();
        try {
            // The code is drawn as a QR_CODE_SIZE square of 600 by 600 pixels; an encoding failure
            // is printed and turned into null.
            return ScanUtil.buildBitmap(content, HmsScanBase.QRCODE_SCAN_TYPE, QR_CODE_SIZE, QR_CODE_SIZE, option);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 开始向服务器查询扫码配网的设备
     */
    public void startDevToRouterByQrCode() {
        QRConfigResultManager resultManager = QRConfigResultManager.getInstance();
        // Queries by the uuid the result manager currently reports, through the same getter that
        // supplied U: in initDevToRouterByQrCode.
        resultManager.getQRConfigDevInfo(resultManager.getQRConfigRandomUuid());
    }

    public void stopDevToRouterByQrCode() {
        QRConfigResultManager.getInstance().stopGetQRConfigDevInfo();
    }

    /**
     * 开始升级设备固件
     */
    public void startDevUpgrade(String devId, int upgradeType, OnDevUpgradeListener listener) {
        // The pending entry stays for the progress messages that follow; OnFunSDKResult removes it
        // on failure or on progress type 10.
        FunSDK.DevStartUpgrade(userId, devId, upgradeType, addPending(devId, listener));
    }

    /**
     * 在布局里创建实时预览播放器
     */
    public MonitorManager createMonitorPlayer(ViewGroup playLayout, String devId) {
        return new MonitorManager(playLayout, new PlayerAttribute(devId));
    }

    /**
     * 在布局里创建录像回放播放器
     * @param recordType {@link #RECORD_TYPE_DEV} 设备录像，其他为云录像
     */
    public RecordManager createRecordPlayer(ViewGroup playLayout, String devId, int recordType) {
        RecordPlayerAttribute attribute = new RecordPlayerAttribute(devId);
        // Only RECORD_TYPE_DEV, value 1, picks device playback; every other value gives cloud
        // playback.
        if (recordType == RECORD_TYPE_DEV) {
            return new DevRecordManager(playLayout, attribute);
        }
        return new CloudRecordManager(playLayout, attribute);
    }

    /**
     * 5105 局域网搜索结果；5115 快速配网配好的设备；5120 升级进度（arg2 为进度类型）；其他为登录等请求的结果
     */
    @Override
    public int OnFunSDKResult(Message msg, MsgContent msgContent) {
        Object[] request;
        synchronized (this) {
            // Upgrade progress (5120 with arg1 >= 0) only reads the entry, so later progress with
            // the same seq still finds the listener; every other result removes it. For example,
            // upgrade seq 7 keeps its entry through types 1, 2 and 3 and loses it at type 10 or on
            // a negative arg1.
            request = msg.what == 5120 && msg.arg1 >= 0 ? pendingRequests.get(msgContent.seq)
                    : pendingRequests.remove(msgContent.seq);
        }
        // A seq with no entry, for example a reply that arrives after its entry was removed, is
        // ignored.
        if (request == null) {
            return 0;
        }
        String devId = (String) request[0];
        Object listener = request[1];
        // The checks run in this order, so a listener implementing several interfaces is handled
        // as the first one it matches.
        if (listener instanceof OnSearchLocalDevListener) {
            List<XMDevInfo> devInfos = new ArrayList<>();
            // arg1 is the number of devices found: that many empty structs are allocated and
            // filled from pData in one pass; with 0 or no data the listener still gets an empty
            // list.
            if (msg.arg1 > 0 && msgContent.pData != null) {
                SDK_CONFIG_NET_COMMON_V2[] configs = new SDK_CONFIG_NET_COMMON_V2[msg.arg1];
                for (int i = 0; i < configs.length; i++) {
                    configs[i] = new SDK_CONFIG_NET_COMMON_V2();
                }
                ByteArrayUtils.BytesToObj(configs, msgContent.pData);
                for (SDK_CONFIG_NET_COMMON_V2 config : configs) {
                    XMDevInfo devInfo = new XMDevInfo();
                    devInfo.setDevId(G.ToString(config.st_14_sSn));
                    devInfo.setMac(G.ToString(config.st_13_sMac));
                    devInfo.setDevIp(config.st_01_HostIP.getIp());
                    devInfo.setDevUserName(G.ToString(config.st_18_sRandomUser));
                    devInfo.setDevPassword(G.ToString(config.st_19_sRandomPwd));
                    devInfos.add(devInfo);
                }
            }
            ((OnSearchLocalDevListener) listener).onSearchLocalDevResult(devInfos);
        } else if (listener instanceof OnDevWiFiSetListener) {
            OnDevWiFiSetListener wifiSetListener = (OnDevWiFiSetListener) listener;
            // A negative arg1 is passed on as the failure state.
            if (msg.arg1 < 0) {
                wifiSetListener.onDevWiFiSetState(msg.arg1);
            } else if (msgContent.pData != null) {
                SDK_CONFIG_NET_COMMON_V2 config = new SDK_CONFIG_NET_COMMON_V2();
                ByteArrayUtils.BytesToObj(config, msgContent.pData);
                XMDevInfo devInfo = new XMDevInfo();
                devInfo.setDevId(G.ToString(config.st_14_sSn));
                devInfo.setMac(G.ToString(config.st_13_sMac));
                devInfo.setDevIp(config.st_01_HostIP.getIp());
                devInfo.setDevUserName(G.ToString(config.st_18_sRandomUser));
                devInfo.setDevPassword(G.ToString(config.st_19_sRandomPwd));
                wifiSetListener.onDevWiFiSetState(0);
                wifiSetListener.onDevWiFiSetResult(devInfo);
            }
        } else if (listener instanceof OnDevUpgradeListener) {
            OnDevUpgradeListener upgradeListener = (OnDevUpgradeListener) listener;
            if (msg.arg1 < 0) {
                // A failure is reported as a check result with status 0, no version and arg1 as
                // the error id.
                upgradeListener.onCheckUpgradeResult(0, null, msg.arg1);
            } else {
                // arg2 is the progress type, arg1 is the progress out of a fixed total of 100, and
                // the message text is passed as url.
                upgradeListener.onUpgradeProgress(msg.arg2, msg.arg1, 100, msgContent.str);
                // Type 10 marks upgrade success and is where the kept entry is removed.
                if (msg.arg2 == 10) {
                    synchronized (this) {
                        pendingRequests.remove(msgContent.seq);
                    }
                }
            }
        } else if (listener instanceof OnDevManagerListener) {
            // Other requests, such as login, report msg.what as the operation, arg1 as the error
            // id on failure and the message text as the result on success; jsonName is always null
            // from here.
            if (msg.arg1 < 0) {
                ((OnDevManagerListener) listener).onFailed(devId, msg.what, null, msg.arg1);
            } else {
                ((OnDevManagerListener) listener).onSuccess(devId, msg.what, msgContent.str);
            }
        }
        return 0;
    }

    public interface OnDevManagerListener {

        /**
         * @param devId         设备序列号
         * @param operationType 请求的消息id
         * @param result        结果（JSON文本或对象）
         */
        void onSuccess(String devId, int operationType, Object result);

        void onFailed(String devId, int msgId, String jsonName, int errorId);
    }

    public interface OnDevWiFiSetListener {

        /**
         * 配网状态，负数为失败
         */
        void onDevWiFiSetState(int state);

        /**
         * 配网成功的设备
         */
        void onDevWiFiSetResult(XMDevInfo devInfo);
    }

    public interface OnSearchLocalDevListener {

        void onSearchLocalDevResult(List<XMDevInfo> devInfos);
    }

    public interface OnDevUpgradeListener {

        /**
         * @param upgradeStatus 0 无升级，1/2 有升级
         */
        void onCheckUpgradeResult(int upgradeStatus, String version, int errId);

        /**
         * @param type 1 下载中，2 下载完成，3 升级中，10 升级成功
         */
        void onUpgradeProgress(int type, int progress, int total, String url);
    }
}
