package com.sylator.xhouse.iot.common.utils;
import android.content.Context;
import android.os.Handler;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static helpers that each build one JSON body and post it to a relative endpoint. The result is
 * delivered to the given Handler under resultCode, or under the error code on failure, and tag is
 * passed through to the request helper unchanged.
 */
public class OkHttpUtils {
    /**
     * Holds the time in milliseconds of the last delete call that isFastClick let through. Because
     * it starts at 0, the first guarded call after start-up always passes.
     */
    private static long lastClickTime;

    /**
     * 获取最新的APP版本信息
     */
    public static void getLastestAppVersion(Context context, Handler handler, String appVersion, int resultCode,
                                            int error, String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            // This is a fixed tenant code. addNbDevice sends the same value.
            jsonObject.put("saasCode", "JUJIANG"); //租户标号
            jsonObject.put("code", "YOUR_APP_CODE"); //搜客标号

            jsonObject.put("version", appVersion);
            jsonObject.put("appType", "ANDROID");
            // This request goes through the helper without a userId or token, so the version check
            // works before sign-in.
            requestPostUnToken(handler, context, "app/getLatestAppVersion", resultCode,
                    error, jsonObject.toString(), tag);
        } catch (Exception e) {
            // This is the only method that reports a failure in building the body to the handler.
            // Every other method here only prints the stack trace, so its caller gets no result
            // and no error message.
            Utils.sendHandlerMsg(handler, e.getMessage(), error);
        }
    }

    /**
     * 添加nb设备
     */
    public static void addNbDevice(Context context, Long userId, String token, String addType, String lockNo, String qrCode,
                                   Handler handler, int ResultCode, int ErrorCode, String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("addType", addType);
            jsonObject.put("lockNo", lockNo);
            jsonObject.put("qrCode", qrCode);
            jsonObject.put("saasCode", "JUJIANG");
            // language is sent with requests whose reply may contain text for the user, such as
            // add, unlock, delete and sync. It is read at call time, so a language change applies
            // to the next request.
            jsonObject.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "nb/addNbDevice", ResultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询单个设备信息
     */
    public static void getNbDeviceInfo(Context context, Handler handler, Long userId, String token,
                                       Long deviceId, int resultCode, int ErrorCode, String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, handler, context, "nb/getNbDeviceInfo", resultCode, ErrorCode,
                    jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行开关
     */
    public static void nbDeviceUnlock(Context context, Handler handler, Long userId, String token,
                                      Long deviceId, int resultCode, int ErrorCode, String tag) {
        // This sends the unlock command for one device, with the app language.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "nb/nbDeviceUnlock", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询nb用户列表
     */
    public static void queryNbDeviceUsers(Context context, Handler handler, Long userId, String token,
                                          Long deviceId, int resultCode, int ErrorCode, String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, handler, context, "nb/queryNbDeviceUsers", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加NB用户
     */
    public static void addNbDeviceUser(Context context, Handler handler, Long userId, String token,
                                       Long deviceId, String nickName, int resultCode, int ErrorCode, String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("nickName", nickName);
            jsonObject.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "nb/addNbDeviceUser", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除NB用户
     */
    public static void deleteNbDeviceUser(Context context, Handler handler, Long userId, String token,
                                          Long deviceId, String nickName, Long nbUserId, int resultCode,
                                          int ErrorCode, String tag) {
        // The throttle check runs before any body is built, so a rejected tap sends nothing and
        // leaves no partial state.
        if (isFastClick(handler, context, ErrorCode)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("nickName", nickName);
            jsonObject.put("nbUserId", nbUserId);
            jsonObject.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "nb/deleteNbDeviceUser", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加NB密码
     */
    public static void addNbDevicePassword(Context context, Handler handler, Long userId, String token,
                                           Long deviceId, Long nbUserId, String password, int resultCode,
                                           int ErrorCode, String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("nbUserId", nbUserId);
            jsonObject.put("password", password);
            jsonObject.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "nb/addNbDevicePassword", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除nb密码
     */
    public static void deleteNbDevicePassword(Context context, Handler handler, Long userId, String token,
                                              Long deviceId, Long nbUserId, int resultCode, int ErrorCode, String tag) {
        // This uses the same 500 ms guard as the other delete calls, so it also collides with
        // them.
        if (isFastClick(handler, context, ErrorCode)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("nbUserId", nbUserId);
            jsonObject.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "nb/deleteNbDevicePassword", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询操作记录
     */
    public static void queryNbDeviceOperates(Context context, Handler handler, Long userId, String token,
                                             Long deviceId, Integer page, int resultCode, int ErrorCode, String tag) {
        // Only deviceId is placed in the body. The page argument is not sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, handler, context, "nb/queryNbDeviceOperates", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复出厂设置
     */
    public static void restoreNbDeviceFactoryDefaults(Context context, Handler handler, Long userId, String token,
                                                      Long deviceId, int resultCode, int ErrorCode, String tag) {
        // This asks for a factory reset of one device. Unlike the delete calls, it has no throttle
        // guard.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "nb/restoreNbDeviceFactoryDefaults", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享设备
     */
    public static void shareNbDevice(Context context, Handler handler, Long userId, String token,
                                     Long deviceId, int resultCode,
                                     int ErrorCode, String tag) {
        // Only userId and deviceId are sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, handler, context, "nb/shareNbDevice", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询同步
     */
    public static void queryNbDeviceSynchronization(Context context, Handler handler, Long userId, String token,
                                                    Long deviceId, int resultCode,
                                                    int ErrorCode, String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, handler, context, "nb/queryNbDeviceSynchronization", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This posts the sync button action for one device and includes the app language.
     */
    public static void nbDeviceSynchronizationButton(Context context, Handler handler, Long userId, String token,
                                                     Long deviceId, int resultCode,
                                                     int ErrorCode, String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "nb/nbDeviceSynchronizationButton", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改nb设备别名
     */
    public static void modifyNbDeviceInfo(Context context, Handler handler, Long userId, String token,
                                          Long deviceId, String alias, int resultCode,
                                          int ErrorCode, String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("alias", alias);
            requestPostBodyByJson(userId, token, handler, context, "nb/modifyNbDeviceInfo", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除NB设备
     */
    public static void deleteNbDevice(Context context, Handler handler, Long userId, String token,
                                      Long deviceId, int resultCode, int ErrorCode, String tag) {
        // This uses the same 500 ms guard as the other delete calls.
        if (isFastClick(handler, context, ErrorCode)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, handler, context, "nb/deleteNbDevice", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument order is nbCommandId before deviceId, which is the reverse of the key order in
     * the body.
     */
    public static void deleteNbCommand(Context context, Handler handler, Long userId, String token,
                                       Long nbCommandId, Long deviceId, int resultCode, int ErrorCode, String tag) {
        // This uses the same 500 ms guard as the other delete calls.
        if (isFastClick(handler, context, ErrorCode)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("nbCommandId", nbCommandId);
            requestPostBodyByJson(userId, token, handler, context, "nb/deleteNbCommand", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The command argument is sent under the key commandType.
     */
    public static void getNbCommandStatus(Context context, Handler handler, Long userId, String token,
                                          Long deviceId, String command, int resultCode, int ErrorCode, String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("commandType", command);
            requestPostBodyByJson(userId, token, handler, context, "nb/getNbCommandStatus", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This posts the full property list for one WiFi device. Each entry carries key, icon, value,
     * name and type.
     */
    public static void modifyWiFiDeviceIcon(Context context, String token, Long userId, Long deviceId,
                                            List<PropertyVo> propertyVos, Handler handler, int resultCode,
                                            int ErrorCode, String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userId", userId);
            JSONArray propertyVoList = new JSONArray();
            // A null or empty list still sends "properties" as an empty array rather than omitting
            // it.
            if (propertyVos != null && propertyVos.size() > 0) {
                for (int i = 0; i < propertyVos.size(); i++) {
                    JSONObject propertyVo = new JSONObject();
                    propertyVo.put("key", propertyVos.get(i).key);
                    propertyVo.put("icon", propertyVos.get(i).icon);
                    propertyVo.put("value", propertyVos.get(i).value);
                    propertyVo.put("name", propertyVos.get(i).name);
                    propertyVo.put("type", propertyVos.get(i).type);
                    propertyVoList.put(propertyVo);
                }
            }
            jsonObject.put("properties", propertyVoList);
            requestPostBodyByJson(userId, token, handler, context, "wifi/modifyWifiDevice",
                    resultCode, ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the same property payload as the WiFi variant, posted to the Bluetooth endpoint.
     */
    public static void modifyBleDeviceIcon(Context context, String token, Long userId, Long deviceId,
                                           List<PropertyVo> propertyVos, Handler handler, int resultCode
            , int ErrorCode, String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userId", userId);
            JSONArray jsonArray = new JSONArray();
            // A null or empty list still sends an empty "properties" array.
            if (propertyVos != null && propertyVos.size() > 0) {
                for (int i = 0; i < propertyVos.size(); i++) {
                    JSONObject propertyVo = new JSONObject();
                    propertyVo.put("key", propertyVos.get(i).key);
                    propertyVo.put("icon", propertyVos.get(i).icon);
                    propertyVo.put("value", propertyVos.get(i).value);
                    propertyVo.put("name", propertyVos.get(i).name);
                    propertyVo.put("type", propertyVos.get(i).type);
                    jsonArray.put(propertyVo);
                }
            }
            jsonObject.put("properties", jsonArray);
            requestPostBodyByJson(userId, token, handler, context, "bluetooth/modifyBluetoothControl",
                    resultCode, ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the same property payload as the WiFi variant, posted to the WiFi-and-GSM endpoint.
     */
    public static void modifyWiFiAndGsmDeviceIcon(Context context, String token, Long userId,
                                                  Long deviceId, List<PropertyVo> propertyVos, Handler handler, int resultCode,
                                                  int ErrorCode, String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userId", userId);
            JSONArray propertyVoList = new JSONArray();
            // A null or empty list still sends an empty "properties" array.
            if (propertyVos != null && propertyVos.size() > 0) {
                for (int i = 0; i < propertyVos.size(); i++) {
                    JSONObject propertyVo = new JSONObject();
                    propertyVo.put("key", propertyVos.get(i).key);
                    propertyVo.put("icon", propertyVos.get(i).icon);
                    propertyVo.put("value", propertyVos.get(i).value);
                    propertyVo.put("name", propertyVos.get(i).name);
                    propertyVo.put("type", propertyVos.get(i).type);
                    propertyVoList.put(propertyVo);
                }
            }
            jsonObject.put("properties", propertyVoList);
            requestPostBodyByJson(userId, token, handler, context, "wifiAndGsm/modifyWifiAndGsmDevice",
                    resultCode, ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the button fields and remoteId go into the body. userId and token reach the request
     * helper separately.
     */
    public static void modifyWifiRemoteButtonDeviceIcon(Context context, String token, Long userId,
                                                        Long remoteId, String icon, String buttonName, String switchLabel,
                                                        Handler handler, int resultCode
            , int ErrorCode, String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("buttonIcon", icon);
            jsonObject.put("buttonName", buttonName);
            jsonObject.put("remoteId", remoteId);
            jsonObject.put("switchLabel", switchLabel);
            requestPostBodyByJson(userId, token, handler, context, "wifi/updateRemoteButton",
                    resultCode, ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the same property payload, posted to the generic device endpoint.
     */
    public static void updateProperties(Context context, String token, Long userId, Long deviceId,
                                        List<PropertyVo> propertyVos, Handler handler, int resultCode, int ErrorCode, String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userId", userId);
            JSONArray propertyVoList = new JSONArray();
            // A null or empty list still sends an empty "properties" array.
            if (propertyVos != null && propertyVos.size() > 0) {
                for (int i = 0; i < propertyVos.size(); i++) {
                    JSONObject propertyVo = new JSONObject();
                    propertyVo.put("key", propertyVos.get(i).key);
                    propertyVo.put("icon", propertyVos.get(i).icon);
                    propertyVo.put("value", propertyVos.get(i).value);
                    propertyVo.put("name", propertyVos.get(i).name);
                    propertyVo.put("type", propertyVos.get(i).type);
                    propertyVoList.put(propertyVo);
                }
            }
            jsonObject.put("properties", propertyVoList);
            requestPostBodyByJson(userId, token, handler, context, "device/updateProperties",
                    resultCode, ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the same property payload, posted to the GSM endpoint.
     */
    public static void modifyGsmDeviceIcon(Context context, String token, Long userId, Long deviceId,
                                           List<PropertyVo> propertyVos, Handler handler, int resultCode, int ErrorCode, String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userId", userId);
            JSONArray propertyVoList = new JSONArray();
            // A null or empty list still sends an empty "properties" array. This copy reads
            // through getters, whereas the other property builders read the fields directly.
            if (propertyVos != null && propertyVos.size() > 0) {
                for (int i = 0; i < propertyVos.size(); i++) {
                    JSONObject propertyVo = new JSONObject();
                    propertyVo.put("key", propertyVos.get(i).getKey());
                    propertyVo.put("icon", propertyVos.get(i).getIcon());
                    propertyVo.put("value", propertyVos.get(i).getValue());
                    propertyVo.put("name", propertyVos.get(i).getName());
                    propertyVo.put("type", propertyVos.get(i).getType());
                    propertyVoList.put(propertyVo);
                }
            }
            jsonObject.put("properties", propertyVoList);
            requestPostBodyByJson(userId, token, handler, context, "gsm/modifyGsmDevice",
                    resultCode, ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The body asks only for tasks whose taskType is DELAY, using the shared task-query endpoint.
     */
    public static void queryWifiDelayTaskList(Context context, String token, Long userId,
                                              Long deviceId, Handler handler, int resultCode, int ErrorCode, String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", deviceId);
            // The value must match the task type string that the endpoint expects.
            jsonObject.put("taskType", "DELAY");
            jsonObject.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "wifi/queryWifiDeviceTasks",
                    resultCode, ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * jsonParams is posted exactly as the caller built it. Nothing is added here, not even userId
     * or language.
     */
    public static void modifyWifiDeviceDelayTask(Context context, String token, Long userId,
                                                 String jsonParams, Handler handler, int resultCode, int ErrorCode, String tag) {
        try {
            requestPostBodyByJson(userId, token, handler, context, "wifi/modifyWifiDeviceDelayTask",
                    resultCode, ErrorCode, jsonParams, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setWifiDeviceRemind(Context context, String token, Long userId, Long deviceId,
                                           TimingVo timingVo, String enableAlarm, String code, Handler handler
            , int resultCode, int ErrorCode, String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            // When timingVo is null, the timingTime key is left out entirely rather than sent
            // empty.
            if (timingVo != null) {
                JSONObject timing = new JSONObject();
                timing.put("min", timingVo.getMin());
                timing.put("sec", timingVo.getSec());
                timing.put("mon", timingVo.getMon());
                timing.put("thu", timingVo.getThu());
                timing.put("wed", timingVo.getWed());
                timing.put("tue", timingVo.getTue());
                timing.put("fri", timingVo.getFri());
                timing.put("sat", timingVo.getSat());
                timing.put("sun", timingVo.getSun());
                jsonObject.put("timingTime", timing);
            }
            // A null enableAlarm or code leaves that key out of the body, because org.json drops
            // keys put with a null value.
            jsonObject.put("enableAlarm", enableAlarm);
            jsonObject.put("code", code);
            jsonObject.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "wifi/setWifiDeviceRemind",
                    resultCode, ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This overload differs only in that it adds propertyValue, which is nested as a JSON object
     * and not as a string. Both overloads post to the same endpoint.
     */
    public static void setWifiDeviceRemind(Context context, String token, Long userId, Long deviceId,
                                           TimingVo timingVo, String enableAlarm, JSONObject propertyValue,
                                           String code, Handler handler,
                                           int resultCode, int ErrorCode, String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            if (timingVo != null) {
                JSONObject timingTime = new JSONObject();
                timingTime.put("min", timingVo.getMin());
                timingTime.put("sec", timingVo.getSec());
                timingTime.put("mon", timingVo.getMon());
                timingTime.put("thu", timingVo.getThu());
                timingTime.put("wed", timingVo.getWed());
                timingTime.put("tue", timingVo.getTue());
                timingTime.put("fri", timingVo.getFri());
                timingTime.put("sat", timingVo.getSat());
                timingTime.put("sun", timingVo.getSun());
                jsonObject.put("timingTime", timingTime);
            }
            jsonObject.put("enableAlarm", enableAlarm);
            // A null propertyValue leaves the key out, which makes the body match the other
            // overload.
            jsonObject.put("propertyValue", propertyValue);
            jsonObject.put("code", code);
            jsonObject.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "wifi/setWifiDeviceRemind", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setWifiAndGsmDeviceRemind(Context context, String token, Long userId,
                                                 Long deviceId, TimingVo timingVo, String enableAlarm,
                                                 String code, Handler handler,
                                                 int resultCode, int ErrorCode, String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            // When timingVo is null, timingTime is omitted, as in the WiFi variant.
            if (timingVo != null) {
                JSONObject timing = new JSONObject();
                timing.put("min", timingVo.getMin());
                timing.put("sec", timingVo.getSec());
                timing.put("mon", timingVo.getMon());
                timing.put("thu", timingVo.getThu());
                timing.put("wed", timingVo.getWed());
                timing.put("tue", timingVo.getTue());
                timing.put("fri", timingVo.getFri());
                timing.put("sat", timingVo.getSat());
                timing.put("sun", timingVo.getSun());
                jsonObject.put("timingTime", timing);
            }
            jsonObject.put("enableAlarm", enableAlarm);
            jsonObject.put("code", code);
            jsonObject.put("language", Utils.getAppLanguage());
            requestPostBodyByJson(userId, token, handler, context, "wifiAndGsm/setWifiAndGsmDeviceRemind",
                    resultCode, ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * smsPush is sent as given. gsmWhitelistId is sent only when it is non-zero.
     */
    public static void setGsmDeviceRemind(Context context, String token, Long userId,
                                          Long deviceId, TimingVo timingVo, String enableAlarm, String
                                                  smsContent, String smsPush, Long gsmWhitelistId, String code,
                                          Handler handler,
                                          int resultCode, int ErrorCode, String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("code", code);
            jsonObject.put("deviceId", deviceId);
            // When timingVo is null, timingTime is omitted, as in the WiFi variants.
            if (timingVo != null) {
                JSONObject timingTime = new JSONObject();
                timingTime.put("min", timingVo.getMin());
                timingTime.put("sec", timingVo.getSec());
                timingTime.put("mon", timingVo.getMon());
                timingTime.put("thu", timingVo.getThu());
                timingTime.put("wed", timingVo.getWed());
                timingTime.put("tue", timingVo.getTue());
                timingTime.put("fri", timingVo.getFri());
                timingTime.put("sat", timingVo.getSat());
                timingTime.put("sun", timingVo.getSun());
                jsonObject.put("timingTime", timingTime);
            }
            jsonObject.put("enableAlarm", enableAlarm);
            jsonObject.put("language", Utils.getAppLanguage());
            jsonObject.put("smsPush", smsPush);
            // The Long is unboxed for this comparison. A value of 0 leaves gsmWhitelistId out of
            // the body. A null value throws here, the exception is caught below and only printed,
            // and no request is sent.
            if (gsmWhitelistId != 0) {
                jsonObject.put("gsmWhitelistId", gsmWhitelistId);
            }
            requestPostBodyByJson(userId, token, handler, context, "gsm/setGsmDeviceRemind", resultCode,
                    ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The body carries only deviceId. userId and token reach the request helper separately.
     */
    public static void getWifiDeviceRemind(Context context, String token, Long userId,
                                           Long deviceId, Handler handler, int resultCode, int ErrorCode, String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, handler, context, "wifi/getWifiDeviceRemind",
                    resultCode, ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the WiFi variant, this also sends userId in the body.
     */
    public static void getGsmDeviceRemind(Context context, String token, Long userId, Long deviceId,
                                          Handler handler, int resultCode, int ErrorCode, String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userId", userId);
            requestPostBodyByJson(userId, token, handler, context, "gsm/getGsmDeviceRemind",
                    resultCode, ErrorCode, jsonObject.toString(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断用户是否在0.5秒内就点击过按钮
     */
    private static boolean isFastClick(Handler handler, Context context, int errorCode) {
        // The window is shared by every guarded delete call, because lastClickTime is one static
        // field. A deleteNbDevice accepted at t=1000 ms therefore blocks a deleteNbDeviceUser at
        // t=1400 ms, even though it is a different action. The same call at t=1600 ms is accepted.
        if (System.currentTimeMillis() - lastClickTime < 500L) {
            // A rejection is reported through the same handler and error code that the request
            // would use for a failure. Callers cannot tell a throttled tap from a failed request
            // by the message code alone.
            Utils.sendHandlerMsg(handler, context.getResources().getString(R.string.return_error_no_opt_often_frequently), errorCode);
            return true;
        }
        // The timestamp moves only when a call is accepted. Rejected taps do not extend the
        // window, so tapping steadily every 300 ms still lets one call through roughly every 600
        // ms.
        lastClickTime = System.currentTimeMillis();
        return false;
    }

}
