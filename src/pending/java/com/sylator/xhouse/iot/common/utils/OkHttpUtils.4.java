package com.sylator.xhouse.iot.common.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import org.json.JSONObject;

/**
 * Static helpers that build JSON request bodies for device and wifi/GSM/RF operations and
 * hand them to the shared POST sender. The last click time and code are kept so repeated
 * sends can be throttled.
 */
public class OkHttpUtils {
    /**
     * Starts at 0, so the first send in the process always passes the 500 ms check. Every
     * throttled sender reads and overwrites this one value.
     */
    private static long lastClickTime;
    /**
     * Starts null. TextUtils.equals of a non-null string against null is false, so the first wifi
     * code never matches. Only the wifi senders update it; an RF send leaves it as it was.
     */
    private static String lastClickWificode;

    public static void stopLearnControl(Context context, Long userId, String token, Long hostId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject inputJsonObject = new JSONObject();
        try {
            // Boxed Long values go through put(String, Object), and in org.json a null value
            // removes the key instead of writing JSON null. A null id is therefore left out of the
            // body, not rejected.
            inputJsonObject.put("hostId", hostId);
            inputJsonObject.put("deviceId", deviceId);
            inputJsonObject.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "rfRemote/stopLearnControl", success, fail, inputJsonObject.toString(), eventString);
        } catch (Exception e) {
            // Any exception here, including one thrown synchronously by the sender, reaches the
            // handler as a fail message carrying the raw exception text. That text may be null.
            Utils.sendHandlerMsg(handler, e.getMessage(), fail);
        }
    }

    public static void addLearnControl(Context context, Long userId, String token, Long hostId, int keyNum, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject inputJsonObject = new JSONObject();
        try {
            inputJsonObject.put("hostId", hostId);
            // keyNum is a primitive int, so it is always written. 0 is sent as 0.
            inputJsonObject.put("keyNum", keyNum);
            inputJsonObject.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "rfRemote/addLearnControl", success, fail, inputJsonObject.toString(), eventString);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler, e.getMessage(), fail);
        }
    }

    public static void getZigBeeDeviceAddStatus(Context context, Long userId, String token, Long id, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject inputJsonObject = new JSONObject();
        try {
            inputJsonObject.put("id", id);
            // Only the id goes into the body. userId is passed to the sender and does not appear
            // in the JSON.
            requestPostBodyByJson(userId, token, handler, context, "host/getZigBeeDeviceAddStatus", success, fail, inputJsonObject.toString(), eventString);
        } catch (Exception e) {
            // This group reports a localized parse-error string to the handler and logs the raw
            // message under eventString. The message is localized whatever the exception type was.
            Utils.sendHandlerMsg(handler, context.getResources().getString(R.string.json_parse_error), fail);
            Log.e(eventString, "error: " + e.getMessage());
        }
    }

    public static void cancelZigBeeDeviceAdded(Context context, Long userId, String token, Long id, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject inputJsonObject = new JSONObject();
        try {
            inputJsonObject.put("id", id);
            requestPostBodyByJson(userId, token, handler, context, "host/cancelZigBeeDeviceAdded", success, fail, inputJsonObject.toString(), eventString);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler, context.getResources().getString(R.string.json_parse_error), fail);
            Log.e(eventString, "error: " + e.getMessage());
        }
    }

    public static void getZigBeeDeviceKeysStatus(Context context, Long userId, String token, Long zigBeeDeviceId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject inputJsonObject = new JSONObject();
        try {
            inputJsonObject.put("zigBeeDeviceId", zigBeeDeviceId);
            requestPostBodyByJson(userId, token, handler, context, "host/getZigBeeDeviceKeysStatus", success, fail, inputJsonObject.toString(), eventString);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler, context.getResources().getString(R.string.json_parse_error), fail);
            Log.e(eventString, "error: " + e.getMessage());
        }
    }

    public static void addWifiDevice(Context context, Long userId, String token, String deviceType, String bssid, String deviceNo, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject inputJsonObject = new JSONObject();
        try {
            inputJsonObject.put("deviceType", deviceType);
            inputJsonObject.put("userId", userId);
            inputJsonObject.put("bssid", bssid);
            inputJsonObject.put("deviceNo", deviceNo);
            requestPostBodyByJson(userId, token, handler, context, "wifi/addWifiDevice", success, fail, inputJsonObject.toString(), eventString);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler, context.getResources().getString(R.string.json_parse_error), fail);
            Log.e(eventString, "error: " + e.getMessage());
        }
    }

    /**
     * Adds a wifi device set up over BLE, with extra fields for the BLE code and the network name.
     */
    public static void addWifiDeviceBle(Context context, Long userId, String token, String deviceType, String bssid, String deviceNo,String bleCode,String wifiName, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject inputJsonObject = new JSONObject();
        try {
            inputJsonObject.put("deviceType", deviceType);
            inputJsonObject.put("userId", userId);
            inputJsonObject.put("bssid", bssid);
            inputJsonObject.put("deviceNo", deviceNo);
            inputJsonObject.put("bleCode", bleCode);
            inputJsonObject.put("wifiName", wifiName);
            // This uses the same endpoint as addWifiDevice, with bleCode and wifiName added. A
            // null value for either one drops that key.
            requestPostBodyByJson(userId, token, handler, context, "wifi/addWifiDevice", success, fail, inputJsonObject.toString(), eventString);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler, context.getResources().getString(R.string.json_parse_error), fail);
            Log.e(eventString, "error: " + e.getMessage());
        }
    }

    public static void getWifiDeviceInfo(Context context, String token, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "wifi/getWifiDeviceInfo", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            // From here on, the catch blocks only print the stack trace. An exception thrown in
            // the try sends no fail message to the handler.
            e.printStackTrace();
        }
    }

    public static void delRemoteControlButton(Context context, String token, Long userId, Long deviceId,Long remoteId,String switchLabel, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            jsontest.put("remoteId", remoteId);
            // switchLabel is added only when non-empty, so null and "" both leave the key out of
            // the body.
            if(!TextUtils.isEmpty(switchLabel)){
                jsontest.put("switchLabel", switchLabel);
            }
            requestPostBodyByJson(userId, token, handler, context, "wifi/delRemoteControlButton", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void delSensor(Context context, String token, Long userId, String sensorId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("userId", userId);
            jsontest.put("sensorId", sensorId);
            requestPostBodyByJson(userId, token, handler, context, "wifi/delSensor", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getWifiAndGsmDeviceInfo(Context context, String token, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "wifiAndGsm/getWifiAndGsmDeviceInfo", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getLatestAssistanceRecord(Context context, String token, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "remoteAssistance/getLatestAssistanceRecord", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void syncDeviceConfig(Context context, String token, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "remoteAssistance/syncDeviceConfig", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setWifiMode(Context context, String token, Long userId, Long deviceId,String code,Integer mode, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            jsontest.put("code", code);
            jsontest.put("mode", mode);
            requestPostBodyByJson(userId, token, handler, context, "wifi/setMode", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setWifiRelayTime(Context context, String token, Long userId, Long deviceId,String code, Integer time,final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            jsontest.put("code", code);
            jsontest.put("time", time);
            requestPostBodyByJson(userId, token, handler, context, "wifi/setRelayTime", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the relay time for one switch, given by switchId, on a multi-switch device.
     */
    public static void setWifiRelayTime1(Context context, String token, Long userId, Long deviceId, String switchId, String code, Integer time,final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            JSONObject params = new JSONObject();
            params.put("switchId", switchId);
            params.put("time", time);
            // time goes into the nested params object and also at the top level. This reuses the
            // setRelayTime endpoint of setWifiRelayTime, adding switchId only inside params.
            jsontest.put("params", params);
            jsontest.put("code", code);
            jsontest.put("time", time);
            requestPostBodyByJson(userId, token, handler, context, "wifi/setRelayTime", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void changePrimaryUser(Context context, String token, Long oldPrimaryUserId, Long newPrimaryUserId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("oldPrimaryUserId", oldPrimaryUserId);
            jsontest.put("newPrimaryUserId", newPrimaryUserId);
            // The request is sent as the old primary user, so the token must belong to
            // oldPrimaryUserId.
            requestPostBodyByJson(oldPrimaryUserId, token, handler, context, "wifi/changePrimaryUser", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void bleChangePrimaryUser(Context context, String token, Long oldPrimaryUserId, Long newPrimaryUserId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("oldPrimaryUserId", oldPrimaryUserId);
            jsontest.put("newPrimaryUserId", newPrimaryUserId);
            jsontest.put("newPrimaryUserId", newPrimaryUserId);
            requestPostBodyByJson(oldPrimaryUserId, token, handler, context, "bluetooth/changePrimaryUser", success, fail, jsontest.toString(), eventString);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void changePrimaryWifiAndGSMUser(Context context, String token, Long oldPrimaryUserId, Long newPrimaryUserId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("oldPrimaryUserId", oldPrimaryUserId);
            jsontest.put("newPrimaryUserId", newPrimaryUserId);
            // As in changePrimaryUser, the old primary user's id identifies the sender.
            requestPostBodyByJson(oldPrimaryUserId, token, handler, context, "wifiAndGsm/changePrimaryUser", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void getGsmDeviceInfo(Context context, String token, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "gsm/getGsmDeviceInfo", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteWifiDevice(Context context, String token, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        // When isFastClick reports a repeat, the method returns before building any body. The
        // handler and fail code are handed to isFastClick, not used here.
        if (isFastClick(handler, context, fail))
            return;
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "wifi/deleteWifiDevice", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the device PIN. It is not throttled.
     */
    public static void queryPin(Context context, String token, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "device/getDevicePin", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public static void getSMSDefenceCode(Context context, String token, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "lora/getSMSDefenceCode", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the device PIN and whether it is needed for opening and for closing. Quick repeats
     * are dropped by isFastClick.
     */
    public static void setUserPin(Context context, String token, Boolean usePinForClosing, String pin, Boolean usePinForOpening, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        if (isFastClick(handler, context, fail))
            return;
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            // The server key usePin carries usePinForOpening. The parameter order is closing flag,
            // pin, then opening flag, so swapped Boolean arguments still compile.
            jsontest.put("usePin", usePinForOpening);
            jsontest.put("pin", pin);
            jsontest.put("usePinForClosing", usePinForClosing);
            requestPostBodyByJson(userId, token, handler, context, "device/updateDevicePin", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the SMS defence code. Quick repeats are dropped by isFastClick.
     */
    public static void setSMSDefenceCode(Context context, String token, Boolean usePin, String code, Boolean enableDefence, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        if (isFastClick(handler, context, fail))
            return;
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            // Only deviceId, userId and code go into the body.
            jsontest.put("code", code);
            requestPostBodyByJson(userId, token, handler, context, "lora/setSMSDefenceCode", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the PIN and the closing flag only. Quick repeats are dropped by isFastClick.
     */
    public static void setUserPinNumber(Context context, String token, Boolean usePinForClosing, String pin, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        if (isFastClick(handler, context, fail))
            return;
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            jsontest.put("usePinForClosing", usePinForClosing);
            jsontest.put("pin", pin);
            // This uses the same endpoint as setUserPin but sends no usePin key, so only the
            // closing flag and pin are in the body.
            requestPostBodyByJson(userId, token, handler, context, "device/updateDevicePin", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes a wifi-and-GSM device. Quick repeats are dropped by isFastClick.
     */
    public static void deleteWifiAndGsmDevice(Context context, String token, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        if (isFastClick(handler, context, fail))
            return;
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "wifiAndGsm/deleteWifiAndGsmDevice", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes a GSM device. Quick repeats are dropped by isFastClick.
     */
    public static void deleteGsmDevice(Context context, String token, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        if (isFastClick(handler, context, fail))
            return;
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "gsm/deleteGsmDevice", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void modifyWifiDevice(Context context, String token, Long userId, Long deviceId, String alias, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            jsontest.put("alias", alias);
            requestPostBodyByJson(userId, token, handler, context, "wifi/modifyWifiDevice", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void modifyWifiAndGsmDevice(Context context, String token, Long userId, Long deviceId, String alias, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            jsontest.put("alias", alias);
            requestPostBodyByJson(userId, token, handler, context, "wifiAndGsm/modifyWifiAndGsmDevice", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void modifyGsmDevice(Context context, String token, Long userId, Long deviceId, String alias, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            // The GSM endpoint takes the name under deviceAlias, where the wifi endpoints use
            // alias.
            jsontest.put("deviceAlias", alias);
            requestPostBodyByJson(userId, token, handler, context, "gsm/modifyGsmDevice", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void modifyGsmDevicePhone(Context context, String token, Long userId, Long deviceId, String phone, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            // This is the same endpoint as modifyGsmDevice, but the phone goes under gsmNumber and
            // deviceAlias is absent. Each call changes one field.
            jsontest.put("gsmNumber", phone);
            requestPostBodyByJson(userId, token, handler, context, "gsm/modifyGsmDevice", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareWifiDevices(Context context, String token, Long userId, String phone, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", phone);
            jsontest.put("userId", userId);
            // The app language is added so the server can pick the language for the share.
            jsontest.put("language",Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "wifi/shareWifiDevices", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareWifiAndGsmDevices(Context context, String token, Long userId, String phone, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", phone);
            jsontest.put("userId", userId);
            jsontest.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "wifiAndGsm/shareWifiAndGsmDevices", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareGsmDevices(Context context, String token, Long userId, Long deviceId, final Handler handler, final int success, final int fail, String eventString) {
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            // Unlike the two share methods above, this one sends a numeric deviceId.
            jsontest.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "gsm/shareGsmDevice", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the generic RF send body. Any exception goes to fail with its raw message, and there
     * is no throttle.
     */
    public static void sendRfCode(Context context, String token, Long userId, Long deviceId, long hostId, String deviceType, JSONObject propertyValue, String action, final Handler handler, final int success, final int fail, String eventString) {
        try {
            JSONObject inputJsonObject = new JSONObject();
            inputJsonObject.put("deviceId", deviceId);
            inputJsonObject.put("hostId", hostId);
            inputJsonObject.put("deviceType", deviceType);
            inputJsonObject.put("userId", userId);
            // The same object goes under both propertyValue and value, so the body carries it
            // twice. hostId is a primitive long, so this key is always present.
            inputJsonObject.put("propertyValue", propertyValue);
            inputJsonObject.put("value", propertyValue);
            inputJsonObject.put("action", action);
            requestPostBodyByJson(userId, token, handler, context, "rfHost/sendRfCode", success, fail, inputJsonObject.toString(), eventString);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler, e.getMessage(), fail);
        }
    }

    /**
     * Sends an RF key by code through the same rfHost/sendRfCode endpoint. The fields here use
     * rf-prefixed keys and rfKeyCode instead of propertyValue.
     */
    public static void sendRfZigbeeCode(Context context, String token, Long userId, Long rfDeviceId, Long rfHostId, String rfDeviceType, String key, String action, final Handler handler, final int success, final int fail, String eventString) {
        // Reject a second send within 500 ms of the previous one
        if (System.currentTimeMillis() - lastClickTime < 500) {
            Utils.sendHandlerMsg(handler, context.getResources().getString(R.string.return_error_no_opt_often_frequently), fail);
            return;
        }
        // The time is recorded before the request is built, so a send that then fails inside the
        // try still starts a new 500 ms window. Rejected calls leave the time unchanged.
        lastClickTime = System.currentTimeMillis();

        try {
            JSONObject inputJsonObject = new JSONObject();
            inputJsonObject.put("rfDeviceId", rfDeviceId);
            inputJsonObject.put("rfHostId", rfHostId);
            inputJsonObject.put("rfDeviceType", rfDeviceType);
            inputJsonObject.put("userId", userId);
            inputJsonObject.put("rfKeyCode", key);
            inputJsonObject.put("action", action);
            requestPostBodyByJson(userId, token, handler, context, "rfHost/sendRfCode", success, fail, inputJsonObject.toString(), eventString);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler, e.getMessage(), fail);
        }
    }

    /**
     * Sends a wifi control code, dropping quick repeats of the same code.
     */
    public static void sendWifiCode(Context context, String token, Long userId, Long deviceId, JSONObject propertyValue, String action, final Handler handler, final int success, final int fail, String eventString) {
        // Reject the same code sent again within 500 ms
        if (System.currentTimeMillis() - lastClickTime < 500&&TextUtils.equals(propertyValue.toString(),lastClickWificode)) {
            Utils.sendHandlerMsg(handler, context.getResources().getString(R.string.return_error_no_opt_often_frequently), fail);
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // The code is stored as its toString text, so two JSONObjects with the same keys in a
        // different order count as different codes. propertyValue must be non-null because it is
        // dereferenced before the try.
        lastClickWificode=propertyValue.toString();
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            jsontest.put("propertyValue", propertyValue);
            jsontest.put("action", action);
            requestPostBodyByJson(userId, token, handler, context, "wifi/sendWifiCode", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a code to a wifi-and-GSM device, with the same repeat guard as sendWifiCode.
     */
    public static void sendWifiAndGsmCode(Context context, String token, Long userId, Long deviceId, JSONObject propertyValue, String action, final Handler handler, final int success, final int fail, String eventString) {
        // Reject the same code sent again within 500 ms
        if (System.currentTimeMillis() - lastClickTime < 500&&TextUtils.equals(propertyValue.toString(),lastClickWificode)) {
            Utils.sendHandlerMsg(handler, context.getResources().getString(R.string.return_error_no_opt_often_frequently), fail);
            return;
        }
        lastClickTime = System.currentTimeMillis();
        lastClickWificode=propertyValue.toString();
        JSONObject jsontest = new JSONObject();
        try {
            jsontest.put("deviceId", deviceId);
            jsontest.put("userId", userId);
            jsontest.put("propertyValue", propertyValue);
            jsontest.put("action", action);
            requestPostBodyByJson(userId, token, handler, context, "wifiAndGsm/sendWifiAndGsmCode", success, fail, jsontest.toString(), eventString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
