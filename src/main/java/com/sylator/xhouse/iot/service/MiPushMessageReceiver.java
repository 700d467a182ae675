/*
 * Handles Xiaomi push callbacks. A successful "register" result can arrive through either
 * onCommandResult or onReceiveRegisterResult; both store the regId in the static field, save it to
 * the "xhouseiot" SharedPreferences and pass it to reportRegId. A clicked notification carries
 * deviceType, deviceId and deviceNo extras, which are turned into an Intent for the matching
 * device screen or for MainActivity, depending on whether MainActivity is on the
 * ActivityStackManager stack. reportRegId reads userId and token from the same preferences file,
 * so it stops early until a login has stored them.
 */
package com.sylator.xhouse.iot.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.jiefeng.alarmconfig.view.DevAlarmMsgActivity;
import com.sylator.xhouse.iot.ui.activity.FeedbackDetailActivity;
import com.sylator.xhouse.iot.ui.activity.LoraDeviceDetailActivity;
import com.sylator.xhouse.iot.ui.activity.LoraHostDetailActivity;
import com.sylator.xhouse.iot.ui.activity.MainActivity;
import com.sylator.xhouse.iot.ui.activity.NewWifiBleSmartDoorDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiBleSmartDoorDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiControlDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiRollingDoorDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiSM05W02DetailActivity;
import com.sylator.xhouse.iot.ui.activity.XH_S6_DetailActivity;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.json.JSONObject;

/**
 * 小米推送消息接收器
 * 处理小米推送的 regId 获取、消息接收和上报
 */
public class MiPushMessageReceiver extends PushMessageReceiver {
    /**
     * Log tag used by the log calls here and passed to LogAndViewSteps, so all receiver output can
     * be filtered together.
     */
    private static final String TAG = "MiPush-Receiver";
    
    // 存储当前 regId
    public static String regId;

