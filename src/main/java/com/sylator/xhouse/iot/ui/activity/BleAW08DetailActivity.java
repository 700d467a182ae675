/*
 * Runs the detail screen for one BLE device named by intent extras: it connects to the device,
 * sends open, close and stop commands, and pushes the clock and card lists to it. onCreate reads
 * the extras, starts BLEService and initialises BleManager, and registers for EventBus messages
 * and Bluetooth broadcasts. After the permission check, applypermission opens the connect dialog
 * and its timer. BleMessage events then drive the shared flags isConnect, bleIsOpen and isShow: a
 * type 4 scan match stores address and schedules the connect, and type 2 marks the link up. Every
 * command is built as a space-separated hex string, parsed token by token into bytes and written
 * with BleManager.writeBytes; failed writes reach mHandler as message 6, 7 or 17. onDestroy undoes
 * the registrations in reverse order.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.RfRCOperateVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import util.DateUtils;
import util.PrefsUtils;
import app.constants.AppConstants;

/**
 * Helper objects are built with this activity as their argument (handler, receiver, timer,
 * listeners and tasks). The static methods at the end give those objects access to the activity's
 * private state.
 */
public class BleAW08DetailActivity extends BaseActivity implements View.OnClickListener {

    public static String curmenucode;

    private ImageButton titleImgbtnRight;
    private ImageButton imgDeviceIcon;
    TextView tvBluetoothStatus;

    /**
     * This activity posts to the handler: what 6 with each received BLE string, what 7 when a
     * control or unbind write fails, and what 17 when a sync write fails. The ApiRequests calls
     * also get this handler, along with their own result codes.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new BleAW08DetailHandler(this);

    //点击的设备的数据
    BluetoothControlVo bluetoothControl;
    CameraInfoVo cameraInfo;
    com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter adapter;
    /**
     * The BleManager singleton, the same instance reached through getInstance for initBle, scans
     * and stopScan. releaseController disconnects it and stops its scan.
     */
    private com.sylator.xhouse.iot.ble.BleManager controller = com.sylator.xhouse.iot.ble.BleManager.getInstance();
    Gson mGson;
    private BleAW08StateReceiver receiver;
    com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow popXm;
    com.sylator.xhouse.iot.popwindow.CameraPopWindow pop;

    SharedPreferences sp;
    SharedPreferences.Editor editor;

    /**
     * MAC address of the matched device. It stays null until a type 4 scan result arrives whose
     * name equals bleName. Control taps treat an empty or null value as no link.
     */
    String address;
    /**
     * bleCode as spaced hex with a space added on each side. This lets it sit between an opcode
     * and its argument in a command string that sendCommand later splits on spaces.
     */
    String bleId;

    String bleCode;
    private String bleName;
    private String deviceAlias;
    String deviceType;
    Long bluetoothDeviceId;
    boolean isScreenOn;
    boolean isSynSend;
    boolean isplay11;
    ProgressDialog connectDialog;
    private CountDownTimer connectTimer;
    /**
     * Set to true only by the type 2 connected event. It is cleared by disconnect events, by
     * showConnectDialog, by releaseController and in onDestroy.
     */
    boolean isConnect = false;
    /**
     * True once applypermission found the adapter enabled, or once a connection succeeded. Control
     * taps refuse to send while it is false and prompt to enable Bluetooth instead.
     */
    boolean bleIsOpen = false;
    /**
     * Lets the disconnect alert appear at most once. It appears only if a failed status arrives
     * before the first successful connection, because type 2 also clears this flag.
     */
    private boolean firstConnected = true;
    /**
     * True between onResume and onStop. While it is false, onEventMainThread drops every event
     * type except 0 and 10.
     */
    private boolean isShow = false;
    private TextView tv1;
    TextView tv2;
    TextView tvSwitch1;
    TextView tvSwitch2;
    TextView tvSwitch3;
    private ImageView imgOpen, imgClose, imgStop;

    private ImageButton imgbtnAddcard;
    private TextView tvAddcard;
    LinearLayout llAddcard;
    private ImageButton imgbtnShare;
    private TextView tvShare;
    LinearLayout llShare;

    private ImageButton imgbtnSycn;
    private TextView tvSycn;
    /**
     * Set when the unbind command is sent. Afterwards a refused write or a 0F reply goes on to
     * delete the device record on the server.
     */
    boolean isDel;

    LinearLayout imgBtnCamera;

    List<RfRCOperateVo> operateList;
    List<BleCardListVo> cardList;
    /**
     * Cards picked for a one-by-one sync. syncChosenCard walks this list at position sycnNum.
     */
    List<BleCardListVo> chooseCardList;
    String accountGwell;
    /**
     * Counts control taps made while there is no link. At 0 the next tap starts a connect attempt;
     * at 1 the next tap gives up with a toast and resets it to 0.
     */
    int reconnect;

    private Intent intentService;

    TextView tvValidTime;

    Long userId;

    String token;
    String alias;
    String name;

    OptionDialog mLocationremindDialog;
    private DeviceOptionDialog mSetDialog;

