/*
 * Shows the card and password list of one lock or barrier device, loaded from the server, and lets
 * the user select all, delete, sync or add entries. Sync commands are built as space-separated hex
 * tokens with bleId after a leading command token. With hasBleControl they are turned into bytes
 * one token each and written through the shared BleManager; without it the hex, stripped of
 * spaces, goes to the server inside a SET_MENU request. BLE events arrive through EventBus and a
 * broadcast receiver, and replies and failures go to mHandler as message codes. Static accessors
 * let other classes read and change the private state that a sync run shares, mainly sycnNum,
 * chooseCardList, cardList and isSycnAll.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import convert.NumberUtils;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import protocol.BleProtocolHelper;
import strings.StringParts;
import text.StringBuilderUtils;

/**
 * onClick handles the four views that onCreate registers: select all, delete, sync and add card.
 * It dispatches on the view id.
 */
public class Ble092CardPwdListActivity extends BaseActivity implements View.OnClickListener {
    int passwordCount;
    private RecyclerView recycleUserList;
    /**
     * The list the adapter shows, set through setBindUserVoList. The choose flag of each item
     * decides which cards the delete and sync actions take.
     */
    private List<BleCardListVo> bindUserVoList;
    boolean isAutoSyn = false;
    boolean isDelDevice;
    private com.sylator.xhouse.iot.ui.adapter.PwdCardListAdapter adapter;
    private Button title_btn_right;
    private TextView tv_numble;
    private ImageView imgAddcard;
    private boolean bleIsOpen = false; //蓝牙是否开启
    private com.google.gson.Gson mGson;
    /**
     * From the launching intent. "PARK" switches query, delete, sync, add and command routing to
     * the barrier path throughout the class.
     */
    private String deviceType;
    /**
     * Stays null when no userId is stored in preferences. It is sent as is in every request.
     */
    private Long userId;
    private String token;
    private String deviceId;
    /**
     * Only read by the scan handler in onEventMainThread, which ignores scan results while this is
     * empty.
     */
    public String deviceNo;
    /**
     * Device id placed, trimmed, right after the command token of every packet the sync methods
     * build. It comes from an intent extra or from the long value of property "1".
     */
    String bleId;
    private Intent intentService;
    String parkSubJson;
    boolean isConnectBle;
    public final static int DEFAULT_VALUE = 0;
    /**
     * For PARK devices a non-empty value makes sendCommand go through the server instead of BLE.
     */
    private String chooseDeviceType;//选中的设置菜单type
    /**
     * Kept so that showDisconnectDialog and a successful reconnect can close a dialog that is
     * still showing before a new one opens.
     */
    private AlertDialog dialogDeConnectd; //蓝牙连接断开提示框
    /**
     * Created and registered only when hasBleControl is true. That is why onDestroy checks it for
     * null.
     */
    private BluetoothStateReceiver9 receiver;
    private String deviceAlias; //设备别名
    String intentType;

    /* 获取本地持久化信息 */
    private SharedPreferences sp;
    SharedPreferences.Editor editor;
    /**
     * Snapshot of the selected cards that a sync run walks through. syncCardData reads item
     * sycnNum - 1, and syncPasswordCards reads it in pages of 32.
     */
    private List<BleCardListVo> chooseCardList;
    /**
     * Passed to showDeleteDialog when a BLE connection succeeds while isSHowDel is set.
     */
    List<String> delList;
    /**
     * Set only when syncPasswordCards finishes with z true. onReceiveTimeout reports a failure
     * unless it is set.
     */
    boolean isreceive = false;
    List<DeviceInfo> partdeviceList;
    /**
     * Ids of the PARK sub-devices kept by the filter in onCreate. queryCardList sends them for the
     * barrier case.
     */
    JSONArray deviceIds;
    private String bleName;//蓝牙名称

    /**
     * Source list for syncCardPage, which sends it in packets of 16 entries.
     */
    List<BleCardListVo> cardList;
    BluetoothControlVo bluetoothControl;
    /**
     * Checked against cardCount before the add page opens. Both start at 0, so until something
     * assigns them the add button only shows the limit toast.
     */
    int maxCardCount;
    int maxPasswordCount;
    int cardCount;

    /**
     * MAC address, taken from the "Mac" property in onCreate or from a matching scan result in
     * onEventMainThread.
     */
    private String address;//ble设备mac地址
    private boolean firstConnected = true;
    /**
     * Receives every asynchronous result in this class. That covers request replies, received BLE
     * data as message 6, and the failure codes 7 and 17 sent by the sync methods.
     */
    public Handler mHandler;

    /**
     * At most one countdown runs at a time. showConnectDialog cancels the old one before it starts
     * a new one, and a successful connection cancels it too.
     */
    private CountDownTimer connectTimer;//连接蓝牙倒计时
    private ProgressDialog connectDialog;

    /**
     * Position in the running sync. syncCardData treats it as a 1-based card index,
     * syncPasswordCards as a 1-based page of 32. prepareSync resets it to 0.
     */
    int sycnNum = 0;
    private Integer selectUserPosition;
    /**
     * Process-wide BleManager instance. Every BLE write and disconnect in this class goes through
     * it.
     */
    private com.sylator.xhouse.iot.ble.BleManager controller = com.sylator.xhouse.iot.ble.BleManager.getInstance();
    /**
     * Chooses the transport. When true, packets are written over BLE; when false, they are sent as
     * SET_MENU through the server. The intent extra defaults it to true, and a successful
     * connection sets it back to true.
     */
    boolean hasBleControl;
    private static final String intentTypeSmart = "smart";
    private static final String deviceTypeBarrier = "PARK";//道闸
    private com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog mSetDialog;
    com.sylator.xhouse.iot.ui.dialog.DeviceBarrierDialog deviceBarrierDialog1;
    com.sylator.xhouse.iot.ui.dialog.DeviceBarrierDialog deviceBarrierDialog2;
    com.sylator.xhouse.iot.popwindow.PopChooseBleCard pop;
    boolean isSHowDel;
    /**
     * isSHowDel and isSHowSycn mark a delete or sync dialog that should open once a BLE connection
     * succeeds. The connect handler clears the flag it acts on.
     */
    boolean isSHowSycn;
    /**
     * True between onResume and onStop. onEventMainThread drops every BLE event while the page is
     * not visible.
     */
    boolean isShow;
    /**
     * Set when syncCardPage sends the end packet. The same call then clears it and sends the batch
     * update of cardList to the server.
     */
    boolean isSycnAll;
    /**
     * Compared with bleId to choose which countdown timer showConnectDialog starts.
     */
    String lastbleId;//上一次的蓝牙bleid，用来比较是否相同
    int reconnect;
    /**
     * Start time used in the "total time" log written when device data arrives.
     */
    long stimel;
    int num = 0;

    /**
     * The handler is created in the constructor, so mHandler exists before onCreate issues any
     * request that reports to it.
     */
    public Ble092CardPwdListActivity() {
        this.mHandler = new CardListMessageHandler(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_card_list);

        recycleUserList = findViewById(R.id.recycle_user_list);
        title_btn_right = findViewById(R.id.title_btn_right);
        tv_numble = findViewById(R.id.tv_numble);
        imgAddcard = findViewById(R.id.img_addcard);

        title_btn_right.setOnClickListener(this);
        imgAddcard.setOnClickListener(this);
        findViewById(R.id.btn_del).setOnClickListener(this);
        findViewById(R.id.btn_sycn).setOnClickListener(this);
        // Registered here and unregistered in onDestroy, so onEventMainThread only runs for a live
        // activity.
        EventBus.getDefault().register(this);

        registerBack();
        setBarTitle(getResources().getString(R.string.ble_card_list));

        deviceAlias = getIntent().getStringExtra("deviceAlias");
        intentType = getIntent().getStringExtra("intentType");

        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, recycleUserList);
        recycleUserList.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(
                Ble092CardPwdListActivity.this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
        title_btn_right.setVisibility(View.VISIBLE);
        title_btn_right.setText(getResources().getString(R.string.camera_allchoose));
        // serializeNulls keeps null fields when bluetoothControl is serialized again for the add
        // page. disableHtmlEscaping leaves characters such as < and = unescaped in that JSON.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();

        //获取设备id
        deviceId = getIntent().getStringExtra("deviceId");
        // Without the extra the page assumes direct BLE control.
        hasBleControl = getIntent().getBooleanExtra("hasBleControl", true);
        //获取deviceType设备类型
        deviceType = getIntent().getStringExtra("deviceType");
        // For a barrier, deviceId is first replaced by the sub-device id. The sub-device list is
        // then parsed from parkSubJson through the type token to collect the ids queried later.
        if (deviceTypeBarrier.equals(deviceType)) {
            deviceId = getIntent().getStringExtra("parkSubId");
            parkSubJson = getIntent().getStringExtra("parkSubJson");
            partdeviceList = mGson.fromJson(parkSubJson, new Ble092CardPwdListTypeToken(this).getType());
            deviceIds = new JSONArray();
            if (partdeviceList != null) {
                for (int i = 0; i < partdeviceList.size(); i++) {
                    // With intentType "smart", every sub-device except BLUETOOTH_CAMERA and
                    // WIFIANDBLE_EGC is kept; otherwise only WIFIANDBLE_EGC is kept. For
                    // sub-devices of types A, BLUETOOTH_CAMERA and WIFIANDBLE_EGC, smart keeps
                    // only A and the other mode keeps only the EGC id.
                    if (TextUtils.equals(intentType, intentTypeSmart)) {
                        if (!TextUtils.equals(partdeviceList.get(i).getDeviceType(), "BLUETOOTH_CAMERA") &&
                                !TextUtils.equals(partdeviceList.get(i).getDeviceType(), "WIFIANDBLE_EGC")) {
                            deviceIds.put(partdeviceList.get(i).getId());
                        }
                    } else {
                        if (TextUtils.equals(partdeviceList.get(i).getDeviceType(), "WIFIANDBLE_EGC")) {
                            deviceIds.put(partdeviceList.get(i).getId());
                        }
                    }
                }
            }
        }
        // Both the token and the user id are read from the "xhouseiot" preferences file. Missing
        // entries come back as empty strings.
        sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        // 读取用户ID
        token = sp.getString("token", "");
        String userIdString = sp.getString("userId", "");
        // An empty stored id leaves userId null. A non-numeric one makes parseLong throw and
        // onCreate fail.
        if (!"".equals(userIdString)) {
            userId = Long.parseLong(userIdString);
        }
        String bluetooth = getIntent().getStringExtra("bluetooth");
        bleId = getIntent().getStringExtra("bleId");
        Log.e("bluetooth", "" + bluetooth);  //传入的是蓝牙对象的json
        // When the launching page passes the device as JSON, deviceId is overwritten with that
        // device's id. This also happens for PARK after the sub-device id was set above.
        if (bluetooth != null && !"".equals(bluetooth)) {
            bluetoothControl = mGson.fromJson(bluetooth, BluetoothControlVo.class);
            deviceId = bluetoothControl.getId() + "";
            bleName = bluetoothControl.getDeviceName();

            // PARK keeps the bleId extra. Other types derive bleId and address from the device
            // properties, and a later matching property overwrites an earlier one.
            if (deviceTypeBarrier.equals(deviceType)) {
                bleId = getIntent().getStringExtra("bleId");
            } else {
                for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                    // bleId is taken from characters 2 to 14 of property "1", but only when its
                    // value is longer than 16 characters. For a 20-character value that is 13
                    // characters starting at index 2, and shorter values leave the intent's bleId
                    // in place.
                    if (bluetoothControl.getProperties().get(i).key.equals("1") && bluetoothControl.getProperties().get(i).value.length() > 16) {
                        bleId = bluetoothControl.getProperties().get(i).value.substring(2, 15);
                        Log.e("bleId", bleId);
                    }
                    if (bluetoothControl.getProperties().get(i).key.equals("Mac")) {
                        address = bluetoothControl.getProperties().get(i).value;
                    }
                }
            }
        }

