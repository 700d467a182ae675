/*
 * Drives the camera add flow once the device is known: it sets the device's initial password, then
 * its visitor password, binds the device to the current account on the server, sets the final
 * device password and registers the camera through the add-camera API. Each step is started by the
 * result of the one before. P2P results arrive as broadcasts to the receiver, server results
 * arrive in SubscriberListener callbacks, and background threads resend P2P commands at fixed
 * intervals until a flag set by a result stops them. A second page with a 120-second countdown,
 * driven by a Timer and the handler, lets the user wait or go back.
 */
package com.sylator.xhouse.iot.camera;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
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

import cn.jpush.android.x.CameraReceivers;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.cydara.entity.DeviceBindMasterResult;
import com.cydara.entity.DeviceSync;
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
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import util.CommonDialog;

public class QRcodeConnSecondActivity extends BaseActivity {

     private LinearLayout layoutSendDudu;
     private TextView tvSecond;
     private LinearLayout layoutProcess;
     private Button btnSend;
     private ImageView imgCameraBg;

    /**
     * listen() calls methods on this helper directly, so it has to be assigned before listen()
     * runs.
     */
    public UDPHelper mHelper;
    private Context context;
    CommonDialog dialog;
    private Timer timer;
    private AudioManager mAudioManager;
    private ElianNative elain;
    /**
     * Page 1 shows the send layout. Page 2 is set when the send button starts the countdown, and
     * back actions on page 2 return to page 1 instead of closing the screen.
     */
    private Integer currentPage = 1;

    private String deviceType;
    Contact contact;
    // 缓存用户名密码
    private String gwellUserId;
    private String token;
    private long userId;
    String visitorUserPwd;
    private String activeUser;
    private String userPassword;
    private String contactPassword;


    /**
     * Seconds counted by the timer since isStartTimer began; the value shown on screen is 120
     * minus this.
     */
    private int secondLeft = 0;
    private boolean isNeedSendWave = true;
    String ipFrag;
    private boolean isCreatePassword = true;//true,创建密码，false 修改密码
    String devicePwd, visitorPwd;
    boolean isRegFilter = false;
    boolean isSetPwd = false;
    boolean isExit = false;
    private int sendVisitorTimes = 0;//发送访客密码的次数
    /**
     * Read in a loop by the thread from repeatInitPwd and cleared by the receiver, the countdown
     * timer and onDestroy; volatile lets that loop see the clearing write and stop.
     */
    volatile boolean isInitPassword = false;
    /**
     * isStopSetVisitorPwd makes the visitor-password stage hand over to deviceBindMaster at most
     * once per setVisitorPwd run, whichever broadcast arrives first.
     */
    boolean isStopSetVisitorPwd = false, isStopModifyPwd = false;
    int countModifyPwd = 0;
    /**
     * Old passwords that modifyPwd tries when the intent brought no usable initPwd; countModifyPwd
     * picks the entry, starting at index 0.
     */
    String[] commonInitPwds = {"123", "66666666", "123456"};
    private WifiManager wifiManager;
    private String ipAddress;
    private String initPwd;
    /**
     * Counts bindMaster calls; setVisitorPwdCount counts visitor-password ACKs, and once it
     * reaches 5 the next ACK goes straight to binding.
     */
    private int bindCount = 0;
    private int setVisitorPwdCount = 0;
    private SharedPreferences sp;
    private SharedPreferences.Editor edt;
    /**
     * Set when the device confirms the final password; the deviceSetPwd loop checks it before each
     * resend and stops.
     */
    private boolean isRecieve = false;

