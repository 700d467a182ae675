/*
 * Drives QR-code Wi-Fi pairing through one shared presenter. A random UUID and a start time in
 * epoch seconds are created for the QR code the phone displays. A Retrofit service built by
 * initQrConfigServer then polls the pairing server with the scanned content and that start time.
 * parseResultData turns the server's JSON into a device record, saves it to the SDK and hands it
 * to the listener. initQrConfigServer must run before getQRConfigDevInfo; stop cancels the pending
 * call, and release also clears the UUID and the listener.
 */
package com.manager.device.bind.qrcode.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.basic.ByteArrayUtils;
import com.lib.FunSDK;
import com.lib.sdk.bean.StringUtils;
import com.lib.sdk.struct.SDBDeviceInfo;
import com.manager.db.DevDataCenter;
import com.manager.db.XMDevInfo;
import com.manager.device.DeviceManager;
import com.manager.device.bind.qrcode.contract.QRConfigResultContract;
import com.manager.device.bind.qrcode.serverinteraction.QRConfigServerInteraction;
import com.utils.MobileInfoUtils;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import callback.AccessToken;

import retrofit2.Call;
import retrofit2.Retrofit;

public class QRConfigResultManager implements QRConfigResultContract.IQRConfigResultPresenter {

    public static QRConfigResultManager instance;
    //超时时间 单位秒
    public final int timeoutSeconds = 30;
    //生成二维码的参数
    public String randomUuid;
    public DeviceManager.OnDevWiFiSetListener wifiSetListener;
    //网络请求
    public QRConfigServerInteraction serverInteraction;
    /**
     * Default base URL, replaced only when initQrConfigServer receives a non-null url.
     */
    public String serverUrl = "https://pairing.example/api/";
    //网络请求的call
    public Call call;
    // 请求开始时间
    public long startTime;

    // 正确的结果码
    public static final int QR_CONFIG_SUCCESS = 0;
    // 配网成功结果异常
    public static final int QR_CONFIG_ERROR_PARSE_DATA = -2;
    // 网络异常
    public static final int QR_CONFIG_ERROR_NETWORK = -1;

    /**
     * Lazy creation under the class lock, so concurrent first callers get the same instance.
     */
    public static synchronized QRConfigResultManager getInstance() {
        if (null == instance) {
            instance = new QRConfigResultManager();
        }
        return instance;
    }

    @Override
    public void getQRConfigDevInfo(String qrContent) {
        try {
            // If initQrConfigServer was never called, serverInteraction is null and the resulting
            // NullPointerException lands in the catch below, so the listener receives
            // QR_CONFIG_ERROR_PARSE_DATA (-2) rather than a network error.
            call = serverInteraction.getQrAddDevInfo(qrContent, startTime);
            call.enqueue(new AccessToken(this));
        } catch (Exception e) {
            e.printStackTrace();
            if (wifiSetListener != null) {
                wifiSetListener.onDevWiFiSetState(QR_CONFIG_ERROR_PARSE_DATA);
            }
        }
    }

    @Override
    public String getQRConfigRandomUuid() {
        // The UUID and start time are created together once and reused until
        // releaseGetQRConfigDevInfo clears randomUuid, so repeated calls give the same QR content;
        // startTime is whole seconds, e.g. 12345678 ms becomes 12345.
        if (StringUtils.isStringNULL(randomUuid)) {
            randomUuid = MobileInfoUtils.getRandomUUID();
            startTime = System.currentTimeMillis() / 1000;
        }
        System.out.println("randomUuid:" + randomUuid);
        return randomUuid;
    }

    @Override
    public void initQrConfigServer(String url) {
        if (url != null) {
            serverUrl = url;
        }
        // 初始化网络请求，设置超时时间
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // All three timeouts use timeoutSeconds (30), so each phase of a request may wait up to 30
        // seconds before failing.
        builder.readTimeout(timeoutSeconds, TimeUnit.SECONDS);
        builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
        builder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = new OkHttpClient(builder);
        Retrofit.Builder retrofit = new Retrofit.Builder();
        // A url passed in must end with '/', because Retrofit rejects a base URL whose path does
        // not.
        retrofit.baseUrl(serverUrl);
        retrofit.client(okHttpClient);

        serverInteraction = retrofit
                .build()
                .create(QRConfigServerInteraction.class);

    }

