package com.sylator.xhouse.iot.common.utils;

import android.content.Context;
import android.os.Handler;
import com.sylator.xhouse.iot.entity.WifiDeviceKeyVo;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Request builders: each method packs its arguments into a JSON body and posts it to one endpoint
 * through requestPostBodyByJson.
 */
public class OkHttpUtils {

    /**
     * Callers must note the argument order: userId comes before token here, unlike most methods in
     * this class, which take token first. Both are boxed or String types, so swapping them would
     * not compile only for token versus userId, but a mix-up among the Long arguments would go
     * unnoticed.
     */
    public static void modifyWifiDeviceKeyName(final Context context,final Long userId, final String token,
                                               Long deviceId,
                                               List<WifiDeviceKeyVo> wifiDeviceKeys, Handler mHandler,
                                               int TaskCode, int ErrorCode,String TAG ) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userId", userId);
            JSONArray wifiDeviceKeysArray = new JSONArray();
            // An empty or null list leaves out the wifiDeviceKeys key altogether rather than
            // sending an empty array, so the server sees the same body as when no keys are given.
            if (wifiDeviceKeys != null && wifiDeviceKeys.size()>0) {
                for (int i = 0; i < wifiDeviceKeys.size(); i++) {
                    JSONObject job = new JSONObject();
                    // org.json drops a key whose value is null, so a key entry with a null name or
                    // key is sent without that field instead of with a JSON null.
                    job.put("name",wifiDeviceKeys.get(i).getName());
                    job.put("key",wifiDeviceKeys.get(i).getKey());
                    // Every submitted key is sent with status 0; the status held in the
                    // WifiDeviceKeyVo is not read.
                    job.put("status", 0);
                    wifiDeviceKeysArray.put(job);
                }
                // The array is attached only after it has been filled, inside the non-empty
                // branch.
                jsonObject.put("wifiDeviceKeys", wifiDeviceKeysArray);
            }
            String url = "host/modifyWifiDeviceKeyName";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            // Any exception, whether from building the body or thrown synchronously by the post,
            // is only printed. No message is sent to mHandler on this path, so the caller gets
            // neither TaskCode nor ErrorCode for it.
            e.printStackTrace();
        }
    }

    /**
     * 开关push wifi设备
     */
    public static void setWifiDevicePush(final Context context, final String token, final Long userId,
                                         final Long deviceId, final Integer isPush,
                                         Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            // isPush is an Integer, so passing null drops the key and the body carries only the
            // two ids.
            jsonObject.put("isPush", isPush);
            String url = "wifi/setWifiDevicePush";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开关push Wifi&GSM双模设备
     */
    public static void setWifiAndGsmDevicePush(final Context context, final String token, final Long userId,
                                               final Long deviceId, final Integer isPush,
                                               Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            // The body has the same shape as the Wifi and GSM push calls; only the endpoint
            // differs.
            jsonObject.put("isPush", isPush);
            String url = "wifiAndGsm/setWifiAndGsmDevicePush";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same body as setWifiDevicePush, posted to the GSM endpoint.
     */
    public static void setGsmDevicePush(final Context context, final String token, final Long userId,
                                        final Long deviceId, final Integer isPush,
                                        Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            // A null isPush is dropped from the body, as in the other push setters.
            jsonObject.put("isPush", isPush);
            String url = "gsm/setGsmDevicePush";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 保存摄像机厂商账号信息
     * @param context
     * @param token
     * @param userId
     * @param phone
     * @param email
     * @param password
     * @param brand
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void saveCameraUserInfo(final Context context, final String token, final Long userId,
                                          final String phone,final String email,final String password,final String brand,
                                          Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // All credential fields are sent as given. Any that is null is omitted from the body
        // rather than sent as null.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("phone",phone);
            jsonObject.put("email",email);
            jsonObject.put("password", password);
            jsonObject.put("brand", brand);
            String url = "camera/saveCameraUserInfo";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Overload of saveCameraUserInfo that posts to the same endpoint but also sends unionID,
     * nickName and thirdType.
     */
    public static void saveCameraUserInfo(final Context context, final String token, final Long userId,
                                          final String phone,final String email,final String password,final String brand,final String thirdType,
                                          Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("phone",phone);
            jsonObject.put("email",email);
            jsonObject.put("password", password);
            // The user id is sent as text for both unionID and nickName. If userId is null, Java
            // string concatenation yields the text "null" here, even though the userId key itself
            // is dropped by put.
            jsonObject.put("unionID", userId+"");
            jsonObject.put("nickName", userId+"");
            jsonObject.put("brand", brand);
            jsonObject.put("thirdType", thirdType);
            String url = "camera/saveCameraUserInfo";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /***
     * 添加摄像机
     * @param context
     * @param token
     * @param userId
     * @param deviceSerial
     * @param brand
     * @param model
     * @param userPwd
     * @param guestPwd
     * @param rtspPwd
     * @param devicePwd
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void addCamera(final Context context, final String token, final Long userId,
                                 final String deviceSerial,final String brand,final String model,
                                 final String userPwd,final String guestPwd,final String rtspPwd,
                                 final String devicePwd,final String mac,final String ipAddress,
                                 Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // All ten fields are optional on this side. Each null argument simply drops its key from
        // the body.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceSerial",deviceSerial);
            jsonObject.put("brand",brand);
            jsonObject.put("model", model);
            jsonObject.put("userPwd", userPwd);
            jsonObject.put("guestPwd", guestPwd);
            jsonObject.put("rtspPwd", rtspPwd);
            jsonObject.put("devicePwd", devicePwd);
            jsonObject.put("mac", mac);
            jsonObject.put("ipAddress", ipAddress);
            String url = "camera/addCamera";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends deviceId, deviceSerial and brand together. Any of them that is null is left out of the
     * body.
     */
    public static void getCameraInfo(final Context context, final String token, final Long userId,
                                     final Long deviceId,final String deviceSerial,final String brand,
                                     Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("brand",brand);
            jsonObject.put("deviceSerial",deviceSerial);
            String url = "camera/getCameraInfo";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts only the two ids. A null deviceId is dropped, leaving just userId in the body.
     */
    public static void deleteCamera(final Context context, final String token, final Long userId,
                                    final Long deviceId,
                                    Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            String url = "camera/deleteCamera";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Unlike the other camera calls, deviceId is a String here, so it is sent as a JSON string
     * rather than a number.
     */
    public static void shareCamera(final Context context, final String token, final Long userId,
                                   final String deviceId,
                                   Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            String url = "camera/shareCamera";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes only the alias. A null deviceAlias is dropped, so the request then carries only the
     * ids.
     */
    public static void modifyCamera(final Context context, final String token, final Long userId,
                                   final Long deviceId,final String deviceAlias,
                                   Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("deviceAlias", deviceAlias);
            String url = "camera/modifyCamera";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the same camera/modifyCamera endpoint as modifyCamera, but sends devicePwd instead
     * of deviceAlias. A null devicePwd is dropped from the body, so the request then carries only
     * the two ids.
     */
    public static void modifyCamera1(final Context context, final String token, final Long userId,
                                    final Long deviceId,final String devicePwd,
                                    Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("devicePwd", devicePwd);
            String url = "camera/modifyCamera";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 添加loraHost
     * @param context
     * @param token
     * @param userId
     * @param deviceType
     * @param deviceNo
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */

    public static void addLoraHost(final Context context, final String token, final Long userId,
                                   final String deviceType,final String deviceNo,
                                   final String qrCode,
                                   Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // deviceType is a String here and is sent as text. A null qrCode or deviceNo drops that
        // key.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceNo", deviceNo);
            jsonObject.put("qrCode", qrCode);
            jsonObject.put("deviceType", deviceType);
            String url = "lora/addLoraHost";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设备界面排序
     */
    public static void setDeviceOrderList(final Context context, final Long userId,final String token,
                                          final JSONObject jsonObject, Handler mHandler,
                                          int TaskCode, int ErrorCode ,String TAG) {
        // No body is built here; the caller's object is sent as is. A null jsonObject throws at
        // toString, is caught below, and nothing is posted.
        try {
            String url = "lora/updateUserDeviceOrder";
            // The object is turned into a String at this point, so changes the caller makes to it
            // afterwards do not alter this request.
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置wifi遥控器的遥控按钮排序
     */
    public static void setwifiRemoteButtonOrderList(final Context context, final Long userId,final String token,
                                          final JSONObject jsonObject, Handler mHandler,
                                          int TaskCode, int ErrorCode ,String TAG) {
        // The caller's object is sent unchanged. A null object fails at toString and is only
        // printed.
        try {
            String url = "wifi/updateRemoteButtonOrder";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置群组的排列顺序
     * @param context
     * @param userId
     * @param token
     * @param jsonObject
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void updateGroupOrder(final Context context, final Long userId,final String token,
                                          final JSONObject jsonObject, Handler mHandler,
                                          int TaskCode, int ErrorCode ,String TAG) {
        // The caller's object is sent unchanged. A null object fails at toString and is only
        // printed.
        try {
            String url = "group/updateGroupOrder";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加子设备
     * @param context
     * @param token
     * @param userId
     * @param hostId
     * @param deviceNo
     * @param qrCode
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void addLoraDevice(final Context context, final String token, final Long userId,
                                   final Long hostId,final String deviceNo,
                                   final String qrCode,
                                   Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // hostId ties the new device to its host. If it is null, the key is omitted and the body
        // carries no host.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceNo", deviceNo);
            jsonObject.put("hostId", hostId);
            jsonObject.put("qrCode", qrCode);
            String url = "lora/addLoraDevice";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 绑定探头与设备
     * @param context
     * @param token
     * @param userId
     * @param deviceIds
     * @param hornId
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void bindLoraDevices(final Context context, final String token, final Long userId,
                                       final JSONArray deviceIds,final String hornId,
                                       Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            // hornId is a String, so it is sent as a JSON string.
            jsonObject.put("hornId", hornId);
            // The ids array is placed under subDeviceIds, not deviceIds. It is sent as passed; a
            // null array drops the key.
            jsonObject.put("subDeviceIds", deviceIds);
            String url = "lora/hornBindDevice";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取网关信息
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void getLoraHostInfo(final Context context, final String token, final Long userId,
                                   final Long deviceId,
                                   Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            String url = "lora/getLoraHostInfo";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取网关GSM信号信息
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void getLoraHostNet(final Context context, final String token, final Long userId,
                                       final Long deviceId,
                                       Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            // The type is fixed at "Signal", and the request goes to the generic device endpoint
            // rather than a lora one.
            jsonObject.put("type","Signal");
            String url = "device/getHardwareInfo";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取设备信息
     */
    public static void getLoraDeviceInfo(final Context context, final String token, final Long userId,
                                   final Long deviceId,
                                   Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            String url = "lora/getLoraDeviceInfo";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonObject.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 添加GSM设备
     *
     * @param userId
     * @param deviceNo
     * @param qrCode
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void addGsmDevice(final Context context, final String token, final Long userId, final Long deviceId,
                                    final String deviceNo, final String addType, final String qrCode,
                                    Handler mHandler, int TaskCode, int ErrorCode, String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceNo", deviceNo);
            jsonObject.put("addType", addType);
            // The saasCode value is a fixed constant in every GSM add request; it is not taken
            // from any argument.
            jsonObject.put("saasCode", "JUJIANG");
            jsonObject.put("qrCode", qrCode);
            // The language is read when the request is built, so it follows the app language at
            // call time.
            jsonObject.put("language", Utils.getAppLanguage());
            String url = "gsm/addGsmDevice";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonObject.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加Wifi&GSM双模设置
     */

    public static void addGsmAndWifiDevice(final Context context, final String token, final Long userId,
                                           final String deviceNo, final String addType, final String qrCode,
                                           final String bssid, Handler mHandler, int TaskCode, int ErrorCode, String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceNo", deviceNo);
            jsonObject.put("addType", addType);
            // The same fixed saasCode and call-time language as addGsmDevice are used. bssid is
            // extra, and a null bssid is dropped.
            jsonObject.put("saasCode", "JUJIANG");
            jsonObject.put("qrCode", qrCode);
            jsonObject.put("bssid", bssid);
            jsonObject.put("language", Utils.getAppLanguage());
            String url = "wifiAndGsm/addWifiAndGsmDevice";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonObject.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加GSM子设备
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     * @param id
     * @param remoteId
     * @param sensorNo
     * @param switchLabel
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */

    public static void addSensor(final Context context, final String token, final Long userId,
                                 final Long deviceId,
                                 final Long id, final Long remoteId, final String sensorNo, final String switchLabel,
                                 Handler mHandler, int TaskCode, int ErrorCode, String TAG) {
        // id and remoteId are both optional Longs. A null value omits that key instead of sending
        // JSON null.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("id", id);
            jsonObject.put("remoteId", remoteId);
            jsonObject.put("sensorNo", sensorNo);
            jsonObject.put("switchLabel", switchLabel);
            jsonObject.put("language", Utils.getAppLanguage());

            String url = "wifi/addSensor";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonObject.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }
    /**
     * 删除设备
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void deleteLoraDevice(final Context context, final String token, final Long userId,
                                 final Long deviceId,
                                 Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            String url = "lora/deleteLoraDevice";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除网关
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void deleteLoraHost(final Context context, final String token, final Long userId,
                                        final Long deviceId,
                                        Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            String url = "lora/deleteLoraHost";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /***
     * 获取断电提醒配置
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void getOffLineRemindConfig(final Context context, final String token, final Long userId,
                                         final Long deviceId,
                                         Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            String url = "lora/getOffLineRemindConfig";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 配置断电提醒
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     * @param enable
     * @param offLineDuration
     * @param repeatType
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void setOffLineRemindConfig(final Context context, final String token, final Long userId,
                                              final Long deviceId,final Boolean enable,int offLineDuration,String repeatType,
                                              Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            // enable is a Boolean, so a null value drops the key. offLineDuration is a primitive
            // int and is always sent, with 0 if the caller passes 0.
            jsonObject.put("enable", enable);
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("offLineDuration", offLineDuration);
            jsonObject.put("repeatType", repeatType);
            String url = "lora/setOffLineRemindConfig";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置发送短信间隔时间
     * @param context
     * @param token
     * @param userId
     * @param hostId
     * @param intervalTime
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void setSmsInterval(final Context context, final String token, final Long userId,
                                              final Long hostId,final int intervalTime,
                                              Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("hostId", hostId);
            // intervalTime is a primitive int, so it is always present in the body. There is no
            // range check here.
            jsonObject.put("intervalTime",intervalTime);
            String url = "lora/setSmsInterval";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取某条设备的操作LOG
     */
    public static void getLoraOperateLog(final Context context, final String token, final Long userId,
                                    final Long deviceId,Handler mHandler,
                                         int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            String url = "lora/getLoraOperateLog";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取消息推送记录
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void getmsgPushRecord(final Context context,int pageNo,final String token, final Long userId,
                                    final Long deviceId,Handler mHandler,
                                         int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            // pageNo is a primitive int and is always sent. Its base, zero or one, is not set
            // here.
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            String url = "device/msgPushRecord";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 普通用户-分享Lora子设备
     * @param context
     * @param token
     * @param userId
     * @param hostId
     * @param deviceIds
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void shareLoraDevice(final Context context, final String token, final Long userId,
                                final Long hostId,final List<Long> deviceIds,Handler mHandler,
                                int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("hostId", hostId);
            JSONArray shareDeviceIds=new JSONArray();
            // A null or empty id list leaves out the deviceIds key, so the request then names only
            // the host.
            if(deviceIds!=null&&deviceIds.size()>0){
                for (int i =0;i<deviceIds.size();i++){
                    // Ids are copied in list order, so the array order matches the caller's list.
                    shareDeviceIds.put(deviceIds.get(i));
                }
                jsonObject.put("deviceIds",shareDeviceIds);
            }
            String url = "lora/shareLoraDevice";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the same lora/shareLoraDevice endpoint as shareLoraDevice. The only difference is
     * the optional menuCodeList array.
     */
    public static void shareLoraHost(final Context context, final String token, final Long userId,
                                       final Long hostId,final List<Long> deviceIds,List<String> menuCodes,Handler mHandler,
                                       int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("hostId", hostId);
            JSONArray shareDeviceIds=new JSONArray();
            if(deviceIds!=null&&deviceIds.size()>0){
                for (int i =0;i<deviceIds.size();i++){
                    // Ids are copied in list order. An empty list omits the key instead of sending
                    // an empty array.
                    shareDeviceIds.put(deviceIds.get(i));
                }
                jsonObject.put("deviceIds",shareDeviceIds);
            }
            JSONArray menuCodesArray=new JSONArray();
            // As with deviceIds, an empty or null menuCodes list omits menuCodeList entirely
            // rather than sending an empty array.
            if(menuCodes!=null&&menuCodes.size()>0){
                for (int i =0;i<menuCodes.size();i++){
                    menuCodesArray.put(menuCodes.get(i));
                }
                jsonObject.put("menuCodeList",menuCodesArray);
            }

            String url = "lora/shareLoraDevice";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 修改子设备基础信息1
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     * @param deviceType
     * @param deviceAlias
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void modifyLoraDevice(final Context context, final String token, final Long userId,
                                       final Long deviceId,final String deviceType, final String deviceAlias,
                                        final String place, final String icon,
                                       Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // All descriptive fields are sent together, so a caller updating only one still sends the
        // rest. A null field is dropped from the body, not cleared.
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("deviceType",deviceType);
            jsonObject.put("deviceAlias", deviceAlias);
            jsonObject.put("place",place);
            jsonObject.put("icon",icon);
            String url = "lora/modifyLoraDevice";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开关某个网关的推送
     */
    public static void setLoraPush(final Context context, final String token, final Long userId,
                                       final Long hostId,final Integer isPush, Handler mHandler,
                                       int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("hostId", hostId);
            // This push switch is keyed by hostId, not deviceId as in the Wifi, GSM and dual-mode
            // variants.
            jsonObject.put("isPush", isPush);
            String url = "lora/setLoraPush";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询Lora自动化任务
     * @param context
     * @param token
     * @param userId
     * @param deviecId
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void queryLoraDefenceTasks(final Context context, final String token, final Long userId,
                                   final Long deviecId, Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            // The misspelled parameter deviecId is sent under the key deviceId.
            jsonObject.put("deviceId", deviecId);
            String url = "lora/queryLoraDefenceTasks";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Queries reminder tasks for one device. The body is the same as in queryLoraDefenceTasks;
     * only the endpoint differs.
     */
    public static void queryUnCloseDoorRemindTasks(final Context context, final String token, final Long userId,
                                                 final Long deviecId, Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            // The misspelled parameter deviecId is sent under the key deviceId.
            jsonObject.put("deviceId", deviecId);
            String url = "lora/queryUnCloseDoorRemindTasks";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 删除LoraDefence自动化任务
     */
    public static void deleteLoraDefenceTask(final Context context, final String token, final Long userId,
                                   final Long deviceId, Long defenceTaskId, Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            // The task id key here is defenceTaskId.
            jsonObject.put("defenceTaskId", defenceTaskId);
            String url = "lora/deleteLoraDefenceTask";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes one reminder task, identified by deviceTaskId together with the device id.
     */
    public static void deleteUnCloseDoorRemindTask(final Context context, final String token, final Long userId,
                                                 final Long deviceId, Long deviceTaskId, Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            // This endpoint takes the task id under deviceTaskId, whereas deleteLoraDefenceTask
            // uses defenceTaskId. Swapping the two keys sends an id under a name the endpoint does
            // not use.
            jsonObject.put("deviceTaskId", deviceTaskId);
            String url = "lora/deleteUnCloseDoorRemindTask";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改Lora自动化任务
     * @param context
     * @param token
     * @param userId
     * @param jsonStr
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void modifyLoraDefenceTask(final Context context, final String token, final Long userId,
                                             String jsonStr, Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        // The caller's string is posted unparsed. Its JSON shape is not checked on this side.
        try {
            String url = "lora/modifyLoraDefenceTask";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonStr,TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller's string is posted unparsed to the timing task endpoint.
     */
    public static void setLoraTimingTask(final Context context, final String token, final Long userId,
                                             String jsonStr, Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        try {
            String url = "lora/setLoraTimingTask";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonStr,TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The caller's string is posted unparsed to the reminder task endpoint.
     */
    public static void setUnCloseDoorRemindTask(final Context context, final String token, final Long userId,
                                         String jsonStr, Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        try {
            String url = "lora/setUnCloseDoorRemindTask";
            requestPostBodyByJson(userId, token, mHandler, context, url, TaskCode, ErrorCode,
                    jsonStr,TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Lora设置设防撤防
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     * @param deviceType
     * @param defenceStatus
     * @param mHandler
     * @param TaskCode
     * @param ErrorCode
     * @param TAG
     */
    public static void loraSetDefence(final Context context, final String token, final Long userId,
                                            final Long deviceId,final String deviceType,final int defenceStatus,
                                            Handler mHandler, int TaskCode, int ErrorCode ,String TAG) {
        JSONObject jsonObject = new JSONObject(); // 最外层
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("deviceType",deviceType);
            // defenceStatus is a primitive int and is always sent. deviceType is sent as given,
            // and a null value drops the key.
            jsonObject.put("defenceStatus", defenceStatus);
            String url = "lora/loraSetDefence";
            requestPostBodyByJson(userId,token,mHandler,context,url,TaskCode,ErrorCode,
                    jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
