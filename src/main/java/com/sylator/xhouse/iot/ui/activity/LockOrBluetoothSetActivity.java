/*
 * Runs the settings screen for a smart lock or one of several Bluetooth device types, selected by
 * the deviceType intent extra. onCreate reads the device from the intent: a SmartLockVo, or a
 * BluetoothControlVo parsed from JSON with Gson. It then chooses which rows to show from the type
 * and from whether the user is the primary user, and gives every row a ViewClickListener, while
 * onViewClicked holds the per-row logic keyed on the view id. Bluetooth traffic runs both ways:
 * sendBleCommand turns a space-separated hex string into bytes for the BleManager, and BleMessage
 * events from EventBus update connection state, card registration and the lock icon. A failed
 * write starts reconnect, whose timer lets a matching scan result trigger a delayed connect, and
 * static accessors give code holding an activity reference read access to private fields.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import codec.HexCodec;
import app.constants.AppConstants;

import com.facebook.appevents.iap.ValueAndMediaSteps;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.SmartLockVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import util.LoadingDialog2;

public class LockOrBluetoothSetActivity extends BaseActivity {
    private  LinearLayout layoutSubUserList;
    private  LinearLayout layoutShare;
    private  LinearLayout layoutTransferManager;
    private  LinearLayout layoutDeviceCheckUpdate;
    private  LinearLayout layoutName;
    private  LinearLayout layoutIconSelect;
    private  LinearLayout layoutBindCamera;
    private ImageView imgLockKey ;
    private LinearLayout layoutLockKey;
    private LinearLayout layoutLog;
    private LinearLayout layoutCardList;
    private LinearLayout layoutAddcard;
    private LinearLayout layout_discriminate;
    private LinearLayout layoutAddDesktop;
    private LinearLayout layout_open_log;

    private TextView tvSetRfName;
    private TextView tvAddcard;
    private  TextView tv_addcard1;
    private LinearLayout layout_device_version;
    private LinearLayout layoutAddcard1;
    private TextView tv_version092;
    private ImageView img_check_update;
    private TextView tvCardlist;
    private View viewDots;
    private TextView tv_check_update;
    private LinearLayout layout_ble_set;//蓝牙设备参数设置

    /**
     * Preferences file "xhouseiot", read in onCreate for userId and token; the editor is created
     * once there and handed out through getEditor.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private TextView tvDeviceNo;
    private SmartLockVo smartLock;
    private BluetoothControlVo bluetoothControl;
    private LinearLayout layoutSetKeys;

    private DeviceOptionDialog mSetDialog;
    private OptionDialog mSetDialog1;
    /**
     * Stays 0 when no userId string is stored, because the value is parsed only when it is
     * non-empty.
     */
    private long userId;
    /**
     * Obtained once from BleManager.getInstance(); sendBleCommand writes through it and
     * disconnectController disconnects it and stops its scan.
     */
    private BleManager controller = BleManager.getInstance();

    private  String token;
    public String address;

    /**
     * Main-looper handler that carries the add-card timeout; onDestroy removes every callback and
     * message on it so a pending timeout cannot fire once the screen is destroyed.
     */
    private Handler handlerAddcard = new Handler(Looper.getMainLooper());
    public static int CHOOSE_ICON_REQUSETCODE = 1000;

    private OptionDialog mSetDialogLearn;

    private AlertDialog dialogDeConnectd;
    private ProgressDialog connectDialog;
    private String alertName;
    /**
     * Set true only by a connected event (type 2), and false on a failed status, a disconnect, a
     * failed write or the start of reconnect.
     */
    boolean isConnect;
    /**
     * Non-null only while a reconnect is pending: reconnect starts it, cancelConnectTimer nulls
     * it, and scan results (type 4) start a connect only while it exists.
     */
    private CountDownTimer connectTimer;
    private Gson mGson;
    private  String deviceType;
    /**
     * True between onResume and onPause; onEventMainThread drops every BleMessage while it is
     * false.
     */
    boolean isShow;
    private TextView tvVersion;
    /**
     * A new object for each command starting with 43, passed as the token of the add-card timeout
     * post and readable through getHandleToken.
     */
    private Object handleToken;
    /**
     * Countdown for the add-card progress, restarted by each command starting with 43 and
     * cancelled in onDestroy.
     */
    private CountDownTimer connectTimeraddcard;
    boolean adding;
    LoadingDialog2 dialog;
    /**
     * Order matters here: views are bound first, then the extras and preferences are read, then
     * visibility and labels are set from deviceType and the primary-user flag, and click listeners
     * come last. For SMART_LOCK bluetoothControl stays null, and a missing or empty "bluetooth"
     * extra also leaves it null, so later branches test it before use where shown.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_or_bluetooth_set);
        tvSetRfName = findViewById(R.id.tv_set_rf_name);
        layout_ble_set= findViewById(R.id.layout_ble_set);
        tvCardlist= findViewById(R.id.tv_cardlist);
        tvAddcard= findViewById(R.id.tv_addcard);
        tv_addcard1= findViewById(R.id.tv_addcard1);
        viewDots= findViewById(R.id.view_dots);
        layoutName = findViewById(R.id.layout_name);
        tvDeviceNo =  findViewById(R.id.tv_device_no);
        tv_check_update =  findViewById(R.id.tv_check_update);
        tvVersion =  findViewById(R.id.tv_version);
         layoutShare =  findViewById(R.id.layout_share);
         layoutSetKeys =  findViewById(R.id.layout_set_keys);
          layoutSubUserList =  findViewById(R.id.layout_sub_user_list);
        layoutCardList =  findViewById(R.id.layout_card_list);
        layoutAddcard =  findViewById(R.id.layout_addcard);
         layoutIconSelect =  findViewById(R.id.layout_icon_select);
          layoutLog =  findViewById(R.id.layout_log);
          layoutTransferManager =  findViewById(R.id.layout_transfer_manager);
        layoutDeviceCheckUpdate =  findViewById(R.id.layout_device_check_update);
        layoutBindCamera =  findViewById(R.id.layout_bind_camera);
         layoutAddDesktop =  findViewById(R.id.layout_add_desktop);
         img_check_update =  findViewById(R.id.img_check_update);
         layout_device_version =  findViewById(R.id.layout_device_version);
         layout_discriminate =  findViewById(R.id.layout_discriminate);
         tv_version092 =  findViewById(R.id.tv_version092);
         layoutAddcard1 =  findViewById(R.id.layout_addcard1);
         layout_open_log =  findViewById(R.id.layout_open_log);
        imgLockKey =  findViewById(R.id.img_lock_key);
        layoutLockKey =  findViewById(R.id.layout_lock_key);

        // Paired with the unregister in onDestroy; events arriving before onResume sets isShow are
        // ignored anyway.
        EventBus.getDefault().register(this);
        deviceType =  getIntent().getStringExtra("deviceType");
         sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
         editor = sp.edit();
        String userIdstr = sp.getString("userId", "");
        token = sp.getString("token", "");
        //非空判断
        if (!TextUtils.isEmpty(userIdstr)) {
            userId = Long.parseLong(userIdstr);
        }
        // This Gson writes nulls, leaves HTML characters unescaped and skips inner classes; the
        // same instance parses the incoming device and re-serializes bluetoothControl for the next
        // screens, so the JSON passed on keeps its null fields.
        GsonBuilder s = new GsonBuilder();
        s.enableComplexMapKeySerialization();
        s.disableHtmlEscaping();
        s.disableInnerClassSerialization();
        s.serializeNulls();
        mGson = s.create();
        if ("BLUETOOTH_AW08".equals(deviceType)||"BLUETOOTH_CAMERA".equals(deviceType)||"BLUETOOTH_CONTROL".equals(deviceType)||"BLUETOOTH_RD".equals(deviceType)||deviceType.equals("BLUETOOTH_092BLE1")||deviceType.equals("BLUETOOTH_SM18BLE")||"BLUETOOTH_CONTROL_092".equals(deviceType)||"BLUETOOTH_BleTKM".equals(deviceType)) {
            String values = getIntent().getStringExtra("bluetooth");
            version = getIntent().getStringExtra("version");
             bleId = getIntent().getStringExtra("bleId");
                if (values != null && !"".equals(values)) {
                    bluetoothControl = mGson.fromJson(values, BluetoothControlVo.class);
                }

            if (deviceType.equals("BLUETOOTH_092BLE1")) {
                // Sends a 1C command built from the trimmed bleId as soon as the screen opens;
                // data that later arrives starting with 1C is what sets lockStatus and the lock
                // icon.
                sendBleCommand("1C "+bleId.trim()+" 02");
            }
        }
        // The 092 family gets a two-part add-card label, and AW08 then gets its own labels for
        // both add-card rows.
        if (TextUtils.equals(deviceType,"BLUETOOTH_092BLE1")||"BLUETOOTH_SM18BLE".equals(deviceType)||"BLUETOOTH_CONTROL_092".equals(deviceType)){
            tvAddcard.setText(getResources().getString(R.string.ykwifi_config_txt_btn_add)+getResources().getString(R.string.ble_add_cardnew));
        }
        if (TextUtils.equals(deviceType,"BLUETOOTH_AW08")){
            tvAddcard.setText(getResources().getString(R.string.ble_add_cardaw08));
            tv_addcard1.setText(getResources().getString(R.string.ble_add_cardaw081));
        }
        registerBack();
        setBarTitle(getString(R.string.add_group_txt_title_set));
        // Primary-user rows shared by every Bluetooth type: BLUETOOTH_CAMERA gets recognition and
        // open-log rows instead of camera binding, and only AW08 gets the parameter-settings row.
        if (bluetoothControl != null && bluetoothControl.getPrimaryUser() == 1) {
            if (!"BLUETOOTH_CAMERA".equals(deviceType)) {
                layoutBindCamera.setVisibility(View.VISIBLE);
            }else {
                layout_discriminate.setVisibility(View.VISIBLE);
                layout_open_log.setVisibility(View.VISIBLE);
            }
            if (TextUtils.equals(deviceType,"BLUETOOTH_AW08")){
                layout_ble_set.setVisibility(View.VISIBLE);
            }
            layoutTransferManager.setVisibility(View.VISIBLE);
        }
         // Only this branch reads the "lock" extra; it fills the name and number fields and, for a
         // primary user, the share and sub-user rows.
         if ("SMART_LOCK".equals(deviceType)) {
             smartLock = (SmartLockVo) getIntent().getSerializableExtra("lock");
            if (smartLock != null) {
                tvDeviceNo.setText(smartLock.getSmartLockNo());
                tvSetRfName.setText(smartLock.getAlias());
                if (smartLock.getPrimaryUser() == 1) {
                    layoutShare.setVisibility(View.VISIBLE);
                    layoutSubUserList.setVisibility(View.VISIBLE);
                }
            }
        } else if ("BLUETOOTH_CONTROL".equals(deviceType)|| "BLUETOOTH_CAMERA".equals(deviceType)) {
            tvDeviceNo.setText(bluetoothControl.getDeviceName());
             if ("BLUETOOTH_CONTROL".equals(deviceType)){
                 layoutSetKeys.setVisibility(View.VISIBLE );
                 // With exactly three parts the number shows the last two, e.g. a device name
                 // "P_AB12_C" displays "AB12_C"; any other part count keeps the full name.
                 String[] parts1 = bluetoothControl.getDeviceName().split("_");
                 if (parts1.length == 3) {
                     tvDeviceNo.setText(parts1[1]+"_"+parts1[2]);
                 }
             }
            tvSetRfName.setText(bluetoothControl.getDeviceAlias());
            if (bluetoothControl.getPrimaryUser() == 1) {
                layoutShare.setVisibility(View.VISIBLE);
                layoutSubUserList.setVisibility(View.VISIBLE);
                if ("BLUETOOTH_CAMERA".equals(deviceType)){
                    tvCardlist.setText(getResources().getString(R.string.ble_camer_cardno));
                }

             }
        }else if ("BLUETOOTH_AW08".equals(deviceType)||"BLUETOOTH_CONTROL_092".equals(deviceType)||deviceType.equals("BLUETOOTH_092BLE1")||deviceType.equals("BLUETOOTH_SM18BLE")||"BLUETOOTH_RD".equals(deviceType)||"BLUETOOTH_BleTKM".equals(deviceType)){
            // The lock family: icon selection is hidden for BleTKM and AW08, the update check
            // shows for RD only, and the version row shows for 092BLE1 only.
            if (bluetoothControl != null) {
                primaryUser = bluetoothControl.getPrimaryUser();
                if (bluetoothControl.getPrimaryUser() == 1) {
                    if (!"BLUETOOTH_BleTKM".equals(deviceType)&&!"BLUETOOTH_AW08".equals(deviceType)) {
                        layoutIconSelect.setVisibility(View.VISIBLE);
                    }else {
                        layoutIconSelect.setVisibility(View.GONE);
                    }
                    if ("BLUETOOTH_RD".equals(deviceType)){
                        layoutDeviceCheckUpdate.setVisibility(View.VISIBLE);
                    }
                    if ("BLUETOOTH_092BLE1".equals(deviceType)){
                        layout_device_version.setVisibility(View.VISIBLE);
                    }
                    layoutSubUserList.setVisibility(View.VISIBLE);
                    layoutShare.setVisibility(View.VISIBLE);
                    layoutTransferManager.setVisibility(View.VISIBLE);
                    if (deviceType.equals("BLUETOOTH_092BLE1")||deviceType.equals("BLUETOOTH_SM18BLE")) {
                        // A firmware version starting with "2", such as "2.0.3", reveals the
                        // second add-card row and the lock-key toggle; "1.8" or an empty version
                        // keeps them hidden.
                        if (bluetoothControl != null && !TextUtils.isEmpty(bluetoothControl.getFirmwareVersion()) && bluetoothControl.getFirmwareVersion().startsWith("2")) {
                            layoutAddcard1.setVisibility(View.VISIBLE);
                            layoutLockKey.setVisibility(View.VISIBLE);
                        }
                    }
                    if (deviceType.equals("BLUETOOTH_AW08")) {

                        layoutAddcard1.setVisibility(View.VISIBLE);
                    }
                }
                tvDeviceNo.setText(bluetoothControl.getDeviceName());
                // For a name "P_AB12_C" the split gives three parts and the number shows "AB12";
                // 092BLE1 then drops the last character to show "AB1", and an AW08 with a model
                // shows the model instead.
                String[] parts1 = bluetoothControl.getDeviceName().split("_");
                if (parts1.length == 3 ) {
                    tvDeviceNo.setText(parts1[1]);
                }
                if ("BLUETOOTH_092BLE1".equals(deviceType)&&parts1.length ==3&&parts1.length>1){
                    tvDeviceNo.setText(parts1[1].substring(0, parts1[1].length() - 1));
                }
                if (TextUtils.equals(deviceType,"BLUETOOTH_AW08")&&bluetoothControl != null&&bluetoothControl.getModel()!=null){
                    tvDeviceNo.setText(bluetoothControl.getModel());
                }
                // These rows show for every user, not only the primary user, once a device has
                // been parsed.
                layoutLog.setVisibility(View.VISIBLE);
                tvSetRfName.setText(bluetoothControl.getDeviceAlias());
                layoutSetKeys.setVisibility(View.VISIBLE);
                layoutCardList.setVisibility(View.VISIBLE);
                layoutAddcard.setVisibility(View.VISIBLE);
            }
                // Runs after the block above, so for BLUETOOTH_RD the key-setting and icon rows
                // end up hidden even for a primary user.
                if ("BLUETOOTH_RD".equals(deviceType)){
                    layoutSetKeys.setVisibility(View.GONE);
                    layoutIconSelect.setVisibility(View.GONE);
                }
        }
        // Every id listed here must exist in the layout, because findViewById(j) is dereferenced
        // without a check.
        int[] id = {R.id.tv_set_rf_name,R.id.layout_name, R.id.layout_icon_select, R.id.layout_share,
                 R.id.imgbtn_delete,
                R.id.btn_delete, R.id.layout_delete, R.id.layout_transfer_manager, R.id.tv_check_update, R.id.img_check_update, R.id.layout_device_check_update, R.id.layout_bind_camera,R.id.layout_key_name,R.id.layout_set_keys,R.id.layout_log,R.id.layout_sub_user_list,
                R.id.layout_addcard,R.id.layout_card_list,R.id.layout_add_desktop,R.id.btn_addcard,R.id.img_lock_key,R.id.layout_discriminate,R.id.layout_open_log,R.id.layout_ble_set};
        for (int j : id) {
            findViewById(j).setOnClickListener(new ViewClickListener(this, 18));
        }

    }

    /**
     * Undoes what onCreate and the command methods set up: EventBus registration, the connecting
     * dialog, both countdown timers and anything still queued on handlerAddcard.
     */
    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (connectDialog != null) {
            connectDialog.dismiss();

        }
            cancelConnectTimer();
        cancelConnectTimerAddcard();
        handlerAddcard.removeCallbacksAndMessages(null);


        super.onDestroy();
    }
    boolean isLearnRemote;

    /**
     * 接收蓝牙相关的返回
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        // Handles BleMessage types 1 (status), 2 (connected), 3 (disconnected), 4 (scan result)
        // and 6 (received data); type 0 and any other type do nothing.
        if (!isShow) {
            return;
        }
        switch (message.type) {
            case 0:

                break;
            case 1:
                // Only a false status changes state; a true status here does not mark the device
                // connected.
                if (!message.status) {
                    isConnect = false;
                }
                break;
            case 2:
                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));

                isConnect = true;
                Log.d(TAG, "发送receivedData: message没有被拦截");

                // A successful connect ends the reconnect: the timeout timer is cancelled and both
                // the connecting dialog and the disconnected alert are closed.
                cancelConnectTimer();
                if (connectDialog != null) {
                    connectDialog.dismiss();
                }
                if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                    dialogDeConnectd.dismiss();
                    dialogDeConnectd.cancel();
                }
                // The learn prompt shows only if isLearnRemote was set after the last onResume;
                // the flag is cleared first so one connect produces one prompt.
                if (isLearnRemote) {
                    isLearnRemote = false;
                    if (mSetDialogLearn != null) {
                        mSetDialogLearn.dismiss();
                        mSetDialogLearn = null;
                    }
                    mSetDialogLearn = new OptionDialog(101, getResources().getString(R.string.device_set_remind),
                            getResources().getString(R.string.ega17_learn), this, R.style.DialogTheme, new RfLearnDialogListener(this));
                    mSetDialogLearn.setCancelable(true);
                    mSetDialogLearn.setCanceledOnTouchOutside(false);
                    mSetDialogLearn.show();
                }


                break;
            case 3:
                Log.e("蓝牙连接", "连接已断开");
                isConnect = false;

                break;
            case 4:

                String name = message.name;
                String address = message.address;
                String deviceName = bluetoothControl != null ? bluetoothControl.getDeviceName() : "";
                // A scan result counts only if its name contains the stored device name, e.g. a
                // scanned "xx-LOCK01-yy" matches "LOCK01"; an empty stored name ignores every
                // result.
                if (TextUtils.isEmpty(deviceName) || name.indexOf(deviceName) == -1) {
                    return;
                }
                if (connectTimer != null) {
                    this.address = address;
                    // The address is stored on the activity before the connect runnable runs 300
                    // ms later, and nothing happens unless a reconnect timer is running.
                    new Handler(Looper.getMainLooper()).postDelayed(new BleConnectRunnable7(this), 300);
                }

                break;
            case 6:

                String message1 = message.message;
                Log.e("接收的数据", "接收数据"+message1);
                // Data starting with "7b" is hex-decoded and parsed as JSON; only a "code" other
                // than "0" shows anything, with F0 and F4 having their own messages and every
                // other code going to mHandler as message 31.
                if (message1.startsWith("7b")) {
                    String s = HexCodec.hexToString(message1);
                    Log.e("接收的数据", message1+"接收数据"+s);
                    try {
                        JSONObject deviceResult = new JSONObject(s);
                        String code = deviceResult.optString("code");
                        if (!TextUtils.equals(code, "0")) {
                            if(TextUtils.equals(code, "F0")){
                                showToastShort(getResources().getString(R.string.bluetooth_txt_device_init_need_add));
                            }else if (TextUtils.equals(code, "F4")){
                                showToastShort(getResources().getString(R.string.wifiblef4));
                            }else {
                                CommonUtils.sendHandlerMessage(mHandler,
                                        getString(R.string.rf_remote_txt_control_msg_f), 31);
                            }

                        }
                    } catch (JSONException e) {
                        // A reply that does not parse as JSON is only printed; no message is
                        // shown.
                        e.printStackTrace();
                    }
                } else if (message1.length() >= 20 && message1.startsWith("43")){
                    // card type at index 11, card number in characters 12..19
                    String cardId = message1.substring(12, 20);
                    String cardType = message1.substring(11, 12);
                    try {
                        // The card is registered with the server using the current user for both
                        // user arguments, the card number in upper case and the alias shown on
                        // screen; any exception is saved to the crash log and sent to mHandler as
                        // message 21 with its text.
                        String deviceId = bluetoothControl.getId() + "";
                        ApiRequests.addBluetoothCtlCardDefaultDates(LockOrBluetoothSetActivity.this, userId, userId, token, cardType, cardId.toUpperCase(), tvSetRfName.getText().toString(), deviceId
                                , mHandler, TAG);

                    } catch (Exception e) {
                        e.printStackTrace();
                        FileLogUtils.saveCrashLog(LockOrBluetoothSetActivity.this, e, e);
                        CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 21);
                    }
                } else if (message1.toUpperCase().startsWith("1C")&&message1.length()>=14){
                    // Unlike the 43 and 7b checks, this prefix test ignores case; the 7th hex pair
                    // (characters 12 and 13) is the status, so for "1C0A0B0C0D0E00" it is "00" and
                    // the open icon shows.
                    lockStatus = message1.substring(12, 14);
                    if (TextUtils.equals("00",lockStatus)){
                        imgLockKey.setImageResource(R.mipmap.open);
                    }else {
                        imgLockKey.setImageResource(R.mipmap.close);
                    }
                }
                break;
        }
    }
    /**
     * Raw bleId extra: trimmed before being put into 1C commands, passed unchanged to the
     * add-card, card-list and parameter screens.
     */
    String bleId;
    /**
     * Nulling the field matters, because type 4 events read a non-null connectTimer as a pending
     * reconnect.
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }
    public final void cancelConnectTimerAddcard() {
        if (connectTimeraddcard != null) {
            connectTimeraddcard.cancel();
            connectTimeraddcard = null;
        }
    }
    /**
     * Clearing isShow stops BLE events from changing the screen while it is not in front.
     */
    @Override
    public final void onPause() {

        isShow = false;
        super.onPause();
    }
