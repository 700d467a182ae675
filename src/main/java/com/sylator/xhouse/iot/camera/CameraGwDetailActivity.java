/*
 * Runs a live view of a P2P camera and lets the user control it: talkback, mute, video quality,
 * pan and tilt, a white light, screenshots, local recording and a full-screen layout. onCreate
 * builds the views and reads the device's call ID and password from the launching Intent. It then
 * registers mReceiver, and initData asks for the light state and starts the call through play().
 * play() stores the returned channelId, which the stream, talkback, recording and direction
 * commands all pass back to P2PHandler or MediaPlayer. Call results and light results arrive as
 * broadcasts, and mReceiver turns them into UI and field changes. Leaving by the back button, back
 * key, screen off, onStop or onDestroy finishes the P2P channel.
 */
package com.sylator.xhouse.iot.camera;

import app.core.PermissionChecker;

import app.compat.PermissionCompat;

import app.tasks.TaskRunnable;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.media.session.ToastAndStatusSteps;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.x.CameraReceivers;

import com.bumptech.glide.WindowSetup;
import com.facebook.appevents.codeless.DateAndToastSteps;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.photos.PhotoActivity;
import com.p2p.core.BaseMonitorActivity;
import com.p2p.core.MediaPlayer;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PView;

import java.io.File;

import util.LoadingDialog2;

/**
 * 接入摄像头
 */
public class CameraGwDetailActivity extends BaseMonitorActivity implements View.OnClickListener {
    /**
     * Device identity read from the launching Intent in initUI. callID and callPwd serve both the
     * P2P call and the light commands, and account names the per-user folder for screenshots and
     * recordings.
     */
    private String alias, callID, callPwd, account, deviceType;
    private String model;
    private Long deviceId;
    /**
     * primaryUser comes from the Intent. channelId is not an extra: it holds the value returned by
     * the call in play(), and is 0 until that call has run.
     */
    private int primaryUser, channelId;

    private static String TAG = "CameraGwDetailActivity";
    TextView titleTvText, tvFluency, tv_fluency_f, title_tv_text_top, tv_look_people;
    ImageButton titleImgbtnRight;
    RelativeLayout layout_top, rlP2pview;
    ImageView imgScreenshot, imgPlay, imgSound, img_sound_f, imgVoice, imgRecord, img_talking, img_screenshot_top, img_light;
    ImageView imgFullscreen, img_voice_top, img_record_top, img_ptz_control;
    LinearLayout layoutOpt, layoutElse, layoutPtzControl, layout_opt_fullscreen, layout_ptz_control_top;

    View line_voice, line_screenshot, line_record, rl_title, view_f;
    String pathName;
    private AudioManager manager;
    /**
     * Starts true, then initData sets it from the voice-call volume. Both mute toggles flip this
     * one flag, so the portrait and full-screen sound icons always change together.
     */
    private boolean isMute = true;
    LoadingDialog2 dialog;
    private boolean mIsLand = false;
    private int screenWidth, screenHeigh;
    /**
     * 0 while idle and 1 while a local recording runs. Both record buttons and both exit paths
     * read and reset this shared flag.
     */
    private int recordFlag = 0;
    /**
     * light_status mirrors the light as last requested or reported. It drives the icon only for
     * models other than JW_RF.
     */
    boolean isFirst, light_status;
    int lightnum;
    /**
     * For JW_RF models, light_starttime is stamped when the first light result arrives and the off
     * command is sent. It is compared with the arrival of the second result.
     */
    long light_starttime, lignt_endtime;
    /**
     * Allows one automatic re-call after a reject with reason 10. Nothing in this class sets it
     * back to false, so later reason-10 rejects only show the network error.
     */
    boolean rePlay = false;
    /**
     * Cleared when either JW_RF light result is non-zero. It is set back to true whenever the
     * failure toast is shown, so the next pulse starts clean.
     */
    boolean isSuccess = true;
    /**
     * Counts light results for the current JW_RF pulse. It goes to 1 after the first result and
     * back to 0 after the second.
     */
    int receive_light_num;
    boolean isPtzControl;
    /**
     * isScreenPhoto marks a capture started by a screenshot button, and islast marks the capture
     * taken on exit. Together they decide in onCaptureScreenResult whether a toast appears.
     */
    boolean isScreenPhoto;
    boolean islast;
    /**
     * Latest Configuration orientation. The start value 1 equals
     * Configuration.ORIENTATION_PORTRAIT.
     */
    private int orientation = 1;
    private OrientationEventListener mOrientationEventListener;

    /**
     * 接收来自监控的广播消息
     */
    public static String P2P_ACCEPT = "com.sylator.P2P_ACCEPT";
    /**
     * Each action string is added to the filter in regFilter and also matched in mReceiver. A
     * broadcast with any other action string never reaches this screen.
     */
    public static String P2P_READY = "com.sylator.P2P_READY";
    public static String P2P_REJECT = "com.sylator.P2P_REJECT";
    public static String P2P_LIGHT = "com.sylator.LIGHT";
    public static String P2P_PIR_LIGHT = "com.sylator.PIR_LIGHT";
    public static String P2P_PIR_LIGHT_NUM = "com.sylator.PIR_LIGHT_NUM";
    public static String P2P_LOOK_PEOPLE_NUM = "com.sylator.loolpeopel_num";


    /**
     * Quality picker created in initUI. Its item callback sets the video mode on channelId, and
     * the two fluency buttons position and show it.
     */
    private VoideModePopWindow mSpinerPopWindow;

