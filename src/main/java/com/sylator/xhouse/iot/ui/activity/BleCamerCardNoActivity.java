/*
 * Shows the type-6 cards bound to one Bluetooth camera device, or to the camera sub-devices of a
 * PARK device, and keeps the server card list and the device whitelist in step over BLE. onResume
 * asks the server for the card list, and the reply arrives on mHandler. Once EventBus reports a
 * BLE connection, the device whitelist is read page by page, reconciled with the server list and
 * uploaded. The Sync and Delete buttons split the chosen cards into pages and send them as framed
 * hex commands; each device reply advances a page counter until every page is confirmed and the
 * server is told. Connection flags, paging counters and the receive buffer cardStr are instance
 * fields shared by the event handler, the click handler and the helper objects built with this
 * activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService1;
import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.CameraCardNoBean;
import com.sylator.xhouse.iot.entity.CardNoData;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.ui.adapter.PwdCardListAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceBarrierDialog;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import codec.HexCodec;
import codec.SignUtils;
import app.compat.PermissionCompat;
import app.constants.AppConstants;
import logging.LogHelper;
import protocol.BleProtocolHelper;
import strings.ConcatUtils;
import support.IntRangeHelper;
import app.compat.PermissionRequester;
import util.PrefsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BleCamerCardNoActivity extends BaseActivity implements View.OnClickListener {

    private Long userId;
    private String token;
    RecyclerView recycleUserList;
    List<BleCardListVo> bindUserVoList;
    private BluetoothControlVo bluetoothControl;
    private Integer selectUserPosition; //点击时选择的绑定用户位置
    PwdCardListAdapter adapter;
    private Button title_btn_right;
    /**
     * Whitelist entries read back from the device, added to across pages; cleared in onResume so
     * each visit starts a fresh read.
     */
    private List<CardNoData> cardNoList = new ArrayList<>(); //返回数据
    private String address; //设备的MAC地址

    /**
     * Shared singleton; onCreate also calls initialize on it, while the actual writes go through
     * the static BleController.writeData.
     */
    private BleController controller = BleController.getInstance();
    private AlertDialog dialogDeConnectd;  //蓝牙断开连接提示框
    private boolean isConnect = false; //是否连接上蓝牙
    private boolean bleIsOpen = false; //蓝牙是否已经开启
    private boolean firstConnected = true; //检测如果是第一次打开蓝牙的弹框处理
    private boolean isShow = false;   //是否展示当前页面
    private ProgressDialog connectDialog; //蓝牙设备连接过程
    /**
     * Set to deviceId when a connection succeeds.
     */
    Long lastdeviceId = 0l;
    private CountDownTimer connectTimer;//连接超时的Timer
    private Gson mGson;
    private SharedPreferences sp;
    /**
     * Editor is created once in onCreate from the xhouseiot preferences and handed out through
     * getEditor.
     */
    private SharedPreferences.Editor editor;
    private DeviceOptionDialog mSetDialog;
    public static final int NO_FLAG = 0;

    private BleCamerCardNoReceiver receiver; //创建广播接受者
    private Intent intentService;
    /**
     * Receive buffer for a multi-chunk device reply: chunks are appended until a final one
     * arrives, then the whole buffer is parsed and reset to empty.
     */
    String cardStr = "";
    public TextView tv_numble;

    List<BleCardListVo> cardList = new ArrayList<>();  //卡片列表集合
    String deviceType, parkSubJson; //用来判断是门锁的卡片    ，是车辆出入口的卡片
    /**
     * Filled in onCreate only for PARK devices, with the ids of sub-devices whose type is
     * BLUETOOTH_CAMERA; sent as deviceIds by queryCardList.
     */
    JSONArray deviceIds; //车辆出入口的子设备
    DeviceBarrierDialog deviceBarrierDialog1;
    DeviceBarrierDialog deviceBarrierDialog2;
    String deviceName;

    String alias; //设备名
    Long deviceId;
    int delpos = -1; //删除卡片时选中的卡片位置

    /**
     * Unfiltered card list; filterBindUserList copies matching entries from here into
     * bindUserVoList, which the adapter, Sync and Delete all work on.
     */
    List<BleCardListVo> bindUserVoListall = new ArrayList<>();

    /**
     * Cards to write to the device: on a Sync click, chosen cards with status 0 or 1; after a
     * device read, device cards the server does not know.
     */
    List<BleCardListVo> addListNo;
    /**
     * delList holds server ids and delListNo the card numbers of the same cards in the same order;
     * ids are reported to the server, card numbers are sent to the device.
     */
    List<String> delList;
    List<String> delListNo;
    boolean isSynSend;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new BleCardQueryCallback(this);

    long stimel;

    /**
     * Cards chosen at the last Delete or Sync click; rebuilt on each click.
     */
    private List<BleCardListVo> chooseCardList;

    boolean isdelcard;
    boolean isdSycn;
    boolean isClickSycn;
    boolean isAutoSycn;
    boolean isFirst = true;
    /**
     * Sync pages hold at most 10 cards and delete pages at most 99 card numbers; cardSysnNumber
     * and cardDelNumber index the page currently being sent.
     */
    List<List<BleCardListVo>> partitionedListsSycn = new ArrayList<>();
    List<List<String>> partitionedListsDel = new ArrayList<>();

    public ImageView imgAddcard;

    public RelativeLayout rl_seacher;
    public EditText etSeacher;
    int reconnect;// 连接次数
    int pageNumber = 0;
    /**
     * pageNumber and sendNumber describe how the current frame is cut into 240-character chunks,
     * and both are reset before each send.
     */
    int sendNumber = 0;
    int cardSysnNumber = 0;// 当前同步卡片
    int maxCardCount;
    int cardCount;
    boolean begingetcard;//是否接受有卡片返回，没有卡片返回就因此菊花

    /**
     * These static accessors and setters give code outside the class read and write access to
     * private fields through an activity reference; each does nothing beyond the field access.
     */
    public static void setSelectUserPosition(BleCamerCardNoActivity bleCamerCardNoActivity, Integer selectUserPosition) {
        bleCamerCardNoActivity.selectUserPosition = selectUserPosition;
    }

    public static void setConnect(BleCamerCardNoActivity bleCamerCardNoActivity, boolean b) {
        bleCamerCardNoActivity.isConnect = b;
    }

    public static void clearFirstConnected(BleCamerCardNoActivity bleCamerCardNoActivity) {
        bleCamerCardNoActivity.firstConnected = false;
    }

    public static void setBleIsOpen(BleCamerCardNoActivity bleCamerCardNoActivity, boolean b) {
        bleCamerCardNoActivity.bleIsOpen = b;
    }

    public static void setAddress(BleCamerCardNoActivity bleCamerCardNoActivity, String address) {
        bleCamerCardNoActivity.address = address;
    }

    public static void setBindUserVoList(BleCamerCardNoActivity bleCamerCardNoActivity, List bindUserVoList) {
        bleCamerCardNoActivity.bindUserVoList = bindUserVoList;
    }

    public static Long getUserId(BleCamerCardNoActivity bleCamerCardNoActivity) {
        return bleCamerCardNoActivity.userId;
    }

    public static String getToken(BleCamerCardNoActivity bleCamerCardNoActivity) {
        return bleCamerCardNoActivity.token;
    }

    public static RecyclerView getRecycleUserList(BleCamerCardNoActivity bleCamerCardNoActivity) {
        return bleCamerCardNoActivity.recycleUserList;
    }

    public static List getBindUserVoList(BleCamerCardNoActivity bleCamerCardNoActivity) {
        return bleCamerCardNoActivity.bindUserVoList;
    }

    public static PwdCardListAdapter getAdapter(BleCamerCardNoActivity bleCamerCardNoActivity) {
        return bleCamerCardNoActivity.adapter;
    }

    public static void setAdapter(BleCamerCardNoActivity bleCamerCardNoActivity, PwdCardListAdapter pwdCardListAdapter) {
        bleCamerCardNoActivity.adapter = pwdCardListAdapter;
    }

    public static Button getTitleBtnRight(BleCamerCardNoActivity bleCamerCardNoActivity) {
        return bleCamerCardNoActivity.title_btn_right;
    }

    public static String getAddress(BleCamerCardNoActivity bleCamerCardNoActivity) {
        return bleCamerCardNoActivity.address;
    }

    public static BleController getController(BleCamerCardNoActivity bleCamerCardNoActivity) {
        return bleCamerCardNoActivity.controller;
    }

    public static boolean isConnect(BleCamerCardNoActivity bleCamerCardNoActivity) {
        return bleCamerCardNoActivity.isConnect;
    }

    public static CountDownTimer getConnectTimer(BleCamerCardNoActivity bleCamerCardNoActivity) {
        return bleCamerCardNoActivity.connectTimer;
    }

    public static ProgressDialog getConnectDialog(BleCamerCardNoActivity bleCamerCardNoActivity) {
        return bleCamerCardNoActivity.connectDialog;
    }

    public static AlertDialog getDialogDeConnectd(BleCamerCardNoActivity bleCamerCardNoActivity) {
        return bleCamerCardNoActivity.dialogDeConnectd;
    }

    public static List getBindUserVoListall(BleCamerCardNoActivity bleCamerCardNoActivity) {
        return bleCamerCardNoActivity.bindUserVoListall;
    }

    public static SharedPreferences.Editor getEditor(BleCamerCardNoActivity bleCamerCardNoActivity) {
        return bleCamerCardNoActivity.editor;
    }

    public static boolean isShow(BleCamerCardNoActivity bleCamerCardNoActivity) {
        return bleCamerCardNoActivity.isShow;
    }

    public static Gson getGson(BleCamerCardNoActivity bleCamerCardNoActivity) {
        return bleCamerCardNoActivity.mGson;
    }

    public static Handler getHandler(BleCamerCardNoActivity bleCamerCardNoActivity) {
        return bleCamerCardNoActivity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(BleCamerCardNoActivity bleCamerCardNoActivity) {
        return bleCamerCardNoActivity.mSetDialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_card_list);
        recycleUserList = findViewById(R.id.recycle_user_list);
        title_btn_right = (Button) findViewById(R.id.title_btn_right);
        tv_numble = (TextView) findViewById(R.id.tv_numble);

        imgAddcard = (ImageView) findViewById(R.id.img_addcard);
        rl_seacher = (RelativeLayout) findViewById(R.id.rl_seacher);
        etSeacher = (EditText) findViewById(R.id.et_seacher);
        // Registered here unconditionally; the isRegistered check further down prevents a second
        // registration.
        EventBus.getDefault().register(this);
        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, recycleUserList);
        recycleUserList.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(BleCamerCardNoActivity.this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
        // Token and userId come from the xhouseiot preferences; an empty userId string leaves
        // userId null.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String user = sp.getString("userId", "");
        if (!"".equals(user)) {
            userId = Long.parseLong(user);
        }
        // Gson keeps nulls, skips inner-class fields and does not HTML-escape; the same instance
        // parses the sub-device JSON and the device whitelist replies.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();

        alias = getIntent().getStringExtra("alias");
        deviceId = getIntent().getLongExtra("deviceId", 0);
        deviceName = getIntent().getStringExtra("deviceName");
        deviceType = getIntent().getStringExtra("deviceType");
        // This alias title is replaced by a fixed string a few lines below.
        setBarTitle(alias);
        Log.e("deviceType==", deviceType);
        // PARK devices drop any open BLE link first and collect their camera sub-device ids; other
        // devices are queried later by their single deviceId.
        if ("PARK".equals(deviceType)) {
            disconnectBle();
            parkSubJson = getIntent().getStringExtra("parkSubJson");
            if (parkSubJson != null) {
                Log.e("parkSubJson", parkSubJson);
                List<DeviceInfo> deviceList = mGson.fromJson(parkSubJson, new DeviceInfoListType3(this).getType());
                deviceIds = new JSONArray();
                if (deviceList != null) {
                    for (int i = 0; i < deviceList.size(); i++) {
                        if (TextUtils.equals(deviceList.get(i).getDeviceType(), "BLUETOOTH_CAMERA")) {
                            deviceIds.put(deviceList.get(i).getId());
                        }
                    }
                }
            }
        }
        registerBack();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        title_btn_right.setVisibility(View.VISIBLE);
        title_btn_right.setText(getResources().getString(R.string.camera_allchoose));
        setBarTitle(getResources().getString(R.string.ble_camer_cardno));
        // The BLE service started here is stopped in onDestroy; the receiver listens for the
        // service actions plus adapter state, ACL and screen events.
        intentService = new Intent(BleCamerCardNoActivity.this, BLEService1.class);
        startService(intentService);
        BleController.getInstance().initialize();
        receiver = new BleCamerCardNoReceiver(BleCamerCardNoActivity.this);
        IntentFilter intentFilter = CameraLogUtils.buildActionFilter("action.update.device.list",
                "action.connected.one.device",
                "action.receive.message",
                "action.stop.connect",
                "android.bluetooth.adapter.action.STATE_CHANGED");
        CameraLogUtils.addFilterActions(intentFilter, "android.bluetooth.device.action.ACL_DISCONNECTED", "android.bluetooth.device.action.ACL_CONNECTED", "android.intent.action.SCREEN_ON", "android.intent.action.SCREEN_OFF");
        // From Android 13 registration goes through CameraReceiverUtils; older versions use the
        // plain registerReceiver call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraReceiverUtils.registerCardNoReceiver(BleCamerCardNoActivity.this, receiver, intentFilter);
        } else {
            registerReceiver(receiver, intentFilter);
        }
        // -1 means the location permission prompt was never answered, and then neither the
        // permission check nor the Bluetooth check runs.
        int agree_permission = (int) PrefsUtils.getPreference(this, -1, "permission_location");
        if (agree_permission != -1) {  //如果已经提示过是否同意定位权限就不在获取权限
            boolean permission_flag = false;
            // One missing permission in permissionsBle is enough to request the whole set with
            // request code 1.
            for (int x = 0; x < AppConstants.permissionsBle.length; x++) {
                if (PermissionCompat.checkPermission(this.getApplicationContext(), AppConstants.permissionsBle[x]) != PackageManager.PERMISSION_GRANTED) {
                    permission_flag = true;
                }
            }
            if (permission_flag) {
                PermissionRequester.requestPermissionsFiltered(this, AppConstants.permissionsBle, 1);
            } else { //已经全部授权
                if (!BleController.getInstance().initialize()) {
                    showToastShort(getString(R.string.add_device_txt_unable_support_ble));
                } else {
                    //检查下蓝牙是否打开，没打开去设置界面打开
                    if (!BleController.getInstance().isBluetoothEnabled()) {
                        showToastShort(getString(R.string.add_device_txt_must_open_ble));
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        // The enable request with code 10 is launched only when BLUETOOTH_CONNECT
                        // is granted; otherwise the user sees only the toast.
                        int hasCameraPermission = PermissionCompat.checkPermission(this, "android.permission.BLUETOOTH_CONNECT");
                        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
                            startActivityForResult(enableBtIntent, 10);
                        }

                    }
                }
            }
        }

        etSeacher.addTextChangedListener(new CardNoTextWatcher(this));

        title_btn_right.setOnClickListener(this);
        imgAddcard.setOnClickListener(this);
        findViewById(R.id.btn_del).setOnClickListener(this);
        findViewById(R.id.btn_sycn).setOnClickListener(this);
    }

    /**
     * Rebuilds bindUserVoList from bindUserVoListall, keeping entries whose card number or
     * nickname contains key as a substring, then mirrors the result into cardList and refreshes
     * the adapter. An empty key matches every entry, and nothing happens until the adapter exists.
     * Because Sync, Delete and choose-all read bindUserVoList, they act only on the cards left
     * after filtering.
     */
    public static void filterBindUserList(BleCamerCardNoActivity activity, String key) {
        if (activity.adapter != null) {
            activity.bindUserVoList.clear();
            for (int i = 0; i < activity.bindUserVoListall.size(); i++) {
                if (activity.bindUserVoListall.get(i).getCardNo().indexOf(key) != -1
                        || activity.bindUserVoListall.get(i).getNickName().indexOf(key) != -1) {
                    activity.bindUserVoList.add(activity.bindUserVoListall.get(i));
                }
            }
            Log.e("bindUserVoList", "" + activity.bindUserVoList.size());
            activity.cardList.clear();
            activity.cardList.addAll(activity.bindUserVoList);
            activity.adapter.notifyDataSetChanged();
        }
    }


    /**
     * Each time the page becomes visible, the device whitelist buffer is emptied and the server
     * list is fetched again; isShow lets BLE events through until onStop.
     */
    @Override
    public final void onResume() {
        isShow = true;
        cardNoList.clear();
        queryCardList();
        super.onResume();
    }


    /**
     * Posts to bluetooth/cardList with queryAll and card type 6; PARK devices send the deviceIds
     * array, others send deviceId as a string. The reply arrives on mHandler, and JSON errors are
     * only printed.
     */
    public final void queryCardList() {
        if ("PARK".equals(deviceType)) {
            JSONObject requestJson = new JSONObject();
            try {
                requestJson.put("userId", userId);
                requestJson.put("queryAll", Boolean.TRUE);
                requestJson.put("deviceIds", deviceIds);
                JSONArray cardTypes = new JSONArray();
                cardTypes.put("6");
                requestJson.put("cardTypes", cardTypes);
                ApiRequests.postJsonRequest(userId, token, mHandler, this, "bluetooth/cardList", 0, 1,
                        requestJson.toString(), TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // deviceId is sent as text here, not as a number.
            String deviceIdStr = CameraLogUtils.appendToString(new StringBuilder(), deviceId, "");
            JSONObject requestJson = new JSONObject();
            try {
                requestJson.put("userId", userId);
                requestJson.put("queryAll", Boolean.TRUE);
                requestJson.put("deviceId", deviceIdStr);
                JSONArray cardTypes = new JSONArray();
                cardTypes.put("6");
                requestJson.put("cardTypes", cardTypes);
                ApiRequests.postJsonRequest(userId, token, mHandler, this, "bluetooth/cardList", 0, 1,
                        requestJson.toString(), TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * isShow is cleared after super.onStop, so events posted while the page is hidden are ignored.
     */
    @Override
    public final void onStop() {

        super.onStop();
        isShow = false;
    }

    /**
     * Tear-down mirrors onCreate: the flags are reset and the timer and dialog closed, then
     * EventBus, the BLE service and the receiver are released, and receiver is nulled after
     * unregistering.
     */
    @Override
    public final void onDestroy() {
        firstConnected = false;
        isConnect = false;
        bleIsOpen = false;
        cancelConnectTimer();
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        stopService(intentService);
        unregisterReceiver(receiver);
        receiver = null;
        super.onDestroy();
    }

    /**
     * Only logs the result code, including for the Bluetooth-enable request with code 10.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogHelper.logInt("resultCode: ", resultCode, TAG);
    }

    /**
     * Main-thread dispatcher for BLE events, keyed on message.type: 0 reads property key 1, 1 and
     * 3 mark the link as down, 2 is a successful connection, 4 is a scan result, 6 is incoming
     * device data and 10 restarts scanning; other types are ignored. Nothing runs while the page
     * is not shown.
     */
    @SuppressLint("SuspiciousIndentation")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        Log.e("isShow===", isShow + message.toString());
        if (!isShow) return; //当前Activity不展示时不操作
        if (message.type == 0) {
            if (message.isInit) {
                String value = "";
                // The loop does not run when bluetoothControl is null, and value then stays empty.
                for (int i = 0; bluetoothControl != null && i < bluetoothControl.getProperties().size(); i++) {
                    if (TextUtils.equals(((PropertyVo) bluetoothControl.getProperties().get(i)).getKey(), "1")) {
                        value = ((PropertyVo) bluetoothControl.getProperties().get(i)).value;
                    }
                }
                cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isConnect, "", "sss");
                if (isConnect) {
                    if (value != null && !"".equals(value)) {
                        value.substring(2, 14);
                    }
                    Log.e("发送删除命令", "发送");
                }
            }
        } else if (message.type == 1) { //连接断开
            // Only drops with status false are handled, and firstConnected makes the disconnect
            // dialog appear once per connection cycle.
            if (message.status == false) { //如果是自己断开的不做处理
                Log.e("蓝牙连接", "连接已断开11111");
                isConnect = false;
                if (firstConnected) { //第一次断开时提示用户手机蓝牙还未打开
                    firstConnected = false;
                    showBleDisconnectedDialog();
                }
            }
        } else if (message.type == 2) {
            isConnect = true;
            bleIsOpen = true;
            try {
                showToastShort(getResources().getString(R.string.lock_or_bluetooth_txt_connected_succed));
            } catch (Exception E) {
                Log.e("errorToast", E.toString());
            }
            lastdeviceId = deviceId;
            firstConnected = false;
            Log.d(this.TAG, "receivedData: 发送message没有被拦截");
            cancelConnectTimer();
            if (connectDialog != null) {
                connectDialog.dismiss();
            }

            if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                dialogDeConnectd.dismiss();
                dialogDeConnectd.cancel();
            }

            // Connection success first clears the timeout timer, the connecting spinner and any
            // disconnect dialog, then posts BleCardNoSynRunnable on mHandler one second later.
            mHandler.postDelayed(new BleCardNoSynRunnable(this), 1000L);

            String connectTag = ConcatUtils.concat(TAG, "蓝牙连接", new StringBuilder());
            CameraLogUtils.logAppended(new StringBuilder("配对成功：address："), address, "==", connectTag);
        } else if (message.type == 3) { //连接断开
            Log.e("蓝牙连接", "连接已断开");
            isConnect = false;
        } else if (message.type == 4) { //搜索到蓝牙
            String bleName = message.name;
            String bleAddress = message.address;
            // Scan results are matched by the device name from the intent; a match stores the
            // address, stops scanning and connects after 300 ms.
            if (bleName.equals(deviceName)) {
                //假如搜索到蓝牙名称为指定名称
                address = bleAddress;
                BleController.getInstance().stopScan();
                scheduleReconnect();
            }
        } else if (message.type == 6) {
            String phoneReceicedData = message.message;
            Log.e("发送接收的数据", "接收数据" + phoneReceicedData);
            // Reassembly: a chunk of exactly 480 hex characters that does not end in 7d counts as
            // a middle part and is only buffered; any other chunk completes the reply. E.g. chunks
            // of 480, 480 and 132 characters are joined into one 1092-character reply before
            // parsing.
            if (phoneReceicedData.length() == 480 && !phoneReceicedData.endsWith("7d")) {
                cardStr = ConcatUtils.concat(cardStr, phoneReceicedData, new StringBuilder());
            } else {
                cardStr = ConcatUtils.concat(cardStr, phoneReceicedData, new StringBuilder());
                CameraLogUtils.logAppendedLong(System.currentTimeMillis() - stimel, "", TAG, new StringBuilder("总耗时"));

                // A reply is processed only if the last chunk or the whole buffer starts with the
                // frame header; otherwise it is dropped and cardStr keeps its contents.
                if (!phoneReceicedData.toUpperCase().startsWith("51595A4E")) { //没拿满满一页的时候不处理
                    if (cardStr == null || !cardStr.toUpperCase().startsWith("51595A4E")) {
                        return;
                    }
                }
                String endMessage = "";
                // The first 24 hex characters are the frame header and the rest is hex-encoded
                // JSON, decoded into endMessage; chunks of 24 characters or fewer leave endMessage
                // empty.
                if (phoneReceicedData.length() > 24) {
                    endMessage = HexCodec.hexToString(phoneReceicedData.substring(24));  //获得json格式
                    Log.e("json===", endMessage);
                }


                // A device message that mentions handshake is answered with a signed handshake
                // frame, and isNohand is cleared to record that the request arrived.
                if (-1 != endMessage.indexOf("handshake")) {
                    isNohand = false;
                    JSONObject handshakeJson = new JSONObject();
                    try {
                        handshakeJson.put("signature", SignUtils.sign("YOUR_SIGN_KEY"));
                        Log.e("前面长度", handshakeJson.toString().getBytes().length + "==signature==");
                        //设备握手
                        String endData = HexCodec.bytesToHexUpper("QYZN".getBytes()) + Integer.toHexString(handshakeJson.toString().getBytes().length + 12) + "00" + HexCodec.toLittleEndianHex(20001) + "1a000100" + HexCodec.bytesToHexUpper(handshakeJson.toString().getBytes());
                        Log.e("endData", "" + endData.length());
                        // Frame layout used by the commands here: header hex, the payload byte
                        // length plus 12 in unpadded hex, 00, the module number as little-endian
                        // hex, the fixed 1a000100 field, then the payload hex. E.g. a 50-byte
                        // payload gives length 62, written as 3e.
                        sendCommand(BleProtocolHelper.wrapCommand(endData)); //发送握手

                    } catch (Exception e) {

                    }
                } else {
                    // The module number sits at hex characters 12 to 16 of the last chunk; chunks
                    // shorter than 16 characters get -1 and fall through to the buffer-based check
                    // below.
                    int moudle = phoneReceicedData.length() >= 16 ? BleProtocolHelper.parseHexInt(phoneReceicedData.substring(12, 16)) : -1;
                    // Module 10002 answers the handshake: errcode 0 schedules BleCamerCardDelTask
                    // after one second, any other code marks the link as not connected, and
                    // malformed JSON throws.
                    if (moudle == 10002) {//车辆握手返回了
                        try {
                            JSONObject handshake = new JSONObject(endMessage);
                            int errCode = handshake.optInt("errcode");
                            if (errCode == 0) {
                                Log.e("daozhe", "握手");
                                new Handler().postDelayed(new BleCamerCardDelTask(this), 1000L);
                            } else {
                                Log.e("蓝牙连接", "连接已断开");
                                isConnect = false;
                            }
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    } else {
                        // Other replies are identified from the whole buffer, because in a
                        // multi-chunk whitelist reply only the first chunk carries the header.
                        int moudle1 = BleProtocolHelper.parseHexInt(cardStr.substring(12, 16));
                        // Module 10009 carries one page of the device whitelist as JSON; text not
                        // wrapped in braces is discarded, with the spinner hidden.
                        if (moudle1 == 10009) {
                            begingetcard = true;
                            hindProDialog();
                            begingetcard = false;

                            try {
                                cardStr = HexCodec.hexToString(cardStr.substring(24));
                                Log.e("cardStr...", cardStr.substring(cardStr.length() - 5, cardStr.length()));
                                Log.e("cardStr..", cardStr.endsWith("}") + "===");
                                if (cardStr.startsWith("{") && cardStr.endsWith("}")) {

                                } else {
                                    hindProDialog();
                                    return;
                                }
                                CameraCardNoBean jsonObject = mGson.fromJson(cardStr, CameraCardNoBean.class);

                                if (jsonObject.Response_whiteList != null) {
                                    cardNoList.addAll(jsonObject.Response_whiteList.data);
                                    Log.e("cardNoListssss", cardNoList.size() + "===" + jsonObject.Response_whiteList.totalList);


                                    // Paging: while fewer entries than totalList have arrived, the
                                    // next page is requested at listPosition plus queryNumList.
                                    // E.g. with totalList 150, a first page at position 0 holding
                                    // 99 entries requests position 99; after the second page 150
                                    // entries are held and reconciliation starts.
                                    if (cardNoList.size() < jsonObject.Response_whiteList.totalList) {
                                        requestCardList(jsonObject.Response_whiteList.listPosition + jsonObject.Response_whiteList.queryNumList);
                                    } else {
                                        // Device entries whose card number is missing from the
                                        // server list, compared case-insensitively, become new
                                        // cards with type 6 and status 1. Device dates longer than
                                        // eight characters have their first eight, yyyyMMdd,
                                        // rewritten as yyyy-MM-dd, and shorter ones set no date.
                                        addListNo = new ArrayList<>(); //需要上传的数据
                                        for (int i = 0; i < cardNoList.size(); i++) { //获取到的设备数据在服务数据存在吗，不存在就添加对象到addList等待同步到服务上
                                            BleCardListVo bleCard = new BleCardListVo(); //新的对象
                                            bleCard.setCardNo(cardNoList.get(i).platenum);
                                            bleCard.setCardType("6");
                                            bleCard.setSyncStatus(1); //已经同步
                                            if (cardNoList.get(i).star.length() > 8) {
                                                bleCard.setValidStartTime(cardNoList.get(i).star.substring(0, 4) + "-" + cardNoList.get(i).star.substring(4, 6) + "-" + cardNoList.get(i).star.substring(6, 8));
                                            }
                                            if (cardNoList.get(i).end.length() > 8) {
                                                bleCard.setValidEndTime(cardNoList.get(i).end.substring(0, 4) + "-" + cardNoList.get(i).end.substring(4, 6) + "-" + cardNoList.get(i).end.substring(6, 8));
                                            }

                                            boolean bExist = false;
                                            for (int j = 0; j < bindUserVoList.size(); j++) {
                                                if (TextUtils.equals(bindUserVoList.get(j).getCardNo().toUpperCase(), bleCard.getCardNo().toUpperCase())) {
                                                    bExist = true;
                                                }
                                            }
                                            if (bExist == false) {
                                                addListNo.add(bleCard);
                                            }

                                        }

                                        // Server cards are then marked 1 if the device holds them
                                        // and 0 otherwise, the new cards are appended, and the
                                        // merged list is uploaded with its reply going to
                                        // mHandler.
                                        for (int i = 0; i < bindUserVoList.size(); i++) {
                                            bindUserVoList.get(i).setSyncStatus(0);
                                            for (int j = 0; j < cardNoList.size(); j++) {
                                                if (TextUtils.equals(bindUserVoList.get(i).getCardNo().toUpperCase(), cardNoList.get(j).platenum.toUpperCase())) {
                                                    bindUserVoList.get(i).setSyncStatus(1);
                                                }

                                            }

                                        }

                                        bindUserVoList.addAll(addListNo);
                                        Log.e("bindUserVoList.", bindUserVoList.toString());
                                        ApiRequests.batchUpdateBluetoothCardsSynced(this, mHandler, userId, deviceId, token, TAG, bindUserVoList); // 先上传卡片
                                    }


                                }
                                // Reset so the next reply starts a fresh buffer; the catch resets
                                // it too before rethrowing.
                                cardStr = ""; //同步获取到的设备卡片信息结束
                            } catch (Exception E) {
                                cardStr = "";
                                throw new RuntimeException(E);

                            }

                        } else if (moudle == 11003) {
                            // For module 11003, while isAllSycn is false, every delList id is
                            // reported to the server as synced.
                            if (!isAllSycn) {
                                isAllSycn = false;
                                List<String> delTempList = new ArrayList<>();
                                for (int i = 0; i < delList.size(); i++) {
                                    delTempList.add("" + delList.get(i));
                                }
                                ApiRequests.bluetoothSyncSuccessForCards(BleCamerCardNoActivity.this, userId, token, delTempList, deviceId, mHandler, TAG); //原服务卡数据存在本地设备上不存在则添加到上传接口上

                            }
                        } else if (moudle == 10010) {//添加蓝牙卡片返回
                            // Module 10010 confirms one sync page; only errcode 0 advances
                            // cardSysnNumber, and any other code sends nothing further.
                            try {
                                JSONObject handshake = new JSONObject(endMessage);
                                int errCode = handshake.optInt("errcode");
                                if (errCode == 0) {
                                    cardSysnNumber++;
                                    Log.e("cardSysnNumber..", "" + cardSysnNumber);

                                    // After the last page, the server receives every card with
                                    // status 1, every chosen card with status 0 (now set to 1) and
                                    // every unchosen card with status 0 or 2; chosen cards with
                                    // status 2 are left out. Pending deletions then go to the
                                    // device in pages of 99 card numbers.
                                    if (cardSysnNumber == partitionedListsSycn.size()) {

                                        ArrayList<BleCardListVo> delTempList = new ArrayList<>();
                                        for (int i = 0; i < bindUserVoList.size(); i++) {
                                            if (bindUserVoList.get(i).getSyncStatus() == 1) {
                                                delTempList.add(bindUserVoList.get(i));

                                            } else if (bindUserVoList.get(i).getSyncStatus() == 0 && bindUserVoList.get(i).isChoose()) {
                                                bindUserVoList.get(i).setSyncStatus(1);
                                                delTempList.add(bindUserVoList.get(i));

                                            } else if ((bindUserVoList.get(i).getSyncStatus() == 0 || bindUserVoList.get(i).getSyncStatus() == 2) && !bindUserVoList.get(i).isChoose()) {
                                                delTempList.add(bindUserVoList.get(i));
                                            }
                                        }
                                        ApiRequests.batchUpdateBluetoothCards(this, userId, token, delTempList, deviceId, mHandler, TAG);//更新已经同步的卡片状态

                                        hindProDialog();

                                        if (delList != null && delList.size() > 0) {
                                            cardDelNumber = 0;
                                            partitionedListsDel = partitionList(99, delListNo);
                                            sendDeletePage();
                                        }
                                    } else if (cardSysnNumber < partitionedListsSycn.size()) {
                                        // Otherwise the page at the updated counter is sent next.
                                        sendSyncPage();
                                    }

                                }

                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        } else if (moudle == 10011) {
                            // Module 10011 confirms one delete page; after the last one every
                            // delList id is reported to the server and the list is redrawn, and
                            // exceptions end the handling with nothing more done.
                            hindProDialog();

                            //批量删除后上传数据
                            try {
                                JSONObject handshake = new JSONObject(endMessage);
                                int errCode = handshake.optInt("errcode");
                                if (errCode == 0) {

                                    cardDelNumber++;
                                    if (cardDelNumber == partitionedListsDel.size()) {
                                        List<String> delTempList = new ArrayList<>();
                                        for (int i = 0; i < delList.size(); i++) {
                                            delTempList.add("" + delList.get(i));
                                        }
                                        ApiRequests.bluetoothSyncSuccessForCards(BleCamerCardNoActivity.this, userId, token, delTempList, deviceId, mHandler, TAG); //原服务卡数据存在本地设备上不存在则添加到上传接口上
                                        adapter.notifyDataSetChanged();

                                    } else if (cardDelNumber < partitionedListsDel.size()) {
                                        sendDeletePage();
                                    }

                                }

                            } catch (Exception e) {

                            }
                        }
                    }
                }
                // Completed replies that reach this point, whatever their module, are also
                // forwarded to mHandler as message 6.
                CommonUtils.sendHandlerMessage(mHandler, phoneReceicedData, 6);
            }
        } else if (message.type == 10) {
            // Type 10 restarts scanning, which leads to the type 4 branch when the named device is
            // found.
            BleController.getInstance().startScan();
        }
    }

    /**
     * Only logs each granted permission; a denied permission is not asked for again here.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {//选择了“始终允许”
                CameraLogUtils.logDebugAppended(new StringBuilder(), permissions[i], "已授权", "TAG");
            }
        }
    }

    /**
     * Replaces any showing disconnect dialog with a non-cancelable one whose OK button is handled
     * by CardNoDialogClickListener; it is not shown while the activity is finishing.
     */
    public final void showBleDisconnectedDialog() {
        if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
            dialogDeConnectd.dismiss();
            dialogDeConnectd.cancel();
        }
        AlertDialog.Builder open = new AlertDialog.Builder(this);
        open.setTitle(getString(R.string.device_set_remind));
        open.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        open.setCancelable(false);//不可取消
        open.setPositiveButton(getString(R.string.dialog_ok), new CardNoDialogClickListener(this));

        if (!isFinishing()) {
            dialogDeConnectd = open.show();
        }

    }

    /**
     * Set true when a connect attempt starts and cleared when the device sends its handshake
     * request.
     */
    boolean isNohand; //是否没有发握手命令

    /**
     * Starts a connect attempt in the UI: one ProgressDialog is reused, the link is marked down
     * and the timeout timer is restarted, so at most one timer runs at a time.
     */
    public final void showConnectDialog() {
        if (connectDialog != null) { //连接蓝牙的转圈圈
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(this);
        }
        Log.e("蓝牙连接", "连接已断开");
        isConnect = false;
        isNohand = true;
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);

        connectDialog.show();
        connectDialog.setOnKeyListener(new BleCamerCardNoKeyListener2(this));

        cancelConnectTimer();
        connectTimer = new ConnectCountDownTimer(this).start();

    }

    /**
     * Nulling the field makes repeated calls do nothing and lets showConnectDialog start from no
     * timer.
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    /**
     * Called from the scan-result branch once scanning has stopped.
     */
    public final void scheduleReconnect() {   //300毫秒后进行链接
        new Handler().postDelayed(new BleCardNoConnectRunnable(this), 300L);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_btn_right) {
            if (bindUserVoList == null || adapter == null) return;
            int numble = 0;
            for (int i = 0; i < bindUserVoList.size(); i++) {
                if (bindUserVoList.get(i).isChoose()) {
                    numble++;
                }
            }
            // If every card is chosen, which includes an empty list, all are unchosen and the
            // label is reset; otherwise all are chosen.
            if (numble == bindUserVoList.size()) {
                for (int i = 0; i < bindUserVoList.size(); i++) {
                    bindUserVoList.get(i).setChoose(false);
                }
                title_btn_right.setText(getResources().getString(R.string.camera_allchoose));

            } else {
                for (int i = 0; i < bindUserVoList.size(); i++) {
                    bindUserVoList.get(i).setChoose(true);
                }

            }
            adapter.notifyDataSetChanged();

        } else if (view.getId() == R.id.btn_del) {
            // Counters and lists are reset on every click so pages from an earlier run never mix
            // in.
            cardSysnNumber = 0;
            cardDelNumber = 0;
            delList = new ArrayList<>();
            delListNo = new ArrayList<>();

            if (chooseCardList == null) {
                chooseCardList = new ArrayList<>();
            } else {
                chooseCardList.clear();
            }
            //删除包括所有得云卡数据
            if (bindUserVoList == null) return;
            for (int i = 0; i < bindUserVoList.size(); i++) {
                if (bindUserVoList.get(i).isChoose()) {
                    delList.add("" + bindUserVoList.get(i).getId());
                    delListNo.add("" + bindUserVoList.get(i).getCardNo());
                    chooseCardList.add(bindUserVoList.get(i));
                }
            }
            if (delList.size() == 0) {
                showToastShort(getResources().getString(R.string.device_feebbackdevice));
                return;
            }
            // Non-PARK devices confirm with DeviceOptionDialog 311, PARK devices with a
            // DeviceBarrierDialog built from the first card's per-device statuses; the chosen ids
            // go to the dialog listener, and any earlier dialog is dismissed first.
            if (!"PARK".equals(deviceType)) {
                List<String> delTempListA = delList;
                if (mSetDialog != null) {
                    mSetDialog.dismiss();
                    mSetDialog = null;
                }
                mSetDialog = new DeviceOptionDialog(311, "", this, R.style.DialogTheme,
                        new DeleteCardDialogListener(this, delTempListA));
                mSetDialog.setCancelable(true);
                mSetDialog.setCanceledOnTouchOutside(false);
                mSetDialog.show();
            } else {
                List<String> finalDelList = delList;
                if (deviceBarrierDialog1 != null) {
                    deviceBarrierDialog1.dismiss();
                    deviceBarrierDialog1 = null;
                }
                deviceBarrierDialog1 = new DeviceBarrierDialog(BleCamerCardNoActivity.this, 11,
                        bindUserVoList.get(0).multiStatusList, new BleCamerCardNoDialogListener(this, finalDelList));
                deviceBarrierDialog1.setCancelable(true);
                deviceBarrierDialog1.setCanceledOnTouchOutside(false);
                deviceBarrierDialog1.show();
            }

        } else if (view.getId() == R.id.btn_sycn) {
            isClickSycn = true;
            cardSysnNumber = 0;
            cardDelNumber = 0;
            delList = new ArrayList<>();
            delListNo = new ArrayList<>();
            addListNo = new ArrayList<>(); //需要添加同步的数据   本地数据存在而设备上不存在的数据
            if (chooseCardList == null) {
                chooseCardList = new ArrayList<>();
            } else {
                chooseCardList.clear();
            }
            if (bindUserVoList == null) return;

            int numble = 0;

            // For each chosen card, the status recorded for this deviceId in multiStatusList
            // replaces its own; status 0 or 1 queues the card for writing and 2 queues it for
            // deletion.
            for (int i = 0; i < bindUserVoList.size(); i++) {
                if (bindUserVoList.get(i).isChoose()) {
                    if (bindUserVoList.get(i).multiStatusList != null) {
                        for (int j = 0; j < bindUserVoList.get(i).multiStatusList.size(); j++) {
                            if (TextUtils.equals(CameraLogUtils.appendToString(new StringBuilder(), bindUserVoList.get(i).multiStatusList.get(j).deviceId, ""), "" + deviceId)) {
                                bindUserVoList.get(i).setSyncStatus(bindUserVoList.get(i).multiStatusList.get(j).syncStatus);
                            }
                        }

                    }
                    numble++;

                    if (bindUserVoList.get(i).getSyncStatus() == 0 || bindUserVoList.get(i).getSyncStatus() == 1) {
                        addListNo.add(bindUserVoList.get(i)); //同步 更新
                    } else if (bindUserVoList.get(i).getSyncStatus() == 2) {
                        delList.add("" + bindUserVoList.get(i).getId());
                        delListNo.add("" + bindUserVoList.get(i).getCardNo());
                    }
                    chooseCardList.add(bindUserVoList.get(i));
                }
            }
            if (numble == 0) {
                showToastShort(getResources().getString(R.string.ble_cardlist_choose_sycncard));
                return;
            }

            // As with Delete, PARK and other devices get different confirmation dialogs, each
            // replacing any earlier one.
            if ("PARK".equals(deviceType)) {
                if (deviceBarrierDialog2 != null) {
                    deviceBarrierDialog2.dismiss();
                    deviceBarrierDialog2 = null;
                }

                deviceBarrierDialog2 = new DeviceBarrierDialog(BleCamerCardNoActivity.this, 11,
                        bindUserVoList.get(0).multiStatusList, new BleCamerCardDialogListener(this));
                deviceBarrierDialog2.setCancelable(true);
                deviceBarrierDialog2.setCanceledOnTouchOutside(false);
                deviceBarrierDialog2.show();
            } else {
                if (mSetDialog != null) {
                    mSetDialog.dismiss();
                    mSetDialog = null;
                }


                String content = getResources().getString(R.string.remote_assistance_people1);
                mSetDialog = new DeviceOptionDialog(35, content, this, R.style.DialogTheme,
                        new BleCardNoDialogListener(this));
                mSetDialog.setCancelable(true);
                mSetDialog.setCanceledOnTouchOutside(false);
                mSetDialog.show();
            }

        } else if (view.getId() == R.id.img_addcard) {
            // The add screen receives the device name, type and id, plus the sub-device JSON for
            // PARK devices.
            Intent intent = new Intent(this, BleCamerCardNoAddActivity.class);
            intent.putExtra("deviceName", deviceName);
            if (TextUtils.equals(deviceType, "PARK")) {
                CommandBuilder.putAppendedExtra(new StringBuilder(), parkSubJson, "", intent, "parkSubJson");
            }
            intent.putExtra("deviceType", deviceType);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("intentType", "add");
            startActivity(intent);
        }
    }

    /**
     * Starts a sync run from the addListNo and delList built by the Sync click. When every listed
     * card is to be written, isAllSycn is set and CardSyncRunnable runs after 150 ms; when only
     * some are, they are cut into pages of 10 and page 0 is sent; otherwise only deletions remain,
     * sent in pages of 99, or a success toast appears when there are none. E.g. 25 of 30 cards to
     * write give three pages.
     */
    public static void adds(BleCamerCardNoActivity activity) {
        activity.showProDialog();
        Log.e("addListNo.size()", "" + activity.addListNo.size());
        Log.e("ble.size()", "" + activity.bindUserVoList.size());
        if (activity.addListNo.size() == activity.bindUserVoList.size()) {
            activity.isAllSycn = true;
            new Handler().postDelayed(new CardSyncRunnable(activity), 150L);

        } else if (activity.addListNo.size() > 0) {
            activity.partitionedListsSycn = partitionList(10, activity.addListNo);
            CameraLogUtils.logBuilderInt(new StringBuilder().append(activity.partitionedListsSycn.size()).append("===="), activity.cardSysnNumber, "partitionedLcn.size()");
            activity.cardSysnNumber = 0;
            activity.sendSyncPage();
        } else { // 同步本地成功   删除
            if (activity.delList.size() == 0) { //没有可删除得 就不用走删除接口
                activity.showToastShort(activity.getString(R.string.nbdevice_sycn_boot_txt_sycn_success));
                activity.hindProDialog();
            } else {
                activity.cardDelNumber = 0;
                activity.partitionedListsDel = partitionList(99, activity.delListNo);
                activity.sendDeletePage();
            }

        }

    }

    /**
     * isAllSycn marks a run that writes the whole list and also gates the module 11003 handling.
     */
    boolean isAllSycn;
    boolean isdelAll;

    /**
     * Closes the GATT link and stops scanning; onCreate calls it before a PARK page is set up.
     */
    public final void disconnectBle() {
        isConnect = false;
        if (controller != null) {
            BleController.closeGatt();
            controller.stopScan();
        }

    }


    /**
     * Builds and sends page cardSysnNumber of partitionedListsSycn as module 20010. Cards with
     * status 2 are skipped; yyyy-MM-dd dates become yyyyMMdd followed by 000000 for the start and
     * 235959 for the end, and dates shorter than ten characters are left out.
     * BleCamerCardSendRunnable does the chunked send on a new Handler after 10 ms.
     */
    public final void sendSyncPage() {
        JSONObject datas_json = new JSONObject();
        try {
            List<BleCardListVo> partitionedLcn = (List<BleCardListVo>) partitionedListsSycn.get(cardSysnNumber);
            JSONArray dataArr = new JSONArray();
            for (int i = 0; i < partitionedLcn.size(); i++) {
                if (partitionedLcn.get(i).getSyncStatus() != 2) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("platenum", partitionedLcn.get(i).getCardNo());
                    jsonObject.put("type", "W");
                    if (partitionedLcn.get(i).getValidStartTime() != null && partitionedLcn.get(i).getValidStartTime().length() >= 10) {
                        jsonObject.put("start", partitionedLcn.get(i).getValidStartTime().substring(0, 4) + partitionedLcn.get(i).getValidStartTime().substring(5, 7) + partitionedLcn.get(i).getValidStartTime().substring(8, 10) + "000000");
                    }
                    if (partitionedLcn.get(i).getValidEndTime() != null && partitionedLcn.get(i).getValidEndTime().length() >= 10) {
                        jsonObject.put("end", partitionedLcn.get(i).getValidEndTime().substring(0, 4) + partitionedLcn.get(i).getValidEndTime().substring(5, 7) + partitionedLcn.get(i).getValidEndTime().substring(8, 10) + "235959");
                    }
                    dataArr.put(jsonObject);
                }
            }

            datas_json.put("list_data", dataArr);
            // The length field comes from getLengthPrefix here, not from the inline length-plus-12
            // used for the handshake and list requests.
            String endData = HexCodec.bytesToHexUpper("QYZN".getBytes()) + HexCodec.getLengthPrefix(datas_json.toString()) + HexCodec.toLittleEndianHex(20010) + "1a000100" + HexCodec.bytesToHexUpper(datas_json.toString().getBytes());
            Handler handler = new Handler();
            // Integer division: e.g. a 600-character frame gives pageNumber 2, and the
            // 120-character remainder is not counted in it.
            pageNumber = endData.length() / 240;
            sendNumber = 0;
            Log.e("jsonObject..", datas_json.toString());
            Log.e("pageNumber..", pageNumber + "===" + sendNumber);
            handler.postDelayed(new BleCamerCardSendRunnable(this, endData, handler), 10);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Asks the device for up to 99 whitelist entries starting at startposition, as module 20009.
     * cardStr is cleared first so the reply is assembled from scratch; the spinner shown here is
     * hidden when the reply is parsed or a write fails.
     */
    public final void requestCardList(int startposition) {
        showProDialog();
        try {
            cardStr = "";
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("queryNumList", 99);
            jsonObject2.put("listPosition", startposition);
            jsonObject.put("whiteList", jsonObject2);
            Log.e("前面长度", jsonObject.toString().getBytes().length + "==signature==" + jsonObject.toString());

            // Same frame layout as the handshake, with module 20009 and the whiteList query as
            // payload.
            String endData = HexCodec.bytesToHexUpper("QYZN".getBytes()) + Integer.toHexString(jsonObject.toString().getBytes().length + 12) + "00" + HexCodec.toLittleEndianHex(20009) + "1a000100" + HexCodec.bytesToHexUpper(jsonObject.toString().getBytes());
            Log.e("endData发送数据", endData);

            sendCommand(BleProtocolHelper.wrapCommand(endData));
        } catch (Exception E) {
            throw new RuntimeException(E);
        }
    }

    /**
     * Converts a space-separated hex string into bytes, taking the first byte of each token, and
     * writes them in one call; e.g. 0A 1B becomes the bytes 10 and 27. An empty string only shows
     * a toast.
     */
    public final void sendCommand(String message) {
        if (message.equals("")) {
            showToastShort("No data!");
            return;
        }

        String[] allStr = CameraLogUtils.logAndSplit("添加发送命令Data: ", message, TAG, " ");
        byte[] bt = new byte[allStr.length];
        for (int i = 0; i < allStr.length; i++) {
            bt[i] = HexCodec.hexToBytes(allStr[i])[0];
        }
        //发送命令
        if (!BleController.writeData(bt)) {
            showConnectDialog();
            hindProDialog();

            // A failed write opens the connect dialog, hides the spinner and sends message 3 to
            // mHandler.
            mHandler.sendEmptyMessage(3);
        }


    }


    int num = 0;

    /**
     * The chunk count is a ceiling division, and each index is mapped to a sublist by
     * ChunkedListFunction; e.g. 25 items with size 10 give (25 + 9) / 10 = 3 chunks. An empty list
     * gives no chunks, and below Android N the method returns null.
     */
    public static List partitionList(int pageNumble, List list) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return (List) IntRangeHelper.range((list.size() + pageNumble - 1) / pageNumble)
                    .mapToObj(
                            new ChunkedListFunction(pageNumble, list)
                    )
                    .collect(Collectors.toList());
        }
        return null;

    }


    int cardDelNumber = 0;// 当前删除分页

    /**
     * Sends page cardDelNumber of partitionedListsDel as module 20011 with one platenum object per
     * card number, leaving the chunking to BleDataChunkSender; if an exception occurs, nothing is
     * sent.
     */
    public final void sendDeletePage() {
        List<String> partitionedLcd = partitionedListsDel.get(cardDelNumber);
        JSONArray dataArr = new JSONArray();
        JSONObject datas_json = new JSONObject();
        try {

            for (int j = 0; j < partitionedLcd.size(); j++) {
                JSONObject datas = new JSONObject();
                datas.put("platenum", partitionedLcd.get(j));
                dataArr.put(datas);
            }
            datas_json.put("list_data", dataArr);
            String endData = HexCodec.bytesToHexUpper("QYZN".getBytes()) + HexCodec.getLengthPrefix(datas_json.toString()) + HexCodec.toLittleEndianHex(20011) + "1a000100" + HexCodec.bytesToHexUpper(datas_json.toString().getBytes());
            Handler handler = new Handler();
            pageNumber = endData.length() / 240; // 判断能否分包一次性发送完
            sendNumber = 0;
            Log.e("jsonObject..", datas_json.toString());
            Log.e("pageNumber..", pageNumber + "===" + sendNumber);
            handler.postDelayed(new BleDataChunkSender(this, endData, handler), 10);
        } catch (Exception E) {

        }
    }



    /**
     * Instance forms of the static accessors, for callers that hold the activity.
     */
    public final void clearFirstConnected() {
        clearFirstConnected(this);
    }

    public final ProgressDialog getConnectDialog() {
        return getConnectDialog(this);
    }

    public final BleController getController() {
        return getController(this);
    }

    public final SharedPreferences.Editor getEditor() {
        return getEditor(this);
    }

    public final Handler getHandler() {
        return getHandler(this);
    }

    public final String getToken() {
        return getToken(this);
    }

    public final void setConnect(boolean b) {
        setConnect(this, b);
    }


    /**
     * Connection hook that only clears firstConnected, so no first-disconnect dialog appears
     * afterwards.
     */
    public static void onConnected(BleCamerCardNoActivity activity) {
        clearFirstConnected(activity);
    }

    /**
     * Entry point for starting the sync run from outside the class.
     */
    public static void startSync(BleCamerCardNoActivity activity) {
        adds(activity);
    }

    /**
     * Same effect as setSelectUserPosition.
     */
    public static void setCurrentIndex(BleCamerCardNoActivity bleCamerCardNoActivity, int position) {
        bleCamerCardNoActivity.selectUserPosition = position;
    }

    public static List<BleCardListVo> getBleCardListVos(BleCamerCardNoActivity bleCamerCardNoActivity) {
        return bleCamerCardNoActivity.bindUserVoList;
    }

    /**
     * Returns the title button, which acts as the choose-all toggle.
     */
    public static Button getTvChooseAll(BleCamerCardNoActivity bleCamerCardNoActivity) {
        return bleCamerCardNoActivity.title_btn_right;
    }
}