/**
 * Null until the first 1C reply arrives; the lock-key tap treats null like any value other than
 * "00".
 */
private String lockStatus;
    /**
     * isLearnRemote is cleared on every resume, so a connect after returning to the screen shows
     * the learn prompt only if the flag is set again.
     */
    @Override
    public final void onResume() {
        isShow = true;
        isLearnRemote = false;
        // The update dot is shown only when AppConstants.UPDATA_LEVEL is exactly 1.
        if (AppConstants.UPDATA_LEVEL == 1) {
            viewDots.setVisibility(View.VISIBLE);
        } else {
            viewDots.setVisibility(View.GONE);
        }
        // 092BLE1 shows its own firmware version in a separate field when known. Every other type
        // shows AppConstants.UPDATA_VERSION.
        if ("BLUETOOTH_092BLE1".equals(deviceType)){
            if (bluetoothControl != null&&bluetoothControl.getFirmwareVersion()!=null){
                tv_version092.setText(bluetoothControl.getFirmwareVersion());
            }
        }else {
            tvVersion.setText(AppConstants.UPDATA_VERSION);
        }
        super.onResume();
    }

    /**
     * Disconnects before stopping the scan, and does nothing if the controller field is null.
     */
    public static void disconnectController(LockOrBluetoothSetActivity activity) {
        if (activity.controller != null) {
            activity.controller.disconnect();
            activity.controller.stopScan();
        }
    }

    /**
     * Replaces any disconnected alert already showing with a new one that cannot be cancelled with
     * back; it is shown and stored only if the activity is not finishing, so a finishing activity
     * keeps the old reference.
     */
    public static void showBluetoothOutDialog(LockOrBluetoothSetActivity activity) {
        if (activity.dialogDeConnectd != null && activity.dialogDeConnectd.isShowing()) {
            activity.dialogDeConnectd.dismiss();
            activity.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new LockOrBluetoothConfirmListener(activity));
        if (!activity.isFinishing()) {
            activity.dialogDeConnectd = builder.show();
        }
    }

    String version;
    /**
     * Copied from bluetoothControl only for the lock family in onCreate; it stays 0 for every
     * other type.
     */
    int primaryUser;
    /**
     * Chooses the action by the id of the tapped view; most branches read bluetoothControl, and
     * the rename, share and sub-user branches read smartLock for SMART_LOCK.
     */
    public void onViewClicked(View view) {

        int  viewId = view.getId();
        if (viewId == R.id.tv_set_rf_name||viewId==R.id.layout_name) {
            if (mSetDialog != null) {
                mSetDialog.dismiss();
                mSetDialog = null;
            }  String name = "";
            // AW08 and any type not listed fall through with an empty name, so the rename dialog
            // opens blank for them.
            if ("SMART_LOCK".equals(deviceType)) {
                name = smartLock.getAlias();
            } else if ("BLUETOOTH_CONTROL".equals(deviceType) || "BLUETOOTH_CAMERA".equals(deviceType)){
                name = bluetoothControl.getDeviceAlias();
            }else if ("BLUETOOTH_SM18BLE".equals(deviceType)||"BLUETOOTH_092BLE1".equals(deviceType)||"BLUETOOTH_CONTROL_092".equals(deviceType)||"BLUETOOTH_RD".equals(deviceType)||"BLUETOOTH_BleTKM".equals(deviceType)){
                name = bluetoothControl.getDeviceAlias();
            }
            // Mode 0 of DeviceOptionDialog with the current alias; any previous dialog is
            // dismissed first so only one is open.
            mSetDialog = new DeviceOptionDialog(0, name, this, R.style.DialogTheme, new LockDeviceNameDialogListener(this));
            mSetDialog.setCancelable(true);
            mSetDialog.setCanceledOnTouchOutside(false);
            mSetDialog.show();
        }else if (viewId == R.id.layout_share) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("userId", userId);
                // The share payload holds the user id, the current time in seconds, the device
                // type and the device id under the type-specific keys below.
                jsonObject.put("time", TimeUtils2.currentTimeSeconds());
                jsonObject.put("deviceType", deviceType);
                // These types go through openShareQrCode; EGB18 is listed here even though
                // onCreate never parses a device for it.
                if ("BLUETOOTH_AW08".equals(deviceType)||"BLUETOOTH_CAMERA".equals(deviceType)||"BLUETOOTH_CONTROL".equals(deviceType)||"BLUETOOTH_RD".equals(deviceType)||"BLUETOOTH_EGB18".equals(deviceType)) {
                    jsonObject.put("bluetoothDeviceId", bluetoothControl.getId() + "");
                    jsonObject.put("deviceId",bluetoothControl.getId() + "");
                    if ("BLUETOOTH_CAMERA".equals(deviceType)) {
                        jsonObject.put("hostId", bluetoothControl.getHostId());
                    }
                    String ss = jsonObject.toString();
                    openShareQrCode(ss);
                }else if ("BLUETOOTH_SM18BLE".equals(deviceType)||"BLUETOOTH_092BLE1".equals(deviceType)||"BLUETOOTH_CONTROL_092".equals(deviceType)||"BLUETOOTH_BleTKM".equals(deviceType)) {
                    jsonObject.put("bluetoothDeviceId", bluetoothControl.getId() + "");
                    jsonObject.put("deviceId",bluetoothControl.getId() + "");
                    String ss = jsonObject.toString();
                    Intent intent = new Intent(this, Ble092ShareQrCodeActivity.class);
                    intent.putExtra("shareJson", ss);
                    startActivity(intent);
                }else if ("SMART_LOCK".equals(deviceType)){
                    jsonObject.put("smartLockId", smartLock.getId() + "");
                    String ss = jsonObject.toString();
                    openShareQrCode(ss);
                }
            } catch (Exception e) {
                // Any failure while building the payload is only logged, and no screen opens.
                CameraLogUtils.logError(e, new StringBuilder("Exception: "), TAG);
            }

        }else if (viewId == R.id.imgbtn_delete || viewId == R.id.btn_delete || viewId == R.id.layout_delete) {
            if (mSetDialog != null) {
                mSetDialog.dismiss();
                mSetDialog = null;
            }
            // Mode 1 of DeviceOptionDialog, with an empty name and LockSetDialogListener to handle
            // the choice.
            mSetDialog = new DeviceOptionDialog(1, "", this, R.style.DialogTheme, new LockSetDialogListener(this));
            mSetDialog.setCancelable(true);
            mSetDialog.setCanceledOnTouchOutside(false);
            mSetDialog.show();
        }else if (viewId == R.id.layout_key_name ||
                viewId == R.id.layout_set_keys) {
            //设置按键名称
            Bundle bundle = new Bundle();
            // The properties list is cast to a Parcelable list, so its elements must be Parcelable
            // for the bundle to be written.
            bundle.putParcelableArrayList("rfDeviceKeys", (ArrayList<? extends Parcelable>) bluetoothControl.getProperties());
            bundle.putString("deviceType",deviceType);
            bundle.putString("bluetooth",mGson.toJson(bluetoothControl));
            startActivity(RfRemoteKeySetActivity.class, bundle);
        }else if (viewId == R.id.layout_add_desktop) {
            // With no Bluetooth device the id is null and is passed that way to the shortcut call.
            Long id = bluetoothControl != null ? bluetoothControl.getId() : null;
            ValueAndMediaSteps.pinDeviceShortcut(this, id, tvSetRfName.getText().toString(), id + "");
        } else if (viewId == R.id.layout_bind_camera) {
            //绑定关联设备
            Intent bindCameraIntent = new Intent(LockOrBluetoothSetActivity.this, DeviceBindCameraActivity.class);
            bindCameraIntent.putExtra("deviceId", bluetoothControl.getId());
            bindCameraIntent.putExtra("deviceType", deviceType);
            startActivity(bindCameraIntent);
        } else if (viewId == R.id.tv_check_update || viewId == R.id.img_check_update || viewId == R.id.layout_device_check_update) {

            // Only BLUETOOTH_RD opens the firmware update screen; for other types these taps do
            // nothing.
            if (TextUtils.equals(deviceType,"BLUETOOTH_RD")){
                Intent intent = new Intent(LockOrBluetoothSetActivity.this, BleFirmwareUpdatesActivity.class);
                intent.putExtra("deviceType",deviceType);
                intent.putExtra("bleId",bluetoothControl.getId());
                startActivity(intent);

            }



        } else if (viewId == R.id.layout_transfer_manager) {
            // Passes the device id as a string together with deviceType, the user id and two zero
            // arguments.
            CommonUtils.shareDevice(this, bluetoothControl.getId() + "", deviceType, 0, userId, 0);
        } else if (viewId == R.id.layout_sub_user_list) {
            Intent intent = null;
            // The 092 family and BleTKM get the id as a string plus the device JSON, and the other
            // screen gets the id as a long from either the Bluetooth device or the smart lock.
            if (deviceType.equals("BLUETOOTH_CONTROL_092")||"BLUETOOTH_SM18BLE".equals(deviceType)||"BLUETOOTH_092BLE1".equals(deviceType)||deviceType.equals("BLUETOOTH_BleTKM")) {
                intent = new Intent(LockOrBluetoothSetActivity.this, Ble092SubUserListActivity.class);
                intent.putExtra("deviceId", bluetoothControl.getId() + "");
                intent.putExtra("bluetooth",mGson.toJson(bluetoothControl));
            } else {
                intent = new Intent(LockOrBluetoothSetActivity.this, SubUserListActivity.class);
                if (deviceType.equals("BLUETOOTH_AW08")||deviceType.equals("BLUETOOTH_CAMERA")||deviceType.equals("BLUETOOTH_CONTROL")||"BLUETOOTH_RD".equals(deviceType)) {
                    intent.putExtra("deviceId", bluetoothControl.getId());
                } else {
                    intent.putExtra("deviceId", smartLock.getId());
                }
            }
            intent.putExtra("deviceType", deviceType);
            startActivity(intent);
        }else if (viewId==R.id.layout_addcard){
            // The add-card screen receives the id, the primary-user flag, the device JSON, the
            // type and the raw bleId.
            Intent intent = new Intent(LockOrBluetoothSetActivity.this, Ble092AddCardActivity.class);
            intent.putExtra("deviceId", bluetoothControl.getId() + "");
            intent.putExtra("primaryUser", bluetoothControl.getPrimaryUser());
            intent.putExtra("bluetooth",mGson.toJson(bluetoothControl));
            intent.putExtra("deviceType", deviceType);
            intent.putExtra("bleId",bleId);
            startActivity(intent);
        }else if (viewId==R.id.layout_card_list){
            // BLUETOOTH_CAMERA lists cards by device name in its own screen, and every other type
            // uses the 092 card list with the JSON and bleId.
            if ("BLUETOOTH_CAMERA".equals(deviceType)){
                Intent intent = new Intent(this, BleCamerCardNoActivity.class);
                intent.putExtra("deviceName", bluetoothControl.getDeviceName());
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("deviceId", bluetoothControl.getId());
                startActivity(intent);
            }else {
                Intent intent = new Intent(LockOrBluetoothSetActivity.this, Ble092CardListActivity.class);
                intent.putExtra("deviceId", bluetoothControl.getId() + "");
                intent.putExtra("bluetooth",mGson.toJson(bluetoothControl));
                intent.putExtra("bleId",bleId);
                intent.putExtra("deviceType", deviceType);
                startActivity(intent);
            }
        }else if (viewId==R.id.layout_icon_select){

            Intent intent = new Intent();
            intent.setClass(LockOrBluetoothSetActivity.this, WifiControlImgSelectActivity.class);
            intent.putExtra("deviceId", bluetoothControl.getId());
            List<PropertyVo> properties = bluetoothControl.getProperties();
            String list = mGson.toJson(properties);
            intent.putExtra("deviceType", deviceType);
            intent.putExtra("properties", list);
            intent.putExtra("intentType", "modify");
            // The result comes back through onActivityResult under CHOOSE_ICON_REQUSETCODE with
            // the edited properties JSON.
            startActivityForResult(intent, CHOOSE_ICON_REQUSETCODE);

        }else if (viewId ==R.id.layout_log) {
            Intent intent = new Intent(this, WifiDeviceOptRecordActivity.class);
            intent.putExtra("deviceId", bluetoothControl.getId());
            intent.putExtra("deviceType", deviceType);
            startActivity(intent);
        } else if (viewId ==R.id.btn_addcard) {
            if (mSetDialog1 != null) {
                mSetDialog1.dismiss();
                mSetDialog1 = null;
            }
            // AW08 gets its own reminder text and every other type gets the 092 text; the listener
            // handles the confirmation.
            String string = TextUtils.equals(deviceType,"BLUETOOTH_AW08") ? getResources().getString(R.string.aw08_learnremind) : getResources().getString(R.string.ble092_learnremind);
            mSetDialog1 = new OptionDialog(101, getResources().getString(R.string.device_set_remind),
                    string, this, R.style.DialogTheme, new LockLearnRemoteListener(this));
            mSetDialog1.setCancelable(true);
            mSetDialog1.setCanceledOnTouchOutside(false);
            mSetDialog1.show();


        }else if (viewId ==R.id.img_lock_key) {
            // Toggles the lock: when the status is "00" it sends the command ending "01 01",
            // otherwise (including before any status has arrived) the one ending "01 00".
            if (TextUtils.equals("00",lockStatus)){
                sendBleCommand("1C "+bleId.trim()+" 01 01");
            }else {
                sendBleCommand("1C "+bleId.trim()+" 01 00");
            }
        } else if (viewId == R.id.layout_discriminate) {
            Intent intent = new Intent(LockOrBluetoothSetActivity.this, BleDiscriminateActivity.class);
            intent.putExtra("name", bluetoothControl.getDeviceName());
            intent.putExtra("imgPicBase64",imgPicBase64);
            startActivity(intent);
        } else if (viewId == R.id.layout_open_log) {
            Intent intent = new Intent(LockOrBluetoothSetActivity.this, BleCamerCardLogActivity.class);
            intent.putExtra("deviceName", bluetoothControl.getDeviceName());
            startActivity(intent);
        } else if (viewId == R.id.layout_ble_set) {
          // Wraps the Bluetooth device in an AliDeviceVo inside a WifiDevice so the parameter
          // screen gets its id, name, properties and type in the form it reads from "deviceJson".
          WifiDevice wifiDevice = new WifiDevice();
          AliDeviceVo AliDevice = new AliDeviceVo();
          AliDevice.setId(bluetoothControl.getId());
          AliDevice.setDeviceName(bluetoothControl.getDeviceName());
          AliDevice.setProperties(bluetoothControl.getProperties());
          AliDevice.setDeviceType(bluetoothControl.getDeviceType());
         wifiDevice.setAliDeviceVo(AliDevice);
          Intent intent = new Intent(LockOrBluetoothSetActivity.this, BleParametersSetActivity.class);
          intent.putExtra("deviceJson", mGson.toJson(wifiDevice));
          intent.putExtra("deviceType", deviceType);
            String assistenValueNow="";
            if (TextUtils.equals(deviceType,"BLUETOOTH_AW08")){
                if (bluetoothControl != null&&bluetoothControl.getProperties()!=null){

                    // For AW08 the static current menu code from BleAW08DetailActivity is passed
                    // only when the properties contain a "menuCode" key; the extra is put once per
                    // matching key, with the same value each time.
                    for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                        if (TextUtils.equals(bluetoothControl.getProperties().get(i).key,"menuCode")){
                            assistenValueNow = BleAW08DetailActivity.curmenucode;
                            intent.putExtra("assistenValueNow", assistenValueNow);
                        }
                    }
                }

            }
         // hasBleControl is always true from this screen, and the raw bleId goes along with it.
         intent.putExtra("hasBleControl", true);
        intent.putExtra("bleId", bleId);
        startActivity(intent);
    }
    }

    /**
     * The string is forwarded unchanged as "shareJson"; the deviceId extra prefers the Bluetooth
     * device id and falls back to the smart lock id.
     */
    public final void openShareQrCode(String jsonmd5) {
        Intent intent = new Intent(LockOrBluetoothSetActivity.this, ShareQrCodeActivity.class);
        intent.putExtra("deviceId", (bluetoothControl != null ? bluetoothControl.getId() : smartLock.getId()) + "");
        intent.putExtra("shareJson", jsonmd5);
        startActivity(intent);
    }

    /**
     * Reuses the connecting dialog if it exists, marks the device disconnected, and restarts the
     * connect timeout so that type 4 scan results can trigger a connect while it runs.
     */
    public final void reconnect() {
        Log.e("重连","重连");
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(this);
        }
        isConnect=false;
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        // The key listener is attached after show, and the old timer is cancelled before a new one
        // starts, so at most one timeout runs.
        connectDialog.setOnKeyListener(new LockBluetoothKeyListener(this));
        cancelConnectTimer();
        connectTimer = new ConnectTimeoutTimer3(this).start();
    }

    /**
     * Converts a space-separated hex string to bytes and writes them through the BleManager; an
     * empty string only shows a toast.
     */
    public final void sendBleCommand(String order) {
        if (order.equals("")) {
            Toast.makeText(LockOrBluetoothSetActivity.this, "No data!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Commands starting with 43 start an add-card round: a new token, a progress dialog, the
        // countdown restarted with numcount 8, adding cleared, and a timeout posted on
        // handlerAddcard with that token.
        if (order.startsWith("43")) {
            handleToken = new Object();
            showProDialog(getResources().getString(R.string.device_wifi_add_card_step));
            cancelConnectTimerAddcard();
            numcount = 8;
            connectTimeraddcard = new LockOrBluetoothCountDownTimer(this).start();
            adding=false;
            cn.jiguang.commons.a.AddTimeouts.postLockAddTimeout(handlerAddcard, new AddFailureRunnable(this), handleToken);
        }
        // logs the command and splits it into its hex bytes
        String[] receivedData = CameraLogUtils.logAndSplit("发送命令Data: ", order, TAG, " ");
        // Each token becomes one byte, e.g. "1C 0A 02" gives three bytes 0x1C, 0x0A, 0x02; only
        // the first byte of each decoded token is kept, so every token should be exactly two hex
        // digits.
        int length = receivedData.length;
        try {
            byte[] rrr = new byte[length];
            for (int i = 0; i < length; i++) {
                rrr[i] = HexCodec.hexToBytes(receivedData[i])[0];
            }
            // A false result means the write did not go through; with a known device name this
            // starts reconnect, otherwise mHandler gets message 7.
            boolean isWrite = controller.writeBytes(rrr);


            Log.e("sss","isWrite="+isWrite);
            if (!isWrite) {
                hindProDialog();
                isConnect = false;
                if (!TextUtils.isEmpty(bluetoothControl.getDeviceName())) {
                        reconnect();
                } else {
                    mHandler.sendEmptyMessage(7);
                }
            }
        } catch (Exception e) {
            // A bad hex token or any other failure while building or writing the bytes is logged
            // and reported to mHandler as message 7, without starting a reconnect.
            CameraLogUtils.logError(e, new StringBuilder("error:"), TAG);
            mHandler.sendEmptyMessage(7);
        }

    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled icon picker leaves the properties unchanged.
        // Only the in-memory copy is updated here.
        if (resultCode == Activity.RESULT_OK && requestCode == CHOOSE_ICON_REQUSETCODE) {
                    //修改图标回调
                    String properties = data.getStringExtra("properties");
                    // PropertyListTypeToken12 supplies the generic list type so Gson builds
                    // PropertyVo elements rather than plain maps.
                    List<PropertyVo> propertiesNexts = mGson.fromJson(properties, new PropertyListTypeToken12(this).getType());
                    bluetoothControl.setProperties(propertiesNexts);
        }
    }

    /**
     * Static accessors below return private fields of the given activity, so code outside the
     * class that holds an activity reference can read them.
     */
    public static AlertDialog getDialogDeConnectd(LockOrBluetoothSetActivity lockOrBluetoothSetActivity) {
        return lockOrBluetoothSetActivity.dialogDeConnectd;
    }

    public static DeviceOptionDialog getmSetDialog(LockOrBluetoothSetActivity activity) {
        return activity.mSetDialog;
    }

    public static OptionDialog getmSetDialog1(LockOrBluetoothSetActivity activity) {
        return activity.mSetDialog1;
    }

    public static BleManager getController(LockOrBluetoothSetActivity activity) {
        return activity.controller;
    }

    public static String getAlertName(LockOrBluetoothSetActivity activity) {
        return activity.alertName;
    }

    public static void setAlertName(LockOrBluetoothSetActivity activity, String alertName) {
        activity.alertName = alertName;
    }

    public static Handler getHandlerAddcard(LockOrBluetoothSetActivity activity) {
        return activity.handlerAddcard;
    }

    public static String getDeviceType(LockOrBluetoothSetActivity activity) {
        return activity.deviceType;
    }

    public static String getToken(LockOrBluetoothSetActivity activity) {
        return activity.token;
    }

    public static SharedPreferences.Editor getEditor(LockOrBluetoothSetActivity activity) {
        return activity.editor;
    }

    public static TextView getTvSetRfName(LockOrBluetoothSetActivity activity) {
        return activity.tvSetRfName;
    }

    public static Object getHandleToken(LockOrBluetoothSetActivity activity) {
        return activity.handleToken;
    }

    public static BluetoothControlVo getBluetoothControl(LockOrBluetoothSetActivity activity) {
        return activity.bluetoothControl;
    }

    public static ProgressDialog getConnectDialog(LockOrBluetoothSetActivity activity) {
        return activity.connectDialog;
    }

    public static OptionDialog getmSetDialogLearn(LockOrBluetoothSetActivity activity) {
        return activity.mSetDialogLearn;
    }

    public static SmartLockVo getSmartLock(LockOrBluetoothSetActivity activity) {
        return activity.smartLock;
    }

    public static long getUserId(LockOrBluetoothSetActivity activity) {
        return activity.userId;
    }

    public static CountDownTimer getConnectTimer(LockOrBluetoothSetActivity activity) {
        return activity.connectTimer;
    }

    public static Handler getMHandler(LockOrBluetoothSetActivity activity) {
        return activity.mHandler;
    }

    /**
     * Created as the instance is constructed, before onCreate runs, so it already exists when
     * ApiRequests and sendBleCommand post to it; this class sends it messages 7, 21 and 31.
     */
    private Handler mHandler = new LockOrBluetoothSetHandler(this);

    /**
     * Reset to 8 at the start of each command that begins with 43.
     */
    int numcount =8 ;
    int num=0;

    String imgPicBase64;

    /**
     * These return the same fields as getmSetDialog and getmSetDialog1, only with different
     * capitalisation.
     */
    public static DeviceOptionDialog getMSetDialog(LockOrBluetoothSetActivity activity) {
        return activity.mSetDialog;
    }

    public static OptionDialog getMSetDialog1(LockOrBluetoothSetActivity activity) {
        return activity.mSetDialog1;
    }
}
