/*
 * Shows the Wi-Fi networks that a device reports over Bluetooth LE and lets the user pick one.
 * onCreate reads the intent extras and takes deviceNo and the current wifiName from deviceJson. If
 * the link is already up, it asks for the list after one second; otherwise it starts BLEService,
 * registers a Bluetooth state receiver and checks permissions before showing a connecting dialog
 * with a timer. BleMessage events from EventBus then drive the flow: a scan hit whose name
 * contains deviceNo schedules a connect, a connect requests the list, and hex-encoded replies
 * become WifiBean rows in datas, followed by handler message 11. Events are handled only between
 * onResume and onStop.
 */
package com.sylator.xhouse.iot.ui.activity;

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
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.camera.WifiapConnectNetAdapter;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiBean;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import app.constants.AppConstants;

public class AddWifiDeviceSetBLEActivity extends BaseActivity implements View.OnClickListener {

    ImageView imgSecondBg;
    public RecyclerView lvNetwork;
    public TextView bleAdd;
    public TextView tvDeviceWifi;
    public Button btn_refresh;

    private Intent intentService;

    /**
     * Set on the first "F0" reply so SET_BLE_CODE is sent once; any later "F0" only shows a toast.
     */
    boolean noSetCode;

    /**
     * isShow gates onEventMainThread and is true only from onResume to onStop; isConnect starts
     * from the intent extra and follows connect and disconnect events.
     */
    boolean isShow, isConnect;

    int type,num;
    int count;
    String deviceNo;
    private com.google.gson.Gson mGson;
    private String deviceJson;

    WifiapConnectNetAdapter madapter;
    long inTime;
    /**
     * Time of the last accepted refresh; it starts at 0, so the first tap always passes the 4000
     * ms check.
     */
    long lastTime;
    /**
     * The same list instance is given to madapter, so it is cleared or appended here and the
     * adapter is then notified, never replaced.
     */
    List<WifiBean>datas=new ArrayList<>();
    private BleManager controller = BleManager.getInstance();
    public static final int NO_FLAG = 0x00;
    boolean isconnectudp,isFirst=true;
    private CountDownTimer connectTimer;

    private SharedPreferences sp;
    SharedPreferences.Editor editor;
    private Long userId;
    private String token;
    private String deviceType;
    private DeviceOptionDialog mSetDialog;
    private ProgressDialog connectDialog;
    String bleCode,intentType;
    private AlertDialog dialogDeConnectd;
    WifiDevice mWifiDevice;
    private BluetoothAdapterReceiver receiver;
    String wifibssid;
    boolean isBleWifi,isGet,isSupportBle;

