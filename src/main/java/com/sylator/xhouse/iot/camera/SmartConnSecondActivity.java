/*
 * Runs the second step of adding a camera. It sends a sound-wave Wi-Fi setup carrying the SSID and
 * password from the intent while a 120-second countdown runs. Once the device reports itself
 * online, it sets the device's passwords and binds the device to the account. Discovery arrives
 * through the SoundWaveListener in sendSoundWave, which posts what=1 to mHandler; addDevice then
 * chains lockDeviceBindMaster, setInitPassword with repeatInitPwd, setVisitorPwd, deviceBindMaster
 * with bindMaster, and deviceSetPwd. Most device calls report back only as broadcasts to br, and
 * each broadcast branch starts the next step or a retry, while worker threads and the Timer share
 * fields such as isInitPassword, sendVisitorTimes and isRecieve with the main thread.
 */
package com.sylator.xhouse.iot.camera;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import callback.SoundSendCallback;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.larksmart.emtmf.jni.EMTMFOptions;
import com.cydara.entity.DeviceBindMasterResult;
import com.cydara.entity.DeviceSync;
import com.cydara.entity.GwellDevice;
import com.cydara.entity.LockDeviceBindMasterResult;
import com.cydara.entity.OptionDeviceResult;
import com.cydara.request.MasterDeviceSync;
import com.cydara.subscribers.SubscriberListener;
import com.mediatek.elian.ElianNative;
import com.mediatek.elian.UDPHelper;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;
import com.p2p.core.utils.MyUtils;

import app.compat.PermissionCompat;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import listener.SoundWaveListener;

import util.LogUtils2;

import device.CameraDevice2;

import app.core.PermissionChecker;

import sender.WaveSendTask;
import sender.WaveSender;

import app.events.FindState;

import text.StringBuilderUtils;

import search.SearchTask;
import search.UdpSearcher;

import util.CommonDialog;

public class SmartConnSecondActivity extends BaseActivity {
    private Context context;
    private String wifiSSID;
    private String wifiPwd;
    private WifiManager wifiManager;
    private ElianNative elain;
    public UDPHelper mHelper;
    /**
     * Auth mode byte passed to ElianNative.StartSmartConnection in sendWifi. currenWifi picks it
     * from the AuthMode constants below by matching the scan result for wifiSSID, and it stays 0
     * (AuthModeOpen) when no match is made.
     */
    private byte mAuthMode;
    private String deviceType;
    private Integer currentPage = 1;//1.第一页 2.第二页
    /**
     * Seconds elapsed since the countdown started. The Timer thread in isStartTimer increments it
     * and isStartTimer resets it; the value shown on screen is 120 minus this.
     */
    private int secondLeft = 0;
    CommonDialog dialog;

    LinearLayout layoutSendDudu;
    TextView tvSecond;
    LinearLayout layoutProcess;
    Button btnSend;
    ImageView imgCameraBg;
    private AudioManager mAudioManager;


    /**
     * Counts calls to bindMaster.
     */
    private int bindCount = 0;
    private boolean isNeedSendWave = true;//是否声波可以循环发送

    private long userId;
    private String token;

    /**
     * The device reported by the sound-wave listener. Every later step reads its id, IP and MAC,
     * so the password and bind steps must not run before onNext has set it.
     */
    private CameraDevice2 mDevice;
    /**
     * Copied from gwellUserId in initData and used as the key for HTTPEncrypt in deviceBindMaster.
     */
    private String activeUser;

    /**
     * The "xhouseiot" preferences hold gwellUserId, userId and token, which initData reads once.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor edt;

    static {
        // Catching UnsatisfiedLinkError lets the class finish loading, and the activity open, when
        // the elianjni library cannot be loaded.
        try {
            System.loadLibrary("elianjni");
        } catch (UnsatisfiedLinkError e) {
            // the SDK's library is not packaged (its stand-in sends nothing)
        }
    }

    String devicePwd;//创建的设备密码
    private String initPwd;
    private String userPassword;
    private String contactPassword;

    private boolean isCreatePassword = true;//是否生成密码（true：生成密码）

    boolean isRegFilter = false; //是否注册成功
    boolean isSetPwd = false;//是否设置过密码

    private String ipAddress;
    private String gwellUserId;
    boolean isExit = false;

    /**
     * Loop counter for the resend thread in setVisitorPwd. It is reset to 0 before that thread
     * starts and is read and written through the static accessors.
     */
    private int sendVisitorTimes = 0;


    /**
     * Sets the countdown's elapsed-second counter on the given activity.
     */
    public static void setSecondLeft(SmartConnSecondActivity activity, int secondLeft) {
        activity.secondLeft = secondLeft;
    }


    public static void setSendVisitorTimes(SmartConnSecondActivity activity, int sendVisitorTimes) {
        activity.sendVisitorTimes = sendVisitorTimes;
    }

    String visitorUserPwd;//访客  密码未加密的原始密码
    String visitorPwd;//访客  密码
    /**
     * This is volatile because the repeatInitPwd worker thread loops on it, while the receiver,
     * the timer and onDestroy clear it from other threads. Without it, the loop might not see the
     * write and would keep resending.
     */
    volatile boolean isInitPassword = false;
    /**
     * Once true, the visitor-password broadcasts are ignored, so each setVisitorPwd round starts
     * deviceBindMaster at most once. setVisitorPwd resets it to false.
     */
    boolean isStopSetVisitorPwd = false;
    boolean isStopModifyPwd = false;
    int countModifyPwd = 0;
    String ipFrag;

    String[] commonInitPwds = {"123", "66666666", "123456"};//常用的初始化密码

    /**
     * Auth mode codes 0 to 9 that currenWifi can choose for mAuthMode.
     */
    private byte AuthModeOpen = 0;
    private byte AuthModeShared = 1;
    private byte AuthModeAutoSwitch = 2;
    private byte AuthModeWPA = 3;
    private byte AuthModeWPAPSK = 4;
    private byte AuthModeWPANone = 5;
    private byte AuthModeWPA2 = 6;
    private byte AuthModeWPA2PSK = 7;
    private byte AuthModeWPA1WPA2 = 8;
    private byte AuthModeWPA1PSKWPA2PSK = 9;
    /**
     * Counts ACK_RET_SET_VISITOR_DEVICE_PASSWORD broadcasts in the current round. At 5 the
     * receiver stops retrying and binds anyway; setVisitorPwd resets it.
     */
    private int setVisitorPwdCount = 0;

