/*
 * All BLE events arrive as EventBus BleMessage events on the main thread and drive the screen in
 * order. onCreate starts BLEService and a scan; a scan result whose name contains deviceNo stops
 * the scan and connects; the connection triggers requestWifiList; each Wi-Fi reply adds one
 * WifiBean to datas and posts message 11 to the handler. Events are dropped while isShow is false,
 * from onStop until the next onResume. onDestroy unregisters from EventBus, disconnects, stops the
 * scan and stops the service.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.WifiapConnectNetAdapter;
import com.sylator.xhouse.iot.common.utils.BleRemoteCardSyncHelper;
import com.sylator.xhouse.iot.entity.WifiBean;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Second step of adding a Wi-Fi and Bluetooth device: connects to the device named by "deviceNo"
 * over BLE, lists the Wi-Fi networks it sees (UP_WIFI_LIST) and hands the chosen one to
 * AddWifiDeviceFiveActivity. "ble_add" adds the device by Bluetooth alone. Extras: "bleCode",
 * "deviceType", "deviceNo", "mode", "intentType", "deviceJson", "isBleWifi".
 */
public class AddWifiDeviceTwoBLEActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    ImageButton title_btn_back;
    ImageView titleImgbtnRight;
    ImageView imgSecondBg;
    RecyclerView lvNetwork;
    TextView bleAdd;
    Button btn_refresh;
    String bleCode;
    String deviceNo;
    String intentType;
    String mode;
    boolean isBleWifi;
    boolean isAddBLE2;
    int supportRollCode;
    /**
     * The same list object is given to the adapter, so it is only cleared or appended to, never
     * replaced.
     */
    List<WifiBean> datas = new ArrayList<>();
    List cardList;
    WifiapConnectNetAdapter madapter;
    /**
     * AddWifiDeviceTwoBleCallback receives message 11 after each network is added to datas.
     */
    Handler handler = new Handler(new AddWifiDeviceTwoBleCallback(this));
    String deviceType;
    private String deviceJson;
    Long userId;
    private String token;
    private Long wifiDeviceId;
    private Long groupId;
    /**
     * Set from deviceNo in onCreate.
     */
    private String bleName;
    /**
     * True only between onResume and onStop; BLE events arriving outside that span are dropped.
     */
    private boolean isShow;
    private Gson mGson = new Gson();
    private DeviceSetDialog mSetDialog;
    private Intent intentService;
    /**
     * The shared BleManager instance; onDestroy disconnects it and stops its scan.
     */
    private BleManager controller = BleManager.getInstance();
    private BleRemoteCardSyncHelper cardManager;

    public static BleManager getBleManager(AddWifiDeviceTwoBLEActivity activity) {
        return activity.controller;
    }

    public static BleManager access$getBleManager(AddWifiDeviceTwoBLEActivity activity) {
        return activity.controller;
    }

    public static BleManager getController(AddWifiDeviceTwoBLEActivity activity) {
        return activity.controller;
    }

    public BleManager getBleManager() {
        return controller;
    }

    public static String getBleName(AddWifiDeviceTwoBLEActivity activity) {
        return activity.bleName;
    }

    public static BleRemoteCardSyncHelper getCardManager(AddWifiDeviceTwoBLEActivity activity) {
        return activity.cardManager;
    }

    public static String getDeviceJson(AddWifiDeviceTwoBLEActivity activity) {
        return activity.deviceJson;
    }

    public static String getDeviceType(AddWifiDeviceTwoBLEActivity activity) {
        return activity.deviceType;
    }

    public static Long getGroupId(AddWifiDeviceTwoBLEActivity activity) {
        return activity.groupId;
    }

    public static Gson getGson(AddWifiDeviceTwoBLEActivity activity) {
        return activity.mGson;
    }

    public static DeviceSetDialog getSetDialog(AddWifiDeviceTwoBLEActivity activity) {
        return activity.mSetDialog;
    }

    public static String getToken(AddWifiDeviceTwoBLEActivity activity) {
        return activity.token;
    }

    public static Long getUserId(AddWifiDeviceTwoBLEActivity activity) {
        return activity.userId;
    }

    public static Long getWifiDeviceId(AddWifiDeviceTwoBLEActivity activity) {
        return activity.wifiDeviceId;
    }

    public static void setDeviceId(AddWifiDeviceTwoBLEActivity activity, Long deviceId) {
        activity.wifiDeviceId = deviceId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wifi_device_two_ble);
        ButterKnife.bind(this);
        setBarTitle(getString(R.string.txt_tiitle_wlan));
        bleCode = getIntent().getStringExtra("bleCode");
        deviceType = getIntent().getStringExtra("deviceType");
        deviceNo = getIntent().getStringExtra("deviceNo");
        mode = getIntent().getStringExtra("mode");
        intentType = getIntent().getStringExtra("intentType");
        deviceJson = getIntent().getStringExtra("deviceJson");
        // Without the extra, isBleWifi is false.
        isBleWifi = getIntent().getBooleanExtra("isBleWifi", false);
        bleName = deviceNo;
        SharedPreferences sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        String userIdString = sp.getString("userId", "");
        // Without a stored id, userId stays null instead of Long.parseLong throwing on an empty
        // string.
        if (!TextUtils.isEmpty(userIdString)) {
            userId = Long.parseLong(userIdString);
        }
        cardManager = new BleRemoteCardSyncHelper(this, new BleDeviceStateProvider(this));
        cardManager.setCallback(new AddWifiDeviceTwoBleCallback2(this));
        lvNetwork.setLayoutManager(new LinearLayoutManager(this));
        madapter = new WifiapConnectNetAdapter(this, datas);
        madapter.setOnItemClickListener(new AddWifiDeviceTwoItemClickListener(this));
        lvNetwork.setAdapter(madapter);
        // Registered before the scan starts, so the first scan results are not missed.
        EventBus.getDefault().register(this);
        // The device is found by a scan for its name, then asked for its Wi-Fi list.
        intentService = new Intent(this, BLEService.class);
        startService(intentService);
        // If BLE cannot start, only a toast is shown: no scan, no progress dialog.
        if (controller.initBle()) {
            showProDialog();
            controller.startScan();
        } else {
            showToastShort(getString(R.string.add_device_txt_unable_support_ble));
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.title_btn_back) {
            finish();
        } else if (id == R.id.ble_add) {
            // An earlier dialog is dismissed first, so only one is shown.
            if (mSetDialog != null) {
                mSetDialog.dismiss();
            }
            mSetDialog = new DeviceSetDialog(37, getString(R.string.dialog_tips), getString(R.string.txt_choose_near_wlan_dialog),
                    this, R.style.DialogTheme, new AddWifiDeviceTwoBleDialogListener(this));
            mSetDialog.show();
        } else if (id == R.id.btn_refresh || id == R.id.title_imgbtn_right1) {
            requestWifiList();
        }
    }

    /**
     * Each network comes back as one BLE message.
     */
    private void requestWifiList() {
        // Without a connection nothing is sent, and the list on screen is kept.
        if (!controller.isConnected()) {
            return;
        }
        // Cleared before the request, so the replies build a fresh list rather than adding to the
        // old one.
        datas.clear();
        madapter.notifyDataSetChanged();
        try {
            JSONObject json = new JSONObject();
            json.put("bleCode", bleCode);
            json.put("type", "UP_WIFI_LIST");
            json.put("object", new JSONObject());
            showProDialog();
            controller.sendCommandAfterDelay(json.toString());
        } catch (Exception e) {
            hindProDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        // Events that arrive while the screen is hidden are lost, not queued.
        if (!isShow) {
            return;
        }
        switch (message.type) {
            case 2:
                hindProDialog();
                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
                // The Wi-Fi list is requested as soon as the connection is up.
                requestWifiList();
                break;
            case 3:
                showToastShort(getString(R.string.add_blue_txt_disconnected));
                break;
            case 4:
                // A name match is enough: deviceNo "A1B2" matches a device named "XH_A1B2". An
                // empty deviceNo is skipped, because every name contains "".
                if (message.name != null && !TextUtils.isEmpty(deviceNo) && message.name.contains(deviceNo)) {
                    controller.stopScan();
                    BleDevice device = new BleDevice();
                    device.setAddress(message.address);
                    device.dev_name = message.name;
                    controller.connectDevice(device);
                }
                break;
            case 6:
                hindProDialog();
                try {
                    // The payload is hex-encoded JSON text and is decoded before parsing.
                    JSONObject json = new JSONObject(codec.HexCodec.decode(message.message));
                    String code = json.optString("code");
                    // "F4" shows a toast, "0" and "F0" add nothing, and any other code is taken as
                    // one network.
                    if (TextUtils.equals(code, "F4")) {
                        showToastShort(getString(R.string.wifiblef4));
                    } else if (!TextUtils.equals(code, "0") && !TextUtils.equals(code, "F0")) {
                        WifiBean wifiBean = new WifiBean();
                        wifiBean.ssid = json.optString("ssid");
                        wifiBean.bssid = json.optString("bssid");
                        wifiBean.rssi = json.optString("rssi");
                        datas.add(wifiBean);
                        handler.sendEmptyMessage(11);
                    }
                } catch (Exception e) {
                    // A reply that fails to decode or parse is only logged; the dialog was already
                    // closed above.
                    Log.e(TAG, "onEventMainThread: " + e.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // Set before super.onResume, so events delivered from then on are handled.
        isShow = true;
        super.onResume();
    }

    @Override
    public void onStop() {
        isShow = false;
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Unregistering first means no BLE event reaches the screen while the connection, scan and
        // service are shut down.
        EventBus.getDefault().unregister(this);
        controller.disconnect();
        controller.stopScan();
        if (intentService != null) {
            stopService(intentService);
        }
        super.onDestroy();
    }
}
