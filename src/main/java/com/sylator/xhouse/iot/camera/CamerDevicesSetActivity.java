/*
 * A settings screen for one camera, identified by the callID and callPwd extras. onCreate reads
 * the launch extras, registers a receiver for three P2P broadcast actions, loads the user id and
 * token from shared preferences, and asks P2PHandler to check for a firmware update and read the
 * SD card capacity. The broadcasts update the version views and the SD card state. Clicks open
 * sub-screens that receive callID and callPwd, or open a rename or delete dialog that calls
 * ApiRequests. The outcome of those calls comes back to mHandler as message codes 0 to 3 or
 * 10000123. Static accessors at the end expose the private fields to other classes.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.x.CameraReceivers;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.activity.SubUserListActivity;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;
import com.p2p.core.P2PHandler;

import util.PrefsUtils;

public class CamerDevicesSetActivity extends BaseActivity implements View.OnClickListener {
    String callID;
    String callPwd;
    /**
     * Filled from the "deviceId" extra, which defaults to 0 when it is absent. It is passed to the
     * rename and delete requests and to sub-screens, under the key "deviceId" or "cameraId"
     * depending on the screen.
     */
    Long deviceId;
    String deviceType;
    private String alias;
    private Integer primaryUser=0;

    LinearLayout layoutName;
    TextView tvSetDeviceName;
    TextView tvDeviceId;
    TextView tvDeviceVersion;
    TextView tvUpdateVersion;
    private SharedPreferences sp;
    private long userId;
    private String token;
    /**
     * SD card state from the P2P_GET_TF_INFO broadcast. It stays 0 until that broadcast arrives,
     * and only the value 1 opens the recording settings screen.
     */
    private int state;

    private DeviceOptionDialog mSetDialog;
    /**
     * The trimmed name typed in the rename dialog. It becomes alias only after the handler gets
     * message 0.
     */
    private String alertName;

    /**
     * Built with no Looper argument, so it binds to the thread that constructs the activity. Codes
     * 0 and 1 report the rename result, 2 and 3 report the delete result, and 10000123 logs the
     * user out.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    if (mSetDialog != null) {
                        mSetDialog.dismiss();
                    }
                    showToastShort(getString(R.string.rf_device_set_txt_alert_s));
                    // An empty or null alertName leaves the shown name and the stored preference
                    // unchanged.
                    if (alertName != null && !"".equals(alertName)) {
                        alias = alertName;
                        tvSetDeviceName.setText(alias);

                        // Passes the new alias and a string made from callID plus "_name" to
                        // PrefsUtils. For callID "123" that string is "123_name".
                        PrefsUtils.putPreference(CamerDevicesSetActivity.this, alias, callID+"_name");

                    }
                }
                break;
                case 1: {
                    String msgId = (String) msg.obj;
                    showToastShort(getString(R.string.device_set_txt_modify_f));
                }
                break;
                case 2: {
                    showToastShort(getString(R.string.device_set_txt_delete_s));
                    if (mSetDialog != null) {
                        mSetDialog.dismiss();
                    }
                    // The device no longer exists, so every screen except the main one is closed,
                    // and then this one.
                    ActivityStackManager.getInstance().finishAllExceptMain();
                    finish();
                }
                break;
                case 3: {
                    // Unlike case 2, the dialog is not dismissed here, so it stays open after a
                    // failed delete.
                    showToastShort(getString(R.string.device_set_txt_delete_f));
                }
                break;


                case 10000123: {
                    CommonUtils.logout(CamerDevicesSetActivity.this);
                }
                break;
            }
            super.handleMessage(msg);
        }
    };
    LinearLayout layout_device_check_update;
    /**
     * Shows a confirmation dialog. Any earlier dialog is dismissed and dropped first, so
     * mSetDialog refers to a single open dialog.
     */
    private void deleteDevice() {
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        mSetDialog = new DeviceOptionDialog(1, "", this, R.style.DialogTheme,
                new DeviceSetDialog.DialogListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener reads mSetDialog when it is clicked, not when it is
                        // created, so it acts on whichever dialog the field holds at that moment.
                        if (view.getId() == R.id.dialog_cancel) {
                            mSetDialog.dismiss();
                        } else if (view.getId() == R.id.dialog_ok) {
                            String token = CamerDevicesSetActivity.this.token;
                            Long userId = CamerDevicesSetActivity.this.userId;
                            Long cameraId = CamerDevicesSetActivity.this.deviceId;
                            // The dialog stays open while the request runs. The codes 2 and 3
                            // passed here are the handler cases that treat delete success and
                            // failure, and case 2 closes the dialog.
                            ApiRequests.deleteCamera(2, 3, CamerDevicesSetActivity.this, mHandler, userId, cameraId, token, TAG);
                        }
                    }
                });
        mSetDialog.setCancelable(true);
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camer_devices_set);
        // callID and callPwd have to be read before initData, which sends both to P2PHandler.
        callID = getIntent().getStringExtra("callID");
        callPwd = getIntent().getStringExtra("callPwd");

        deviceId = getIntent().getLongExtra("deviceId",0l);
        deviceType = getIntent().getStringExtra("deviceType");
        alias = getIntent().getStringExtra("alias");
        primaryUser = getIntent().getIntExtra("primaryUser",0);
        tvSetDeviceName = (TextView) findViewById(R.id.tv_set_device_name);
        tvDeviceId = (TextView) findViewById(R.id.tv_device_id);
        tvDeviceVersion = (TextView) findViewById(R.id.tv_device_version);
        tvUpdateVersion = (TextView) findViewById(R.id.tv_update_version);
        layoutName = (LinearLayout) findViewById(R.id.layout_name);
        layout_device_check_update = (LinearLayout) findViewById(R.id.layout_device_check_update);
        findViewById(R.id.layout_sub_alarm).setOnClickListener(this);
        findViewById(R.id.layout_sub_timesetting).setOnClickListener(this);
        findViewById(R.id.rl_share).setOnClickListener(this);
        findViewById(R.id.layout_camera_set).setOnClickListener(this);
        findViewById(R.id.tv_update_version).setOnClickListener(this);

        findViewById(R.id.layout_sub_user_list).setOnClickListener(this);
        findViewById(R.id.tv_set_device_name).setOnClickListener(this);
        findViewById(R.id.layout_name).setOnClickListener(this);
        findViewById(R.id.title_btn_back).setOnClickListener(this);

        findViewById(R.id.layout_sub_newwork).setOnClickListener(this);
        findViewById(R.id.layout_delete).setOnClickListener(this);
        findViewById(R.id.btn_delete).setOnClickListener(this);

        findViewById(R.id.layout_recode_quality).setOnClickListener(this);
        findViewById(R.id.layout_img_sound).setOnClickListener(this);

        findViewById(R.id.layout_whihte_light).setOnClickListener(this);
        findViewById(R.id.layout_device_connect_computer).setOnClickListener(this);
        layoutDeviceConnectComputer = (LinearLayout) findViewById(R.id.layout_device_connect_computer);
        // The receiver is registered before initData sends its P2P requests.
        regFilter();
        initData();

        initViews();
    }
    LinearLayout layoutDeviceConnectComputer;
    public void regFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(P2P_GET_DEVICE_VERSION);
        filter.addAction(P2P_DEVICE_UPDATA);
        filter.addAction(P2P_GET_TF_INFO);
        // From Android 13 (TIRAMISU) on, registration goes through
        // CameraReceivers.registerForCamerDevicesSet. Older versions call registerReceiver
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraReceivers.registerForCamerDevicesSet(this, mReceiver, filter);
        }else {
            registerReceiver(mReceiver, filter);
        }
    }

    /**
     * Action strings the receiver filters on. They are public, so other code can send broadcasts
     * with the same actions.
     */
    public static String P2P_DEVICE_UPDATA = "com.sylator.device_update";

    public static String P2P_GET_DEVICE_VERSION = "com.sylator.device_version";

    public static String P2P_GET_TF_INFO = "com.sylator.tf_info";

    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "result" extra defaults to -1, so a broadcast without it takes the no-update
            // branch and shows the current version text.
            if (intent.getAction().equals(P2P_GET_DEVICE_VERSION)) {
                int result = intent.getIntExtra("result", -1);
                final String cur_version = intent.getStringExtra("cur_version");
                final String upg_version = intent.getStringExtra("upg_version");
                if(result != 1){
                    try {
                        tvUpdateVersion.setVisibility(View.GONE);
                        tvDeviceVersion.setVisibility(View.VISIBLE);
                        // An empty or missing cur_version shows an empty label rather than the
                        // text "null".
                        if(TextUtils.isEmpty(cur_version)){
                            tvDeviceVersion.setText("");
                        }else {
                            tvDeviceVersion.setText(""+cur_version);
                        }
                    } catch (Exception e) {
                        Log.e("eee",""+e.toString());
                    }
                }else {
                    // result 1 swaps the version label for tvUpdateVersion. Clicking
                    // tvUpdateVersion starts the upgrade in onClick.
                    tvDeviceVersion.setVisibility(View.GONE);
                    tvUpdateVersion.setVisibility(View.VISIBLE);
                }
            } else if (intent.getAction().equals(P2P_DEVICE_UPDATA)) {
                int result = intent.getIntExtra("result", -1);
                int value = intent.getIntExtra("value", -1);
                // Shows upgrade progress in the version label. For example, value 42 shows "42%".
                // A missing value shows "-1%".
                tvDeviceVersion.setText(value+"%");
                tvDeviceVersion.setVisibility(View.VISIBLE);
                tvUpdateVersion.setVisibility(View.GONE);
                // result 65 closes the screen with a success toast. result 1 only logs. Every
                // other result, including a missing one (-1), hides the progress dialog and
                // cancels the update for this device.
                if(result == 65){   //更新结束
                    CamerDevicesSetActivity.this.finish();
                    hindProDialog();
                    android.support.v4.media.session.ToastAndStatusSteps.showShortToast(CamerDevicesSetActivity.this, CamerDevicesSetActivity.this.getString(R.string.update_txt_success));
                }else if(result == 1) {
                    Log.e("到这dsdsadsad222","开始");
                }else {
                    hindProDialog();
                    P2PHandler.getInstance().cancelDeviceUpdate(callID,callPwd,0);
                }
            } else if(intent.getAction().equals(P2P_GET_TF_INFO)){
                // Defaults to 0 when the extra is missing, which the recording button treats as no
                // usable SD card.
                int state = intent.getIntExtra("state", 0);
                CamerDevicesSetActivity.this.state = state;
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // mReceiver is set in its field initializer, so this check passes whenever the field has
        // not been reassigned.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    public void initData() {
        // userId is stored as a string in the "xhouseiot" preferences. When it is empty, the
        // userId field keeps its default 0, and the token becomes "".
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        String userId = sp.getString("userId", "");
        token = sp.getString("token", "");

        if (!TextUtils.isEmpty(userId)) {
            // Long.parseLong throws NumberFormatException for a stored value that is not a whole
            // number.
            this.userId = Long.parseLong(userId);
        }
        P2PHandler.getInstance().checkDeviceUpdate(callID,callPwd,0);
        P2PHandler.getInstance().getSdCardCapacity(callID,callPwd,0);

    }

    /**
     * Shows the alias and callID received in the intent. Later renames update the name view
     * through handler case 0.
     */
    public void initViews() {
        setBarTitle(getString(R.string.add_group_txt_title_set));

        tvSetDeviceName.setText(alias);
        tvDeviceId.setText(callID);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Tapping the name text or its row opens the rename dialog in mode 0, prefilled with the
        // current alias.
        if (id == R.id.tv_set_device_name
                || id == R.id.layout_name) {
            if (mSetDialog != null) {
                mSetDialog.dismiss();
                mSetDialog = null;
            }
            String value = alias;
            mSetDialog = new DeviceOptionDialog(0, value, this, R.style.DialogTheme,
                    new DeviceSetDialog.DialogListener() {
                        @Override
                        public void onClick(View view) {
                            // The EditText is looked up on each click, so it always reads the
                            // dialog's current text.
                            EditText editText = (EditText) mSetDialog.findViewById(R.id.dialog_edt_name);
                            int id = view.getId();
                            if (id == R.id.dialog_cancel) {
                                mSetDialog.dismiss();
                            } else if (id == R.id.dialog_ok) {
                                if (CameraLogUtils.isTextEmpty(editText)) {
                                    showToastShort(getString(R.string.device_set_txt_enter_name));
                                } else {
                                    // The typed text is copied into the name view before the
                                    // request is sent. If the request fails, the view keeps that
                                    // text, while alias stays unchanged.
                                    cn.jiguang.a.LogAndViewSteps.copyTypedText(editText, tvSetDeviceName);
                                    // Trimmed before it is sent, so "  Door " is saved as "Door".
                                    // The empty check above runs on the untrimmed field.
                                    alertName = editText.getText().toString().trim();

                                    try{
                                        // These locals shadow the fields with the same names. The
                                        // alias sent is alertName, not the old alias.
                                        String token = CamerDevicesSetActivity.this.token;
                                        Long userId = CamerDevicesSetActivity.this.userId;
                                        Long deviceId = CamerDevicesSetActivity.this.deviceId;
                                        String alias = CamerDevicesSetActivity.this.alertName;
                                        ApiRequests.modifyCamera(CamerDevicesSetActivity.this, mHandler,
                                                userId, deviceId, token, alias, TAG);
                                    }
                                    catch (Exception e){
                                        // Any exception thrown while building the request is sent
                                        // to handler case 1.
                                        CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 1);
                                    }
                                }
                            }
                        }
                    });
            mSetDialog.setCancelable(true);
            mSetDialog.setCanceledOnTouchOutside(false);
            mSetDialog.show();
        }
        else if(id == R.id.layout_sub_alarm){   //报警
            Intent intent = new Intent(this, DefenseSetActivity.class);
            intent.putExtra("callID", callID);
            intent.putExtra("callPwd", callPwd);
            startActivity(intent);
        }else if(id == R.id.layout_sub_timesetting){    //校时
            Intent intent = new Intent(this, CameraTimeSetActivity.class);
            intent.putExtra("callID", callID);
            intent.putExtra("callPwd", callPwd);
            intent.putExtra("deviceType", deviceType);
            startActivity(intent);
        }else if(id == R.id.layout_device_connect_computer){    //设备连接电脑
            Intent intent = new Intent(this, CameraConnectComputerActivity.class);
            intent.putExtra("callID", callID);
            intent.putExtra("callPwd", callPwd);
            intent.putExtra("deviceId", deviceId);
            startActivity(intent);
        }else if(id ==R.id.layout_camera_set){  //摄像头属性设置
            Intent intent = new Intent(this, CamerDeviceDetailSetActivity.class);
            intent.putExtra("callID", callID);
            intent.putExtra("callPwd", callPwd);
            startActivity(intent);
        }else if(id == R.id.tv_update_version){  //开始升级
            P2PHandler.getInstance().doDeviceUpdate(callID,callPwd,0);
            showProDialog();
        }else if(id == R.id.rl_share){  //分享设备
            Intent intent = new Intent(this,CamerDeviceShareActivity.class);
            intent.putExtra("callID", callID);
            intent.putExtra("callPwd", callPwd);
            intent.putExtra("cameraId", deviceId);
            // userId is sent as a string, for example 42 becomes "42". It is "0" when no user id
            // was stored.
            intent.putExtra("userId", userId+"");
            startActivity(intent);
        }else if(id == R.id.layout_sub_user_list){  //子用户管理
            Intent intent = new Intent(this, SubUserListActivity.class);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("deviceType", deviceType);
            startActivity(intent);
        }else if(id == R.id.layout_sub_newwork){    //网络配置
            Intent intent = new Intent(this, CamerNetWorkSetActivity.class);
            intent.putExtra("callID", callID);
            intent.putExtra("callPwd", callPwd);
            intent.putExtra("cameraId", deviceId);
            startActivity(intent);
        }else if(id == R.id.title_btn_back){
            // When the gateway detail screen is in the stack, every screen except the main one is
            // closed before this one finishes.
            if(ActivityStackManager.getInstance().hasActivity(CameraGwDetailActivity.class)){
                ActivityStackManager.getInstance().finishAllExceptMain();
            }
            finish();
        }else if(id == R.id.layout_delete || id == R.id.btn_delete){    //删除设备
            deleteDevice();
        }else if(id == R.id.layout_recode_quality){ //录像及录像质量
            // state is 1 only after a P2P_GET_TF_INFO broadcast has reported it. Any other value,
            // including the initial 0, shows the no-SD-card toast instead.
            if(state == 1){ //sd卡可用
                Intent intent = new Intent(this, RecodeAndQualityActivity.class);
                intent.putExtra("callID", callID);
                intent.putExtra("callPwd", callPwd);
                startActivity(intent);
            }else {
                android.support.v4.media.session.ToastAndStatusSteps.showShortToast(this,getString(R.string.camera_no_sdcard));
            }

        }else if(id == R.id.layout_img_sound){  //图像微调
            Intent intent = new Intent(this, PicAndSoundActivity.class);
            intent.putExtra("callID", callID);
            intent.putExtra("callPwd", callPwd);
            startActivity(intent);
        }
    }


    /**
     * Static accessors that take the activity as an argument, so other classes can read mHandler,
     * userId, token and the dialog without instance getters.
     */
    public static Handler getHandler(CamerDevicesSetActivity activity) {
        return activity.mHandler;
    }

    public static long getUserId(CamerDevicesSetActivity activity) {
        return activity.userId;
    }

    public static String getToken(CamerDevicesSetActivity activity) {
        return activity.token;
    }

    public static DeviceOptionDialog getSetDialog(CamerDevicesSetActivity activity) {
        return activity.mSetDialog;
    }

    public static String getAlertName(CamerDevicesSetActivity activity) {
        return activity.alertName;
    }

    /**
     * Changes alertName without updating the name view. Handler case 0 applies it later.
     */
    public static void setAlertName(CamerDevicesSetActivity activity, String alertName) {
        activity.alertName = alertName;
    }

    public static String getAlias(CamerDevicesSetActivity activity) {
        return activity.alias;
    }

    /**
     * Changes the stored alias only. The name view and the saved preference are not updated here.
     */
    public static void setAlias(CamerDevicesSetActivity activity, String alias) {
        activity.alias = alias;
    }

    /**
     * Sets the SD card state that the recording button checks, the same way the P2P_GET_TF_INFO
     * broadcast does.
     */
    public static void setState(CamerDevicesSetActivity activity, int state) {
        activity.state = state;
    }
}