    public static int getSetVisitorPwdCount(SmartConnSecondActivity activity) {
        return activity.setVisitorPwdCount;
    }

    public static void setSetVisitorPwdCount(SmartConnSecondActivity activity, int setVisitorPwdCount) {
        activity.setVisitorPwdCount = setVisitorPwdCount;
    }

    /**
     * Set when the device confirms the device password (RET_SET_DEVICE_PASSWORD with result 0).
     * The loop in deviceSetPwd checks it so it can stop resending.
     */
    private boolean isRecieve = false;

    /**
     * Handles messages on the thread that created the activity. what 0 carries the countdown text
     * in msg.obj, 1 is the device-online event, 21 is the server add-camera result, 23 asks for a
     * device deletion, and 10000123 carries a message to show before logging out.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {//倒计时刷新
                    String secondLeft = (String) msg.obj;
                    tvSecond.setText(secondLeft);
                    // The timer sends "0" when exactly 120 seconds have passed. Setup then counts
                    // as failed, and backEnvent returns to the first page and cancels the timer.
                    if ("0".equals(secondLeft)) {
                        showToastShort(getString(R.string.add_wifi_txt_config_fail_need_init));
                        backEnvent();
                    }
                    break;
                }
                case 1: {//设备联网成功
                    showToastShort(getString(R.string.smart_connsecond_txt_connect_s));
                    addDevice();
                    break;
                }
                case 21: {//后台添加摄像头成功
                    Log.d(TAG, "添加设备成功");
                    // Acts only while this activity is still on the stack, so a late reply after
                    // the user has left does not close other screens.
                    if (ActivityStackManager.getInstance().hasActivity(SmartConnSecondActivity.class)) {
                        showInfo(getString(R.string.infrared_repeater_txt_add_s));
                        ActivityStackManager.getInstance().finishAllExceptMain();
                        // Cleared so that a later bind on the same instance can start deviceSetPwd
                        // again.
                        bindSuccess = false;
                    }
                    break;
                }
                case 23: {//删除设备
                    // The deletion request carries the current time in whole seconds; for example,
                    // 12345678 ms becomes "12345".
                    String accountTime = String.valueOf(System.currentTimeMillis() / 1000L);
                    HttpSend.getInstance().deleteDevice(getDevice(SmartConnSecondActivity.this).getDeviceId(), accountTime,
                            new SubscriberListener<OptionDeviceResult>() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onError(String msg, Throwable e) {
                                }

                                @Override
                                public void onNext(OptionDeviceResult result) {
                                    // Error code "0" means success; any other code is only logged.
                                    if (!result.getError_code().equals("0")) {
                                        Log.e(TAG, result.getError_code() + "::" + result.getError());
                                    } else {
                                        Log.e(TAG, "删除成功");
                                    }
                                }
                            });
                    break;
                }
                // msg.obj must be a String here. It is shown as a toast before CommonUtils.logout
                // runs.
                case 10000123://提示并退出登录
                    String code = (String) msg.obj;
                    showToastShort(code);
                    CommonUtils.logout(SmartConnSecondActivity.this);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Starts at 3 and is set to 4 when br receives confirmation of the device password.
     */
    int mark = 3;

    /**
     * Entry point once the device is online. isCreatePassword is forced to true so that the
     * success path of lockDeviceBindMaster goes to setInitPassword instead of straight to
     * setVisitorPwd.
     */
    private void addDevice() {
        isCreatePassword = true;
        // When isSetPwd is true, the password steps are skipped and binding starts at once.
        if (isSetPwd) {
            deviceBindMaster();
        } else {
            // New six-digit device and user passwords are made for every attempt, before anything
            // is sent to the device.
            randomCreatePwd();
            // With no visitor password yet, the server is asked for the guest key first. Its
            // success path makes the visitor password and then runs setInitPassword.
            if (TextUtils.isEmpty(visitorUserPwd)) {
                lockDeviceBindMaster();
            } else {
                // A visitor password already known from an earlier round is only encoded again,
                // and the initial password is sent without another server call.
                visitorPwd = P2PHandler.getInstance().EntryPassword(visitorUserPwd);
                setInitPassword();
            }
        }
    }

    /**
     * 返回事件
     */
    private void backEnvent() {
        // On page 2 (the countdown), back returns to page 1 and stops the wave sending and the
        // timer. On page 1 it closes the activity. The label is reset to 120 to match the range
        // used by isStartTimer.
        if (currentPage == 2) {
            currentPage = 1;
            layoutProcess.setVisibility(View.GONE);
            layoutSendDudu.setVisibility(View.VISIBLE);
            tvSecond.setText("120");
            // isNeedSendWave is cleared so that a pending onStopSend callback does not start
            // sending again.
            if (isNeedSendWave) {
                onStopSoundWave();
                isNeedSendWave = false;
            }
            if (timer != null) {
                timer.cancel();
            }
            hindProDialog();
        } else {
            finish();
        }

    }

    //设备绑定主账号
    int lockDeviceCount = 0;
    /**
     * Guards deviceSetPwd so that a repeated "0" bind reply starts the device-password thread only
     * once. onDestroy and the what=21 handler clear it.
     */
    boolean bindSuccess = false;

    /**
     * Builds the bind request from mDevice, gwellUserId and the passwords made by randomCreatePwd
     * and randomCreateVisitorPwd, then sends it through bindMaster. mDevice, userPassword and
     * visitorUserPwd must be set before this runs.
     */
    private void deviceBindMaster() {
        // Timestamp in whole seconds, as a string.
        String accountTime = System.currentTimeMillis() / 1000 + "";
        DeviceSync hm = Util.castContact2Device(gwellUserId, mDevice.getDeviceId(),
                accountTime, mDevice.getType() + "", mDevice.getDeviceId(),
                userPassword, "1.0.0", 3);

        // The account field is visitorUserPwd, encrypted with activeUser as the key and 128 as the
        // third argument to HTTPEncrypt.
        String account = P2PHandler.getInstance().HTTPEncrypt(activeUser, visitorUserPwd, 128);

        // The synced device record gets permission "3" and the user password as its secret key.
        GwellDevice gwellDevice = new GwellDevice();
        gwellDevice.modifyTime = System.currentTimeMillis() / 1000;
        gwellDevice.permission = "3";
        gwellDevice.secretKey = userPassword;
        hm.setGwellDevice(gwellDevice);

        MasterDeviceSync masterDeviceSync = new MasterDeviceSync(account, hm, mDevice.getBindKey(), mDevice.getMac());
        // If MasterDeviceSync produced no sync record, the bind is dropped without a message.
        if (masterDeviceSync.getDeviceSync() == null) {
            return;
        }
        bindMaster(masterDeviceSync);
    }