    public boolean parseResultData(String data) throws UnsupportedEncodingException {
        if (data != null) {
            JSONObject obj = JSON.parseObject(data);
            if (obj != null) {
                if (obj.containsKey("ret")) {
                    int ret = obj.getIntValue("ret");
                    // Any ret other than 200 is negated and passed to the listener, e.g. 404
                    // becomes -404, and polling stops; a JSON object with no ret key skips this
                    // check and goes on to the serial number.
                    if (200 != ret) {
                        if (wifiSetListener != null) {
                            wifiSetListener.onDevWiFiSetState(ret * -1);
                        }
                        stopGetQRConfigDevInfo();
                        return false;
                    }
                }
                // Without serialNumber no device can be identified, so the flow drops to the
                // QR_CONFIG_ERROR_PARSE_DATA report at the end.
                if (obj.containsKey("serialNumber")) {
                    String serialNumber = obj.getString("serialNumber");
                    XMDevInfo devInfo = new XMDevInfo();
                    SDBDeviceInfo info = new SDBDeviceInfo();
                    ByteArrayUtils.SetValue(info.st_0_Devmac, serialNumber);
                    ByteArrayUtils.SetValue(info.st_4_loginName, "admin");

                    if (obj.containsKey("deviceType")) {
                        Object deviceType = obj.get("deviceType");
                        // A numeric deviceType becomes the SDK device type; a string deviceType is
                        // kept as the product id, which a later pid key overwrites.
                        if (deviceType instanceof Integer) {
                            info.st_7_nType = (Integer) deviceType;
                        } else if (deviceType instanceof String) {
                            devInfo.setPid((String) deviceType);
                        }
                    }

                    if (obj.containsKey("adminToken")) {
                        Object token = obj.get("adminToken");
                        if (token instanceof String) {
                            info.setDevToken((String) token);
                        }
                    }

                    if (obj.containsKey("devIp")) {
                        Object ip = obj.get("devIp");
                        if (ip instanceof String) {
                            ByteArrayUtils.SetValue(info.st_2_Devip, (String) ip);
                        }
                    }
                    if (obj.containsKey("pid")) {
                        String pid = obj.getString("pid");
                        devInfo.setPid(pid);
                        // 未指定类型的低功耗设备
                        if (info.st_7_nType == 0 && DevDataCenter.getInstance().isLowPowerDevByPid(pid)) {
                            info.st_7_nType = 21;
                        }
                    }

                    // The SDK struct is filled first and then copied into devInfo, so the id,
                    // user, password and token passed to FunSDK below come from the fields set
                    // above.
                    devInfo.sdbDevInfoToXMDevInfo(info);

                    FunSDK.DevSetDevInfoToLocal(devInfo.getDevId(), devInfo.getDevUserName(), devInfo.getDevPassword(), devInfo.getDevToken());
                    FunSDK.AddLANDevsToCache(ByteArrayUtils.ObjToBytes(info), 1);
                    if (wifiSetListener != null) {
                        // State 0 is sent before the result, so the listener sees success before
                        // it receives devInfo.
                        wifiSetListener.onDevWiFiSetState(0);
                        wifiSetListener.onDevWiFiSetResult(devInfo);
                    }
                    stopGetQRConfigDevInfo();
                    return true;
                }
            }
        }
        // Reached for null data, a null parse result, or JSON without serialNumber.
        if (wifiSetListener != null) {
            wifiSetListener.onDevWiFiSetState(QR_CONFIG_ERROR_PARSE_DATA);
        }
        stopGetQRConfigDevInfo();
        return false;
    }

    @Override
    public void releaseGetQRConfigDevInfo() {
        stopGetQRConfigDevInfo();
        // Clearing randomUuid makes the next getQRConfigRandomUuid create a fresh UUID and start
        // time.
        randomUuid = null;
        wifiSetListener = null;
    }

    public void setOnDevWiFiSetListener(DeviceManager.OnDevWiFiSetListener wifiSetListener) {
        this.wifiSetListener = wifiSetListener;
    }

    @Override
    public void stopGetQRConfigDevInfo() {
        // A call that is already cancelled is left in the field; only a live call is cancelled and
        // dropped.
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
    }
}