    /**
     * 命令执行结果通知
     */
    @Override
    public final void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        
        // Success needs result code 0 and at least one argument; the first argument is the regId.
        // A later success overwrites the static regId. If onReceiveRegisterResult handles the same
        // registration too, it just rewrites the same preference and repeats the report.
        if ("register".equals(command)) {
            // 注册结果
            if (message.getResultCode() == 0 && arguments != null && arguments.size() > 0) {
                regId = arguments.get(0);
                cn.jiguang.a.LogAndViewSteps.logWithValue(regId, TAG, new StringBuilder("小米推送注册成功, regId: "));
                
                // 保存 regId 到 SharedPreferences
                saveRegId(context, regId);
                
                // 上报 regId
                reportRegId(context, regId);
            } else {
                Log.e(TAG, "小米推送注册失败, errorCode: " + message.getResultCode());
            }
        } else if ("set-alias".equals(command)) {
            // 设置别名结果
            Log.e(TAG, "小米推送设置别名结果 alias: " + 
                (arguments != null && arguments.size() > 0 ? arguments.get(0) : "") + 
                ", code: " + message.getResultCode() + ", reason: " + message.getReason());
        } else if ("unset-alias".equals(command)) {
            // 取消别名结果
            Log.e(TAG, "小米推送解绑别名结果 alias: " + 
                (arguments != null && arguments.size() > 0 ? arguments.get(0) : "") + 
                ", code: " + message.getResultCode());
        }
    }

    /**
     * 通知消息到达
     */
    @Override
    public final void onNotificationMessageArrived(Context context, MiPushMessage message) {
        // Arrival is only logged; navigation happens only when the user taps the notification.
        Log.e(TAG, "onNotificationMessageArrived title: " + message.getTitle() 
            + ", content: " + message.getContent());
    }

    /**
     * 通知消息点击
     */
    @Override
    public final void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        Log.e(TAG, "onNotificationMessageClicked: " + message.toString());
        
        // 解析消息数据
        String deviceType = "";
        String deviceId = "";
        String devId = "";
        
        // The three fields start empty. A key missing from the extras map makes Map.get return
        // null, so later checks test both null and empty. An exception while reading the extras
        // ends the method before any activity is touched.
        try {
            if (message.getExtra() != null) {
                deviceType = message.getExtra().get("deviceType");
                deviceId = message.getExtra().get("deviceId");
                devId = message.getExtra().get("deviceNo");
            }
            Log.e("devId...", devId + "...");
            Log.e("deviceType...", deviceType + "...");
            Log.e("deviceIdStr...", deviceId + "...");
        } catch (Exception e) {
            Log.w(TAG, "Unexpected: extras is not valid", e);
            return;
        }
        
        // 跳转到对应的设备详情页
        if (ActivityStackManager.getInstance().hasActivity(MainActivity.class)) {
            // Navigation needs both deviceType and deviceId; if either is null or empty, the click
            // only logs. The loop that follows finishes each activity above MainActivity, so the
            // detail screen opens directly on top of it.
            if (deviceType != null && !"".equals(deviceType) && deviceId != null && !"".equals(deviceId)) {
                // 关闭MainActivity之上的所有Activity
                while (!ActivityStackManager.getInstance().getTopActivity().getClass().equals(MainActivity.class)) {
                    Log.d(TAG, "openNotification: " + ActivityStackManager.getInstance().getTopActivity().getClass().getName());
                    ActivityStackManager.getInstance().finishTopActivity();
                }
                
                // Each branch picks the target screen from deviceType. Device branches pass
                // deviceType and deviceId parsed as a long, so a non-numeric deviceId makes
                // Long.parseLong throw after the stack has already been trimmed. An unknown
                // deviceType just opens MainActivity.
                Intent intent = new Intent();
                if ("WIFI_CONTROL".equals(deviceType)) {
                    intent.setClass(context, WifiControlDetailActivity.class);
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("deviceId", Long.parseLong(deviceId));
                } else if ("WIFI_ROLLING_DOOR".equals(deviceType)) {
                    intent.setClass(context, WifiRollingDoorDetailActivity.class);
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("deviceId", Long.parseLong(deviceId));
                } else if ("LORA_HOST".equals(deviceType)) {
                    intent.setClass(context, LoraHostDetailActivity.class);
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("deviceId", Long.parseLong(deviceId));
                } else if ("LORA_DM".equals(deviceType) || "LORA_BD".equals(deviceType) 
                    || "LORA_AH".equals(deviceType) || TextUtils.equals(deviceType, "LORA_JS_SM18L")) {
                    intent.setClass(context, LoraDeviceDetailActivity.class);
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("deviceId", Long.parseLong(deviceId));
                } else if ("WIFI_SM05_02".equals(deviceType)) {
                    intent.setClass(context, WifiSM05W02DetailActivity.class);
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("deviceId", Long.parseLong(deviceId));
                } else if ("WIFIANDBLE_EGA".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType) 
                    || "WIFIANDBLE_EGA13".equals(deviceType) || TextUtils.equals(deviceType, "WIFIANDBLE_EGA15") 
                    || TextUtils.equals(deviceType, "WIFIANDBLE_EGB18")) {
                    intent.setClass(context, WifiBleSmartDoorDetailActivity.class);
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("deviceId", Long.parseLong(deviceId));
                } else if ("WIFIANDBLE_PGB".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType)) {
                    intent.setClass(context, NewWifiBleSmartDoorDetailActivity.class);
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("deviceId", Long.parseLong(deviceId));
                } else if ("WIFI_S6_PRO".equals(deviceType)) {
                    Log.e("deviceType...", deviceType + "到这xiangqing...");
                    intent.setClass(context, XH_S6_DetailActivity.class);
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("deviceId", Long.parseLong(deviceId));
                } else if ("CAMERA".equals(deviceType)) {
                    intent.setClass(context, DevAlarmMsgActivity.class);
                    // For a deviceNo such as "ABC123-01", only the part before the first dash,
                    // "ABC123", is sent as devId. Without a dash, no devId extra is added. This
                    // branch never passes deviceId, though it still had to be non-empty to get
                    // here.
                    if (!TextUtils.isEmpty(devId) && devId.indexOf("-") != -1) {
                        String devIdNew = devId.substring(0, devId.indexOf("-"));
                        CameraLogUtils.logConcatPlain(devIdNew, "===", "devId");
                        intent.putExtra("devId", devIdNew);
                    }
                    intent.putExtra("brand", "XM");
                } else if ("feedback".equals(deviceType)) {
                    // The feedback branch passes deviceId unparsed, so a feedback id need not be
                    // numeric on this path.
                    intent.setClass(context, FeedbackDetailActivity.class);
                    intent.putExtra("intentType", "edit");
                    intent.putExtra("feedbackId", deviceId);//传递要编辑的 feedbackId
                } else {
                    intent.setClass(context, MainActivity.class);
                }
                // Starting an activity from a non-Activity context such as a receiver's requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            // 启动 App
            if (deviceType != null && !"".equals(deviceType) && deviceId != null && !"".equals(deviceId)) {
                // When MainActivity is not on the stack, every tracked activity is finished and
                // MainActivity is launched from the application instance. It gets the device
                // extras and intentType "desktopIntent", leaving the routing to it. Here deviceId
                // is parsed as a long for every type, including feedback.
                ActivityStackManager.getInstance().finishAll();
                Intent intent = new Intent(XHouseApplication.instances, MainActivity.class);
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("deviceId", Long.parseLong(deviceId));
                intent.putExtra("intentType", "desktopIntent");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 接收透传消息
     */
    @Override
    public final void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // Pass-through messages are only logged; their content is neither parsed nor shown.
        Log.e(TAG, "onReceivePassThroughMessage: " + message.getContent());
    }

    /**
     * 注册结果通知
     */
    @Override
    public final void onReceiveRegisterResult(Context context, MiPushCommandMessage cmdMessage) {
        super.onReceiveRegisterResult(context, cmdMessage);
        
        String command = cmdMessage.getCommand();
        // Uses the same success rule as onCommandResult, but a failed result is dropped without
        // logging. A zero code with an empty argument list also does nothing.
        if ("register".equals(command) && cmdMessage.getResultCode() == 0) {
            if (cmdMessage.getCommandArguments() != null 
                && cmdMessage.getCommandArguments().size() > 0) {
                regId = cmdMessage.getCommandArguments().get(0);
                cn.jiguang.a.LogAndViewSteps.logWithValue(regId, TAG, new StringBuilder("onReceiveRegisterResult regId: "));
                
                // 保存 regId
                saveRegId(context, regId);
                
                // 上报 regId
                reportRegId(context, regId);
            }
        }
    }

    /**
     * 保存 regId 到 SharedPreferences
     */
    public static void saveRegId(Context context, String regId) {
        try {
            // The regId shares the "xhouseiot" file with the userId and token that reportRegId
            // reads. A null regId is stored as an empty string. apply updates the in-memory values
            // at once and writes to disk in the background.
            SharedPreferences sharedPreferences = context.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("mi_push_regid", regId != null ? regId : "");
            editor.apply();
        } catch (Exception e) {
            // Any failure is logged through LogAndViewSteps and swallowed, so the reportRegId call
            // that follows still runs; it takes the regId as an argument rather than reading it
            // back.
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("saveRegId error: "), TAG);
        }
    }

    /**
     * 上报 regId（需已登录）
     */
    public static void reportRegId(Context context, String regId) {
        // A null or empty regId returns at once, before preferences are opened.
        if (TextUtils.isEmpty(regId)) {
            return;
        }
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
            String userId = sharedPreferences.getString("userId", "");
            String token = sharedPreferences.getString("token", "");
            
            // Both userId and token must be present; a login elsewhere stores them, and until then
            // a regId is not reported. Because the regId is also saved, a caller can read
            // "mi_push_regid" back and call this again after login.
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
                Log.d(TAG, "未登录，暂不上报 regId");
                return;
            }
            
            // The payload holds userId, regId and the fixed deviceType "android". In this method
            // it is only built and written to the log, and nothing is returned to the caller.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("regId", regId);
            jsonObject.put("deviceType", "android");
            
            Log.e(TAG, "上报小米regId: " + jsonObject.toString());
        } catch (Exception e) {
            // JSON or preference errors are logged and swallowed, so a registration callback never
            // fails because of reporting.
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("reportMiPushRegId error: "), TAG);
        }
    }
}
