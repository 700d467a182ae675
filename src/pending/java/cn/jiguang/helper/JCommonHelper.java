/*
 * Wraps calls to IconClickHandler.onEvent in static helpers that never throw. Each helper sends an
 * integer command id, an optional action string, an optional Bundle and extra varargs. It then
 * checks the runtime type of the reply and falls back to a fixed default such as "", null, false,
 * -1 or "0*0", logging on a mismatch or any Throwable. Data reads go through getData with command
 * 14 and a numeric key, and state pushes send command 11 with a small Bundle. initServerConfig
 * registers a callback and sends command 10 at most once per process. DataCollectorDefaultApi is a
 * lazy singleton that uses a stored flag to choose between the getData(key) and getData(key, true)
 * paths.
 */
package cn.jiguang.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.app.UpgradeChoiceDialog;
import cn.jiguang.base.AccessToken;
import cn.jiguang.commons.event.IconClickHandler;
import cn.jiguang.commons.event.RequestContext;
import cn.jiguang.config.ConfigItem;
import cn.jiguang.config.LocationRemindListener;
import cn.jiguang.config.PushUtils;
import cn.jiguang.log.JLogger;
import cn.jiguang.util.AppKeyUtils;
import cn.jiguang.util.KeyUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JCommon接口调用类，返回值均带默认值
 * 若内部异常会返回默认对象，均为null、空字符串等
 */
public class JCommonHelper {

    /**
     * Log tag for the outer helpers; DataCollectorDefaultApi declares its own TAG, which shadows
     * this one inside the nested class.
     */
    private static final String TAG = "JCommonHelper";

    /**
     * Set to true by the first initServerConfig call that has a non-empty app key and never reset,
     * so callback registration and command 10 run at most once per process, even when calls race.
     */
    private static AtomicBoolean serverConfigInited = new AtomicBoolean();