    /**
     * Validity window of a sub-user in epoch milliseconds, filled only on the offline path of
     * onResume. sendCommand refuses to write outside this window.
     */
    Long vlidEndTime;
    Long vlidStartTime;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bleaw08_detail);

        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        imgDeviceIcon = (ImageButton) findViewById(R.id.img_device_icon);

        tvBluetoothStatus = (TextView) findViewById(R.id.tv_bluetooth_status);
        tvValidTime = (TextView) findViewById(R.id.tv_validtime);


        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        imgOpen = (ImageView) findViewById(R.id.img_open);
        tvSwitch1 = (TextView) findViewById(R.id.tv_switch1);
        tvSwitch2 = (TextView) findViewById(R.id.tv_switch2);
        tvSwitch3 = (TextView) findViewById(R.id.tv_switch3);
        imgClose = (ImageView) findViewById(R.id.img_close);
        imgStop = (ImageView) findViewById(R.id.img_stop);

        imgbtnAddcard = (ImageButton) findViewById(R.id.imgbtn_addcard);
        tvAddcard = (TextView) findViewById(R.id.tv_addcard);
        llAddcard = (LinearLayout) findViewById(R.id.ll_addcard);

        imgbtnShare = (ImageButton) findViewById(R.id.imgbtn_share);
        tvShare = (TextView) findViewById(R.id.tv_share);
        llShare = (LinearLayout) findViewById(R.id.ll_share);

        imgbtnSycn = (ImageButton) findViewById(R.id.imgbtn_sycn);
        tvSycn = (TextView) findViewById(R.id.tv_sycn);


        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);

        // The icon and the label of each action both route to onClick, which branches on the view
        // id.
        imgbtnAddcard.setOnClickListener(this);
        tvAddcard.setOnClickListener(this);

        imgbtnShare.setOnClickListener(this);
        imgbtnSycn.setOnClickListener(this);

        tvSycn.setOnClickListener(this);
        tvShare.setOnClickListener(this);

        imgOpen.setOnClickListener(this);
        tvSwitch1.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        imgStop.setOnClickListener(this);

        titleImgbtnRight.setOnClickListener(this);

        findViewById(R.id.img_push).setOnClickListener(this);
        findViewById(R.id.tv_push).setOnClickListener(this);


        // These extras identify the device. bleName must equal the advertised name for a type 4
        // scan result to count as a match.
        deviceType = getIntent().getStringExtra("deviceType");

        bleCode = getIntent().getStringExtra("bleCode");

        // The outer spaces separate the id from the opcode and argument joined to it. With a
        // spaced id of 12 34, "0C" + bleId + "01" reads "0C 12 34 01", four tokens for
        // sendCommand.
        bleId = " " + firmware.update.HexUtils.toSpacedHex(bleCode) + " ";
        deviceAlias = getIntent().getStringExtra("deviceAlias");
        address = getIntent().getStringExtra("address");
        alias = getIntent().getStringExtra("alias");
        bleName = getIntent().getStringExtra("name");

        // JSON array of PropertyVo entries. It is parsed only on the offline path of onResume.
        keyJson = getIntent().getStringExtra("keyJson");


        // onDestroy unregisters this subscriber. The isRegistered check further down stops this
        // method from registering it a second time.
        EventBus.getDefault().register(this);

        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();

        // The same stored "userId" value feeds both accountGwell and the numeric userId below.
        token = sp.getString("token", "");
        accountGwell = sp.getString("userId", "");

        String login_userId = sp.getString("userId", "");
        // userId stays null when no login id is stored. A stored id that is not a number makes
        // parseLong throw here.
        if (!"".equals(login_userId)) {
            userId = Long.parseLong(login_userId);
        }


        // serializeNulls keeps null fields in the bluetoothControl JSON passed to the settings and
        // add-card screens. With HTML escaping off, characters such as < and = pass through as
        // they are.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        registerBack();
        titleImgbtnRight.setVisibility(View.VISIBLE);
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);
        setBarTitle(deviceAlias);
        // Defaults to 0 when the extra is absent, and reconnectDelayed treats 0 as no device to
        // load.
        bluetoothDeviceId = getIntent().getLongExtra("bluetoothDeviceId", 0);

        // The subscriber was already registered at the top of this method. EventBus throws when
        // the same subscriber registers twice, so this check keeps that call from running again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        tvBluetoothStatus.setText(this.getString(R.string.lock_or_bluetooth_txt_status) + this.getString(R.string.lock_or_bluetooth_txt_off));
        tvBluetoothStatus.setTextColor(this.getResources().getColor(R.color.white));


        //开启蓝牙服务
        intentService = new Intent(BleAW08DetailActivity.this, BLEService.class);
        // The service is started here and stopped in onDestroy. initBle is called again in
        // applypermission, and there its result decides whether BLE is supported.
        startService(intentService);

        BleManager.getInstance().initBle();

        receiver = new BleAW08StateReceiver(this);

        // A single receiver handles the service's own actions plus adapter state changes, ACL
        // connect and disconnect, and screen on and off broadcasts.
        IntentFilter filter = com.sylator.xhouse.iot.camera.CameraLogUtils.buildActionFilter(
                "action.update.device.list",
                "action.connected.one.device",
                "action.receive.message",
                "action.stop.connect",
                BluetoothAdapter.ACTION_STATE_CHANGED);

        com.sylator.xhouse.iot.camera.CameraLogUtils.addFilterActions(
                filter,
                BluetoothDevice.ACTION_ACL_DISCONNECTED,
                BluetoothDevice.ACTION_ACL_CONNECTED,
                Intent.ACTION_SCREEN_ON,
                Intent.ACTION_SCREEN_OFF);

        // From API 33 the registration goes through CameraReceiverUtils; below that, plain
        // registerReceiver is used. In both cases onDestroy unregisters the same receiver object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//适配android API 33
            com.sylator.xhouse.iot.camera.CameraReceiverUtils.registerBleAW08DetailReceiver(this, receiver, filter);
        } else {
            registerReceiver(receiver, filter);
        }
        // A value of -1 means no location-permission answer has been stored yet. In that case a
        // reminder dialog is shown, replacing any earlier one; otherwise the BLE permissions are
        // checked right away.
        int permission_location = (int) PrefsUtils.getPreference(BleAW08DetailActivity.this, -1, "permission_location");
        if (permission_location == -1) {
            if (mLocationremindDialog != null) {
                mLocationremindDialog.dismiss();
                mLocationremindDialog = null;
            }
            mLocationremindDialog = new OptionDialog(29, getString(R.string.dialog_tips), getString(R.string.permission_remind_locoal), BleAW08DetailActivity.this, R.style.DialogTheme, new BleAW08DetailClickListener(this));
            mLocationremindDialog.setCancelable(true);
            mLocationremindDialog.setCanceledOnTouchOutside(false);
            mLocationremindDialog.show();
        } else {
            applypermission();
        }


        // The camera row gets its own listener, separate from the switch in onClick.
        findViewById(R.id.ll_btn_camera).setOnClickListener(new CameraToggleClickListener(this));
    }

    /**
     * Checks every permission in AppConstants.permissionsBle. If any is missing, it requests the
     * whole array with request code 1 and stops there. Otherwise it checks BLE support, then asks
     * to enable the adapter with request code 10 if it is off. Only after both checks pass does it
     * set bleIsOpen and open the connect dialog.
     */
    public final void applypermission() {

        boolean isNeedRequestPermission = false;

        for (int i = 0; i < AppConstants.permissionsBle.length; i++) {
            int hasPermission = androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), AppConstants.permissionsBle[i]);
            Log.e("applypermission", AppConstants.permissionsBle[i]);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                Log.e("applypermissionnage", AppConstants.permissionsBle[i]);
                isNeedRequestPermission = true;
            }
        }
        Log.e("applypermissiony", isNeedRequestPermission + "");
        // onRequestPermissionsResult only logs what was granted, so the rest of this method does
        // not run after the system permission prompt.
        if (isNeedRequestPermission) {
            // 执行权限申请
            app.compat.PermissionRequester.requestPermissionsFiltered(BleAW08DetailActivity.this,
                    AppConstants.permissionsBle,
                    1);
        } else {
            // A false result from initBle means the phone cannot use BLE, and nothing else is
            // attempted.
            if (!BleManager.getInstance().initBle()) {
                showToastShort(getString(R.string.add_device_txt_unable_support_ble));
                return;
            }

            if (!BleManager.getInstance().isBluetoothEnabled()) {
                showToastShort(getString(R.string.add_device_txt_must_open_ble));
                Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // onActivityResult only logs the answer, so bleIsOpen stays false until this
                // method runs again or a connected event arrives.
                startActivityForResult(mIntent, 10);
                return;
            }
            bleIsOpen = true;

            showConnectDialog();
        }

    }

    /**
     * Keeps one ProgressDialog across calls and dismisses it before showing it again. Each call
     * marks the link as down and replaces any running connect timer with a new one, so at most one
     * timer started here runs at a time.
     */
    public final void showConnectDialog() {
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(this);
        }
        Log.e("蓝牙连接", "连接已断开");
        isConnect = false;
        connectDialog.setMessage(BleAW08DetailActivity.this.getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        // The key listener is attached after show() on the reused dialog, so each call installs a
        // fresh listener.
        connectDialog.setOnKeyListener(new BleAw08DetailKeyListener(this));
        cancelConnectTimer();
        connectTimer = new BleAW08ConnectTimer(this).start();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        debuglog.BleCommandIdWriter.logCodeValue("resultCode: ", resultCode, TAG);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_imgbtn_right:
                // Taps are ignored until bluetoothControl has been set.
                if (bluetoothControl == null) {
                    return;
                }
                Intent intentSet = new Intent(this, LockOrBluetoothSetActivity.class);

                // Only the AW08 type passes the record as JSON. bleId is always non-empty because
                // it carries a space on each side, so it is always attached.
                if ("BLUETOOTH_AW08".equals(deviceType)) {
                    String json = mGson.toJson(bluetoothControl);
                    intentSet.putExtra("bluetooth", json);
                    Log.e("sssss", json);
                }

                if (!TextUtils.isEmpty(bleId)) {
                    intentSet.putExtra("bleId", bleId);
                }
                intentSet.putExtra("deviceId", bluetoothDeviceId);
                intentSet.putExtra("deviceType", deviceType);
                startActivity(intentSet);
                break;
            case R.id.imgbtn_sycn:
            case R.id.tv_sycn:
                if (mSetDialog != null) {
                    mSetDialog.dismiss();
                    mSetDialog = null;
                }
                // Shows the type-32 DeviceOptionDialog and dismisses any open one first, so only
                // one instance exists at a time.
                mSetDialog = new DeviceOptionDialog(32, "", BleAW08DetailActivity.this, R.style.DialogTheme, new BleAw08DetailDialogListener(this));
                mSetDialog.setCancelable(true);
                mSetDialog.setCanceledOnTouchOutside(false);
                mSetDialog.show();

                break;
            case R.id.imgbtn_addcard:
            case R.id.tv_addcard:

                if (bluetoothControl == null) {
                    return;
                }
                Intent intentAdecard = new Intent(this, Ble092AddCardActivity.class);
                // The add-card screen receives the id and primary-user flag as strings, with the
                // full record as JSON as well.
                intentAdecard.putExtra("deviceId", "" + bluetoothControl.getId());
                intentAdecard.putExtra("primaryUser", "" + bluetoothControl.getPrimaryUser());
                intentAdecard.putExtra("deviceType", deviceType);
                intentAdecard.putExtra("bluetooth", mGson.toJson(bluetoothControl));
                startActivity(intentAdecard);
                break;
            case R.id.imgbtn_share:
            case R.id.tv_share:
                // The QR payload holds the user id, the current time in seconds, the device type,
                // and the device id twice, under bluetoothDeviceId and deviceId. When there is no
                // device record, getId throws and the catch only logs it, so no screen opens.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("userId", userId);
                    jsonObject.put("time", com.sylator.xhouse.iot.common.utils.TimeUtils2.currentTimeSeconds());
                    jsonObject.put("deviceType", deviceType);
                    jsonObject.put("bluetoothDeviceId", bluetoothControl.getId());
                    jsonObject.put("deviceId", bluetoothControl.getId());


                    String sharedJson = jsonObject.toString();
                    Intent intent = new Intent(this, ShareQrCodeActivity.class);
                    intent.putExtra("shareJson", sharedJson);
                    intent.putExtra("deviceId", bluetoothControl.getId());
                    startActivity(intent);
                } catch (Exception e) {
                    com.sylator.xhouse.iot.camera.CameraLogUtils.logExceptionDebug(e, new StringBuilder("Exception: "), TAG);
                }
                break;

            // The open, push and first-switch taps send argument 01. An empty address marks the
            // link down and starts a connect attempt, but the method goes on to the next guards.
            case R.id.tv_switch1:
            case R.id.img_open:
            case R.id.tv_push:
            case R.id.img_push:
                CameraLogUtils.logDebugAppended(new StringBuilder("控制"), isConnect, "控制00");
                if (address == null || "".equals(address)) {
                    CameraLogUtils.logDebugAppended(new StringBuilder("控制"), isConnect, "控制11");
                    isConnect = false;
                    tvBluetoothStatus.setText(this.getString(R.string.lock_or_bluetooth_txt_status) + this.getString(R.string.lock_or_bluetooth_txt_off));
                    tvBluetoothStatus.setTextColor(this.getResources().getColor(R.color.white));
                    showConnectDialog();
                }
                CameraLogUtils.logDebugAppended(new StringBuilder("控制"), isConnect, "控制22");
                if (!bleIsOpen) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(mIntent, 10);
                    return;
                }
                // Example with the link down: the first tap sees reconnect 0, shows the dialog,
                // sets reconnect to 1 and still reaches sendCommand. The second tap sees 1, resets
                // it to 0, shows a toast and returns. reconnect is not reset when a link comes up.
                if (!isConnect) {
                    if (reconnect == 0) {
                        showConnectDialog();
                        reconnect++;
                    } else {
                        reconnect = 0;
                        showToastShort(getString(R.string.add_bluetooth_disconnected));
                        return;
                    }
                }
                // Nothing is written until bluetoothControl exists and holds at least one
                // property.
                if (bluetoothControl == null || bluetoothControl.getProperties() == null || bluetoothControl.getProperties().size() == 0) {
                    return;
                }
                Log.e("控制", "控制" + isConnect);
                // With a spaced id of 12 34, this gives "0C 12 34 01".
                String command = "0C" + bleId + "01";
                sendCommand(command);
                break;
            // Close uses the same guards as open and sends argument 02.
            case R.id.img_close:
                if (address == null || "".equals(address)) {
                    isConnect = false;
                    tvBluetoothStatus.setText(this.getString(R.string.lock_or_bluetooth_txt_status) + this.getString(R.string.lock_or_bluetooth_txt_off));
                    tvBluetoothStatus.setTextColor(this.getResources().getColor(R.color.white));
                    showConnectDialog();
                }
                if (!bleIsOpen) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(mIntent, 10);
                    return;
                }
                if (!isConnect) {
                    if (reconnect == 0) {
                        showConnectDialog();
                        reconnect++;
                    } else {
                        reconnect = 0;
                        showToastShort(getString(R.string.add_bluetooth_disconnected));
                        return;
                    }
                }
                if (bluetoothControl == null || bluetoothControl.getProperties() == null || bluetoothControl.getProperties().size() == 0) {
                    return;
                }
                String command2 = "0C" + bleId + "02";
                sendCommand(command2);
                break;
            // Stop uses the same guards as open and sends argument 03.
            case R.id.img_stop:
                if (address == null || "".equals(address)) {
                    isConnect = false;
                    tvBluetoothStatus.setText(this.getString(R.string.lock_or_bluetooth_txt_status) + this.getString(R.string.lock_or_bluetooth_txt_off));
                    tvBluetoothStatus.setTextColor(this.getResources().getColor(R.color.white));
                    showConnectDialog();
                }
                if (!bleIsOpen) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(mIntent, 10);
                    return;
                }
                if (!isConnect) {
                    if (reconnect == 0) {
                        showConnectDialog();
                        reconnect++;
                    } else {
                        reconnect = 0;
                        showToastShort(getString(R.string.add_bluetooth_disconnected));
                        return;
                    }
                }
                if (bluetoothControl == null || bluetoothControl.getProperties() == null || bluetoothControl.getProperties().size() == 0) {
                    return;
                }
                String command3 = "0C" + bleId + "03";
                sendCommand(command3);
                break;
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onStop() {// 不显示在桌面上
        super.onStop();
        isShow = false;
    }

    @Override
    public final void onResume() {
        isShow = true;
        // A network type of -1 counts as offline, and the device record is rebuilt from intent
        // extras. When a network is present, reconnectDelayed posts the submit task instead.
        int networkType = (int) NetworkUtil.getNetworkType(this);
        if (networkType == -1) {
            bluetoothControl = new BluetoothControlVo();
            // If keyJson is null, fromJson returns null, and the property steps below are skipped
            // by their null checks.
            List<PropertyVo> cameraList = mGson.fromJson(keyJson, new BleAW08PropertyListType(this).getType());
            bluetoothControl.setProperties(cameraList);
            setBarTitle(alias);
            bluetoothControl.setPrimaryUser(getIntent().getIntExtra("primaryUser", 0));
            // getLongExtra falls back to 0, so a missing extra gives 0 for that time instead of
            // null.
            Long s = getIntent().getLongExtra("validStartTime", 0);
            Long e = getIntent().getLongExtra("validEndTime", 0);
            bluetoothControl.setValidStartTime(s);
            bluetoothControl.setValidEndTime(e);
            // Primary users (value 1) get the share action and no validity line. Other users get
            // the add-card action, and their validity text is filled in and coloured, although on
            // this path the view stays GONE.
            if (bluetoothControl.getPrimaryUser() == 1) {
                llShare.setVisibility(View.VISIBLE);
                llAddcard.setVisibility(View.GONE);
                tvValidTime.setVisibility(View.GONE);
            } else {
                llShare.setVisibility(View.GONE);
                llAddcard.setVisibility(View.VISIBLE);
                tvValidTime.setVisibility(View.GONE);
                if (bluetoothControl.getValidStartTime() != null && bluetoothControl.getValidEndTime() != null) {
                    vlidEndTime = bluetoothControl.getValidEndTime();
                    vlidStartTime = bluetoothControl.getValidStartTime();
                    // Both bounds are formatted as dates only, so the text shows whole days even
                    // though the check below compares milliseconds.
                    String start = DateUtils.formatTimestamp(bluetoothControl.getValidStartTime(), "yyyy-MM-dd");
                    String end = DateUtils.formatTimestamp(bluetoothControl.getValidEndTime(), "yyyy-MM-dd");
                    tvValidTime.setText(getResources().getString(R.string.ble_validity_period) + start + "~" + end);
                    // An end date in year 2099 shows the permanent-access text instead of a date
                    // range.
                    if (end.startsWith("2099")) {
                        tvValidTime.setText(getResources().getString(R.string.addcardtime2));
                    } else {
                        tvValidTime.setText(getResources().getString(R.string.ble_validity_period) + start + "~" + end);
                    }
                    // The text is green only while now lies strictly between start and end. For
                    // example, start 1000, end 5000 and now 3000 gives green; now equal to either
                    // bound gives white.
                    if (System.currentTimeMillis() > bluetoothControl.getValidStartTime() && System.currentTimeMillis() < bluetoothControl.getValidEndTime()) {
                        tvValidTime.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        tvValidTime.setTextColor(this.getResources().getColor(R.color.white));
                    }
                }
            }
            bluetoothControl.setDeviceAlias(alias);
            bluetoothControl.setDeviceName(bleName);
            // Switch labels come from the properties keyed 1, 2 and 3, and only when there are at
            // least three properties. A later entry with the same key overwrites an earlier label.
            if (bluetoothControl.getProperties() != null && bluetoothControl.getProperties().size() >= 3) {
                for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                    if (((PropertyVo) bluetoothControl.getProperties().get(i)).key.equals("1")) {
                        if (((PropertyVo) bluetoothControl.getProperties().get(i)).value.length() > 16) {
                            Log.e("bleId", bleId);
                        }
                        tvSwitch1.setText(((PropertyVo) bluetoothControl.getProperties().get(i)).name);
                    }
                    if (((PropertyVo) bluetoothControl.getProperties().get(i)).key.equals("2")) {
                        tvSwitch2.setText(((PropertyVo) bluetoothControl.getProperties().get(i)).name);
                    }
                    if (((PropertyVo) bluetoothControl.getProperties().get(i)).key.equals("3")) {
                        tvSwitch3.setText(((PropertyVo) bluetoothControl.getProperties().get(i)).name);
                    }
                }
            }
            // On the offline path, the connect attempt starts as soon as the screen resumes.
            if (!isConnect) {
                showConnectDialog();
            }
        } else {
            // When online, nothing is loaded until a location-permission answer has been stored.
            int permission_location = (int) PrefsUtils.getPreference(BleAW08DetailActivity.this, -1, "permission_location");
            if (permission_location != -1) {
                Log.e("ccccc", "sssss");
                reconnectDelayed();
            }
        }

        super.onResume();
    }

    /**
     * Does nothing when offline or when the device id is null or 0. Otherwise it runs
     * BleAW08SubmitTask on mHandler after 200 ms.
     */
    public final void reconnectDelayed() {
        int networkType = (int) NetworkUtil.getNetworkType(this);
        if (networkType == -1) {
            return;
        }
        if (bluetoothDeviceId != null && bluetoothDeviceId != 0) {
            mHandler.postDelayed(new BleAW08SubmitTask(this), 200);
        }
    }


    @Override
    public final void onDestroy() {
        firstConnected = false;
        isConnect = false;
        bleIsOpen = false;
        cancelConnectTimer();
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        releaseController();
        EventBus.getDefault().unregister(this);
        //关闭服务

        stopService(intentService);
        unregisterReceiver(receiver);
        // Dropping the reference after unregistering leaves nothing pointing at the old receiver.
        receiver = null;

        super.onDestroy();
    }

    /**
     * Nulls the field after cancelling, so a second call does nothing.
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    /**
     * A new Handler binds to the calling thread's looper. From the type 4 event that thread is the
     * main thread, so BleAW08ConnectRunnable runs there 100 ms later.
     */
    public final void connectDeviceDelayed() {
        new Handler().postDelayed(new BleAW08ConnectRunnable(this), 100);
    }

    /**
     * Clears isConnect even when controller is null, and otherwise drops both the link and any
     * scan in progress.
     */
    public final void releaseController() {
        isConnect = false;
        if (controller != null) {
            controller.disconnect();
            controller.stopScan();
        }

    }

    /**
     * Type 0 marks the screen as shown, and types 0 and 10 always pass. Every other type is
     * dropped while isShow is false, so status changes arriving after onStop never reach the
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage msg) {
        int type = msg.type;
        if (type != 0 && type != 10) {
            if (!isShow) {
                return;
            }
        } else {
            if (type == 0) {
                isShow = true;
            }
        }

        if (type == 0) {
            // Unbinds the device. With no link, the server record is deleted directly. With a
            // link, an FF command is sent and isDel is set, so that the reply or a refused write
            // completes the deletion.
            if (msg.isInit) {
                String sd1_wanter_time = "";
                // bluetoothControl must be set before this event arrives. If several properties
                // are keyed 1, the last one wins.
                for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                    if (TextUtils.equals(((PropertyVo) bluetoothControl.getProperties().get(i)).getKey(), "1"))
                        sd1_wanter_time = ((PropertyVo) bluetoothControl.getProperties().get(i)).value;
                }

                cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isConnect, "", "sss");
                if (!isConnect) {
                    ApiRequests.deleteBluetoothDevice(8, 19, BleAW08DetailActivity.this, mHandler, userId,
                            bluetoothControl.getId(), token, TAG);
                } else {
                    if (sd1_wanter_time != null && !"".equals(sd1_wanter_time)) {
                        // Keeps characters 2 to 13 and needs a value of at least 14 characters.
                        // For example, a 16-character value loses its first two and last two
                        // characters. An empty value skips the cut.
                        sd1_wanter_time = sd1_wanter_time.substring(2, 14);
                    }
                    String command = debuglog.BleCommandIdWriter.buildCommand("FF", sd1_wanter_time);
                    isDel = true;
                    sendCommand(command);

                }
            }

        } else if (type == 1) {
            // A true status only repaints the off state and leaves isConnect as it is.
            if (msg.status) {
                tvBluetoothStatus.setText(this.getString(R.string.lock_or_bluetooth_txt_status) + this.getString(R.string.lock_or_bluetooth_txt_off));
                tvBluetoothStatus.setTextColor(this.getResources().getColor(R.color.white));
            } else {

                Log.e("蓝牙连接", "连接已断开11111");
                isConnect = false;
                // The alert shows only if no earlier failure or success has cleared
                // firstConnected.
                if (firstConnected) {
                    firstConnected = false;
                    showDisconnectDialog();
                }
            }

        } else if (type == 2) {

            // The link is up: both flags are set, the connect timer and dialog end, and any
            // disconnect alert is closed.
            isConnect = true;
            bleIsOpen = true;
            tvBluetoothStatus.setText(this.getString(R.string.lock_or_bluetooth_txt_status) + this.getString(R.string.lock_or_bluetooth_txt_on));
            tvBluetoothStatus.setTextColor(this.getResources().getColor(R.color.green));
            firstConnected = false;
            cancelConnectTimer();
            if (connectDialog != null) {
                connectDialog.dismiss();
            }

            // dismiss and cancel both run so the alert's cancel listeners fire as well.
            if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                dialogDeConnectd.dismiss();
                dialogDeConnectd.cancel();
            }
            String logText = format.HexStringUtils.formatLog(TAG, "蓝牙连接", new StringBuilder());
            com.sylator.xhouse.iot.camera.CameraLogUtils.logConcatError(
                    new StringBuilder("配对成功：address："),
                    address, "==", logText);

        } else if (type == 3) {//连接断开
            Log.e("蓝牙连接", "连接已断开");
            isConnect = false;
            tvBluetoothStatus.setText(this.getString(R.string.lock_or_bluetooth_txt_status) + this.getString(R.string.lock_or_bluetooth_txt_off));
            tvBluetoothStatus.setTextColor(this.getResources().getColor(R.color.white));

        } else if (type == 4) {
            // These locals shadow the fields, so the match below writes the field through
            // this.address.
            String name = msg.name;
            String address = msg.address;

            Log.e("aw08blename", bleName);
            // msg.name must be non-null here. On a name match the scan stops, and the connect
            // follows 100 ms later.
            if (name.equals(bleName)) {
                this.address = address;
                BleManager.getInstance().stopScan();
                connectDeviceDelayed();
            }

        } else if (type == 6) {//接受数据
            // stimel is subtracted from the current time to log the total delay.
            String s = msg.message;
            com.sylator.xhouse.iot.camera.CameraLogUtils.logLongDebug(System.currentTimeMillis() - stimel, "", TAG, new StringBuilder("总耗时"));
            if (s != null) {
                // A reply starting with 0F, with either case of F, ends any pending connect wait.
                // During an unbind it starts the server delete; otherwise the device-init toast is
                // shown.
                if (s.startsWith("0F") || s.startsWith("0f")) {
                    cancelConnectTimer();
                    if (connectDialog != null) {
                        connectDialog.dismiss();
                    }
                    if (isDel) {
                        ApiRequests.deleteBluetoothDevice(8, 19, BleAW08DetailActivity.this, mHandler, userId,
                                bluetoothControl.getId(), token, TAG);
                    } else {
                        Log.e("接收的数据", "接收数据daozhe");
                        Toast.makeText(this, getString(R.string.bluetooth_txt_device_init_need_add), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Every received string goes on to the handler as message 6, whether or not it starts
            // with 0F and even if it is null.
            CommonUtils.sendHandlerMessage(mHandler, s, 6);

        } else if (type == 10) {
            // Type 10 is handled even while hidden: it shows the off state and starts a new scan.
            Log.e("扫描设备", "扫描设备kaishi");
            tvBluetoothStatus.setText(this.getString(R.string.lock_or_bluetooth_txt_status) + this.getString(R.string.lock_or_bluetooth_txt_off));
            tvBluetoothStatus.setTextColor(this.getResources().getColor(R.color.white));
            BleManager.getInstance().startScan();
        }
    }

    String keyJson;
    long stimel;

    /**
     * Turns a space-separated hex command into bytes and writes it through BleManager. A sub-user
     * (primaryUser 0) with a known validity window is refused outside that window: DataTimeoutTask
     * is posted on the title button after 100 ms, and nothing is written. Primary users skip this
     * check.
     */
    public final void sendCommand(String command) {
        if (vlidStartTime != null && vlidEndTime != null) {
            //主用户永久使用

            if (bluetoothControl.getPrimaryUser() == 0) {
                if (System.currentTimeMillis() < vlidStartTime || System.currentTimeMillis() > vlidEndTime) {
                    titleImgbtnRight.postDelayed(new DataTimeoutTask(this), 100);
                    return;
                }
            }
        }


        if (command.equals("")) {
            Toast.makeText(this, "No data!", Toast.LENGTH_SHORT).show();
        } else {
            // Each token becomes one byte, the first byte returned by hexToBytes. For example, "0C
            // 12 34 01" splits into four tokens and becomes the four bytes 0x0C, 0x12, 0x34 and
            // 0x01.
            String[] strArray = command.split(" ");
            try {
                byte[] data = new byte[strArray.length];
                for (int i = 0; i < strArray.length; i++) {
                    byte[] valueByte = codec.HexCodec.hexToBytes(strArray[i]);
                    data[i] = valueByte[0];
                }
                boolean isWrite = controller.writeBytes(data);
                Log.e("sss", "isWrite=" + isWrite);
                // During an unbind, a refused write still deletes the device record on the server.
                // Otherwise message 7 reports the refusal. A parse error always goes out as
                // message 7, even during an unbind.
                if (!isWrite) {
                    if (isDel) {
                        ApiRequests.deleteBluetoothDevice(8, 19, BleAW08DetailActivity.this, mHandler, userId,
                                bluetoothControl.getId(), token, TAG);
                    } else {
                        mHandler.sendEmptyMessage(7);
                    }
                }

            } catch (Exception e) {
                com.sylator.xhouse.iot.camera.CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), TAG);
                mHandler.sendEmptyMessage(7);
            }
        }
    }


    /**
     * The one disconnect alert. It is also closed by the type 2 connected event.
     */
    AlertDialog dialogDeConnectd;

    /**
     * Closes any alert already showing, repaints the off state and builds a non-cancelable alert
     * whose only button is OK.
     */
    public final void showDisconnectDialog() {
        if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
            dialogDeConnectd.dismiss();
            dialogDeConnectd.cancel();
        }
        tvBluetoothStatus.setText(this.getString(R.string.lock_or_bluetooth_txt_status) + this.getString(R.string.lock_or_bluetooth_txt_off));
        tvBluetoothStatus.setTextColor(this.getResources().getColor(R.color.white));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.dialog_ok), new BleAw08StatusDialogListener(this));
        // While the activity is finishing, nothing is shown and dialogDeConnectd keeps its
        // previous value.
        if (!isFinishing()) {
            dialogDeConnectd = builder.show();
        }
    }


    int num = 0;
    /**
     * Grows with every card-sync command that syncCardPage sends and is shown in tv1 as a running
     * log.
     */
    String tvStr = "";

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                com.sylator.xhouse.iot.camera.CameraLogUtils.logJoinedDebug(new StringBuilder(), permissions[i], "已授权", "TAG");
            }
        }
    }

    String tv2Str = "接受:";
    /**
     * 1-based position in chooseCardList used by syncChosenCard. Values past the end trigger the
     * success report. syncChosenCard reads it but does not advance it.
     */
    int sycnNum = 0;

    // sends "17 <bleId> <index as two hex bytes>"
    public static void sendIndexCommand(BleAW08DetailActivity activity, int index) {
        // The first two characters of toHexWord(index) go out as the high byte and characters
        // 2-3 as the low byte, so the word must be at least four characters long. For example, a
        // word of 0005 is sent as "17 <id> 00 05".
        StringBuilder builder = new StringBuilder("17 ");
        // trim removes bleId's surrounding spaces, because this builder adds its own separators.
        builder.append(activity.bleId.trim());
        builder.append(" ");
        format.HexStringUtils.appendSubstring(CommonUtils.toHexWord(index), 0, 2, builder, " ");
        String[] strArray = builder.append(CommonUtils.toHexWord(index).substring(2, 4)).toString().split(" ");
        try {
            byte[] data = new byte[strArray.length];
            for (int i = 0; i < strArray.length; i++) {
                data[i] = codec.HexCodec.hexToBytes(strArray[i])[0];
            }
            // A refused write or a parse error is reported as message 17.
            if (!activity.controller.writeBytes(data)) {
                activity.mHandler.sendEmptyMessage(17);
            }
        } catch (Exception e) {
            Log.d(activity.TAG, "error:" + e.getMessage());
            Log.e("错误回调222", "2222222");
            activity.mHandler.sendEmptyMessage(17);
        }
    }

    /**
     * Indexes 1 to 3 return the text of the matching switch label; any other index returns the
     * literal string "1".
     */
    public static String getSwitchName(BleAW08DetailActivity activity, int index) {
        String switchName;
        if (index == 1) {
            switchName = CameraLogUtils.getTextString(activity.tvSwitch1);
        } else if (index == 2) {
            switchName = CameraLogUtils.getTextString(activity.tvSwitch2);
        } else if (index == 3) {
            switchName = CameraLogUtils.getTextString(activity.tvSwitch3);
        } else {
            switchName = "1";
        }
        return switchName;
    }

    /**
     * Requests the camera info bound to this device, with 12 and 13 as the handler codes. It does
     * nothing until the device record exists.
     */
    public static void requestBluetoothControl(BleAW08DetailActivity activity) {
        if (activity.bluetoothControl != null) {
            ApiRequests.getDeviceBindCameraInfo(activity, activity.mHandler, activity.token, activity.userId,
                    activity.bluetoothControl.getId(), 12, 13, activity.TAG);
        }
    }

    // page 0 sends the current time; other pages send up to 16 cards of cardList each
    public static void syncCardPage(BleAW08DetailActivity activity, int page) {
        int cardIndex = 0;
        // Page 0 writes opcode 10 with six clock fields, each passed through toHexByte.
        if (page == 0) {
            Calendar calendar = Calendar.getInstance();
            // The year is reduced by 2000 to keep two digits, and the month is made 1-based
            // because Calendar.MONTH counts from 0; for example, Calendar value 2 becomes 3.
            int year = calendar.get(Calendar.YEAR) - 2000;
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            Log.e("minute", "" + minute);
            Log.e("minute", CommonUtils.toHexByte(minute) + "==");
            Log.e("second", "" + second);
            Log.e("second", CommonUtils.toHexByte(second) + "==");
            String command = "10" + activity.bleId + CommonUtils.toHexByte(year)
                    + CommonUtils.toHexByte(month) + CommonUtils.toHexByte(day)
                    + CommonUtils.toHexByte(hour) + CommonUtils.toHexByte(minute)
                    + CommonUtils.toHexByte(second);
            if (command.equals("")) {
                Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
            } else {
                String[] strArray = command.split(" ");
                try {
                    byte[] data = new byte[strArray.length];
                    for (int i = 0; i < strArray.length; i++) {
                        data[i] = codec.HexCodec.hexToBytes(strArray[i])[0];
                    }
                    // The result of this write is ignored; only a parse error reports message 17.
                    activity.controller.writeBytes(data);
                } catch (Exception e) {
                    CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        } else {
            // Card pages use opcode 12, followed by a two-byte page word.
            String prefix = "12" + activity.bleId;
            // An empty list only closes the progress dialog, and nothing is written.
            if (activity.cardList != null && activity.cardList.size() == 0) {
                activity.hindProDialog();
            } else if (activity.cardList != null && activity.cardList.size() > 0) {
                activity.showProDialog(activity.getResources().getString(R.string.nblock_sycn_txt_synchronizing));
                // Pages count from 1, and each page holds 16 cards. With 20 cards, page 1 starts
                // at 0, page 2 at 16, and page 3 starts at 32, past the end, so it becomes the
                // terminator.
                int start = (page - 1) * 16;
                String command;
                if (start < activity.cardList.size()) {
                    command = text.StringBuilderUtils.newBuilder(prefix).append(CommonUtils.toHexWord(page).substring(0, 2)).append(" ")
                            .append(CommonUtils.toHexWord(page).substring(2, 4)).append(" ")
                            .toString();
                    // lastPage is 0-based. With 20 cards, (20 - 1) / 16 gives 1, so page 1 takes
                    // the full-page loop (cards 0 to 15) and page 2 takes the tail loop (cards 16
                    // to 19). With 16 cards, lastPage is 0, and page 1 takes the tail loop over
                    // cards 0 to 15.
                    int lastPage = (activity.cardList.size() - 1) / 16;
                    if (lastPage >= page) {
                        for (; cardIndex < 16; cardIndex++) {
                            // Each card is appended to the same growing command, so the whole page
                            // goes out in a single write.
                            StringBuilder builder = text.StringBuilderUtils.newBuilderWith(command, "0");
                            int index = start + cardIndex;
                            String withField = BleCardCommandHelper.appendCardField(activity.cardList.get(index), builder, " 00 00 ");
                            // If a card's number is not exactly 8 characters, or the card chosen
                            // by getCardAt lacks one, the whole call returns. Nothing is written
                            // for the page and the progress dialog stays up.
                            if (activity.cardList.get(index).getCardNo() == null || ((BleCardListVo) BleCardCommandHelper.getCardAt(lastPage, 1, 16,
                                    cardIndex, activity.cardList)).getCardNo().length() != 8) {
                                return;
                            }
                            StringBuilder cardBuilder = text.StringBuilderUtils.newBuilder(withField);
                            // The 8-character number is sent as four tokens of two characters
                            // each.
                            BleCardCommandHelper.appendCardNoPart(activity.cardList.get(index), 0, 2, cardBuilder, " ");
                            BleCardCommandHelper.appendCardNoPart(activity.cardList.get(index), 2, 4, cardBuilder, " ");
                            BleCardCommandHelper.appendCardNoPart(activity.cardList.get(index), 4, 6, cardBuilder, " ");
                            command = BleCardCommandHelper.appendCardNoPartToString(activity.cardList.get(index), 6, 8, cardBuilder, " ");
                            if (activity.cardList.get(index).getValidStartTime() != null
                                    && activity.cardList.get(index).getValidEndTime() != null) {
                                // Dates are split on '-' as year-month-day. Only characters 2 and
                                // 3 of the year are kept, then month and day, first for the start
                                // date and then for the end date. A card without both dates sends
                                // no date bytes.
                                String[] startParts = activity.cardList.get(index).getValidStartTime().split("-");
                                String[] endParts = activity.cardList.get(index).getValidEndTime().split("-");
                                StringBuilder timeBuilder = text.StringBuilderUtils.newBuilder(command);
                                BleCardCommandHelper.appendSubstringHex(startParts[0], 2, 4, timeBuilder);
                                timeBuilder.append(CommonUtils.formatHexByteString(startParts[1]));
                                timeBuilder.append(CommonUtils.formatHexByteString(startParts[2]));
                                BleCardCommandHelper.appendSubstringHex(endParts[0], 2, 4, timeBuilder);
                                StringBuilder endBuilder = timeBuilder.append(CommonUtils.formatHexByteString(endParts[1]));
                                command = BleCardCommandHelper.appendHexToString(endParts[2], endBuilder);
                            }
                        }
                    } else {
                        // Sends the last, partial page, from lastPage * 16 to the end of the list.
                        for (int index = lastPage * 16; index < activity.cardList.size(); index++) {
                            StringBuilder builder = text.StringBuilderUtils.newBuilderWith(command, "0");
                            String withField = BleCardCommandHelper.appendCardField(activity.cardList.get(index), builder, " 00 00 ");
                            if (activity.cardList.get(index).getCardNo() == null
                                    || activity.cardList.get(index).getCardNo().length() != 8) {
                                return;
                            }
                            StringBuilder cardBuilder = text.StringBuilderUtils.newBuilder(withField);
                            BleCardCommandHelper.appendCardNoPart(activity.cardList.get(index), 0, 2, cardBuilder, " ");
                            BleCardCommandHelper.appendCardNoPart(activity.cardList.get(index), 2, 4, cardBuilder, " ");
                            BleCardCommandHelper.appendCardNoPart(activity.cardList.get(index), 4, 6, cardBuilder, " ");
                            command = BleCardCommandHelper.appendCardNoPartToString(activity.cardList.get(index), 6, 8, cardBuilder, " ");
                            if (activity.cardList.get(index).getValidStartTime() != null
                                    && activity.cardList.get(index).getValidEndTime() != null) {
                                String[] startParts = activity.cardList.get(index).getValidStartTime().split("-");
                                String[] endParts = activity.cardList.get(index).getValidEndTime().split("-");
                                StringBuilder timeBuilder = text.StringBuilderUtils.newBuilder(command);
                                BleCardCommandHelper.appendSubstringHex(startParts[0], 2, 4, timeBuilder);
                                timeBuilder.append(CommonUtils.formatHexByteString(startParts[1]));
                                timeBuilder.append(CommonUtils.formatHexByteString(startParts[2]));
                                BleCardCommandHelper.appendSubstringHex(endParts[0], 2, 4, timeBuilder);
                                StringBuilder endBuilder = timeBuilder.append(CommonUtils.formatHexByteString(endParts[1]));
                                command = BleCardCommandHelper.appendHexToString(endParts[2], endBuilder);
                            }
                        }
                    }
                } else {
                    // Past the last card, the page word is 00 00. The sync is reported to the
                    // server: SM18BLE and 092BLE1 get a batch update with nicknames, and other
                    // types get a plain success. The dialog closes and the done toast shows before
                    // this terminator is written.
                    command = text.StringBuilderUtils.concat(prefix, "00 00");
                    if (!activity.deviceType.equals("BLUETOOTH_SM18BLE")
                            && !activity.deviceType.equals("BLUETOOTH_092BLE1")) {
                        ApiRequests.bluetoothSyncSuccess(activity, activity.mHandler, activity.userId,
                                activity.bluetoothDeviceId, activity.token, activity.TAG);
                    } else {
                        ApiRequests.batchUpdateBluetoothCardsWithNick(activity, activity.mHandler, activity.userId,
                                activity.bluetoothControl.getId(), activity.token, activity.TAG, activity.cardList);
                    }
                    activity.hindProDialog();
                    activity.showToastShort(activity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                }
                if (command.equals("")) {
                    Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
                } else {
                    // The command is added to tvStr before it is written, so the log also shows
                    // commands that later fail.
                    String logText = activity.tvStr = debuglog.BleCommandIdWriter.appendAll(new StringBuilder(), activity.tvStr, command, "=====");
                    activity.tv1.setText(logText);
                    String[] strArray = command.split(" ");
                    try {
                        byte[] data = new byte[strArray.length];
                        for (int i = 0; i < strArray.length; i++) {
                            data[i] = codec.HexCodec.hexToBytes(strArray[i])[0];
                        }
                        if (!activity.controller.writeBytes(data)) {
                            activity.mHandler.sendEmptyMessage(17);
                        }
                    } catch (Exception e) {
                        CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), activity.TAG);
                        activity.mHandler.sendEmptyMessage(17);
                    }
                }
            } else {
                // With no card list at all, any page other than -1 writes page 00 01 filled with
                // FF bytes, and for SM18BLE and 092BLE1 also sends a batch update. Page -1 writes
                // the 00 00 terminator and reports success.
                String command;
                if (page != -1) {
                    command = text.StringBuilderUtils.concat(prefix, "00 01 FF FF FF FF FF FF FF FF FF FF FF FF FF");
                    if (command.equals("")) {
                        Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (activity.deviceType.equals("BLUETOOTH_SM18BLE")
                            || activity.deviceType.equals("BLUETOOTH_092BLE1")) {
                        ApiRequests.batchUpdateBluetoothCardsWithNick(activity, activity.mHandler, activity.userId,
                                activity.bluetoothControl.getId(), activity.token, activity.TAG, activity.cardList);
                    }
                } else {
                    command = text.StringBuilderUtils.concat(prefix, "00 00");
                    ApiRequests.bluetoothSyncSuccess(activity, activity.mHandler, activity.userId,
                            activity.bluetoothDeviceId, activity.token, activity.TAG);
                    activity.hindProDialog();
                    activity.showToastShort(activity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                }
                String[] strArray = command.split(" ");
                try {
                    byte[] data = new byte[strArray.length];
                    for (int i = 0; i < strArray.length; i++) {
                        data[i] = codec.HexCodec.hexToBytes(strArray[i])[0];
                    }
                    if (!activity.controller.writeBytes(data)) {
                        activity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        }
    }

    // step 0 sends the current time; other steps send the card at sycnNum of chooseCardList
    public static void syncChosenCard(BleAW08DetailActivity activity, int step) {
        int cardIndex = 0;
        // Step 0 builds the same clock command as page 0 of syncCardPage. Unlike there, a refused
        // write here reports message 17.
        if (step == 0) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR) - 2000;
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            String command = "10" + activity.bleId + CommonUtils.toHexByte(year)
                    + CommonUtils.toHexByte(month) + CommonUtils.toHexByte(day)
                    + CommonUtils.toHexByte(hour) + CommonUtils.toHexByte(minute)
                    + CommonUtils.toHexByte(second);
            if (!command.equals("")) {
                String[] strArray = command.split(" ");
                try {
                    byte[] data = new byte[strArray.length];
                    for (int i = 0; i < strArray.length; i++) {
                        data[i] = codec.HexCodec.hexToBytes(strArray[i])[0];
                    }
                    if (!activity.controller.writeBytes(data)) {
                        activity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(17);
                }
            }
        } else {
            Log.e("子用户同步", "子用户同步 1");
            if (activity.chooseCardList == null) {
                Log.e("子用户同步", "子用户同步 2");
            } else {
                Log.e("子用户同步", activity.sycnNum + "子用户同步 3" + activity.chooseCardList.size());
                // sycnNum must be at least 1. With 3 chosen cards, values 1 to 3 send the card at
                // sycnNum - 1, and a value of 4 or more reports the whole sync.
                if (activity.sycnNum <= activity.chooseCardList.size()) {
                    BleCardListVo card = activity.chooseCardList.get(activity.sycnNum - 1);
                    // Sync status 2 selects opcode 14 and sends no dates. Any other status uses
                    // opcode 13 and adds the validity dates when both are present.
                    StringBuilder builder = text.StringBuilderUtils.newBuilderWith(card.getSyncStatus().intValue() == 2
                            ? "14" + activity.bleId : "13" + activity.bleId, "0");
                    String withField = BleCardCommandHelper.appendCardField(card, builder, " 00 00 ");
                    // A card number that is not exactly 8 characters skips the card silently, with
                    // no write and no message 17.
                    if (card.getCardNo() != null && card.getCardNo().length() == 8) {
                        StringBuilder cardBuilder = text.StringBuilderUtils.newBuilder(withField);
                        BleCardCommandHelper.appendCardNoPart(card, 0, 2, cardBuilder, " ");
                        BleCardCommandHelper.appendCardNoPart(card, 2, 4, cardBuilder, " ");
                        BleCardCommandHelper.appendCardNoPart(card, 4, 6, cardBuilder, " ");
                        String command = BleCardCommandHelper.appendCardNoPartToString(card, 6, 8, cardBuilder, " ");
                        if (card.getSyncStatus().intValue() != 2
                                && card.getValidStartTime() != null
                                && card.getValidEndTime() != null) {
                            String[] startParts = card.getValidStartTime().split("-");
                            String[] endParts = card.getValidEndTime().split("-");
                            StringBuilder timeBuilder = text.StringBuilderUtils.newBuilder(command);
                            BleCardCommandHelper.appendSubstringHex(startParts[0], 2, 4, timeBuilder);
                            timeBuilder.append(CommonUtils.formatHexByteString(startParts[1]));
                            timeBuilder.append(CommonUtils.formatHexByteString(startParts[2]));
                            BleCardCommandHelper.appendSubstringHex(endParts[0], 2, 4, timeBuilder);
                            StringBuilder endBuilder = timeBuilder.append(CommonUtils.formatHexByteString(endParts[1]));
                            command = BleCardCommandHelper.appendHexToString(endParts[2], endBuilder);
                        }
                        if (!command.equals("")) {
                            String[] strArray = command.split(" ");
                            try {
                                byte[] data = new byte[strArray.length];
                                for (int i = 0; i < strArray.length; i++) {
                                    data[i] = codec.HexCodec.hexToBytes(strArray[i])[0];
                                }
                                if (activity.sycnNum <= activity.chooseCardList.size() && !activity.controller.writeBytes(data)) {
                                    activity.mHandler.sendEmptyMessage(17);
                                }
                            } catch (Exception e) {
                                CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), activity.TAG);
                                activity.mHandler.sendEmptyMessage(17);
                            }
                        }
                    }
                } else {
                    // The server receives the ids of all chosen cards, not just those that were
                    // actually written.
                    ArrayList<String> ids = new ArrayList<>();
                    for (; cardIndex < activity.chooseCardList.size(); cardIndex++) {
                        ids.add("" + activity.chooseCardList.get(cardIndex).getId());
                    }
                    ApiRequests.bluetoothSyncSuccessForCards(activity, activity.userId, activity.token, ids,
                            activity.bluetoothControl.getId(), activity.mHandler, activity.TAG);
                    activity.hindProDialog();
                    activity.showToastShort(activity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                }
            }
        }
    }


    // Accessors used by the helper classes of this screen

    public static String getBleName(BleAW08DetailActivity activity) {
        return activity.bleName;
    }

    /**
     * May be null, because cancelConnectTimer clears the field.
     */
    public static CountDownTimer getConnectTimer(BleAW08DetailActivity activity) {
        return activity.connectTimer;
    }

    public static String getAddress(BleAW08DetailActivity activity) {
        return activity.address;
    }

    public static void setAddress(BleAW08DetailActivity activity, String address) {
        activity.address = address;
    }

    public static void clearIsConnect(BleAW08DetailActivity activity) {
        activity.isConnect = false;
    }

    public static void setBleIsOpen(BleAW08DetailActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static TextView getTvBluetoothStatus(BleAW08DetailActivity activity) {
        return activity.tvBluetoothStatus;
    }

    public static Long getBluetoothDeviceId(BleAW08DetailActivity activity) {
        return activity.bluetoothDeviceId;
    }

    public static Long getUserId(BleAW08DetailActivity activity) {
        return activity.userId;
    }

    public static String getToken(BleAW08DetailActivity activity) {
        return activity.token;
    }

    public static Handler getHandler(BleAW08DetailActivity activity) {
        return activity.mHandler;
    }

    public static CameraInfoVo getCameraInfo(BleAW08DetailActivity activity) {
        return activity.cameraInfo;
    }

    public static LinearLayout getImgBtnCamera(BleAW08DetailActivity activity) {
        return activity.imgBtnCamera;
    }

    public static Gson getGson(BleAW08DetailActivity activity) {
        return activity.mGson;
    }

    public static boolean isConnect(BleAW08DetailActivity activity) {
        return activity.isConnect;
    }

    public static boolean isShow(BleAW08DetailActivity activity) {
        return activity.isShow;
    }

    public static BleManager getController(BleAW08DetailActivity activity) {
        return activity.controller;
    }

    /**
     * Null until showConnectDialog has run at least once.
     */
    public static ProgressDialog getConnectDialog(BleAW08DetailActivity activity) {
        return activity.connectDialog;
    }

    /**
     * Null until showDisconnectDialog has shown the alert.
     */
    public static AlertDialog getDialogDeConnectd(BleAW08DetailActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static DeviceOptionDialog getSetDialog(BleAW08DetailActivity activity) {
        return activity.mSetDialog;
    }

    public static String getDeviceType(BleAW08DetailActivity activity) {
        return activity.deviceType;
    }

    /**
     * Message 1 carries the server's text for a failed request; it is shown as it is.
     */
    public final void handleDeleteResult(String result) {
        showToastShort(result);
    }

    /**
     * Once the device record is loaded, a link that is not up yet is started, as on the offline
     * path of onResume.
     */
    public final void addEvent() {
        if (!isConnect) {
            showConnectDialog();
        }
    }

    /**
     * Instance forms of the static senders above, taking the same page, step or index argument.
     */
    public final void syncCards(int page) {
        syncCardPage(this, page);
    }

    public final void syncDevice(int step) {
        syncChosenCard(this, step);
    }

    public final void requestCardPage(int index) {
        sendIndexCommand(this, index);
    }

    public final String getBtnNameByindex(int index) {
        return getSwitchName(this, index);
    }

    public final void loadControlLogs() {
        requestBluetoothControl(this);
    }

    public final void showToast(String text) {
        showToastShort(text);
    }

    public final void hideLoading() {
        hindProDialog();
    }

    /**
     * Has the same effect as hideLoading.
     */
    public final void resetLoadingState() {
        hindProDialog();
    }

    /**
     * Drops the link and any scan and clears isConnect; bleIsOpen is not changed here.
     */
    public final void onBluetoothOff() {
        releaseController();
    }
}