    // 广播接收器
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Tests the action in a fixed else-if order. The system screen-off and screen-on actions
        // share the chain with the P2P ones, and an action matching no branch has no effect.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (intent.getAction().equals(P2P_ACCEPT)) {
                // The extra must hold at least two ints: index 0 becomes the view type and index 1
                // its scale. screenScale reads both later to pick half or full screen.
                int[] type = intent.getIntArrayExtra("type");
                pView.setType(type[0]);
                pView.setScale(type[1]);
                pView.changeWindow(channelId);
                Log.d("dxsTest", "监控数据接收:P2P_ACCEPT");
                // Audio and playback are opened only after the view has its type, scale and
                // channel.
                P2PHandler.getInstance().openAudioAndStartPlaying(channelId, 1);
            } else if (intent.getAction().equals(P2P_READY)) {
                // Hides the loading dialog that play() showed, then starts drawing and switches
                // the play icon to the playing state.
                hindProDialog();
                Log.d("dxsTest", "监控准备,开始监控: P2P_READY");
                pView.sendStartBrod(channelId);
                tv_look_people.setVisibility(View.GONE);
                imgPlay.setImageResource(R.mipmap.camera_state_play);
            } else if (intent.getAction().equals(P2P_REJECT)) {    // 监控挂断
                hindProDialog();
                // Missing extras read as -1 and appear only in the logged message.
                int reson = intent.getIntExtra("reason_code", -1);
                int code1 = intent.getIntExtra("exCode1", -1);
                int code2 = intent.getIntExtra("exCode2", -1);
                String msg = String.format("\n 监控挂断(reson:%d,code1:%d,code2:%d)", reson, code1, code2);
                imgPlay.setImageResource(R.mipmap.camera_state_stop);
                // Reason 10 triggers one fresh call through play(), which shows the loading dialog
                // again and replaces channelId. A second reason-10 reject shows a network error.
                // Reason 6 closes the screen with a device-offline message, and any other reason
                // only sets the stop icon and logs.
                if (reson == 10) {
                    if (!rePlay) {
                        rePlay = true;
                        play();
                    } else {
                        ToastAndStatusSteps.showShortToast(CameraGwDetailActivity.this, getResources().getString(R.string.network_connect_error));
                    }
                } else if (reson == 6) {
                    finish();
                    ToastAndStatusSteps.showShortToast(CameraGwDetailActivity.this, getResources().getString(R.string.GIZ_OPENAPI_DEVICE_OFFLINE));
                }
                Log.e("reject", msg);
            } else if (intent.getAction().equals(P2P_LIGHT)) {
                // A missing state extra reads as -1, which is not 0, so it falls into the "on"
                // branch.
                int state = intent.getIntExtra("state", -1);
                //1 开 0 关
                CameraLogUtils.logIntAndString(state, "", "灯光11");
                img_light.setVisibility(View.VISIBLE);
                // For JW_RF models the icon is only made visible; its image and light_status are
                // left as they are.
                if (!TextUtils.equals(model, "JW_RF")) {
                    if (state == 0) {
                        light_status = false;
                        img_light.setImageResource(R.mipmap.camera_rf_n);
                    } else {
                        light_status = true;
                        img_light.setImageResource(R.mipmap.camera_rf_p);
                    }
                }
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                // Turning the screen off closes the P2P channel and the screen together.
                P2PHandler.getInstance().finish(channelId);
                finish();
            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                Log.i(TAG, "receive screen on");
            } else if (intent.getAction().equals(P2P_PIR_LIGHT)) {
                // The icon shows only when isSupportLight is exactly 1. A missing extra reads as 0
                // and hides it.
                int size = intent.getIntExtra("isSupportLight", 0);
                CameraLogUtils.logIntAndString(size, "", "ddddd");
                if (size == 1) {
                    img_light.setVisibility(View.VISIBLE);
                } else {
                    img_light.setVisibility(View.GONE);
                }
            } else if (intent.getAction().equals(P2P_PIR_LIGHT_NUM)) {
                // A missing iResult reads as 0, which both branches below treat as success.
                int size = intent.getIntExtra("iResult", 0);
                // JW_RF light control is a pulse. onClick sends "on" (1), and the first result
                // here stamps the time and sends "off" (0). The second result re-enables the
                // button and reports success only if both results were 0 and it came within 2000
                // ms of the stamp. Example: results 0 then 0 at 1500 ms give the success text; 0
                // then 0 at 2500 ms, or any non-zero result, give the failure text.
                if (TextUtils.equals(model, "JW_RF")) {
                    if (size != 0) {
                        isSuccess = false;
                    }
                    // The count goes up before it is tested, so the first result of a pulse takes
                    // the == 1 branch and the second takes the == 2 branch.
                    receive_light_num++;
                    if (receive_light_num == 2) {
                        img_light.setEnabled(true);
                        receive_light_num = 0;
                        Log.e("时间差", (System.currentTimeMillis() - light_starttime) + "");
                        if (System.currentTimeMillis() - light_starttime <= 1000 * 2) {
                            if (isSuccess) {
                                DateAndToastSteps.showShortToast(CameraGwDetailActivity.this, getResources().getString(R.string.rf_remote_txt_control_msg_s));
                            } else {
                                isSuccess = true;
                                DateAndToastSteps.showShortToast(CameraGwDetailActivity.this, getResources().getString(R.string.rf_remote_txt_control_msg_f));
                            }
                        } else {
                            isSuccess = true;
                            DateAndToastSteps.showShortToast(CameraGwDetailActivity.this, getResources().getString(R.string.rf_remote_txt_control_msg_f));
                        }
                    } else if (receive_light_num == 1) {
                        light_starttime = System.currentTimeMillis();
                        P2PHandler.getInstance().setWhiteLight(callID, callPwd, 0, 0);
                    }
                } else {
                    // For other models a zero iResult confirms the toggle and redraws the icon
                    // from light_status. A non-zero iResult reverts light_status and shows the failure message.
                    if (size == 0) {
                        DateAndToastSteps.showShortToast(CameraGwDetailActivity.this, getResources().getString(R.string.rf_remote_txt_control_msg_s));
                        if (light_status) {
                            img_light.setImageResource(R.mipmap.camera_rf_p);
                        } else {
                            img_light.setImageResource(R.mipmap.camera_rf_n);
                        }
                    } else {
                        light_status = !light_status;
                        DateAndToastSteps.showShortToast(CameraGwDetailActivity.this, getResources().getString(R.string.rf_remote_txt_control_msg_f));
                    }
                }
            } else if (intent.getAction().equals(P2P_LOOK_PEOPLE_NUM)) {
                // A missing extra shows 1. The label prefix is a fixed Chinese string, not a
                // resource.
                int size = intent.getIntExtra("iResult", 1);
                tv_look_people.setText("当前观看人数" + size);
            }
        }

    };

    /**
     * Only logs each permission's outcome. Every request in this class uses code 34 and the code
     * is not checked here, so all results are handled the same way.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                CameraLogUtils.logDebugAppended(new StringBuilder(), permissions[i], "已授权", "");
            } else {
                CameraLogUtils.logDebugAppended(new StringBuilder(), permissions[i], "拒绝授权", "");
            }
        }
    }

    /**
     * The order matters. initUI reads callID and callPwd and creates manager, which initData
     * needs. The receiver is registered before play() starts the call, so the call's broadcasts
     * can be received.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_gw_detail);
        WindowSetup.setLightStatusBar(this);
        WindowSetup.hideNavigationBar(this);
        // With the sensor ignored, orientation changes only when the full-screen button requests
        // landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        ActivityStackManager.getInstance().addActivity(this);
        initUI();
        regFilter();
        initData();
    }

    /**
     * Asks for the device settings and the white-light state, then starts the call. After that it
     * sets the mute flag and both sound icons from the voice-call volume, so a volume of 0 shows
     * the muted icons. The mute toggles later write the music stream instead.
     */
    private void initData() {
        //获得摄像头的灯状态
        P2PHandler.getInstance().getNpcSettings(callID, callPwd, 0);
        P2PHandler.getInstance().getWhiteLightState(callID, callPwd, 0);
        play();
        if (manager.getStreamVolume(AudioManager.STREAM_VOICE_CALL) == 0) {
            isMute = true;
            img_sound_f.setImageResource(R.mipmap.camera_sound_mute);
            imgSound.setImageResource(R.mipmap.img_sound_n);
        } else {
            isMute = false;
            img_sound_f.setImageResource(R.mipmap.camera_sound_open);
            imgSound.setImageResource(R.mipmap.cream_sound);
        }

    }

    /**
     * Requests storage write permission with code 34 when it is not granted. The result is only
     * logged by onRequestPermissionsResult.
     */
    private void checkCamerCap() {
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            PermissionCompat.requestPermissionsFiltered(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 34);
        }
    }

    /**
     * Requests camera permission with code 34 when it is missing, and shows the no-permission
     * toast right away without waiting for the answer.
     */
    private void checkCamerPermission() {
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            PermissionCompat.requestPermissionsFiltered(this, new String[]{Manifest.permission.CAMERA}, 34);
            Toast.makeText(this, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the loading dialog, which stays until a ready or reject broadcast hides it. It then
     * places the P2P call, and the returned value becomes channelId. Each call creates a new
     * dialog, including the re-call after a reason-10 reject.
     */
    private void play() {
        showProDialog();
        int[] params_int = new int[]{
                9082821
        };
        short[] params_short = new short[]{
                1284
        };
        MediaPlayer.setP2PLibVersion(params_int, params_short, 1);
        // The call receives the password as transformed by EntryPassword. The light commands and
        // the settings and playback screens receive callPwd unchanged.
        String callPwdOther = P2PHandler.getInstance().EntryPassword(callPwd);
        channelId = P2PHandler.getInstance().call(
                callID,
                callPwdOther,
                true,
                1,
                callID,
                "",
                "",
                2,
                callID, 0);
    }


    /**
     * Binds the views, routes their clicks to onClick and reads the device extras. It also wires
     * the push-to-talk buttons and the quality picker and gets the AudioManager.
     */
    private void initUI() {
        titleTvText = findViewById(R.id.title_tv_text);
        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        rlP2pview = findViewById(R.id.rl_p2pview);
        imgPlay = findViewById(R.id.img_play);
        imgSound = findViewById(R.id.img_sound);
        img_sound_f = findViewById(R.id.img_sound_f);
        tvFluency = findViewById(R.id.tv_fluency);
        tv_fluency_f = findViewById(R.id.tv_fluency_f);
        layoutOpt = findViewById(R.id.layout_opt);
        imgVoice = findViewById(R.id.img_voice);
        img_voice_top = findViewById(R.id.img_voice_top);
        imgScreenshot = findViewById(R.id.img_screenshot);
        imgRecord = findViewById(R.id.img_record);
        img_talking = findViewById(R.id.img_talking);
        layoutPtzControl = findViewById(R.id.layout_ptz_control);
        layoutElse = findViewById(R.id.layout_else);
        rl_title = findViewById(R.id.rl_title);

        line_voice = findViewById(R.id.line_voice);
        line_screenshot = findViewById(R.id.line_screenshot);
        img_screenshot_top = findViewById(R.id.img_screenshot_top);
        line_record = findViewById(R.id.line_record);
        img_record_top = findViewById(R.id.img_record_top);
        img_light = findViewById(R.id.img_light);
        layout_ptz_control_top = findViewById(R.id.layout_ptz_control_top);
        layout_opt_fullscreen = findViewById(R.id.layout_opt_fullscreen);
        title_tv_text_top = findViewById(R.id.title_tv_text_top);
        tv_look_people = findViewById(R.id.tv_look_people);
        layout_top = findViewById(R.id.layout_top);
        imgFullscreen = findViewById(R.id.img_fullscreen);
        img_ptz_control = findViewById(R.id.img_ptz_control);
        view_f = findViewById(R.id.view_f);
        findViewById(R.id.title_btn_back).setOnClickListener(this);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.img_play_back).setOnClickListener(this);
        findViewById(R.id.img_images).setOnClickListener(this);

        findViewById(R.id.btn_left).setOnClickListener(this);
        findViewById(R.id.btn_up).setOnClickListener(this);
        findViewById(R.id.btn_down).setOnClickListener(this);
        findViewById(R.id.btn_right).setOnClickListener(this);

        findViewById(R.id.btn_left_top).setOnClickListener(this);
        findViewById(R.id.btn_up_top).setOnClickListener(this);
        findViewById(R.id.btn_down_top).setOnClickListener(this);
        findViewById(R.id.btn_right_top).setOnClickListener(this);
        findViewById(R.id.img_control_top).setOnClickListener(this);
        img_light.setOnClickListener(this);
        tv_fluency_f.setOnClickListener(this);
        img_record_top.setOnClickListener(this);
        img_light.setOnClickListener(this);
        imgFullscreen.setOnClickListener(this);
        img_ptz_control.setOnClickListener(this);
        titleImgbtnRight.setOnClickListener(this);
        img_screenshot_top.setOnClickListener(this);
        imgPlay.setOnClickListener(this);
        imgSound.setOnClickListener(this);
        img_sound_f.setOnClickListener(this);
        tvFluency.setOnClickListener(this);
        imgScreenshot.setOnClickListener(this);
        imgRecord.setOnClickListener(this);
        img_ptz_control = findViewById(R.id.img_ptz_control);

        // Missing string extras give null, and deviceId and primaryUser fall back to 0.
        alias = getIntent().getStringExtra("alias");
        callID = getIntent().getStringExtra("callID");
        callPwd = getIntent().getStringExtra("callPwd");
        account = getIntent().getStringExtra("account");
        deviceId = getIntent().getLongExtra("deviceId", 0);
        deviceType = getIntent().getStringExtra("deviceType");
        model = getIntent().getStringExtra("model");
        primaryUser = getIntent().getIntExtra("primaryUser", 0);
        titleTvText.setText(alias);
        title_tv_text_top.setText(alias);
        pView = findViewById(R.id.p2pview);
        initP2PView(7, 1);
        // Language type 2 selects one talkback hint image; every other language uses the _en
        // image.
        if (MultiLanguageUtil.getInstance().getLanguageType() == 2) {
            img_talking.setImageResource(R.mipmap.camera_talkback_dialog);
        } else {
            img_talking.setImageResource(R.mipmap.camera_talkback_dialog_en);
        }
        // Push-to-talk: pressing asks for microphone permission or unmutes the talk path, and
        // releasing mutes it. Returning true for ACTION_DOWN is what lets this listener receive
        // the matching ACTION_UP.
        imgVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //开始说话
                        startTalking();
                        img_talking.setVisibility(View.VISIBLE);
                        imgVoice.setImageResource(R.mipmap.camera_voice_select);
                        return true;
                    case MotionEvent.ACTION_UP:
                        img_talking.setVisibility(View.GONE);
                        imgVoice.setImageResource(R.mipmap.camera_voice_default);
                        setMute(channelId, true);
                        return true;
                }
                return false;
            }
        });
        // Full-screen copy of the push-to-talk button. It does the same steps, but sets the hint
        // before requesting the talk path.
        img_voice_top.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //开始说话
                        img_talking.setVisibility(View.VISIBLE);
                        img_voice_top.setImageResource(R.mipmap.camera_yuyin_p);
                        startTalking();
                        return true;
                    case MotionEvent.ACTION_UP:
                        img_talking.setVisibility(View.GONE);
                        img_voice_top.setImageResource(R.mipmap.camer_yuyin);
                        setMute(channelId, true);
                        return true;
                }
                return false;
            }
        });
        mSpinerPopWindow = new VoideModePopWindow(this);
        // Maps the picked row to a video mode on the current channel: 1 sends 6, 2 sends 5 and 3
        // sends 7. Both quality labels are updated, and any other index only closes the popup.
        mSpinerPopWindow.setOnItemClick(new VoideModePopWindow.OnitemClick() {
            @Override
            public void onitemClick(int index) {
                mSpinerPopWindow.dismiss();
                if (index == 1) {
                    tvFluency.setText(getString(R.string.camera_alarm_video_quality1));
                    tv_fluency_f.setText(getString(R.string.camera_alarm_video_quality1));
                    P2PHandler.getInstance().setVideoMode(6, channelId);
                } else if (index == 2) {
                    tvFluency.setText(getString(R.string.camera_alarm_video_quality2));
                    tv_fluency_f.setText(getString(R.string.camera_alarm_video_quality2));
                    P2PHandler.getInstance().setVideoMode(5, channelId);
                } else if (index == 3) {
                    tvFluency.setText(getString(R.string.camera_alarm_video_quality3));
                    tv_fluency_f.setText(getString(R.string.camera_alarm_video_quality3));
                    P2PHandler.getInstance().setVideoMode(7, channelId);
                }
            }
        });
        // Must be set before initData, which reads its volume. onKeyDown also uses it without a
        // null check.
        manager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // JW_RF shows the light icon at once. Other models wait for a P2P_LIGHT or P2P_PIR_LIGHT
        // broadcast to decide.
        if (TextUtils.equals(model, "JW_RF")) {
            img_light.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Resizes the video container immediately and posts the pView scaling step. In landscape the
     * container fills the screen. In portrait its height is width × 9 / 16 with integer division,
     * so a 1080 px wide screen gives 607 px.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientation = newConfig.orientation;
        CameraLogUtils.logBuilderInt(new StringBuilder("config:"), newConfig.orientation, "dxsTest");
        android.util.Log.i(TAG, "onConfigurationChanged pViewType:" + pView.getType() + "; pView scale:" + pView.getScale());
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            setHalfScreen(false);
            layoutElse.setVisibility(View.GONE);
            this.isFullScreen = true;
            LinearLayout.LayoutParams rlparms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rlP2pview.setLayoutParams(rlparms);
        } else {
            //竖屏
            setHalfScreen(true);
            layoutElse.setVisibility(View.VISIBLE);
            // halfScreen runs here only when leaving full screen, then the flag is cleared.
            if (isFullScreen) {
                this.isFullScreen = false;
                pView.halfScreen(channelId);
            }

            getScreenWithHeigh();
            int heigh = screenWidth * 9 / 16;
            LinearLayout.LayoutParams rlparms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rlparms.height = heigh;
            rlP2pview.setLayoutParams(rlparms);
        }
        // Posting defers the scaling step to a later turn of the UI thread, after this method has
        // set the new layout params.
        pView.post(new TaskRunnable(21, this, newConfig));
    }

    @Override
    public void turnCamera() {

    }

    /**
     * Landscape delegates to screenScale, and portrait always returns pView to half screen. In
     * both cases the new orientation is then passed to pView for the channel.
     */
    private void handleConfigurationChanged(Configuration newConfig) {
        android.util.Log.d(TAG, "pView width:" + pView.getWidth() + "; pView Height:" + pView.getHeight());
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenScale();
        } else {
            pView.halfScreen(channelId);
        }

        pView.setOritation(channelId, newConfig.orientation);
    }

    /**
     * Uses the type and scale received with P2P_ACCEPT. Only type 1 with scale 0 stays at half
     * screen; every other pair goes full screen and sets isFullScreen.
     */
    private void screenScale() {
        if (pView.getType() == 1) {
            if (pView.getScale() == 0)
            {
                setIsLand(true);
                this.isFullScreen = false;
                pView.halfScreen(channelId);
            } else// 全屏
            {
                setIsLand(false);
                this.isFullScreen = true;
                pView.fullScreen(channelId);
            }
        } else {
            setIsLand(false);
            this.isFullScreen = true;
            pView.fullScreen(channelId);
        }
    }

    /**
     * Static accessors read private fields of the instance passed in. They do not check that
     * instance for null.
     */
    public static int getChannelId(CameraGwDetailActivity cameraGwDetailActivity) {
        return cameraGwDetailActivity.channelId;
    }

    public static VoideModePopWindow getSpinerPopWindow(CameraGwDetailActivity cameraGwDetailActivity) {
        return cameraGwDetailActivity.mSpinerPopWindow;
    }

    public static String getModel(CameraGwDetailActivity cameraGwDetailActivity) {
        return cameraGwDetailActivity.model;
    }

    @Override
    public void onP2PViewSingleTap() {

    }

    @Override
    public void onP2PViewFilling() {

    }

    /**
     * Runs the same handling as applyConfiguration.
     */
    public static void dispatchConfigurationChanged(CameraGwDetailActivity cameraGwDetailActivity, Configuration newConfig) {
        cameraGwDetailActivity.handleConfigurationChanged(newConfig);
    }

    /**
     * Turns on AV data delivery; starRecoding calls it only after the recorder reports success.
     */
    public void setRecvAVDataEnable(boolean isrecvdata) {
        MediaPlayer.getInstance()._SetRecvAVDataEnable(isrecvdata);
    }

    /**
     * Picks the action by view id. Portrait and full-screen copies of a control share one branch,
     * except record, which has one branch per icon.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_btn_back) {
            // Exit sequence: mark the capture as the exit snapshot, take it, and stop any running
            // recording. The channel is closed and the screen finished only after a 250 ms delay,
            // once the snapshot and recording stop have been requested on it.
            islast = true;
            isScreenPhoto = false;
            checkLastPicPermision();
            if (recordFlag == 1) {
                stopMoniterReocding();
                recordFlag = 0;
                img_record_top.setImageResource(R.mipmap.yduiluxiang);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    P2PHandler.getInstance().finish(channelId);
                    finish();
                }
            }, 250);
        } else if (v.getId() == R.id.img_light || v.getId() == R.id.img_control_top) {
            // JW_RF always sends "on" here and lets mReceiver send "off" after the first result.
            // The button is disabled for 3 × 600 = 1800 ms, or until the second result re-enables
            // it if that comes sooner.
            if (TextUtils.equals(model, "JW_RF")) {
                lightnum = 0;
                light_status = false;
                isFirst = true;
                light_starttime = System.currentTimeMillis();
                P2PHandler.getInstance().setWhiteLight(callID, callPwd, 1, 0);
                img_light.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        img_light.setEnabled(true);
                    }
                }, 3 * 600);
            } else {
                // Other models flip light_status before sending the matching command. If the
                // result in mReceiver is non-zero, it flips the flag back.
                light_status = !light_status;
                if (light_status) { //开灯
                    P2PHandler.getInstance().setWhiteLight(callID, callPwd, 1, 0);
                } else {//关灯
                    P2PHandler.getInstance().setWhiteLight(callID, callPwd, 0, 0);
                }
            }
        } else if (v.getId() == R.id.title_imgbtn_right) {
            // 摄像头设置
            Intent intent = new Intent(CameraGwDetailActivity.this, CamerDevicesSetActivity.class);
            // The settings screen receives the same identity extras, and this screen finishes;
            // onStop would close it anyway once the settings screen covers it.
            intent.putExtra("alias", alias);
            intent.putExtra("deviceType", deviceType);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("primaryUser", primaryUser);
            intent.putExtra("callID", callID);
            intent.putExtra("callPwd", callPwd);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.img_play) {
            // 播放按钮不做处理
        } else if (v.getId() == R.id.img_sound) {
            /**
             * 切换竖屏的声音开关
             */
            changeMuteState();
        } else if (v.getId() == R.id.img_sound_f) {
            /**
             * 切换全屏的声音开关
             */
            changeMuteStatef();
        } else if (v.getId() == R.id.tv_fluency) {
            /**
             * 视频流切换
             */
            mSpinerPopWindow.setWidth(tvFluency.getWidth());
            // Places the popup with its left edge at the view's screen x and its y 300 px above
            // the view's top minus the view's height. For example, a view at y 1500 and 60 px tall
            // gives y 1140.
            int[] location = new int[2];
            tvFluency.getLocationOnScreen(location);
            mSpinerPopWindow.showAtLocation(tvFluency, 0, location[0], location[1] - tvFluency.getHeight() - 300);
        } else if (v.getId() == R.id.tv_fluency_f) {
            /**
             * 视频流切换
             */
            mSpinerPopWindow.setWidth(tv_fluency_f.getWidth());
            int[] location = new int[2];
            tv_fluency_f.getLocationOnScreen(location);
            mSpinerPopWindow.showAtLocation(tv_fluency_f, 0, location[0], location[1] - tv_fluency_f.getHeight() - 300);
        } else if (v.getId() == R.id.img_ptz_control) {
            /**
             * 云台控制
             */
            isPtzControl = !isPtzControl;
            if (isPtzControl) {
                img_ptz_control.setImageResource(R.mipmap.fangxiang_n);
                layout_ptz_control_top.setVisibility(View.GONE);
            } else {
                img_ptz_control.setImageResource(R.mipmap.fangxiang_p);
                layout_ptz_control_top.setVisibility(View.VISIBLE);

            }
        } else if (v.getId() == R.id.img_fullscreen) {
            /**
             * 全屏
             */
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mIsLand = true;
            setHalfScreen(false);
            rl_title.setVisibility(View.GONE);
            view_f.setVisibility(View.VISIBLE);
            layoutElse.setVisibility(View.GONE);
            layoutOpt.setVisibility(View.GONE);
            layout_top.setVisibility(View.VISIBLE);
            layout_opt_fullscreen.setVisibility(View.VISIBLE);
            layout_ptz_control_top.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.img_back) {
            /**
             * 返回键
             */
            finish();
        } else if (v.getId() == R.id.img_play_back) {
            /**
             * 回看
             */
            Intent intent = new Intent(CameraGwDetailActivity.this, CameraGwRecordActivity.class);
            intent.putExtra("callID", callID);
            intent.putExtra("callPwd", callPwd);
            startActivity(intent);
        } else if (v.getId() == R.id.img_screenshot_top || v.getId() == R.id.img_screenshot) {
            /**
             * 截屏
             */
            checkSDPermision();
        } else if (v.getId() == R.id.img_record) {
            /**
             * 录像
             */
            if (recordFlag == 0) {
                if (startMoniterRecoding()) {
                    recordFlag = 1;
                    imgRecord.setImageResource(R.mipmap.camera_record_select);
                }
            } else {
                stopMoniterReocding();
                recordFlag = 0;
                imgRecord.setImageResource(R.mipmap.camera_record);
            }
        } else if (v.getId() == R.id.img_record_top) {
            /**
             * 录像
             */
            if (recordFlag == 0) {
                if (startMoniterRecoding()) {
                    recordFlag = 1;
                    img_record_top.setImageResource(R.mipmap.recording);
                }
            } else {
                stopMoniterReocding();
                recordFlag = 0;
                img_record_top.setImageResource(R.mipmap.yduiluxiang);
            }
        } else if (v.getId() == R.id.img_images) {
            /**
             * 相册
             */
            String filePath = getExternalFilesDir(null) + File.separator + "SylatorCameraImgs" + File.separator + account;//路径
            Intent intent = new Intent(CameraGwDetailActivity.this, PhotoActivity.class);
            intent.putExtra("imgsPath", filePath);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.btn_left_top || v.getId() == R.id.btn_left) {
            /**
             * 上下左右键
             */
            MediaPlayer.getInstance().native_p2p_control(channelId, 0);
        } else if (v.getId() == R.id.btn_up_top || v.getId() == R.id.btn_up) {
            MediaPlayer.getInstance().native_p2p_control(channelId, 2);
        } else if (v.getId() == R.id.btn_down_top || v.getId() == R.id.btn_down) {
            MediaPlayer.getInstance().native_p2p_control(channelId, 3);
        } else if (v.getId() == R.id.btn_right_top || v.getId() == R.id.btn_right) {
            MediaPlayer.getInstance().native_p2p_control(channelId, 1);
        }
    }

    /**
     * 切换竖屏的声音状态
     */
    private void changeMuteState() {
        // Flips isMute, but a voice-call volume of 0 forces mute. Unmuting copies the voice-call
        // volume into the music stream; for example, a voice-call volume of 5 sets music to 5.
        cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isMute, "", "到这");
        isMute = !isMute;
        if (manager != null) {
            int streamVolume = manager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            if (streamVolume == 0) {
                isMute = true;
            }
            if (isMute) {
                manager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                imgSound.setImageResource(R.mipmap.img_sound_n);
                img_sound_f.setImageResource(R.mipmap.camera_sound_mute);
            } else {
                manager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, 0);
                imgSound.setImageResource(R.mipmap.cream_sound);
                img_sound_f.setImageResource(R.mipmap.camera_sound_open);
            }
        }
    }

    /**
     * 切换横屏的声音状态
     */
    private void changeMuteStatef() {
        // Unlike the portrait toggle, unmuting here sets the music stream to its maximum instead
        // of copying the voice-call volume.
        isMute = !isMute;
        if (manager != null) {
            if (isMute) {
                manager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                img_sound_f.setImageResource(R.mipmap.camera_sound_mute);
                imgSound.setImageResource(R.mipmap.img_sound_n);
            } else {
                int value = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                manager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
                img_sound_f.setImageResource(R.mipmap.camera_sound_open);
                imgSound.setImageResource(R.mipmap.cream_sound);
            }
        }
    }


    /**
     * Stores the current display size in pixels; onConfigurationChanged uses screenWidth to size
     * the portrait video area.
     */
    public void getScreenWithHeigh() {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeigh = dm.heightPixels;
    }

    /**
     * 获取声音权限
     */
    private void getAudioPermission() {
        // Without RECORD_AUDIO this press only requests it, and talking starts on a later press
        // after the grant. With it, the talk path is unmuted on the current channel.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) !=
                PackageManager.PERMISSION_GRANTED) {
            PermissionCompat.requestPermissionsFiltered(this, new String[]{Manifest.permission.RECORD_AUDIO}, 34);
        } else {
            setMute(channelId, false);
        }
    }

    /**
     * 截图
     */
    private void checkSDPermision() {
        // Builds <external files dir>/SylatorCameraImgs/<account>/<callID>_gg_<seconds>.png, sets
        // it as the screenshot target and requests a capture. For example, callID ab12 at second
        // 1000 gives ab12_gg_1000.png. An unmounted or unshared card, or any NullPointerException,
        // ends in the no-card toast.
        try {
            isScreenPhoto = true;
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED) || Environment.getExternalStorageState().equals(
                    Environment.MEDIA_SHARED)) {
                String filePath = getExternalFilesDir(null) + File.separator + "SylatorCameraImgs" + File.separator + account;//路径
                File f = new File(filePath);
                if (!f.exists()) {
                    f.mkdirs();
                }
                String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
                String fileName = callID + "_gg_" + timeStamp ;//文件名
                pathName = fileName + ".png";
                P2PHandler.getInstance().setScreenShotpath(f.getPath(), pathName);//设置截图路径
                captureScreen(-1);
            } else {
                throw new NoSuchFieldException("sd卡");
            }
        } catch (NoSuchFieldException | NullPointerException e) {
            Toast.makeText(CameraGwDetailActivity.this, getString(R.string.camera_detail_txt_no_card), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * 退出前截图
     */
    private void checkLastPicPermision() {
        // Exit snapshot saved in the base SylatorCameraImgs folder, without the account subfolder,
        // under the fixed name <callID>_img.png. Each exit therefore replaces the previous
        // snapshot of the same camera.
        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED) || Environment.getExternalStorageState().equals(
                    Environment.MEDIA_SHARED)) {
                String filePath = getExternalFilesDir(null) + File.separator + "SylatorCameraImgs" + File.separator;//路径
                File f = new File(filePath);
                if (!f.exists()) {
                    f.mkdirs();
                }
                String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
                String fileName = callID + "_img";//文件名
                pathName = fileName + ".png";
                Log.e("pathName...", pathName);
                P2PHandler.getInstance().setScreenShotpath(f.getPath(), pathName);//设置截图路径
                captureScreen(-1);
            } else {
                throw new NoSuchFieldException("sd卡");
            }
        } catch (NoSuchFieldException | NullPointerException e) {
            Toast.makeText(CameraGwDetailActivity.this, getString(R.string.camera_detail_txt_no_card), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Needs a path whose last separator comes after index 0. For example, "/a.mp4" has its
     * separator at 0 and returns false, while "/d/a.mp4" creates /d if needed and starts the
     * recorder. Only a recorder result of 1 counts as success and enables AV data; any exception
     * returns false.
     */
    public boolean starRecoding(String path) {
        try {
            if (TextUtils.isEmpty(path)) {
                return false;
            }
            if (path.lastIndexOf(File.separator) <= 0) {
                return false;
            }
            String dirs = path.substring(0, path.lastIndexOf(File.separator));
            if (TextUtils.isEmpty(dirs)) {
                return false;
            }
            File vPath = new File(dirs);
            if (!vPath.exists())
                vPath.mkdirs();

            MediaPlayer.getInstance().setAVFilePath(path);
            int flag = MediaPlayer.getInstance().startRecoder(channelId);
            if (flag == 1) {
                setRecvAVDataEnable(true);
                return true;
            }
            return false;
        } catch (Exception e) {
            Log.e("errorcatcher", e.toString());
            return false;
        }
    }

    /**
     * 开始本地录像
     */
    public boolean startMoniterRecoding() {
        // Builds the .mp4 path in the per-account folder, then starts recording with whatever
        // pathName holds. A success toast or a failure toast follows, after any no-card toast.
        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED) || Environment.getExternalStorageState().equals(
                    Environment.MEDIA_SHARED)) {
                String filePath = getExternalFilesDir(null) + File.separator + "SylatorCameraImgs" + File.separator + account;//路径
                File f = new File(filePath);
                if (!f.exists()) {
                    f.mkdirs();
                }
                String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
                String fileName = callID + "_gg_" + timeStamp;//文件名
                // Example path: <external files
                // dir>/SylatorCameraImgs/<account>/<callID>_gg_<seconds>.mp4, the same folder the
                // album button opens.
                pathName = f.getPath() + File.separator + fileName + ".mp4";
            } else {
                throw new NoSuchFieldException("sd卡");
            }
        } catch (NoSuchFieldException | NullPointerException e) {
            Toast.makeText(CameraGwDetailActivity.this, getString(R.string.camera_detail_txt_no_card), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (Exception ignored) {
        }
        if (starRecoding(pathName)) {
            Toast.makeText(this, R.string.camera_detail_txt_normal_recoding, Toast.LENGTH_SHORT).show();
            return true;
        }
        Toast.makeText(this, R.string.nbdevice_init_txt_init_fail, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * 结束本地录像
     */
    public void stopMoniterReocding() {
        // Shows one of two messages, chosen by whether stopRecoding returns 0. The caller resets
        // recordFlag either way.
        int flag = P2PHandler.getInstance().stopRecoding(channelId);
        if (flag == 0) {
            Toast.makeText(this, R.string.camera_detail_txt_record_no_normal, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.add_camrea_record_set_never, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打开声音
     */
    private void startTalking() {
        getAudioPermission();
    }

    public static String getTag() {
        return TAG;
    }

    @Override
    public void native_p2p_control(int FLAG) {

    }

    @Override
    public void onGoBack() {

    }

    @Override
    public void onGoFront() {

    }

    /**
     * Each call creates a new dialog and replaces the reference, so hindProDialog dismisses only
     * the most recent one.
     */
    public void showProDialog() {
        dialog = LoadingDialog2.create(CameraGwDetailActivity.this);
        dialog.setMessage(getString(R.string.foot_view_loading));
        dialog.show();
    }

    public void hindProDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onVideoPTS(long time) {
    }

    @Override
    public void onExit() {
    }

    @Override
    public void onCaptureScreenResult(boolean iResult, int length, boolean isLand) {
        // A toast is shown only for captures started by the screenshot buttons, not for the
        // snapshot taken on exit. The message is chosen by the capture's result.
        if (!islast && isScreenPhoto) {
            if (iResult) {
                Toast.makeText(this, R.string.camera_detail_txt_screen_s, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, R.string.camera_detail_txt_screen_f, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public int getActivityInfo_2() {
        return 0;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The volume keys move the music stream one step without showing the system volume UI, and
        // down stops at 0. The back key runs the same exit sequence as the title back button.
        // Every key, including any not listed, is reported as handled.
        int s = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (s > 0) {
                    manager.setStreamVolume(AudioManager.STREAM_MUSIC, s - 1, 0);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                manager.setStreamVolume(AudioManager.STREAM_MUSIC, s + 1, 0);
                return true;
            case KeyEvent.KEYCODE_BACK:
                islast = true;
                checkLastPicPermision();
                if (recordFlag == 1) {
                    stopMoniterReocding();
                    recordFlag = 0;
                    img_record_top.setImageResource(R.mipmap.yduiluxiang);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        P2PHandler.getInstance().finish(channelId);
                        finish();
                    }
                }, 250);
                return true;
        }
        return true;
    }

    /**
     * Registers mReceiver for the nine actions that onReceive tests. From API 33 (TIRAMISU)
     * registration goes through the helper; below that it uses registerReceiver directly.
     */
    public void regFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(P2P_REJECT);
        intentFilter.addAction(P2P_ACCEPT);
        intentFilter.addAction(P2P_READY);
        intentFilter.addAction(P2P_LIGHT);
        intentFilter.addAction(P2P_PIR_LIGHT);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(P2P_PIR_LIGHT_NUM);
        intentFilter.addAction(P2P_LOOK_PEOPLE_NUM);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraReceivers.registerForCameraGwDetail(this, mReceiver, intentFilter);
        } else {
            registerReceiver(mReceiver, intentFilter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        // Finishes the screen and closes the channel whenever it stops being visible. Opening
        // playback, which does not call finish itself, therefore also ends this screen.
        finish();
        P2PHandler.getInstance().finish(channelId);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver added in onCreate through regFilter, dismisses any loading
        // dialog and closes the channel once more before destruction.
        unregisterReceiver(mReceiver);
        hindProDialog();
        P2PHandler.getInstance().finish(channelId);
        super.onDestroy();

    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with the app's language setting, so resources read by this screen
        // use the chosen language.
        super.attachBaseContext(MultiLanguageUtil.wrapContext(newBase));
    }

    /**
     * Runs the configuration handling that onConfigurationChanged queues on pView.
     */
    public static void applyConfiguration(CameraGwDetailActivity activity, Configuration newConfig) {
        activity.handleConfigurationChanged(newConfig);
    }
}
