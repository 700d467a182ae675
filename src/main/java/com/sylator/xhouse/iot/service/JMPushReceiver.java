/*
 * Receives push events from the JPush SDK. When a notification arrives, it plays an alarm or
 * doorbell tone chosen by the "sound" extra. When the user opens one, it silences that tone and
 * opens the detail screen for the device named in the extras. The mediaPlayer and playCount fields
 * are shared by playAlarmSound, releaseMediaPlayer and the completion listener, so at most one
 * tone plays per receiver instance and each new arrival stops the previous tone. The other
 * callbacks only log.
 */
package com.sylator.xhouse.iot.service;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.sylator.xhouse.iot.R;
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

import java.io.IOException;

import org.json.JSONObject;

public class JMPushReceiver extends JPushMessageReceiver {
    private static final String TAG = "JPush-Receiver";
    private NotificationManager notificationManager;
    public static String regId;
    private SharedPreferences sp;
    private Long userId;
    /**
     * Holds the current tone player, or null when none exists; releaseMediaPlayer is where it is
     * stopped and freed.
     */
    MediaPlayer mediaPlayer;
    /**
     * Set to 0 on each new tone and on release, and to 1 once the first playback starts; the
     * completion listener is handed this receiver and so can reach both fields.
     */
    int playCount = 0;
    // 播放报警铃声
    public void playAlarmSound(Context context, String tone) {
        // Releasing first stops any tone still ringing, so two arrivals in a row never overlap
        // within one instance.
        releaseMediaPlayer();
        mediaPlayer = new MediaPlayer();
        playCount = 0;
        try {
            // Tone names match exactly and case-sensitively. door_bell_triggered.wav maps to the
            // menling raw resource and device_alarm.wav to alarm_sound1, each addressed by an
            // android.resource URI built from the package name and resource id.
            if (TextUtils.equals(tone, "door_bell_triggered.wav")) {
                Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                        context.getPackageName() + "/" + R.raw.menling);
                mediaPlayer.setDataSource(context, uri);
            } else if (TextUtils.equals(tone, "device_alarm.wav")) {
                Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                        context.getPackageName() + "/" + R.raw.alarm_sound1);
                mediaPlayer.setDataSource(context, uri);
            } else {
                // Any other tone, including an empty string when the extra is missing, releases
                // the player just created and plays nothing.
                releaseMediaPlayer();
                return;
            }
            // prepare runs synchronously on this thread, which suits a bundled resource; calling
            // start before prepare would throw IllegalStateException.
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new RepeatPlaybackListener(this));
            mediaPlayer.start();
            playCount = 1;
            Log.d("MediaPlayer", "开始第一次播放");
        } catch (IOException e) {
            // IO操作异常处理：资源不存在等
            e.printStackTrace();
            Log.e("MediaPlayer", "音频源设置失败：" + e.getMessage());
            releaseMediaPlayer(); // 出错后释放资源
        } catch (IllegalStateException e) {
            // 状态不合法异常处理：未正确初始化就调用方法
            e.printStackTrace();
            Log.e("MediaPlayer", "MediaPlayer状态异常：" + e.getMessage());
            releaseMediaPlayer();
        }

    }
    // 释放资源
    public void releaseMediaPlayer() {
        // With no player present it does nothing, so it can be called repeatedly.
        if (mediaPlayer != null) {
            // stop is called only while playing; release then frees the native player in any
            // state, and nulling the field lets the next tone create a fresh one.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop(); // 停止播放
            }
            mediaPlayer.release(); // 释放资源
            mediaPlayer = null;    // 置空，避免误用
            playCount = 0;
        }
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage notificationMessage) {
        super.onAliasOperatorResult(context, notificationMessage);
        Log.e(TAG, "onAliasOperatorResult: " + notificationMessage.getAlias());
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        super.onConnected(context, isConnected);
        Log.e(TAG, "onConnected: " + isConnected);
    }

    @Override
    public void onMessage(Context context, CustomMessage msg) {
        super.onMessage(context, msg);
        Log.e(TAG, "onMessage: " + msg.toString());
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        cn.jiguang.a.LogAndViewSteps.logWithValueAndSuffix(new StringBuilder(), message.msgId, "", "sdsdsmsgId==");
        // The user id comes from the xhouseiot preferences as a decimal string. Long.parseLong
        // throws for a non-numeric value, and an empty string leaves userId at its earlier value,
        // which is null on a fresh instance.
        sp = context.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        String userid = sp.getString("userId", "");
        if (!TextUtils.isEmpty(userid) && !"".equals(userid)) {
            userId = Long.parseLong(userid);
        }
        // A missing or zero user id is only logged; processing continues and the tone still plays.
        if (userId == null || userId == 0) {
            Log.d(TAG, "[JMPushReceiver] : 请停止广播");
        }
        // A null title ends handling here, before the tone plays and before the superclass sees
        // the message.
        if (message.notificationTitle == null) {
            Log.w(TAG, "[JMPushReceiver1111] Unexpected: empty title (friend). Give up");
            return;
        }
        String extras = message.notificationExtras;
        try {
            // Any failure to parse the extras is caught and returns early, again skipping the
            // superclass call. tone is empty when the sound key is absent, which plays nothing.
            JSONObject extraJson = new JSONObject(extras);
            String tone = extraJson.optString("sound");
            String channelId = extraJson.optString("channel_id");
            playAlarmSound(context,tone);
        } catch (Exception e) {
            Log.w(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }

        super.onNotifyMessageArrived(context, message);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        // Opening any notification stops the ringing tone first, even if the extras turn out to be
        // unusable.
        releaseMediaPlayer();
        String extras = message.notificationExtras;
        String deviceType;
        String deviceIdStr;
        String devId;
        try {
            // optString returns an empty string for a missing key, so the later null checks never
            // fire and the empty checks decide whether to navigate.
            JSONObject extraJson = new JSONObject(extras);
            deviceType = extraJson.optString("deviceType");
            deviceIdStr = extraJson.optString("deviceId");
            devId = extraJson.optString("deviceNo");
            Log.e("devId...",devId+"...");
            Log.e("deviceType...",deviceType+"...");
            Log.e("deviceIdStr...",deviceIdStr+"...");
            Log.d(TAG, "[MyReceiver]" + "deviceType: " + deviceType+"::"+deviceIdStr);
        } catch (Exception e) {
            Log.w(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }
        // There are two paths. With MainActivity alive, the stack is unwound to it and a detail
        // screen starts on top. Without it, the app restarts at MainActivity, which receives
        // deviceType and deviceId. Both paths do nothing unless the type and id are non-empty.
        if (ActivityStackManager.getInstance().hasActivity(MainActivity.class)){
            if (deviceType != null && !"".equals(deviceType) && deviceIdStr != null && !"".equals(deviceIdStr)){
                // 退出除MainActivity以外的所有应用页面
                while(!ActivityStackManager.getInstance().getTopActivity().getClass().equals(MainActivity.class)){
                    // Each pass finishes the current top activity; the loop ends once MainActivity
                    // is on top, which the hasActivity check above lets it reach.
                    Log.d(TAG, "openNotification: " + ActivityStackManager.getInstance().getTopActivity().getClass().getName());
                    ActivityStackManager.getInstance().finishTopActivity();
                }
                // 通过终止前台MainActivity以外的界面使得前台应用Activity为MainActivity，并传递deviceType和deviceIdStr
                Intent openIntent = new Intent();
                // Each branch maps a device type to its detail screen and passes deviceType plus
                // deviceId as a long. The id must be a decimal number, since Long.parseLong throws
                // NumberFormatException otherwise and nothing here catches it.
                if ("WIFI_CONTROL".equals(deviceType)){
                    openIntent.setClass(context,WifiControlDetailActivity.class);
                    openIntent.putExtra("deviceType",deviceType);
                    openIntent.putExtra("deviceId",Long.parseLong(deviceIdStr));
                }else if ("WIFI_ROLLING_DOOR".equals(deviceType)){
                    openIntent.setClass(context,WifiRollingDoorDetailActivity.class);
                    openIntent.putExtra("deviceType",deviceType);
                    openIntent.putExtra("deviceId",Long.parseLong(deviceIdStr));
                }else if ("LORA_HOST".equals(deviceType)){
                    openIntent.setClass(context,LoraHostDetailActivity.class);
                    openIntent.putExtra("deviceType",deviceType);
                    openIntent.putExtra("deviceId",Long.parseLong(deviceIdStr));
                }else if ("LORA_DM".equals(deviceType)||"LORA_BD".equals(deviceType)||"LORA_AH".equals(deviceType)||TextUtils.equals(deviceType,"LORA_JS_SM18L")){
                    openIntent.setClass(context,LoraDeviceDetailActivity.class);
                    openIntent.putExtra("deviceType",deviceType);
                    openIntent.putExtra("deviceId",Long.parseLong(deviceIdStr));
                } else if ("WIFI_SM05_02".equals(deviceType)){
                    openIntent.setClass(context, WifiSM05W02DetailActivity.class);
                    openIntent.putExtra("deviceType",deviceType);
                    openIntent.putExtra("deviceId",Long.parseLong(deviceIdStr));
                }else if ("WIFIANDBLE_EGA".equals(deviceType)||"WIFIANDBLE_EGB".equals(deviceType)||"WIFIANDBLE_EGA13".equals(deviceType)||TextUtils.equals(deviceType,"WIFIANDBLE_EGA15")||TextUtils.equals(deviceType,"WIFIANDBLE_EGB18")){
                    openIntent.setClass(context,WifiBleSmartDoorDetailActivity.class);
                    openIntent.putExtra("deviceType",deviceType);
                    openIntent.putExtra("deviceId",Long.parseLong(deviceIdStr));
                } else if ("WIFIANDBLE_PGB".equals(deviceType)||"WIFIANDBLE_PGA".equals(deviceType)){
                    openIntent.setClass(context,NewWifiBleSmartDoorDetailActivity.class);
                    openIntent.putExtra("deviceType",deviceType);
                    openIntent.putExtra("deviceId",Long.parseLong(deviceIdStr));
                }else if ("WIFI_S6_PRO".equals(deviceType)){
                    Log.e("deviceType...",deviceType+"到这xiangqing...");
                    openIntent.setClass(context, XH_S6_DetailActivity.class);
                    openIntent.putExtra("deviceType",deviceType);
                    openIntent.putExtra("deviceId",Long.parseLong(deviceIdStr));
                }else if ("CAMERA".equals(deviceType)){
                    // Camera alarms use deviceNo instead of deviceId. The part before the first
                    // dash is passed as devId, so ABC123-2 becomes ABC123, while a number with no
                    // dash sends no devId at all. brand is always XM.
                    openIntent.setClass(context, DevAlarmMsgActivity.class);
                    if (!TextUtils.isEmpty(devId)){
                        if (devId.indexOf("-") != -1){
                            devId = devId.substring(0, devId.indexOf("-"));
                            CameraLogUtils.logConcatPlain(devId,"===","devId");
                            openIntent.putExtra("devId",devId);
                        }
                    }
                    openIntent.putExtra("brand","XM");
                }else if ("feedback".equals(deviceType)){
                    // Feedback passes the id as a string under feedbackId and opens the screen in
                    // edit mode.
                    openIntent.setClass(context, FeedbackDetailActivity.class);
                    openIntent.putExtra("intentType","edit");
                    openIntent.putExtra("feedbackId",deviceIdStr);
                }else {
                    // An unknown type just starts MainActivity, with no extras.
                    openIntent.setClass(context,MainActivity.class);
                }
                // The receiver's context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed
                // for startActivity to succeed.
                openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(openIntent);
            }
        }else {
            // 如果通知没有携带deviceType以及deviceId不做任何处理
            if (deviceType != null && !"".equals(deviceType) && deviceIdStr != null && !"".equals(deviceIdStr)){
                // 退出所有Activity
                ActivityStackManager.getInstance().finishAll();
                // Every activity is finished first, so MainActivity starts on an empty stack and
                // receives intentType desktopIntent along with the device extras.
                Intent openIntent = new Intent(XHouseApplication.instances,MainActivity.class);
                openIntent.putExtra("deviceType",deviceType);
                openIntent.putExtra("deviceId",Long.parseLong(deviceIdStr));
                openIntent.putExtra("intentType","desktopIntent");
                openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(openIntent);
            }
        }
        Log.e(TAG, "onNotifyMessageOpened: " + message);
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        CameraLogUtils.logConcatError("onRegister: ", s, TAG);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage notificationMessage) {
        super.onTagOperatorResult(context, notificationMessage);
        Log.e(TAG, "onTagOperatorResult: " + notificationMessage.toString());
    }

}
