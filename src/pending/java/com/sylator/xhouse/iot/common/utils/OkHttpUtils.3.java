package com.sylator.xhouse.iot.common.utils;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.PropertyVo;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds JSON bodies and hands each one to requestPostBodyByJson with a relative endpoint path,
 * the caller's handler, and the caller's success and fail codes. The first id argument always goes
 * to that call; any second user id goes into the body. Unless a method says otherwise, an
 * exception while building or posting is only printed, so the handler gets no message for it.
 */
public class OkHttpUtils {
    /**
     * Adds a Bluetooth password card. When deviceUserId is 0 the body carries no userId field, and
     * a blank name carries no nickName field.
     */
    public static void addBlePwd(Context context, Long useId, Long deviceUserId, String token, String code, String name, String deviceId,
                                 String validEndTime, String validStartTime, Handler handler, int success, int fail, String url) {
        // When this check is true the method returns before any body is built or anything is
        // posted. The fail code is passed to the check.
        if(isFastClick(handler, context, fail)){
            return;
        }
        JSONObject json = new JSONObject();
        try {

            json.put("password", code);
            json.put("validEndTime", validEndTime);
            json.put("validStartTime", validStartTime);
            json.put("deviceId", deviceId);
            json.put("cardType", 5);
            // Unboxing happens in this comparison, so a null deviceUserId throws a
            // NullPointerException. The catch below only prints it, and nothing is posted.
            if(deviceUserId != 0L){
                json.put("userId", deviceUserId);
            }
            // TextUtils.isEmpty is true for both null and "", so a blank name is left out rather
            // than sent as an empty string.
            if(!TextUtils.isEmpty(name)) {
                json.put("nickName", name);
            }
            requestPostBodyByJson(useId, token, handler, context, "bluetooth/addBluetoothCtlCard",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Updates a sub-user's validity window. The userId rule from addBlePwd applies: 0 leaves it
     * out, and null throws inside the try so nothing is sent.
     */
    public static void mobileSubUser(Context context, Long useId, Long deviceUserId, String token,
                                     String deviceId, String validEndTime, String validStartTime, Handler handler,
                                     int success, int fail, String url) {
        if(isFastClick(handler, context, fail)){
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("validEndTime", validEndTime);
            json.put("validStartTime", validStartTime);
            json.put("deviceId", deviceId);
            if(deviceUserId != 0L){
                json.put("userId", deviceUserId);
            }
            requestPostBodyByJson(useId, token, handler, context, "device/updateSubUserValidTime",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void getRegular(Context context, Long useId, String token,
                                  String deviceId, String type, Handler handler, int success, int fail, String url) {
        if(isFastClick(handler, context, fail)){
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("deviceId", deviceId);
            requestPostBodyByJson(useId, token, handler, context, "bluetooth/getRegularString",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void getQueryPwd(Context context, Long useId, Long deviceUserId, String token,
                                   String deviceId, Handler handler, int success, int fail, String url) {
        if(isFastClick(handler, context, fail)){
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", deviceId);
            // userId is put without a check. The Long goes through put(String, Object), which
            // removes the key on null. A null deviceUserId is therefore left out instead of
            // throwing, unlike the 0L checks in addBlePwd and mobileSubUser.
            json.put("userId", deviceUserId);
            requestPostBodyByJson(useId, token, handler, context, "bluetooth/queryPassword",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * No fast-click check is made here, so every call builds and posts a body. A null startTime or
     * endTime drops that key from the body.
     */
    public static void createSmartLockPassword(Context context, Long id, String accessToken,
                                               Long deviceId, String lockNo, String adminPassword,
                                               Long startTime, Long endTime, String passwordType,
                                               String onceType, Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", deviceId);
            json.put("lockNo", lockNo);
            json.put("lockAdminPassword", adminPassword);
            json.put("startTime", startTime);
            json.put("endTime", endTime);
            json.put("passwordType", passwordType);
            json.put("onceType", onceType);
            requestPostBodyByJson(id, accessToken, handler, context, "nb/createNbLockPassword",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The id goes under "smartLockId" and the alias under "alias", not under the deviceId and
     * deviceAlias keys used by modifyBluetoothControl.
     */
    public static void modifySmartLock(Context context, Long useId, String token, Long deviceId, String deviceAlias,
                                       Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("smartLockId", deviceId);
            json.put("alias", deviceAlias);
            requestPostBodyByJson(useId, token, handler, context, "host/modifySmartLock",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void modifyBluetoothControl(Context context, Long useId, String token, Long deviceId, String deviceAlias,
                                              Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceId", deviceId);
            json.put("deviceAlias", deviceAlias);
            requestPostBodyByJson(useId, token, handler, context, "bluetooth/modifyBluetoothControl",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void shareBluetoothDevice(Context context, Long useId, String token, Long deviceId,
                                            String startTime, String endTime, Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceId", deviceId);
            json.put("validStartTime", startTime);
            json.put("validEndTime", endTime);
            requestPostBodyByJson(useId, token, handler, context, "bluetooth/shareBluetoothDevice",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void shareSmartLock(Context context, Long useId, String token, Long deviceId,
                                      Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("smartLockId", deviceId);
            requestPostBodyByJson(useId, token, handler, context, "host/shareSmartLock",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Registers a Bluetooth control without properties or firmware version. Any null argument
     * drops its key from the body.
     */
    public static void addBluetoothControl(Context context, Long useId, String token, String deviceNo,
                                           Long bluetoothControlTypeId, String deviceType, String mac, String name,
                                           Integer added, Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceNo", deviceNo);
            json.put("bluetoothControlTypeId", bluetoothControlTypeId);
            json.put("deviceType", deviceType);
            json.put("mac", mac);
            json.put("name", name);
            json.put("added", added);
            requestPostBodyByJson(useId, token, handler, context, "bluetooth/addBluetoothControl",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same endpoint as the shorter overload, plus firmwareVersion and propertyList.
     */
    public static void addBluetoothControl(Context context, Long useId, String token, String deviceNo,
                                           Long bluetoothControlTypeId, String deviceType, String mac, String name,
                                           Integer added, JSONArray propertyList, String firmwareVersion, Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceNo", deviceNo);
            json.put("bluetoothControlTypeId", bluetoothControlTypeId);
            json.put("deviceType", deviceType);
            json.put("mac", mac);
            json.put("firmwareVersion", firmwareVersion);
            json.put("name", name);
            json.put("added", added);
            // A null propertyList drops the key. A non-null array is embedded as a nested JSON
            // array, not as a string.
            json.put("propertyList", propertyList);
            requestPostBodyByJson(useId, token, handler, context, "bluetooth/addBluetoothControl",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void queryPrimaryUserByDeviceNo(Context context, Long useId, String token, String deviceNo,
                                                  String deviceType, Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceNo", deviceNo);
            json.put("deviceType", deviceType);
            requestPostBodyByJson(useId, token, handler, context, "device/queryPrimaryUserByDeviceNo",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void setWifiName(Context context, Long useId, String token, long deviceId, String wifiName, Handler handler,
                                   int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceId", deviceId);
            json.put("wifiName", wifiName);
            requestPostBodyByJson(useId, token, handler, context, "wifi/updateWiFiInfo",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shares its endpoint with addWifiBluetoothControlBle. This one sends firmwareVersion, the
     * other sends boardVersion, and neither sends both.
     */
    public static void addWifiBluetoothControl(Context context, Long useId, String token, String bleCode,
                                               String deviceNo, String deviceType, String firmwareVersion,
                                               Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceNo", deviceNo);
            json.put("bleCode", bleCode);
            json.put("deviceType", deviceType);
            json.put("firmwareVersion", firmwareVersion);
            requestPostBodyByJson(useId, token, handler, context, "wifi/addBleWiFiDevice",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void addWifiBluetoothControlBle(Context context, Long useId, String token, String bleCode,
                                                  String deviceNo, String deviceType, String boardVersion,
                                                  Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceNo", deviceNo);
            json.put("bleCode", bleCode);
            json.put("deviceType", deviceType);
            json.put("boardVersion", boardVersion);
            requestPostBodyByJson(useId, token, handler, context, "wifi/addBleWiFiDevice",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Overload that can also send device properties. The alias and the properties are each added
     * only when non-empty, so the body may carry only userId and deviceId.
     */
    public static void modifyBluetoothControl(Context context, Long useId, String token, Long deviceId, String deviceAlias,
                                              List<PropertyVo> propertyList, Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceId", deviceId);
            // This is the same test as TextUtils.isEmpty: a null or empty alias leaves deviceAlias
            // out of the body.
            if (null != deviceAlias && !"".equals(deviceAlias))
                json.put("deviceAlias", deviceAlias);
            if (null != propertyList) {

                JSONArray jsonArray1 = new JSONArray();
                // The null test repeats the outer one, so only the size matters here. An empty
                // list leaves "properties" out entirely rather than sending [], so a null list and
                // an empty list produce the same body.
                if (null != propertyList && propertyList.size() > 0) {
                    for (int i = 0; i < propertyList.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        // Each PropertyVo becomes one object with these five fields copied as they
                        // are. A null field drops that key from its object.
                        jsonObject.put("name", propertyList.get(i).name);
                        jsonObject.put("key", propertyList.get(i).key);
                        jsonObject.put("icon", propertyList.get(i).icon);
                        jsonObject.put("type", propertyList.get(i).type);
                        jsonObject.put("value", propertyList.get(i).value);
                        jsonArray1.put(jsonObject);
                    }

                    // The key is "properties" here, while addBluetoothControl sends its list under
                    // "propertyList".
                    json.put("properties", jsonArray1);
                }
            }
            requestPostBodyByJson(useId, token, handler, context, "bluetooth/modifyBluetoothControl",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void queryDeviceUserList(Context context, Long useId, String token,
                                           Long deviceId, String deviceType, Handler handler, int success,
                                           int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceId", deviceId);
            json.put("deviceType", deviceType);
            requestPostBodyByJson(useId, token, handler, context, "device/querySubUserList",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same body and endpoint as queryDeviceUserList, but the device id is a String.
     */
    public static void queryBleDeviceUserList(Context context, Long useId, String token,
                                              String deviceId, String deviceType, Handler handler, int success,
                                              int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceId", deviceId);
            json.put("deviceType", deviceType);
            requestPostBodyByJson(useId, token, handler, context, "device/querySubUserList",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void queryBleCardList(Context context, Long useId, String token,
                                        String deviceId, List userIds, Boolean queryAll, Handler handler, int success,
                                        int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("queryAll", queryAll);
            json.put("deviceId", deviceId);

            JSONArray jsonArray1 = new JSONArray();
            if (null != userIds && userIds.size() > 0) {
                for (int i = 0; i < userIds.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonArray1.put(userIds.get(i));
                }
            }
            // Unlike "properties" in modifyBluetoothControl, userIds is always sent. A null or
            // empty list becomes [].
            json.put("userIds", jsonArray1);

            requestPostBodyByJson(useId, token, handler, context, "bluetooth/cardList",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This overload sends no userIds key at all, so its body differs from calling the other
     * overload with an empty list.
     */
    public static void queryBleCardList(Context context, Long useId, String token,
                                        String deviceIdd, Boolean queryAll, Handler handler, int success,
                                        int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("queryAll", queryAll);
            json.put("deviceId", deviceIdd);

            requestPostBodyByJson(useId, token, handler, context, "bluetooth/cardList",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * cardIds is always an array, and it is [] when ids is null or empty.
     */
    public static void delCardList(Context context, Long useId, String token, String deviceId,
                                   List<String> ids, Handler handler, int success,
                                   int fail, String url) {
        JSONObject json = new JSONObject();
        try {

            JSONArray jsonArray1 = new JSONArray();
            if (null != ids && ids.size() > 0) {
                for (int i = 0; i < ids.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonArray1.put(ids.get(i));
                }
            }
            json.put("cardIds", jsonArray1);
            json.put("deviceId", deviceId);

            requestPostBodyByJson(useId, token, handler, context, "bluetooth/delete",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the same body as delCardList, plus isForceId set to true.
     */
    public static void delCardWifiList(Context context, Long useId, String token, String deviceId,
                                       List<String> ids, Handler handler, int success,
                                       int fail, String url) {
        JSONObject json = new JSONObject();
        try {

            JSONArray jsonArray1 = new JSONArray();
            if (null != ids && ids.size() > 0) {
                for (int i = 0; i < ids.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonArray1.put(ids.get(i));
                }
            }
            json.put("cardIds", jsonArray1);
            json.put("deviceId", deviceId);

            json.put("isForceId", true);

            requestPostBodyByJson(useId, token, handler, context, "bluetooth/delete",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The body's userId is deviceUserId, not useId. useId only goes to the request call.
     */
    public static void delCardList(Context context, Long useId, Long deviceUserId, String token, String deviceId,
                                   List<String> ids, Handler handler, int success,
                                   int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", deviceUserId);

            JSONArray jsonArray1 = new JSONArray();
            if (null != ids && ids.size() > 0) {
                for (int i = 0; i < ids.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonArray1.put(ids.get(i));
                }
            }
            json.put("cardIds", jsonArray1);
            json.put("deviceId", deviceId);

            requestPostBodyByJson(useId, token, handler, context, "bluetooth/delete",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The device id arrives in the parameter named ids and is sent as a single "deviceId" value.
     */
    public static void queryDeviceWifiAndGsmUserList(Context context, Long useId, String token,
                                                     Long ids, String WIFI_AND_GSM, Handler handler,
                                                     int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceId", ids);
            json.put("deviceType", WIFI_AND_GSM);
            requestPostBodyByJson(useId, token, handler, context, "wifiAndGsm/querySubUserList",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void queryDeviceCardList(Context context, Long useId, String token,
                                           Long deviceId, String deviceType, Handler handler,
                                           int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceId", deviceId);
            json.put("deviceType", deviceType);
            requestPostBodyByJson(useId, token, handler, context, "rfDevice/queryRemoteControl",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void queryGsmWhitelis(Context context, Long useId, String token,
                                        Long deviceId, String deviceType, Handler handler,
                                        int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceId", deviceId);
            requestPostBodyByJson(useId, token, handler, context, "gsm/queryGsmWhitelist",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void addGsmWhite(Context context, Long useId, String token, Long deviceId,
                                   String xhJJ, String pgoneNumber, String icon,
                                   Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceId", deviceId);
            json.put("nickname", xhJJ);
            json.put("phoneNumber", pgoneNumber);
            json.put("code", icon);
            requestPostBodyByJson(useId, token, handler, context, "gsm/authorizeGsmNumber",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void setGsmrelayTime(Context context, Long useId, String token, Long deviceId,
                                       String s, String icon, Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("deviceId", deviceId);
            json.put("time", s);
            json.put("code", icon);
            requestPostBodyByJson(useId, token, handler, context, "gsm/setRelayTime",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The caller supplies the whole body. A null rfDeviceJson throws inside the try, so the
     * exception is printed and nothing is posted.
     */
    public static void deleterfCardDevice(Context context, Long useId, String token, JSONObject rfDeviceJson,
                                          Handler handler, int success, int fail, String url) {
        if(isFastClick(handler, context, fail)){
            return;
        }
        try {

            requestPostBodyByJson(useId, token, handler, context, "rfDevice/delRemoteControl",
                    success, fail, rfDeviceJson.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * operateUserId is useId and deleteUserId is deviceUserId. Both go into the body, and useId is
     * also passed to the request call.
     */
    public static void deleteUserDevice(Context context, Long useId, String token, Long deviceUserId,
                                        Long deviceId, String deviceType, Handler handler, int success, int fail, String url) {
        if(isFastClick(handler, context, fail)){
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("operateUserId", useId);
            json.put("deleteUserId", deviceUserId);
            json.put("deviceId", deviceId);
            json.put("deviceType", deviceType);
            requestPostBodyByJson(useId, token, handler, context, "device/deleteSubUser",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void deleteUserBleDevice(Context context, Long useId, String token, Long deviceUserId,
                                           String deviceId, String deviceType, Handler handler, int success, int fail, String url) {
        if(isFastClick(handler, context, fail)){
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("operateUserId", useId);
            json.put("deleteUserId", deviceUserId);
            json.put("deviceId", deviceId);
            json.put("deviceType", deviceType);
            requestPostBodyByJson(useId, token, handler, context, "device/deleteSubUser",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Batch form: deleteUserIds is always an array, [] when the list is null or empty, and it is
     * sent instead of a single deleteUserId.
     */
    public static void deleteUserBleDevice(Context context, Long useId, String token, List<String> deviceUserIds,
                                           String deviceId, String deviceType, Handler handler, int success, int fail, String url) {
        if(isFastClick(handler, context, fail)){
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("operateUserId", useId);

            JSONArray jsonArray1 = new JSONArray();
            if (null != deviceUserIds && deviceUserIds.size() > 0) {
                for (int i = 0; i < deviceUserIds.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonArray1.put(deviceUserIds.get(i));
                }
            }

            json.put("deleteUserIds", jsonArray1);
            json.put("deviceId", deviceId);
            json.put("deviceType", deviceType);
            requestPostBodyByJson(useId, token, handler, context, "device/deleteSubUser",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void deleteUserWifiAndGsmDevice(Context context, Long useId, String token, Long deviceUserId,
                                                  Long deviceId, String deviceType, Handler handler, int success, int fail, String url) {
        if(isFastClick(handler, context, fail)){
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("operateUserId", useId);
            json.put("deleteUserId", deviceUserId);
            json.put("deviceId", deviceId);
            json.put("deviceType", deviceType);
            requestPostBodyByJson(useId, token, handler, context, "wifiAndGsm/querySubUserList",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The whitelist entry is named by gsmWhitelistId. Together with the device id and the acting
     * user, it is the whole body.
     */
    public static void deleteGsmAuthorizePhone(Context context, Long useId, String token, Long gsmWhitelistId,
                                               Long deviceId, Handler handler, int success, int fail, String url) {
        if(isFastClick(handler, context, fail)){
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", deviceId);
            json.put("userId", useId);
            json.put("gsmWhitelistId", gsmWhitelistId);
            requestPostBodyByJson(useId, token, handler, context, "gsm/deleteAuthorizeGsmNumber",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public static void addRfRemoteControl(Context context, Long useId, String token, Long rfHostId,
                                          String rfDeviceType, Handler handler, int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", useId);
            json.put("rfHostId", rfHostId);
            json.put("rfDeviceType", rfDeviceType);
            // The language comes from Utils.getAppLanguage, not from an argument, so it follows
            // the app's current setting at call time.
            json.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(useId, token, handler, context, "rfDevice/addRfDevice",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            // Unlike most methods here, a failure reaches the handler with the fail code and the
            // json_parse_error text, so the caller's fail path runs.
            Utils.sendHandlerMsg(handler, context.getResources().getString(R.string.json_parse_error), fail);
            Log.e(url, "error: " + ex.getMessage());
        }
    }

    public static void queryRfRemoteControlModels(Context context, Long useI, String token, Handler handler,
                                                  int success, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            // The saasCode value is fixed here and is not taken from any argument.
            json.put("saasCode", "JUJIANG");
            requestPostBodyByJson(useI, token, handler, context, "rfRemoteType/queryRfRemoteControlModels",
                    success, fail, json.toString(), url);
        } catch (Exception ex) {
            Utils.sendHandlerMsg(handler, context.getResources().getString(R.string.json_parse_error), 1);
        }

    }

    public static void getLearnControl(Context context, Long useId, String token, Long hostId,
                                       Long rfHostId, Handler handler, int sucess, int fail, String url) {
        JSONObject json = new JSONObject();
        try {
            // hostId and rfHostId are both sent. rfHostId travels under the "deviceId" key.
            json.put("hostId", hostId);
            json.put("userId", useId);
            json.put("deviceId", rfHostId);
            requestPostBodyByJson(useId, token, handler, context, "rfRemote/getLearnControl",
                    sucess, fail, json.toString(), url);
        } catch (Exception ex) {
            // The raw exception message is sent with the fail code. getMessage may return null, in
            // which case null is what the handler receives.
            Utils.sendHandlerMsg(handler, ex.getMessage(), fail);
        }
    }
}
