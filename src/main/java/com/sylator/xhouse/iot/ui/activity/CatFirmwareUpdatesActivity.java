/*
 * Displays the current and latest firmware versions for a device's WiFi and BLE modules and drives
 * the upgrade over the network. onCreate reads the token and user id from shared preferences and
 * the device from intent extras and AppConstants, then calls requestVersionInfo; that call and
 * every later request hand their results to mHandler, a FirmwareUpdateHandler2 built with this
 * activity. Device commands, including BLE upgrade packets, become SET_MENU JSON objects sent
 * through ApiRequests.sendWifiCode. The many static accessors take the activity as an argument, so
 * code that holds only an activity reference can read and change its private view and state
 * fields.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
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

import app.constants.AppConstants;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import util.LoadingDialog2;
import util.PrefsUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for checking and starting firmware updates; its version views are filled by whoever
 * handles the responses on mHandler.
 */
public class CatFirmwareUpdatesActivity extends BaseActivity {

    /**
     * Passed as the index argument of getUpgradeVersionInfoV2 when versions are requested.
     */
    public static final int DEFAULT_INDEX = 0;
    boolean isBleupIng;
    boolean isClickBelUp;
    boolean isConnectBle;
    String alias;
    String name;
    String path;
    Integer status;
    JSONObject jsonresult;
    LoadingDialog2 dialog;
    LoadingDialog2 dialog1;
    DeviceOptionDialog updaDialog;

    TextView tvUpdate;
    TextView tvCurrentVersion;
    TextView tvNewVersion;
    TextView tvUpdateMessage;
    LinearLayout layoutVersionExistNew;
    private TextView tvVersionMessage;
    LinearLayout layoutVersionIsLast;
    private ImageView imgDeviceIcon;
    private TextView tvDeviceName;
    TextView tvVersionName;
    ImageView imgNotify;
    private ImageButton titleBtnBack;
    private TextView titleTvText;
    private LinearLayout llBtnCamera;
    private ImageButton titleImgbtnRight;
    private ImageView titleImgbtnRight1;
    private Button titleBtnRight;
    LinearLayout llBle;
    private ImageView imgDeviceIconBle;
    private TextView tvDeviceNameBle;
    TextView tvUpdateBle;
    TextView tvCurrentVersionBle;
    TextView tvNewVersionBle;
    TextView tvUpdateMessageBle;
    LinearLayout llWifi;


    private Button btn1;
    String deviceNo;

    DeviceInfo deviceInfo;

    private String latestWifiVersion;
    private String latestBleVersion;



    boolean hasBleControl;

    private long userId;
    String bleVersion;
    String wifiVersion;
    private String deviceType;
    String bleId;


    private SharedPreferences.Editor edt;
    private SharedPreferences sp;

    private String token;
    private Gson mGson;
    private boolean isConnect = false;
    private boolean bleIsOpen = false;


    private boolean firstConnected = true;

    private CountDownTimer timeCount;
    private boolean isUpdating = false;
    private String currDeviceType;

    private boolean isShowing = false;
    private CountDownTimer connectTimer;
    boolean deviceStatus;
    boolean isNoFirst;

    /**
     * Its size sets the last data-packet index that sendUpgradePacket will frame before it
     * switches to the end marker.
     */
    HashMap<Integer, byte[]> hash = new HashMap<>();
    HashMap<Integer, byte[]> hashcurrent = new HashMap<>();

    /**
     * Receives the results and error messages of every ApiRequests call made here, as well as the
     * messages sent by CommonUtils.sendHandlerMessage in the catch blocks.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new FirmwareUpdateHandler2(this);
    /**
     * Set to 1 by the WiFi update button and 2 by the BLE update button just before the
     * confirmation dialog is shown, so it records which module the user picked.
     */
    int updata = 0;
    int updateType;

    /**
     * Static getters and setters like this one expose fields, including private ones, to code that
     * receives the activity instance.
     */
    public static TextView getTvNewVersion(CatFirmwareUpdatesActivity activity) {
        return activity.tvNewVersion;
    }

