/*
 * Adds a wired camera, picked on the previous screen, by driving it through a password check,
 * password setup, server binding and registration. The user types the device password and taps
 * next, which sends a check over P2PHandler. Each device reply comes back as a broadcast to br,
 * and br starts the next step: check, then the initial password when the device's password flag is
 * 0, then the visitor password, then the server bind through HttpSend, then the device
 * user-password change, then ApiRequests.addCamera, whose result reaches mHandler as message 21.
 * Several steps resend their command from background threads until a flag shows the reply came
 * (isInitPassword, isStopSetVisitorPwd, isRecieve, bindSuccess), so these flags are shared between
 * the main thread and worker threads. Every step reads mDevice, which initData loads in onCreate
 * before any listener can fire.
 */
package com.sylator.xhouse.iot.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.cydara.entity.DeviceBindMasterResult;
import com.cydara.entity.DeviceSync;
import com.cydara.entity.GwellDevice;
import com.cydara.entity.LockDeviceBindMasterResult;
import com.cydara.entity.OptionDeviceResult;
import com.cydara.request.MasterDeviceSync;
import com.cydara.subscribers.SubscriberListener;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;
import com.p2p.core.utils.MyUtils;

import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.Random;

import device.CameraDevice2;

import util.LoadingDialog2;
import util.CommonDialog;

public class WiredAddThirdStepActivity extends BaseActivity {

    private TextView tvDeviceNo;
    private EditText edtDevicePwd;
    private ImageButton imgBtnClear;
    private CheckBox checkboxPswOpt;
    private TextView tvPwdSearchFail;
    /**
     * Six random digits from randomCreatePwd; sent encoded to the device as the user password,
     * stored as the bind secret key, and passed to addCamera.
     */
    private String userPassword;
    private long userId;
    /**
     * Only ever set to "123456", by randomCreatePwd; setInitPassword will not start unless it is
     * non-empty and numeric.
     */
    private String contactPassword; // 联系人密码
    /**
     * Read from SharedPreferences in initData; used as the key when decrypting the server guest
     * key and as the first field of the bind record.
     */
    private String gwellUserId;
    private String token;
    private SharedPreferences sp;
    private SharedPreferences.Editor edt;
    private Context context;
    private String deviceType;
    /**
     * Taken from WiredAddSecondStepActivity.selectDevice; every P2P command and server call reads
     * its id, IP or MAC, so the flow relies on it being non-null.
     */
    CameraDevice2 mDevice;

    CommonDialog dialog;
    /**
     * Recomputed in addDevice from the device's password flag; it decides whether
     * lockDeviceBindMaster goes to the init password or straight to the visitor password.
     */
    private boolean isCreatePassword = true;//是否需要设置初始密码
    boolean isRegFilter = false;
    boolean isSetPwd = false;
    boolean isExit = false;//该页面是否销毁了
    /**
     * Encoded form of visitorUserPwd from EntryPassword; the init-password reply only forwards it
     * when Util.isNumeric accepts it.
     */
    String visitorPwd;//用于各种命令访问摄像头的密码
    /**
     * Pass counter of the visitor-password resend thread; setVisitorPwd resets it to 0 just before
     * the thread starts, so the thread makes four passes.
     */
    private int sendVisitorTimes = 0;
    /**
     * Plain visitor password; while it is empty, addDevice asks the server for a guest key first.
     */
    String visitorUserPwd;
    /**
     * 是否正在初始化密码
     */
    volatile boolean isInitPassword = false;
    /**
     * Set when a visitor-password reply has started the bind, so later replies to the repeated
     * sends do not bind again; setVisitorPwd clears it for each new round.
     */
    boolean isStopSetVisitorPwd = false;
    private int bindCount = 0;
    /**
     * Counts visitor-password failure acks; at 5 the receiver binds without waiting for more.
     */
    private int setVisitorPwdCount = 0;// 设置访客密码的次数
    private String activeUser;
    /**
     * Set by the device's user-password reply; it ends the deviceSetPwd resend loop early.
     */
    private boolean isRecieve = false;// 是否已收到 设置密码命令回调

