/*
 * Shows and handles the settings screen for one camera, identified by the "callID" extra. onCreate
 * reads the launch extras, binds the views and registers on EventBus. It then asks DeviceManager
 * for the SystemInfoEx (channel 1) and SystemInfo (channel 0) configs, and reveals the owner-only
 * rows when primaryUser is 1. Every click goes through onClick, which either opens a child screen
 * with the device ids as extras or runs an action here: rename, delete, firmware upgrade, time
 * sync, QR share or log sharing. Results from the server requests come back as numbered messages
 * to mHandler, while firmware progress comes through the OnDevUpgradeListener callbacks.
 */
package com.sylator.xhouse.iot.camera;

import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.facebook.appevents.codeless.DateAndToastSteps;
import com.facebook.appevents.iap.ValueAndMediaSteps;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.XMConfigEvent;
import com.sylator.xhouse.iot.jiefeng.CameraVersionListener;
import com.sylator.xhouse.iot.jiefeng.CameraModifyPwdActivity;
import com.sylator.xhouse.iot.jiefeng.alarmconfig.view.XMDevAlarmSetActivity;
import com.sylator.xhouse.iot.jiefeng.preview.view.DevMonitorFlowActivity;
import com.sylator.xhouse.iot.jiefeng.videoconfig.view.DevRecordSetActivity;
import com.sylator.xhouse.iot.ui.activity.CameraLaguageActivity;
import com.sylator.xhouse.iot.ui.activity.CameraLightSetActivity;
import com.sylator.xhouse.iot.ui.activity.ShareQrCodeActivity;
import com.sylator.xhouse.iot.ui.activity.SubUserListActivity;
import com.sylator.xhouse.iot.ui.activity.WifiChangePrimaryUserActivity;
import com.sylator.xhouse.iot.ui.activity.XmCameraWlanSetActivity;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.lib.FunSDK;
import com.lib.MsgContent;
import com.manager.XMFunSDKManager;
import com.manager.account.BaseAccountManager;
import com.manager.account.XMAccountManager;
import com.manager.db.DevDataCenter;
import com.manager.db.XMDevInfo;
import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import util.LoadingDialog2;
import util.PrefsUtils;

/**
 * 设备管理
 */
public class CamerXMDevicesSetActivity extends BaseActivity implements DeviceManager.OnDevUpgradeListener, View.OnClickListener {


    /**
     * Shows the current alias; handler case 0 replaces its text after a rename succeeds.
     */
    TextView tvSetDeviceName;
    TextView tvDeviceId;
    /**
     * Visibility is set by onCheckUpgradeResult, and a click on it starts the firmware upgrade
     * when one is available.
     */
    TextView tvUpdateVersion;
    LinearLayout layoutName;
    /**
     * onCreate sets this row and the next two to VISIBLE only when primaryUser is 1; otherwise
     * they keep the visibility from the layout.
     */
    LinearLayout layout_sub_newwork;
    LinearLayout layoutDeviceConnectComputer;
    LinearLayout layout_transfer_manager;

    /**
     * Most rows in this group are also raised to VISIBLE only for primaryUser 1. layoutCameraSet
     * and layoutDeviceConnectComputer never have their visibility changed here.
     */
    LinearLayout layoutSubAlarm;
    LinearLayout layoutCameraSet;
    LinearLayout layoutSubTimesetting;
    LinearLayout layoutRecodeQuality;
    LinearLayout layoutImgSound;
    LinearLayout layoutSubUserList;
    LinearLayout layoutShare;
    LinearLayout layoutDeviceCheckUpdate;
    LinearLayout layoutModifyPwd;

    LinearLayout layout_move_floww;
    LinearLayout layoutDeviceLaungh;
    LinearLayout layout_sendlog;
    LinearLayout layoutLight;

