/*
 * Shows the firmware versions of a device with separate Wi-Fi and BLE modules, lets the user
 * confirm an upgrade of either module, and runs the BLE side of that exchange. onCreate reads the
 * saved session and intent extras, picks icons for the device type, asks the server for upgrade
 * info and posts a delayed runnable. Server replies and received BLE frames reach mHandler (an
 * ActivityHandler) as numbered messages. BLE events arrive through EventBus and are handled only
 * while isShow is true. Helper classes in this package reach the activity's state through the
 * static and package-private accessors at the end.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

import codec.HexCodec;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import app.constants.AppConstants;
import format.BuilderUtils;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import strings.StringConcat;
import util.LoadingDialog2;
import util.PrefsUtils;

public class WifiBleFirmwareUpdatesActivity extends BaseActivity {
    /**
     * Confirmation dialog for the Wi-Fi upgrade. Each tap on tv_update dismisses any earlier
     * instance before creating a new one, so at most one is open.
     */
    DeviceOptionDialog wifiupdaDialog;
    /**
     * Confirmation dialog for the BLE upgrade, replaced on each tap of tv_update_ble in the same
     * way.
     */
    DeviceOptionDialog updaDialog;
    boolean isFirst;
    /**
     * Together with wifiVersion and the device id, this forms the preference key behind the notify
     * toggle in onViewClicked.
     */
    String bleVersion;
    String wifiVersion;
    boolean isNoFirst;
    String alias;
    /**
     * Editor over the "xhouseiot" preferences. getEditor hands it to helpers, and nothing is saved
     * until a caller commits or applies it.
     */
    private SharedPreferences.Editor edt;
    private SharedPreferences sp;
    private String token;
    /**
     * Parsed from the stored "userId" string. It stays 0 when that string is empty.
     */
    private long userId;
    private DeviceInfo deviceInfo;
    Button btn1;
    /**
     * Set true in onResume and false in onDestroy. onEventMainThread drops every event while it is
     * false.
     */
    boolean isShow;
    LoadingDialog2 dialog1;
    /**
     * Loading dialog shared by showProDialog, showProgressmsg and dismissDialog.
     */
    LoadingDialog2 dialog;
    /**
     * Set only when deviceType matches one of the types listed in onCreate, and stays null for any
     * other type.
     */
    private String currDeviceType;
    ImageView imgDeviceIconBle;
    TextView tvVersionName;
    ImageView imgDeviceIcon;


    /**
     * Default and "off" value of the notify preference read and written in onViewClicked.
     */
    public static final int ZERO = 0;

    /**
     * Sets up the screen in a fixed order. Views are bound before the type branch uses them. The
     * session and extras are read before requestDeviceInfo needs token, userId and deviceInfo. The
     * delayed runnable is posted only after all of this.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firmware_updates_wb);

        tvUpdate = (TextView) findViewById(R.id.tv_update);
        tvCurrentVersion = (TextView) findViewById(R.id.tv_current_version);
        tvNewVersion = (TextView) findViewById(R.id.tv_new_version);
        tvUpdateMessage = (TextView) findViewById(R.id.tv_update_message);
        layoutVersionExistNew = (LinearLayout) findViewById(R.id.layout_version_exist_new);
        tvVersionMessage = (TextView) findViewById(R.id.tv_version_message);
        layoutVersionIsLast = (LinearLayout) findViewById(R.id.layout_version_is_last);
        imgDeviceIcon = (ImageView) findViewById(R.id.img_device_icon);
        tvDeviceName = (TextView) findViewById(R.id.tv_device_name);
        tvVersionName = (TextView) findViewById(R.id.tv_version_name);
        imgNotify = (ImageView) findViewById(R.id.img_notify_set);
        titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        llBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        titleImgbtnRight1 = (ImageView) findViewById(R.id.title_imgbtn_right1);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        llBle = (LinearLayout) findViewById(R.id.ll_ble);
        imgDeviceIconBle = (ImageView) findViewById(R.id.img_device_icon_ble);
        tvDeviceNameBle = (TextView) findViewById(R.id.tv_device_name_ble);
        tvUpdateBle = (TextView) findViewById(R.id.tv_update_ble);
        tvCurrentVersionBle = (TextView) findViewById(R.id.tv_current_version_ble);
        tvNewVersionBle = (TextView) findViewById(R.id.tv_new_version_ble);
        tvUpdateMessageBle = (TextView) findViewById(R.id.tv_update_message_ble);
        llWifi = (LinearLayout) findViewById(R.id.ll_wifi);
        llUpdateMessage = (LinearLayout) findViewById(R.id.ll_update_message);
        llUpdateMessageBle = (LinearLayout) findViewById(R.id.ll_update_message_ble);
        btn1 = (Button) findViewById(R.id.btn_1);
        // Paired with the unregister in onDestroy. Events that arrive before onResume are still
        // filtered out by isShow.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        edt = sp.edit();
        String userIdOld = sp.getString("userId", "");
        token = sp.getString("token", "");
        isFirst = true;
        // An empty stored id is left unparsed so userId keeps 0. Any non-empty value must be a
        // decimal long, or Long.parseLong throws.
        if (!TextUtils.isEmpty(userIdOld)) {
            userId = Long.parseLong(userIdOld);
        }

        // The Gson writes nulls, keeps HTML characters unescaped, skips inner classes and
        // serializes complex map keys. Helpers get this instance through getGson.
        GsonBuilder gsonBuilder = new GsonBuilder();

        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();

        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        address = getIntent().getStringExtra("address");
        bleName = getIntent().getStringExtra("name");
        // deviceType must be supplied, because the branch below calls equals on it.
        deviceType = getIntent().getStringExtra("deviceType");
        deviceNo = getIntent().getStringExtra("deviceNo");
        bleId = getIntent().getStringExtra("bleId");
        hasBleControl = getIntent().getBooleanExtra("hasBleControl", false);
        // deviceStatus defaults to true when absent. onDestroy disconnects BLE only when it and
        // isConnectBle are both true.
        deviceStatus = getIntent().getBooleanExtra("deviceStatus", true);
        cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), hasBleControl, "", "hasBleControl22222");
        // deviceInfo is taken from the shared AppConstants.currDeviceInfo. If it is null, later
        // calls to getId inside try blocks end up as handler message 1 instead of a crash.
        deviceInfo = AppConstants.currDeviceInfo;

        registerBack();
        setBarTitle(getString(R.string.rf_device_set_txt_check_update));

        // Only the icons differ between branches; every branch uses the same Wi-Fi and BLE labels.
        // For example, "WIFIANDBLE_EGC" gets the same icon as the EGA group, and "WIFIANDBLE_EGE"
        // gets its own.
        if (deviceType.equals("WIFIANDBLE_EGB18")||deviceType.equals("WIFIANDBLE_EGB")||deviceType.equals("WIFIANDBLE_PGB")) {
            imgDeviceIcon.setImageResource(R.mipmap.updata_egb18);
            imgDeviceIconBle.setImageResource(R.mipmap.updata_egb18);
            tvDeviceName.setText(getResources().getString(R.string.updata_wifi));
            tvDeviceNameBle.setText(getResources().getString(R.string.updata_ble));
            currDeviceType = deviceType;
        }else  if (deviceType.equals("WIFIANDBLE_EGA15")||
                deviceType.equals("WIFIANDBLE_EGA13")||
                deviceType.equals("WIFIANDBLE_EGA")||
                deviceType.equals("WIFIANDBLE_PGA")) {
            imgDeviceIcon.setImageResource(R.mipmap.update_ega14);
            imgDeviceIconBle.setImageResource(R.mipmap.update_ega14);
            tvDeviceName.setText(getResources().getString(R.string.updata_wifi));
            tvDeviceNameBle.setText(getResources().getString(R.string.updata_ble));
            currDeviceType = deviceType;
        }   else if (deviceType.equals("WIFIANDBLE_EGC")) {
            imgDeviceIcon.setImageResource(R.mipmap.update_ega14);
            imgDeviceIconBle.setImageResource(R.mipmap.update_ega14);
            tvDeviceName.setText(getResources().getString(R.string.updata_wifi));
            tvDeviceNameBle.setText(getResources().getString(R.string.updata_ble));
            currDeviceType = deviceType;
        }else if (deviceType.equals("WIFIANDBLE_EGE")) {
            imgDeviceIcon.setImageResource(R.mipmap.lora_wc_2p);
            imgDeviceIconBle.setImageResource(R.mipmap.lora_wc_2p);
            tvDeviceName.setText(getResources().getString(R.string.updata_wifi));
            tvDeviceNameBle.setText(getResources().getString(R.string.updata_ble));
            currDeviceType = deviceType;
        } else if (deviceType.equals("WIFI_SM05_02")) {
            imgDeviceIcon.setImageResource(R.mipmap.wifi_rc_mini_update_icon);
            imgDeviceIconBle.setImageResource(R.mipmap.wifi_rc_mini_update_icon);
            tvDeviceName.setText(getResources().getString(R.string.updata_wifi));
            tvDeviceNameBle.setText(getResources().getString(R.string.updata_ble));
            currDeviceType = deviceType;
        }
        // The upgrade info from the server comes back through mHandler, not as a return value.
        requestDeviceInfo();

        getIntent().getBooleanExtra("autoUpdate", false);
        // new Handler() created here binds to the main looper, so FirmwareUpdateRunnable runs on
        // the UI thread 200 ms after onCreate.
        new Handler().postDelayed(new FirmwareUpdateRunnable(this), 200);

        // Each of the four views gets a click dispatcher built with this activity and the value 3.
        initClickListener(tvUpdate, btn1,tvUpdateBle, imgNotify);
    }


    /**
     * Installs a separate ActivityClickDispatcher on each view passed in. Passing no views does
     * nothing.
     */
    private void initClickListener(View... view){
        for (View mView : view) {
            mView.setOnClickListener(new ActivityClickDispatcher(this, 3));
        }
    }

    @Override
    public final void onResume() {
        // Set before super.onResume so events delivered as the activity resumes are not dropped.
        isShow = true;
        super.onResume();
    }


    /**
     * tv_update and tv_update_ble each open their own confirmation dialog. img_notify_set flips a
     * stored 0/1 flag and swaps its icon to match.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_update:
                if (wifiupdaDialog != null) {
                    wifiupdaDialog.dismiss();
                    wifiupdaDialog = null;
                }
                wifiupdaDialog = new DeviceOptionDialog(44, getResources().getString(R.string.smart_wifi_updatanew), WifiBleFirmwareUpdatesActivity.this, R.style.DialogTheme, new FirmwareUpdateDialogListener2(this));
                // The dialog closes with the back key but not by touching outside it.
                wifiupdaDialog.setCancelable(true);
                wifiupdaDialog.setCanceledOnTouchOutside(false);
                wifiupdaDialog.show();
                break;
            case R.id.tv_update_ble:
                if (updaDialog != null) {
                    updaDialog.dismiss();
                    updaDialog = null;
                }
                updaDialog = new DeviceOptionDialog(43, getResources().getString(R.string.smart_ble_updatanew), WifiBleFirmwareUpdatesActivity.this, R.style.DialogTheme, new FirmwareUpdateDialogListener(this));
                updaDialog.setCancelable(true);
                updaDialog.setCanceledOnTouchOutside(false);
                updaDialog.show();
                break;

            case R.id.img_notify_set:
                Log.e("aaaaaa", latestBleVersion + latestWifiVersion + deviceInfo.getId());

                // The key is plain string concatenation. bleVersion "B1", wifiVersion "W2" and id
                // 7 give "B1W27". A missing key reads as ZERO, so the first tap stores 1 and shows
                // the open icon, and the next tap stores 0 and shows the close icon.
                Integer wf = (Integer) PrefsUtils.getPreference(WifiBleFirmwareUpdatesActivity.this, ZERO, bleVersion + wifiVersion + deviceInfo.getId());
                if (wf == 0) {
                    PrefsUtils.putPreference(WifiBleFirmwareUpdatesActivity.this, 1, bleVersion + wifiVersion + deviceInfo.getId());
                    imgNotify.setImageResource(R.mipmap.open);
                } else {
                    PrefsUtils.putPreference(WifiBleFirmwareUpdatesActivity.this, ZERO, bleVersion + wifiVersion + deviceInfo.getId());
                    imgNotify.setImageResource(R.mipmap.close);
                }
                break;
        }
    }

    /**
     * Set true once a BLE connection succeeds (event type 2).
     */
    boolean hasBleControl;
    boolean deviceStatus;
    /**
     * Scan results are accepted only when their name contains this value (event type 4).
     */
    String deviceNo;
    private ActionBroadcastReceiver receiver;
    ImageButton titleBtnBack;
    TextView titleTvText;
    LinearLayout llBtnCamera;
    ImageButton titleImgbtnRight;
    ImageView titleImgbtnRight1;
    Button titleBtnRight;
    TextView tvUpdate;
    TextView tvCurrentVersion;
    TextView tvNewVersion;
    TextView tvUpdateMessage;
    LinearLayout layoutVersionExistNew;
    TextView tvVersionMessage;
    LinearLayout layoutVersionIsLast;
    TextView tvDeviceName;
    ImageView imgNotify;
    LinearLayout llWifi;
    LinearLayout llBle;
    TextView tvDeviceNameBle;
    TextView tvUpdateBle;
    TextView tvCurrentVersionBle;
    TextView tvNewVersionBle;
    TextView tvUpdateMessageBle;
    String path;
    String name;
    private String address;
    private String bleName;
    /**
     * Tracks link state from write results and from BLE events 1, 2, 3 and 9.
     */
    private boolean isConnect = false;
    private boolean bleIsOpen = false;
    /**
     * Non-null only after startBleService has run, and onDestroy stops the service only in that
     * case.
     */
    private Intent intentService;


    /**
     * Shows a spinner that the user can cancel, then starts a fresh FirmwareConnectTimer. The old
     * timer is cancelled first so only one countdown runs. A non-null connectTimer is what lets
     * event type 4 accept scan results, so a reconnect is in progress exactly while the timer
     * exists.
     */
    void reconnectBle() {
        Log.e("重连", "重连");
        // An existing dialog is dismissed and then re-shown with the settings below, so a repeated
        // reconnect reuses one dialog object.
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(this);
        }
        isConnect = false;
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        connectDialog.setOnKeyListener(new WifiFirmwareDialogKeyListener(this));
        cancelConnectTimer();
        connectTimer = new FirmwareConnectTimer(this).start();
    }

    /**
     * Cleared on the first successful connection (event type 2).
     */
    private boolean firstConnected = true;
    private CountDownTimer connectTimer;
    private String deviceType;
    String bleId;
    /**
     * Chunk map consulted by sendBleData. A type from 1 up to hash.size()+1 sends a data frame,
     * and anything larger sends the closing frame.
     */
    HashMap<Integer, byte[]> hash = new HashMap<>();
    HashMap<Integer, byte[]> hashcurrent = new HashMap<>();

    private Gson mGson;

    /**
     * Starts BLEService and initialises the BleManager singleton. The intent is kept so onDestroy
     * can stop the service.
     */
    void startBleService() {
        intentService = new Intent(this, BLEService.class);
        startService(intentService);
        BleManager.getInstance().initBle();
    }

    /**
     * Takes a non-null, space-separated hex string. Each token becomes one byte: the first byte of
     * HexCodec.hexToBytes. An empty string only shows a toast.
     */
    void sendBleCommand(String communication) {
        if (communication.equals("")) {
            Toast.makeText(this, "No data!", Toast.LENGTH_SHORT).show();
            return;
        }
        String tmpStr = communication;
        String[] str = CameraLogUtils.concatAndSplit("发送命令Data...: ", tmpStr, TAG, " ");
        try {
            byte[] mBuffer = new byte[str.length];
            for (int i = 0; i < str.length; i++) {
                mBuffer[i] = HexCodec.hexToBytes(str[i])[0];
            }
            boolean isWrite = controller.writeBytes(mBuffer);
            Log.e("sss", "isWrite=" + isWrite);
            // A failed write and an exception report the same way. Commands starting with "2e" in
            // any case post message 37, and all others post 7. For example, "2E 01 FF" is written
            // as three bytes, and if the write fails it posts 37.
            if (!isWrite) {
                if (communication.toLowerCase().startsWith("2e")) {
                    mHandler.sendEmptyMessage(37);
                } else {
                    mHandler.sendEmptyMessage(7);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "error:" + e.getMessage());
            if (communication.toLowerCase().startsWith("2e")) {
                mHandler.sendEmptyMessage(37);
            } else {
                mHandler.sendEmptyMessage(7);
            }
        }
    }

    /**
     * Builds a "10 <bleId> YY MM …" frame from the current local time and writes it. The write
     * result alone sets isConnect. An exception is swallowed and leaves isConnect unchanged.
     */
    void sendDateCommand() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Year is sent as an offset from 2000. Calendar months run 0–11, so one is added to send
        // 1–12.
        year -= 2000;
        int month = calendar.get(Calendar.MONTH);
        month += 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int secont = calendar.get(Calendar.SECOND);

        String hhh = BleCommandHelper.appendTimeBytes(day,
                new StringBuilder("10 ").append(bleId).append(" ")
                        .append(CommonUtils.toHexByte(year))
                        .append(CommonUtils.toHexByte(month)), hour, min, secont);
        if (hhh.equals("")) {
            return;
        }
        String[] str = hhh.split(" ");
        try {
            byte[] mBuffer = new byte[str.length];
            for (int i = 0; i < str.length; i++) {
                mBuffer[i] = HexCodec.hexToBytes(str[i])[0];
            }
            boolean isWrite = controller.writeBytes(mBuffer);


            if (!isWrite) {
                isConnect = false;
            } else {
                isConnect = true;
            }
            Log.d(TAG, "发送命令Data: =isConnect" + isConnect + hhh);
        } catch (Exception e) {
        }
    }


    /**
     * Sends the JSON to the server only when deviceInfo is set, passing 88 and 31 as the handler
     * codes. An exception is written to the crash log and reported as message 31.
     */
    void uploadJson(JSONObject prama) {
        try {
            if (deviceInfo != null) {
                ApiRequests.sendWifiCode(this, token, userId, deviceInfo.getId(), prama, "", mHandler, 88, 31, TAG);
            }
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }

    //提醒蓝牙断开框
    private AlertDialog dialogDeConnectd;

    /**
     * Any dialog already showing is closed first, so only one warning is ever visible. It cannot
     * be cancelled, so the user must press OK.
     */
    void showDisconnectDialog() {
        if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
            dialogDeConnectd.dismiss();
            dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.dialog_ok), new FirmwareUpdateConfirmListener(this));
        // Showing a dialog on a finishing activity fails, so in that case it is skipped.
        if (!isFinishing()) {
            dialogDeConnectd = builder.show();
        }
    }

    private CountDownTimer timeCount;

    /**
     * The timer is created once and then reused. Calling start again restarts the countdown of
     * that same object.
     */
    void startTimeCount() {
        if (timeCount == null) {
            timeCount = new WifiBleFirmwareCountDownTimer(this).start();
        } else {
            timeCount.start();
        }
    }

    /**
     * Sends content to the server as the board version. Failures, including a null deviceInfo, are
     * reported as message 1.
     */
    void requestDeviceData(String content) {
        try {
            ApiRequests.updateBoardVersion(userId, this, mHandler, deviceInfo.getId(), token, content, TAG);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 1);
        }
    }

    private String latestWifiVersion;
    private String latestBleVersion;


    /**
     * Reads the stream to its end in 1 KB blocks and returns the MD5 as 32 lowercase hex
     * characters, two per byte. For example, byte 0x0A becomes "0a" and 0xF0 becomes "f0". Returns
     * null if MD5 is unavailable or the read fails. The stream is left open.
     */
    public static String md5(ByteArrayInputStream is) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) != -1) {
                md5.update(buffer, 0, length);
            }

            byte[] md5Bytes = md5.digest();
            StringBuilder hexValue = new StringBuilder();
            for (byte md5Byte : md5Bytes) {
                int val = ((int) md5Byte) & 0xff;
                if (val < 16) {
                    hexValue.append("0").append(Integer.toHexString(val));
                } else {

                    hexValue.append(String.format("%02x", val));
                }
            }
            return hexValue.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Inflates a complete gzip payload in memory. The starting buffer of max(4 × input, 1024)
     * bytes is only a capacity hint and grows as needed. Read errors, including input that is not
     * gzip, reach the caller. Errors while closing are ignored.
     */
    public static byte[] gunzip(byte[] data) throws IOException {
        GZIPInputStream gzipInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;

        try {
            gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(data));

            byteArrayOutputStream = new ByteArrayOutputStream(Math.max(data.length * 4, 1024));
            byte[] buf = new byte[8192];
            int len;
            while ((len = gzipInputStream.read(buf)) != -1) {
                byteArrayOutputStream.write(buf, 0, len);
            }
            return byteArrayOutputStream.toByteArray();
        } finally {
            try {
                if (gzipInputStream != null) {
                    gzipInputStream.close();
                }
            } catch (IOException ignored) {
            }
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Also nulls the field, which makes event type 4 stop accepting scan results.
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();//取消倒计时
            connectTimer = null;
        }
    }

    /**
     * Three outcomes. If BLE is unsupported, a toast is shown and nothing else happens. If
     * Bluetooth is off, the system enable prompt opens with request code 10. Otherwise bleIsOpen
     * is set and isConnectBle is cleared.
     */
    public final void checkBleEnabled() {
        if (!BleManager.getInstance().initBle()) {           // 检查当前手机是否支持ble 蓝牙
            showToastShort(getString(R.string.add_device_txt_unable_support_ble));
            return;
        }
        if (!BleManager.getInstance().isBluetoothEnabled()) {  // 检查蓝牙是否打开
            showToastShort(getString(R.string.add_device_txt_must_open_ble));
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 10);
        } else {
            bleIsOpen = true;
            isConnectBle = false;
        }
    }

    /**
     * Asks the server for upgrade version info, passing 0 and 1 as given. The reply arrives
     * through mHandler, and failures become message 1.
     */
    public final void requestDeviceInfo() {
        try {
            ApiRequests.getUpgradeVersionInfoV2(this, mHandler, token, userId, deviceInfo.getId(), 0, 1, TAG);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 1);
        }
    }

    /**
     * Dismisses the dialog but keeps the reference, so showProgressmsg will update this dismissed
     * dialog instead of creating a new one.
     */
    public final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Type 0 sends the header frame built from "40 ", bleId, " 00 01 " and data. A positive type
     * up to hash.size()+1 sends data chunk number type. A larger type sends the closing "40
     * <bleId> 00 00" frame. For example, with 5 entries in hash, types 1–6 send data and 7 closes.
     * A failed write or an exception posts message 17 in every branch.
     */
    public final void sendBleData(int type, String data) {
        if (type == 0) {
            Log.e("bleId", bleId);
            CommonUtils.spaceHexPairs(bleId);
            String tmpStr = StringConcat.appendCommandId(new StringBuilder("40 "), bleId, " 00 01 ", data);

            String[] str = BleCommandHelper.logAndSplit("发送命令Data: ", tmpStr, TAG, " ");


            byte[] mBuffer = new byte[str.length];
            try {
                for (int i = 0; i < str.length; i++) {
                    mBuffer[i] = HexCodec.hexToBytes(str[i])[0];
                }

                boolean isWrite = controller.writeBytes(mBuffer);
                Log.e("isWrite111111", isWrite + "");
                // Only the header branch updates isConnect. The chunk and closing branches just
                // report failures.
                if (!isWrite) {
                    isConnect = false;
                    mHandler.sendEmptyMessage(17);
                } else {
                    isConnect = true;
                }
            } catch (Exception e) {
                CameraLogUtils.logExceptionDebug(e, new StringBuilder("errorble:"), TAG);
                mHandler.sendEmptyMessage(17);
            }

        } else {
            Log.e("number", BuilderUtils.intPrefixBuilder(type, "hash=").append(hash.size()).toString());

            if (type <= hash.size() + 1) {
                String tmpStr = "40 "
                        + bleId + " " + CommonUtils.toSpacedHexBytes(type) + data;
                String[] str = BleCommandHelper.logAndSplit("发送命令Data: ", tmpStr, TAG, " ");
                byte[] mBuffer = new byte[str.length];
                try {
                    for (int i = 0; i < str.length; i++) {
                        mBuffer[i] = HexCodec.hexToBytes(str[i])[0];
                    }
                    boolean isWrite = controller.writeBytes(mBuffer);
                    Log.e("isWrite2222", isWrite + "22");
                    if (!isWrite) {
                        mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), TAG);//捕获异常
                    mHandler.sendEmptyMessage(17);
                }
            } else {

                String tmpStr = BuilderUtils.appendPair(bleId, " 00 00", new StringBuilder("40 "));
                String[] str = BleCommandHelper.logAndSplit("发送命令Data: ", tmpStr, TAG, " ");
                byte[] mBuffer = new byte[str.length];
                try {
                    for (int i = 0; i < str.length; i++) {
                        mBuffer[i] = HexCodec.hexToBytes(str[i])[0];
                    }
                    boolean isWrite = controller.writeBytes(mBuffer);
                    Log.e("isWrite=", isWrite + "");
                    if (!isWrite) {
                        mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), TAG);//捕获异常
                    mHandler.sendEmptyMessage(17);
                }
            }
        }
    }

    /**
     * Callable from any thread. The timeout task always runs on the UI thread.
     */
    public final void postUiUpdate() {
        runOnUiThread(new WifiBleFirmwareUpdateTimeoutTask(this));
    }


    boolean isClickBelUp;
    /**
     * Checked together with deviceStatus in onDestroy to decide whether to disconnect.
     */
    boolean isConnectBle;//手机是否已连接到门锁

    private BleManager controller = BleManager.getInstance();
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new ActivityHandler(this);
    int num = 0;
    Integer status;
    int updateType;
    JSONObject jsonresult;


    /**
     * Drops the link first and then stops any scan still running for reconnection.
     */
    public final void disconnectBleController() {
        if (controller != null) {
            controller.disconnect();
            controller.stopScan();
        }
    }

    ProgressDialog connectDialog;

    /**
     * isShow is cleared first so late BLE events are ignored during teardown. Timers are stopped
     * before the EventBus registration and the service go.
     */
    @Override
    public final void onDestroy() {
        isShow = false;
        if (deviceStatus && isConnectBle) {
            disconnectBleController();
        }

        cancelConnectTimer();
        if (timeCount != null) {
            timeCount.cancel();
        }
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (intentService != null) {
            stopService(intentService);
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread. Type 2 marks a successful connection and closes the connect and
     * disconnect dialogs. Type 4 is a scan result. Type 6 forwards received data to mHandler as
     * message 6. Types 1, 3 and 9 mark the link down, and type 9 also fails an upgrade the user
     * started.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isShow, "", "isShow");
        if (!isShow) {
            return;
        }
        int type_int = message.type;
        switch (type_int) {
            case 1:
                if (!message.status) {
                    Log.e("到这", "发哦这");
                    isConnect = false;
                }
                break;
            case 2:
                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
                hasBleControl = true;
                firstConnected = false;
                isConnect = true;
                Log.d(TAG, "发送receivedData: message没有被拦截");
                cancelConnectTimer();
                if (connectDialog != null) {
                    connectDialog.dismiss();
                }

                if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                    dialogDeConnectd.dismiss();
                    dialogDeConnectd.cancel();
                }

                // The upgrade step runs 1.5 s after connecting, and only if the user started a BLE
                // upgrade.
                if (isClickBelUp) {//点击升级，才设置
                    mHandler.postDelayed(new WifiFirmwareUpdateRunnable(this), 1500);
                }
                break;
            case 3:
                Log.e("蓝牙连接", "连接已断开");
                isConnect = false;
                break;
            case 4:
                String deviceName = message.name;
                String deviceAddress = message.address;
                Log.e("name...", deviceName);
                Log.e("deviceNo...", deviceNo);
                // Matching is by substring: with deviceNo "A1B2", a device named "XH-A1B2-01" is
                // accepted. The address is taken only while a connect countdown is running.
                if (deviceName.indexOf(deviceNo) != -1) {
                    if (connectTimer != null) {
                        address = deviceAddress;
                        Handler mUIHandler;
                        mUIHandler = CameraLogUtils.createHandler();
                        mUIHandler.postDelayed(new BleConnectRunnable2(this),
                                300);
                    }
                }
                break;
            case 6:

                String bleData = message.message;
                CameraLogUtils.logConcatError("接收数据", bleData, "接收的数据");
                CommonUtils.sendHandlerMessage(mHandler, bleData, 6);
                break;
            case 9:
                cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isClickBelUp, "", "daozhe...");
                isConnect = false;
                // Clears the flag so an upgrade failure is reported only once.
                if (isClickBelUp) {
                    isClickBelUp = false;
                    showToastShort(getResources().getString(R.string.update_fail));
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                break;
        }
    }


    /**
     * For request 35, the scanner opens only when the first result is granted. Empty or denied
     * results do nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 35:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, ScanCodeActivity.class);
                    intent.putExtra("type", "bleAddCard");
                    startActivityForResult(intent, BLE_ADDCARD_REQUEST);
                }
                break;
        }

    }

    /**
     * Request code for the scanner opened after permission 35 is granted.
     */
    public final int BLE_ADDCARD_REQUEST = 10001;
    /**
     * 是否开启弹出蓝牙升级框
     */
    boolean isUpdating = false;
    boolean showing = false;

    /**
     * Dismisses any current dialog and always shows a new one with the message.
     */
    @Override
    public final void showProDialog(String message) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (dialog == null) {
            dialog = LoadingDialog2.create(this);
            LoadingDialog2.setMessage(message);
            dialog.show();
        } else {
            LoadingDialog2.setMessage(message);
        }
    }

    /**
     * Only changes the text of an existing dialog (and does not show it again), so frequent
     * progress updates reuse one dialog. A new dialog is created only when none exists.
     */
    public final void showProgressmsg(String msg) {
        if (dialog != null) {
            Log.e("有弹框百分比111", msg);
            LoadingDialog2.setMessage(msg);
        } else {
            Log.e("有弹框百分比000", msg);
            dialog = LoadingDialog2.create(this);
            LoadingDialog2.setMessage(msg);
            dialog.show();
        }
    }

    /**
     * The static accessors take the activity as a parameter, so helper classes in this package can
     * read its private state.
     */
    static CountDownTimer getConnectTimer(WifiBleFirmwareUpdatesActivity activity) {
        return activity.connectTimer;
    }

    static boolean isConnect(WifiBleFirmwareUpdatesActivity activity) {
        return activity.isConnect;
    }

    static String getAddress(WifiBleFirmwareUpdatesActivity activity) {
        return activity.address;
    }

    static String getBleName(WifiBleFirmwareUpdatesActivity activity) {
        return activity.bleName;
    }

    static Handler getHandler(WifiBleFirmwareUpdatesActivity activity) {
        return activity.mHandler;
    }

    static ProgressDialog getConnectDialog(WifiBleFirmwareUpdatesActivity activity) {
        return activity.connectDialog;
    }

    static BleManager getController(WifiBleFirmwareUpdatesActivity activity) {
        return activity.controller;
    }

    static TextView getTvUpdate(WifiBleFirmwareUpdatesActivity activity) {
        return activity.tvUpdate;
    }

    static String getCurrDeviceType(WifiBleFirmwareUpdatesActivity activity) {
        return activity.currDeviceType;
    }

    static DeviceInfo getDeviceInfo(WifiBleFirmwareUpdatesActivity activity) {
        return activity.deviceInfo;
    }

    /**
     * Package-private accessors for the dialog listeners, runnables and handler that update this
     * screen.
     */
    TextView getTvUpdate() {
        return tvUpdate;
    }

    Gson getGson() {
        return mGson;
    }

    void setLatestBleVersion(String value) {
        latestBleVersion = value;
    }

    void setLatestWifiVersion(String value) {
        latestWifiVersion = value;
    }

    String getLatestBleVersion() {
        return latestBleVersion;
    }

    String getLatestWifiVersion() {
        return latestWifiVersion;
    }

    TextView getTvVersionName() {
        return tvVersionName;
    }

    DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    ImageView getImgNotify() {
        return imgNotify;
    }

    TextView getTvUpdateBle() {
        return tvUpdateBle;
    }

    LinearLayout getLlBle() {
        return llBle;
    }

    TextView getTvCurrentVersionBle() {
        return tvCurrentVersionBle;
    }

    String getDeviceType() {
        return deviceType;
    }

    LinearLayout getLlWifi() {
        return llWifi;
    }

    TextView getTvCurrentVersion() {
        return tvCurrentVersion;
    }

    CountDownTimer getTimeCount() {
        return timeCount;
    }

    TextView getTvNewVersion() {
        return tvNewVersion;
    }

    TextView getTvNewVersionBle() {
        return tvNewVersionBle;
    }

    TextView getTvUpdateMessageBle() {
        return tvUpdateMessageBle;
    }

    TextView getTvUpdateMessage() {
        return tvUpdateMessage;
    }

    Handler getHandler() {
        return mHandler;
    }

    static AlertDialog getDialogDeConnectd(WifiBleFirmwareUpdatesActivity activity) {
        return activity.dialogDeConnectd;
    }

    LinearLayout llUpdateMessage;
    LinearLayout llUpdateMessageBle;
    /**
     * Set while the BLE part of the device is being upgraded.
     */
    boolean isBleupIng;
    boolean startNow;

    LinearLayout getLlUpdateMessage() {
        return llUpdateMessage;
    }

    LinearLayout getLlUpdateMessageBle() {
        return llUpdateMessageBle;
    }

    SharedPreferences.Editor getEditor() {
        return edt;
    }

    String getToken() {
        return token;
    }

    /**
     * Boxes the long, which is 0 when no id was stored.
     */
    static Long getUserId(WifiBleFirmwareUpdatesActivity activity) {
        return activity.userId;
    }

    /**
     * Requires deviceInfo to be non-null.
     */
    String getDeviceModel() {
        return deviceInfo.getModel();
    }

    /**
     * Stops the connect countdown of a failed upgrade.
     */
    void stopUpgrade() {
        cancelConnectTimer();
    }

    /**
     * Takes the same toggle path as a tap on the notify icon.
     */
    public void onViewClickedRemind() {
        onViewClicked(imgNotify);
    }

    /**
     * This and the following toast helpers all call showToastShort in the same way, whatever their
     * name.
     */
    void showWarningToast(String message) {
        showToastShort(message);
    }

    void showErrorToast(String message) {
        showToastShort(message);
    }

    void showFailToast(String message) {
        showToastShort(message);
    }

    void showNoticeToast(String message) {
        showToastShort(message);
    }

    void showStatusToast(String message) {
        showToastShort(message);
    }

    void showMessageToast(String message) {
        showToastShort(message);
    }

    static String getToken(WifiBleFirmwareUpdatesActivity activity) {
        return activity.token;
    }
}