        //开启服务
        if (hasBleControl) {
            // The service and the broadcast receiver exist only when the page has BLE control.
            // onDestroy stops and unregisters them only if they were created.
            intentService = new Intent(this, BLEService.class);
            startService(intentService);//开启服务

            //注册广播接收器，刷新数据的广播
            receiver = new BluetoothStateReceiver9(this);
            IntentFilter intentFilter = CameraLogUtils.buildActionFilter("action.update.device.list",
                    "action.connected.one.device", "action.receive.message",
                    "action.stop.connect", "android.bluetooth.adapter.action.STATE_CHANGED");
            intentFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
            intentFilter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
            // From Android 13 (API 33) registration goes through the camera receiver helper. Older
            // versions use the plain registerReceiver call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                CameraReceiverUtils.registerBle092CardPwdListReceiver(this, receiver, intentFilter);
            } else {
                registerReceiver(receiver, intentFilter);
            }
        }
        // Only these six device types load the list already in onCreate; all types load it again
        // in onResume.
        if (TextUtils.equals(deviceType, "WIFIANDBLE_EGC") ||
                TextUtils.equals(deviceType, "WIFIANDBLE_EGA") ||
                TextUtils.equals(deviceType, "WIFIANDBLE_EGB18") ||
                TextUtils.equals(deviceType, "WIFIANDBLE_EGA15") ||
                TextUtils.equals(deviceType, "BLUETOOTH_092BLE1") ||
                TextUtils.equals(deviceType, "BLUETOOTH_SM18BLE")) {
            // The two calls differ only in the code 20 or 23 passed to the handler, which is
            // chosen by whether the device's primary user flag is 1.
            if (bluetoothControl.getPrimaryUser() == 1) {
                ApiRequests.queryBluetoothCardList(this, userId, token, deviceId + "", true, mHandler, 20, TAG);
            } else {
                ApiRequests.queryBluetoothCardList(this, userId, token, deviceId + "", true, mHandler, 23, TAG);
            }
        }

    }

    @Override
    public final void onDestroy() {
        // The event bus registration, the service and the receiver are released for every
        // device type.
        EventBus.getDefault().unregister(this);
        // Each release is guarded because the service and receiver are created only with BLE
        // control. The receiver is nulled after unregistering.
        if (intentService != null)
            stopService(intentService);
        if (receiver != null)
            unregisterReceiver(receiver);
        receiver = null;
        super.onDestroy();
    }

    /**
     * 请求权限回调
     *
     * @param requestCode  requestCode
     * @param permissions  permissions
     * @param grantResults grantResults
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only granted permissions are logged. A denied permission produces no reaction here.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                CameraLogUtils.logDebugAppended(new StringBuilder(), permissions[i], "已授权", "TAG");
            }
        }
    }

    @Override
    public final void onResume() {
        // isShow must be true before the query so that BLE events are accepted again. The list is
        // reloaded each time the page comes back, for example from the add page.
        isShow = true;
        queryCardList();
        super.onResume();
    }

    @Override
    public final void onStop() {
        // After this, onEventMainThread ignores scan, connect and data events until onResume.
        isShow = false;
        super.onStop();
    }

    public final void scheduleConnectCheck() {
        // The connect check runs 300 ms later on a new Handler bound to the calling thread's
        // looper. Events reach onEventMainThread on the main thread.
        new Handler().postDelayed(new com.sylator.xhouse.iot.ui.activity.BleConnectRunnable13(this), 300L);
    }

    public final void cancelConnectTimer() {
        // The field is nulled so later callers see that no countdown is running.
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    public final void showConnectDialog() {
        // One ProgressDialog is reused. An open one is dismissed and shown again with the same
        // settings instead of stacking a second dialog.
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(this);
        }
        Log.e("到这", "daozhe1111");
        connectDialog.setMessage(this.getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Back may cancel the spinner, but a touch outside does not. The key listener set below
        // receives the key events.
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        connectDialog.setOnKeyListener(new com.sylator.xhouse.iot.ui.activity.CardPwdListKeyListener(this));
        // The previous countdown is cancelled first so two timers never report on the same
        // connection attempt.
        cancelConnectTimer();
        // Timer 4 is used when bleId equals the last one and timer 3 otherwise. TextUtils.equals
        // also treats two nulls as equal.
        if (TextUtils.equals(bleId, lastbleId)) {
            connectTimer = new com.sylator.xhouse.iot.ui.activity.BleConnectCountDownTimer4(this).start();
        } else {
            connectTimer = new com.sylator.xhouse.iot.ui.activity.BleConnectCountDownTimer3(this).start();
        }
    }

    public final void queryCardList() {
        // Barriers query all sub-device ids in one request. Other types post a JSON body for the
        // single deviceId.
        if (deviceTypeBarrier.equals(deviceType)) {
            ApiRequests.queryBluetoothCardListAll(this, userId, token, deviceIds, mHandler, 0, TAG);
        } else {
            // 查询全部类型（1-5）的卡
            JSONObject object = new JSONObject();
            // The body has the form
            // {"userId":…,"queryAll":true,"deviceId":"…","cardTypes":["1","2","3","4","5"]}.
            try {
                object.put("userId", userId);
                object.put("queryAll", Boolean.TRUE);
                object.put("deviceId", deviceId);
                JSONArray array = new JSONArray();
                array.put("1").put("2").put("3").put("4").put("5");
                object.put("cardTypes", array);
                ApiRequests.postJsonRequest(userId, token, mHandler, this, "bluetooth/cardList", 0, 1,
                        object.toString(), TAG);
            } catch (Exception e) {
                // A JSON failure is only printed, so no request goes out and the list keeps its
                // old content.
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps a hex string as {"type":"SET_MENU","object":{"value":hexValue}} and sends it through the
     * server. A JSON failure is logged and posted as message 31, the same failure code passed to
     * the request.
     */
    public final void sendSetMenuCommand(String hexValue) {
        try {
            JSONObject object = new JSONObject();
            object.put("type", "SET_MENU");
            JSONObject object2 = new JSONObject();
            object2.put("value", hexValue);
            object.put("object", object2);
            // 30 is passed as the success code and 31 as the failure code for mHandler.
            ApiRequests.sendWifiCode(this, token, userId, NumberUtils.toLong(deviceId), object, "", mHandler, 30, 31, TAG);
        } catch (JSONException e) {
            e.printStackTrace();
            // The failure is saved as a crash log as well as posted, so it survives past the toast
            // or handler reaction.
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }

    public final void showSyncDialog() {
        // mSetDialog is shared with the delete dialog. The open one is closed first so only one
        // option dialog shows at a time.
        if (null != mSetDialog) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        String message = "";
        // BLUETOOTH_BleTKM devices get an empty message; every other type shows the remote
        // assistance text.
        if (!TextUtils.equals(deviceType, "BLUETOOTH_BleTKM")) {
            message = getResources().getString(R.string.remote_assistance_people1);
        }
        // Type 35 selects the sync layout of the option dialog, while the delete dialog below
        // passes 31.
        mSetDialog = new com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog(35, message, this, R.style.DialogTheme,
                new Ble092DialogClickListener(this));
        mSetDialog.setCancelable(true);
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }

    public final void showDeleteDialog(List cardList) {
        if (null != mSetDialog) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        Log.e("显示", "xianshi");
        // The chosen id strings are handed to the delete listener, which keeps them until the user
        // confirms.
        mSetDialog = new com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog(31, "", this, R.style.DialogTheme,
                new Ble092CardDeleteDialogListener2(this, cardList));
        mSetDialog.setCancelable(true);
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();

    }

    @Override
    public void onClick(View v) {
        // Select all only sets flags and never clears them, so pressing it again changes nothing.
        // Nothing happens before the list and adapter are set.
        if (v.getId() == R.id.title_btn_right) {//全选
            if (bindUserVoList == null || adapter == null) {
                return;
            }
            for (int i = 0; i < bindUserVoList.size(); i++) {
                bindUserVoList.get(i).setChoose(true);
            }
            adapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.btn_del) {//删除
            // The list holds id strings for the delete request. chooseCardList keeps the matching
            // card objects for later steps.
            ArrayList list = new ArrayList<>();
            // chooseCardList is reused and emptied, so an earlier sync selection does not leak
            // into this delete.
            if (chooseCardList == null) {
                chooseCardList = new ArrayList<>();
            } else {
                chooseCardList.clear();
            }
            if (bindUserVoList == null) {
                return;
            }
            for (int i = 0; i < bindUserVoList.size(); i++) {
                if (bindUserVoList.get(i).isChoose()) {
                    list.add(bindUserVoList.get(i).getId() + "");
                    chooseCardList.add(bindUserVoList.get(i));
                }
            }
            // With nothing chosen, a toast is shown and no dialog opens.
            if (list.size() == 0) {
                showToastShort(getResources().getString(R.string.device_feebbackdevice));
            } else {
                if (!deviceTypeBarrier.equals(deviceType)) {
                    showDeleteDialog(list);
                } else {
                    if (null != deviceBarrierDialog1) {
                        deviceBarrierDialog1.dismiss();
                        deviceBarrierDialog1 = null;
                    }
                    // The barrier dialog takes the multiStatusList of the first list item,
                    // whichever cards are chosen.
                    deviceBarrierDialog1 = new com.sylator.xhouse.iot.ui.dialog.DeviceBarrierDialog(Ble092CardPwdListActivity.this, 1, bindUserVoList.get(0).multiStatusList, new DeviceDeleteDialogListener(this, list));
                    deviceBarrierDialog1.setCancelable(true);
                    deviceBarrierDialog1.setCanceledOnTouchOutside(false);
                    deviceBarrierDialog1.show();
                }
            }
        } else if (v.getId() == R.id.btn_sycn) {//同步
            // A fresh list is created for every sync tap. For the four WIFIANDBLE types it stays
            // empty, because their sync works from cardList rather than a selection.
            chooseCardList = new ArrayList<>();
            // Only non-WIFIANDBLE types collect chosen cards. PARK is among them, so the null
            // check here also protects the size check below.
            if (!TextUtils.equals("WIFIANDBLE_EGA15", deviceType)
                    && !TextUtils.equals("WIFIANDBLE_EGB18", deviceType)
                    && !TextUtils.equals("WIFIANDBLE_EGA", deviceType)
                    && !TextUtils.equals("WIFIANDBLE_EGC", deviceType)) {
                if (bindUserVoList == null) {
                    return;
                }
                for (int i = 0; i < bindUserVoList.size(); i++) {
                    if (bindUserVoList.get(i).isChoose()) {
                        chooseCardList.add(bindUserVoList.get(i));
                    }
                }
            }
            if (deviceTypeBarrier.equals(deviceType)) {
                // For PARK, the toast appears only when the whole list is empty; having no card
                // chosen still opens the dialog.
                if (bindUserVoList.size() == 0) {
                    showToastShort(getResources().getString(R.string.ble_cardlist_choose_sycncard));
                } else {
                    if (null != deviceBarrierDialog2) {
                        deviceBarrierDialog2.dismiss();
                        deviceBarrierDialog2 = null;
                    }
                    deviceBarrierDialog2 = new com.sylator.xhouse.iot.ui.dialog.DeviceBarrierDialog(Ble092CardPwdListActivity.this, 2, bindUserVoList.get(0).multiStatusList, new Ble092DeleteListener(this));
                    deviceBarrierDialog2.setCancelable(true);
                    deviceBarrierDialog2.setCanceledOnTouchOutside(false);
                    deviceBarrierDialog2.show();
                }
            } else {
                showSyncDialog();
            }
        } else if (v.getId() == R.id.img_addcard) {
            // Example: with maxCardCount 50 and cardCount 50, the toast reads the limit text, 50
            // and the card text, and no page opens.
            if (cardCount >= maxCardCount) {
                showToastShort(getResources().getString(R.string.ble_userlist_maxcard) +
                        maxCardCount + getResources().getString(R.string.ble_userlist_card));
                return;
            }
            // The barrier path forwards parkSubJson and forces hasBleControl to true. It marks
            // smart entry with an extra, while the other path passes the page's own hasBleControl.
            if (deviceTypeBarrier.equals(deviceType)) {
                Intent intent = new Intent(this, Ble092AddPwdCardActivity.class);
                intent.putExtra("deviceId", deviceId + "");
                // Appending "" turns a null parkSubJson into the text "null" instead of a missing
                // extra.
                intent.putExtra("parkSubJson", parkSubJson + "");
                intent.putExtra("primaryUser", bluetoothControl.getPrimaryUser());
                intent.putExtra("bluetooth", mGson.toJson(bluetoothControl));
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("deviceAlias", deviceAlias);
                intent.putExtra("hasBleControl", true);
                intent.putExtra("bleId", bleId);
                intent.putExtra("intentType", "BleCardList");
                if (TextUtils.equals(intentType, intentTypeSmart)) {
                    intent.putExtra("intentTypeSmart", intentTypeSmart);
                }
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, Ble092AddPwdCardActivity.class);
                intent.putExtra("deviceId", bluetoothControl.getId() + "");
                intent.putExtra("primaryUser", bluetoothControl.getPrimaryUser());
                intent.putExtra("bluetooth", mGson.toJson(bluetoothControl));
                intent.putExtra("deviceAlias", deviceAlias);
                intent.putExtra("deviceType", deviceType);
                intent.putExtra("hasBleControl", hasBleControl);
                intent.putExtra("bleId", bleId);
                intent.putExtra("intentType", "BleCardList");
                startActivity(intent);
            }
        }
    }

    //提示断开连接
    public static void showDisconnectDialog(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity) {
        // A visible disconnect dialog is closed before the new one is built, so at most one is on
        // screen.
        if (null != ble092CardPwdListActivity.dialogDeConnectd && ble092CardPwdListActivity.dialogDeConnectd.isShowing()) {
            ble092CardPwdListActivity.dialogDeConnectd.dismiss();
            ble092CardPwdListActivity.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ble092CardPwdListActivity);
        builder.setTitle(ble092CardPwdListActivity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        // Not cancelable, so the user has to confirm with the OK button, whose listener acts on
        // the activity.
        builder.setCancelable(false);
        builder.setPositiveButton(ble092CardPwdListActivity.getString(R.string.dialog_ok), new CardPwdClearDialogListener(ble092CardPwdListActivity));
        // Nothing is shown for a finishing activity, and in that case the field keeps its previous
        // dialog.
        if (!ble092CardPwdListActivity.isFinishing()) {
            ble092CardPwdListActivity.dialogDeConnectd = builder.show();
        }
    }

    //断开ble蓝牙连接
    public static void disconnectController(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity) {
        // The connection is closed first and then any running scan is stopped.
        com.sylator.xhouse.iot.ble.BleManager controller = ble092CardPwdListActivity.controller;
        if (controller != null) {
            controller.disconnect();
            ble092CardPwdListActivity.controller.stopScan();
        }
    }

    //获取硬件返回的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        // Events are dropped while the page is stopped, so a hidden page never opens dialogs or
        // starts a connection.
        if (!isShow) {
            return;
        }
        switch (message.type) {
            // Example: if deviceNo is "A12", a scan result named "Lock-A12" matches. Its address
            // is stored, scanning stops and the connect check runs 300 ms later.
            case 4: {//扫描结果
                String name = message.name;
                String address = message.address;
                if (!TextUtils.isEmpty(deviceNo) && name.contains(deviceNo)) {
                    this.address = address;
                    com.sylator.xhouse.iot.ble.BleManager.getInstance().stopScan();
                    scheduleConnectCheck();
                }
                break;
            }
            // The countdown and the connecting spinner are cleared first, so the timeout no longer
            // fires for this attempt.
            case 2: {//连接蓝牙成功后
                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
                // This is the only write to firstConnected in the class.
                firstConnected = false;
                Log.d(TAG, "发送receivedData: message没有被拦截");
                cancelConnectTimer();
                if (null != connectDialog) {
                    connectDialog.dismiss();
                }
                if (null != dialogDeConnectd && dialogDeConnectd.isShowing()) {
                    dialogDeConnectd.dismiss();
                    dialogDeConnectd.cancel();
                }
                // A delete or sync that waited for the connection is resumed. hasBleControl is set
                // to true first so that the dialog's commands go over BLE.
                if (isSHowDel) {
                    isSHowDel = false;
                    hasBleControl = true;
                    hindProDialog();
                    showDeleteDialog(delList);
                } else if (isSHowSycn) {
                    isSHowSycn = false;
                    hasBleControl = true;
                    hindProDialog();
                    showSyncDialog();
                }
                break;
            }
            case 3:   //蓝牙断开连接
                Log.e("蓝牙连接", "连接已断开");
                break;
            // Raw device data is forwarded unchanged to mHandler as message 6. The elapsed time
            // since stimel is only logged.
            case 6:   //接收到硬件返回的数据
                String messageReceive = message.message;
                CameraLogUtils.logConcatError("接收数据", messageReceive, "接收的数据");
                CameraLogUtils.logLongDebug(System.currentTimeMillis() - stimel, "", TAG, new StringBuilder("总耗时"));
                CommonUtils.sendHandlerMessage(mHandler, messageReceive, 6);
                break;
            case 9:
                Log.e("扫描设备", "扫描设备kaishi");
                break;
            default:
                break;
        }
    }

    /**
     * Static accessors from here on read or write one private field, or show a short toast, so
     * that other classes can use the activity's state.
     */
    public static String getDeviceType(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity) {
        return ble092CardPwdListActivity.deviceType;
    }

    public static String getDeviceId(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity) {
        return ble092CardPwdListActivity.deviceId;
    }

    public static void setDeviceId(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity, String deviceId) {
        ble092CardPwdListActivity.deviceId = deviceId;
    }

    public static RecyclerView getRecycleUserList(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity) {
        return ble092CardPwdListActivity.recycleUserList;
    }

    public static void setSelectUserPosition(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity, Integer num) {
        ble092CardPwdListActivity.selectUserPosition = num;
    }

    public static TextView getTvNumble(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity) {
        return ble092CardPwdListActivity.tv_numble;
    }

    public static String getBleName(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity) {
        return ble092CardPwdListActivity.bleName;
    }

    /**
     * Replaces the selection that syncCardData and syncPasswordCards index. It should be set
     * before sycnNum starts counting.
     */
    public static void setChooseCardList(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity, ArrayList list) {
        ble092CardPwdListActivity.chooseCardList = list;
    }

    public static String getChooseDeviceType(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity) {
        return ble092CardPwdListActivity.chooseDeviceType;
    }

    public static void setChooseDeviceType(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity, String deviceType) {
        ble092CardPwdListActivity.chooseDeviceType = deviceType;
    }

    public static List getChooseCardList(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity) {
        return ble092CardPwdListActivity.chooseCardList;
    }
    public static String getAddress(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity) {
        return ble092CardPwdListActivity.address;
    }
    public static CountDownTimer getConnectTimer(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity) {
        return ble092CardPwdListActivity.connectTimer;
    }
    public static AlertDialog getDialogDeConnectd(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity) {
        return ble092CardPwdListActivity.dialogDeConnectd;
    }
    public static com.google.gson.Gson getGson(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity) {
        return ble092CardPwdListActivity.mGson;
    }

    public static ProgressDialog getConnectDialog(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity) {
        return ble092CardPwdListActivity.connectDialog;
    }

    public static void setBleIsOpen(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity, boolean isOpen) {
        ble092CardPwdListActivity.bleIsOpen = isOpen;
    }
    public static com.sylator.xhouse.iot.ble.BleManager getController(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity) {
        return ble092CardPwdListActivity.controller;
    }

    public static void showStatusToast(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity, String text) {
        ble092CardPwdListActivity.showToastShort(text);
    }

    /**
     * Replaces the shown list. onClick and the sync completion branches read its choose flags.
     */
    public static void setBindUserVoList(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity, List list) {
        ble092CardPwdListActivity.bindUserVoList = list;
    }
    public static List<BleCardListVo> getBindUserVoList(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity) {
        return ble092CardPwdListActivity.bindUserVoList;
    }

    public static void showResultToast(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity, String text) {
        ble092CardPwdListActivity.showToastShort(text);
    }
    public static void setAdapter(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity, com.sylator.xhouse.iot.ui.adapter.PwdCardListAdapter cardListAdapter) {
        ble092CardPwdListActivity.adapter = cardListAdapter;
    }

    public static Long getUserId(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity) {
        return ble092CardPwdListActivity.userId;
    }
    public static String getToken(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity) {
        return ble092CardPwdListActivity.token;
    }
    public static com.sylator.xhouse.iot.ui.adapter.PwdCardListAdapter getAdapter(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity) {
        return ble092CardPwdListActivity.adapter;
    }
    public static com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog getSetDialog(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity) {
        return ble092CardPwdListActivity.mSetDialog;
    }

    public static void showTipToast(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity, String text) {
        ble092CardPwdListActivity.showToastShort(text);
    }
    public static void showHintToast(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity, String text) {
        ble092CardPwdListActivity.showToastShort(text);
    }
    public static void showAlertToast(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity, String text) {
        ble092CardPwdListActivity.showToastShort(text);
    }
    /**
     * Builds "prefix bleId hi lo" from the command prefix, the device id and value. The two bytes are the
     * first and last character pairs of CommonUtils.toHexWord(value), so a word "0103" becomes "01
     * 03".
     */
    public static void sendCommand(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity, int value, String prefix) {
        Log.d(ble092CardPwdListActivity.TAG, "发送命令Data: wwwww");
        // Example: with prefix "11", bleId " 0A0B " and a hex word "0103", the string becomes "11
        // 0A0B 01 03".
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(" ");
        // trim keeps stray spaces in bleId from producing empty tokens when the string is split on
        // spaces.
        builder.append(ble092CardPwdListActivity.bleId.trim());
        builder.append(" ");
        StringParts.appendSubstring(CommonUtils.toHexWord(value), 0, 2, builder, " ");
        String concat = builder.append(CommonUtils.toHexWord(value).substring(2, 4)).toString();

        // The command is split on single spaces. Each token becomes one byte by keeping the first
        // byte that hexToBytes returns, so every token has to be one hex byte.
        String[] split = CardCommandUtils.logAndSplit("发送命令Data: ", concat, ble092CardPwdListActivity.TAG, " ");
        try {
            byte[] bytes = new byte[split.length];
            for (int j = 0; j < split.length; j++) {
                bytes[j] = BleProtocolHelper.hexToBytes(split[j])[0];
            }
            // PARK with no chosen menu type writes over BLE when connected. Without a connection
            // it only opens the connect dialog, so this command is not sent.
            if ("PARK".equals(ble092CardPwdListActivity.deviceType)) {
                if (TextUtils.isEmpty(ble092CardPwdListActivity.chooseDeviceType)) {
                    if (ble092CardPwdListActivity.hasBleControl) {
                        ble092CardPwdListActivity.controller.writeBytes(bytes);
                    } else {
                        ble092CardPwdListActivity.showConnectDialog();
                    }
                } else {
                    // PARK with a chosen menu type sends the command through the server even when
                    // BLE is connected.
                    ble092CardPwdListActivity.sendSetMenuCommand(concat.replace(" ", ""));
                }
            } else if (ble092CardPwdListActivity.hasBleControl) {
                ble092CardPwdListActivity.controller.writeBytes(bytes);
            } else {
                ble092CardPwdListActivity.sendSetMenuCommand(concat.replace(" ", ""));
            }
        } catch (Exception e) {
            Log.d(ble092CardPwdListActivity.TAG, "error:" + e.getMessage());
            Log.e("错误回调222", "2222222");
            // Any failure while building or sending hides the progress and posts message 17.
            ble092CardPwdListActivity.hindProDialog();
            ble092CardPwdListActivity.mHandler.sendEmptyMessage(17);
        }
    }
    public static void syncCardData(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity, int i, boolean z) {
        // With i equal to 0 the time packet is sent. Any other i sends the card at sycnNum - 1, or
        // finishes the run once sycnNum has passed the list.
        if (i == 0) {
            Calendar calendar = Calendar.getInstance();
            // The year is counted from 2000 and the month shifted to 1–12, because Calendar.MONTH
            // starts at 0. Example: in March 2025 the values 25 and 3 go to toHexByte.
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
            String format = CardCommandUtils.appendDateTime(day, new StringBuilder("10 ")
                    .append(ble092CardPwdListActivity.bleId.trim()).append(" ").append(CommonUtils.toHexByte(year))
                    .append(CommonUtils.toHexByte(month)), hour, minute, second);
            // Nothing is sent when the date builder returns an empty string.
            if (!format.equals("")) {
                String[] split = CameraLogUtils.concatAndSplit("发送命令Data: ", format, ble092CardPwdListActivity.TAG, " ");
                try {
                    byte[] bytes = new byte[split.length];
                    for (int j = 0; j < split.length; j++) {
                        bytes[j] = BleProtocolHelper.hexToBytes(split[j])[0];
                    }
                    // A write that returns false and an exception both post message 7, so the
                    // handler sees one failure signal either way.
                    if (!ble092CardPwdListActivity.controller.writeBytes(bytes)) {
                        ble092CardPwdListActivity.mHandler.sendEmptyMessage(7);
                    }
                } catch (Exception e) {
                    CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), ble092CardPwdListActivity.TAG);
                    ble092CardPwdListActivity.mHandler.sendEmptyMessage(7);
                }
            }
        } else if (ble092CardPwdListActivity.chooseCardList == null) {
            // Without a selection the call only logs and sends nothing.
            Log.e("chooseCardList", "komh");
        } else {
            Log.e("chooseCardList", "" + ble092CardPwdListActivity.chooseCardList.size());
            // Example: with 3 chosen cards, sycnNum 1, 2 and 3 send cards 0, 1 and 2. At sycnNum 4
            // the else branch reports the result.
            if (ble092CardPwdListActivity.sycnNum <= ble092CardPwdListActivity.chooseCardList.size()) {
                String format2;
                // The command token is "14" when z is true or the card's syncStatus is 2, and "13"
                // otherwise.
                if (z) {
                    format2 = "14 " + ble092CardPwdListActivity.bleId.trim() + " ";
                } else if (ble092CardPwdListActivity.chooseCardList.get(ble092CardPwdListActivity.sycnNum - 1).getSyncStatus().intValue() == 2) {
                    format2 = "14 " + ble092CardPwdListActivity.bleId.trim() + " ";
                } else {
                    format2 = "13 " + ble092CardPwdListActivity.bleId.trim() + " ";
                }
                Log.e("cartype", ble092CardPwdListActivity.chooseCardList.get(ble092CardPwdListActivity.sycnNum - 1).getCardType());
                String concat;
                // Type "5" card numbers must have exactly 4 characters and other types exactly 8.
                // A card that breaks this ends the call without a packet or a failure message.
                if (ble092CardPwdListActivity.chooseCardList.get(ble092CardPwdListActivity.sycnNum - 1).getCardType().equals("5")) {
                    StringBuilder builder = StringBuilderUtils.ofAppended(format2, "0");
                    String m = CardCommandUtils.appendCardType(ble092CardPwdListActivity.chooseCardList.get(ble092CardPwdListActivity.sycnNum - 1), builder, " ");
                    if (ble092CardPwdListActivity.chooseCardList.get(ble092CardPwdListActivity.sycnNum - 1).getCardNo() == null
                            || ble092CardPwdListActivity.chooseCardList.get(ble092CardPwdListActivity.sycnNum - 1).getCardNo().length() != 4) {
                        return;
                    }
                    StringBuilder builder1 = StringBuilderUtils.ofAppended(m, "00 +00 0");
                    CardCommandUtils.appendCardNoPart(ble092CardPwdListActivity.chooseCardList.get(ble092CardPwdListActivity.sycnNum - 1), 0, 1, builder1, " 0");
                    CardCommandUtils.appendCardNoPart(ble092CardPwdListActivity.chooseCardList.get(ble092CardPwdListActivity.sycnNum - 1), 1, 2, builder1, " 0");
                    CardCommandUtils.appendCardNoPart(ble092CardPwdListActivity.chooseCardList.get(ble092CardPwdListActivity.sycnNum - 1), 2, 3, builder1, " 0");
                    concat = CardCommandUtils.appendLastCardNoPart(ble092CardPwdListActivity.chooseCardList.get(ble092CardPwdListActivity.sycnNum - 1), 3, 4, builder1, " ");
                } else {
                    StringBuilder builder = StringBuilderUtils.ofAppended(format2, "0");
                    String m = CardCommandUtils.appendCardType(ble092CardPwdListActivity.chooseCardList.get(ble092CardPwdListActivity.sycnNum - 1), builder, " 00 00 ");
                    if (ble092CardPwdListActivity.chooseCardList.get(ble092CardPwdListActivity.sycnNum - 1).getCardNo() == null
                            || ble092CardPwdListActivity.chooseCardList.get(ble092CardPwdListActivity.sycnNum - 1).getCardNo().length() != 8) {
                        return;
                    }
                    StringBuilder builder1 = StringBuilderUtils.of(m);
                    // The 8-character number is appended as four 2-character tokens, so "12345678"
                    // becomes "12 34 56 78".
                    CardCommandUtils.appendCardNoPart(ble092CardPwdListActivity.chooseCardList.get(ble092CardPwdListActivity.sycnNum - 1), 0, 2, builder1, " ");
                    CardCommandUtils.appendCardNoPart(ble092CardPwdListActivity.chooseCardList.get(ble092CardPwdListActivity.sycnNum - 1), 2, 4, builder1, " ");
                    CardCommandUtils.appendCardNoPart(ble092CardPwdListActivity.chooseCardList.get(ble092CardPwdListActivity.sycnNum - 1), 4, 6, builder1, " ");
                    concat = CardCommandUtils.appendLastCardNoPart(ble092CardPwdListActivity.chooseCardList.get(ble092CardPwdListActivity.sycnNum - 1), 6, 8, builder1, " ");
                }
                // Validity dates are added only for cards whose syncStatus is not 2 and that have
                // both start and end dates.
                if (ble092CardPwdListActivity.chooseCardList.get(ble092CardPwdListActivity.sycnNum - 1).getSyncStatus().intValue() != 2
                        && ble092CardPwdListActivity.chooseCardList.get(ble092CardPwdListActivity.sycnNum - 1).getValidStartTime() != null
                        && ble092CardPwdListActivity.chooseCardList.get(ble092CardPwdListActivity.sycnNum - 1).getValidEndTime() != null) {
                    // Dates are split on "-" into year, month and day. Example: "2025-03-09" gives
                    // year part "25" from characters 2 to 3 of "2025", followed by "03" and "09"
                    // passed through formatHexByteString.
                    String[] split2 = ble092CardPwdListActivity.chooseCardList.get(ble092CardPwdListActivity.sycnNum - 1).getValidStartTime().split("-");
                    String[] split3 = ble092CardPwdListActivity.chooseCardList.get(ble092CardPwdListActivity.sycnNum - 1).getValidEndTime().split("-");
                    StringBuilder sb = StringBuilderUtils.of(concat);
                    CardCommandUtils.appendYearPart(split2[0], 2, 4, sb);
                    sb.append(CommonUtils.formatHexByteString(split2[1]));
                    sb.append(CommonUtils.formatHexByteString(split2[2]));
                    CardCommandUtils.appendYearPart(split3[0], 2, 4, sb);
                    StringBuilder sb2 = sb.append(CommonUtils.formatHexByteString(split3[1]));
                    concat = CardCommandUtils.appendLastDatePart(split3[2], sb2);
                }
                if (!concat.equals("")) {
                    String[] split4 = CameraLogUtils.concatAndSplit("发送命令Data: ", concat, ble092CardPwdListActivity.TAG, " ");
                    try {
                        byte[] bytes = new byte[split4.length];
                        for (int j = 0; j < split4.length; j++) {
                            bytes[j] = BleProtocolHelper.hexToBytes(split4[j])[0];
                        }
                        // sycnNum is checked again before the write, so only an index inside the
                        // selection is sent.
                        if (ble092CardPwdListActivity.sycnNum <= ble092CardPwdListActivity.chooseCardList.size()
                                && !ble092CardPwdListActivity.controller.writeBytes(bytes)) {
                            ble092CardPwdListActivity.mHandler.sendEmptyMessage(7);
                        }
                    } catch (Exception e2) {
                        CameraLogUtils.logExceptionDebug(e2, new StringBuilder("error:"), ble092CardPwdListActivity.TAG);
                        ble092CardPwdListActivity.mHandler.sendEmptyMessage(7);
                    }
                }
            } else {
                Log.d(ble092CardPwdListActivity.TAG, "发送命令Data: 回0");
                // The ids of every card in the selection are collected for the server report,
                // whichever packets were sent.
                ArrayList cardIds = new ArrayList();
                for (int j = 0; j < ble092CardPwdListActivity.chooseCardList.size(); j++) {
                    cardIds.add("" + ble092CardPwdListActivity.chooseCardList.get(j).getId());
                }
                // Without BLE control the selection is rebuilt from the chosen flags of the shown
                // list, and those ids go to the delete request. The progress is hidden before the
                // request is sent.
                if (!ble092CardPwdListActivity.hasBleControl) {
                    ArrayList chosenIds = new ArrayList();
                    if (ble092CardPwdListActivity.chooseCardList == null) {
                        ble092CardPwdListActivity.chooseCardList = new ArrayList();
                    } else {
                        ble092CardPwdListActivity.chooseCardList.clear();
                    }
                    if (ble092CardPwdListActivity.bindUserVoList != null) {
                        for (int j = 0; j < ble092CardPwdListActivity.bindUserVoList.size(); j++) {
                            if (ble092CardPwdListActivity.bindUserVoList.get(j).isChoose()) {
                                chosenIds.add("" + ble092CardPwdListActivity.bindUserVoList.get(j).getId());
                                ble092CardPwdListActivity.chooseCardList.add(ble092CardPwdListActivity.bindUserVoList.get(j));
                            }
                        }
                        ble092CardPwdListActivity.hindProDialog();
                        ApiRequests.deleteBluetoothCardsForcedFlag(ble092CardPwdListActivity, ble092CardPwdListActivity.userId, ble092CardPwdListActivity.token, ble092CardPwdListActivity.deviceId, chosenIds, ble092CardPwdListActivity.mHandler, ble092CardPwdListActivity.TAG);
                    }
                } else {
                    // With z true the list is reloaded first. The sync result is then reported
                    // with the collected ids.
                    if (z) {
                        Log.e("dddd", "ssssdsd");
                        ble092CardPwdListActivity.queryCardList();
                    }
                    // PARK reports against deviceId parsed as a long, and other types against the
                    // id of bluetoothControl.
                    if (ble092CardPwdListActivity.deviceType.equals("PARK")) {
                        ApiRequests.bluetoothSyncSuccessForCards(ble092CardPwdListActivity, ble092CardPwdListActivity.userId, ble092CardPwdListActivity.token, cardIds, Long.parseLong(ble092CardPwdListActivity.deviceId), ble092CardPwdListActivity.mHandler, ble092CardPwdListActivity.TAG);
                    } else {
                        ApiRequests.bluetoothSyncSuccessForCards(ble092CardPwdListActivity, ble092CardPwdListActivity.userId, ble092CardPwdListActivity.token, cardIds, ble092CardPwdListActivity.bluetoothControl.getId(), ble092CardPwdListActivity.mHandler, ble092CardPwdListActivity.TAG);
                    }
                    ble092CardPwdListActivity.hindProDialog();
                }
            }
        }
    }
    public static void syncPasswordCards(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity, boolean z) {
        // Without a selection the call only logs and returns.
        if (ble092CardPwdListActivity.chooseCardList == null) {
            Log.e("chooseCardList", "komh");
        } else {
            Log.e("chooseCardList", "" + ble092CardPwdListActivity.chooseCardList.size());
            // The page is valid while its start index, (sycnNum - 1) * 32, is below the list
            // size, and page 1 is always valid. Past that point the batch is finished.
            if ((ble092CardPwdListActivity.sycnNum - 1) * 32 < ble092CardPwdListActivity.chooseCardList.size()
                    || ble092CardPwdListActivity.sycnNum == 1) {
                String format;
                // Only z adds the "1A bleId " header. With z false the packet holds the card
                // entries alone.
                if (z) {
                    format = "1A " + ble092CardPwdListActivity.bleId.trim() + " ";
                } else {
                    format = "";
                }
                // Index of the last 32-card page, counted from 0. Example: 70 cards give lastPage
                // 2, and an empty list also gives 0 because integer division truncates toward
                // zero.
                int lastPage = (ble092CardPwdListActivity.chooseCardList.size() - 1) / 32;
                // Example with 70 cards: sycnNum 1 and 2 send full pages, sycnNum 3 sends the tail
                // of cards 64 to 69, and sycnNum 4 fails the check above and finishes the run.
                if (lastPage >= ble092CardPwdListActivity.sycnNum) {
                    // Every slot of a full page is filled through getPagedItem, which is given the
                    // page number, page size 32 and the slot.
                    for (int i = 0; i < 32; i++) {
                        if (((BleCardListVo) CardCommandUtils.getPagedItem(ble092CardPwdListActivity.sycnNum, 1, 32, i, ble092CardPwdListActivity.chooseCardList)).getCardType().equals("5")) {
                            StringBuilder builder = StringBuilderUtils.ofAppended(format, "0");
                            String m = CardCommandUtils.appendCardType((BleCardListVo) CardCommandUtils.getPagedItem(ble092CardPwdListActivity.sycnNum, 1, 32, i, ble092CardPwdListActivity.chooseCardList),
                                    builder, " ");
                            // A type "5" entry needs a 6-character password. A missing or shorter
                            // one ends the whole call, so none of the page is sent.
                            if (((BleCardListVo) CardCommandUtils.getPagedItem(ble092CardPwdListActivity.sycnNum, 1, 32, i, ble092CardPwdListActivity.chooseCardList)).getPassword() == null) {
                                return;
                            }
                            if (((BleCardListVo) CardCommandUtils.getPagedItem(ble092CardPwdListActivity.sycnNum, 1, 32, i, ble092CardPwdListActivity.chooseCardList)).getPassword().length() != 6) {
                                return;
                            }
                            StringBuilder builder1 = StringBuilderUtils.ofAppended(m, "0");
                            CardCommandUtils.appendPasswordPart((BleCardListVo) CardCommandUtils.getPagedItem(ble092CardPwdListActivity.sycnNum, 1, 32, i, ble092CardPwdListActivity.chooseCardList), 0, 1, builder1, " 0");
                            CardCommandUtils.appendPasswordPart((BleCardListVo) CardCommandUtils.getPagedItem(ble092CardPwdListActivity.sycnNum, 1, 32, i, ble092CardPwdListActivity.chooseCardList), 1, 2, builder1, " 0");
                            CardCommandUtils.appendPasswordPart((BleCardListVo) CardCommandUtils.getPagedItem(ble092CardPwdListActivity.sycnNum, 1, 32, i, ble092CardPwdListActivity.chooseCardList), 2, 3, builder1, " 0");
                            CardCommandUtils.appendPasswordPart((BleCardListVo) CardCommandUtils.getPagedItem(ble092CardPwdListActivity.sycnNum, 1, 32, i, ble092CardPwdListActivity.chooseCardList), 3, 4, builder1, " 0");
                            CardCommandUtils.appendPasswordPart((BleCardListVo) CardCommandUtils.getPagedItem(ble092CardPwdListActivity.sycnNum, 1, 32, i, ble092CardPwdListActivity.chooseCardList), 4, 5, builder1, " 0");
                            // The first five password characters go through appendPasswordPart
                            // with a " 0" separator. The sixth is appended here, followed by a
                            // space.
                            format = builder1.append(((BleCardListVo) CardCommandUtils.getPagedItem(ble092CardPwdListActivity.sycnNum, 1, 32, i, ble092CardPwdListActivity.chooseCardList))
                                    .getPassword().substring(5, 6)).append(" ").toString();
                        } else {
                            StringBuilder builder = StringBuilderUtils.ofAppended(format, "0");
                            String m = CardCommandUtils.appendCardType((BleCardListVo) CardCommandUtils.getPagedItem(ble092CardPwdListActivity.sycnNum, 1, 32, i, ble092CardPwdListActivity.chooseCardList),
                                    builder, " 00 00 ");
                            // Other card types need an 8-character card number, appended as four
                            // pairs. Any other length stops the page.
                            if (((BleCardListVo) CardCommandUtils.getPagedItem(ble092CardPwdListActivity.sycnNum, 1, 32, i, ble092CardPwdListActivity.chooseCardList)).getCardNo() == null) {
                                return;
                            }
                            if (((BleCardListVo) CardCommandUtils.getPagedItem(ble092CardPwdListActivity.sycnNum, 1, 32, i, ble092CardPwdListActivity.chooseCardList)).getCardNo().length() != 8) {
                                return;
                            }
                            StringBuilder builder1 = StringBuilderUtils.of(m);
                            CardCommandUtils.appendCardNoPart((BleCardListVo) CardCommandUtils.getPagedItem(ble092CardPwdListActivity.sycnNum, 1, 32, i, ble092CardPwdListActivity.chooseCardList), 0, 2, builder1, " ");
                            CardCommandUtils.appendCardNoPart((BleCardListVo) CardCommandUtils.getPagedItem(ble092CardPwdListActivity.sycnNum, 1, 32, i, ble092CardPwdListActivity.chooseCardList), 2, 4, builder1, " ");
                            CardCommandUtils.appendCardNoPart((BleCardListVo) CardCommandUtils.getPagedItem(ble092CardPwdListActivity.sycnNum, 1, 32, i, ble092CardPwdListActivity.chooseCardList), 4, 6, builder1, " ");
                            format = CardCommandUtils.appendLastCardNoPart((BleCardListVo) CardCommandUtils.getPagedItem(ble092CardPwdListActivity.sycnNum, 1, 32, i, ble092CardPwdListActivity.chooseCardList), 6, 8,
                                    builder1, " ");
                        }
                    }
                } else {
                    // The tail starts at lastPage * 32. Example: with 10 cards and sycnNum 1,
                    // lastPage is 0, so this branch sends cards 0 to 9.
                    for (int i3 = lastPage * 32; i3 < ble092CardPwdListActivity.chooseCardList.size(); i3++) {
                        if (ble092CardPwdListActivity.chooseCardList.get(i3).getCardType().equals("5")) {
                            StringBuilder builder = StringBuilderUtils.ofAppended(format, "0");
                            String m2 = CardCommandUtils.appendCardType(ble092CardPwdListActivity.chooseCardList.get(i3), builder, " ");
                            if (ble092CardPwdListActivity.chooseCardList.get(i3).getPassword() == null
                                    || ble092CardPwdListActivity.chooseCardList.get(i3).getPassword().length() != 6) {
                                return;
                            }
                            StringBuilder builder1 = StringBuilderUtils.ofAppended(m2, "0");
                            CardCommandUtils.appendPasswordPart(ble092CardPwdListActivity.chooseCardList.get(i3), 0, 1, builder1, " 0");
                            CardCommandUtils.appendPasswordPart(ble092CardPwdListActivity.chooseCardList.get(i3), 1, 2, builder1, " 0");
                            CardCommandUtils.appendPasswordPart(ble092CardPwdListActivity.chooseCardList.get(i3), 2, 3, builder1, " 0");
                            CardCommandUtils.appendPasswordPart(ble092CardPwdListActivity.chooseCardList.get(i3), 3, 4, builder1, " 0");
                            CardCommandUtils.appendPasswordPart(ble092CardPwdListActivity.chooseCardList.get(i3), 4, 5, builder1, " 0");
                            format = builder1.append(ble092CardPwdListActivity.chooseCardList.get(i3).getPassword().substring(5, 6))
                                    .append(" ").toString();
                        } else {
                            StringBuilder builder = StringBuilderUtils.ofAppended(format, "0");
                            String m3 = CardCommandUtils.appendCardType(ble092CardPwdListActivity.chooseCardList.get(i3), builder, " 00 00 ");
                            if (ble092CardPwdListActivity.chooseCardList.get(i3).getCardNo() == null
                                    || ble092CardPwdListActivity.chooseCardList.get(i3).getCardNo().length() != 8) {
                                return;
                            }
                            StringBuilder builder1 = StringBuilderUtils.of(m3);
                            CardCommandUtils.appendCardNoPart(ble092CardPwdListActivity.chooseCardList.get(i3), 0, 2, builder1, " ");
                            CardCommandUtils.appendCardNoPart(ble092CardPwdListActivity.chooseCardList.get(i3), 2, 4, builder1, " ");
                            CardCommandUtils.appendCardNoPart(ble092CardPwdListActivity.chooseCardList.get(i3), 4, 6, builder1, " ");
                            format = CardCommandUtils.appendLastCardNoPart(ble092CardPwdListActivity.chooseCardList.get(i3), 6, 8, builder1, " ");
                        }
                    }
                }
                // With an empty selection, z true and sycnNum 1, only the "1A bleId " header is
                // sent. With z false, nothing is sent.
                if (!format.equals("")) {
                    // Without BLE control the packet goes through the server with all spaces
                    // removed, and the write checks below do not apply.
                    if (!ble092CardPwdListActivity.hasBleControl) {
                        String replace = format.replace(" ", "");
                        Log.e("replace===", replace);
                        ble092CardPwdListActivity.sendSetMenuCommand(replace);
                    } else {
                        String[] split = CameraLogUtils.concatAndSplit("发送命令Data: ", format,
                                ble092CardPwdListActivity.TAG, " ");
                        try {
                            byte[] bytes = new byte[split.length];
                            for (int j = 0; j < split.length; j++) {
                                bytes[j] = BleProtocolHelper.hexToBytes(split[j])[0];
                            }
                            // A failed write and a conversion error both post message 7.
                            if (ble092CardPwdListActivity.sycnNum <= ble092CardPwdListActivity.chooseCardList.size()
                                    && !ble092CardPwdListActivity.controller.writeBytes(bytes)) {
                                ble092CardPwdListActivity.mHandler.sendEmptyMessage(7);
                            }
                        } catch (Exception e1) {
                            CameraLogUtils.logExceptionDebug(e1, new StringBuilder("error:"), ble092CardPwdListActivity.TAG);
                            ble092CardPwdListActivity.mHandler.sendEmptyMessage(7);
                        }
                    }
                }
            } else {
                // The run is finished: the ids of the whole selection are collected for the
                // report.
                Log.d(ble092CardPwdListActivity.TAG, "发送命令Datawww1a: 回0");
                ArrayList cardIds = new ArrayList();
                for (int j = 0; j < ble092CardPwdListActivity.chooseCardList.size(); j++) {
                    cardIds.add("" + ble092CardPwdListActivity.chooseCardList.get(j).getId());
                }
                // isreceive is set before the reload so that onReceiveTimeout does not report this
                // completed run as a failure.
                if (z) {
                    ble092CardPwdListActivity.isreceive = true;
                    ble092CardPwdListActivity.queryCardList();
                }
                ble092CardPwdListActivity.hindProDialog();
                // Without BLE control, the chosen cards of the shown list become the new selection
                // and go to the delete request. With BLE control, the run is reported as a sync
                // success.
                if (!ble092CardPwdListActivity.hasBleControl) {
                    ArrayList chosenIds = new ArrayList();
                    if (ble092CardPwdListActivity.chooseCardList == null) {
                        ble092CardPwdListActivity.chooseCardList = new ArrayList();
                    } else {
                        ble092CardPwdListActivity.chooseCardList.clear();
                    }
                    if (ble092CardPwdListActivity.bindUserVoList != null) {
                        for (int j = 0; j < ble092CardPwdListActivity.bindUserVoList.size(); j++) {
                            if (ble092CardPwdListActivity.bindUserVoList.get(j).isChoose()) {
                                chosenIds.add("" + ble092CardPwdListActivity.bindUserVoList.get(j).getId());
                                ble092CardPwdListActivity.chooseCardList.add(ble092CardPwdListActivity.bindUserVoList.get(j));
                            }
                        }
                        ble092CardPwdListActivity.hindProDialog();
                        ApiRequests.deleteBluetoothCardsForcedFlag(ble092CardPwdListActivity, ble092CardPwdListActivity.userId, ble092CardPwdListActivity.token, ble092CardPwdListActivity.deviceId, chosenIds, ble092CardPwdListActivity.mHandler, ble092CardPwdListActivity.TAG);
                    }
                } else {
                    // Unlike syncCardData, the device id is always taken from deviceId here, also
                    // for non-PARK devices.
                    ApiRequests.bluetoothSyncSuccessForCards(ble092CardPwdListActivity, ble092CardPwdListActivity.userId, ble092CardPwdListActivity.token, cardIds, NumberUtils.toLong(ble092CardPwdListActivity.deviceId), ble092CardPwdListActivity.mHandler, ble092CardPwdListActivity.TAG);
                }
            }
        }
    }
    public static void syncCardPage(com.sylator.xhouse.iot.ui.activity.Ble092CardPwdListActivity ble092CardPwdListActivity, int i) {
        // i equal to 0 sends the time packet, built as in syncCardData. Here the failures post
        // message 17 instead of 7.
        if (i == 0) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR) - 2000;
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            String format = CardCommandUtils.appendDateTime(day, new StringBuilder("10 ")
                    .append(ble092CardPwdListActivity.bleId.trim()).append(" ").append(CommonUtils.toHexByte(year))
                    .append(CommonUtils.toHexByte(month)), hour, minute, second);
            if (format.equals("")) {
                Toast.makeText(ble092CardPwdListActivity, "No data!", Toast.LENGTH_SHORT).show();
            } else {
                String[] split = CameraLogUtils.concatAndSplit("发送命令Data: ",
                        format, ble092CardPwdListActivity.TAG, " ");
                try {
                    byte[] bytes = new byte[split.length];
                    for (int j = 0; j < split.length; j++) {
                        bytes[j] = BleProtocolHelper.hexToBytes(split[j])[0];
                    }
                    if (!ble092CardPwdListActivity.controller.writeBytes(bytes)) {
                        Log.e("错误回调333", "33333");
                        ble092CardPwdListActivity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e) {
                    Log.d(ble092CardPwdListActivity.TAG, "error222:" + e.getMessage());
                    Log.e("错误回调4444", "444444");
                    ble092CardPwdListActivity.mHandler.sendEmptyMessage(17);
                }
            }
        } else {
            // Every list packet starts with "12" and bleId, followed by the page number i as two
            // tokens.
            String header = "12 " + ble092CardPwdListActivity.bleId.trim() + " ";
            if (ble092CardPwdListActivity.cardList != null && ble092CardPwdListActivity.cardList.size() > 0) {
                // The progress dialog is opened for each page. It is hidden when the run ends
                // through isSycnAll.
                ble092CardPwdListActivity.showProDialog1(ble092CardPwdListActivity.getResources().getString(R.string.nblock_sycn_txt_synchronizing));
                // Pages hold 16 cards. Example with 40 cards: i = 1 covers 0–15, i = 2 covers
                // 16–31, i = 3 takes the tail 32–39, and i = 4 starts at 48, beyond the list, so
                // the end packet is sent.
                int firstIndex = (i - 1) * 16;
                String format2;
                if (firstIndex < ble092CardPwdListActivity.cardList.size()) {
                    // The page number is written as the first and last pair of its hex word. With
                    // the word "0003" for page 3, the header ends in "00 03".
                    String concat = StringBuilderUtils.of(header).append(CommonUtils.toHexWord(i).substring(0, 2)).append(" ")
                            .append(CommonUtils.toHexWord(i).substring(2, 4)).append(" ").toString();
                    // Index of the last 16-card page, counted from 0. A page below it is filled
                    // completely, and the last page takes whatever remains.
                    int size = (ble092CardPwdListActivity.cardList.size() - 1) / 16;
                    if (size >= i) {
                        CameraLogUtils.logIntPair(i, i, "===", "发送ssss");
                        for (int j = 0; j < 16; j++) {
                            StringBuilder builder = StringBuilderUtils.ofAppended(concat, "0");
                            int index = firstIndex + j;
                            String m = CardCommandUtils.appendCardType(ble092CardPwdListActivity.cardList.get(index), builder, " 00 00 ");
                            // Card numbers of 8 characters become four pairs, and 4-character
                            // numbers become four tokens of one character each with a leading 0.
                            // Any other length ends the call without a packet, while the progress
                            // dialog stays open.
                            if (ble092CardPwdListActivity.cardList.get(index).getCardNo() != null
                                    && ble092CardPwdListActivity.cardList.get(index).getCardNo().length() == 8) {
                                StringBuilder builder1 = StringBuilderUtils.of(m);
                                CardCommandUtils.appendCardNoPart(ble092CardPwdListActivity.cardList.get(index), 0, 2, builder1, " ");
                                CardCommandUtils.appendCardNoPart(ble092CardPwdListActivity.cardList.get(index), 2, 4, builder1, " ");
                                CardCommandUtils.appendCardNoPart(ble092CardPwdListActivity.cardList.get(index), 4, 6, builder1, " ");
                                concat = CardCommandUtils.appendLastCardNoPart(ble092CardPwdListActivity.cardList.get(index), 6, 8, builder1, " ");
                            } else {
                                if (ble092CardPwdListActivity.cardList.get(index).getCardNo() == null
                                        || ble092CardPwdListActivity.cardList.get(index).getCardNo().length() != 4) {
                                    return;
                                }
                                StringBuilder builder1 = StringBuilderUtils.ofAppended(m, "0");
                                CardCommandUtils.appendCardNoPart(ble092CardPwdListActivity.cardList.get(index), 0, 1, builder1, " 0");
                                CardCommandUtils.appendCardNoPart(ble092CardPwdListActivity.cardList.get(index), 1, 2, builder1, " 0");
                                CardCommandUtils.appendCardNoPart(ble092CardPwdListActivity.cardList.get(index), 2, 3, builder1, " 0");
                                concat = CardCommandUtils.appendLastCardNoPart(ble092CardPwdListActivity.cardList.get(index), 3, 4, builder1, " ");
                            }
                            // Unlike syncCardData, dates are added here whatever the sync status,
                            // as long as both dates are present.
                            if (ble092CardPwdListActivity.cardList.get(index).getValidStartTime() != null
                                    && ble092CardPwdListActivity.cardList.get(index).getValidEndTime() != null) {
                                String[] split2 = ble092CardPwdListActivity.cardList.get(index).getValidStartTime().split("-");
                                String[] split3 = ble092CardPwdListActivity.cardList.get(index).getValidEndTime().split("-");
                                StringBuilder sb4 = StringBuilderUtils.of(concat);
                                CardCommandUtils.appendYearPart(split2[0], 2, 4, sb4);
                                sb4.append(CommonUtils.formatHexByteString(split2[1]));
                                sb4.append(CommonUtils.formatHexByteString(split2[2]));
                                CardCommandUtils.appendYearPart(split3[0], 2, 4, sb4);
                                StringBuilder sb5 = sb4.append(CommonUtils.formatHexByteString(split3[1]));
                                concat = CardCommandUtils.appendLastDatePart(split3[2], sb5);
                            }
                        }
                    } else {
                        for (int i11 = size * 16; i11 < ble092CardPwdListActivity.cardList.size(); i11++) {
                            StringBuilder builder = StringBuilderUtils.ofAppended(concat, "0");
                            String m = CardCommandUtils.appendCardType(ble092CardPwdListActivity.cardList.get(i11), builder, " 00 00 ");
                            if (ble092CardPwdListActivity.cardList.get(i11).getCardNo() != null
                                    && ble092CardPwdListActivity.cardList.get(i11).getCardNo().length() == 8) {
                                StringBuilder builder1 = StringBuilderUtils.of(m);
                                CardCommandUtils.appendCardNoPart(ble092CardPwdListActivity.cardList.get(i11), 0, 2, builder1, " ");
                                CardCommandUtils.appendCardNoPart(ble092CardPwdListActivity.cardList.get(i11), 2, 4, builder1, " ");
                                CardCommandUtils.appendCardNoPart(ble092CardPwdListActivity.cardList.get(i11), 4, 6, builder1, " ");
                                concat = CardCommandUtils.appendLastCardNoPart(ble092CardPwdListActivity.cardList.get(i11), 6, 8, builder1, " ");
                            } else {
                                if (ble092CardPwdListActivity.cardList.get(i11).getCardNo() == null
                                        || ble092CardPwdListActivity.cardList.get(i11).getCardNo().length() != 4) {
                                    return;
                                }
                                StringBuilder builder1 = StringBuilderUtils.ofAppended(m, "0");
                                CardCommandUtils.appendCardNoPart(ble092CardPwdListActivity.cardList.get(i11), 0, 1, builder1, " 0");
                                CardCommandUtils.appendCardNoPart(ble092CardPwdListActivity.cardList.get(i11), 1, 2, builder1, " 0");
                                CardCommandUtils.appendCardNoPart(ble092CardPwdListActivity.cardList.get(i11), 2, 3, builder1, " 0");
                                concat = CardCommandUtils.appendLastCardNoPart(ble092CardPwdListActivity.cardList.get(i11), 3, 4, builder1, " ");
                            }
                            if (ble092CardPwdListActivity.cardList.get(i11).getValidStartTime() != null
                                    && ble092CardPwdListActivity.cardList.get(i11).getValidEndTime() != null) {
                                String[] split4 = ble092CardPwdListActivity.cardList.get(i11).getValidStartTime().split("-");
                                String[] split5 = ble092CardPwdListActivity.cardList.get(i11).getValidEndTime().split("-");
                                StringBuilder sb5 = StringBuilderUtils.of(concat);
                                CardCommandUtils.appendYearPart(split4[0], 2, 4, sb5);
                                sb5.append(CommonUtils.formatHexByteString(split4[1]));
                                sb5.append(CommonUtils.formatHexByteString(split4[2]));
                                CardCommandUtils.appendYearPart(split5[0], 2, 4, sb5);
                                StringBuilder sb6 = sb5.append(CommonUtils.formatHexByteString(split5[1]));
                                concat = CardCommandUtils.appendLastDatePart(split5[2], sb6);
                            }
                        }
                    }
                    format2 = concat;
                } else {
                    // The end packet "12 bleId 00 00" is sent once i passes the list. isSycnAll
                    // makes the same call also send the batch update.
                    cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), ble092CardPwdListActivity.isSycnAll, "...", "isSycnAll");
                    ble092CardPwdListActivity.isSycnAll = true;
                    format2 = StringBuilderUtils.concat(header, "00 00");
                }
                if (format2.equals("")) {
                    Toast.makeText(ble092CardPwdListActivity, "No data!", Toast.LENGTH_SHORT).show();
                } else {
                    String[] split6 = CameraLogUtils.concatAndSplit("发送命令Data: ",
                            format2, ble092CardPwdListActivity.TAG, " ");
                    try {
                        byte[] bytes = new byte[split6.length];
                        for (int j = 0; j < split6.length; j++) {
                            bytes[j] = BleProtocolHelper.hexToBytes(split6[j])[0];
                        }
                        Log.e("hasBleControl", "" + ble092CardPwdListActivity.hasBleControl);
                        // Over BLE a failed write posts 17. The batch update still runs if this
                        // was the end packet.
                        if (ble092CardPwdListActivity.hasBleControl) {
                            if (!ble092CardPwdListActivity.controller.writeBytes(bytes)) {
                                Log.e("错误回调555", "5555555");
                                ble092CardPwdListActivity.mHandler.sendEmptyMessage(17);
                            }
                            // isSycnAll is cleared before the batch update, so the next run starts
                            // clean. cardList is sent so the server can store the synced state.
                            if (ble092CardPwdListActivity.isSycnAll) {
                                ble092CardPwdListActivity.isSycnAll = false;
                                if ("PARK".equals(ble092CardPwdListActivity.deviceType)) {
                                    ApiRequests.batchUpdateBluetoothCardsWithNick(ble092CardPwdListActivity,
                                            ble092CardPwdListActivity.mHandler, ble092CardPwdListActivity.userId,
                                            NumberUtils.toLong(ble092CardPwdListActivity.deviceId), ble092CardPwdListActivity.token,
                                            ble092CardPwdListActivity.TAG, ble092CardPwdListActivity.cardList);
                                } else {
                                    ApiRequests.batchUpdateBluetoothCardsWithNick(ble092CardPwdListActivity, ble092CardPwdListActivity.mHandler, ble092CardPwdListActivity.userId,
                                            ble092CardPwdListActivity.bluetoothControl.getId(), ble092CardPwdListActivity.token,
                                            ble092CardPwdListActivity.TAG, ble092CardPwdListActivity.cardList);
                                }
                                ble092CardPwdListActivity.hindProDialog();
                            }
                        } else {
                            // Without BLE control the server path also shows the sync-completed
                            // toast, which the BLE path does not.
                            ble092CardPwdListActivity.sendSetMenuCommand(format2.replace(" ", ""));
                            if (ble092CardPwdListActivity.isSycnAll) {
                                ble092CardPwdListActivity.isSycnAll = false;
                                if ("PARK".equals(ble092CardPwdListActivity.deviceType)) {
                                    ApiRequests.batchUpdateBluetoothCardsWithNick(ble092CardPwdListActivity,
                                            ble092CardPwdListActivity.mHandler, ble092CardPwdListActivity.userId,
                                            NumberUtils.toLong(ble092CardPwdListActivity.deviceId), ble092CardPwdListActivity.token,
                                            ble092CardPwdListActivity.TAG, ble092CardPwdListActivity.cardList);
                                } else {
                                    ApiRequests.batchUpdateBluetoothCardsWithNick(ble092CardPwdListActivity, ble092CardPwdListActivity.mHandler, ble092CardPwdListActivity.userId,
                                            ble092CardPwdListActivity.bluetoothControl.getId(), ble092CardPwdListActivity.token,
                                            ble092CardPwdListActivity.TAG, ble092CardPwdListActivity.cardList);
                                }
                                ble092CardPwdListActivity.hindProDialog();
                                ble092CardPwdListActivity.showToastShort(ble092CardPwdListActivity.getResources().
                                        getString(R.string.nblock_sycn_txt_sync_completed));
                            }
                        }
                    } catch (Exception e2) {
                        Log.d(ble092CardPwdListActivity.TAG, "error:" + e2.getMessage());
                        Log.e("错误回调6666", "66666");
                        ble092CardPwdListActivity.mHandler.sendEmptyMessage(17);
                    }
                }
            } else {
                // This branch handles an empty or missing cardList. It always writes over BLE,
                // whatever hasBleControl holds.
                String format2;
                if (i != -1) {
                    // For any i other than -1 a fixed tail with page bytes "00 01" is sent. The
                    // progress dialog is not opened in this branch.
                    format2 = StringBuilderUtils.concat(header, "00 01 FF FF FF FF FF FF FF FF FF FF FF FF FF");
                    if (format2.equals("")) {
                        Toast.makeText(ble092CardPwdListActivity, "No data!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // i equal to -1 sends the end packet and reports the empty cardList in the
                    // batch update. It also hides the progress and shows the sync-completed toast
                    // before writing.
                    format2 = StringBuilderUtils.concat(header, "00 00");
                    if ("PARK".equals(ble092CardPwdListActivity.deviceType)) {
                        ApiRequests.batchUpdateBluetoothCardsWithNick(ble092CardPwdListActivity, ble092CardPwdListActivity.mHandler, ble092CardPwdListActivity.userId,
                                NumberUtils.toLong(ble092CardPwdListActivity.deviceId), ble092CardPwdListActivity.token, ble092CardPwdListActivity.TAG, ble092CardPwdListActivity.cardList);
                    } else {
                        ApiRequests.batchUpdateBluetoothCardsWithNick(ble092CardPwdListActivity, ble092CardPwdListActivity.mHandler, ble092CardPwdListActivity.userId, ble092CardPwdListActivity.bluetoothControl.getId(), ble092CardPwdListActivity.token, ble092CardPwdListActivity.TAG, ble092CardPwdListActivity.cardList);
                    }
                    ble092CardPwdListActivity.hindProDialog();
                    ble092CardPwdListActivity.showToastShort(ble092CardPwdListActivity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                }
                String[] split7 = CardCommandUtils.logAndSplit("发送命令Data，，，: ",
                        format2, ble092CardPwdListActivity.TAG, " ");
                try {
                    byte[] bytes = new byte[split7.length];
                    for (int j = 0; j < split7.length; j++) {
                        bytes[j] = BleProtocolHelper.hexToBytes(split7[j])[0];
                    }
                    // A write that returns false and an exception both post message 17.
                    if (!ble092CardPwdListActivity.controller.writeBytes(bytes)) {
                        Log.e("错误回调777", "77777");
                        ble092CardPwdListActivity.mHandler.sendEmptyMessage(17);
                    }
                } catch (Exception e22) {
                    Log.d(ble092CardPwdListActivity.TAG, "error:" + e22.getMessage());
                    Log.e("错误回调888", "888888");
                    ble092CardPwdListActivity.mHandler.sendEmptyMessage(17);
                }
            }
        }
    }


    /**
     * These later accessors duplicate earlier ones and read the same fields.
     */
    public static String getDeviceType2(Ble092CardPwdListActivity activity) {
        return activity.deviceType;
    }

    public static String access$getAddress(Ble092CardPwdListActivity activity) {
        return activity.address;
    }

    public static String access$getBleName(Ble092CardPwdListActivity activity) {
        return activity.bleName;
    }

    public static CountDownTimer getBleConnection(Ble092CardPwdListActivity activity) {
        return activity.connectTimer;
    }

    public static com.sylator.xhouse.iot.ble.BleManager getBleManager(Ble092CardPwdListActivity activity) {
        return activity.controller;
    }

    /**
     * Returns the loading dialog field, which this class inherits.
     */
    public static util.LoadingDialog2 getLoadingDialog(Ble092CardPwdListActivity activity) {
        return activity.dialog;
    }

    public static com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog getSyncDialog(Ble092CardPwdListActivity activity) {
        return activity.mSetDialog;
    }

    /**
     * A connection timeout ends in the same dialog as a lost connection.
     */
    public static void handleConnectTimeout(Ble092CardPwdListActivity activity) {
        showDisconnectDialog(activity);
    }

    /**
     * A sync starts again from the first packet.
     */
    public static void prepareSync(Ble092CardPwdListActivity activity) {
        // Both sync methods read sycnNum as 1-based, so it has to be advanced before the first
        // card or page is sent.
        activity.sycnNum = 0;
    }

    /**
     * Only cancels the connect countdown, which is the single timer this class keeps.
     */
    public final void stopSyncTimer() {
        cancelConnectTimer();
    }

    /**
     * startBleScan and connectBle both only open the connecting dialog, which also starts a new
     * countdown.
     */
    public final void startBleScan() {
        showConnectDialog();
    }

    public final void connectBle() {
        showConnectDialog();
    }

    /**
     * Without a reply from the lock the progress is closed and the failure shown.
     */
    public final void onReceiveTimeout() {
        // isreceive is set only when a password sync completes with z true, so every other run
        // that reaches this timeout is reported as failed.
        if (!isreceive) {
            hindProDialog();
            showToastShort(getResources().getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
        }
    }

    /**
     * Like the other toast helpers, these show their text unchanged as a short toast.
     */
    public static void showErrorToast(Ble092CardPwdListActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showToast(Ble092CardPwdListActivity activity, String text) {
        activity.showToastShort(text);
    }

    public static void showTokenInvalidToast(Ble092CardPwdListActivity activity, String text) {
        activity.showToastShort(text);
    }
}