    /**
     * Read only by showProgressmsg and hindProDialog, and both check it for null before use.
     */
    LoadingDialog2 dialog;
    //修改名称与删除设备Dialog
    private DeviceOptionDialog mSetDialog;
    /**
     * Time-sync confirmation dialog; showSycnDialog dismisses and replaces it on each call.
     */
    OptionDialog dialogSycn;
    /**
     * Starts as the "alias" extra and is replaced by alertName once handler case 0 confirms a
     * rename.
     */
    private String alias;
    /**
     * Last status passed to onCheckUpgradeResult: 0 blocks the upgrade and any other value is
     * handed to startDevUpgrade. It stays 0 until the first check result arrives.
     */
    private int upgradeType;
    private SharedPreferences sp;
    /**
     * Parsed from the "userId" preference; it stays 0 when that preference is empty.
     */
    private long userId;
    private String token;
    String brand;
    String callPwd;
    /**
     * The "" default is overwritten in onCreate by the "cameraPwd" extra, which is null when the
     * extra is missing; modifyDevPwd passes it to DeviceManager.
     */
    String cameraPwd = "";
    /**
     * 1 marks the device owner, which unlocks the extra rows and makes deletion reset the device
     * config first; it is 0 when the extra is absent.
     */
    private Integer primaryUser = 0;
    /**
     * Trimmed name typed in the rename dialog. It is held here until the server's success message
     * arrives, so a failed rename leaves alias unchanged.
     */
    private String alertName;
    /**
     * Numeric id sent to ApiRequests and to several child screens; it is 0 when the extra is
     * missing. It is separate from devId, the string id used by DeviceManager.
     */
    Long deviceId;

