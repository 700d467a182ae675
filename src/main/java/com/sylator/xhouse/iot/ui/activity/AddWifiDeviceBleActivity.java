/*
 * Scans for nearby Bluetooth LE devices and lists the ones whose advertised names mark them as
 * Wi-Fi controllers in a three-column grid, from which the user picks one to configure. onCreate
 * builds the grid, starts BLEService, registers a broadcast receiver and an EventBus subscriber,
 * then calls startAddDevice. startAddDevice checks Bluetooth support and state before running
 * BleStopTask. Scan hits, connections and disconnections arrive as BleMessage events on the main
 * thread; they either grow deviceList or move on to AddWifiBleLastDeviceActivity. Other classes
 * reach the activity's private state through the static accessors, and onDestroy undoes each
 * registration made in onCreate.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.DeviceAddItemBean;
import com.sylator.xhouse.iot.ui.adapter.BluetoothDeviceAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class AddWifiDeviceBleActivity extends BaseActivity {
    public static final int DEFAULT_TYPE = 0;
    ImageButton titleImgbtnRight;
    RecyclerView addDeviceRv;
    /**
     * Backing list shared with deviceAdapter. Entries are only ever added, one per distinct
     * address, and the adapter is notified after each addition.
     */
    private List<DeviceAddItemBean> deviceList = new ArrayList<>();
    private CountDownTimer timer;
    BluetoothDeviceAdapter deviceAdapter;
    private BleManager controller = BleManager.getInstance();
    private BluetoothStateReceiver4 addReceiver;
    private Intent intentService;
    String deviceNo;
    /**
     * True while an add attempt is in progress. It is cleared on entry to startAddDevice, on a
     * successful connection and in onDestroy, and can be set from outside through setIsAdding.
     */
    private boolean isAdding = false;
    private String deviceType;
    int type;

    public Handler mHandler = new AddWifiDeviceBleHandler(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_apwifi_device_ble);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        addDeviceRv = (RecyclerView) findViewById(R.id.add_device_rv);

        Intent intent = getIntent();
        deviceType = intent.getStringExtra("deviceType");
        // GridLayoutManager extends LinearLayoutManager, so the vertical orientation set next
        // applies to a grid of three columns.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addDeviceRv.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration itemDecoration = new AddWifiDeviceBleItemDecoration(this);
        //给RecyclerView设置分割线
        if (addDeviceRv.getItemDecorationCount() > 0) {
            if (addDeviceRv.getItemDecorationAt(0) == null) {
                addDeviceRv.addItemDecoration(itemDecoration);
            }
        } else {
            addDeviceRv.addItemDecoration(itemDecoration);
        }
        deviceAdapter = new BluetoothDeviceAdapter(this, deviceList);
        addDeviceRv.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemClickListener(new AddWifiDeviceBleItemClickListener(AddWifiDeviceBleActivity.this));

        registerBack();
        setBarTitle(this.getString(R.string.add_wifi_txt_title_second));
        intentService = new Intent(this, BLEService.class);
        // The service is started with this intent object, and onDestroy stops it with the same
        // object.
        startService(intentService);
        BleManager.getInstance().initBle();

        //绑定广播
        addReceiver = new BluetoothStateReceiver4(this);

        IntentFilter myIntentFilter = CameraLogUtils.buildActionFilter("action.update.device.list", "action.connected.one.device", "action.receive.message"
                , "action.stop.connect",
                BluetoothAdapter.ACTION_STATE_CHANGED);
        myIntentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        myIntentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        // From Android 13 (TIRAMISU) on, registration goes through CameraReceiverUtils; older
        // versions use the plain registerReceiver call with the same filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraReceiverUtils.registerAddWifiDeviceBleReceiver(this, addReceiver, myIntentFilter);
        } else {
            registerReceiver(addReceiver, myIntentFilter);
        }
        // The guard keeps the subscriber from being registered twice, which EventBus rejects with
        // an exception.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        startAddDevice();

    }

    /**
     * Static accessors like this one take the activity as an argument, so other classes can read
     * or set its private fields.
     */
    public static BleManager getController(AddWifiDeviceBleActivity addWifiDeviceBleActivity) {
        return addWifiDeviceBleActivity.controller;
    }

    public static List<DeviceAddItemBean> getDeviceList(AddWifiDeviceBleActivity addWifiDeviceBleActivity) {
        return addWifiDeviceBleActivity.deviceList;
    }

    public static void setIsAdding(AddWifiDeviceBleActivity addWifiDeviceBleActivity, boolean isAdding) {
        addWifiDeviceBleActivity.isAdding = isAdding;
    }

    public static void setTimer(AddWifiDeviceBleActivity addWifiDeviceBleActivity, CountDownTimer timer) {
        addWifiDeviceBleActivity.timer = timer;
    }

    /**
     * The field is nulled after cancelling, so repeated calls do nothing.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroy() {
        // BLE work is stopped first, then each registration from onCreate is undone.
        // unregisterReceiver must find the receiver registered in onCreate, or Android throws
        // IllegalArgumentException.
        isAdding = false;
        if (controller != null) {
            controller.disconnect();
            controller.stopScan();
        }

        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        stopService(intentService);
        unregisterReceiver(addReceiver);
        super.onDestroy();

    }

    /**
     * Each call rechecks from scratch. If initBle fails, a toast appears and the method stops. If
     * Bluetooth is off, the user is asked to enable it with request code 10, which
     * onActivityResult routes back here. Otherwise BleStopTask runs.
     */
    public void startAddDevice() {
        isAdding = false;
        if (!BleManager.getInstance().initBle()) {
            showToastShort(this.getString(R.string.add_device_txt_unable_support_ble));
            return;
        }
        if (!BleManager.getInstance().isBluetoothEnabled()) {
            showToastShort(this.getString(R.string.add_device_txt_must_open_ble));
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 10);
        } else {
            new BleStopTask(this).execute();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, except an accepted enable-Bluetooth request.
        if (data == null && !(requestCode == 10 && resultCode == RESULT_OK)) {
            return;
        }
        // If data is non-null, even a refused request reaches this point. startAddDevice then
        // finds Bluetooth still off and prompts again.
        if (requestCode == 10) {
            startAddDevice();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only granted permissions are logged; a denial gets no handling here.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                CameraLogUtils.logDebugAppended(new StringBuilder(), permissions[i], "已授权", "TAG");
            }
        }
    }

    public static boolean getIsAdding(AddWifiDeviceBleActivity addWifiDeviceBleActivity) {
        return addWifiDeviceBleActivity.isAdding;
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        Log.e("到这", "daozhe");
        // Type 2 is a completed connection, 3 a lost connection and 4 a scan hit; any other value
        // is ignored.
        switch (message.type) {
            case 2:
                isAdding = false;
                showToastShort(message.name + ":" + this.getString(R.string.lock_or_bluetooth_txt_connected_succed));
                // The add timer is cancelled before the next screen opens, so it cannot fire after
                // success.
                cancelTimer();

                Intent intent = new Intent(this, AddWifiBleLastDeviceActivity.class);
                intent.putExtra("deviceNo", deviceNo);
                startActivity(intent);

                break;
            case 3:
                Log.e("蓝牙连接", "连接已断开");
                showToastShort(this.getString(R.string.add_blue_txt_disconnected));
                break;
            case 4:
                String deviceName = message.name;
                String address = message.address;
                boolean isExist = false;
                // Linear search by address. For example, a device seen twice with the same address
                // is listed only once.
                for (DeviceAddItemBean device : deviceList) {
                    if (device.getAddress().equals(address)) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    DeviceAddItemBean bleDevice = new DeviceAddItemBean();
                    bleDevice.setName(deviceName);
                    bleDevice.isfuond = true;
                    bleDevice.setAddress(address);
                    Log.e("daozhe", deviceName);
                    // Only names starting with "XH-" or "XHOUSE_" are kept, and all of them are
                    // typed WIFI_CONTROL. For example, "XH-01" is listed, while "Phone" is dropped
                    // without being stored, so it is tested again each time it is seen.
                    if (deviceName.startsWith("XH-") || deviceName.startsWith("XHOUSE_")) {
                        Log.e("daozhe222", deviceName);
                        bleDevice.setDeviceType("WIFI_CONTROL");
                        bleDevice.setPic(CommonUtils.getDeviceCardIconRes("WIFI_CONTROL"));
                        deviceList.add(bleDevice);
                        deviceAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }
}
