/*
 * Receives JPush broadcasts and branches on the intent action. A registration stores its id in the
 * static regId. Custom messages and received notifications are only parsed and logged. A tapped
 * notification rebuilds the activity stack through ActivityStackManager and opens a device screen.
 * onReceive first loads userId from the "xhouseiot" preferences and drops any broadcast with no
 * extras before branching. openNotification reads deviceType, deviceId and deviceNo from the JSON
 * extra; it then either unwinds the stack down to MainActivity or finishes every activity and
 * restarts from SplashActivity.
 */
package com.sylator.xhouse.iot.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.jiefeng.alarmconfig.view.DevAlarmMsgActivity;
import com.sylator.xhouse.iot.ui.activity.LoraDeviceDetailActivity;
import com.sylator.xhouse.iot.ui.activity.LoraHostDetailActivity;
import com.sylator.xhouse.iot.ui.activity.MainActivity;
import com.sylator.xhouse.iot.ui.activity.SplashActivity;
import com.sylator.xhouse.iot.ui.activity.WifiControlDetailActivity;
import com.sylator.xhouse.iot.ui.activity.WifiRollingDoorDetailActivity;

import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG";
    /**
     * Fetched on the first broadcast this instance handles and reused on later ones.
     */
    private NotificationManager nm;
    private SharedPreferences sp;
    /**
     * Parsed from the "userId" preference; stays null while that preference is empty, and is read
     * only by the check in onReceive.
     */
    private Long userId;
    /**
     * Last id delivered by the REGISTRATION action; static and public, so it outlives this
     * receiver instance and can be read from other classes.
     */
    public static String regId;

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (nm == null) {
            nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Preferences are read again on every broadcast, so a userId saved since the last one is
        // picked up.
        sp = context.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        String userIdStr = sp.getString("userId", "");
        if (!TextUtils.isEmpty(userIdStr) && !"".equals(userIdStr)) {
            // The stored string must be a decimal long; this parse sits outside the try below, so
            // a non-numeric value throws out of onReceive.
            userId = Long.parseLong(userIdStr);
        }


        Bundle bundle;
        try {
            bundle = intent.getExtras();
            Log.d(TAG, "onReceive - " + intent.getAction() + ", extras: ");
            // A broadcast without extras has nothing to act on, so it ends here for every action,
            // REGISTRATION included.
            if (null == bundle || bundle.isEmpty()) {
                Log.d(TAG, "[MyReceiver] : bundle == null||bundle.isEmpty()");
                return;
            }

            // This only logs when no user is saved; the action dispatch below still runs.
            if (userId == null || userId == 0) {
                Log.d(TAG, "[MyReceiver] : 请停止广播");
            }
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // Overwrites any earlier id, and becomes null if the bundle lacks the key.
                regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] JPush 用户注册成功,接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接受到推送下来的自定义消息(内容为): " + bundle.getString("cn.jpush.android.MESSAGE"));
                String title = bundle.getString("cn.jpush.android.TITLE");
                String message = bundle.getString("cn.jpush.android.MESSAGE");
                // A custom message without a title is dropped before its extra is read.
                if (title == null) {
                    Log.w(TAG, "[MyReceiver] Unexpected: empty title (friend). Give up");
                    return;
                }

                String extrasString = bundle.getString("cn.jpush.android.EXTRA");
                if (extrasString != null && !"".equals(extrasString)) {
                    try {
                        JSONObject extrasJson = new JSONObject(extrasString);
                        // getLong and getString throw when a key is missing or cannot be
                        // converted, which lands in the catch and ends handling; the parsed values
                        // are only logged.
                        Long deviceId = extrasJson.getLong("deviceId");
                        String deviceType = extrasJson.getString("deviceType");
                        Log.d(TAG, "onReceive: " + deviceId + "::" + deviceType);
                    } catch (Exception e) {
                        Log.w(TAG, "Unexpected: extras is not a valid json", e);
                        return;
                    }
                }

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                receivingNotification(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                openNotification(context, bundle);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
            e.printStackTrace();
        }
    }

    // 打印通知的标题、内容和附加字段
    private void receivingNotification(Context context, Bundle bundle) {
        Log.d(TAG, "[MyReceiver] title : " + bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        Log.d(TAG, "[MyReceiver] message : " + bundle.getString("cn.jpush.android.ALERT"));
        Log.d(TAG, "[MyReceiver] extras : " + bundle.getString("cn.jpush.android.EXTRA"));
        String extrasString = bundle.getString("cn.jpush.android.EXTRA");
        // TextUtils.isEmpty treats null and "" alike, so the extra is logged a second time only
        // when it has content.
        if (!TextUtils.isEmpty(extrasString)) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知附加字段" + extrasString);
        }


    }

    /**
     * Turns a tapped notification into navigation. optString yields "" for a missing key, so
     * absent fields reach the checks below as empty strings rather than null.
     */
    private void openNotification(Context context, Bundle bundle) {
        String extrasString = bundle.getString("cn.jpush.android.EXTRA");
        String deviceType;
        String deviceIdStr;
        String devId;
        try {
            // An extra that is not valid JSON logs a warning and returns without opening any
            // screen.
            JSONObject extrasJson = new JSONObject(extrasString);
//          {"deviceType":"WIFI_CONTROL","deviceId":41 }
            deviceType = extrasJson.optString("deviceType");
            deviceIdStr = extrasJson.optString("deviceId");
            devId = extrasJson.optString("deviceNo");
            Log.e("devId...", devId + "...");
            Log.e("deviceType...", deviceType + "...");
            Log.e("deviceIdStr...", deviceIdStr + "...");
            Log.d(TAG, "[MyReceiver]deviceType: " + deviceType + "::" + deviceIdStr);
        } catch (Exception e) {
            Log.w(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }

        // Opening a device screen is only attempted when MainActivity is already in the stack and
        // both type and id are non-empty; otherwise the app is restarted from SplashActivity.
        if (ActivityStackManager.getInstance().hasActivity(MainActivity.class)&& deviceType!=null && !"".equals(deviceType) && deviceIdStr!=null && !"".equals(deviceIdStr)) {
            // Finishes the top activity until a MainActivity is on top, so the screen started
            // below opens directly over it.
            while (!ActivityStackManager.getInstance().getTopActivity().getClass().equals(MainActivity.class)) {
                Log.d(TAG, "openNotification: " + ActivityStackManager.getInstance().getTopActivity().getClass().getName());
                ActivityStackManager.getInstance().finishTopActivity();
            }
        } else {
            ActivityStackManager.getInstance().finishAllActivity();
            //重新登录
            Intent mainIntent = new Intent(XHouseApplication.getInstances(), SplashActivity.class);
            // NEW_TASK is needed because this context belongs to the receiver, not to an Activity.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mainIntent);
            return;
        }

        Intent intent = new Intent();
        // Example: the extra {"deviceType":"WIFI_CONTROL","deviceId":41} gives deviceIdStr "41",
        // parsed to 41L and sent with the type to WifiControlDetailActivity; the rolling-door and
        // LoRa branches pass the same two extras.
        if ("WIFI_CONTROL".equals(deviceType)) {
            intent.setClass(context, WifiControlDetailActivity.class);
            intent.putExtra("deviceType", deviceType);
            intent.putExtra("deviceId", Long.parseLong(deviceIdStr));
        } else if ("WIFI_ROLLING_DOOR".equals(deviceType)) {
            intent.setClass(context, WifiRollingDoorDetailActivity.class);
            intent.putExtra("deviceType", deviceType);
            intent.putExtra("deviceId", Long.parseLong(deviceIdStr));
        } else if ("LORA_HOST".equals(deviceType)) {
            intent.setClass(context, LoraHostDetailActivity.class);
            intent.putExtra("deviceType", deviceType);
            intent.putExtra("deviceId", Long.parseLong(deviceIdStr));
        } else if ("LORA_DM".equals(deviceType) || "LORA_BD".equals(deviceType) || "LORA_AH".equals(deviceType)) {
            intent.setClass(context, LoraDeviceDetailActivity.class);
            intent.putExtra("deviceType", deviceType);
            intent.putExtra("deviceId", Long.parseLong(deviceIdStr));
        } else if ("CAMERA".equals(deviceType)){
            intent.setClass(context, DevAlarmMsgActivity.class);
            // Keeps the part of deviceNo before its first hyphen, so "AB12-3" gives devId "AB12";
            // with no hyphen no devId is put and only brand is sent.
            if (!TextUtils.isEmpty(devId) && devId.indexOf("-") != -1) {
                String deviceNo;
                deviceNo = devId.substring(0, devId.indexOf("-"));
                Log.e("devId", deviceNo + "===");
                intent.putExtra("devId", deviceNo);
            }
            intent.putExtra("brand", "XM");
        } else {
            // Any other type falls back to MainActivity with no extras.
            intent.setClass(context, MainActivity.class);
        }
        // Started from a non-Activity context, so NEW_TASK is needed here as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }
}