    public static TextView getTvNewVersionBle(CatFirmwareUpdatesActivity activity) {
        return activity.tvNewVersionBle;
    }

    public static TextView getTvUpdate(CatFirmwareUpdatesActivity activity) {
        return activity.tvUpdate;
    }

    public static TextView getTvUpdateBle(CatFirmwareUpdatesActivity activity) {
        return activity.tvUpdateBle;
    }

    public static TextView getTvUpdateMessage(CatFirmwareUpdatesActivity activity) {
        return activity.tvUpdateMessage;
    }

    public static TextView getTvUpdateMessageBle(CatFirmwareUpdatesActivity activity) {
        return activity.tvUpdateMessageBle;
    }

    public static TextView getTvVersionName(CatFirmwareUpdatesActivity activity) {
        return activity.tvVersionName;
    }

    public static long getUserId(CatFirmwareUpdatesActivity activity) {
        return activity.userId;
    }

    public static void setShowing(CatFirmwareUpdatesActivity activity, boolean isShowing) {
        activity.isShowing = isShowing;
    }

    public static void setUpdating(CatFirmwareUpdatesActivity activity, boolean isUpdating) {
        activity.isUpdating = isUpdating;
    }

    public static void setLatestBleVersion(CatFirmwareUpdatesActivity activity, String latestBleVersion) {
        activity.latestBleVersion = latestBleVersion;
    }

    public static void setLatestWifiVersion(CatFirmwareUpdatesActivity activity, String latestWifiVersion) {
        activity.latestWifiVersion = latestWifiVersion;
    }

    /**
     * Nulls the field after cancelling, so a second call, such as the one in onDestroy, does
     * nothing.
     */
    public static void cancelConnectTimer(CatFirmwareUpdatesActivity activity) {
        CountDownTimer connectTimer = activity.connectTimer;
        if (connectTimer != null) {
            connectTimer.cancel();
            activity.connectTimer = null;
        }
    }

    /**
     * The data must not be null, because equals is called on it; an empty string only shows a
     * toast. Spaces are stripped first, so "2E 01 FF" becomes "2E01FF", which starts with "2e"
     * when lower-cased and goes out as type 1 (command type 37); anything else goes out as type 0
     * (command type 7).
     */
    public static void sendCommandData(CatFirmwareUpdatesActivity activity, String data) {
        if (data.equals("")) {
            Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
        } else {
            String command = data.replace(" ", "");
            Log.d(activity.TAG, "发送命令Data: " + command);
            // commands starting with "2e" are sent with type 1
            if (command.toLowerCase().startsWith("2e")) {
                activity.sendSetMenu(1, command);
            } else {
                activity.sendSetMenu(0, command);
            }
        }
    }

    /**
     * The timer is created only once and then reused; calling start on the existing CountDownTimer
     * restarts its countdown from the full duration.
     */
    public static void startTimeCount(CatFirmwareUpdatesActivity activity) {
        CountDownTimer timeCount = activity.timeCount;
        if (timeCount == null) {
            activity.timeCount = new CatFirmwareUpdateTimer(activity).start();
        } else {
            timeCount.start();
        }
    }