    /**
     * Reads the app key and, on the first successful call only, registers a JCommonCallback and
     * then sends the server-config request; the whole body is wrapped so that any failure is only
     * logged.
     */
    public static void initServerConfig(Context context) {
        try {
            JLogger.debug(TAG, "initServerConfig");
            final String appKey = AppKeyUtils.getAppKey(context);
            // A null or empty key returns before the flag is touched, so a later call with a valid
            // key can still perform the one-time setup.
            if (TextUtils.isEmpty(appKey)) {
                JLogger.i(TAG, "initServerConfig appKey: " + appKey);
                return;
            }
            // compareAndSet lets exactly one caller past; if either step below then throws, the
            // flag stays true and neither step is retried on later calls.
            if (serverConfigInited.compareAndSet(false, true)) {
                // The callback is added before command 10 is sent, so it is already registered by
                // the time that request goes out.
                addCallback(new JCommonCallback());
                // The StringBuilder copy yields a string equal to appKey; the version name and
                // code come from AccessToken and are sent as jversion_name and jversion.
                initServerConfigImp(context, new StringBuilder(appKey).toString(),
                        AccessToken.versionName, AccessToken.versionCode);
            }
        } catch (Throwable throwable) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in initServerConfig: "), throwable);
        }
    }

    /**
     * JCommon类调用桥接类，在内部会回调至JCommon类对应接口
     */
    public static class JCommonBridge {

        /**
         * Uses UpgradeChoiceDialog.getContext() as the Context for every call made through this
         * path; only the command id and action are logged, not the bundle or args.
         */
        public static Object invokeData(int configId, String action, Bundle bundle,
                                        Object... args) {
            JLogger.debug(TAG, "onEvent: " + configId + ", action:" + action);
            return IconClickHandler.onEvent(UpgradeChoiceDialog.getContext(), configId, action, bundle, args);
        }

        /**
         * Same as invokeData but with a Context supplied by the caller; init and
         * initServerConfigImp use this form.
         */
        public static Object invokeDataWithContext(final Context context, int configId,
                                                   String action,
                                                   Bundle bundle, Object... args) {
            JLogger.debug(TAG, "onEvent c: " + configId + ", action:" + action);
            return IconClickHandler.onEvent(context, configId, action, bundle, args);
        }

        /**
         * Forwards directly to IconClickHandler.addCallback with no catch of its own; the outer
         * private addCallback supplies the try/catch.
         */
        public static void addCallback(RequestContext callback) {
            IconClickHandler.addCallback(callback);
        }
    }

    /**
     * 采集信息api类，由配控决定走JCommon数据接口还是api接口
     */
    public static class DataCollectorDefaultApi {

        private static final String TAG = "DataCollectorDefaultApi";

        /**
         * Context from whichever getInstance call created the singleton; contexts passed on later
         * calls are ignored.
         */
        private Context context;
        /**
         * volatile so that the double-checked locking in getInstance publishes a fully constructed
         * instance to other threads.
         */
        private static volatile DataCollectorDefaultApi instance;
        /**
         * Chooses the data path: true routes reads to the outer helpers that call getData(key),
         * false routes them to the private *Value methods that call getData(key, true).
         */
        private boolean configControl = false;

        /**
         * Double-checked locking: the unsynchronized check skips the lock once an instance exists,
         * and the second check inside the lock stops two racing threads from both constructing
         * one.
         */
        public static DataCollectorDefaultApi getInstance(Context context) {
            if (instance == null) {
                synchronized (DataCollectorDefaultApi.class) {
                    if (instance == null) {
                        instance = new DataCollectorDefaultApi(context);
                    }
                }
            }
            return instance;
        }

        /**
         * 创建配控
         **/
        private static ConfigItem<Boolean> createConfigFlag(
                Context context) {
            // The stored key is a fixed prefix plus KeyUtils.getKeySuffix(context), under item
            // name "load_config" with default FALSE; the constructor and enableConfigControl must
            // build the same item so they read and write the same entry.
            String key = "cn.jiguang.sdk.common.core_middle_common_"
                    + KeyUtils.getKeySuffix(context);
            return new ConfigItem<>(key, "load_config", Boolean.FALSE);
        }

        /**
         * 开启配控
         **/
        public void enableConfigControl() {
            JLogger.debug(TAG, "setConfigControl:" + configControl);
            // Already enabled means the flag is not written again.
            if (configControl) {
                return;
            }
            // Writes true before setting the field; set is not wrapped, so if it throws, the
            // exception reaches the caller and configControl stays false.
            LocationRemindListener.set(context, new ConfigItem[]{createConfigFlag(context).withValue(true)});
            configControl = true;
        }


        public boolean isConfigControl() {
            return configControl;
        }


        private DataCollectorDefaultApi(Context context) {
            this.context = context;
            // Loads the flag stored under createConfigFlag's key, so a value written earlier by
            // enableConfigControl decides the path for this instance from the start.
            configControl = LocationRemindListener.get(context, createConfigFlag(context));
            JLogger.debug(TAG, "isConfigControl:" + configControl);

        }

        /**
         * For example, configControl true calls the outer getBaseBand (getData(2001)) and
         * configControl false calls getBaseBandValue (getData(2001, true)); both paths yield ""
         * when no String comes back.
         */
        public String getBaseBand3() {
            String baseBand = "";
            if (configControl) {
                baseBand = getBaseBand();
            } else {
                JLogger.debug(TAG, "getBaseBandApi:" + configControl);
                baseBand = getBaseBandValue();
            }
            return baseBand;
        }

        /**
         * Returns "" for a null reply, a non-String reply or an exception.
         */
        private static String getBaseBandValue() {
            JLogger.debug(TAG, "getBaseBandApi");
            String baseBand = "";
            try {
                Object object = getData(2001, true);
                if (object instanceof String) {
                    baseBand = (String) object;
                } else {
                    JLogger.i(TAG, "getBaseBandApi() returned non-String object: " + object);
                }
            } catch (Throwable e) {
                LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getBaseBandApi: "), e);
            }
            return baseBand;
        }

        /**
         * Same routing as getBaseBand3, for key 1001: the outer getAndroidId when configControl is
         * true, otherwise getAndroidIdValue.
         */
        public String getAndroidId3() {
            String andId = "";
            if (configControl) {
                andId = getAndroidId();
            } else {
                andId = getAndroidIdValue();
            }
            return andId;
        }

        private static String getAndroidIdValue() {
            JLogger.debug(TAG, "getAndroidIdApi");
            String androidId = "";
            try {
                Object object = getData(1001, true);
                if (object instanceof String) {
                    androidId = (String) object;
                } else {
                    JLogger.i(TAG, "getAndroidIdApi() returned non-String object: " + object);
                }
            } catch (Throwable e) {
                LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getAndroidIdApi: "), e);
            }
            return androidId;
        }

        /**
         * 获取分辨率信息
         **/
        public String getResolution() {
            // Both branches fall back to "0*0" rather than "", because the outer getResolution and
            // getResolutionValue use that default.
            String res = "";
            if (configControl) {
                res = JCommonHelper.getResolution();
            } else {
                JLogger.debug(TAG, "getResolutioneApi:" + configControl);
                res = getResolutionValue();
            }
            return res;
        }

        private static String getResolutionValue() {
            JLogger.debug(TAG, "getAndroidIdApi");
            // "0*0" is returned when the reply to key 1017 is not a String or the call throws.
            String res = "0*0";
            try {
                Object object = getData(1017, true);
                if (object instanceof String) {
                    res = (String) object;
                } else {
                    JLogger.i(TAG, "getResolutioneApi() returned non-String object: " + object);
                }
            } catch (Throwable e) {
                LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getResolutioneApi: "), e);
            }
            return res;
        }
    }

    /**
     * 获取包名列表
     */
    public static List<String> getAppPackageNames() {
        // Sends command 20 and casts a List reply to List<String> unchecked; element types are not
        // checked, so a non-String element only fails when the caller reads it.
        List<String> packageList = null;
        try {
            Object object = JCommonBridge.invokeData(20, null, null);
            if (object instanceof List<?>) {
                return (List<String>) object;
            } else {
                JLogger.i(TAG, "getAppPackageNames() returned non-List object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getAppPackageNames: "), e);
        }
        return packageList;
    }

    /**
     * 获取ncid映射关系
     */
    public static JSONObject getNcidBox() {
        // Reads key 1029 through the default path; returns null unless the reply is a JSONObject.
        JSONObject object = null;
        try {
            Object result = getData(1029);
            if (result instanceof JSONObject) {
                object = (JSONObject) result;
            } else {
                JLogger.i(TAG, "getNcidBox() returned non-JSONObject object: " + result);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getNcidBox: "), e);
        }
        return object;
    }

    public static JSONArray getActionArray() {
        try {
            // Sends command 14 with 1022 directly, which is the same request getData(1022) would
            // make; a null reply, a non-JSONArray reply and an exception all return null, and a
            // non-JSONArray reply is not logged.
            Object object = JCommonBridge.invokeData(14, null, null, 1022);
            if (object == null) {
                return null;
            }
            if (object instanceof JSONArray) {
                // Object 强转 JSONArray
                JSONArray jsonArray = (JSONArray) object;
                return jsonArray;
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in sendAction: "), e);
        }

        return null;
    }

    /**
     * 获取packageInfo
     **/
    public static PackageInfo getPackageInfo(String packageName, int flag) {
        try {
            // The packageName and flag are passed in that order as varargs to command 17.
            Object object = JCommonBridge.invokeData(17, null, null,
                    packageName, flag);
            // The cast is unchecked: a null reply returns null, and a reply of another type throws
            // ClassCastException, which the catch logs before null is returned.
            return (PackageInfo) object;
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getPackageInfo: "), e);
        }
        return null;

    }


    public static boolean getRootState() {
        // false is returned unless key 2500 yields a Boolean; that Boolean is unboxed directly in
        // the return.
        boolean rootState = false;
        try {
            Object object = getData(2500);
            if (object instanceof Boolean) {
                return (Boolean) object;
            } else {
                JLogger.i(TAG, "getRootState() returned non-Boolean object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getRootState: "), e);
        }
        return rootState;
    }

    public static String getAndroidId() {
        String androidId = "";
        try {
            // Default path for key 1001, with no apiSuggest argument; DataCollectorDefaultApi uses
            // this when configControl is true.
            Object object = getData(1001);
            if (object instanceof String) {
                androidId = (String) object;
            } else {
                JLogger.i(TAG, "getAndroidId() returned non-String object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getAndroidId: "), e);
        }
        return androidId;
    }


    public static String getOsVersionName() {
        String osVersionName = "";
        try {
            // Key 1014 through the default path; "" if the reply is not a String.
            Object object = getData(1014);
            if (object instanceof String) {
                osVersionName = (String) object;
            } else {
                JLogger.i(TAG, "getOsVersionName() returned non-String object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getOsVersionName: "), e);
        }
        return osVersionName;
    }


    public static String getScreenSize() {
        // Defaults to "0" rather than "" when key 1020 gives no String.
        String screenSize = "0";
        try {
            Object object = getData(1020);
            if (object instanceof String) {
                screenSize = (String) object;
            } else {
                JLogger.i(TAG, "getScreenSize() returned non-String object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getScreenSize: "), e);
        }
        return screenSize;
    }


    public static String getLocalBssid() {
        String localBssid = "";
        try {
            // Key 1601; "" on a non-String reply or an exception.
            Object object = getData(1601);
            if (object instanceof String) {
                localBssid = (String) object;
            } else {
                JLogger.i(TAG, "getLocalBssid() returned non-String object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getLocalBssid: "), e);
        }
        return localBssid;
    }

    public static String getTimeZone() {
        String timeZone = "";
        try {
            // Key 1026; the reply is returned as-is when it is a String.
            Object object = getData(1026);
            if (object instanceof String) {
                timeZone = (String) object;
            } else {
                JLogger.i(TAG, "getTimeZone() returned non-String object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getTimeZone: "), e);
        }
        return timeZone;

    }

    public static String getManufacturer() {
        String manufacturer = "";
        try {
            // Key 1011 without apiSuggest; compare getManufacturerApi, which passes true.
            Object object = getData(1011);
            if (object instanceof String) {
                manufacturer = (String) object;
            } else {
                JLogger.i(TAG, "getManufacturer() returned non-String object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getManufacturer: "), e);
        }
        return manufacturer;
    }

    public static String getManufacturerApi() {
        String manufacturer = "";
        try {
            // Same key 1011 as getManufacturer, but sent with apiSuggest true, so command 14
            // receives two varargs instead of one.
            Object object = getData(1011, true);
            if (object instanceof String) {
                manufacturer = (String) object;
            } else {
                JLogger.i(TAG, "getManufacturerApi() returned non-String object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getManufacturerApi: "), e);
        }
        return manufacturer;

    }


    public static String getLanguage() {
        String language = "";
        try {
            Object object = getData(1009);
            if (object instanceof String) {
                language = (String) object;
            } else {
                JLogger.i(TAG, "getLanguage() returned non-String object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getLanguage: "), e);
        }
        return language;
    }


    public static String getModel() {
        String model = "";
        try {
            // Passes apiSuggest true; getModelRaw queries the same key 1013 without it, and both
            // log under the getModel() name.
            Object object = getData(1013, true);
            if (object instanceof String) {
                model = (String) object;
            } else {
                JLogger.i(TAG, "getModel() returned non-String object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getModel: "), e);
        }
        return model;
    }


    public static String getBrand() {
        String brand = "";
        try {
            // Key 1002 through the default path.
            Object object = getData(1002);
            if (object instanceof String) {
                brand = (String) object;
            } else {
                JLogger.i(TAG, "getBrand() returned non-String object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getBrand: "), e);
        }
        return brand;
    }


    public static String getRomVersion() {
        String romVersion = "";
        try {
            // Key 1019; "" on failure.
            Object object = getData(1019);
            if (object instanceof String) {
                romVersion = (String) object;
            } else {
                JLogger.i(TAG, "getRomVersion() returned non-String object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getRomVersion: "), e);
        }
        return romVersion;
    }

    public static String getProduct() {
        String product = "";
        try {
            // Key 1015; "" on failure.
            Object object = getData(1015);
            if (object instanceof String) {
                product = (String) object;
            } else {
                JLogger.i(TAG, "getProduct() returned non-String object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getProduct: "), e);
        }
        return product;
    }


    public static String getMac() {
        String mac = "";
        try {
            // Key 1010; "" on a non-String reply or an exception.
            Object object = getData(1010);
            if (object instanceof String) {
                mac = (String) object;
            } else {
                JLogger.i(TAG, "getMac() returned non-String object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getMac: "), e);
        }
        return mac;
    }

    public static String getResolution() {
        // Defaults to "0*0"; DataCollectorDefaultApi.getResolution calls this when configControl
        // is true.
        String resolution = "0*0";
        try {
            Object object = getData(1017);
            if (object instanceof String) {
                resolution = (String) object;
            } else {
                JLogger.i(TAG, "getResolutione() returned non-String object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getResolutione: "), e);
        }
        return resolution;
    }

    public static int getChargedStatusDefault() {
        // A -1 default means callers see -1 both when the device is not charging and when the
        // reply is unusable.
        return getChargedStatus2(-1);
    }

    /**
     * 未充电时返回-1，充电时返回plugged值
     **/
    public static int getChargedStatus2(int defaultValue) {
        // defaultValue is used only when command 27 does not return a JSONObject or throws; a
        // JSONObject reply always overrides it.
        int chargedStatus = defaultValue;
        try {
            Object object = JCommonBridge.invokeData(27, null, null);
            if (object instanceof JSONObject) {
                JSONObject chargedJson = (JSONObject) object;
                // A missing isCharging reads as false through optBoolean, so
                // {"isCharging":false,"plugged":2} and {} both give -1,
                // {"isCharging":true,"plugged":2} gives 2, and {"isCharging":true} gives -1.
                boolean isCharging = chargedJson.optBoolean("isCharging");
                if (!isCharging) {
                    chargedStatus = -1;
                } else {
                    chargedStatus = chargedJson.optInt("plugged", -1);
                }
            } else {
                JLogger.i(TAG, "getChargedStatus() returned non-Integer object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getChargedStatus: "), e);
        }
        return chargedStatus;
    }


    public static String getGaid() {
        String gaId = "";
        try {
            // Key 1901; "" on failure.
            Object object = getData(1901);
            if (object instanceof String) {
                gaId = (String) object;
            } else {
                JLogger.i(TAG, "getGaid() returned non-String object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getGaid: "), e);
        }
        return gaId;
    }

    public static String getOaid() {
        String oaId = "";
        try {
            // Key 1900; "" on failure.
            Object object = getData(1900);
            if (object instanceof String) {
                oaId = (String) object;
            } else {
                JLogger.i(TAG, "getOaid() returned non-String object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getOaid: "), e);
        }
        return oaId;
    }


    public static List<String> getAppListByCode(int code) {
        // Always sends userApp false together with the given code.
        return getAppList(false, code);
    }

    public static List<String> getAppList(boolean userApp, int code) {
        List<String> res = null;
        try {
            // Command 22 takes userApp then code; a null reply, a non-List reply and an exception
            // all return null, and a non-List reply is not logged.
            Object object = JCommonBridge.invokeData(22, null, null, userApp, code);
            if (object == null) {
                return null;
            }
            if (object instanceof List) {
                res = (List<String>) object;
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getAppList: "), e);
        }
        return res;
    }



    public static String getBaseBand() {
        String baseBand = "";
        try {
            // Default path for key 2001; DataCollectorDefaultApi.getBaseBand3 uses this when
            // configControl is true.
            Object object = getData(2001);
            if (object instanceof String) {
                baseBand = (String) object;
            } else {
                JLogger.i(TAG, "getBaseBand() returned non-String object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getBaseBand: "), e);
        }
        return baseBand;

    }

    public static String getNetworkOperatorOrEmpty() {
        // The three *OrEmpty helpers pass "" as the fallback to their *2 counterparts.
        return getNetworkOperator2("");
    }

    public static String getFirstBootOrEmpty() {
        return getFirstBoot2("");
    }

    public static String getImeiOrEmpty() {
        return getImei2("");
    }

    public static JSONObject getDeviceInfo(
            boolean flag) {
        JSONObject deviceInfo = null;
        try {
            // Command 21 with the flag as its only vararg; a JSONObject reply is logged in full at
            // debug level before being returned.
            Object object = JCommonBridge.invokeData(21, null, null,
                    flag);
            if (object instanceof JSONObject) {
                deviceInfo = (JSONObject) object;
                JLogger.debug(TAG, "getDeviceInfo: " + deviceInfo);
            } else {
                JLogger.i(TAG, "getDeviceInfo() returned non-JSONObject object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getDeviceInfo: "), e);
        }
        return deviceInfo;
    }

    public static JSONObject getDeviceInfoDefault() {
        // Same as getDeviceInfo(false).
        return getDeviceInfo(false);
    }

    /**
     * 获取JCommon配置
     **/
    public static JSONObject getConfig(int keyCode) {
        JSONObject res = null;
        try {
            // Command 24 with keyCode.
            Object object = JCommonBridge.invokeData(24, null, null, keyCode);
            // The cast is unchecked: a null reply stays null, and any other non-JSONObject reply
            // throws ClassCastException, which the catch turns into a null result.
            res = (JSONObject) object;
            JLogger.debug(TAG, "getConfig: " + res);
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getConfig: "), e);
        }
        return res;
    }

    /**
     * 获取SC值
     **/
    public static long getConfigSc(int keyCode) {
        long sc = 0L;
        // Returns 0 when getConfig gives null or the object has no numeric "sc" field, because
        // optLong defaults to 0.
        JSONObject res = getConfig(keyCode);
        if (res != null) {
            sc = res.optLong("sc");
        }
        return sc;
    }

    /**
     * 配置是否开启
     **/
    public static boolean isConfigEnabled(int keyCode) {
        // This and isConfigEnabled2 behave identically: useUserConfig true, useRegisterPro true,
        // and the foreground, frequency and count checks all false.
        return isConfigEnabledFlag(keyCode, true);
    }

    public static boolean isConfigEnabled2(int keyCode) {
        return isConfigEnabledFlag(keyCode, true);
    }

    public static boolean isConfigEnabledFlag(int keyCode, boolean useUserConfig) {
        // useForeground is false here, unlike the two-argument isConfigEnabled, which passes true.
        return isConfigEnabled(keyCode, useUserConfig, true, false, false, false);
    }

    public static boolean isConfigEnabled(int keyCode, boolean useUserConfig) {
        // Differs from isConfigEnabledFlag only in passing useForeground true.
        return isConfigEnabled(keyCode, useUserConfig, true, true, false, false);
    }

    @SuppressLint("DefaultLocale")
    public static boolean isConfigEnabled(int configId, boolean useUserConfig,
                                          boolean useRegisterPro, boolean useForeground, boolean useMethodFrq, boolean useMethodCount) {
        // The format string is built on every call, whether or not debug output is shown; the
        // SuppressLint covers String.format without an explicit Locale.
        JLogger.debug(TAG, String.format("Checking isConfigEnable, params: configId=%d, useUserConfig=%b, useRegisterPro=%b, useForeground=%b, useMethodFrq=%b, useMethodCount=%b",
                configId, useUserConfig, useRegisterPro, useForeground, useMethodFrq, useMethodCount));

        boolean enabled = false;
        try {
            // Command 18 receives six positional varargs, and their order (configId,
            // useUserConfig, useRegisterPro, useForeground, useMethodFrq, useMethodCount) is the
            // only thing that tells them apart, so it must not change.
            Object object = JCommonBridge.invokeData(18, null, null,
                    configId, useUserConfig, useRegisterPro, useForeground, useMethodFrq, useMethodCount);

            // Any non-Boolean reply, including null, leaves enabled false, so an unavailable
            // backend reads as disabled.
            if (object instanceof Boolean) {
                enabled = (Boolean) object;
                JLogger.debug(TAG, "isConfigEnable result: " + enabled);
            } else {
                JLogger.i(TAG, "isConfigEnable returned non-Boolean: " + object);
            }

        } catch (Throwable e) {
            // Unlike the other helpers, this logs only the exception message at info level; a
            // Throwable with no message prints "null".
            JLogger.i(TAG, String.format("Exception in isConfigEnable (configId=%d): %s",
                    configId, e.getMessage()));
        }
        return enabled;
    }

    public static String getFingerprint() {
        String fingerprint = "";
        try {
            // Key 1007; "" on failure.
            Object object = getData(1007);
            if (object instanceof String) {
                fingerprint = (String) object;
            } else {
                JLogger.i(TAG, "getFingerprint() returned non-String object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getFingerprint: "), e);
        }
        return fingerprint;
    }

    /**
     * 空实现
     **/
    public static void resetConfig(String prefix) {
        return;
    }

    /**
     * 设置channel
     **/
    public static void syncChannel(String channel) {
        try {
            JLogger.debug(TAG, "syncChannel");
            // Command 11 state pushes each send a Bundle holding only the keys set here.
            Bundle extras = new Bundle();
            // The key comes from the public, non-final keyChannel field, so reassigning that field
            // changes the key the channel is sent under.
            extras.putString(keyChannel, channel);
            JCommonBridge.invokeData(11, null, extras);

        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in syncChannel: "), e);
        }
    }

    /**
     * 设置usr配置
     **/
    public static void syncUserConfig(Bundle configMap) {
        try {
            JLogger.debug(TAG, "syncUserConfig");
            // The caller's Bundle goes to command 11 unchanged, including a null Bundle.
            JCommonBridge.invokeData(11, null, configMap);
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in syncUserConfig: "), e);
        }
    }

    public static void syncAuthState(boolean open) {
        try {
            // Only a request to open can be overridden: if PushUtils reports the app unregistered,
            // false is sent instead, and a request for false is always sent as false.
            if (open && PushUtils.isUnregistered(UpgradeChoiceDialog.getContext())) {
                JLogger.debug(TAG, "syncAuthState: push unregistered, force auth=false to jcommon");
                open = false;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("auth", open);
            JCommonBridge.invokeData(11, null, bundle);
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in syncAuthState: "), e);
        }
    }

    public static void syncPushState(boolean open) {
        try {
            JLogger.debug(TAG, "syncPushState:" + open);
            Bundle bundle = new Bundle();
            // Sent under "push_state" to command 11 without any registration check, unlike
            // syncAuthState.
            bundle.putBoolean("push_state", open);
            JCommonBridge.invokeData(11, null, bundle);
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in syncPushState: "), e);
        }
    }

    public static void syncCm(Bundle extras) {
        try {
            JLogger.debug(TAG, "cm");
            // Forwards the caller's Bundle to command 16 unchanged.
            JCommonBridge.invokeData(16, null, extras);
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in cm: "), e);
        }
    }

    public static void syncSi(Bundle extras) {
        try {
            JLogger.debug(TAG, "si");
            // Forwards the caller's Bundle to command 15 unchanged.
            JCommonBridge.invokeData(15, null, extras);
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in si: "), e);
        }
    }

    public static void syncInitState(int state) {
        try {
            Bundle extras = new Bundle();
            // The state int is sent as-is under "init_state"; this push logs nothing on success.
            extras.putInt("init_state", state);
            // Failures here are logged and otherwise dropped.
            JCommonBridge.invokeData(11, null, extras);
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in syncInitState: "), e);
        }
    }

    public static void syncForegroundState(boolean state) {
        try {
            JLogger.debug(TAG, "syncForegroundState");
            Bundle extras = new Bundle();
            // The receiver reads this value under the case-sensitive key "isForeground".
            extras.putBoolean("isForeground", state);
            JCommonBridge.invokeData(11, null, extras);

        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in syncForegroundState: "), e);
        }
    }

    public static void syncConnectedState(boolean connected) {
        try {
            JLogger.debug(TAG, "syncConnectedState");
            Bundle extras = new Bundle();
            // Sent under "connected" through command 11, like the other state pushes.
            extras.putBoolean("connected", connected);
            JCommonBridge.invokeData(11, null, extras);

        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in syncConnectedState: "), e);
        }
    }

    /**
     * 回调至JCommon，同步注册结果
     *
     * @param uid      用户ID
     * @param password 密码
     * @param regId    注册ID
     */
    public static void onRegister(long uid, String password, String regId) {
        try {
            JLogger.debug(TAG, "onRegister");
            // uid, regId and password go into a single Bundle for command 12; the receiver reads
            // them by these exact key names.
            Bundle bundle = new Bundle();
            bundle.putLong("uid", uid);
            bundle.putString("regId", regId);
            bundle.putString("password", password);
            JCommonBridge.invokeData(12, null, bundle);
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in onRegister: "), e);
        }

    }

    /**
     * 回调至JCommon，同步登录时的服务器时间
     */
    public static void onLogin(long serverTime) {
        try {
            JLogger.debug(TAG, "onLogin");
            Bundle bundle = new Bundle();
            // serverTime is passed through command 13 unchanged.
            bundle.putLong("serverTime", serverTime);
            JCommonBridge.invokeData(13, null, bundle);
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in onLogin: "), e);
        }
    }

    /**
     * 初始化JCommon
     **/
    public static void init(Context context) {
        try {
            // Uses the caller's Context with command 23; there is no once-only guard, so each call
            // sends the request again.
            JCommonBridge.invokeDataWithContext(context, 23, null, null);
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in init: "), e);
        }
    }

    private static void initServerConfigImp(Context context, String appKey, String jversionName,
                                            int jversion) {
        try {
            JLogger.debug(TAG, "initServerConfig imp");
            // Bundle keys appKey, jversion_name and jversion are the fields command 10 receives;
            // initServerConfig calls this only after its flag check succeeds.
            Bundle map = new Bundle();
            map.putString("appKey", appKey);
            map.putString("jversion_name", jversionName);
            map.putInt("jversion", jversion);
            JCommonBridge.invokeDataWithContext(context, 10, null, map);
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in init: "), e);
        }
    }

    /**
     * Private wrapper that initServerConfig resolves to; it logs any failure from
     * IconClickHandler.addCallback instead of letting it propagate.
     */
    private static void addCallback(final RequestContext callback) {
        try {
            JCommonBridge.addCallback(callback);
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in addCallback: "), e);
        }
    }

    public static Object getData(int key) {
        try {
            // The key travels as the single vararg of command 14; on a Throwable this returns
            // null, which every typed getter treats as a miss and answers with its default.
            return JCommonBridge.invokeData(14, null, null, key);
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getData: "), e);
        }
        return null;
    }

    public static Object getData(int key, boolean apiSuggest) {
        try {
            // Adds apiSuggest as a second vararg after the key; the DataCollectorDefaultApi *Value
            // methods and the *Api-style getters call this form with true.
            return JCommonBridge.invokeData(14, null, null, key, apiSuggest);
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getData: "), e);
        }
        return null;
    }

    public static String getModelRaw() {
        String model = "";
        try {
            // The default-path read of key 1013, without apiSuggest.
            Object object = getData(1013);
            if (object instanceof String) {
                model = (String) object;
            } else {
                JLogger.i(TAG, "getModel() returned non-String object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getModel: "), e);
        }
        return model;
    }

    public static String getNetworkOperator2(String defaultValue) {
        // defaultValue is returned unless key 1506 yields a String.
        String networkOperator = defaultValue;
        try {
            Object object = getData(1506);
            if (object instanceof String) {
                networkOperator = (String) object;
            } else {
                JLogger.i(TAG, "getNetworkOperator() returned non-String object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getNetworkOperator: "), e);
        }
        return networkOperator;
    }

    public static String getImei2(String defaultValue) {
        String imei = defaultValue;
        try {
            // Key 2004; the caller chooses the fallback, and getImeiOrEmpty passes "".
            Object object = getData(2004);
            if (object instanceof String) {
                imei = (String) object;
            } else {
                JLogger.i(TAG, "getImei() returned non-String object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getImei: "), e);
        }
        return imei;
    }

    public static String getImsi2(String defaultValue) {
        String imsi = defaultValue;
        try {
            // Key 2005, with a caller-chosen fallback.
            Object object = getData(2005);
            if (object instanceof String) {
                imsi = (String) object;
            } else {
                JLogger.i(TAG, "getImsi() returned non-String object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getImsi: "), e);
        }
        return imsi;
    }

    public static String getLocalSsid() {
        String localSsid = "";
        try {
            // Key 1608; "" on failure.
            Object object = getData(1608);
            if (object instanceof String) {
                localSsid = (String) object;
            } else {
                JLogger.i(TAG, "getLocalSsid() returned non-String object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getLocalSsid: "), e);
        }
        return localSsid;
    }

    public static String getFirstBoot2(String defaultValue) {
        String firstBoot = defaultValue;
        try {
            // Key 1032; getFirstBootOrEmpty supplies "" as the fallback.
            Object object = getData(1032);
            if (object instanceof String) {
                firstBoot = (String) object;
            } else {
                JLogger.i(TAG, "getFirstBoot() returned non-String object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getFirstBoot: "), e);
        }
        return firstBoot;
    }

    public static String getIntNetworkType2(String defaultValue) {
        String intNetworkType = defaultValue;
        try {
            // The reply to key 1504 is accepted only as a String, despite the int in the method
            // name; any other type returns defaultValue.
            Object object = getData(1504);
            if (object instanceof String) {
                intNetworkType = (String) object;
            } else {
                JLogger.i(TAG, "getIntNetworkType() returned non-Integer object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getIntNetworkType: "), e);
        }
        return intNetworkType;
    }

    public static Bundle getGps2() {
        Bundle bundle = null;
        try {
            // Command 19 with a single false argument; null unless a Bundle comes back.
            Object object = JCommonBridge.invokeData(19, null, null, false);
            if (object instanceof Bundle) {
                bundle = (Bundle) object;
            } else {
                JLogger.i(TAG, "getGps() returned non-Bundle object: " + object);
            }
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in getGps: "), e);
        }
        return bundle;
    }

    public static void sendAction(String actionName, Bundle data) {
        try {
            // actionName is sent as the action string and data as the Bundle of command 25;
            // nothing is returned to the caller.
            JCommonBridge.invokeData(25, actionName, data);
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in sendAction: "), e);
        }
    }

    public static Object sendAction(Bundle actionName, Object... data) {
        try {
            // Passing the Object[] data straight into the varargs parameter hands over the same
            // array, so the receiver sees the elements individually rather than one nested array;
            // the reply of command 26 is returned, or null on failure.
            return JCommonBridge.invokeData(26, null, actionName, data);
        } catch (Throwable e) {
            LogOutline.Exceptions.log(TAG, new StringBuilder("Exception in sendAction: "), e);
        }
        return null;

    }

    /**
     * 默认返回0
     */
    public static long getDefaultLong(String keyName) {
        return 0l;
    }

    /**
     * Key under which syncChannel stores the channel; being public and non-final, it can be
     * reassigned at runtime.
     */
    public static String keyChannel = "KEY_CHANNEL";
    public static String keyPlatformType = "KEY_PLATFORM_TYPE";
    public static String keyPlatformRegid = "KEY_PLATFORM_REGID";
    public static String enableDataKey = "ENABLE_DATA";
    public static String disableDataKey = "DISABLE_DATA";

}