    /**
     * Runs on the main thread and turns message codes into UI actions. Code 0 comes from the
     * countdown timer and carries the remaining seconds as text; code 21 is the reply to the
     * add-camera request sent from the receiver.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String sencond = (String) msg.obj;
                    tvSecond.setText(sencond);
                    // Only an exact "0" ends the wait. Values past zero from the timer carry a
                    // trailing 0 (see isStartTimer), so they are shown but never trigger this
                    // branch again.
                    if ("0".equals(sencond)) {
                        showToastShort(getString(R.string.add_wifi_txt_config_fail_need_init));
                        backEnvent();
                    }
                    break;
                case 1:
                    showToastShort(getString(R.string.smart_connsecond_txt_connect_s));
                    addDevice();
                    break;
                case 21:
                    Log.d(TAG, "添加设备成功");
                    // Reacts only while this activity is still on the stack, so a late response
                    // after the screen closed shows no toast. finishAllExceptMain then closes the
                    // add flow, and bindSuccess is reset.
                    if (ActivityStackManager.getInstance()
                            .hasActivity(QRcodeConnSecondActivity.class)) {
                        showInfo(getString(R.string.infrared_repeater_txt_add_s));
                        ActivityStackManager.getInstance().finishAllExceptMain();
                        bindSuccess = false;
                    }
                    break;
                case 10000123:
                    String msgStr = (String) msg.obj;
                    showToastShort(msgStr);
                    CommonUtils.logout(QRcodeConnSecondActivity.this);
                    break;
                case 23:
                    // The delete request takes the current time in whole seconds; for example
                    // 5,432 ms becomes "5".
                    String userDeletDeviceTime = String.valueOf(System.currentTimeMillis() / 1000);
                    HttpSend.getInstance()
                            .deleteDevice(contact.contactId,
                                    userDeletDeviceTime,
                                    new SubscriberListener<OptionDeviceResult>() {

                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onError(String msg, Throwable e) {
                                            //关机的时候，网络请求不调用Toast
                                        }

                                        @Override
                                        public void onNext(OptionDeviceResult r) {

                                            switch (r.getError_code()) {
                                                case "0":
                                                    Log.e(TAG, "删除成功");
                                                    break;

                                                default:
                                                    Log.e(TAG, r.getError_code() + "::" + r.getError());
                                                    break;
                                            }
                                        }
                                    });
                    break;

            }
            super.handleMessage(msg);
        }


    };
    /**
     * Starts at 3 and becomes 4 when the device confirms the final password.
     */
    int mark = 3;
    /**
     * Receives the P2P results of each setup step and starts the next one: init password, then
     * visitor password, then server binding through deviceBindMaster, then device password, then
     * the add-camera request. It is registered in onCreate before addDevice runs, so the first
     * init-password result is not missed.
     */
    BroadcastReceiver br = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e(TAG, intent.getAction());
            if (intent.getAction().equals("com.sylator.xhouse.iot.RET_SET_INIT_PASSWORD")) {
                int result = intent.getIntExtra("result", -1);
                CameraLogUtils.logIntAndString(result, "", TAG);
                // Results 0 and 43 both count as success. Clearing isInitPassword ends the resend
                // loop in repeatInitPwd before the visitor stage starts.
                if (result == 0 || result == 43) {
                    //修改初始化密码成功，需要立即设置访客密码
                    isInitPassword = false;
                    // The visitor stage starts only when visitorPwd is a non-empty number string;
                    // otherwise the chain stops here.
                    if (!TextUtils.isEmpty(visitorPwd) && Util.isNumeric(visitorPwd)) {
                        setVisitorPwd();
                    }
                }
            } else if (intent.getAction().equals("com.sylator.xhouse.iot.RET_SET_VISITOR_DEVICE_PASSWORD")) {
                int result = intent.getIntExtra("result", -1);
                // A direct success moves on to binding, unless an ACK has already done so.
                if (result == 0 && !isStopSetVisitorPwd) {
                    isStopSetVisitorPwd = true;
                    deviceBindMaster();
                }
            } else if (intent.getAction().equals("com.sylator.xhouse.iot.ACK_RET_SET_VISITOR_DEVICE_PASSWORD")) {
                int state = intent.getIntExtra("state", -1);
                int msgId = intent.getIntExtra("msgId", 0);
                // Once the stage is stopped, later ACKs are ignored. States 9998, 9995 and 9999
                // lead to a resend. Any other state, or a sixth ACK after five have been counted,
                // stops resending and binds anyway.
                if (isStopSetVisitorPwd) {
                    return;
                }
                if (setVisitorPwdCount >= 5) {
                    isStopSetVisitorPwd = true;
                    deviceBindMaster();
                    return;
                }
                Log.e(TAG, "setInitPassword: 333");
                if (state == 9998 || state == 9995 || state == 9999) {
                    if (isStopSetVisitorPwd) {
                        return;
                    }
                    if (!TextUtils.isEmpty(visitorPwd) && Util.isNumeric(visitorPwd)) {
                        // 按消息序号交替使用两种接口重试
                        if (msgId % 2 == 0) {
                            // For example, msgId 4 resends with ip 0, and msgId 7 resends with the
                            // device's IP.
                            P2PHandler.getInstance().setDeviceVisitorPassword(contact.getRealContactID(),
                                    contact.contactPassword,
                                    visitorPwd,
                                    0);

                        } else {
                            P2PHandler.getInstance().setDeviceVisitorPassword(contact.getRealContactID(),
                                    contact.contactPassword,
                                    visitorPwd,
                                    contact.getDeviceIp());
                        }
                    }
                } else {
                    isStopSetVisitorPwd = true;
                    deviceBindMaster();
                }
                setVisitorPwdCount++;
            } else if ("IndexFriendStatus".equals(intent.getAction())) {
                Log.e(TAG, "setInitPassword: sss");
                int state = intent.getIntExtra("result", -1);
                // Friend status 1 triggers a password check with "123456". A 9997 answer to that
                // check closes the screen with the "added" message.
                if (state == 1) {
                    P2PHandler.getInstance().checkPassword(contact.contactId, "123456", contact.getDeviceIp());
                }

            } else if (intent.getAction().equals("com.sylator.xhouse.iot.ACK_RET_CHECK_PASSWORD")) {
                int result = intent.getIntExtra("result", -1);
                util.LogUtils2.logWithValue("检测密码: ", result, TAG);
                if (result == 9997) {
                    finish();
                    showInfo(getString(R.string.infrared_repeater_txt_add_s));
                }
            } else if (intent.getAction().equals("com.sylator.xhouse.iot.RET_SET_DEVICE_PASSWORD")) {
                int result = intent.getIntExtra("result", -1);
                // Success here is the last P2P step. isRecieve stops the deviceSetPwd loop, and
                // the camera is registered with the server using the same devicePwd and
                // userPassword the device was just given. The reply comes back to mHandler as
                // message 21.
                if (result == 0) {
                    mark = 4;
                    isRecieve = true;
                    Log.e(TAG, "设备密码设置成功....");

                    //提前先添加设备，否则密码添加不成功

                    ApiRequests.addCamera(QRcodeConnSecondActivity.this,
                            token,
                            userId,
                            contact.contactId,
                            "JW",
                            deviceType,
                            userPassword,
                            "123456",
                            "gg123456",
                            devicePwd,
                            contact.getMac(),
                            contact.getDeviceIp() + "",
                            mHandler, 21, TAG);
                }
            }
        }
    };

    /**
     * Incremented on each lockDeviceBindMaster call.
     */
    int lockDeviceCount = 0;

    /**
     * 一体化锁绑定
     */
    private void lockDeviceBindMaster() {
        // Asks the server to bind the lock with this contact id. On code 0 the returned guest key
        // becomes the visitor password, and isCreatePassword chooses between setting a first
        // password (setInitPassword) and changing an existing one (modifyPwd). Every other code is
        // only logged, and the flow stops.
        lockDeviceCount++;
        HttpSend.getInstance()
                .lockDeviceBindMaster(contact.contactId,
                        new SubscriberListener<LockDeviceBindMasterResult>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onError(String msg, Throwable e) {
                                Log.e(TAG, msg + ": " + getString(R.string.smart_connsecond_txt_lock_fail));

                            }

                            @Override
                            public void onNext(LockDeviceBindMasterResult result) {

                                if (context == null) {
                                    //如果已经跳转页面
                                    return;
                                }

                                switch (result.getError_code()) {
                                    case "0":
                                        String guestKey = result.getGuestKey();
                                        randomCreateVisitorPwd(guestKey);
                                        if (isCreatePassword) {
                                            setInitPassword();
                                        } else {
                                            modifyPwd();
                                        }
                                        break;
                                    case "10902012":
                                        Log.e(TAG, "ERROR_10902012: " + getString(R.string.smart_connsecond_txt_lock_fail_id_error));
                                        break;
                                    case "10905001":
                                        Log.e(TAG, "ERROR_10905001: " + getString(R.string.smart_connsecond_txt_lock_fail_isbind));
                                        break;
                                    //母锁已经与其它用户绑定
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
     * Keeps deviceSetPwd from starting twice if the bind success response arrives more than once.
     * It is reset in onDestroy and after the camera has been added.
     */
    boolean bindSuccess = false;

    /**
     * Draws fresh six-digit device and user passwords for each addDevice run; contactPassword is
     * fixed to "123456".
     */
    private void randomCreatePwd() {
        devicePwd = getRandomString(6);
        userPassword = getRandomString(6);
        contactPassword = "123456";
    }

    /**
     * Uses the guest key, decrypted with gwellUserId, as the visitor password when the result is
     * something other than empty or "0"; otherwise a random six-digit one is drawn. Either way,
     * visitorPwd holds the EntryPassword form that the P2P calls send, and visitorUserPwd keeps
     * the plain form that deviceBindMaster encrypts for the server.
     */
    private void randomCreateVisitorPwd(String enKey) {
        if (TextUtils.isEmpty(enKey)) {
            MyUtils.createRandomPassword(1);
            visitorUserPwd = getRandomString(6);
            visitorPwd = P2PHandler.getInstance().EntryPassword(visitorUserPwd);
        } else {
            String visitor = P2PHandler.getInstance().HTTPDecrypt(gwellUserId, enKey, 128);
            if (TextUtils.isEmpty(visitor) || visitor.equals("0")) {
                MyUtils.createRandomPassword(1);
                visitorUserPwd = getRandomString(6);
                visitorPwd = P2PHandler.getInstance().EntryPassword(visitorUserPwd);
            } else {
                visitorUserPwd = visitor;
                visitorPwd = P2PHandler.getInstance().EntryPassword(visitorUserPwd);
            }
        }
    }

    /**
     * Start of the chain. If a password was already set, it goes straight to binding. Otherwise it
     * draws new passwords and starts the init-password stage, but only when the intent supplied a
     * visitor password; without one nothing further happens.
     */
    private void addDevice() {
        isCreatePassword = true;
        if (isSetPwd) {
            deviceBindMaster();
        } else {
            randomCreatePwd();
            if (!TextUtils.isEmpty(visitorUserPwd)) {
                //设置访客密码
                visitorPwd = P2PHandler.getInstance().EntryPassword(visitorUserPwd);
                setInitPassword();
            }
        }
    }

    /**
     * On page 1 it closes the screen. On page 2 it returns to page 1, resets the counter text to
     * 120, cancels the countdown timer and hides the help dialog, so no timeout is reported for a
     * page that is no longer shown.
     */
    private void backEnvent() {
        if (currentPage == 1) {
            finish();
        } else {
            currentPage = 1;
            layoutProcess.setVisibility(View.GONE);
            layoutSendDudu.setVisibility(View.VISIBLE);
            tvSecond.setText("120");

            if (isNeedSendWave) {
                isNeedSendWave = false;
            }
            if (timer != null) {
                timer.cancel();
            }

            hindProDialog();
        }
    }

    /**
     * Requests RECORD_AUDIO with request code 34, but only when it has not been granted yet.
     */
    private void getAudioPermission() {
        if (ContextCompat.checkSelfPermission(QRcodeConnSecondActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            PermissionCompat.requestPermissionsFiltered(QRcodeConnSecondActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 34);
        }
    }

    /**
     * Loads the session from the "xhouseiot" preferences; userId stays 0 when no id string is
     * stored. gwellUserId is later the key used to decrypt the guest key and to encrypt the
     * visitor password for the server.
     */
    public void initData() {
        Intent intent = getIntent();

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

    public void initViews() {
        setBarTitle(getString(R.string.smart_connsecond_txt_title));

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

    }

    /**
     * Registers br for the six P2P result actions. On Android 13 and later, registration goes
     * through CameraReceivers instead of the plain registerReceiver call. isRegFilter tells
     * onDestroy whether there is anything to unregister.
     */
    private void regFilter() {
        IntentFilter intent = CameraLogUtils.buildActionFilter("com.sylator.xhouse.iot.RET_SET_INIT_PASSWORD",
                "com.sylator.xhouse.iot.ACK_RET_CHECK_PASSWORD",
                "com.sylator.xhouse.iot.RET_SET_DEVICE_PASSWORD",
                "IndexFriendStatus",
                "com.sylator.xhouse.iot.RET_SET_VISITOR_DEVICE_PASSWORD"
        );
        intent.addAction("com.sylator.xhouse.iot.ACK_RET_SET_VISITOR_DEVICE_PASSWORD");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraReceivers.registerForQRcodeConnSecond(this, br, intent);
        } else {
            QRcodeConnSecondActivity.this.registerReceiver(br, intent);
        }
        isRegFilter = true;
    }


    /**
     * Builds a digit-only string by picking each character uniformly from 0 to 9 with
     * SecureRandom. Length 6 gives something like "305918", and length 0 gives an empty string.
     */
    public static String getRandomString(int length) {
        String str = "0123456789";

        StringBuffer sb = new StringBuffer();

        Random random = new SecureRandom();

        for (int i = 0; i < length; i++) {
            char ch = str.charAt(random.nextInt(str.length()));
            sb.append(ch);
        }
        return sb.toString();
    }

    private void initClick() {
        findViewById(R.id.title_btn_back).setOnClickListener(QRcodeConnSecondActivity.this::onViewClicked);
        findViewById(R.id.btn_send).setOnClickListener(QRcodeConnSecondActivity.this::onViewClicked);
        findViewById(R.id.tv_listen_fail).setOnClickListener(QRcodeConnSecondActivity.this::onViewClicked);
    }

    /**
     * Keeps the screen on during setup. The intent has to carry deviceType and contact, since both
     * are used without a null check. For deviceType JW_RF only the background image changes and no
     * password step starts; every other type starts addDevice at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_qrcode_conn_second);
        layoutSendDudu = (LinearLayout) findViewById(R.id.layout_send_dudu);
        tvSecond = (TextView) findViewById(R.id.tv_second);
        layoutProcess = (LinearLayout) findViewById(R.id.layout_process);
        btnSend = (Button) findViewById(R.id.btn_send);
        imgCameraBg = (ImageView) findViewById(R.id.img_camera_bg);
        context = QRcodeConnSecondActivity.this;
        deviceType = this.getIntent().getStringExtra("deviceType");
        contact = (Contact) this.getIntent().getSerializableExtra("contact");
        ipAddress = this.getIntent().getStringExtra("ipAddress");
        visitorUserPwd = this.getIntent().getStringExtra("visitorUserPwd");
        initPwd = this.getIntent().getStringExtra("initPwd");

        Log.e("deviceType", deviceType);
        regFilter();
        initData();
        initViews();

        if (deviceType.equals("JW_RF")) {
            imgCameraBg.setImageResource(R.mipmap.gwell_add_rf_bg);
        } else {
            imgCameraBg.setImageResource(R.mipmap.gwell_add_bg);
            addDevice();
        }
    }

    /**
     * Starts the resend loop only when contact.contactPassword is a non-empty number; otherwise
     * isInitPassword stays false and the chain does not continue.
     */
    private void setInitPassword() {
        if (!TextUtils.isEmpty(contact.contactPassword) && Util.isNumeric(contact.contactPassword)) {
            isInitPassword = true;
            Log.e("到这里","daozgeli");
            repeatInitPwd();
        }
    }

    /**
     * Runs on its own thread and sends setInitPassword to the device every 2 seconds for as long
     * as isInitPassword is true. The receiver clears the flag on result 0 or 43, and the timer or
     * onDestroy clear it otherwise; an interrupt also ends the loop.
     */
    public void repeatInitPwd() {
        try {
            new Thread() {
                @Override
                public void run() {
                    try {
                        P2PHandler.getInstance()
                                .EntryPassword(contactPassword);
                        P2PHandler.getInstance().EntryPassword("123456789aaa");
                        // 每2秒重发一次初始化密码，直到收到结果
                        while (isInitPassword) {
                            Log.e(TAG, "道和");
                            // The device address is passed as an int made from
                            // contact.ipadressAddress by Util.ipToIntValue.
                            P2PHandler.getInstance().setInitPassword(contact.getRealContactID(), contact.contactPassword, contact.userPassword, contact.userPassword, Util.ipToIntValue(contact.ipadressAddress));
                            Thread.sleep(2000);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        isInitPassword = false;
                        Log.e("error2222", e.toString() + "");
                    }
                }
            }.start();
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("初始化密码异常: "), "error22223");
        }
    }

    /**
     * On page 2 the back key only returns to page 1 through backEnvent.
     */
    @Override
    public void onBackPressed() {
        if (currentPage == 1) {
            super.onBackPressed();
        } else {
            backEnvent();
        }
    }

    /**
     * Marks the contact with permission 3, this account as active user and the current time in
     * seconds as modify time. It then converts the contact to a DeviceSync and sends it along with
     * the visitor password encrypted by gwellUserId. If the conversion yields no DeviceSync,
     * binding is skipped and the chain stops.
     */
    private void deviceBindMaster() {
        MasterDeviceSync masterDeviceSync;
        contact.setPermission(3);
        contact.activeUser = gwellUserId;
        String userDeletDeviceTime = String.valueOf(System.currentTimeMillis() / 1000);
        contact.setModifyTime(userDeletDeviceTime);
        DeviceSync ds = Util.castContact2Device(contact, gwellUserId);
        String devicePassword = P2PHandler.getInstance()
                .HTTPEncrypt(gwellUserId, visitorUserPwd, 128);
        masterDeviceSync = new MasterDeviceSync(devicePassword, ds, contact.getCustomId(), contact.getMac());
        if (masterDeviceSync.getDeviceSync() == null) {
            return;
        }
        bindMaster(masterDeviceSync);
    }

    /**
     * The binding result decides the next step. Code 0 starts deviceSetPwd once, the three known
     * error codes only show a message, and any other code shows the message with the code and
     * closes the screen. Results that arrive after onDestroy are dropped through isExit.
     */
    private void bindMaster(MasterDeviceSync masterDeviceSync) {
        bindCount++;
        HttpSend.getInstance().deviceBindMaster(masterDeviceSync, 1,
                new SubscriberListener<DeviceBindMasterResult>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(String msg, Throwable e) {
                        showInfo(getString(R.string.smart_connsecond_txt_lock_fail));
                    }

                    @Override
                    public void onNext(DeviceBindMasterResult result) {
                        if (isExit) {
                            return;
                        }
                        Log.d(TAG, "getError_code: " + result.getError_code() + ":" + result.getAccount() + ":" + result.getError());
                        switch (result.getError_code()) {
                            case "0":
                                Log.e("绑定设备111", "有绑定");
                                if (!bindSuccess) {
                                    bindSuccess = true;
                                    deviceSetPwd();
                                }
                                break;
                            case "10902012":
                                showInfo(getString(R.string.smart_connsecond_txt_lock_fail_id_error));
                                break;
                            case "10905001":
                                showInfo(getString(R.string.smart_connsecond_txt_lock_fail_isbind));
                                break;
                            case "10905004":
                                showInfo(getString(R.string.smart_connsecond_txt_lock_fail_other_bind));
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
     * Sends the visitor password once with contact.getPassword() and ip 0. A thread then resends
     * it four more times, two seconds apart, using contact.contactPassword. The loop ends after
     * about 8 seconds whatever results arrive; the receiver decides when to move on.
     */
    private void setVisitorPwd() {
        try {
            isStopSetVisitorPwd = false;
            P2PHandler.getInstance().setDeviceVisitorPassword(contact.getRealContactID(), contact.getPassword(), visitorPwd, 0);
            sendVisitorTimes = 0;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 交替使用 ip 为 0 与设备 ip 两种方式发送访客密码
                    while (sendVisitorTimes < 4) {
                        // Attempts 0 and 2 use ip 0, and attempts 1 and 3 use the device IP.
                        if (sendVisitorTimes % 2 == 0) {
                            P2PHandler.getInstance().setDeviceVisitorPassword(contact.getRealContactID(), contact.contactPassword, visitorPwd, 0);
                        } else {
                            P2PHandler.getInstance().setDeviceVisitorPassword(contact.getRealContactID(), contact.contactPassword, visitorPwd, Util.ipToIntValue(contact.ipadressAddress));
                        }
                        try {
                            Thread.sleep(2000);
                        } catch (Exception e) {

                        }
                        sendVisitorTimes++;
                    }
                }
            }).start();
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("setInitPassword: "), TAG);
        }
    }

    /**
     * Sends the final password set to the device up to 6 times, 5 seconds apart, and stops as soon
     * as the receiver sets isRecieve, so it gives up after about 30 seconds. devicePwd and
     * userPassword come from randomCreatePwd and are sent to the server in addCamera as well.
     */
    private void deviceSetPwd() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 6 && !isRecieve; i++) {
                    Log.e("设置密码", String.valueOf(i));
                    P2PHandler.getInstance().setDevicePassword(contact.id + "", "123", devicePwd, "gg123456", userPassword, 0);
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {

                    }
                }
            }
        }).start();
    }

    /**
     * Changes the device password. The old password is initPwd from the intent when it is set and
     * not "0"; otherwise it is the commonInitPwds entry picked by countModifyPwd. The command is
     * sent to the device IP and, for mode 1, also once with ip 0.
     */
    private void modifyPwd() {
        isStopModifyPwd = false;
        if (!TextUtils.isEmpty(initPwd) && !"0".equals(initPwd)) {
            P2PHandler.getInstance().setDevicePassword(contact.contactId, initPwd, contact.contactPassword, contact.userPassword, contact.userPassword, contact.getDeviceIp());
            if (1 == contact.mode) {
                P2PHandler.getInstance().setDevicePassword(contact.contactId, initPwd, contact.contactPassword, contact.userPassword, contact.userPassword, 0);
            }
        } else {
            P2PHandler.getInstance().setDevicePassword(contact.contactId, commonInitPwds[countModifyPwd], contact.contactPassword, contact.userPassword, contact.userPassword, contact.getDeviceIp());
            if (1 == contact.mode) {
                P2PHandler.getInstance().setDevicePassword(contact.contactId, commonInitPwds[countModifyPwd], contact.contactPassword, contact.userPassword, contact.userPassword, 0);
            }
        }
    }


    /**
     * Stops work that would outlive the screen: isExit drops late bind responses, clearing
     * isInitPassword ends the init loop, and the receiver is unregistered only if regFilter ran.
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

    private void showInfo(String msg) {
        showToastShort(msg);
    }

    /**
     * Stops the countdown while the screen is hidden; isStartTimer creates a new Timer on the next
     * start.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Switches to the progress layout and starts a Timer that ticks every second, with the first
     * tick after one second. Each tick posts 120 minus the elapsed seconds to mHandler as message
     * 0: tick 1 posts "119", and tick 120 posts "0", which the handler treats as failure. Any
     * older timer is cancelled first so two timers never count at once.
     */
    public void isStartTimer() {

        layoutSendDudu.setVisibility(View.GONE);
        layoutProcess.setVisibility(View.VISIBLE);

        isNeedSendWave = true;
        secondLeft = 0;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                secondLeft++;
                int second = 120 - secondLeft;
                if (second >= 0) {
                    CommonUtils.sendHandlerMessage(mHandler, second + "", 0);
                } else {
                    // Past zero, the init loop is stopped and the text gets a trailing 0; for
                    // example, -1 becomes "-10", so it never equals "0".
                    isInitPassword = false;
                    Log.d(TAG, "配网失败:");
                    CommonUtils.sendHandlerMessage(mHandler, second + "0", 0);
                }
            }
        }, 1000, 1000);
    }

    /**
     * Stops the smart connection on elain when one exists.
     */
    private void stopSendWifi() {
        if (elain != null) {
            elain.StopSmartConnection();
        }
    }

    /**
     * Help dialog with three tips. The left button closes it and the countdown keeps running; the
     * right button goes back through backEnvent.
     */
    @Override
    public void showProDialog() {
        dialog = CommonDialog.show(this);
        dialog.setTitle(getString(R.string.camera_txt_listen_wifi_link_fail));
        dialog.setMessages(getString(R.string.smart_connsecond_txt_phone_close_device),
                getString(R.string.smart_connsecond_txt_sound_max),
                getString(R.string.smart_connsecond_txt_sure_wifi_psw), "", "");
        dialog.setButtons(getString(R.string.smart_connsecond_txt_continue_wait), getString(R.string.smart_connsecond_txt_try_again),
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int id = v.getId();
                        if (id == R.id.btn_left) {
                            hindProDialog();
                        } else if (id == R.id.btn_right) {
                            backEnvent();
                        }
                    }
                });
        dialog.show();
    }

    @Override
    public void hindProDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The send button sets page 2 before starting the timer, so a later backEnvent resets the page
     * instead of closing the screen.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.title_btn_back) {
            backEnvent();
        } else if (id == R.id.btn_send) {
            currentPage = 2;
            isStartTimer();

        } else if (id == R.id.tv_listen_fail) {
            showProDialog();
        }
    }

    /**
     * Installs a callback on mHelper. Message 2 carries a found device: its fields are read into a
     * new local Contact, listening stops and the screen closes. Message 1 only logs a bind error.
     */
    public void listen() {
        mHelper.setCallBack(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 2:
                        Bundle data = msg.getData();
                        String contactId = data.getString("contactId");
                        String frag = data.getString("frag");
                        String ipFalg = data.getString("ipFlag");
                        String ip = data.getString("ip");
                        int type = data.getInt("type", 0);
                        int subType = data.getInt("subType", -1);
                        int customId = data.getInt("customId");
                        String initPwd = data.getString("initPwd");
                        String mac = data.getString("mac");
                        Contact contact = new Contact();
                        contact.contactId = contactId;
                        contact.contactName = contactId;
                        contact.contactType = type;
                        contact.subType = subType;
                        contact.setCustomId(customId);
                        contact.setMac(mac);
                        try {
                            // An IP that cannot be resolved leaves ipadressAddress as it was, and
                            // the exception is only printed.
                            contact.ipadressAddress = InetAddress.getByName(ip);
                        } catch (UnknownHostException e) {
                            e.printStackTrace();
                        }
                        mHelper.StopListen();

                        Long nowTime = System.currentTimeMillis();
                        Log.e(TAG, "配网成: " + nowTime);
                        finish();
                        break;
                    case 1:
                        Log.e("my", "HANDLER_MESSAGE_BIND_ERROR");
                        break;


                }
            }
        });
    }

}