    // 0 改名成功，1 修改失败，2 删除成功，3 操作失败，10000123 登录失效
    private Handler mHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that builds the activity, so
        // these view and toast updates run on the main thread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (mSetDialog != null) {
                        mSetDialog.dismiss();
                    }
                    showToastShort(getString(R.string.rf_device_set_txt_alert_s));
                    // An empty or null name is never applied, so the label and the preference keep
                    // their previous value.
                    if (alertName != null && !"".equals(alertName)) {
                        alias = alertName;
                        tvSetDeviceName.setText(alias);
                        // Saves the new alias together with the per-device string devId + "_name";
                        // a devId of "abc" gives "abc_name".
                        PrefsUtils.putPreference(CamerXMDevicesSetActivity.this, alias, devId + "_name");

                    }

                    break;

                // CommonUtils.logout handles the expired session; this screen does nothing else
                // for this code.
                case 10000123:
                    CommonUtils.logout(CamerXMDevicesSetActivity.this);
                    break;

                // The toast text is fixed. msg.obj carries the exception message when the rename
                // dialog's catch block sends this code.
                case 1:
                    String data = (String) msg.obj;
                    showToastShort(getString(R.string.device_set_txt_modify_f));

                    break;
                // Hides the progress dialog that deleteDevice's confirm button showed before the
                // delete request.
                case 3:
                    hindProDialog();
                    showToastShort(getString(R.string.device_set_txt_delete_f));
                    break;
                // Deletion succeeded: hide the progress dialog, toast, and close the delete dialog
                // before leaving.
                case 2:
                    hindProDialog();
                    showToastShort(getString(R.string.device_set_txt_delete_s));

                    if (mSetDialog != null) {
                        mSetDialog.dismiss();
                    }
                    // Closes every screen except the main one and then this one, so no screen for
                    // the deleted device stays on the back stack.
                    ActivityStackManager.getInstance().finishAllExceptMain();
                    finish();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    String devId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xmcamer_devices_set);
        // String device id used by DeviceManager, DevDataCenter and the child screens.
        devId = getIntent().getStringExtra("callID");
        callPwd = getIntent().getStringExtra("callPwd");
        cameraPwd = getIntent().getStringExtra("cameraPwd");
        deviceId = getIntent().getLongExtra("deviceId", 0);
        brand = getIntent().getStringExtra("brand");
        alias = getIntent().getStringExtra("alias");
        primaryUser = getIntent().getIntExtra("primaryUser", 0);
        tvSetDeviceName = (TextView) findViewById(R.id.tv_set_device_name);
        tvDeviceId = (TextView) findViewById(R.id.tv_device_id);
        tvUpdateVersion = (TextView) findViewById(R.id.tv_update_version);
        layoutName = (LinearLayout) findViewById(R.id.layout_name);
        layout_sub_newwork = (LinearLayout) findViewById(R.id.layout_sub_newwork);
        layoutDeviceConnectComputer = (LinearLayout) findViewById(R.id.layout_device_connect_computer);
        layout_transfer_manager = (LinearLayout) findViewById(R.id.layout_transfer_manager);

        layoutSubTimesetting = (LinearLayout) findViewById(R.id.layout_sub_timesetting);
        layoutCameraSet = (LinearLayout) findViewById(R.id.layout_camera_set);
        layoutSubAlarm = (LinearLayout) findViewById(R.id.layout_sub_alarm);
        layoutRecodeQuality = (LinearLayout) findViewById(R.id.layout_recode_quality);
        layoutImgSound = (LinearLayout) findViewById(R.id.layout_img_sound);
        layoutSubUserList = (LinearLayout) findViewById(R.id.layout_sub_user_list);
        layoutShare = (LinearLayout) findViewById(R.id.layout_share);
        layoutDeviceCheckUpdate = (LinearLayout) findViewById(R.id.layout_device_check_update);
        layoutModifyPwd = (LinearLayout) findViewById(R.id.layout_modify_pwd);
        layout_move_floww = (LinearLayout) findViewById(R.id.layout_move_floww);
        layoutDeviceLaungh = (LinearLayout) findViewById(R.id.layout_device_laungh);
        layout_sendlog = (LinearLayout) findViewById(R.id.layout_sendlog);
        layoutLight = (LinearLayout) findViewById(R.id.layout_light);
        // tv_device_version is declared as a field further down and is bound here with the others.
        tv_device_version = (TextView) findViewById(R.id.tv_device_version);
        // The transfer row gets its listener here because initViews does not register one for it.
        layout_transfer_manager.setOnClickListener(this);


        // Paired with the unregister in onDestroy; XMConfigEvent posts reach onEventMainThread
        // only while registered.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        // devId must already be set, because initData sends its config request for that id;
        // initViews then fills the labels from alias and devId.
        initData();
        initViews();

        // Second config request: SystemInfo on channel 0, where initData asks for SystemInfoEx on
        // channel 1. Each request gets its own CameraVersionListener.
        String cameraID = devId;
        Log.e("点击了", "dianjile" + cameraID);
        final DevConfigInfo info = DevConfigInfo.create(new CameraVersionListener());
        info.setJsonName("SystemInfo");
        info.setChnId(0);
        DeviceManager.getInstance().getDevConfigManager(cameraID).getDevConfig(info);
        // Checks for null before unboxing the Integer. This branch only raises visibility and
        // never hides a row.
        if (primaryUser != null && primaryUser == 1) {
            Log.e("daozhe", "daozhe。。。");
            layoutSubTimesetting.setVisibility(View.VISIBLE);
            layoutSubAlarm.setVisibility(View.VISIBLE);
            layoutRecodeQuality.setVisibility(View.VISIBLE);
            layoutDeviceCheckUpdate.setVisibility(View.VISIBLE);
            layoutShare.setVisibility(View.VISIBLE);
            layoutImgSound.setVisibility(View.VISIBLE);
            layoutSubUserList.setVisibility(View.VISIBLE);
            layoutModifyPwd.setVisibility(View.VISIBLE);
            layoutLight.setVisibility(View.VISIBLE);

            layout_sub_newwork.setVisibility(View.VISIBLE);
            layout_move_floww.setVisibility(View.VISIBLE);
            layout_transfer_manager.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Sets this activity as the click listener for every row that onClick handles, except the
     * transfer row, which onCreate registers. Rows without a field, such as rl_share,
     * layout_add_desktop, btn_delete and layout_delete, are looked up by id here. It also fills
     * the name and id labels.
     */
    public void initViews() {
        setBarTitle(getString(R.string.add_group_txt_title_set));
        findViewById(R.id.layout_sub_alarm).setOnClickListener(this);
        findViewById(R.id.layout_sub_timesetting).setOnClickListener(this);
        findViewById(R.id.rl_share).setOnClickListener(this);
        findViewById(R.id.layout_add_desktop).setOnClickListener(this);
        findViewById(R.id.layout_camera_set).setOnClickListener(this);
        findViewById(R.id.tv_update_version).setOnClickListener(this);
        findViewById(R.id.layout_sub_user_list).setOnClickListener(this);
        findViewById(R.id.tv_set_device_name).setOnClickListener(this);
        findViewById(R.id.layout_name).setOnClickListener(this);
        findViewById(R.id.title_btn_back).setOnClickListener(this);
        findViewById(R.id.layout_sub_newwork).setOnClickListener(this);
        findViewById(R.id.btn_delete).setOnClickListener(this);
        findViewById(R.id.layout_recode_quality).setOnClickListener(this);
        findViewById(R.id.layout_img_sound).setOnClickListener(this);
        findViewById(R.id.layout_delete).setOnClickListener(this);
        findViewById(R.id.layout_device_connect_computer).setOnClickListener(this);
        findViewById(R.id.layout_move_floww).setOnClickListener(this);
        findViewById(R.id.layout_modify_pwd).setOnClickListener(this);
        findViewById(R.id.layout_device_laungh).setOnClickListener(this);
        findViewById(R.id.layout_light).setOnClickListener(this);
        findViewById(R.id.layout_sendlog).setOnClickListener(this);
        tvSetDeviceName.setText(alias);
        tvDeviceId.setText(devId);
    }

    /**
     * Asks DeviceManager to change the password for user "admin" using cameraPwd and "" as the
     * other arguments. On either outcome it then calls XMAccountManager.deleteDev for devId; the
     * delete results are only logged.
     */
    public void modifyDevPwd() {
        DeviceManager.getInstance().modifyDevPwd(devId, "admin", cameraPwd,
                "", new DeviceManager.OnDevManagerListener() {
                    @Override
                    public void onSuccess(String s, int i, Object o) {
                        Log.e("到这", "修改。。。");
                        XMAccountManager.getInstance().deleteDev(
                                devId,
                                new BaseAccountManager.OnAccountManagerListener() {
                                    @Override
                                    public void onSuccess(int msgId) {
                                        CameraLogUtils.logInt(msgId, "", "删除成功..");
                                    }

                                    @Override
                                    public void onFailed(int errId, int msgId) {
                                        CameraLogUtils.logInts(errId, msgId, "==", "删除失败");
                                    }

                                    @Override
                                    public void onFunSDKResult(Message msg, MsgContent ex) {
                                        Log.e("删除失败", ex.toString());
                                    }
                                });
                    }

                    // Failure takes the same deletion path as success, so the account removal does
                    // not depend on the password change.
                    @Override
                    public void onFailed(String s, int i, String s1, int errorId) {
                        Log.e("错误信息", "s=" + s + "i=" + "errorId=" + errorId);
                        XMAccountManager.getInstance().deleteDev(
                                devId,
                                new BaseAccountManager.OnAccountManagerListener() {
                                    @Override
                                    public void onSuccess(int msgId) {
                                        CameraLogUtils.logInt(msgId, "", "删除成功..");
                                    }

                                    @Override
                                    public void onFailed(int errId, int msgId) {
                                        CameraLogUtils.logInts(errId, msgId, "==", "删除失败");
                                    }

                                    @Override
                                    public void onFunSDKResult(Message msg, MsgContent ex) {
                                        Log.e("删除失败", ex.toString());
                                    }
                                });
                    }
                });
    }


    /**
     * Unregisters before the base teardown so the bus keeps no reference to the destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Calls the static LoadingDialog2.setMessage only when the dialog field is non-null; otherwise
     * the tip is dropped.
     */
    public void showProgressmsg(String tips) {
        if (null != dialog) {
            LoadingDialog2.setMessage(tips);
        }
    }


    @Override
    public void hindProDialog() {
        // Closes this class's dialog first, then lets the base class close its own progress
        // dialog.
        if (null != dialog) {
            dialog.dismiss();
        }
        super.hindProDialog();
    }

    //更新进度
    @Override
    public void onUpgradeProgress(int type, int progress, int total, String url) {
        // Maps upgrade stages to the progress text: types 1 and 2 show stage messages, and type 3
        // appends the percentage, so progress 45 shows the firmware text followed by "45%". Type
        // 10 toasts success and hides the progress dialog; any other type is only logged.
        CameraLogUtils.logInt(progress, "%", "百分比");
        switch (type) {
            case 1:
                showProgressmsg(getResources().getString(R.string.xm_camera_updata1));
                break;
            case 2:
                showProgressmsg(getResources().getString(R.string.xm_camera_updata2));
                break;
            case 10:
                showToastShort(getResources().getString(R.string.update_txt_success));
                hindProDialog();
                break;
            case 3:
                showProgressmsg(getString(R.string.firmvare_update_txt_firmvare_update) + progress + "%");
                break;
        }
    }

    //是否有升级
    @Override
    public void onCheckUpgradeResult(int upgradeStatus, String version, int errId) {
        // Stores the status before the switch, so even values other than 0, 1 or 2 are kept. Such
        // values leave the link's visibility unchanged, yet isDevUpgradeEnable still treats them
        // as available.
        upgradeType = upgradeStatus;
        CameraLogUtils.logInt(upgradeStatus, "...", "upgradeType");
        switch (upgradeStatus) {
            case 0:
                tvUpdateVersion.setVisibility(View.GONE);
                break;
            case 1:
                tvUpdateVersion.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvUpdateVersion.setVisibility(View.VISIBLE);
                break;
        }
    }


    //检查设备是否有升级信息
    public boolean isDevUpgradeEnable() {
        // Any status other than 0 counts as upgradable. Before the first check result arrives,
        // upgradeType is 0, so this returns false and the click shows the no-update toast.
        boolean isEnable = upgradeType != 0;
        return isEnable;
    }


    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so hindProDialog can touch the dialogs
     * directly; any XMConfigEvent closes the progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(XMConfigEvent event) {
        hindProDialog();
        int type = event.type;
    }

    public void initData() {
        // Reads the saved session from the "xhouseiot" preferences; the token and userId later go
        // with every ApiRequests call.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        String userIdStr = sp.getString("userId", "");
        token = sp.getString("token", "");
        // An empty userId leaves the field at 0, and that value is sent to the server as is.
        if (!TextUtils.isEmpty(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        String cameraID = devId;
        Log.e("daozhe、、、devId", devId);
        // Requests SystemInfoEx on channel 1 for devId; the reply goes to the new
        // CameraVersionListener, not to this activity.
        final DevConfigInfo info = DevConfigInfo.create(new CameraVersionListener());
        info.setJsonName("SystemInfoEx");
        info.setChnId(1);
        DeviceManager.getInstance().getDevConfigManager(cameraID).getDevConfig(info);
    }

    TextView tv_device_version;

    @Override
    public void onClick(View v) {
        // Dispatches on the view id through one if/else chain. onViewClicked also enters here.
        int id = v.getId();
        if (id == R.id.tv_set_device_name || id == R.id.layout_name) {
            // Throws away any earlier dialog, so only one exists and the listener's mSetDialog
            // reference points at the one being shown.
            if (mSetDialog != null) {
                mSetDialog.dismiss();
                mSetDialog = null;
            }
            mSetDialog = new DeviceOptionDialog(0, alias,
                    this, R.style.DialogTheme, new DeviceSetDialog.DialogListener() {
                @Override
                public void onClick(View v) {
                    // The name field is looked up on the dialog at click time, so it reflects what
                    // the user typed.
                    EditText edtName = (EditText) mSetDialog.findViewById(R.id.dialog_edt_name);
                    int id = v.getId();
                    if (id == R.id.dialog_cancel) {
                        mSetDialog.dismiss();
                    } else if (id == R.id.dialog_ok) {
                        // An empty name shows a toast and returns, which keeps the dialog open for
                        // another try.
                        if (CameraLogUtils.isEmptyText(edtName)) {
                            showToastShort(getString(R.string.device_set_txt_enter_name));
                            return;
                        }
                        cn.jiguang.a.LogAndViewSteps.copyTypedText(edtName, tvSetDeviceName);
                        // Trimmed before sending, so "  Porch " is stored and sent as "Porch".
                        alertName = edtName.getText().toString().trim();

                        try {
                            // The outcome comes back to mHandler as message 0 on success or 1 on
                            // failure.
                            ApiRequests.modifyCamera(CamerXMDevicesSetActivity.this, mHandler, userId, deviceId,
                                    token,alertName, TAG);
                        } catch (Exception e) {
                            // An exception thrown while building the request goes to handler code
                            // 1.
                            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 1);
                        }
                    }
                }
            });
            // Back can cancel the dialog, but touches outside it do not close it.
            mSetDialog.setCancelable(true);
            mSetDialog.setCanceledOnTouchOutside(false);
            mSetDialog.show();
        } else if (id == R.id.layout_sub_alarm) {
            Intent it = new Intent(CamerXMDevicesSetActivity.this, XMDevAlarmSetActivity.class);
            it.putExtra("devId", devId);
            it.putExtra("brand", brand);
            it.putExtra("deviceId", deviceId);
            startActivity(it);
        } else if (id == R.id.layout_add_desktop) {
            // Passes deviceId, the name currently shown on screen and a string built from
            // deviceId.
            ValueAndMediaSteps.pinDeviceShortcut(CamerXMDevicesSetActivity.this, deviceId, tvSetDeviceName.getText().toString(),
                    CameraLogUtils.appendToString(new StringBuilder(), deviceId, ""));
        } else if (id == R.id.layout_device_laungh) {
            Intent itt = new Intent(CamerXMDevicesSetActivity.this, CameraLaguageActivity.class);
            itt.putExtra("devId", devId);
            itt.putExtra("deviceId", deviceId);
            startActivity(itt);
        } else if (id == R.id.layout_light) {
            Intent itt1 = new Intent(CamerXMDevicesSetActivity.this, CameraLightSetActivity.class);
            itt1.putExtra("devId", devId);
            itt1.putExtra("deviceId", deviceId);
            startActivity(itt1);
        } else if (id == R.id.layout_move_floww) {
            Intent itt1 = new Intent(CamerXMDevicesSetActivity.this, DevMonitorFlowActivity.class);
            itt1.putExtra("devId", devId);
            itt1.putExtra("deviceId", deviceId);
            // deviceNo repeats devId, and primaryUser is passed as the constant 1, not the field's
            // value.
            itt1.putExtra("deviceNo", devId);
            itt1.putExtra("primaryUser", 1);
            itt1.putExtra("callPwd", callPwd);
            startActivity(itt1);
        } else if (id == R.id.layout_modify_pwd) {
            Intent itt1 = new Intent(CamerXMDevicesSetActivity.this, CameraModifyPwdActivity.class);
            itt1.putExtra("devId", devId);
            itt1.putExtra("deviceId", deviceId);
            startActivity(itt1);
        } else if (id == R.id.layout_sub_timesetting) {
            // Time sync waits for confirmation in showSycnDialog before anything is sent to the
            // device.
            showSycnDialog();
        } else if (id == R.id.layout_device_connect_computer) {
            Intent it = new Intent(CamerXMDevicesSetActivity.this, CameraConnectComputerActivity.class);
            // This screen and CamerDeviceDetailSetActivity read the id under "callID", while the
            // other child screens read "devId"; each key must match what its receiving screen
            // reads.
            it.putExtra("callID", devId);
            it.putExtra("callPwd", callPwd);
            it.putExtra("deviceId", deviceId);
            startActivity(it);
        } else if (id == R.id.layout_camera_set) {
            Intent it = new Intent(CamerXMDevicesSetActivity.this, CamerDeviceDetailSetActivity.class);
            it.putExtra("callID", devId);
            it.putExtra("callPwd", callPwd);
            startActivity(it);
        } else if (id == R.id.tv_update_version) {
            // The upgrade starts only when a check reported a nonzero status. This activity is the
            // listener, so progress arrives in onUpgradeProgress, and the type-10 case hides the
            // dialog shown here.
            if (isDevUpgradeEnable()) {
                DeviceManager.getInstance().startDevUpgrade(devId, upgradeType, this);
                showProDialog();
            } else {
                DateAndToastSteps.showShortToast(CamerXMDevicesSetActivity.this, getResources().getString(R.string.firmware_updates_txt_no_updates_yet));
            }
        } else if (id == R.id.rl_share) {
            try {
                // Builds the share payload from the cached device record. An exception while
                // building it, including from this lookup, is caught below and logged, and no
                // share screen opens.
                XMDevInfo xmDevInfo = DevDataCenter.getInstance().getDevInfo(devId);
                JSONObject jsonObject = new JSONObject();
                // shareUserId comes from FunSDK string attribute 12; appending "" turns a null
                // into the text "null".
                String shareUserId = FunSDK.GetFunStrAttr(12);
                jsonObject.put("shareUserId", shareUserId + "");
                // Timestamp in seconds, taken when the QR payload is built.
                jsonObject.put("time", TimeUtils2.currentTimeSeconds());
                jsonObject.put("deviceType", "CAMERA_XM");
                jsonObject.put("deviceId", deviceId + "");
                jsonObject.put("devId", devId + "");
                jsonObject.put("devName", xmDevInfo.getDevName() + "");
                // Unlike devName, these values are put without appending "". In org.json, putting
                // a null value removes the key instead of storing it.
                jsonObject.put("devUserName", xmDevInfo.getDevUserName());
                jsonObject.put("devPassword", xmDevInfo.getDevPassword());
                jsonObject.put("devType", xmDevInfo.getDevType());
                gotoShareQrActivity(jsonObject.toString());
            } catch (Exception e) {
                CameraLogUtils.logException(e, new StringBuilder("Exception: "), TAG);
            }
        } else if (id == R.id.layout_sub_user_list) {
            Intent it = new Intent(CamerXMDevicesSetActivity.this, SubUserListActivity.class);
            it.putExtra("deviceId", deviceId);
            it.putExtra("deviceType", "CAMERA");
            startActivity(it);
        } else if (id == R.id.layout_sub_newwork) {
            Intent it = new Intent(CamerXMDevicesSetActivity.this, XmCameraWlanSetActivity.class);
            it.putExtra("devId", devId);
            startActivity(it);
        } else if (id == R.id.title_btn_back) {
            finish();
        } else if (id == R.id.layout_delete || id == R.id.btn_delete) {
            deleteDevice();
        } else if (id == R.id.layout_recode_quality) {
            Intent it = new Intent(CamerXMDevicesSetActivity.this, DevRecordSetActivity.class);
            it.putExtra("devId", devId);
            it.putExtra("callPwd", callPwd);
            startActivity(it);
        } else if (id == R.id.layout_img_sound) {
            Intent it = new Intent(CamerXMDevicesSetActivity.this, XMPicAndSoundActivity.class);
            it.putExtra("devId", devId);
            it.putExtra("callPwd", callPwd);
            startActivity(it);
        } else if (id == R.id.layout_transfer_manager) {
            Intent it = new Intent(CamerXMDevicesSetActivity.this, WifiChangePrimaryUserActivity.class);
            it.putExtra("deviceId", deviceId);
            it.putExtra("deviceType", "CAMERA");
            startActivity(it);
        } else if (id == R.id.layout_sendlog) {
            // The log file is ".log.txt" inside the app file path reported by XMFunSDKManager.
            String logFilePath = XMFunSDKManager.getInstance().getAppFilePath() + File.separator + ".log.txt";

            File myFile = new File(logFilePath);
            Log.e("file==", XMFunSDKManager.getInstance().getAppFilePath() + File.separator + ".log.txt");
            // A missing file shows a toast and stops before any share intent is built.
            if (!myFile.exists()) {
                showToastShort("日志文件不存在");
                return;
            }

            try {
                // 使用FileProvider获取Uri
                Uri fileUri = FileProvider.getUriForFile(this,
                        this.getPackageName() + ".fileProvider",
                        myFile);

                // 创建分享意图
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The file is sent as a content Uri in EXTRA_STREAM, and the read grant lets the
                // receiving app open it.
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // 启动分享界面
                startActivity(Intent.createChooser(shareIntent, "分享日志文件"));
            } catch (Exception e) {
                e.printStackTrace();
                String error = "分享日志文件失败: " + e.getMessage();
                Log.e(TAG, error);
                showToastShort(error);
            }


        }

    }

    //展示时间同步对话框
    private void showSycnDialog() {
        // Recreated on every call; the listener closes over the dialogSycn field, so it must point
        // at the dialog being shown.
        if (dialogSycn != null) {
            dialogSycn.dismiss();
            dialogSycn = null;
        }
        dialogSycn = new OptionDialog(100, getResources().getString(R.string.device_set_remind),
                getResources().getString(R.string.sycn_time), this, R.style.DialogTheme, new DeviceSetDialog1.DialogListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.dialog_cancel) {
                    dialogSycn.dismiss();
                } else if (id == R.id.dialog_ok) {
                    // The sync is only started here; its results come later as toasts from
                    // setTimeZone's callbacks.
                    setTimeZone();

                    dialogSycn.dismiss();

                }
            }
        });
        dialogSycn.setCancelable(true);
        dialogSycn.setCanceledOnTouchOutside(false);
        dialogSycn.show();
    }

    // 时间同步
    private void setTimeZone() {
        // ZONE_OFFSET is the raw zone offset in milliseconds without daylight saving. It is turned
        // into hours f and then into negated minutes: UTC+8 gives 28800000 ms → 8.0 → -480, and
        // UTC-5:30 gives -19800000 → -5.5 → 330.
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        int zoneOffset = cal.get(java.util.Calendar.ZONE_OFFSET);
        float f = (float) ((float) zoneOffset / 60.0 / 60.0 / 1000.0);

        int tmpTimezone = (int) (-f * 60);
        Log.e("timezone", tmpTimezone + "zone==" + f);
        //设置设备时区
        DeviceManager.getInstance().syncDevTimeZone(devId, tmpTimezone, new DeviceManager.OnDevManagerListener() {
            @Override
            public void onSuccess(String devId, int seq, Object obj) {
                //设备时区同步之后，获取应用对应当天的时间
                Calendar cal = Calendar.getInstance(Locale.getDefault());
                // Formats the phone's local time as "yyyy-MM-dd HH:mm:ss" with the default locale,
                // after the zone has been set on the device.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                String curDateStr = simpleDateFormat.format(cal.getTime());

                Log.e("time", curDateStr + "..");
                //设备时间同步
                DeviceManager.getInstance().syncDevTime(devId, curDateStr, new DeviceManager.OnDevManagerListener() {
                    @Override
                    public void onSuccess(String devId, int seq, Object obj) {
                        CameraLogUtils.logString(devId, "", "设置时间成功");
                        android.support.v4.media.session.ToastAndStatusSteps.showShortToast(CamerXMDevicesSetActivity.this, getString(R.string.nbdevice_set_psw_txt_set_success));
                    }

                    @Override
                    public void onFailed(String devId, int seq, String msg, int errorId) {
                        CameraLogUtils.logInt(errorId, "", "设置时间失败");
                        android.support.v4.media.session.ToastAndStatusSteps.showShortToast(CamerXMDevicesSetActivity.this, getString(R.string.nbdevice_set_psw_txt_set_fail));

                    }
                });
            }

            @Override
            public void onFailed(String devId, int seq, String msg, int errorId) {

            }
        });
    }

    /**
     * Opens the delete confirmation (type 1, empty text). On OK it shows progress, asks the device
     * to reset its config when primaryUser is 1 (both reset callbacks are empty), and after 1000
     * ms sends the server delete. The codes 2 and 3 passed to deleteCamera are the handler's
     * success and failure cases, which close the progress dialog.
     */
    private void deleteDevice() {
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        mSetDialog = new DeviceOptionDialog(1, "",
                this, R.style.DialogTheme, new DeviceSetDialog.DialogListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.dialog_cancel) {
                    mSetDialog.dismiss();
                } else if (id == R.id.dialog_ok) {
                    showProDialog();
                    // Only the owner resets the device. The server delete below runs either way
                    // and does not wait for the reset result.
                    if (primaryUser != null && primaryUser == 1) {
                        DeviceManager.getInstance().resetDevConfig(devId, new DeviceManager.OnDevManagerListener() {
                            @Override
                            public void onSuccess(String devId, int seq, Object obj) {


                            }

                            @Override
                            public void onFailed(String devId, int seq, String msg, int errorId) {

                            }
                        });
                    }
                    // The click runs on the main thread, so this Handler posts the delayed delete
                    // back to it one second later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ApiRequests.deleteCamera(2, 3, CamerXMDevicesSetActivity.this, mHandler, userId, deviceId, token, TAG);
                        }
                    }, 1000);

                }
            }
        });
        mSetDialog.setCancelable(true);
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }

    /**
     * Opens the QR share screen with the JSON payload, deviceId as a string and the fixed type
     * "CAMERA_XM".
     */
    private void gotoShareQrActivity(String shareJson) {
        Intent it = new Intent(CamerXMDevicesSetActivity.this, ShareQrCodeActivity.class);
        it.putExtra("shareJson", shareJson);
        it.putExtra("deviceId", deviceId + "");
        it.putExtra("deviceType", "CAMERA_XM");
        startActivity(it);
    }

    /**
     * Called by the view binding; the screen handles these views in onClick.
     */
    public void onViewClicked(View view) {
        // Uses the same id dispatch as the listeners set up in initViews.
        onClick(view);
    }

    /**
     * Views the view binding fills in.
     */
    TextView tvDeviceVersion;
    LinearLayout layoutDeviceNo;
    LinearLayout layoutUserManual;
    TextView tvLayoutDeviceLanguage;
}