    //重写点击事件
    @Override
    public void onClick(View v) {
        // Refresh is throttled to one request per 4 seconds: a tap at 10,000 ms with lastTime
        // 7,000 gives 3,000 and shows the "too often" toast instead.
        switch (v.getId()) {
            case R.id.btn_refresh:
                long currentTime = System.currentTimeMillis();
                isGet=false;
                if (currentTime - lastTime > 4000) {
                    lastTime = currentTime;
                    showProDialog();
                    // Old rows are cleared before the new request so replies from the device build
                    // a fresh list.
                    datas.clear();
                    madapter.notifyDataSetChanged();
                    // With no live BLE link, no request goes out, but the progress dialog still
                    // stays up.
                    if (controller.isConnected()) {
                        try {
                            JSONObject json = new JSONObject();
                            json.put("bleCode", bleCode);
                            json.put("type", "UP_WIFI_LIST");
                            JSONObject message = new JSONObject();
                            json.put("object", message);
                            String objdata = json.toString();
                            Log.e("message", objdata);
                            // The UP_WIFI_LIST request, bleCode plus an empty "object", is handed
                            // to AddWifiDeviceSetBleSendRunnable and runs 1000 ms later on this
                            // thread's looper.
                            new android.os.Handler().postDelayed(new AddWifiDeviceSetBleSendRunnable(this,objdata), 1000);
                        } catch (Exception e) {
                            hindProDialog();
                            Log.e("RefreshError", "JSON处理失败",e);
                        }
                    }
                } else {
                    android.support.v4.media.session.ToastAndStatusSteps.showShortToast(this, getResources().getString(R.string.return_error_no_opt_often_frequently));
                }
                break;

            case R.id.ble_add:
                // Any earlier option dialog is dismissed first so only one instance is ever shown.
                if (mSetDialog != null) {
                    mSetDialog.dismiss();
                    mSetDialog = null;
                }
                mSetDialog = new DeviceOptionDialog(37,getResources().getString(R.string.txt_choose_near_wlan_dialog),this, R.style.DialogTheme,new BleSetDialogListener(this));
                mSetDialog.setCancelable(true);
                mSetDialog.setCanceledOnTouchOutside(false);
                mSetDialog.show();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_blewifi_device_set);
        imgSecondBg = findViewById(R.id.img_second_bg);
        lvNetwork = findViewById(R.id.lv_network);
        bleAdd=findViewById(R.id.ble_add);
        tvDeviceWifi=findViewById(R.id.tv_device_wifi);
        btn_refresh=findViewById(R.id.btn_refresh);
        type=getIntent().getIntExtra("type",0);
        bleCode=getIntent().getStringExtra("bleCode");
        intentType=getIntent().getStringExtra("intentType");

        deviceJson = getIntent().getStringExtra("deviceJson");
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        // isBleWifi, isSupportBle and isConnect choose below whether to query right away or to set
        // up the BLE service and permissions.
        isBleWifi=getIntent().getBooleanExtra("isBleWifi",false);
        isSupportBle =getIntent().getBooleanExtra("isSupportBle",false);
        isConnect =getIntent().getBooleanExtra("isConnect",false);//判断蓝牙是否连接着
        // Registration here is paired with the unregister in onDestroy; BleMessage events arrive
        // on the main thread.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        registerBack();
        setBarTitle(getString(R.string.txt_tiitle_wlan));
        com.bumptech.glide.Glide.with(this).load(R.mipmap.apwifi4).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).into(imgSecondBg);
        //初始化
        lvNetwork.setLayoutManager(new LinearLayoutManager(this));

        madapter = new WifiapConnectNetAdapter(AddWifiDeviceSetBLEActivity.this, datas);
        // The add button starts hidden and is only wired to this listener at the end of onCreate.
        bleAdd.setVisibility(View.GONE);
        lvNetwork.setAdapter(madapter);
        madapter.setOnItemClickListener(new AddWifiDeviceSetBleItemClickListener(this));
        showProDialog();
        deviceType=getIntent().getStringExtra("deviceType");
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor=sp.edit();
        token = sp.getString("token", "");
        // userId stays null when the stored string is empty; a non-numeric value would make
        // Long.parseLong throw NumberFormatException.
        String stringId = sp.getString("userId", "");
        if (!"".equals(stringId)) {
            userId = Long.parseLong(stringId);
        }
        if (deviceJson != null && !"".equals(deviceJson)) {
            mWifiDevice = mGson.fromJson(deviceJson, WifiDevice.class);
            // deviceNo is later matched against scanned device names in event type 4.
            deviceNo = mWifiDevice.getAliDeviceVo().getDeviceNo();
            List<PropertyVo> properties = mWifiDevice.aliDeviceVo.getProperties();
            if (properties != null) {
                for (int i = 0; i < properties.size(); i++) {
                    if (TextUtils.equals(properties.get(i).getKey(), "wifiName")) {
                        // Concatenating with "" turns the property value into text, so a null
                        // value shows as "null".
                        tvDeviceWifi.setText(""+properties.get(i).getValue());
                    }
                }
            }
        }

