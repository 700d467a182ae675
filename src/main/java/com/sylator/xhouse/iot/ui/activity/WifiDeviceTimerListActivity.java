/*
 * Shows the list of timer tasks for one Wi-Fi device and lets the user add or manage them. For
 * devices of type "WIFIANDBLE_EGC", it also starts BLEService, listens for Bluetooth adapter and
 * link changes, and checks BLE permissions. The list is reloaded by posting TimerTaskQueryRunnable
 * on mHandler each time the screen resumes. BleMessage events from EventBus are acted on only
 * while isShow is true, which is between onResume and onStop. The public static accessors take the
 * activity as an argument so the listener, runnable and handler classes it creates can read and
 * change its private dialogs, timer, task list and device data.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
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
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;
import com.sylator.xhouse.iot.ui.adapter.WifiTimerTaskAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.views.SpacingItemDecoration;
import com.sylator.xhouse.iot.ui.views.SwipeItemLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.constants.AppConstants;

public class WifiDeviceTimerListActivity extends BaseActivity{
    public static final int DEFAULT_TYPE = 0;
    ImageButton titleImgbtnRight;
    RecyclerView recycleTimerList;
    LinearLayout ll_nodata;
    private WifiTimerTaskAdapter adapter;
    private List<WifiDeviceTaskVo> taskList;
    private ArrayList<Integer> taskIds = new ArrayList<>();
    private ProgressDialog connectDialog;
    private AlertDialog dialogDeConnectd;
    /**
     * isConnect follows BleMessage types 2 and 3, and bleIsOpen is set only when onCreate finds
     * permissions granted and Bluetooth supported and enabled.
     */
    boolean bleIsOpen, isConnect, isShow;
    private SharedPreferences sp;
    private Gson mGson;
    private String deviceType, mWifiDeviceJson;
    /**
     * Filled from the "deviceId" extra, and 0L when the extra is absent.
     */
    private Long deviceId;
    private Intent intentService;
    SharedPreferences.Editor editor;
    private DeviceOptionDialog mSetDialog;
    private Boolean isSupportBle;
    private String bleCode, token;
    private BluetoothStateReceiver12 receiver;
    long taskId;
    private CountDownTimer connectTimer;
    int num = 0;
    private WifiDevice mdevice;
    String deviceNo;
    /**
     * Stays null until setSelectPosition is called, so readers of getSelectPosition must handle
     * null.
     */
    private Integer selectPosition;
    /**
     * Left null when the stored "userId" preference is empty.
     */
    private Long userId;
    private BleManager controller = BleManager.getInstance();
    /**
     * Receives the posted task-query runnable and the type 6 data messages forwarded from
     * onEventMainThread.
     */
    private Handler mHandler = new  TimerListHandler(this);

    /**
     * The static setters and getters below let the activity's listener and runnable objects reach
     * its private state without holding extra references.
     */
    public static void setSelectPosition(WifiDeviceTimerListActivity activity, Integer selectPosition) {
        activity.selectPosition = selectPosition;
    }

    public static void setTaskList(WifiDeviceTimerListActivity activity, List<WifiDeviceTaskVo> taskList) {
        activity.taskList = taskList;
    }

    /**
     * Reuses an existing progress dialog after dismissing it, instead of building a second one. It
     * then restarts the timeout timer, so calling this twice leaves only the newest
     * ConnectTimeoutTimer9 counting down. The key listener is attached after show(), and the
     * dialog can be cancelled with the back key but not by touching outside it.
     */
    public static void showConnectDialog(WifiDeviceTimerListActivity activity) {
        if (activity.connectDialog != null) {
            activity.connectDialog.dismiss();
        } else {
            activity.connectDialog = new ProgressDialog(activity);
        }
        activity.connectDialog.setMessage(activity.getString(R.string.lock_or_bluetooth_txt_connecting));
        activity.connectDialog.setIndeterminate(true);
        activity.connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.connectDialog.setCancelable(true);
        activity.connectDialog.setCanceledOnTouchOutside(false);
        activity.connectDialog.show();
        activity.connectDialog.setOnKeyListener(new WifiTimerBackKeyListener(activity));
        activity.cancelConnectTimer();
        activity.connectTimer = new ConnectTimeoutTimer9(activity).start();
    }

    /**
     * A showing disconnect alert is closed first so two alerts never stack. The new one is not
     * cancelable, so only the OK button closes it. If the activity is finishing, nothing is shown
     * and dialogDeConnectd keeps its old reference.
     */
    public static void showDisconnectDialog(WifiDeviceTimerListActivity activity) {
        if (activity.dialogDeConnectd != null && activity.dialogDeConnectd.isShowing()) {
            activity.dialogDeConnectd.dismiss();
            activity.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new DismissDialogsClickListener(activity));
        if (!activity.isFinishing()) {
            activity.dialogDeConnectd = builder.show();
        }
    }

    /**
     * Always builds a fresh options dialog, first dismissing any previous one. The chosen task vo
     * is bound into the listener, so each dialog acts on the task it was opened for.
     */
    public static void showSetDialog(WifiDeviceTimerListActivity activity, WifiDeviceTaskVo vo) {
        if (activity.mSetDialog != null) {
            activity.mSetDialog.dismiss();
            activity.mSetDialog = null;
        }
        activity.mSetDialog = new DeviceOptionDialog(14, "", activity, R.style.DialogTheme,
                new WifiTimerTaskDialogListener(activity, vo));
        activity.mSetDialog.setCancelable(true);
        activity.mSetDialog.setCanceledOnTouchOutside(false);
        activity.mSetDialog.show();
    }

    /**
     * Disconnects first and then stops any scan in progress. The null check matters only if the
     * controller field was never set from the BleManager singleton.
     */
    public static void disconnectBle(WifiDeviceTimerListActivity activity) {
        if (activity.controller != null) {
            activity.controller.disconnect();
            activity.controller.stopScan();
        }
    }

    public static WifiTimerTaskAdapter getAdapter(WifiDeviceTimerListActivity activity) {
        return activity.adapter;
    }

    public static String getBleCode(WifiDeviceTimerListActivity activity) {
        return activity.bleCode;
    }

    public static ProgressDialog getConnectDialog(WifiDeviceTimerListActivity activity) {
        return activity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(WifiDeviceTimerListActivity activity) {
        return activity.connectTimer;
    }

    public static BleManager getController(WifiDeviceTimerListActivity activity) {
        return activity.controller;
    }

    public static Long getDeviceId(WifiDeviceTimerListActivity activity) {
        return activity.deviceId;
    }

    public static String getDeviceType(WifiDeviceTimerListActivity activity) {
        return activity.deviceType;
    }

    public static AlertDialog getDialogDeConnectd(WifiDeviceTimerListActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static Gson getGson(WifiDeviceTimerListActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(WifiDeviceTimerListActivity activity) {
        return activity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(WifiDeviceTimerListActivity activity) {
        return activity.mSetDialog;
    }

    public static String getWifiDeviceJson(WifiDeviceTimerListActivity activity) {
        return activity.mWifiDeviceJson;
    }

    public static WifiDevice getDevice(WifiDeviceTimerListActivity activity) {
        return activity.mdevice;
    }

    public static Integer getSelectPosition(WifiDeviceTimerListActivity activity) {
        return activity.selectPosition;
    }

    public static ArrayList<Integer> getTaskIds(WifiDeviceTimerListActivity activity) {
        return activity.taskIds;
    }

    public static List<WifiDeviceTaskVo> getTaskList(WifiDeviceTimerListActivity activity) {
        return activity.taskList;
    }

    public static String getToken(WifiDeviceTimerListActivity activity) {
        return activity.token;
    }

    public static Long getUserId(WifiDeviceTimerListActivity activity) {
        return activity.userId;
    }

    /**
     * Only drops the reference; it does not dismiss the dialog, so callers use it once the dialog
     * has already closed.
     */
    public static void clearSetDialog(WifiDeviceTimerListActivity activity) {
        activity.mSetDialog = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_device_timer_list);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        recycleTimerList = (RecyclerView) findViewById(R.id.recycle_timer_list);
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        // Registered before any BLE setup so connection and scan events posted during onCreate are
        // not lost; they still pass through the isShow gate.
        EventBus.getDefault().register(this);
        this.sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        this.editor = this.sp.edit();
        this.token = this.sp.getString("token", "");
        String userIdtmp = this.sp.getString("userId", "");
        // An empty preference leaves userId null. Any non-empty value must be numeric, or
        // Long.parseLong throws NumberFormatException.
        if (!"".equals(userIdtmp)) {
            this.userId = Long.parseLong(userIdtmp);
        }
        // serializeNulls writes null fields as JSON null, disableHtmlEscaping keeps characters
        // such as < and = unescaped, and complex map keys are written as arrays. This same
        // instance parses the device JSON below.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();

        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        deviceId = getIntent().getLongExtra("deviceId",0L);
        deviceType = getIntent().getStringExtra("deviceType");
        mWifiDeviceJson = getIntent().getStringExtra("deviceJson");
        // The +"" concatenation makes a missing extra log as the text "null" rather than passing
        // null to Log.
        Log.e("mWifiDeviceJson", mWifiDeviceJson+"");
        // Starts empty and is handed to the adapter, so the list is blank until the posted query
        // fills it.
        taskList = new ArrayList<WifiDeviceTaskVo>();
        // The EGC device type gets its own title, and every other type uses the fan timer title.
        if (TextUtils.equals("WIFIANDBLE_EGC", deviceType)) {
            setBarTitle(getString(R.string.egc_timer_title));
        } else {
            setBarTitle(getString(R.string.fan_control_txt_timer));
        }

        registerBack();

        titleImgbtnRight.setVisibility(View.VISIBLE);
        titleImgbtnRight.setImageResource(R.mipmap.add_scenes);

        bleCode = getIntent().getStringExtra("bleCode");
        isSupportBle = getIntent().getBooleanExtra("isSupportBle", false);

        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, recycleTimerList);
        recycleTimerList.addItemDecoration(new SpacingItemDecoration(20));
        adapter = new WifiTimerTaskAdapter(WifiDeviceTimerListActivity.this, taskList, deviceType);
        recycleTimerList.setAdapter(adapter);
        // Lets swipe-to-reveal rows open and close as the user drags across list items.
        recycleTimerList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        adapter.setOnItemClickListener(new TimerListItemClickListener(this));

        // BLE setup runs only when device JSON was passed and the type is EGC. In every other case
        // mdevice and intentService stay null and no receiver is registered.
        if (mWifiDeviceJson != null && !"".equals(mWifiDeviceJson)) {
            mdevice = mGson.fromJson(mWifiDeviceJson, WifiDevice.class);
            if (TextUtils.equals(deviceType, "WIFIANDBLE_EGC")) {
                intentService = new Intent(this, BLEService.class);
                this.startService(intentService);//启动后台蓝牙服务
                BleManager.getInstance().initBle();
                receiver = new BluetoothStateReceiver12(WifiDeviceTimerListActivity.this);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);//蓝牙状态改变的广播
                intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);//蓝牙设备断开的广播
                intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);//蓝牙设备连接的广播

                // On API 33 and above, registration goes through ReceiverRegistrar; older versions
                // use the plain registerReceiver call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ReceiverRegistrar.registerWifiDeviceTimerListReceiver(WifiDeviceTimerListActivity.this, receiver, intentFilter);
                } else {
                    WifiDeviceTimerListActivity.this.registerReceiver(receiver, intentFilter);  //动态设置广播
                }

                //动态权限申请
                boolean need = false;
                // Checks every entry of permissionsBle, and need becomes true if even one is not
                // granted.
                for (int i = 0; i < AppConstants.permissionsBle.length; i++) {
                    if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(getApplicationContext(), AppConstants.permissionsBle[i])) {
                        need = true;
                    }
                }
                // Permissions are requested with request code 1. The enable-Bluetooth prompt below
                // uses request code 10.
                if (need)
                    //请求权限
                    ActivityCompat.requestPermissions(this,AppConstants.permissionsBle,1);
                else
                    if (!BleManager.getInstance().initBle()) {
                    showToastShort(getString(R.string.add_device_txt_unable_support_ble));
                } else if (!BleManager.getInstance().isBluetoothEnabled()) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);
                } else {
                    // Reached only when permissions are already held, initBle succeeds and the
                    // adapter is enabled.
                    bleIsOpen = true;
                }
            }
        }
        findViewById(R.id.title_imgbtn_right).setOnClickListener(new WifiDeviceTimerAddClickListener(this));
    }

    /**
     * Safe to call repeatedly. Clearing the field means getConnectTimer returns null afterwards,
     * and a later showConnectDialog starts a fresh timer.
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        cancelConnectTimer();
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        if (intentService != null)
            stopService(intentService);
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = null;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        if (!isShow)
            return;
        switch (message.type) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
                isConnect = true;
                Log.d(TAG, "receivedData: message没有被拦截");
                cancelConnectTimer();
                if (null != connectDialog)
                    connectDialog.dismiss();
                if (null != dialogDeConnectd && dialogDeConnectd.isShowing()) {
                    dialogDeConnectd.dismiss();
                    dialogDeConnectd.cancel();
                }
                break;
            case 3:
                Log.e("蓝牙连接", "连接已断开");
                isConnect = false;
                break;
            case 4:
                String name = message.name;
                String address = message.address;
                Log.e(TAG, "扫描设备：" + name + ":" + address);
                if (name == null)
                    break;
                // A device matches when its advertised name contains the device number. For
                // example, name "LOCK_123" and deviceNo "123" give an indexOf of 5. The connect is
                // then posted with a 300 ms delay rather than run inside the event callback.
                if (!TextUtils.isEmpty(mdevice.aliDeviceVo.getDeviceNo()) && name!= null && name.indexOf(mdevice.aliDeviceVo.getDeviceNo()) != -1 ) {
                    CameraLogUtils.createHandler().postDelayed(new BleConnectRunnable15(this, address, name),300);
                }
                break;
            case 6:
                String receiverData = message.message;
                CommonUtils.sendHandlerMessage(mHandler, receiverData, 6);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        isShow = true;
        refreshTaskList();
    }

    @Override
    public final void onStop() {
        isShow = false;
        super.onStop();
    }


    /**
     * Posting instead of running directly defers the query until the current main-thread work,
     * such as onResume, has finished.
     */
    public final void refreshTaskList() {
        mHandler.post(new TimerTaskQueryRunnable(WifiDeviceTimerListActivity.this));
    }


    /**
     * Does exactly what disconnectBle does: it disconnects and stops scanning.
     */
    public static void resetController(WifiDeviceTimerListActivity activity) {
        disconnectBle(activity);
    }

    /**
     * Returns the same BleManager instance as getController.
     */
    public static BleManager getBleService(WifiDeviceTimerListActivity activity) {
        return activity.controller;
    }

    /**
     * Called by the view binding for title_imgbtn_right; runs the screen's listener for it.
     */
    public void onViewClicked() {
        // Creates a new add-click listener on each call and passes it the title button view,
        // matching what a direct tap on that button does.
        new WifiDeviceTimerAddClickListener(this).onClick(findViewById(R.id.title_imgbtn_right));
    }
}