    /**
     * Asks the server to upgrade the board for the current device id with the given data. Any
     * exception, for example a null deviceInfo, is reported to mHandler with its message and code
     * 1 instead of being thrown.
     */
    public static void requestUpgrade(CatFirmwareUpdatesActivity activity, String data) {
        try {
            Handler mHandler = activity.mHandler;
            String token = activity.token;
            ApiRequests.updateBoardVersion(activity.userId, activity, mHandler, activity.deviceInfo.getId(),
                    token, data, activity.TAG);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 1);
        }
    }

    /**
     * Each of these toast helpers shows the message as a short toast in the same way; only the
     * name differs.
     */
    public static void toastShortMessage(CatFirmwareUpdatesActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void toastShortText(CatFirmwareUpdatesActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void toastShortNotice(CatFirmwareUpdatesActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void toastShortHint(CatFirmwareUpdatesActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void toastShortTip(CatFirmwareUpdatesActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void toastShortInfo(CatFirmwareUpdatesActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void toastShortResult(CatFirmwareUpdatesActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void toastShortState(CatFirmwareUpdatesActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void toastShortReply(CatFirmwareUpdatesActivity activity, String message) {
        activity.showToastShort(message);
    }

    /**
     * Stays null unless onCreate matched one of the known device types.
     */
    public static String getCurrDeviceType(CatFirmwareUpdatesActivity activity) {
        return activity.currDeviceType;
    }

    public static DeviceInfo getDeviceInfo(CatFirmwareUpdatesActivity activity) {
        return activity.deviceInfo;
    }

    public static String getDeviceType(CatFirmwareUpdatesActivity activity) {
        return activity.deviceType;
    }

    public static SharedPreferences.Editor getEditor(CatFirmwareUpdatesActivity activity) {
        return activity.edt;
    }

    public static ImageView getImgNotify(CatFirmwareUpdatesActivity activity) {
        return activity.imgNotify;
    }

    public static boolean isShowing(CatFirmwareUpdatesActivity activity) {
        return activity.isShowing;
    }

    public static boolean isUpdating(CatFirmwareUpdatesActivity activity) {
        return activity.isUpdating;
    }

    public static String getLatestBleVersion(CatFirmwareUpdatesActivity activity) {
        return activity.latestBleVersion;
    }

    public static String getLatestWifiVersion(CatFirmwareUpdatesActivity activity) {
        return activity.latestWifiVersion;
    }

    public static LinearLayout getLayoutVersionExistNew(CatFirmwareUpdatesActivity activity) {
        return activity.layoutVersionExistNew;
    }

    public static LinearLayout getLayoutVersionIsLast(CatFirmwareUpdatesActivity activity) {
        return activity.layoutVersionIsLast;
    }

    public static LinearLayout getLlBle(CatFirmwareUpdatesActivity activity) {
        return activity.llBle;
    }

    public static LinearLayout getLlWifi(CatFirmwareUpdatesActivity activity) {
        return activity.llWifi;
    }

    public static Gson getGson(CatFirmwareUpdatesActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(CatFirmwareUpdatesActivity activity) {
        return activity.mHandler;
    }

    public static CountDownTimer getTimeCount(CatFirmwareUpdatesActivity activity) {
        return activity.timeCount;
    }

    public static String getToken(CatFirmwareUpdatesActivity activity) {
        return activity.token;
    }

    public static TextView getTvCurrentVersion(CatFirmwareUpdatesActivity activity) {
        return activity.tvCurrentVersion;
    }

    public static TextView getTvCurrentVersionBle(CatFirmwareUpdatesActivity activity) {
        return activity.tvCurrentVersionBle;
    }

    /**
     * Fields must be filled in this order: preferences and intent extras first, because
     * requestVersionInfo uses token, userId and deviceInfo.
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
        btn1 = (Button) findViewById(R.id.btn_1);
        sp = CatFirmwareUpdatesActivity.this.getSharedPreferences("xhouseiot",
                Context.MODE_PRIVATE); //私有数据
        edt = sp.edit();
        // If no user id is stored, userId keeps its default of 0 and the requests go out with that
        // value.
        String userIds = sp.getString("userId", "");
        token = sp.getString("token", "");
        if(!TextUtils.isEmpty(userIds)){
            userId = Long.parseLong(userIds);
        }
        // This Gson serializes nulls and complex map keys and leaves HTML characters unescaped; it
        // is shared through getGson.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        deviceType = this.getIntent().getStringExtra("deviceType");
        deviceNo = this.getIntent().getStringExtra("deviceNo");
        bleId = this.getIntent().getStringExtra("bleId");
        hasBleControl = this.getIntent().getBooleanExtra("hasBleControl",false);
        // deviceStatus defaults to true when the caller does not pass it.
        deviceStatus = this.getIntent().getBooleanExtra("deviceStatus",true);
        Log.e(hasBleControl+"","hasBleControl22222");
        // The device comes from a global rather than the intent, so the caller must set
        // AppConstants.currDeviceInfo before starting this screen.
        deviceInfo = AppConstants.currDeviceInfo;
        registerBack();
        setBarTitle(getString(R.string.rf_device_set_txt_check_update));

        // deviceType must be present in the intent, since equals is called on it. Each of the
        // three groups sets the WiFi and BLE icons and labels and copies the type into
        // currDeviceType; any other type leaves the default views and currDeviceType null.
        if (deviceType.equals("CAT1_EGB18") || deviceType.equals("CAT1_EGB")|| deviceType.equals("CAT1_PGB")) {
            imgDeviceIcon.setImageResource(R.mipmap.updata_egb18);
            imgDeviceIconBle.setImageResource(R.mipmap.updata_egb18);
            tvDeviceName.setText(getResources().getString(R.string.updata_wifi));
            tvDeviceNameBle.setText(getResources().getString(R.string.updata_ble));
            currDeviceType = deviceType;
        } else if (deviceType.equals("CAT1_EGA15") || deviceType.equals("CAT1_EGA")|| deviceType.equals("CAT1_PGA")) {
            imgDeviceIcon.setImageResource(R.mipmap.update_ega14);
            imgDeviceIconBle.setImageResource(R.mipmap.update_ega14);
            tvDeviceName.setText(getResources().getString(R.string.updata_wifi));
            tvDeviceNameBle.setText(getResources().getString(R.string.updata_ble));
            currDeviceType = deviceType;
        }else if(deviceType.equals("WIFIANDBLE_EGC")){
            imgDeviceIcon.setImageResource(R.mipmap.update_ega14);
            imgDeviceIconBle.setImageResource(R.mipmap.update_ega14);
            tvDeviceName.setText(getResources().getString(R.string.updata_wifi));
            tvDeviceNameBle.setText(getResources().getString(R.string.updata_ble));
            currDeviceType = deviceType;
        }

        // Runs asynchronously; the views show their layout defaults until mHandler processes the
        // reply.
        requestVersionInfo();
        boolean autoUpdate = this.getIntent().getBooleanExtra("autoUpdate", false);

        // The same listener, built with code 11, is attached to the four clickable views: the WiFi
        // update text, btn_1, the BLE update text and the notify toggle.
        int[] arr = {R.id.tv_update,R.id.btn_1,R.id.tv_update_ble,R.id.img_notify_set};
        for(int i=0;i<arr.length;i++){
            findViewById(arr[i]).setOnClickListener(new ViewClickListener(this, 11));
        }

    }



    /**
     * Cancels both timers and dismisses all three dialogs before calling super, so no timer
     * callback or dialog window outlives the activity.
     */
    @Override
    public final void onDestroy() {
        isShow = false;
        if (timeCount != null) {
            timeCount.cancel();
        }
        cancelConnectTimer(this);
        dismissProDialog();
        if (dialog1 != null) {
            dialog1.dismiss();
        }
        if (updaDialog != null) {
            updaDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * True from the first onResume until onDestroy; onPause does not clear it.
     */
    boolean isShow;

    @Override
    public final void onResume() {
        isShow = true;
        super.onResume();
    }


    /**
     * Sends the token, user id, device id, DEFAULT_INDEX and the constant 1 to the server; the
     * reply arrives on mHandler. A thrown exception is sent to the handler with code 1.
     */
    public final void requestVersionInfo() {
        try {

            ApiRequests.getUpgradeVersionInfoV2(this,
                    mHandler, token,
                    userId, deviceInfo.getId(), DEFAULT_INDEX, 1,TAG);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 1);
        }
    }

    /**
     * Frames one BLE upgrade packet as "40", then bleId, then the index, then the data, with all
     * spaces removed. Index 0 is the start packet with fixed bytes "00 01": with bleId "AB" and
     * data "11 22" it sends "40AB00011122".
     */
    public final void sendUpgradePacket(int index, String data) {
        if (index == 0) {
            Log.e("bleId", bleId);
            String command = ("40 " + bleId + " 00 01 " + data).replace(" ", "");
            Log.d(TAG, "发送命令Data: " + command);
            sendSetMenu(0, command);
        } else {
            Log.e("number", index + "hash=" + hash.size());
            // Indices 1 up to hash.size() + 1 carry data. With ten entries in hash, indices 1
            // through 11 send data and index 12 sends the end marker.
            if (index <= hash.size() + 1) {
                String command = ("40 " + bleId + " " + CommonUtils.toSpacedHexBytes(index) + data).replace(" ", "");
                Log.d(TAG, "发送命令Data: " + command);
                sendSetMenu(0, command);
            } else {
                // past the last packet: send the end marker
                String command = "40 " + bleId + " 00 00";
                Log.d(TAG, "发送命令Data: " + command);
                String trimmed = command.replace(" ", "");
                Log.d(TAG, "发送命令Data: " + trimmed);
                sendSetMenu(0, trimmed);
            }
        }
    }

    /**
     * Wraps the value as {"type":"SET_MENU","object":{"value":value}}. Type 1 maps to command type
     * 37 and every other type to 7; the constant 6 and the empty string are passed to sendWifiCode
     * unchanged.
     */
    public final void sendSetMenu(int type, String value) {
        try {
            JSONObject object = new JSONObject();
            object.put("type", "SET_MENU");
            JSONObject valueObject = new JSONObject();
            valueObject.put("value", value);
            object.put("object", valueObject);
            // For example, sendCommandData sends a "2e..." command as type 1, so 37 is used here;
            // upgrade packets use type 0, so 7 is used.
            int commandType = type == 1 ? 37 : 7;
            ApiRequests.sendWifiCode(this, token, userId, deviceInfo.getId(), object, "", mHandler, 6,
                    commandType, TAG);
        } catch (JSONException e) {
            e.printStackTrace();
            if (value != null && value.startsWith("43")) {
                hindProDialog();
                showToastShort(getResources().getString(R.string.add_f));
            }
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }

    /**
     * Dismisses any earlier dialog first, so only one confirmation is on screen. The dialog can be
     * closed with Back but not by touching outside it, and its choice goes to
     * FirmwareUpgradeDialogListener.
     */
    public final void showUpdateDialog() {
        if (updaDialog != null) {
            updaDialog.dismiss();
            updaDialog = null;
        }
        String message = getResources().getString(R.string.firmware_updates_txt_start_up) + "?";
        updaDialog = new DeviceOptionDialog(3, message, this, R.style.DialogTheme, new FirmwareUpgradeDialogListener(this));
        updaDialog.setCancelable(true);
        updaDialog.setCanceledOnTouchOutside(false);
        updaDialog.show();
    }

    /**
     * Clicks on btn_1 match none of these branches and do nothing here.
     */
    public void onViewClicked(View view) {
        Integer wifiUp = 0;
        int id = view.getId();
        if (id == R.id.tv_update) {
            updata = 1;
            showUpdateDialog();
            // Disabling the WiFi button stops repeat taps from opening more dialogs; nothing in
            // this method enables it again.
            tvUpdate.setEnabled(false);
        } else if (id == R.id.tv_update_ble) {
            updata = 2;
            showUpdateDialog();
        } else if (id == R.id.img_notify_set) {
            // The preference key joins both latest versions and the device id. For example, "1.2",
            // "3.4" and id 55 give "1.23.455"; if a version has not arrived yet, the key contains
            // "null". A missing value reads as the default 0, so the first tap stores 1 and shows
            // the open icon, and the next tap stores 0 and shows the close icon.
            if((Integer) PrefsUtils.getPreference(this, wifiUp, latestBleVersion + latestWifiVersion + deviceInfo.getId()) == 0) {
                PrefsUtils.putPreference(this, 1, latestBleVersion + latestWifiVersion + deviceInfo.getId());
                imgNotify.setImageResource(R.mipmap.open);
            } else {
                PrefsUtils.putPreference(this, wifiUp, latestBleVersion + latestWifiVersion + deviceInfo.getId());
                imgNotify.setImageResource(R.mipmap.close);
            }
        }
    }



    /**
     * The dialog reference is cleared after dismiss.
     */
    public final void dismissProDialog() {
        // This check makes the method safe to call when no dialog is showing, as onDestroy does.
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }


    /**
     * Each call dismisses any existing dialog and shows a new one with msg, so the else branch
     * below is reached only if creation left dialog null.
     */
    @Override
    public final void showProDialog(String msg) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (dialog == null) {
            dialog = LoadingDialog2.create(this);
            dialog.setMessage(msg);
            dialog.show();
        } else {
            dialog.setMessage(msg);
        }
    }


    /**
     * Unlike showProDialog, this updates the text of a dialog that is already showing and creates
     * one only when none exists, so repeated progress messages do not make the dialog flicker.
     */
    public final void showProgressmsg(String msg) {
        if (dialog != null) {
            Log.e("有弹框百分比111",msg);
            dialog.setMessage(msg);
        } else {
            Log.e("有弹框百分比000",msg);
            dialog = LoadingDialog2.create(this);
            dialog.setMessage(msg);
            dialog.show();
        }
    }


    /**
     * These instance getters and setters return the same fields as the static accessors above.
     */
    public final Gson getGson() {
        return mGson;
    }

    public final Handler getHandler() {
        return mHandler;
    }

    public final String getToken() {
        return token;
    }

    public final String getDeviceType() {
        return deviceType;
    }

    public final String getCurrDeviceType() {
        return currDeviceType;
    }

    public final SharedPreferences.Editor getEdt() {
        return edt;
    }

    public final CountDownTimer getTimeCount() {
        return timeCount;
    }

    public final void startTimeCount() {
        startTimeCount(this);
    }

    public final String getLatestBleVersion() {
        return latestBleVersion;
    }

    public final void setLatestBleVersion(String latestBleVersion) {
        this.latestBleVersion = latestBleVersion;
    }

    public final String getLatestWifiVersion() {
        return latestWifiVersion;
    }

    public final void setLatestWifiVersion(String latestWifiVersion) {
        this.latestWifiVersion = latestWifiVersion;
    }

    public final boolean getIsShowing() {
        return isShowing;
    }

    public final void setIsShowing(boolean isShowing) {
        this.isShowing = isShowing;
    }

    public final boolean getIsUpdating() {
        return isUpdating;
    }

    public final void setIsUpdating(boolean isUpdating) {
        this.isUpdating = isUpdating;
    }

    /**
     * Only clears the flag; it does not cancel timeCount or dismiss any dialog.
     */
    public final void stopUpdate() {
        isUpdating = false;
    }

    /**
     * This and the next two methods are instance forms of sendCommandData, sendUpgradePacket and
     * requestUpgrade.
     */
    public final void sendCommand(String data) {
        sendCommandData(this, data);
    }

    public final void sendBlePacket(int index, String data) {
        sendUpgradePacket(index, data);
    }

    public final void sendDeviceRequest(String data) {
        requestUpgrade(this, data);
    }

    /**
     * All of these toast methods show the message as a short toast; only their names differ.
     */
    public final void showSuccessToast(String message) {
        showToastShort(message);
    }

    public final void showStartToast(String message) {
        showToastShort(message);
    }

    public final void showWarningToast(String message) {
        showToastShort(message);
    }

    public final void showBleFailToast(String message) {
        showToastShort(message);
    }

    public final void showResultToast(String message) {
        showToastShort(message);
    }

    public final void showPromptToast(String message) {
        showToastShort(message);
    }

    public final void showInfoToast(String message) {
        showToastShort(message);
    }

    public final void showUpdateFailToast(String message) {
        showToastShort(message);
    }

    public final void showFailToast(String message) {
        showToastShort(message);
    }
}