    /**
     * Sends the bind request. Error code "0" starts deviceSetPwd. The other listed codes show
     * their own messages and leave the activity open, while any other code shows the general
     * failure text with the code added and then finishes.
     */
    private void bindMaster(MasterDeviceSync masterDeviceSync) {
        bindCount++;
        HttpSend.getInstance().deviceBindMaster(masterDeviceSync, 1, new
                SubscriberListener<DeviceBindMasterResult>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(String msg, Throwable e) {
                        String errorStr = getString(R.string.smart_connsecond_txt_lock_fail);
                        showInfo(errorStr);
                    }

                    @Override
                    public void onNext(DeviceBindMasterResult result) {
                        // Replies that arrive after onDestroy are dropped, so no toast or next
                        // step runs on a destroyed activity.
                        if (isExit) {
                            return;
                        }
                        Log.d(TAG, "getError_code: " + result.getError_code() + ":" + result.getAccount() + ":" + result.getError());
                        switch (result.getError_code()) {
                            case "10905001":
                                showInfo(getString(R.string.smart_connsecond_txt_lock_fail_isbind));
                                break;
                            case "10905004":
                                showInfo(getString(R.string.smart_connsecond_txt_lock_fail_other_bind));
                                break;
                            case "0":
                                Log.e("绑定设备", "有绑定");
                                if (!bindSuccess) {
                                    bindSuccess = true;
                                    deviceSetPwd();
                                }
                                break;
                            case "10902012":
                                showInfo(getString(R.string.smart_connsecond_txt_lock_fail_id_error));
                                break;

                            default:
                                showInfo(getString(R.string.smart_connsecond_txt_lock_fail) + result.getError_code());
                                finish();
                                break;
                        }
                    }
                });
    }

    /**
     * Asks the server for the device's guest key. On "0", the key is decrypted or replaced by a
     * random visitor password. The flow then continues with setInitPassword when isCreatePassword
     * is set, and with setVisitorPwd otherwise. Every other code is only logged, and the flow ends
     * there.
     */
    private void lockDeviceBindMaster() {
        lockDeviceCount++;
        HttpSend.getInstance().lockDeviceBindMaster(mDevice.getDeviceId(), new
                SubscriberListener<LockDeviceBindMasterResult>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(String msg, Throwable e) {
                        Log.e(TAG, StringBuilderUtils.newBuilderWith(msg, ": ")
                                .append(getString(R.string.smart_connsecond_txt_lock_fail)).toString());
                    }

                    @Override
                    public void onNext(LockDeviceBindMasterResult result) {
                        if (getContext(SmartConnSecondActivity.this) == null) {
                            return;
                        }
                        switch (result.getError_code()) {
                            case "0":
                                randomCreateVisitorPwd(result.getGuestKey());
                                // The break inside the if skips setVisitorPwd. The visitor
                                // password is then sent later from br, once the device accepts the
                                // initial password.
                                if (isCreatePassword) {
                                    setInitPassword();
                                    break;
                                }
                                setVisitorPwd();
                                break;
                            case "10902012":
                                Log.e(TAG, "ERROR_10902012: " + getString(R.string.smart_connsecond_txt_lock_fail_id_error));
                                break;
                            case "10905001":
                                Log.e(TAG, "ERROR_10905001: " + getString(R.string.smart_connsecond_txt_lock_fail_isbind));
                                break;
                            case "10905004":
                                Log.e(TAG, "ERROR_10905004: " + getString(R.string.smart_connsecond_txt_lock_fail_other_bind));
                                break;
                            default:
                                Log.e(TAG, result.getError_code() + ": " + getString(R.string.smart_connsecond_txt_lock_fail));
                                break;
                        }
                    }
                });
    }

    /**
     * Sends the device password from a worker thread up to 6 times, 5 seconds apart, so about 30
     * seconds at most. It stops early once br has set isRecieve after RET_SET_DEVICE_PASSWORD with
     * result 0. The result arrives only as that broadcast, never as a return value.
     */
    private void deviceSetPwd() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 6; i++) {
                    if (isRecieve(SmartConnSecondActivity.this)) {
                        break;
                    }
                    Log.e("设置密码", "******");
                    P2PHandler.getInstance().setDevicePassword(SmartConnSecondActivity.getDevice(SmartConnSecondActivity.this).getDeviceId(), "123", devicePwd, "gg123456", SmartConnSecondActivity.this.getUserPassword(SmartConnSecondActivity.this), 0);
                    try {
                        Thread.sleep(5 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Asks for RECORD_AUDIO only when it is not already granted, using request code 34.
     */
    private void getAudioPermission() {
        int per = PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if (per != PackageManager.PERMISSION_GRANTED) {
            PermissionCompat.requestPermissionsFiltered(this, new String[]{Manifest.permission.RECORD_AUDIO}, 34);
        }
    }

    /**
     * The "deviceType" extra must be present, because it is logged and then compared below, and a
     * missing value fails here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while the countdown runs and the sound wave is sent.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_smart_conn_second);
        context = this;
        deviceType = getIntent().getStringExtra("deviceType");
        Log.e("deviceType", deviceType);

        layoutSendDudu = (LinearLayout) findViewById(R.id.layout_send_dudu);
        tvSecond = (TextView) findViewById(R.id.tv_second);
        layoutProcess = (LinearLayout) findViewById(R.id.layout_process);
        btnSend = (Button) findViewById(R.id.btn_send);
        imgCameraBg = (ImageView) findViewById(R.id.img_camera_bg);

        // Intent and preference data load first, then views and listeners, then the receiver. This
        // way br is registered before any device call can reply.
        initData();
        initViews();
        regFilter();

        // "JW_RF" devices get a different background image; every other type uses the default one.
        if (deviceType.equals("JW_RF")) {
            imgCameraBg.setImageResource(R.mipmap.gwell_add_rf_bg);
        } else {
            imgCameraBg.setImageResource(R.mipmap.gwell_add_bg);
        }
    }

    /**
     * Reads the Wi-Fi credentials from the intent and the account data from preferences. userId
     * stays 0 when the stored string is empty, and a non-numeric value makes Long.parseLong throw.
     */
    public void initData() {
        Intent intent = getIntent();
        wifiSSID = intent.getStringExtra("wifiSSID");
        wifiPwd = intent.getStringExtra("wifiPwd");

        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        edt = sp.edit();
        gwellUserId = sp.getString("gwellUserId", "");
        activeUser = gwellUserId;
        String userIdStr = sp.getString("userId", "");
        token = sp.getString("token", "");
        if (!TextUtils.isEmpty(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }

        getAudioPermission();
    }

    /**
     * Wires up the title back button, the send button and the "listen failed" link. The send
     * button switches to page 2, restarts the 120-second timer, raises the music stream to its
     * maximum volume and starts sending.
     */
    public void initViews() {
        setBarTitle(getString(R.string.smart_connsecond_txt_title));
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        findViewById(R.id.title_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backEnvent();
            }
        });

        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                markSecondPage(SmartConnSecondActivity.this);
                isStartTimer();

                // The volume is changed only when it is below the maximum. Flag 0 sets it without
                // showing any volume UI.
                int currVolume = getAudioManager(SmartConnSecondActivity.this).getStreamVolume(AudioManager.STREAM_MUSIC);
                int maxVolume = getAudioManager(SmartConnSecondActivity.this).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                if (currVolume != maxVolume) {
                    getAudioManager(SmartConnSecondActivity.this).setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
                }

                sendSoundWave();
            }
        });

        findViewById(R.id.tv_listen_fail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProDialog();
            }
        });
    }

    /**
     * Help dialog for a device that did not hear the wave. The left button keeps waiting by just
     * closing the dialog, and the right button goes back through backEnvent so the user can try
     * again.
     */
    @Override
    public void showProDialog() {
        dialog = CommonDialog.show(this);
        dialog.setTitle(getString(R.string.camera_txt_listen_wifi_link_fail));
        dialog.setMessages(getString(R.string.smart_connsecond_txt_phone_close_device),
                getString(R.string.smart_connsecond_txt_sound_max),
                getString(R.string.smart_connsecond_txt_sure_wifi_psw),
                "", "");
        dialog.setButtons(getString(R.string.smart_connsecond_txt_continue_wait),
                getString(R.string.smart_connsecond_txt_try_again), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.btn_left) {
                            hindProDialog();
                        } else if (view.getId() == R.id.btn_right) {
                            backEnvent();
                        }
                    }
                });
        dialog.show();
    }

    /**
     * Does nothing when no dialog has been created yet.
     */
    @Override
    public void hindProDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Receives the device results and moves the setup chain forward; each action either retries,
     * moves to the next step, or finishes. Most branches read getDevice(), so they expect mDevice
     * to be set already.
     */
    BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.e(TAG, intent.getAction());
            if (intent.getAction().equals("com.sylator.xhouse.iot.RET_SET_INIT_PASSWORD")) {//设置设备初始密码

                int result = intent.getIntExtra("result", -1);
                // Results 0 and 43 both count as accepted. Clearing isInitPassword ends the resend
                // loop in repeatInitPwd, and the visitor password follows only if visitorPwd is a
                // non-empty number.
                if (result == 0 || result == 43) {
                    isInitPassword = false;

                    if (!TextUtils.isEmpty(visitorPwd) && Util.isNumeric(visitorPwd)) {
                        setVisitorPwd();
                    }
                }
            } else if (intent.getAction().equals("com.sylator.xhouse.iot.RET_SET_VISITOR_DEVICE_PASSWORD")) {
                int result = intent.getIntExtra("result", -1);
                if (result == 0) {
                    // The first success starts the bind, and later duplicates are ignored through
                    // isStopSetVisitorPwd.
                    if (isStopSetVisitorPwd) {
                        return;
                    }
                    isStopSetVisitorPwd = true;
                    deviceBindMaster();//设置访客密码成功之后 后台绑定
                }
            } else if (intent.getAction().equals("com.sylator.xhouse.iot.ACK_RET_SET_VISITOR_DEVICE_PASSWORD")) {

                // "state" carries the device's acknowledgement code and msgId the id of the
                // message. The parity of msgId picks the address used for the retry below.
                int result = intent.getIntExtra("state", -1);
                int msgId = intent.getIntExtra("msgId", 0);
                if (isStopSetVisitorPwd) {
                    return;
                }

                // After 5 acknowledgements in this round, binding goes ahead without waiting for a
                // success result.
                if (getSetVisitorPwdCount(SmartConnSecondActivity.this) >= 5) {
                    isStopSetVisitorPwd = true;
                    deviceBindMaster();
                    return;
                }

                // If the IP cannot be resolved, the exception is logged and ipadress stays null
                // when it is passed to Util.ipToIntValue.
                InetAddress ipadress = null;
                try {
                    ipadress = InetAddress.getByName(getDevice(SmartConnSecondActivity.this).getIp());
                } catch (Exception e) {
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("setInitPassword: "), TAG);
                }

                // These three states resend the visitor password, and every other state stops
                // retrying and binds. For example, msgId 4 resends with address 0, and msgId 5
                // resends with the device IP as an int.
                if (result == 9998 || result == 9995 || result == 9999) {
                    if (isStopSetVisitorPwd) {
                        return;
                    }

                    if (!TextUtils.isEmpty(visitorPwd) && Util.isNumeric(visitorPwd)) {
                        if (msgId % 2 == 0) {
                            P2PHandler.getInstance().setDeviceVisitorPassword(SmartConnSecondActivity.getDevice(SmartConnSecondActivity.this).getDeviceId(), "123", visitorPwd, 0);
                        } else {
                            P2PHandler.getInstance().setDeviceVisitorPassword(SmartConnSecondActivity.getDevice(SmartConnSecondActivity.this).getDeviceId(), "123", visitorPwd, Util.ipToIntValue(ipadress));
                        }
                    }
                } else {
                    isStopSetVisitorPwd = true;
                    deviceBindMaster();
                }
                // Counted after a retry or after the switch to binding; the early returns above
                // skip it.
                setVisitorPwdCount++;
            } else if ("IndexFriendStatus".equals(intent.getAction())) {
                InetAddress ipadress = null;
                try {
                    ipadress = InetAddress.getByName(getDevice(SmartConnSecondActivity.this).getIp());
                } catch (Exception e) {
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("setInitPassword: "), TAG);
                }
                int result = intent.getIntExtra("result", -1);
                // Result 1 with a known device starts a password check with "123456" over the
                // device's local address.
                if (result == 1 && getDevice(SmartConnSecondActivity.this) != null) {
                    P2PHandler.getInstance().checkPassword(getDevice(SmartConnSecondActivity.this).getDeviceId(), "123456", Util.ipToIntValue(ipadress));
                }
            } else if (intent.getAction().equals("com.sylator.xhouse.iot.ACK_RET_CHECK_PASSWORD")) {
                int result = intent.getIntExtra("result", -1);
                LogUtils2.logWithValue("检测密码: ", result, TAG);
                // Only 9997 is acted on: the activity finishes and shows the success message. Any
                // other result is only logged.
                if (result == 9997) {
                    finish();
                    showInfo(getString(R.string.infrared_repeater_txt_add_s));
                }
            } else if (intent.getAction().equals("com.sylator.xhouse.iot.RET_SET_DEVICE_PASSWORD")) {
                int result = intent.getIntExtra("result", -1);
                // On success, isRecieve stops the loop in deviceSetPwd and the camera is
                // registered with the server. The reply comes back to mHandler as what 21.
                if (result == 0) {
                    mark = 4;
                    isRecieve = true;

                    cn.jiguang.a.LogAndViewSteps.logWithValue("******", TAG, new StringBuilder("设备密码设置成功...."));
                    ApiRequests.addCamera(SmartConnSecondActivity.this, SmartConnSecondActivity.this.getToken(SmartConnSecondActivity.this), SmartConnSecondActivity.this.getUserId(SmartConnSecondActivity.this),
                            getDevice(SmartConnSecondActivity.this).getDeviceId(), "JW", SmartConnSecondActivity.this.getDeviceType(SmartConnSecondActivity.this), SmartConnSecondActivity.this.getUserPassword(SmartConnSecondActivity.this), "123456", "gg123456", devicePwd, getDevice(SmartConnSecondActivity.this).getMac(), getDevice(SmartConnSecondActivity.this).getIp(), SmartConnSecondActivity.this.getHandler(SmartConnSecondActivity.this), 21, TAG);

                }
            }

        }
    };

    /**
     * Registers br for all six result actions. On Android 13 (TIRAMISU) and later, registration
     * goes through CameraReceiverUtils; earlier versions call registerReceiver directly.
     * isRegFilter lets onDestroy unregister only after a registration.
     */
    private void regFilter() {
        IntentFilter filter = CameraLogUtils.buildActionFilter("com.sylator.xhouse.iot.RET_SET_INIT_PASSWORD",
                "com.sylator.xhouse.iot.ACK_RET_CHECK_PASSWORD", "com.sylator.xhouse.iot.RET_SET_DEVICE_PASSWORD",
                "IndexFriendStatus", "com.sylator.xhouse.iot.RET_SET_VISITOR_DEVICE_PASSWORD");
        filter.addAction("com.sylator.xhouse.iot.ACK_RET_SET_VISITOR_DEVICE_PASSWORD");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraReceiverUtils.registerSmartConnReceiver(this, br, filter);
        } else {
            registerReceiver(br, filter);
        }
        isRegFilter = true;
    }

    /**
     * Fills in the shared FindState (context, SSID, password, listener) and starts one send
     * through WaveSendTask when the SDK init code is 1 or -2; any other code sends nothing.
     * onStopSend calls this method again while isNeedSendWave holds, so sending repeats until the
     * device is found or the flow stops. The UDP search starts only on the first call.
     */
    private void sendSoundWave() {
        //初始化声波发送器
        FindState findState = FindState.getInstance();
        // The application context is stored instead of the activity, so the singleton does not
        // keep a reference to this activity. The null check throws before any sender state is
        // changed.
        if ((findState.context = getApplicationContext()) == null) {
            throw new NullPointerException("context is null,please call SoundWaveSender.getInstance().with(context).***");
        }
        WaveSender.getInstance().callback = (SoundSendCallback) findState.resultCallback;
        findState.ssid = wifiSSID;
        findState.password = wifiPwd;
        SoundWaveListener listener = new SoundWaveListener() {
            @Override
            public void onNext(CameraDevice2 device) {
                Log.d(TAG, "device.toString():" + device.toString());
                Log.d(TAG, "设备联网成功：（设备信息）" + device.toString());
                // Clearing isNeedSendWave first makes the next onStopSend stop instead of sending
                // again.
                isNeedSendWave = false;
                FindState.getInstance().release();
                // An empty MAC is replaced by twelve zeros, so the bind and add-camera calls later
                // get a non-empty MAC string.
                if (TextUtils.isEmpty(device.getMac())) {
                    device.setMac("000000000000");
                }
                mDevice = device;
                // Posting what 1 makes addDevice run on mHandler's thread instead of inside this
                // callback.
                CommonUtils.sendHandlerMessage(mHandler, getString(R.string.smart_connsecond_txt_connect_s), 1);
            }

            @Override
            public void onStopSend() {
                // A resend goes through the whole setup again. Otherwise the sender is released
                // and the countdown stops.
                if (isNeedSendWave) {
                    Log.d(TAG, "继续发送声波...");
                    sendSoundWave();
                } else {
                    onStopSoundWave();
                    if (timer != null) {
                        timer.cancel();
                    }
                }
            }
        };
        if (findState.context == null) {
            throw new NullPointerException("context is null,please call SoundWaveSender.getInstance().with(context).***");
        }
        findState.listener = listener;

        //按 SDK 初始化状态发送声波
        WaveSender sender = WaveSender.getInstance();
        Context senderContext = (Context) findState.context;
        String ssid = (String) findState.ssid;
        String password = (String) findState.password;
        EMTMFOptions.getCurInitSDKCode();
        // getCurInitSDKCode is read again for each comparison in this chain.
        if (EMTMFOptions.getCurInitSDKCode() == 1 || EMTMFOptions.getCurInitSDKCode() == -2) {
            String ssidAndPwd = String.valueOf(ssid) + password;
            try {
                ((WifiManager) senderContext.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress();
            } catch (Exception e) {
                e.getMessage();
            }
            // If the Wi-Fi lookup throws, ip stays 0 and four zero bytes are sent.
            int ip = 0;
            try {
                ip = ((WifiManager) senderContext.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress();
            } catch (Exception e) {
            }
            // The int is split starting from its highest byte, so 0x0501A8C0 gives {0x05, 0x01,
            // 0xA8, 0xC0}.
            byte[] ipBytes = {(byte) (ip >> 24 & 0xff), (byte) (ip >> 16 & 0xff), (byte) (ip >> 8 & 0xff), (byte) (ip & 0xff)};
            for (int i = 0; i < 4; i++) {
                byte ipByte = ipBytes[i];
            }
            EMTMFOptions.writeFileByStruct();
            byte[] portBytes = new byte[2];
            // The port is written low byte first: 8189 is 0x1FFD, so portBytes becomes {0xFD,
            // 0x1F}.
            int port = 8189;
            for (int i = 0; i < 2; i++) {
                portBytes[i] = (byte) (port & 0xff);
                port >>= 8;
            }
            // Sending runs on its own thread so the UI thread is not blocked. The joined SSID and
            // password are passed along with the separate values.
            new Thread(new WaveSendTask(sender, ssid, ssidAndPwd, ipBytes, portBytes, senderContext, password)).start();
        } else if (EMTMFOptions.getCurInitSDKCode() == 161) {
            //SDK 未初始化成功，不发送
            EMTMFOptions.getCurInitSDKCode();
        } else if (EMTMFOptions.getCurInitSDKCode() == 160) {
            EMTMFOptions.getCurInitSDKCode();
        } else if (EMTMFOptions.getCurInitSDKCode() == -1) {
            EMTMFOptions.getCurInitSDKCode();
        } else if (EMTMFOptions.getCurInitSDKCode() == -3) {
            EMTMFOptions.getCurInitSDKCode();
        } else if (EMTMFOptions.getCurInitSDKCode() == 50006) {
            EMTMFOptions.getCurInitSDKCode();
        } else if (EMTMFOptions.getCurInitSDKCode() == 50009) {
            EMTMFOptions.getCurInitSDKCode();
        }

        //首次发送时启动 UDP 搜索设备
        if (findState.searchPending) {
            // Cleared before the search starts, so later resends from onStopSend do not start a
            // second search.
            findState.searchPending = false;
            if (findState.context == null) {
                throw new NullPointerException("context is null,please call SoundWaveSender.getInstance().with(context).***");
            }
            UdpSearcher searcher = UdpSearcher.getInstance();
            searcher.data = new byte[]{0, 1, 1, 1};
            // The search times out after 600000 ms (10 minutes) and uses port 9988.
            searcher.timeout = 600000L;
            searcher.port = 9988;
            SearchTask searchCallback = new SearchTask(2, findState);
            // The listener is set and the search started while holding the searcher's lock, so the
            // listener is in place when searching begins.
            synchronized (searcher) {
                searcher.listener = searchCallback;
                searcher.start();
            }
        }
    }

    /**
     * Starts repeatInitPwd only when contactPassword is a non-empty number; otherwise nothing is
     * sent and the chain stops here. randomCreatePwd sets contactPassword to "123456".
     */
    private void setInitPassword() {
        if (!TextUtils.isEmpty(contactPassword)) {
            if (Util.isNumeric(contactPassword)) {
                isInitPassword = true;
                Log.e("到这里", "daozgeli");
                repeatInitPwd();
            }
        }
    }

    /**
     * Sends the encoded visitor password once straight away with address 0. A thread then sends it
     * 4 more times, 2 seconds apart: attempts 0 and 2 use address 0, attempts 1 and 3 use the
     * device IP. The counters and the stop flag are reset first, so acknowledgements in br start a
     * new round.
     */
    private void setVisitorPwd() {
        try {
            setVisitorPwdCount = 0;
            final InetAddress ipadress = InetAddress.getByName(getDevice(SmartConnSecondActivity.this).getIp());

            isStopSetVisitorPwd = false;
            P2PHandler.getInstance().setDeviceVisitorPassword(getDevice(SmartConnSecondActivity.this).getDeviceId(), "123", visitorPwd, 0);
            sendVisitorTimes = 0;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (getSendVisitorTimes(SmartConnSecondActivity.this) < 4) {
                        if (getSendVisitorTimes(SmartConnSecondActivity.this) % 2 == 0) {
                            P2PHandler.getInstance().setDeviceVisitorPassword(getDevice(SmartConnSecondActivity.this).getDeviceId(), "123", visitorPwd, 0);
                        } else {
                            P2PHandler.getInstance().setDeviceVisitorPassword(getDevice(SmartConnSecondActivity.this).getDeviceId(), "123", visitorPwd, Util.ipToIntValue(ipadress));
                        }

                        try {
                            Thread.sleep(2000);
                        } catch (Exception ex) {

                        }
                        setSendVisitorTimes(SmartConnSecondActivity.this, getSendVisitorTimes(SmartConnSecondActivity.this) + 1);

                    }
                }
            }).start();
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("setInitPassword: "), TAG);
        }

    }

    /**
     * Stops the ElianNative smart connection if sendWifi created one.
     */
    private void stopSendWifi() {
        if (elain != null) {
            elain.StopSmartConnection();
        }
    }

    private void showInfo(String info) {
        showToastShort(info);
    }

    //随机生成密码设备密码
    private void randomCreatePwd() {
        // devicePwd goes to deviceSetPwd and addCamera. userPassword is used for the initial
        // password, the bind and addCamera. contactPassword is the value that setInitPassword
        // checks.
        devicePwd = getRandomString(6);//给设备设置密码
        userPassword = getRandomString(6);//用户密码
        contactPassword = "123456";
    }

    /**
     * Builds a string of `length` decimal digits from SecureRandom, each digit from 0 to 9. Length
     * 6 gives something like "048213", and length 0 gives "".
     */
    public static String getRandomString(int length) {
        String digits = "0123456789";
        String result = "";
        Random random = new SecureRandom();
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int num = random.nextInt(10);
            buf.append(digits.charAt(num));
        }
        result = buf.toString();
        return result;
    }

    //随机生成访客密码
    private void randomCreateVisitorPwd(String visitorId) {
        // With no guest key, a random six-digit visitor password is made. Otherwise the key is
        // decrypted with gwellUserId.
        if (TextUtils.isEmpty(visitorId)) {
            MyUtils.createRandomPassword(1);
            visitorUserPwd = getRandomString(6);
            visitorPwd = P2PHandler.getInstance().EntryPassword(visitorUserPwd);
        } else {
            String visitorUserPwdStr = P2PHandler.getInstance().HTTPDecrypt(gwellUserId, visitorId, 128);

            // A decrypted value that is empty or "0" counts as unusable and is replaced by a new
            // random password.
            if (!TextUtils.isEmpty(visitorUserPwdStr) && !visitorUserPwdStr.equals("0")) {
                visitorUserPwd = visitorUserPwdStr;
                visitorPwd = P2PHandler.getInstance().EntryPassword(visitorUserPwd);

            } else {
                MyUtils.createRandomPassword(1);
                visitorUserPwd = getRandomString(6);
                visitorPwd = P2PHandler.getInstance().EntryPassword(visitorUserPwd);
            }
        }

    }

    /**
     * Starts an ElianNative smart connection that sends the SSID and password with mAuthMode.
     * Nothing is sent for a null or empty SSID, and the log masks the password.
     */
    private void sendWifi() {
        if (elain == null) {
            elain = new ElianNative();
        }
        if (wifiSSID != null && !"".equals(wifiSSID)) {
            int mCountry_code = 1;
            int mKey_flags = 1;
            elain.InitSmartConnection(null, mCountry_code, mKey_flags);
            elain.StartSmartConnection(wifiSSID, wifiPwd, "", mAuthMode);
            CameraLogUtils.logWithValue(new StringBuilder("发送数据包sendWifi: ").append(wifiSSID).append("--")
                    .append("******").append("--"), mAuthMode, TAG);
        }
    }

    /**
     * Chooses mAuthMode by finding wifiSSID in the list of scan results and reading its
     * capabilities string. An SSID that is null, empty, "<unknown ssid>" or "0x" returns early and
     * leaves the mode unchanged.
     */
    public void currenWifi() {
        if (wifiSSID == null) {
            return;
        }
        if (("").equals(wifiSSID)) {
            return;
        }
        if (wifiSSID.length() <= 0) {
            return;
        }
        if (wifiSSID.equals("<unknown ssid>")) {
            return;
        }
        if (wifiSSID.equals("0x")) {
            return;
        }


        List<ScanResult> scanResults = getLists(context);
        if (scanResults == null) {
            return;
        }
        for (int i = 0; i <= scanResults.size(); i++) {
            if (i < scanResults.size()) {
                ScanResult result = scanResults.get(i);
                // The SSID comparison is exact and case-sensitive.
                if (result.SSID.equals(wifiSSID)) {
                    // 热点支持WPA-PSK加密方式
                    boolean isWPA = result.capabilities.contains("WPA-PSK");
                    // 热点支持WPA2-PSK加密方式
                    boolean isWPA2 = result.capabilities.contains("WPA2-PSK");
                    // 热点支持WPA-EAP加密方式
                    boolean isWPAEAP = result.capabilities.contains("WPA-EAP");
                    // 热点支持WPA2-EAP加密方式
                    boolean isWPA2EAP = result.capabilities.contains("WPA2-EAP")
                            ? true
                            : false;
                    // The combined WPA and WPA2 checks come before the single ones, so a network
                    // that advertises both PSK kinds gets mode 9 instead of 7. A WEP-only network
                    // keeps the 0 set here, because the last else breaks without overwriting it.
                    boolean isWEP = result.capabilities.contains("WEP");
                    if (isWEP) {
                        mAuthMode = AuthModeOpen;
                    }
                    if (isWPA && isWPA2) {
                        mAuthMode = AuthModeWPA1PSKWPA2PSK;
                    } else if (isWPA2) {
                        mAuthMode = AuthModeWPA2PSK;
                    } else if (isWPA) {
                        mAuthMode = AuthModeWPAPSK;
                    } else if (isWPAEAP && isWPA2EAP) {
                        mAuthMode = AuthModeWPA1WPA2;
                    } else if (isWPA2EAP) {
                        mAuthMode = AuthModeWPA2;
                    } else if (isWPAEAP) {
                        mAuthMode = AuthModeWPA;
                    } else {
                        break;
                    }
                }
            } else {
                break;
            }
        }
    }

    /**
     * startScan only asks for a scan. getScanResults returns what is available now, which may come
     * from an earlier scan.
     */
    public List<ScanResult> getLists(Context activity) {
        wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        // 开始扫描
        wifiManager.startScan();
        // 获取扫描结果
        List<ScanResult> list = wifiManager.getScanResults();
        return list;
    }

    private Timer timer;

    /**
     * Switches to the progress layout and starts a Timer that ticks every second after a 1-second
     * delay. Any earlier timer is cancelled first, so two countdowns never run together.
     */
    public void isStartTimer() {
        layoutSendDudu.setVisibility(View.GONE);
        layoutProcess.setVisibility(View.VISIBLE);
        isNeedSendWave = true;
        // Reset so that the display starts again at 119 after the first tick.
        secondLeft = 0;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                secondLeft = secondLeft + 1;
                // For example, after 30 ticks secondLeft is 30 and "90" is shown; at 120 ticks "0"
                // is sent and the handler ends the attempt.
                int reaminSecc = 120 - secondLeft;
                if (reaminSecc >= 0) {
                    CommonUtils.sendHandlerMessage(mHandler, reaminSecc + "", 0);
                } else {
                    // Past 120 seconds, isInitPassword is cleared so the loop in repeatInitPwd
                    // stops.
                    isInitPassword = false;
                    Log.d(TAG, "配网失败:");
                    CommonUtils.sendHandlerMessage(mHandler, reaminSecc + "" + "0", 0);
                }
            }
        }, 1000, 1000);
    }

    /**
     * The static getters and setters below read and write this activity's private fields through
     * an explicit instance. The threads and anonymous classes above use them to reach that state.
     */
    public static Context getContext(SmartConnSecondActivity activity) {
        return activity.context;
    }

    public static Handler getHandler(SmartConnSecondActivity activity) {
        return activity.mHandler;
    }

    public static String getDeviceType(SmartConnSecondActivity activity) {
        return activity.deviceType;
    }

    public static String getToken(SmartConnSecondActivity activity) {
        return activity.token;
    }

    public static long getUserId(SmartConnSecondActivity activity) {
        return activity.userId;
    }

    public static CameraDevice2 getDevice(SmartConnSecondActivity activity) {
        return activity.mDevice;
    }

    public static String getUserPassword(SmartConnSecondActivity activity) {
        return activity.userPassword;
    }

    public static boolean isNeedSendWave(SmartConnSecondActivity activity) {
        return activity.isNeedSendWave;
    }

    public static boolean isCreatePassword(SmartConnSecondActivity activity) {
        return activity.isCreatePassword;
    }

    public static boolean isRecieve(SmartConnSecondActivity activity) {
        return activity.isRecieve;
    }

    public static int getSecondLeft(SmartConnSecondActivity activity) {
        return activity.secondLeft;
    }

    public static int getSendVisitorTimes(SmartConnSecondActivity activity) {
        return activity.sendVisitorTimes;
    }

    public static Timer getTimer(SmartConnSecondActivity activity) {
        return activity.timer;
    }

    public static AudioManager getAudioManager(SmartConnSecondActivity activity) {
        return activity.mAudioManager;
    }

    public static void markSecondPage(SmartConnSecondActivity activity) {
        activity.currentPage = 2;
    }

    public static void clearNeedSendWave(SmartConnSecondActivity activity) {
        activity.isNeedSendWave = false;
    }

    public static void markReceived(SmartConnSecondActivity activity) {
        activity.isRecieve = true;
    }

    public static void setDevice(SmartConnSecondActivity activity, CameraDevice2 device) {
        activity.mDevice = device;
    }

    /**
     * Sending and the countdown stop whenever the activity is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        onStopSoundWave();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Marks the activity as exiting so late bind replies are ignored, stops the initial-password
     * loop, and unregisters br only if regFilter registered it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isExit = true;
        isInitPassword = false;
        bindSuccess = false;

        if (isRegFilter) {
            unregisterReceiver(br);
            isRegFilter = false;
        }

    }

    @Override
    public void onBackPressed() {
        backEnvent();
    }

    /**
     * Installs a callback on mHelper, which must already be set. Message 2 carries the found
     * device's details in its Bundle; listening then stops and the activity finishes. Message 1 is
     * only logged.
     */
    public void listen() {

        mHelper.setCallBack(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 2: {
                        Bundle bundle = msg.getData();

                        String contactId = bundle.getString("contactId");
                        bundle.getString("frag");
                        bundle.getString("ipFlag");
                        String ip = bundle.getString("ip");

                        int type = bundle.getInt("type", 0);
                        int subType = bundle.getInt("subType", -1);
                        int customId = bundle.getInt("customId");
                        bundle.getString("initPwd");
                        String mac = bundle.getString("mac");

                        com.mediatek.elian.Contact contact = new com.mediatek.elian.Contact();
                        contact.contactId = contactId;
                        contact.contactName = contactId;
                        contact.contactType = type;
                        contact.subType = subType;
                        contact.setCustomId(customId);
                        contact.setMac(mac);

                        // If the IP string cannot be resolved, the address is left unset and
                        // handling continues.
                        try {
                            contact.ipadressAddress = InetAddress.getByName(ip);
                        } catch (UnknownHostException e) {
                            e.printStackTrace();
                        }

                        mHelper.StopListen();
                        Long nowTime = System.currentTimeMillis();
                        Log.e(TAG, "配网成: " + nowTime);
                        finish();
                        break;
                    }

                    case 1: {
                        Log.e("my", "HANDLER_MESSAGE_BIND_ERROR");
                        break;
                    }

                    default:
                        break;
                }
            }
        });

    }

    /**
     * Encodes contactPassword and starts a thread that sends setInitPassword to the device every 2
     * seconds until isInitPassword is cleared by br, the countdown or onDestroy. If the IP lookup
     * fails, the error is logged and no thread starts.
     */
    public void repeatInitPwd() {
        try {
            final InetAddress ipadress = InetAddress.getByName(getDevice(SmartConnSecondActivity.this).getIp());

            final String password = P2PHandler.getInstance().EntryPassword(contactPassword);
            final String RTSPPwd = P2PHandler.getInstance().EntryPassword("123456789aaa");
            final String userPassword = P2PHandler.getInstance().EntryPassword(getUserPassword(SmartConnSecondActivity.this));


            new Thread() {
                public void run() {

                    // The flag is read again on each pass, so a clear from another thread ends the
                    // loop after the current sleep.
                    while (isInitPassword) {
                        try {
                            Log.d(TAG, " contactId=" + getDevice(SmartConnSecondActivity.this).getDeviceId() + ";password=******; RTSPPwd=******;" +
                                    "userPassword=******;localAreaIp=" + Util.ipToIntValue(ipadress) + ";ip=" + getDevice(SmartConnSecondActivity.this).getIp());
                            P2PHandler.getInstance().setInitPassword(getDevice(SmartConnSecondActivity.this).getDeviceId(), password, "gg123456", getUserPassword(SmartConnSecondActivity.this), Util.ipToIntValue(ipadress));
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            // An interrupt ends the loop instead of leading to another send.
                            isInitPassword = false;
                        }

                    }

                }

            }.start();
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("初始化密码异常: "), TAG);
        }

    }

    /**
     * Points the shared FindState at the application context and callback, then releases it. It is
     * called from backEnvent, onStop and the send listener's onStopSend.
     */
    public void onStopSoundWave() {
        FindState findState = FindState.getInstance();
        if ((findState.context = getApplicationContext()) == null) {
            throw new NullPointerException("context is null,please call SoundWaveSender.getInstance().with(context).***");
        }
        WaveSender.getInstance().callback = (SoundSendCallback) findState.resultCallback;
        findState.release();
    }
}
