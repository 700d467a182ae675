/*
 * Lists nearby Bluetooth LE devices in a four-column grid and lets the user pick one to connect
 * to. onCreate reads the token and user id from SharedPreferences, starts BLEService, registers a
 * broadcast receiver and EventBus, wires the adapter to the shared devices list, and then starts
 * the first scan. Scan results, connection state and received data arrive as BleMessage events:
 * type 4 adds a new device and type 6 hands the received data to mHandler before disconnecting.
 * The static accessors let helper classes in the same package (receiver, listeners, async task,
 * dialog listener) read and write this activity's private state. onDestroy undoes the setup: it
 * disconnects, stops scanning, unregisters and stops the service.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.AlertDialog;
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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleDevice;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.adapter.BluetoothListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.constants.AppConstants;

public class AddBleDeviceAllActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in onCreate, and this same instance is handed to the adapter and returned by
     * getDevices. Type-4 events append to it, keyed by address, and refresh clears it in place.
     */
    private List<BleDevice> devices;
    Button btn_refresh;
    //是否是添加蓝牙设备进入
    private boolean isAdding = false;
    /**
     * Captured once when the activity is constructed; startScan calls BleManager.getInstance()
     * directly instead.
     */
    private BleManager controller = BleManager.getInstance();
    //当前连接地址
    String connectAddress = "";
    //当前连接type
    String deviceType = "";
    //当前连接名称
    String connectName = "";
    //设备列表
    RecyclerView recycleDevice;
    private TextView tvPermission;
    private BluetoothListAdapter bluetoothListAdapter;
    private Intent intentService;
    private AddBleDeviceReceiver addReceiver;
    //防止重复点击连接，间隔3S
    long lastTime;
    /**
     * Read only by the type-6 branch, which logs how many milliseconds have passed since this
     * start value.
     */
    long stimel;
    //连接断开提示弹窗
    private AlertDialog dialogDeConnectd;
    private CountDownTimer timer;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    String token;
    long userId;
    String random;
    private String randomSpace;
    public static final int INITIAL_CODE = 0;
    /**
     * MainHandler is given this activity; data received in a type-6 event is forwarded through it.
     */
    public Handler mHandler = new MainHandler(this);

    // 供同包辅助类访问的静态方法
    public static BluetoothListAdapter getBluetoothListAdapter(AddBleDeviceAllActivity activity) {
        return activity.bluetoothListAdapter;
    }

    public static Button getRefreshButton(AddBleDeviceAllActivity activity) {
        return activity.btn_refresh;
    }

    public static String getConnectAddress(AddBleDeviceAllActivity activity) {
        return activity.connectAddress;
    }

    public static String getConnectName(AddBleDeviceAllActivity activity) {
        return activity.connectName;
    }

    public static BleManager getController(AddBleDeviceAllActivity activity) {
        return activity.controller;
    }

    public static String getDeviceType(AddBleDeviceAllActivity activity) {
        return activity.deviceType;
    }

    public static List<BleDevice> getDevices(AddBleDeviceAllActivity activity) {
        return activity.devices;
    }

    public static AlertDialog getDeConnectDialog(AddBleDeviceAllActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static String getRandom(AddBleDeviceAllActivity activity) {
        return activity.random;
    }

    public static String getRandomSpace(AddBleDeviceAllActivity activity) {
        return activity.randomSpace;
    }

    public static String getToken(AddBleDeviceAllActivity activity) {
        return activity.token;
    }

    public static long getUserId(AddBleDeviceAllActivity activity) {
        return activity.userId;
    }

    /**
     * Helpers record the current connection through these setters, and type-2 events also write
     * the same fields directly.
     */
    public static void setConnectAddress(AddBleDeviceAllActivity activity, String connectAddress) {
        activity.connectAddress = connectAddress;
    }

    public static void setConnectName(AddBleDeviceAllActivity activity, String connectName) {
        activity.connectName = connectName;
    }

    public static void resetAdding(AddBleDeviceAllActivity activity) {
        activity.isAdding = false;
    }

    public static void setRandom(AddBleDeviceAllActivity activity, String random) {
        activity.random = random;
    }

    public static void setRandomSpace(AddBleDeviceAllActivity activity, String randomSpace) {
        activity.randomSpace = randomSpace;
    }

    /**
     * isAdding is reset first. Scanning goes ahead only if initBle succeeds and the adapter is on.
     * When Bluetooth is off, the system enable dialog is shown, and onActivityResult calls this
     * method again once it returns OK. Each successful call runs a new AddBleDeviceAsyncTask.
     */
    public final void startScan() {
        isAdding = false;
        if (!BleManager.getInstance().initBle()) {
            showToastShort(getString(R.string.add_device_txt_unable_support_ble));
            return;
        }
        if (!BleManager.getInstance().isBluetoothEnabled()) {
            showToastShort(getString(R.string.add_device_txt_must_open_ble));
            // 请求打开
            Intent enableBtIntent = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Request code 10 must match the check in onActivityResult, or the scan will not
            // restart after Bluetooth is enabled.
            startActivityForResult(enableBtIntent, 10);
        } else {
            new AddBleDeviceAsyncTask(this).execute();
        }
    }

    /**
     * 显示连接断开提示框
     *
     * @param msg
     */
    public static void showDeConnectDialog(AddBleDeviceAllActivity activity, String msg) {
        //关闭已显示的弹窗，避免重复显示
        if (activity.dialogDeConnectd != null && activity.dialogDeConnectd.isShowing()) {
            activity.dialogDeConnectd.dismiss();
            activity.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.device_set_remind));
        builder.setMessage(msg);
        // Because the dialog cannot be cancelled, it closes only through the OK button, whose
        // listener is given the activity.
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new AddBleDeviceAllDialogClickListener(activity));
        // While the activity is finishing, nothing is shown and the field keeps its previous
        // dialog.
        if (!activity.isFinishing()) {
            activity.dialogDeConnectd = builder.show();
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the devices list and the adapter are
     * only changed from that thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage msg) {
        // Types 0 and 1 are accepted but do nothing.
        switch (msg.type) {
            case 0:
                break;
            case 1:
                break;
            //已连接的蓝牙地址
            case 2:
                connectAddress = msg.address;
                connectName = msg.name;
                CameraLogUtils.appendTimeAndLogError(new StringBuilder("连接的蓝牙是：").append(connectName).append("address："), connectAddress, "==", "蓝牙连接");
                break;
            //连接已断开
            case 3:
                Log.e("蓝牙连接", "连接已断开");
                showToastShort(getString(R.string.add_blue_txt_disconnected));
                break;
            //过滤添加
            case 4:
                String name = msg.name;
                String address = msg.address;
                int rssi = msg.rssi;
                boolean isContaint = false;
                // Linear search by address. A device that is already listed is skipped entirely,
                // so its name and rssi are not refreshed by later scan results.
                for (BleDevice bleDevice : devices) {
                    String devAddress = bleDevice.getAddress();
                    if (devAddress.equals(address)) {
                        isContaint = true;
                        break;
                    }
                }
                //已在列表中则不重复添加
                if (isContaint) {
                    break;
                }
                BleDevice bleDevice = new BleDevice();
                bleDevice.dev_name = name;
                bleDevice.isfuond = true;
                bleDevice.setAddress(address);
                // The rssi value is stored through setResId.
                bleDevice.setResId(rssi);
                // Prefixes are tested in order, and the first match decides the type. Inside the
                // 092BLE branch, "XHOUSE_092BLE1x" becomes BLUETOOTH_092BLE1 while
                // "XHOUSE_092BLE2" becomes BLUETOOTH_CONTROL_092. Any name that matches no prefix
                // falls back to BLUETOOTH_CONTROL.
                if (name.startsWith("XHOUSE_RC")) {
                    bleDevice.deviceType = "BLUETOOTH_CONTROL";
                } else if (name.startsWith("XHOUSE_SM05B")) {
                    bleDevice.deviceType = "BLUETOOTH_CONTROL";
                } else if (name.startsWith("XHOUSE_CO")) {
                    bleDevice.deviceType = "BLUETOOTH_CONTROL";
                } else if (name.startsWith("XHOUSE_092BLE")) {
                    if (name.startsWith("XHOUSE_092BLE1")) {
                        bleDevice.deviceType = "BLUETOOTH_092BLE1";
                    } else {
                        bleDevice.deviceType = "BLUETOOTH_CONTROL_092";
                    }
                } else if (name.startsWith("XHOUSE_SM18BLE")) {
                    bleDevice.deviceType = "BLUETOOTH_SM18BLE";
                } else if (name.startsWith("XHOUSE_BleTKM")) {
                    bleDevice.deviceType = "BLUETOOTH_BleTKM";
                } else if (name.startsWith("XHOUSE_RD")) {
                    bleDevice.deviceType = "BLUETOOTH_RD";
                } else if (name.startsWith("XHOUSE_EGB18")) {
                    bleDevice.deviceType = "BLUETOOTH_EGB18";
                } else if (name.startsWith("XHOUSE_EGA15")) {
                    bleDevice.deviceType = "BLUETOOTH_EGA14";
                } else {
                    bleDevice.deviceType = "BLUETOOTH_CONTROL";
                }
                devices.add(bleDevice);
                // The whole adapter is redrawn for each newly found device.
                bluetoothListAdapter.notifyDataSetChanged();
                break;
            case 5:
                // The Handler is created while the event runs on the main thread, so
                // SendCommandTask runs on that thread about 300 ms later.
                if (msg.issend) {
                    //延迟300ms执行发送任务
                    new Handler().postDelayed(new SendCommandTask(this), 300);
                }
                break;
            //读取到之后主动断开蓝牙连接
            case 6:
                String message = msg.message;
                CameraLogUtils.logConcatError("接收数据", message, "接收的数据");
                CameraLogUtils.logLongDebug(System.currentTimeMillis() - stimel, "", TAG, new StringBuilder("总耗时"));
                //通过handler转发收到的数据
                CommonUtils.sendHandlerMessage(mHandler, message, 2);
                // The connection is dropped only after the data has been logged and handed to
                // mHandler.
                if (controller != null) {
                    controller.disconnect();
                }
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent mIntent) {
        super.onActivityResult(requestCode, resultCode, mIntent);
        // The scan only restarts when the enable request (code 10) came back with RESULT_OK. The
        // result intent itself is not checked.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10) {
                startScan();
            }
        }
    }

    /**
     * 取消定时任务
     */
    public static void cancelTimer(AddBleDeviceAllActivity activity) {
        if (activity.timer != null) {
            activity.timer.cancel();
            activity.timer = null;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_refresh) {
            // Example: with lastTime at 10000 and a click at 12500, the gap is 2500, which is
            // under 3000, so the click is rejected. lastTime stays 10000, so the next click is
            // accepted from 13000 on.
            if (System.currentTimeMillis() - lastTime < 3000) {
                showToastShort(getResources().getString(R.string.return_error_no_opt_often_frequently));
                return;
            }
            lastTime = System.currentTimeMillis();

            // The old results are cleared and any connection is dropped before rescanning, so the
            // new scan starts from an empty list.
            if (devices != null) {
                devices.clear();
            }
            //添加蓝牙设备连接的时候 断开连接
            if (controller != null) {
                controller.disconnect();
            }
            startScan();
        } else if (id == R.id.tv_permission) {
            applypermission();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_alldevice);
        recycleDevice = findViewById(R.id.recycle_device);
        tvPermission = findViewById(R.id.tv_permission);
        btn_refresh = findViewById(R.id.btn_refresh);
        // An empty userId string leaves userId at 0. A non-numeric value makes Long.parseLong
        // throw a NumberFormatException.
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        // getStringExtra returns null when the caller did not pass "deviceType".
        deviceType = getIntent().getStringExtra("deviceType");
        String userIdStr = sp.getString("userId", "");
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // Both views get dedicated listener classes rather than this activity's onClick.
        // onViewClicked routes to the same classes.
        findViewById(R.id.btn_refresh).setOnClickListener(new ClearClickListener(this));
        findViewById(R.id.tv_permission).setOnClickListener(new ApplyPermissionClickListener(this));

        setBarTitle(getString(R.string.add_bluetooth_txt_title));
        registerBack();
        intentService = new Intent(this, BLEService.class);
        startService(intentService);
        BleManager.getInstance().initBle();
        addReceiver = new AddBleDeviceReceiver(this);
        // Four custom actions plus the adapter state change, extended below with ACL connect and
        // disconnect, so the receiver sees both service broadcasts and system link events.
        IntentFilter filter = CameraLogUtils.buildActionFilter(
                "action.update.device.list",
                "action.connected.one.device",
                "action.receive.message",
                "action.stop.connect",
                BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        // On API 33 and above, registration goes through the CameraReceiverUtils helper instead of
        // the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraReceiverUtils.registerAddBleDeviceAllReceiver(this, addReceiver, filter);
        } else {
            registerReceiver(addReceiver, filter);
        }
        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when it is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        devices = new ArrayList<>();
        // A GridLayoutManager with 4 spans, held through its LinearLayoutManager supertype so the
        // orientation can be set.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 4);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleDevice.setLayoutManager(linearLayoutManager);
        AddBleDeviceItemDecoration itemDecoration = new AddBleDeviceItemDecoration(this);
        // The decoration is added only when the view has none or slot 0 returns null, so the
        // spacing is not applied twice.
        if (recycleDevice.getItemDecorationCount() > 0) {
            if (recycleDevice.getItemDecorationAt(0) == null) {
                recycleDevice.addItemDecoration(itemDecoration);
            }
        } else {
            recycleDevice.addItemDecoration(itemDecoration);
        }

        bluetoothListAdapter = new BluetoothListAdapter(this, devices);
        recycleDevice.setAdapter(bluetoothListAdapter);
        bluetoothListAdapter.setOnItemClickListener(new AddBleDeviceItemClickListener(this));
        // The first scan starts only after the adapter and item click listener are wired, so found
        // devices have a list to land in.
        startScan();
    }

    /**
     * checkPermission returns 0 when a permission is granted. If any entry in permissionsBle is
     * not granted, the whole array is passed to the requester with request code 1.
     */
    public final void applypermission() {
        boolean mback = false;
        for (int i = 0; i < AppConstants.permissionsBle.length; i++) {
            if (app.core.PermissionChecker.checkPermission(getApplicationContext(), AppConstants.permissionsBle[i]) != 0) {
                mback = true;
            }
        }

        if (mback) {
            app.compat.PermissionRequester.requestPermissionsFiltered(AddBleDeviceAllActivity.this, AppConstants.permissionsBle, 1);
        }
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted permissions are only logged; this method does not start a scan.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                CameraLogUtils.logDebugAppended(new StringBuilder(), permissions[i], "已授权", "TAG");
            }
        }
    }

    //界面销毁，停止扫描蓝牙，断开连接
    @Override
    public final void onDestroy() {
        // The link is disconnected and the scan stopped before EventBus and the receiver are
        // unregistered and the service is stopped.
        isAdding = false;
        if (controller != null) {
            controller.disconnect();
            controller.stopScan();
        }
        EventBus.getDefault().unregister(this);
        stopService(intentService);
        unregisterReceiver(addReceiver);
        super.onDestroy();
    }

    /**
     * Called by the view binding for btn_refresh, tv_permission; runs the screen's listener for each.
     */
    public void onViewClicked(View view) {
        // Each click creates a new listener instance and passes the view straight to it.
        int id = view.getId();
        if (id == R.id.btn_refresh) {
            new ClearClickListener(this).onClick(view);
        } else if (id == R.id.tv_permission) {
            new ApplyPermissionClickListener(this).onClick(view);
        }
    }

    /**
     * Views the view binding fills in.
     */
    TextView tv_permission;
}
