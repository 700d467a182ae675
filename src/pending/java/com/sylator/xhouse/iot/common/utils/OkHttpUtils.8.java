package com.sylator.xhouse.iot.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.common.Common;
import com.sylator.xhouse.iot.common.callback.HttpResponseCallback;
import com.sylator.xhouse.iot.entity.RfSensorVo;
import com.google.gson.Gson;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * OkHttpclient工具类
 */
public class OkHttpUtils {
    /***
     * 查询灯的开关列表
     * @param userId 用户ID
     * @param hostId 主机ID
     */
    public static void queryRfSence(Context context, String token, Long userId, Long hostId, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            // The host id travels under the key "deviceId". A null Long is passed to
            // JSONObject.put(String, Object), which removes the key, so the body is then just {}.
            json.put("deviceId", hostId);
            requestPostBodyByJson(userId, token, handler, context, "rfDevice/sensorList", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            // In this method and the others that only print the stack trace, a failure while
            // building the request never reaches the handler, so the caller sees neither
            // successMsg nor failMsg.
            e.printStackTrace();
        }
    }

    /**
     * 绑定Lora主机和子设备
     * @param userId 用户ID
     * @param hostId 主机id
     * @param loraHornIds 子设备的列表
     * @param handler 回调
     * @param successMsg 请求成功
     * @param failMsg 请求出错
     * @param hostName
     */
    public static void bindLoraHorns(Context context, String token, Long userId, Long hostId, List<Long> loraHornIds, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            // userId is repeated in the body, and hostId is sent under "deviceId".
            json.put("userId",userId);
            json.put("deviceId", hostId);
            JSONArray listAry = new JSONArray();
            // A null or empty list still sends "loraHornIds" as an empty array. The key is never
            // omitted.
            if (null != loraHornIds && loraHornIds.size() > 0) {
                for (int i = 0; i < loraHornIds.size(); i++) {
                    listAry.put(loraHornIds.get(i));
                }
            }
            json.put("loraHornIds", listAry);
            requestPostBodyByJson(userId, token, handler, context, "lora/bindLoraHorns", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 绑定RF主机和传感器
     * @param userId 用户ID
     * @param deviceNo 主机无线码
     * @param sensorList 子设备的列表
     * @param handler 回调
     * @param successMsg 请求成功
     * @param failMsg 请求出错
     * @param hostName
     */
    public static void bindRfDevice(Context context, String token, Long userId, String deviceNo, List<RfSensorVo> sensorList, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            // userId is sent both for authentication and in the body next to the host's deviceNo.
            json.put("userId",userId);
            json.put("deviceNo", deviceNo);
            JSONArray listAry = new JSONArray();
            // A null or empty list sends an empty "sensorDevices" array. A null element throws
            // inside the loop, is caught below, and only printed, so nothing is sent.
            if (null != sensorList && sensorList.size() > 0) {
                for (int i = 0; i < sensorList.size(); i++) {
                    JSONObject jsonArrayitem = new JSONObject();
                    // Each sensor entry carries only "s" and "sensorNo". Other RfSensorVo fields
                    // are not sent.
                    jsonArrayitem.put("s", sensorList.get(i).getS());
                    jsonArrayitem.put("sensorNo", sensorList.get(i).getSensorNo());
                    listAry.put(jsonArrayitem);
                }
            }
            json.put("sensorDevices", listAry);
            requestPostBodyByJson(userId, token, handler, context, "rfDevice/bindSensor", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询用户符合绑定条件的Lora主机
     * @param userId 用户ID
     */
    public static void queryUserLoraHosts(Context context, String token, Long userId, Long deviceId, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            // deviceId is sent alongside userId. A null deviceId drops the key, and the query
            // covers only the user.
            json.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, handler, context, "lora/queryUserLoraHosts", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 查询lora主机下的所有子设备
     * @param userId 用户ID
     */
    public static void queryUserLoraDevices(Context context, String token, Long userId, String hornId, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            // hornId is a String here, while the other Lora ids are Long. It is sent unchanged.
            json.put("hornId", hornId);
            requestPostBodyByJson(userId, token, handler, context, "lora/queryLoraSubDeviceByHorn", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置更改lora绑定的主机
     */
    public static void changeBindLoraHost(Context context, String token, Long userId, Long oldHostId, Long newHostId, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("hostId", oldHostId);
            // The old host goes out as "hostId" and the new host as "deviceId". Swapping these
            // arguments would rebind to the wrong host.
            json.put("deviceId", newHostId);
            requestPostBodyByJson(userId, token, handler, context, "lora/changeBindLoraHost", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /***
     * 设置摄像头布撤防状态
     *
     * @param userId
     * @param deviceId
     * @param handler
     */
    public static void cameraSetDefence(Context context, String token, Long userId, Long deviceId, Integer defenceStatus, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("deviceId", deviceId);
            // defenceStatus is an Integer. When it is null, put removes the key, so the server
            // receives no status at all.
            json.put("defenceStatus", defenceStatus);
            requestPostBodyByJson(userId, token, handler, context, "camera/cameraSetDefence ", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /***
     * 查询用户支持的摄像头
     *
     * @param userId
     * @param deviceId
     * @param handler
     */
    public static void queryUserCameras(Context context, String token, Long userId, Long deviceId, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, handler, context, "camera/queryUserCameras ", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /***
     * 绑定设备和摄像头
     *
     * @param userId
     * @param deviceId
     * @param hostName
     * @param handler
     */
    public static void bindCamera(Context context, String token, Long userId, Long deviceId, Long cameraId, String deviceType, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("deviceId", deviceId);
            // deviceType is sent as given. A null value omits the key.
            json.put("cameraId", cameraId);
            json.put("deviceType", deviceType);
            requestPostBodyByJson(userId, token, handler, context, "camera/bindCamera", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**查询摄像头用户信息
     *
     * @param userId
     * @param handler
     * @param successMsg 请求成功
     * @param failMsg 请求出错
     * @param hostName
     */
    public static void getCameraUserInfo(Context context, String token, Long userId, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            requestPostBodyByJson(userId, token, handler, context, "camera/getCameraUserInfo", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**云删除有线主机
     *
     * @param userId 当前登录用户id
     * @param targetUserId 请求体中的用户id
     * @param deviceId
     * @param handler
     * @param successMsg 请求成功
     * @param failMsg 请求出错
     * @param hostName
     */
    public static void deleteUserRfGH(Context context, String token, Long userId, Long targetUserId, Long deviceId, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId",deviceId);
            // The body carries the user being acted on, while userId and token identify the
            // logged-in caller. The two may differ.
            json.put("userId",targetUserId);
            requestPostBodyByJson(userId, token, handler, context, "rfHost/deleteUserRfGH", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            // Here, unlike the methods that only print, a failure while building the JSON is
            // reported to the caller as failMsg, carrying the exception message.
            Utils.sendHandlerMsg(handler,e.getMessage(),failMsg);
        }
    }
    /****
     * 事件：有线主机数据搬迁
     * 描述：我家的旧有线主机，需要成为某个用户的有线主机
     * @param userId 用户id
     * @param newHostId 将用户与新主机绑定，新主机id
     * @param oldHostId 旧主机的ID
     */
    public static void RecoveryRfGH(Context context, String token, Long userId, Long oldHostId, Long newHostId, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("newHostId",newHostId);
            json.put("oldHostId",oldHostId);
            // userId both authenticates the request and names the user whose old host data is
            // moved to newHostId.
            json.put("userId",userId);
            requestPostBodyByJson(userId, token, handler, context, "rfHost/hostDataMigration", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler,e.getMessage(),failMsg);
        }
    }
    /****
     * 事件：查询有线主机数据搬迁状态
     * 描述：由用户id和旧 “站主机id”， 向服务器询问迁移状态
     * @param userId 用户id
     * @param oldHostId 旧主机的ID
     */
    public static void seacherRecoveryRfGH(Context context, String token, Long userId, Long oldHostId, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            // The status is looked up by the old host id and the user, matching the keys sent by
            // RecoveryRfGH.
            json.put("oldHostId",oldHostId);
            json.put("userId",userId);
            requestPostBodyByJson(userId, token, handler, context, "rfHost/getHostDataMigrationStatus", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler,e.getMessage(),failMsg);
        }
    }
    /****
     * 事件：lora主机数据搬迁
     * 描述：旧lora主机的数据搬迁到新主机
     * @param userId 用户id
     * @param newHostId 将用户与新主机绑定，新主机id
     * @param oldHostId 旧主机的ID
     */
    public static void RecoveryLoraGH(Context context, String token, Long userId, Long oldHostId, Long newHostId, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("newHostId",newHostId);
            json.put("oldHostId",oldHostId);
            json.put("userId",userId);
            requestPostBodyByJson(userId, token, handler, context, "lora/hostDataMigration", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler,e.getMessage(),failMsg);
        }
    }
    /****
     * 事件：查询lora主机数据搬迁状态
     * 描述：由用户id和旧 “站主机id”， 向服务器询问迁移状态
     * @param userId 用户id
     * @param oldHostId 旧主机的ID
     */
    public static void seacherRecoveryLoraGH(Context context, String token, Long userId, Long oldHostId, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            // This mirrors seacherRecoveryRfGH but queries the Lora migration endpoint.
            json.put("oldHostId",oldHostId);
            json.put("userId",userId);
            requestPostBodyByJson(userId, token, handler, context, "lora/getHostDataMigrationStatus", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler,e.getMessage(),failMsg);
        }
    }
    /***
     * 查询alarm-App推送开关状态
     *
     * @param userId
     * @param deviceId 设备ID
     * @param hostName
     * @param handler
     */
    public static void getAlarmPushStatus(Context context, String token, Long userId, Long deviceId, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, handler, context, "lora/getAlarmPushStatus", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /***
     * 查询短信推送号码
     *
     * @param userId
     * @param deviceId
     * @param handler
     */
    public static void getAlarmPhone(Context context, String token, Long userId, Long deviceId, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, handler, context, "lora/getAlarmPhone", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /***
     * 查询邮件推送地址
     *
     * @param userId
     * @param deviceId
     * @param handler
     */
    public static void getAlarmEmail(Context context, String token, Long userId, Long deviceId, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, handler, context, "lora/getAlarmEmail", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /***
     * 增加告警接收
     *
     * @param userId
     *            用户ID
     * @param deviceId
     *            设备ID
     * @param hostName
     * @param handler
     */
    public static void addAlarmReceive(Context context, String token, Long userId, Long deviceId,
                                       String alarmPushType, String receive, Handler handler, int successMsg,
                                       int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("deviceId", deviceId);
            json.put("alarmPushType", alarmPushType);

            // Only the exact type "SMS_PHONE_PUSH" sends the receiver as "phoneNumber". Every
            // other type, including null, sends it as "email".
            if (TextUtils.equals(alarmPushType, "SMS_PHONE_PUSH")) {
                json.put("phoneNumber", receive);
            } else {
                json.put("email", receive);
            }

            requestPostBodyByJson(userId, token, handler, context, "lora/addAlarmReceive", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /***
     * 设置alarm开关
     *
     * @param userId
     *            用户ID
     * @param deviceId
     *            设备ID
     * @param alarmPushType
     *            类型
     * @param isPush
     *            开关
     * @param handler
     * @param successMsg
     * @param failMsg
     * @param hostName
     */
    public static void setAlarmPush(Context context, String token, Long userId, Long deviceId, String alarmPushType, int isPush,
                                    Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId );
            json.put("deviceId", deviceId );
            json.put("alarmPushType", alarmPushType);
            // isPush is a primitive int, so it is always present in the body. Its meaning is
            // defined by the server.
            json.put("isPush", isPush);
            requestPostBodyByJson(userId, token, handler, context, "lora/setAlarmPush", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /***
     * 更改告警电话推送类型
     *
     * @param userId
     * @param deviceId
     * @param alarmPushType
     * @param phoneAlarmType
     * @param handler
     */
    public static void setPhoneAlarmType(Context context, String token, Long userId, Long deviceId, String alarmPushType,
                                         int phoneAlarmType, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId );
            json.put("deviceId",deviceId );
            json.put("alarmPushType", alarmPushType);
            json.put("phoneAlarmType", phoneAlarmType);
            requestPostBodyByJson(userId, token, handler, context, "lora/setPhoneAlarmType", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /***
     * 删除告警接收
     *
     * @param userId
     *            用户ID
     * @param deviceId
     *            设备ID
     * @param hostName
     * @param handler
     */
    public static void delAlarmReceive(Context context, String token, Long userId, Long deviceId, String alarmPushType,
                                       String receive, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId );
            json.put("deviceId", deviceId);
            json.put("alarmPushType", alarmPushType);
            // The same branching as in addAlarmReceive applies. The receiver must go under the
            // same key it was added with.
            if (TextUtils.equals(alarmPushType, "SMS_PHONE_PUSH")) {
                json.put("phoneNumber", receive);
            } else {
                json.put("email", receive);
            }

            requestPostBodyByJson(userId, token, handler, context, "lora/delAlarmReceive", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /***
     * 告警接收测试
     *
     * @param userId
     *            用户ID
     * @param deviceId
     *            设备ID
     * @param alarmPushType
     */
    public static void testAlarmReceive(Context context, String token, Long userId, Long deviceId,
                                        String alarmPushType, String receive, int phoneAlarmType, Handler handler, int successMsg, int failMsg,
                                        String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId );
            json.put("deviceId", deviceId);
            json.put("alarmPushType", alarmPushType);

            // phoneAlarmType is sent only for SMS_PHONE_PUSH. For email tests the argument is
            // ignored.
            if (TextUtils.equals(alarmPushType, "SMS_PHONE_PUSH")) {
                json.put("phoneNumber", receive);
                json.put("phoneAlarmType", phoneAlarmType);
            } else {
                json.put("email", receive);
            }

            requestPostBodyByJson(userId, token, handler, context, "lora/testAlarmPush", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取验证码
     *
     * @param areaCode    国家编码
     * @param account     手机或邮箱号
     * @param codeType    验证码类型
     * @param handler     页面传递的信息
     * @param hostName    网络调用时tag
     */
    public static void getVerifyCode(Context context, String areaCode, String account, String codeType, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            // The same fixed saasCode is sent by getVerifyCode, bindAccount and modifyPwd, but not
            // by getVerifyLogOutCode or deregister.
            json.put("saasCode", "JUJIANG");
            json.put("areaCode", areaCode);
            // The field name is whatever RegExpValidatorUtils.getAccountType returns for the
            // account, so a phone number and an email end up under different keys.
            json.put(RegExpValidatorUtils.getAccountType(account), account);
            json.put("codeType", codeType);
            // This request goes through requestPostUnToken, so no token or userId is attached. It
            // can be used before login.
            requestPostUnToken(handler, context, "verifyCode/getVerifyCode", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler,e.getMessage(),failMsg);
        }
    }
    /**
     * 获取注销验证码
     *
     * @param areaCode    国家编码
     * @param account     手机或邮箱号
     * @param handler     页面传递的信息
     * @param successMsg
     * @param failMsg
     * @param hostName    网络调用时tag
     */
    public static void getVerifyLogOutCode(Context context,String token, Long userId, String areaCode, String account, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("areaCode", areaCode);
            json.put(RegExpValidatorUtils.getAccountType(account), account);
            // Unlike getVerifyCode, this variant is authenticated with the current token and
            // userId, and sends no codeType.
            requestPostBodyByJson(userId, token, handler, context,"verifyCode/getDeregisterVerifyCode", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler,e.getMessage(),failMsg);
        }
    }
    /**
     * 注销用户
     *
     * @param code 验证码
     * @param userId  用户id
     * @param account 手机或邮箱号
     * @param handler     页面传递的信息
     * @param hostName    网络调用时tag
     */
    public static void deregister(Context context,String token, Long userId, String account, String code, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("userId", userId);
            // The account key comes from getAccountType, so the account must be of the same kind
            // that received the deregistration code.
            json.put(RegExpValidatorUtils.getAccountType(account), account);
            requestPostBodyByJson(userId, token, handler, context, "clientUser/deregister", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler,e.getMessage(),failMsg);
        }
    }

    /**
     * 绑定邮箱或手机
     *
     * @param userId      用户id
     * @param account     手机或邮箱号
     * @param password    密码
     * @param verifyCode  验证码
     * @param handler     页面传递的信息
     * @param hostName    网络调用时tag
     */
    public static void bindAccount(Context context,String token,Long userId, String account, String password, String verifyCode, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("saasCode", "JUJIANG");
            json.put("userId", userId);
            // password and verifyCode are placed in the body exactly as passed. No transformation
            // happens here.
            json.put("password", password);
            json.put("verifyCode", verifyCode);
            json.put(RegExpValidatorUtils.getAccountType(account), account);
            requestPostBodyByJson(userId, token, handler, context,"clientUser/bindAccount", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler,e.getMessage(),failMsg);
        }
    }

    /**
     * 修改密码
     *
     * @param userId      用户id
     * @param account     手机或邮箱号
     * @param oldPassword  旧密码
     * @param newPassword  新密码
     * @param handler     页面传递的信息
     * @param hostName    网络调用时tag
     */
    public static void modifyPwd(Context context,String token,Long userId, String account, String oldPassword, String newPassword, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("saasCode", "JUJIANG");
            json.put("userId", userId);
            // Both passwords are sent as given, and the account selects its key through
            // getAccountType.
            json.put("oldPassword", oldPassword);
            json.put("newPassword", newPassword);
            json.put(RegExpValidatorUtils.getAccountType(account), account);
            requestPostBodyByJson(userId, token, handler, context,"clientUser/modifyPwd", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            Utils.sendHandlerMsg(handler,e.getMessage(),failMsg);
        }
    }

    /**
     * 退出登录
     *
     * @param userId  当前登录userId
     * @param token 当前登录token
     * @param handler     页面传递的信息
     */
    public static void logout(Long userId, String token, Handler handler, Context context) {
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userId);
            // userId is sent both in the query string and in the body. A null userId yields the
            // literal text "null" in the URL, while put drops the key from the body. The message
            // codes are fixed at 102 for success and 103 for failure.
            requestPostBodyByJson(userId, token, handler, context,"clientUser/logout?userId=" + userId,
                    102, 103, json.toString(),"logout");
        } catch (Exception e) {
            // Exceptions raised while building the request use the same code, 103, as a failed
            // request, so the handler cannot tell them apart.
            Utils.sendHandlerMsg(handler,e.getMessage(),103);
        }
    }

    /**
     * 设置时区
     *
     * @param userId  当前登录userId
     * @param token 当前登录token
     * @param handler     页面传递的信息
     */
    public static void setTimezone(Context context,String token,Long userId, String timeZoneOffset, String timeZoneDescribe, Handler handler, int successMsg, int failMsg, String hostName) {
        try {
            JSONObject json = new JSONObject();
            // The wire keys cross the parameter names. "timeZone" carries timeZoneOffset and
            // "timezoneOffset" carries timeZoneDescribe. Keep this mapping unless the server
            // contract changes.
            json.put("timeZone", timeZoneOffset);
            json.put("userId", userId);
            // timeZoneDescribe is the value the server stores under "timezoneOffset".
            json.put("timezoneOffset", timeZoneDescribe);

            requestPostBodyByJson(userId, token, handler, context,"clientUser/setTimezone", successMsg, failMsg, json.toString(), hostName);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * OkhttpClient封装 post请求，拼接 token userId
     *
     * @param httpUrl     请求url地址
     * @param map         请求body
     * @param mCallback   请求回调
     * @param token
     * @param userId
     */
    public static void itcRequestPostBodyByJson(String httpUrl, Map<String, Object> map, final HttpResponseCallback mCallback, String token, Long userId, Gson mGson) {
        // FormBody.create is RequestBody's static factory reached through the subclass, so the
        // body is the raw Gson JSON of the map sent as application/json, not form-encoded fields.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), mGson.toJson(map));
        // A new client is built per call. Only the read timeout is raised to 20 seconds; the
        // connect and write timeouts keep OkHttp's defaults.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().readTimeout(20L, TimeUnit.SECONDS).build();
        String url = getHttpUrl(Common.currentHttpIP, httpUrl);
        // enqueue runs the request on OkHttp's dispatcher thread, and both callback methods are
        // invoked there, not on the main thread, so HttpResponseCallback implementations must post
        // to the UI themselves.
        okHttpClient.newCall(getRequestToken(userId, token).url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mCallback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                mCallback.onResponse(call, response);
            }
        });
    }

    /**
     * 第三方请求公用方式post
     * @param activity
     * @param path
     * @param body
     * @param callback
     */
    public static void itcRequestPostBodyByJson(Activity activity, String path, Map<String, Object> body, HttpResponseCallback callback) {
        activity.getClass().getName();
        // The token and userId are read from the "xhouseiot" preferences file. A missing token
        // becomes the empty string.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        String userIdStr = sharedPreferences.getString("userId", "");
        // An empty stored id becomes 0. Any other value that is not a number makes Long.parseLong
        // throw NumberFormatException before the override below, and this method does not catch
        // it.
        long userId = "".equals(userIdStr) ? 0 : Long.parseLong(userIdStr);
        // the stored id is overridden by the application's current user id
        userId = XHouseApplication.getInstances().getUserId_2();
        // The map is serialized with the application's shared Gson instance, not a per-call one.
        RequestBody postBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), XHouseApplication.getInstances().getGson().toJson(body));
        OkHttpClient okHttpClient = new OkHttpClient.Builder().readTimeout(20L, TimeUnit.SECONDS).build();
        String url = getHttpUrl(Common.currentHttpIP, path);
        okHttpClient.newCall(getRequestToken(userId, token).url(url).post(postBody).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                callback.onResponse(call, response);
            }
        });
    }

    /**
     * 第三方请求公用方式get
     * @param activity
     * @param requestId
     * @param callback
     */
    public static void itcRequestGetBodyByJson(Activity activity, String requestId, HttpResponseCallback callback) {
        activity.getClass().getName();
        SharedPreferences sharedPreferences = activity.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        String userIdStr = sharedPreferences.getString("userId", "");
        // As in the POST variant, a non-numeric stored id throws NumberFormatException here, even
        // though the parsed value is replaced on the next line.
        long userId = "".equals(userIdStr) ? 0 : Long.parseLong(userIdStr);
        // the stored id is overridden by the application's current user id
        userId = XHouseApplication.getInstances().getUserId_2();
        OkHttpClient okHttpClient = new OkHttpClient.Builder().readTimeout(20L, TimeUnit.SECONDS).build();
        // Unlike the other requests, this URL does not go through getHttpUrl or
        // Common.currentHttpIP, so switching the server address has no effect on it.
        String url = "https://device.jpush.cn/v3/devices/"+requestId;
        // No method is set on the builder, so OkHttp sends a GET with no body. requestId is
        // concatenated into the path as-is, so it must already be a valid path segment.
        okHttpClient.newCall(getRequestToken(userId, token).url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                callback.onResponse(call, response);
            }
        });
    }

    /***
     * 验证用户是否存在哪个门磁传感器门被打开过
     * @param token 当前登录token
     * @param userId 用户ID
     * @param deviceId 主机ID
     */
    public static void checkDoorSensorStatus(Context context, String token, Long userId, Long deviceId, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            // The result arrives only through the handler. A build failure is printed and not
            // reported.
            json.put("deviceId", deviceId);
            requestPostBodyByJson(userId, token, handler, context,"lora/checkDoorSensorStatus", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one control command for every sub-device of an RF host. Build failures are only
     * printed.
     */
    public static void rfRghControl(Context context, String token, Long userId, Long hostId, JSONObject sence, String action, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("hostId", hostId);
            json.put("userId", userId);
            // sence is nested as a JSON object under "propertyValue", not as a string. action
            // selects the operation applied to all sub-devices of the host.
            json.put("propertyValue", sence);
            json.put("action", action);
            requestPostBodyByJson(userId, token, handler, context,"rfHost/controlAllSubDevice", successMsg, failMsg, json.toString(), hostName);//向服务器发送指令
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 更新lora主机蜂鸣器状态 主机蜂鸣器报警 关联场景报警
     * @param userId 用户ID
     * @param deviceId 设备ID
     */
    public static void setLoraHornAlarmType(Context context, String token, Long userId, Long deviceId, int alarmType, int value, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("deviceId", deviceId);
            json.put("alarmType", alarmType);
            // value is sent as "alarmTime". alarmType and value are passed through unchecked, so
            // any range limits are left to the server.
            json.put("alarmTime", value);
            requestPostBodyByJson(userId, token, handler, context,"lora/setLoraHornAlarmType", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /***
     * 查询绑定的Lora主机的子设备
     * @param userId 用户ID
     */
    public static void queryLoraHorns(Context context, String token, Long userId, Long hostId, Long deviceId, Handler handler, int successMsg, int failMsg, String hostName) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("deviceId", deviceId);
            // Both ids go in the body: hostId under "hostId" and deviceId under "deviceId". A null
            // one is omitted.
            json.put("hostId", hostId);
            requestPostBodyByJson(userId, token, handler, context,"lora/queryLoraHorns", successMsg, failMsg, json.toString(), hostName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
