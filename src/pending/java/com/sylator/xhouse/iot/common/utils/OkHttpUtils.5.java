package com.sylator.xhouse.iot.common.utils;
import android.content.Context;
import android.os.Handler;

import com.sylator.xhouse.iot.R;
import org.json.JSONObject;

/**
 * Static helpers with no instance state apart from the GSM throttle time. Each one builds a single
 * JSON request body and passes it to requestPostBodyByJson together with its path, the token, the
 * handler and the two result codes.
 */
public class OkHttpUtils {

    /**
     * Only sendGsmCode reads and writes this field. It holds the System.currentTimeMillis() value
     * of the last call that was allowed through.
     */
    private static long lastClickTime=0;  //上一次操作的时间

    /**
     * 获取GSM控制格码
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     * @param propertyValue
     * @param action
     * @param handler
     * @param successCode
     * @param failCode
     */
    public static void sendGsmCode(Context context,String token,Long userId,Long deviceId,JSONObject propertyValue,
                                   String action,Handler handler,int successCode, int failCode,String TAG) {

        // The throttle is shared by every caller in the process because lastClickTime is static. A
        // call made less than 500 ms after the last accepted one is refused. For example, a call
        // at 1000 ms and then one at 1300 ms gives 300 < 500, so the second call only gets
        // failCode. The first call after start always passes because the field starts at 0.
        if(System.currentTimeMillis() - lastClickTime < 500) {
            // A refused call sends nothing to the server and does not move lastClickTime, so the
            // 500 ms window is measured from the last accepted call, not from the last attempt.
            Utils.sendHandlerMsg(handler, context.getResources().getString(R.string.return_error_no_opt_often_frequently), failCode);
            return;
        }
        // The time is stored before the body is built, so the window starts even if building or
        // sending the request then throws.
        lastClickTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json removes a key when put is given null, so a null deviceId or userId leaves
            // that key out of the body instead of sending a JSON null.
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("userId",userId);
            // propertyValue is nested as a JSON object, not as a string.
            jsonObject.put("propertyValue",propertyValue);
            jsonObject.put("action",action);
            String path = "gsm/sendGsmCode";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            // In this method and the request helpers down to the electric queries, an exception is
            // only printed. Nothing is posted to handler, so the caller receives neither
            // successCode nor failCode for that call.
            e.printStackTrace();
        }
    }


    /**
     * 查询WIFI设备操作日志显示等级
     *
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     */
    public static void queryOperTerLog(Context context,String token,Long userId,Long deviceId,Handler handler,int successCode, int failCode,String TAG) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("userId",userId);
            String path = "device/getOperateLogShowLevel";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置WIFI设备操作日志显示等级
     *
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     */
    public static void setOperTerLog(Context context,String token,Long userId,int operateLogShowLevel,Long deviceId,Handler handler,int successCode, int failCode,String TAG) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("userId",userId);
            jsonObject.put("operateLogShowLevel",operateLogShowLevel);
            String path = "device/setOperateLogShowLevel";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求RF设备操作记录
     *
     * @param context
     * @param pageNo
     * @param token
     * @param userId
     * @param deviceId
     */
    public static void queryWifiDeviceOperates(Context context,int pageNo,String token,Long userId,Long deviceId,Handler handler,int successCode, int failCode,String TAG) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("userId",userId);
            // pageNo is a primitive int and is always sent; nothing here checks its range.
            jsonObject.put("pageNo",pageNo);
            String path = "device/queryOperates";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 请求WIFI和GSM设备操作记录
     *
     * @param context
     * @param pageNo
     * @param token
     * @param userId
     * @param deviceId
     */
    public static void queryWifiDeviceWifiAndGsmOperates(Context context,int pageNo,String token,Long userId,Long deviceId,Handler handler,int successCode, int failCode,String TAG) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("userId",userId);
            jsonObject.put("pageNo",pageNo);
            String path = "wifiAndGsm/queryWifiAndGsmDeviceOperates";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求GSM设备操作记录
     *
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     * @param handler
     * @param successCode
     * @param failCode
     * @param TAG
     */
    public static void queryGsmDeviceOperates(Context context,String token,Long userId,Long deviceId,Handler handler,int successCode, int failCode,String TAG) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            // Only deviceId goes into this body. userId reaches requestPostBodyByJson as a
            // separate argument.
            String path = "gsm/queryGsmDeviceOperates";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置WIFI定时任务
     *
     * @param context
     * @param token
     * @param userId
     * @param jsonObject
     */
    public static void setWifiDeviceTask(Context context,String token,Long userId,String jsonObject,Handler handler,int successCode, int failCode,String TAG) {
        try {
            // The body string is sent exactly as the caller passes it in. Nothing here parses or
            // checks it, so its format is the caller's responsibility. The catch only sees what
            // requestPostBodyByJson throws.
            String path = "wifi/setWifiDeviceTask";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject,TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like setWifiDeviceTask but posts to the rfDevice path. The caller's string is sent as
     * it is.
     */
    public static void setRfDeviceTask(Context context,String token,Long userId,String jsonObject,Handler handler,int successCode, int failCode,String TAG) {
        try {
            String path = "rfDevice/setTimingTask";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject,TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 一键wifi机发送开关点机任务
     *
     * @param context
     * @param token
     * @param userId
     * @param dialSwitch
     */
    public static void addRemoteControlButton(Context context,String token,Long userId,String brandId,String deviceId,String dialSwitch,String fre,String remoteId,String remoteName,Handler handler,int successCode, int failCode,String TAG) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("brandId", brandId);
            // deviceId is a String in this method, so it goes into the body as a JSON string, not
            // a number.
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("dialSwitch", dialSwitch);
            jsonObject.put("fre", fre);
            jsonObject.put("userId", userId);
            jsonObject.put("remoteId", remoteId);
            String path = "wifi/addRemoteControlButton";
            requestPostBodyByJson(userId, token, handler, context, path, successCode, failCode, jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置WIFI和GSM设备任务
     *
     * @param context
     * @param token
     * @param userId
     * @param jsonObject
     */
    public static void setWifiAndGsmDeviceTask(Context context,String token,Long userId,String jsonObject,Handler handler,int successCode, int failCode,String TAG) {
        try {
            String path = "wifiAndGsm/setWifiAndGsmDeviceTask";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject,TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置GSM设备定时任务
     *
     * @param context
     * @param token
     * @param userId
     * @param jsonObject
     */
    public static void setGsmDeviceTask(Context context,String token,Long userId,String jsonObject,Handler handler,int successCode, int failCode,String TAG) {
        try {
            String path = "gsm/setGsmDeviceTask";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject,TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 修改WIFI定时任务
     *
     * @param context
     * @param token
     * @param userId
     * @param jsonObject
     */
    public static void modifyWifiDeviceTimingTask(Context context,String token,Long userId,String jsonObject,Handler handler,int successCode, int failCode,String TAG) {
        try {
            String path = "wifi/modifyWifiDeviceTimingTask";
            requestPostBodyByJson(userId, token, handler, context, path, successCode, failCode, jsonObject,TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改WIFI和GSM设备定时任务
     *
     * @param context
     * @param token
     * @param userId
     * @param jsonObject
     */
    public static void modifyWifiAndGsmDeviceTimingTask(Context context,String token,Long userId,String jsonObject,Handler handler,int successCode, int failCode,String TAG) {
        try {
            String path = "wifiAndGsm/modifyWifiAndGsmDeviceTimingTask";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject,TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改GSM定时任务
     *
     * @param context
     * @param token
     * @param userId
     * @param jsonObject
     */
    public static void modifyGsmDeviceTimingTask(Context context,String token,Long userId,String jsonObject,Handler handler,int successCode, int failCode,String TAG) {
        try {
            String path = "gsm/modifyGsmDeviceTimingTask";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject,TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询WIFI设备定时任务列表
     *
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     */
    public static void queryWifiDeviceTimingTaskList(Context context,String token,Long userId,Long deviceId,Handler handler,int successCode, int failCode,String TAG) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            // The TIMING and OPEN_REMIND lists share one path and differ only in taskType. The
            // TIMING queries also send phoneTime, the phone clock in milliseconds since the epoch,
            // read at the moment of the call.
            jsonObject.put("taskType", "TIMING");  //OPEN_REMIND;TIMING
            jsonObject.put("userId",userId);
            jsonObject.put("phoneTime", System.currentTimeMillis());
            String path = "wifi/queryWifiDeviceTasks";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The body has the same keys as queryWifiDeviceTimingTaskList; only the path differs.
     */
    public static void queryRFDeviceTimingTaskList(Context context,String token,Long userId,Long deviceId,Handler handler,int successCode, int failCode,String TAG) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("taskType", "TIMING");  //OPEN_REMIND;TIMING
            jsonObject.put("userId",userId);
            jsonObject.put("phoneTime", System.currentTimeMillis());
            String path = "rfDevice/queryTasks";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询WIFI和GSM设备定时任务列表
     *
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     */
    public static void queryWifiAndGsmDeviceTimingTaskList(Context context,String token,Long userId,Long deviceId,Handler handler,int successCode, int failCode,String TAG) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("taskType", "TIMING");  //OPEN_REMIND;TIMING
            jsonObject.put("userId",userId);
            jsonObject.put("phoneTime", System.currentTimeMillis());
            String path = "wifiAndGsm/queryWifiAndGsmDeviceTasks";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts to the same path as queryWifiDeviceTimingTaskList, but with taskType OPEN_REMIND and
     * without phoneTime.
     */
    public static void queryWifiDeviceRemindTaskList(Context context,String token,Long userId,Long deviceId,Handler handler,int successCode, int failCode,String TAG) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("taskType", "OPEN_REMIND");  //OPEN_REMIND;TIMING
            jsonObject.put("userId",userId);
            String path = "wifi/queryWifiDeviceTasks";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the same path as queryWifiAndGsmDeviceTimingTaskList, but with taskType OPEN_REMIND
     * and without phoneTime.
     */
    public static void queryWifiAndGsmDeviceRemindTaskList(Context context,String token,Long userId,Long deviceId,Handler handler,int successCode, int failCode,String TAG) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("taskType", "OPEN_REMIND");  //OPEN_REMIND;TIMING
            jsonObject.put("userId",userId);
            String path = "wifiAndGsm/queryWifiAndGsmDeviceTasks";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询GSM设备定时任务列表
     *
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     */
    public static void queryGsmDeviceTimingTaskList(Context context,String token,Long userId,Long deviceId,Handler handler,int successCode, int failCode,String TAG) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("userId",userId);
            String path = "gsm/queryGsmDeviceTimingTasks";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除WIFI设备定时任务
     *
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     */
    public static void delWifiDeviceTask(Context context,String token,Long userId,Long deviceId,long deviceTaskId,Handler handler,int successCode, int failCode,String TAG) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            // deviceTaskId is a primitive long, so it is always present in the body, while the
            // boxed deviceId and userId drop out when null.
            jsonObject.put("deviceTaskId", deviceTaskId);
            jsonObject.put("userId",userId);
            String path = "wifi/delWifiDeviceTask";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The RF delete identifies the device by the string deviceNo and the task by taskId. The WIFI
     * and GSM deletes use deviceId with deviceTaskId or gsmDeviceTaskId instead.
     */
    public static void delRfDeviceTask(Context context,String token,Long userId,String deviceNo,long taskId,Handler handler,int successCode, int failCode,String TAG) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceNo",deviceNo);
            jsonObject.put("taskId", taskId);
            jsonObject.put("userId",userId);
            String path = "rfDevice/deleteTask";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除WIFI和GSM设备定时任务
     *
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     */
    public static void delWifiAndGsmDeviceTask(Context context,String token,Long userId,Long deviceId,long deviceTaskId,Handler handler,int successCode, int failCode,String TAG) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("deviceTaskId", deviceTaskId);
            jsonObject.put("userId",userId);
            String path = "wifiAndGsm/delWifiAndGsmDeviceTask";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除GSM设备定时任务
     *
     * @param context
     * @param token
     * @param userId
     * @param deviceId
     */
    public static void delGsmDeviceTask(Context context,String token,Long userId,Long deviceId,Long gsmDeviceTaskId,Handler handler,int successCode, int failCode,String TAG) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            // gsmDeviceTaskId is boxed, so a null id removes the key from the body instead of
            // sending a number.
            jsonObject.put("gsmDeviceTaskId", gsmDeviceTaskId);
            jsonObject.put("userId",userId);
            String path = "gsm/delGsmDeviceTask";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void queryWifiDeviceElectric(Context context,String token,Long userId,Long deviceId,Handler handler,int successCode, int failCode,String TAG) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("userId",userId);
            String path = "wifi/queryWifiDeviceElectric";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void queryWifiDeviceMonthElectric(Context context,String token,Long userId,Long deviceId,Long time,Handler handler,int successCode, int failCode,String TAG) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId",deviceId);
            // time is boxed, so a null value leaves the key out. It is sent as given, with no
            // conversion here.
            jsonObject.put("time",time);
            jsonObject.put("userId",userId);
            String path = "wifi/queryWifiDeviceMonthElectric";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**升级版本
     * @param context
     * @param handler
     * @param token
     * @param userId
     * @param deviceId
     * @param language
     * @param successCode
     * @param failCode
     * @param TAG
     */
    public static void startUpgradeVersion(Context context,final Handler  handler, String token, long userId, Long deviceId, String language,
                                           int successCode, int failCode, String TAG){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId",deviceId);
            // userId is a primitive long here, so it is always in the body.
            jsonObject.put("userId",userId);
            String path = "device/sendUpgrade";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);

        } catch (Exception e) {
            // From here on, the helpers also report an exception through handler with failCode.
            // The text passed on is e.getMessage(), which can be null.
            e.printStackTrace();
            Utils.sendHandlerMsg(handler,e.getMessage(),failCode);
        }
    }


    /**
     * 获取WiFi设备升级版本
     * @param context
     * @param handler
     * @param token
     * @param userId
     * @param deviceId
     * @param language
     * @param successCode
     * @param failCode
     * @param TAG
     */
    public static void getUpgradeVersion(Context context,final Handler  handler, String token, long userId, Long deviceId, String language,
                                         int successCode, int failCode, String TAG) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("language", Utils.getAppLanguage());
            String path = "device/getUpgradeVersionInfo";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler,e.getMessage(),failCode);
        }
    }


    /**
     * 获取WiFi设备升级版本
     * @param context
     * @param handler
     * @param token
     * @param userId
     * @param deviceId
     * @param type
     * @param successCode
     * @param failCode
     * @param TAG
     */
    public static void getUpgradeVersion(Context context,final Handler  handler, String token, long userId, Long deviceId, int type,
                                         int successCode, int failCode, String TAG) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId",deviceId);
            // This overload is chosen by an int in this position; the overload above takes a
            // String there. Both post to the same path, and this one also adds type.
            jsonObject.put("type", type);
            jsonObject.put("language", Utils.getAppLanguage());

            String path = "device/getUpgradeVersionInfo";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler,e.getMessage(),failCode);
        }
    }


    public static void getUpgradeVersionInfoV2(Context context, final Handler handler, String token, long userId, Long deviceId, String language,
                                         final int successCode, final int failCode, String TAG) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("language", Utils.getAppLanguage());
            // This uses the V2 path with the same keys as getUpgradeVersion above.
            String path = "device/getUpgradeVersionInfoV2";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler,e.getMessage(),failCode);
        }
    }




    /**
     * 获取网关的ID
     * @param context
     * @param handler
     * @param token
     * @param userId
     * @param deviceId
     * @param successCode
     * @param failCode
     * @param TAG
     */
    public static void getNetInfo(Context context,final Handler  handler, String token, long userId, String deviceId,

                                         int successCode, int failCode, String TAG) {
        try {
            JSONObject jsonObject = new JSONObject();
            // deviceId is a String in this method, so it is sent as a JSON string rather than a
            // number.
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("language", Utils.getAppLanguage());
            String path = "device/getNetInfo";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler,e.getMessage(),failCode);
        }
    }


    public static void updataViersion(Context context,final Handler  handler, String token, long userId, Long deviceId, String firmwareVersion,
                                      int successCode, int failCode, String TAG) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("firmwareVersion", firmwareVersion);
            jsonObject.put("language", Utils.getAppLanguage());
            String path = "device/updateFirmwareVersion";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler,e.getMessage(),failCode);
        }
    }

    /**
     * Posts to the same path as updataViersion, but puts the version under boardVersion instead of
     * firmwareVersion.
     */
    public static void updataViersionWifiBle(Context context,final Handler  handler, String token, long userId, Long deviceId, String firmwareVersion,
                                      int successCode, int failCode, String TAG) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("boardVersion", firmwareVersion);
            jsonObject.put("language", Utils.getAppLanguage());
            String path = "device/updateFirmwareVersion";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler,e.getMessage(),failCode);
        }
    }

    /**
     * 获取WiFi和GSM设备升级版本
     * @param context
     * @param handler
     * @param token
     * @param userId
     * @param deviceId
     * @param language
     * @param successCode
     * @param failCode
     * @param TAG
     */
    public static void getWifiAndGsmUpgradeVersion(Context context,final Handler  handler, String token, long userId, Long deviceId, String language,
                                                   int successCode, int failCode, String TAG) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("language", Utils.getAppLanguage());
            // The path and keys match the getUpgradeVersion overload that takes a language string.
            String path = "device/getUpgradeVersionInfo";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler,e.getMessage(),failCode);
        }
    }
    public static void setRfDevice(Context context,final Handler  handler, String token, long userId, Long deviceId, int type,
                                   int successCode, int failCode, String TAG) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("userId",userId);
            // type is sent as a JSON number, together with deviceId, userId and language.
            jsonObject.put("type", type);
            jsonObject.put("language", Utils.getAppLanguage());
            String path = "rfDevice/setDevice";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler,e.getMessage(),failCode);
        }
    }
    public static void queryLearningStatus(Context context,final Handler  handler, String token, long userId, Long deviceId,
                                           int successCode, int failCode, String TAG) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The request is sent once per call; this method does not repeat or poll it.
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("userId",userId);
            jsonObject.put("language", Utils.getAppLanguage());
            String path = "rfDevice/queryLearningStatus";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler,e.getMessage(),failCode);
        }
    }


    /**
     * 获取摄像机绑定设备详情
     * @param context
     * @param handler
     * @param token
     * @param userId
     * @param deviceId
     * @param language
     * @param successCode
     * @param failCode
     * @param TAG
     */
    public static void getDeviceBindCameraInfo(Context context,final Handler  handler, String token, long userId, Long deviceId,
                                                   String language,
                                                   int successCode, int failCode, String TAG) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId",deviceId);
            jsonObject.put("userId",userId);
            jsonObject.put("language", Utils.getAppLanguage());
            String path = "camera/getDeviceBindCameraInfo";
            requestPostBodyByJson(userId,token,handler,context,path,successCode,failCode,jsonObject.toString(),TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler,e.getMessage(),failCode);
        }
    }


    /**
     * 获取WiFi设备各控制键状态
     */
    public static void getWifiDeviceKeysStatus(Context context, Handler handler, String token, long userId, Long deviceId,
                                                   int successCode, int failCode, String TAG) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            String path = "wifi/getWifiProperties";
            requestPostBodyByJson(userId, token, handler, context, path, successCode, failCode, jsonObject.toString(), TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler, e.getMessage(), failCode);
        }
    }


    /**
     * 获取设备所有命令码
     */
    public static void getDeviceCommandKeys(Context context, Handler handler, String token, long userId, Long deviceId,
                                               int successCode, int failCode, String TAG) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            String path = "device/getDeviceCommandKeys";
            requestPostBodyByJson(userId, token, handler, context, path, successCode, failCode, jsonObject.toString(), TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler, e.getMessage(), failCode);
        }
    }


    /**
     * 获取wifi 发射控制设备列表
     */
    public static void getRemoteControlButtonList(Context context, Handler handler, String token, long userId, Long deviceId,
                                            int successCode, int failCode, String TAG) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            String path = "wifi/getRemoteControlButtonList";
            requestPostBodyByJson(userId, token, handler, context, path, successCode, failCode, jsonObject.toString(),TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler, e.getMessage(), failCode);
        }
    }



    /**
     * 获取设备各控制键状态
     */
    public static void getDeviceKeysStatus(Context context, Handler handler, String token, long userId, Long deviceId,
                                                   int successCode, int failCode, String TAG) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            String path = "device/getProperties";
            requestPostBodyByJson(userId, token, handler, context, path, successCode, failCode, jsonObject.toString(), TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler, e.getMessage(), failCode);
        }
    }



    /**
     * 获取WiFi和GSM设备各控制键状态
     */
    public static void getWifiAndGsmDeviceKeysStatus(Context context, Handler handler, String token, long userId, Long deviceId,
                                                   int successCode, int failCode, String TAG) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            String path = "wifiAndGsm/getWifiAndGsmProperties";
            requestPostBodyByJson(userId, token, handler, context, path, successCode, failCode, jsonObject.toString(), TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler, e.getMessage(), failCode);
        }
    }



    /**
     * 获取GSM各控制键状态
     */
    public static void getGsmKeysStatus(Context context, Handler handler, String token, long userId, Long deviceId,
                                                     int successCode, int failCode, String TAG) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            String path = "gsm/getGsmDeviceKeysStatus";
            requestPostBodyByJson(userId, token, handler, context, path, successCode, failCode, jsonObject.toString(), TAG);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.sendHandlerMsg(handler, e.getMessage(), failCode);
        }
    }


}