        inTime=System.currentTimeMillis();
        // Only a BLE-capable device that is already connected skips the service start; both other
        // paths run the same setup.
        if (isSupportBle) {
            Log.e(isConnect+"", "状态2");
            if (isConnect) {
                //已连接，直接发查询请求
                try {
                    JSONObject json = new JSONObject();
                    // Clearing before the delayed send keeps stale rows out of the list that
                    // replies will fill.
                    datas.clear();
                    json.put("bleCode", bleCode);
                    json.put("type", "UP_WIFI_LIST");
                    JSONObject message = new JSONObject();
                    json.put("object", message);
                    String objdata = json.toString();
                    Log.e("messagefasong", objdata);
                    new Handler().postDelayed(new AddWifiDeviceSetBleSendRunnable(this,objdata), 1000);
                } catch (Exception e) {

                }
            } else {
                //如果没有连接的，开启service，进行权限获取
                intentService = new Intent(this, BLEService.class);
                // intentService is set only on these paths, so onDestroy stops the service only
                // when it was started here.
                startService(intentService);
                BleManager.getInstance().initBle();
                // The receiver watches adapter on/off and ACL connect/disconnect while this screen
                // is alive.
                registerBluetoothReceiver();
                applypermission();
            }
        } else {
            //如果没有连接的，开启service，进行权限获取
            intentService = new Intent(this, BLEService.class);
            startService(intentService);
            BleManager.getInstance().initBle();
            registerBluetoothReceiver();
            applypermission();
        }