    /**
     * Builds length decimal digits, each drawn separately from SecureRandom; length 5 gives
     * something like "40917", and length 0 gives an empty string.
     */
    public static String getRandomString(int length) { // length表示生成字符串的长度
        String base = "0123456789";
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so messages are handled there; what 21 comes from the addCamera call in br.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Object o;
            String uid;
            switch (msg.what) {
                // Shows the string carried in obj as a toast and logs the user out.
                case 10000123:
                    o = msg.obj;
                    uid = (String) o;
                    showToastShort(uid);
                    CommonUtils.logout(WiredAddThirdStepActivity.this);
                    break;
                case 21:
                    Log.d(TAG, "添加设备成功");
                    showInfo(getString(R.string.infrared_repeater_txt_add_s));
                    // Closes every screen of the add flow except the main one; bindSuccess is
                    // cleared so a later attempt can bind again.
                    ActivityStackManager.getInstance().finishAllExceptMain();
                    bindSuccess = false;
                    break;
                case 23:
                    // Seconds since the epoch as text, for example 12345678 ms gives "12345".
                    String time = String.valueOf(System.currentTimeMillis() / 1000);
                    HttpSend.getInstance().deleteDevice(mDevice.getDeviceId(), time, new SubscriberListener<OptionDeviceResult>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onError(String msg, Throwable e) {

                        }

                        @Override
                        public void onNext(OptionDeviceResult optionDeviceResult) {
                            // Error code "0" means the server deleted the device; every other code
                            // is only logged.
                            switch (optionDeviceResult.getError_code()) {
                                case "0":
                                    Log.e(TAG, "删除成功");
                                    break;

                                default:
                                    Log.e(TAG, optionDeviceResult.getError_code() + "::" + optionDeviceResult.getError());
                            }
                        }
                    });
                    break;
            }
            super.handleMessage(msg);
        }

    };
    /**
     * Starts at 3 and becomes 4 when the device confirms the user-password change.
     */
    int mark = 3;
    /**
     * One receiver for all five actions from regFilter; it runs on the main thread and chooses the
     * next step by the action name.
     */
    BroadcastReceiver br = new BroadcastReceiver() {
        /**
         * callback
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.sylator.xhouse.iot.RET_SET_INIT_PASSWORD")) {
                // 设置第一次密码的结果
                int result = intent.getIntExtra("result", -1);
                // Results 0 and 43 are handled the same way: clearing isInitPassword ends the
                // resend loop, then the visitor password is sent if it is a non-empty numeric
                // string. Any other result leaves the loop resending.
                if (result == 0) {
                    // 初始化密码成功之后做自动设置密码命令并查询
                    isInitPassword = false;
                    if (!TextUtils.isEmpty(visitorPwd)) {
                        if (Util.isNumeric(visitorPwd)) {
                            invokeSetVisitorPwd();
                        }

                    }
                } else if (result == 43) {
                    isInitPassword = false;
                    if (!TextUtils.isEmpty(visitorPwd)) {
                        if (Util.isNumeric(visitorPwd)) {
                            invokeSetVisitorPwd();
                        }

                    }
                }
            } else if (intent.getAction().equals("com.sylator.xhouse.iot.RET_SET_VISITOR_DEVICE_PASSWORD")) {
                //设置访客密码的结果

                int result = intent.getIntExtra("result", -1);
                // Each of the five visitor-password sends can be answered, so only the first
                // success reply starts the bind.
                if (result == 0) {
                    if (isStopSetVisitorPwd) {
                        return;
                    }
                    isStopSetVisitorPwd = true;
                    deviceBindMaster();
                }
            } else if (intent.getAction().equals("com.sylator.xhouse.iot.ACK_RET_SET_VISITOR_DEVICE_PASSWORD")) {
                //设备设置访客密码失败


                int resultAlarm = intent.getIntExtra("state", -1);
                int msgId = intent.getIntExtra("msgId", 0);

                // After five failure acks, and if no bind has started yet, the flow binds anyway.
                if (setVisitorPwdCount >= 5 && !isStopSetVisitorPwd) {
                    isStopSetVisitorPwd = true;
                    deviceBindMaster();
                    return;
                }

                try {
                    InetAddress ipadressAddress = InetAddress.getByName(mDevice.getIp());
                } catch (Exception e) {
                    Log.e(TAG, "setInitPassword: " + e.getMessage());
                }
                // These three states close the progress dialog and show an error unless a bind
                // already started; any other state starts the bind once, the same as a success
                // reply.
                if (resultAlarm == 9998 || resultAlarm == 9995 || resultAlarm == 9999) {
                    if (isStopSetVisitorPwd)
                        return;
                    hindProDialog();
                    showToastShort(getString(R.string.add_camrea_error));
                    Log.e(TAG, "密码错误：" + "resultAlarm: " + resultAlarm);
                } else if (!isStopSetVisitorPwd) {
                    isStopSetVisitorPwd = true;
                    deviceBindMaster();
                }
                // Counted on every ack that gets past the early returns, so five such acks reach
                // the cut-off above.
                setVisitorPwdCount = setVisitorPwdCount + 1;
            } else if (intent.getAction().equals("com.sylator.xhouse.iot.ACK_RET_CHECK_PASSWORD")) {
                int result = intent.getIntExtra("result", -1);
                Log.e(TAG, "检测密码: " + result);
                // 9997 is the only result that continues to addDevice; any other value closes the
                // dialog with an error toast.
                if (result == 9997) {
                    addDevice();
                } else {
                    showToastShort(getString(R.string.add_camrea_error));
                    hindProDialog();
                }
            } else if (intent.getAction().equals("com.sylator.xhouse.iot.RET_SET_DEVICE_PASSWORD")) {
                //设备设置用户密码成功
                int result = intent.getIntExtra("result", -1);
                // Result 0 sets isRecieve, which stops the deviceSetPwd loop, and registers the
                // camera with the server; addCamera answers through mHandler with what 21.
                if (result == 0) {
                    mark = 4;
                    isRecieve = true;
                    Log.e(TAG, "设备密码设置成功....");
                    ApiRequests.addCamera(WiredAddThirdStepActivity.this,
                            token, userId, mDevice.getDeviceId(),
                            "JW", deviceType, userPassword, "123456", "PLACEHOLDER_DEVICE_PASSWORD", deviceNewPwd,
                            mDevice.getMac(), mDevice.getIp(), mHandler, 21, TAG);

                }
            }
        }
    };
    LoadingDialog2 mDialog;
    int lockDeviceCount = 0;
    String devicePwd = "";//设备原始密码
    String deviceNewPwd = "";//设置持久化密码

    /**
     * Asks the server for the device's guest key. On code "0" it derives the visitor passwords
     * from the key and then starts the init-password step or the visitor-password step, depending
     * on isCreatePassword. The other codes are only logged. onError closes the progress dialog and
     * shows a toast unless the screen is already destroyed.
     */
    private void lockDeviceBindMaster() {
        lockDeviceCount++;
        HttpSend.getInstance().lockDeviceBindMaster(mDevice.getDeviceId(), new SubscriberListener<LockDeviceBindMasterResult>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(String msg, Throwable e) {
                Log.e(TAG, msg + ": " + getString(R.string.smart_connsecond_txt_lock_fail));
                if (isExit) {
                    return;
                }
                hindProDialog();
                showInfo(getString(R.string.smart_connsecond_txt_lock_fail));
            }

            @Override
            public void onNext(LockDeviceBindMasterResult lockDeviceBindMasterResult) {
                // context is set in onCreate; the check drops replies that arrive before it is
                // set.
                if (context == null) {
                    return;
                }
                switch (lockDeviceBindMasterResult.getError_code()) {

                    case "0":
                        String guestKey = lockDeviceBindMasterResult.getGuestKey();
                        randomCreateVisitorPwd(guestKey);

                        if (isCreatePassword) {
                            setInitPassword();
                        } else {
                            invokeSetVisitorPwd();
                        }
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
                        Log.e(TAG, lockDeviceBindMasterResult.getError_code() + ": " + getString(R.string.smart_connsecond_txt_lock_fail));
                        break;
                }
            }
        });
    }

    private void invokeSetVisitorPwd() {
        setVisitorPwd();
    }

    /**
     * 随机创建访客密码
     * 从服务器获取
     */
    private void randomCreateVisitorPwd(String guestKey) {
        // Every path ends with visitorPwd = EntryPassword(visitorUserPwd). A missing key, or a
        // decrypt result that is empty or "0", falls back to MyUtils.createRandomPassword(1).
        if (TextUtils.isEmpty(guestKey)) {
            visitorUserPwd = MyUtils.createRandomPassword(1);
            visitorPwd = P2PHandler.getInstance().EntryPassword(visitorUserPwd);
            return;
        }
        // Decrypts with gwellUserId and the same 128 argument that HTTPEncrypt gets in
        // deviceBindMaster, where the plain visitor password is encrypted again for the bind
        // request.
        visitorUserPwd = P2PHandler.getInstance().HTTPDecrypt(gwellUserId, guestKey, 128);

        if (TextUtils.isEmpty(visitorUserPwd) || visitorUserPwd.equals("0")) {
            visitorUserPwd = MyUtils.createRandomPassword(1);
            visitorPwd = P2PHandler.getInstance().EntryPassword(visitorUserPwd);
        } else {
            visitorPwd = P2PHandler.getInstance().EntryPassword(visitorUserPwd);
        }
    }

    /**
     * 随机创建联系人密码
     */
    private void randomCreatePwd() {
        // Both values are new on every addDevice call that does not take the isSetPwd branch, so a
        // retry sends new passwords to the device.
        deviceNewPwd = getRandomString(5);
        userPassword = getRandomString(6);
        contactPassword = "123456";
    }

    private void regFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sylator.xhouse.iot.RET_SET_INIT_PASSWORD");
        filter.addAction("com.sylator.xhouse.iot.ACK_RET_CHECK_PASSWORD");
        filter.addAction("com.sylator.xhouse.iot.RET_SET_DEVICE_PASSWORD");
        filter.addAction("com.sylator.xhouse.iot.RET_SET_VISITOR_DEVICE_PASSWORD");
        filter.addAction("com.sylator.xhouse.iot.ACK_RET_SET_VISITOR_DEVICE_PASSWORD");
        // From Android 13 on, registration goes through CameraReceiverUtils; older versions
        // register directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraReceiverUtils.registerWiredAddReceiver(this, br, filter);
        } else {
            registerReceiver(br, filter);
        }
        // Lets onDestroy unregister only a receiver that was registered, and only once.
        isRegFilter = true;
    }

    /**
     * 设置第一次的密码
     */
    private void setInitPassword() {
        if (TextUtils.isEmpty(contactPassword) || !Util.isNumeric(contactPassword)) {

            return;
        }

        // Must be set before repeatInitPwd, because its thread loops only while this flag is true.
        isInitPassword = true;
        repeatInitPwd();
    }

    private void isPasswordShowListener() {
        checkboxPswOpt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                // setInputType moves the cursor, so the text length is saved first and the cursor
                // is put back at the end.
                int index = edtDevicePwd.getText().length();
                // Checked uses TYPE_TEXT_VARIATION_VISIBLE_PASSWORD (0x90) to show the text;
                // unchecked uses TYPE_TEXT_VARIATION_PASSWORD (0x80) to mask it.
                edtDevicePwd.setInputType(arg1 ? (InputType.TYPE_CLASS_TEXT | 0x90) : (InputType.TYPE_CLASS_TEXT | 0x80));
                edtDevicePwd.setSelection(index);
            }
        });
    }

    /**
     * 重复设置摄像头的密码，直到设置成功
     */
    public void repeatInitPwd() {

        // The IP is resolved and both passwords are encoded once, on the calling thread. A failure
        // here is logged and no thread starts.
        try {
            final InetAddress ipadressAddress = InetAddress.getByName(mDevice.getIp());

            // password is the encoded contactPassword and userPsw is the encoded userPassword;
            // both are resent unchanged on each pass.
            final String password = P2PHandler.getInstance().EntryPassword(contactPassword);
            final String userPsw = P2PHandler.getInstance().EntryPassword(userPassword);
            new Thread() {
                @Override
                public void run() {
                    try {
                        Log.e("检测密码isInitPassword=", isInitPassword + "..");
                        while (isInitPassword) {
                            Log.d(TAG, " contactId=" + mDevice.getDeviceId() + ";password=***"
                                    + "; RTSPPwd=" + "FORGET_PWD" + ";userPassword=***"
                                    + ";localAreaIp=" + Util.ipToIntValue(ipadressAddress)
                                    + ";ip=" + mDevice.getIp());
                            P2PHandler.getInstance().setInitPassword(
                                    mDevice.getDeviceId(),
                                    password,
                                    "PLACEHOLDER_DEVICE_PASSWORD",
                                    userPsw,
                                    Util.ipToIntValue(ipadressAddress));
                            // Sends are 2 s apart, so a reply that arrives after 5 s follows three
                            // sends, at 0, 2 and 4 s. The loop ends when the reply, onDestroy or
                            // an interrupt clears isInitPassword.
                            Thread.sleep(2000);
                        }
                    } catch (InterruptedException e) {

                        e.printStackTrace();

                        isInitPassword = false;
                    }
                }
            }.start();

        } catch (Exception e) {
            Log.e(TAG, "初始化密码异常: " + e.getMessage());
        }
    }

    /**
     * Help dialog for users who cannot find the device password; only the left button does
     * anything, and it closes the dialog.
     */
    public void showAlarmDialog() {
        dialog = CommonDialog.show(this);
        dialog.setTitle(getString(R.string.camera_add_txt_pwd_search_fail));
        dialog.setMessages(getString(R.string.camera_add_txt_find_not_pwd),
                getString(R.string.camera_add_txt_ver_all_fail),
                getString(R.string.camera_add_txt_press_reset_key), "",
                getString(R.string.camera_add_txt_other_add));
        dialog.setIcons(null, R.mipmap.camera_reset_step_img);
        dialog.setButtons(getString(R.string.smart_connfirst_txt_i_get_it), "",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.btn_left:
                                hindAlarmDialog();
                                break;
                            default:
                                break;
                        }
                    }
                });
        dialog.show();
    }

    public void hindAlarmDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Closes both dialogs before finishing so neither outlives the activity window.
     */
    private void backEnvent() {
        hindProDialog();
        hindAlarmDialog();
        finish();
    }

    public void initData() {
        // User credentials come from the "xhouseiot" preferences; missing keys read as empty
        // strings.
        sp = this.getSharedPreferences("xhouseiot", MODE_PRIVATE);
        edt = sp.edit();
        activeUser = gwellUserId = sp.getString("gwellUserId", "");
        String userIdstr = sp.getString("userId", "");
        token = sp.getString("token", "");
        // userId stays 0 when the stored id is empty; a non-numeric value would make parseLong
        // throw.
        if (!TextUtils.isEmpty(userIdstr)) {
            userId = Long.parseLong(userIdstr);
        }

        mDevice = WiredAddSecondStepActivity.selectDevice;
        if (mDevice != null) {
            if (TextUtils.isEmpty(mDevice.getMac())) {
                // A missing MAC becomes twelve zeros, which the bind request and addCamera then
                // receive.
                mDevice.setMac("000000000000");
            }
            Log.d(TAG, "要添加的设备：" + mDevice.getDeviceId() + ";mac==" + mDevice.getMac());
            tvDeviceNo.setText(mDevice.getDeviceId());
        }
    }

    public void initViews() {
        setBarTitle(getString(R.string.camera_add_txt_configure_device));
        isPasswordShowListener();
        findViewById(R.id.img_btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtDevicePwd.setText("");
            }
        });

        findViewById(R.id.tv_pwd_search_fail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlarmDialog();
            }
        });


        // Starts the whole flow: it stores the trimmed text in devicePwd and sends checkPassword
        // with the device IP as an int, and the answer arrives as ACK_RET_CHECK_PASSWORD. Empty
        // input or a failed IP lookup closes the progress dialog again.
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = edtDevicePwd.getText().toString().trim();
                showProDialog(getString(R.string.camera_txt_linking_wait));
                if (!TextUtils.isEmpty(pwd) && !"".equals(pwd)) {
                    devicePwd = pwd;
                    try {
                        InetAddress ipadressAddress = InetAddress.getByName(mDevice.getIp());
                        P2PHandler.getInstance().checkPassword(mDevice.getDeviceId(), devicePwd, Util
                                .ipToIntValue(ipadressAddress));
                    } catch (Exception e) {
                        Log.e(TAG, "setInitPassword: " + e.getMessage());
                        hindProDialog();
                    }
                } else {
                    showToastShort(getString(R.string.camera_add_txt_pls_enter_device_pwd));
                    hindProDialog();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling, then closes both dialogs and finishes.
        super.onBackPressed();
        backEnvent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while the multi-second resend loops run.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_wired_add_third_step);

        tvDeviceNo = findViewById(R.id.tv_device_no);
        edtDevicePwd = findViewById(R.id.edt_device_pwd);
        imgBtnClear = findViewById(R.id.img_btn_clear);
        checkboxPswOpt = findViewById(R.id.checkbox_psw_opt);
        tvPwdSearchFail = findViewById(R.id.tv_pwd_search_fail);

        context = this;
        // deviceType is only forwarded to addCamera.
        deviceType = getIntent().getStringExtra("deviceType");

        // initData writes to tvDeviceNo, so the views must be found first; the receiver is
        // registered last, after mDevice is loaded.
        initData();
        initViews();
        regFilter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isExit makes the HTTP callbacks return early, and clearing isInitPassword ends the
        // init-password thread.
        isExit = true;
        isInitPassword = false;
        bindSuccess = false;
        if (isRegFilter) {
            unregisterReceiver(br);
            isRegFilter = false;
        }
    }

    @Override
    public void onStop() {
        // Hides both dialogs whenever the screen leaves view, not only when it is destroyed.
        super.onStop();
        hindProDialog();
        hindAlarmDialog();
    }

    /**
     * 设置访客密码
     */
    private void setVisitorPwd() {
        try {
            // Clears the failure-ack count so that acks from an earlier round do not count toward
            // the cut-off of 5.
            setVisitorPwdCount = 0;//跟上次的点这次计算,以防万一，还是重新设置
            final InetAddress ipadressAddress = InetAddress.getByName(mDevice.getIp());
            // Cleared before sending so that the replies to this round can start the bind.
            isStopSetVisitorPwd = false;
            String notIp = "123";
            // First send goes out at once on the calling thread, with IP 0.
            P2PHandler.getInstance().setDeviceVisitorPassword(mDevice.getDeviceId(), notIp, visitorPwd, 0);
            sendVisitorTimes = 0;
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // Passes 0 and 2 send with IP 0, and passes 1 and 3 send with the resolved IP,
                    // 2 s apart; with the first send that makes five sends, the last about 6 s
                    // after the first.
                    while (sendVisitorTimes < 4) {
                        if (sendVisitorTimes % 2 == 0) {
                            P2PHandler.getInstance().setDeviceVisitorPassword(
                                    mDevice.getDeviceId(),
                                    "123",
                                    visitorPwd,
                                    0);
                        } else {
                            P2PHandler.getInstance().setDeviceVisitorPassword(
                                    mDevice.getDeviceId(),
                                    "123",
                                    visitorPwd,
                                    Util.ipToIntValue(ipadressAddress));
                        }
                        try {
                            Thread.sleep(2 * 1000);
                        } catch (Exception e) {

                        }
                        sendVisitorTimes = sendVisitorTimes + 1;
                    }
                }
            }).start();

        } catch (Exception e) {
            Log.e(TAG, "setInitPassword: " + e.getMessage());
        }
    }

    /**
     * Builds the bind request: the contact record with userPassword, version "1.0.0" and
     * permission 3, a GwellDevice holding userPassword as its secret key, and the encrypted
     * visitor password, then hands the request to bindMaster.
     */
    private void deviceBindMaster() {
        MasterDeviceSync dbs = null;
        //绑定设备
        //需要绑定的信息
        String time = String.valueOf(System.currentTimeMillis() / 1000);

        //完整体绑定
        DeviceSync bean = Util.castContact2Device(gwellUserId, mDevice.getDeviceId(), time, mDevice.getPasswordFlag() + "", mDevice.getDeviceId(),
                userPassword, "1.0.0", 3);
        // Encrypts the plain visitor password with activeUser, which holds the same value as
        // gwellUserId; it becomes the first field of MasterDeviceSync.
        String result = P2PHandler.getInstance().HTTPEncrypt(activeUser, visitorUserPwd, 128);

        // permission "3" matches the 3 passed to castContact2Device, and modifyTime uses seconds,
        // the same as time above.
        GwellDevice gwellDevice = new GwellDevice();
        gwellDevice.modifyTime = System.currentTimeMillis() / 1000;
        gwellDevice.permission = "3";
        gwellDevice.secretKey = userPassword;
        bean.setGwellDevice(gwellDevice);
        dbs = new MasterDeviceSync(result, bean, mDevice.getBindKey(), mDevice.getMac());

        // With no DeviceSync in the request, the method returns and no server call is made.
        if (dbs.getDeviceSync() == null) {
            return;
        }

        bindMaster(dbs);

    }

    /**
     * Sends the bind to the server. Code "0" moves on to changing the device password; the three
     * known error codes show a message; any other code shows it with the code appended and closes
     * the screen.
     */
    private void bindMaster(MasterDeviceSync dbs) {
        bindCount++;
        HttpSend.getInstance().deviceBindMaster(dbs, 1, new SubscriberListener<DeviceBindMasterResult>() {

            @Override
            public void onStart() {


            }

            @Override
            public void onError(String str, Throwable throwable) {
                Log.e(TAG, str + ": " + getString(R.string.smart_connsecond_txt_lock_fail));
                if (isExit) {
                    return;
                }
                hindProDialog();
                showInfo(getString(R.string.smart_connsecond_txt_lock_fail));
            }

            @Override
            public void onNext(DeviceBindMasterResult deviceBindMasterResult) {
                if (isExit) {
                    return;
                }

                Log.d(TAG, "getError_code: " + deviceBindMasterResult.getError_code() + ":" + deviceBindMasterResult.getAccount() + ":" + deviceBindMasterResult.getError());
                switch (deviceBindMasterResult.getError_code()) {
                    case "0":
                        Log.e("绑定设备", "有绑定");

                        // The first "0" reply sets bindSuccess and starts deviceSetPwd; later ones
                        // do nothing until message 21 or onDestroy clears the flag.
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
                        showInfo(getString(R.string.smart_connsecond_txt_lock_fail) + deviceBindMasterResult.getError_code());
                        finish();
                        break;
                }
            }
        });
    }

    private void showInfo(String msg) {
        showToastShort(msg);
    }

    /**
     * 设备设置联系人密码
     */
    private void deviceSetPwd() {
        // Sends setDevicePassword up to six times, 5 s apart (about 30 s), and checks isRecieve
        // before each send. The old password is read from the text field at each send, and the new
        // one is deviceNewPwd.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 6; i++) {
                    if (isRecieve) {
                        break;
                    }
                    P2PHandler.getInstance().setDevicePassword(
                            mDevice.getDeviceId()
                            , edtDevicePwd.getText().toString().trim()
                            , deviceNewPwd
                            , "PLACEHOLDER_DEVICE_PASSWORD" + ""
                            , userPassword
                            , 0);

                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    private void addDevice() {
        // A password flag of 0 means the device still needs its initial password; any other value
        // skips straight to the visitor password after the guest key is fetched.
        if (mDevice.getPasswordFlag() == 0) {
            isCreatePassword = true;
        }else{
            isCreatePassword = false;
        }
        Log.e("检测密码isSetPwd=", isSetPwd + "");
        // When isSetPwd is true, the password steps are skipped and the device is bound at once
        // with the current passwords.
        if (isSetPwd) {
            deviceBindMaster();
        } else {
            randomCreatePwd();

            Log.e("检测密码visitorUserPwd=", visitorUserPwd == null ? "null" : "***");
            // A visitor password kept from an earlier attempt is re-encoded and reused; only an
            // empty one makes a server round trip.
            if (TextUtils.isEmpty(visitorUserPwd)) {
                //如果密码为空，从服务器去读取密码
                lockDeviceBindMaster();

            } else {
                visitorPwd = P2PHandler.getInstance().EntryPassword(visitorUserPwd);
                setInitPassword();
            }
        }
    }

    @Override
    public void hindProDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
    @Override
    public void showProDialog(String msg) {
        // Makes a new dialog on every call and replaces the reference to the previous one.
        mDialog =  LoadingDialog2.create(this);
        mDialog.setMessage(msg);
        mDialog.show();
    }

    /**
     * Guards against starting deviceSetPwd more than once per bind; message 21 and onDestroy reset
     * it.
     */
    boolean bindSuccess = false;
}