        btn_refresh.setOnClickListener(this);
        bleAdd.setOnClickListener(this);
    }

    @Override
    public final void onDestroy() {
        //注销定阅器
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // Dropping the BLE link and scan first stops further callbacks from reaching this activity
        // as it goes away.
        if (controller != null) {
            controller.disconnect();
            controller.stopScan();
        }
        isConnect = false;
        cancelConnectTimer();
        if (null != connectDialog) {
            connectDialog.dismiss();
        }
        releaseController();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // Null checks cover the connected start path, where neither the service nor the receiver
        // was set up.
        if(intentService!=null) {
            stopService(intentService);
        }
        if (receiver!=null){
            unregisterReceiver(receiver);
        }
        receiver=null;
        super.onDestroy();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread( BleMessage message) {
        // Events that arrive while the screen is stopped are dropped, not queued.
        if (!isShow) {
            return;
        }
        Log.e("到这","daozhe");
        switch (message.type) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                //连接成功
                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
                // On connect, the timeout timer and connecting dialog are cleared, any disconnect
                // alert is closed, and the Wi-Fi list is requested via sendCommandAfterDelay.
                isConnect =true;
                Log.d(TAG, "receivedData: message没有被拦截");
                cancelConnectTimer();
                if (connectDialog != null) {
                    connectDialog.dismiss();
                }
                if (dialogDeConnectd!= null &&dialogDeConnectd.isShowing() ) {
                    dialogDeConnectd.dismiss();
                    dialogDeConnectd.cancel();
                }
                try {
                    JSONObject json = new JSONObject();
                    datas.clear();
                    json.put("bleCode", bleCode);
                    json.put("type", "UP_WIFI_LIST");
                    JSONObject message1 = new JSONObject();
                    json.put("object", message1);
                    String objdata = json.toString();
                    Log.e("message111", objdata);
                    controller.sendCommandAfterDelay(objdata);
                } catch (Exception e) {

                }
                break;
            case 3:
                //连接断开
                Log.e("蓝牙连接", "连接已断开");
                // Only the flag and a toast change here; the list and dialogs are left as they
                // are.
                isConnect =false;
                showToastShort(getString(R.string.add_blue_txt_disconnected));
                break;
            case 4:
                String address, deviceName;
                deviceName = message.name;
                address =message.address;
                Log.e(TAG, "扫描设备：" + deviceName + ":" + address+"deviceNo="+deviceNo);
                // A scan result is used only when its name contains deviceNo; for example, name
                // "XH-123" matches deviceNo "123", and a connect task then runs 300 ms later.
                if (deviceName != null && !TextUtils.isEmpty(deviceNo) && deviceName.indexOf(deviceNo)!=-1){
                    CameraLogUtils.createHandler().postDelayed(new BleConnectStartTask(this, address,deviceName), 300);
                }
                break;
            case 5:
                break;
            case 6:
                //返回查询
                String data= message.message;
                Log.e("接收的数据","接收数据"+data);
                // Payloads arrive hex-encoded and are decoded to JSON text before parsing.
                data= codec.HexCodec.decode(data);
                Log.e("接收的数据","接收数据"+data);
                hindProDialog();
                try {
                    JSONObject json=new JSONObject(data);
                    String code=json.optString("code");
                    hindProDialog();
                    // "0" means the scan succeeded with no entry, "F0" means no authorization code
                    // is set, "F4" means the Wi-Fi scan failed, and any other code is read as one
                    // network entry.
                    if (TextUtils.equals(code,"0")) {//扫描成功

                    } else if (TextUtils.equals(code,"F0")) {//未设置，没给授权码

                        if (!noSetCode) {
                            noSetCode = true;
                            //发送去设置指令
                            try {
                                JSONObject json1 = new JSONObject();
                                JSONObject message1 = new JSONObject();
                                json1.put("bleCode", bleCode);
                                // SET_BLE_CODE is sent with auth_en 1 and the same bleCode,
                                // through sendCommandLater.
                                json1.put("auth_en",1);
                                json1.put("type", "SET_BLE_CODE");
                                json1.put("object", message1);
                                String object = json1.toString();
                                Log.e("message11", object);
                                controller.sendCommandLater(object);
                            } catch (Exception e) {

                            }
                        } else {
                            Toast.makeText(this, getString(R.string.bluetooth_txt_device_init_need_add), Toast.LENGTH_SHORT).show();
                        }

                    } else if (TextUtils.equals(code,"F4")) {//扫描wifi热点的时候不成功

                        showToastShort(getResources().getString(R.string.wifiblef4));
                    } else {
                        //返回成功，则对应的添加进列表
                        WifiBean wifiBean=new WifiBean();
                        wifiBean.ssid=json.optString("ssid");
                        wifiBean.bssid=json.optString("bssid");
                        wifiBean.rssi=json.optString("rssi");
                        datas.add(wifiBean);
                        if (datas.size()>0) {
                            // inTime records when the last entry arrived and isGet marks that at
                            // least one network was received.
                            inTime=System.currentTimeMillis();
                            hindProDialog();
                            isGet =true;
                        }
                        // what = 11 is the message that BleSetHandlerCallback receives after an
                        // entry is added.
                        Message msg = new Message();
                        // Rows are added to datas here, but the screen update is left to
                        // BleSetHandlerCallback through the handler.
                        msg.what = 11;
                        handler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    // Unparseable data is only logged; the progress dialog was already hidden
                    // above.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public final void onResume() {
        isShow = true;
        super.onResume();
    }

    @Override
    public final void onStop() {
        isShow = false;
        super.onStop();
    }


    /**
     * These static accessors give outside code, taking the activity as a parameter, read access to
     * its private fields.
     */
    public static String getDeviceType(AddWifiDeviceSetBLEActivity addWifiDeviceSetBLEActivity) {
        return addWifiDeviceSetBLEActivity.deviceType;
    }

    public static ProgressDialog getConnectDialog(AddWifiDeviceSetBLEActivity addWifiDeviceSetBLEActivity) {
        return addWifiDeviceSetBLEActivity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(AddWifiDeviceSetBLEActivity addWifiDeviceSetBLEActivity) {
        return addWifiDeviceSetBLEActivity.connectTimer;
    }

    public static BleManager getController(AddWifiDeviceSetBLEActivity addWifiDeviceSetBLEActivity) {
        return addWifiDeviceSetBLEActivity.controller;
    }

    public static AlertDialog getDialogDeConnectd(AddWifiDeviceSetBLEActivity addWifiDeviceSetBLEActivity) {
        return addWifiDeviceSetBLEActivity.dialogDeConnectd;
    }

    public static DeviceOptionDialog getSetDialog(AddWifiDeviceSetBLEActivity addWifiDeviceSetBLEActivity) {
        return addWifiDeviceSetBLEActivity.mSetDialog;
    }

    public static String getDeviceJson(AddWifiDeviceSetBLEActivity addWifiDeviceSetBLEActivity) {
        return addWifiDeviceSetBLEActivity.deviceJson;
    }
    public final void applypermission() {
        // havePermission ends true when at least one listed permission is not granted, and then
        // all of them are requested with request code 0x01.
        final String[] permissions = AppConstants.permissionsBle;
        boolean havePermission = false;
        for (int i = 0; i < permissions.length; i++) {
            int checkselfpermission = app.core.PermissionChecker.checkSelfPermission(AddWifiDeviceSetBLEActivity.this.getApplicationContext(), permissions[i]);
            if (checkselfpermission != PackageManager.PERMISSION_GRANTED) {
                havePermission = true;
            }
        }
        if (havePermission) {
            app.compat.PermissionRequester.requestPermissionsFiltered(this, permissions, 0x01);
        } else {
            // With every permission granted, the checks go in order: BLE support, then whether
            // Bluetooth is on (asking to enable it with request code 10), and only then the
            // connecting dialog.
            if (!BleManager.getInstance().initBle()) {
                showToastShort(getString(R.string.add_device_txt_unable_support_ble));
            } else {
                if (!BleManager.getInstance().isBluetoothEnabled()) {
                    showToastShort(getString(R.string.add_device_txt_must_open_ble));
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10);

                } else {
                    showConnectDialog();
                }
            }
        }
    }
    public final void showConnectDialog() {
        // An existing dialog is dismissed and reused rather than rebuilt, and it is reconfigured
        // every time.
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(this);
        }
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        // The key listener is attached after show() and applies to this dialog instance.
        connectDialog.setOnKeyListener(new BleSetKeyListener(this));
        // The old timer is cancelled before a new one starts, so at most one connect timeout runs
        // at a time.
        cancelConnectTimer();
        connectTimer = new AddWifiBleConnectTimer(this).start();

    }

    public final void cancelConnectTimer() {
        // Nulling the field after cancel lets later calls tell that no timer is active.
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }
    public final void registerBluetoothReceiver() {
        receiver = new BluetoothAdapterReceiver(this);
        IntentFilter intent = new IntentFilter();
        intent.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);// 1.ACTION_STATE_CHANGED监听手机蓝牙打开或者关闭的状态；
        intent.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);// 2.ACTION_ACL_DISCONNECTED监听蓝牙断开状态；
        intent.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);// 2.ACTION_ACL_CONNECTED监听蓝牙真正已经连接上；
        // From Android 13 on, registration goes through CameraReceiverUtils instead of
        // registerReceiver directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraReceiverUtils.registerAddWifiDeviceSetBleReceiver(this, receiver, intent);
        } else {
            registerReceiver(receiver, intent); // 4.注册广播

        }
    }

    //释放蓝牙控制
    public final void releaseController() {
        // Disconnects first, then stops scanning, on the shared BleManager singleton.
        if (controller != null) {
            controller.disconnect();
            controller.stopScan();
        }
    }
    /**
     * Built as a field initializer with no explicit Looper, so it is bound to the thread that
     * constructs the activity; message 11 reaches BleSetHandlerCallback.
     */
    Handler handler=new Handler(new BleSetHandlerCallback(this));



    public static void showDeConnectDialog(AddWifiDeviceSetBLEActivity activity) {
        // An alert already on screen is closed first so two disconnect alerts never stack.
        if(activity.dialogDeConnectd!=null && activity.dialogDeConnectd.isShowing()){
            activity.dialogDeConnectd.dismiss();
            activity.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        // The alert cannot be dismissed by back or by touch; only the OK button, handled by
        // ExitConfirmListener, closes it.
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new ExitConfirmListener(activity));
        // The dialog is not shown while the activity is finishing, because a window on a finishing
        // activity would fail; the field then keeps its old value.
        if (!activity.isFinishing()) {
            activity.dialogDeConnectd = builder.show();
        }
    }



    /**
     * Sends view clicks through the same switch in onClick.
     */
    public void onViewClicked(View view) {
        onClick(view);
    }
}
