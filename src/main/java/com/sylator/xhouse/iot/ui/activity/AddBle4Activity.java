/*
 * Runs the screen that scans for nearby Bluetooth LE devices, lists them and exchanges a first
 * command with the chosen one. onCreate starts BLEService, registers a broadcast receiver and this
 * EventBus subscriber, then builds the list. onEventMainThread receives BleMessage events by type:
 * it records the connection, adds found devices without duplicates, sends the "0D" command built
 * from fresh random digits, and passes replies to mHandler. onDestroy undoes each registration
 * that onCreate made. The static accessors let helper classes that hold the activity read and
 * change its private state.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import cn.jiguang.a.LogAndViewSteps;
import app.constants.AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener, so onClick handles both the refresh button and the permission
 * text.
 */
public class AddBle4Activity extends BaseActivity implements View.OnClickListener{

    /**
     * Set to false when a scan starts and when the activity is destroyed; helper classes change it
     * through setAdding.
     */
    private boolean isAdding = false;
    private BleManager controller = BleManager.getInstance();
    RecyclerView recycleDevice;

    /**
     * The adapter is built on this same list instance, so adding or clearing entries here changes
     * what the list shows once the adapter is notified.
     */
    private List<BleDevice> devices;
    private BluetoothListAdapter bluetoothListAdapter;
    /**
     * Both start empty and are filled by type-2 events or by setDeviceAddress and setDeviceName.
     */
    private String connectAddress = "";
    private String connectName = "";
    private Intent intentService;

    TextView tv_permission;//授权
    /**
     * Time of the last accepted refresh; it starts at 0, so the first click always passes the 3000
     * ms check.
     */
    long lastTime;
    Button btn_refresh;
    /**
     * random holds the generated digits and randomSpace their spaced form; both are replaced on
     * each type-5 event with issend set.
     */
    private String random;
    private String randomSpace;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private String token;
    private long userId;
    /**
     * onCreate overwrites this with the intent extra, which is null when the extra is absent; the
     * comparisons put the literal first, so a null value only matches nothing.
     */
    private String deviceType = "";
    private AddBle4Receiver addReceiver;
    String bleViesion;
    private AlertDialog dialogDeConnectd;
    /**
     * Stored by setConnectTimer and cancelled and cleared by cancelTimeout.
     */
    private CountDownTimer timer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ble4);
        initView();
        sp = AddBle4Activity.this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor=sp.edit();
        token = sp.getString("token", "");
        deviceType = getIntent().getStringExtra("deviceType");
        // userId stays 0 when no id is stored; a stored value that is not a whole number makes
        // Long.parseLong throw.
        String user_id = sp.getString("userId", "");
        if (!"".equals(user_id)) {
            userId = Long.parseLong(user_id);
        }
        setBarTitle(getString(R.string.add_bluetooth_txt_title));
        registerBack();
        // The same intent is kept so that onDestroy can stop this service.
        intentService = new Intent(this, BLEService.class);
        startService(intentService);
        BleManager.getInstance().initBle();
        addReceiver=new AddBle4Receiver(this);
        // The filter covers the app's own device-list, connection, message and stop actions plus
        // the adapter state and ACL connect and disconnect broadcasts. On Android 13 and later,
        // registration goes through CameraReceiverUtils.
        IntentFilter intenFilter = CameraLogUtils.buildActionFilter("action.update.device.list", "action.connected.one.device", "action.receive.message", "action.stop.connect", BluetoothAdapter.ACTION_STATE_CHANGED);
        intenFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intenFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraReceiverUtils.registerAddBle4Receiver(this, addReceiver,intenFilter);//注册广播
        }else {
            registerReceiver(addReceiver,intenFilter);
        }
        // The check keeps the activity from registering twice, which EventBus refuses.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        devices = new ArrayList<BleDevice>();
        recycleDevice.setLayoutManager(new LinearLayoutManager(AddBle4Activity.this, LinearLayoutManager.VERTICAL, false));
        bluetoothListAdapter = new BluetoothListAdapter(AddBle4Activity.this, devices);
        recycleDevice.setAdapter(bluetoothListAdapter);
        bluetoothListAdapter.setOnItemClickListener(new AddBleAddClickListener(this));
        // startBleScan begins by hiding this progress dialog.
        showProDialog();
        new Handler().postDelayed(new AddBle4DelayRunnable(this), 1000);

        applypermission();

        btn_refresh.setOnClickListener(this);
        tv_permission.setOnClickListener(this);
    }
    /**
     * Checks run in order: BLE support from initBle, then whether Bluetooth is on, then
     * Ble4InitTask. When Bluetooth is off, it asks the user to enable it with request code 10, and
     * onActivityResult calls this method again.
     */
    public void startBleScan() {
        hindProDialog();
        isAdding = false;
        if (!BleManager.getInstance().initBle()) {
            showToastShort(getString(R.string.add_device_txt_unable_support_ble));
            return;
        }
        if(!BleManager.getInstance().isBluetoothEnabled()){
            showToastShort(getString(R.string.add_device_txt_must_open_ble));
            Intent enable=new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enable,10);
            return;
        }
        new Ble4InitTask(this).execute(new Void[0]);
    }
    
    //发送指令
    public void sendDelayedCommand(String data) {
        // Each command is sent 300 ms after the call, on a Handler bound to the main thread's
        // looper.
        new Handler().postDelayed(new SendBleCommandRunnable(this, data), 300);
    }

    /**
     * Called from onCreate and again when the permission text is tapped; the results only reach
     * onRequestPermissionsResult, which logs them.
     */
    public void applypermission(){
        boolean canOk=false;
        for (int i = 0; i < AppConstants.permissionsBle.length; i++) {
            // If any BLE permission is missing, the whole
            // set is requested again with request code 1.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), AppConstants.permissionsBle[i]) != PackageManager.PERMISSION_GRANTED) {
                canOk = true;
            }
        }
        if (canOk){
            ActivityCompat.requestPermissions(this, AppConstants.permissionsBle, 1);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only granted permissions are logged; denied ones are passed over without another
        // request.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                CameraLogUtils.logDebugAppended(new StringBuilder(), permissions[i], "已授权", "TAG");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            // Code 10 is the enable-Bluetooth request from startBleScan. The scan restarts only
            // when the user enabled Bluetooth.
            if(requestCode==10){
                startBleScan();
            }
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.btn_refresh){
            // Refresh is throttled to one per 3000 ms. For example, a click at t=1000 is accepted
            // and stored, a click at t=3500 is rejected (2500 < 3000) without updating lastTime,
            // and a click at t=4000 is accepted.
            if (System.currentTimeMillis() - lastTime < 3000) {
                showToastShort(getResources().getString(R.string.return_error_no_opt_often_frequently));
                return;
            } else {
                lastTime = System.currentTimeMillis();
            }
            // The old results are cleared and any connection is dropped before a new scan starts.
            if (devices != null) {
                devices.clear();
            }
            if (controller != null) {
                controller.disconnect();
            }
            startBleScan();
        }else if(id == R.id.tv_permission){
            applypermission();
          }
    }
    /**
     * Receives each device reply that onEventMainThread gets on a type-6 event.
     */
    public Handler mHandler = new Ble4AddHandler(this);
    long stimel;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage event) {
        // Types 0 and 1 are ignored. Type 2 records the connected device, 3 reports a disconnect,
        // 4 is a device found by the scan, 5 may trigger the "0D" command, and 6 carries a reply.
        int type = event.type;
        if (type != 0 && type != 1) {
            if (type == 2) {
                connectAddress = event.address;
                connectName = event.name;
                CameraLogUtils.logAppended(new StringBuilder("连接的蓝牙是：").append(connectName).append("address："), connectAddress, "==", "蓝牙连接");
            } else if (type == 3) {
                Log.e("蓝牙连接", "连接已断开");
                showToastShort(getString(R.string.add_blue_txt_disconnected));
            } else if (type == 4) {
                boolean isExist = false;
                String bleName = event.name;
                String bleAddress = event.address;
                int bleResId = event.rssi;
                // A device is counted as already listed when its address matches, so repeated scan
                // hits for one address add a single row.
                for (BleDevice device : devices) {
                    if (device.getAddress().equals(bleAddress)) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    BleDevice device = new BleDevice();
                    device.dev_name = bleName;
                    device.isfuond = true;
                    device.setAddress(bleAddress);
                    device.setResId(bleResId);
                    // Prefix checks go in order and the first match wins. Inside the XHOUSE_092BLE
                    // branch, "XHOUSE_092BLE1…" gives BLUETOOTH_092BLE1 and any other suffix gives
                    // BLUETOOTH_CONTROL_092. Names matching no prefix fall back to
                    // BLUETOOTH_CONTROL.
                    if (bleName.startsWith("XHOUSE_RC") || bleName.startsWith("XHOUSE_SM05B")||bleName.startsWith("XHOUSE_CO")) {
                        device.deviceType = "BLUETOOTH_CONTROL";
                    } else if (bleName.startsWith("XHOUSE_092BLE")) {
                        if (bleName.startsWith("XHOUSE_092BLE1")) {
                            device.deviceType = "BLUETOOTH_092BLE1";
                        } else {
                            device.deviceType = "BLUETOOTH_CONTROL_092";
                        }
                    } else if(bleName.startsWith("XHOUSE_BleTKM")){
                        device.deviceType = "BLUETOOTH_BleTKM";
                    } else if (bleName.startsWith("XHOUSE_RD")) {
                        device.deviceType = "BLUETOOTH_RD";
                    }else if (bleName.startsWith("XHOUSE_EGB18")) {
                        device.deviceType = "BLUETOOTH_EGB18";
                    }else if (bleName.startsWith("XHOUSE_EGA15")) {
                        device.deviceType = "BLUETOOTH_EGA14";
                    } else {
                        device.deviceType = "BLUETOOTH_CONTROL";
                    }
                    // Names starting with "XH_" still get a type but are never added to the list,
                    // so they never appear on screen.
                    if (!bleName.startsWith("XH_")) {
                        devices.add(device);
                        bluetoothListAdapter.notifyDataSetChanged();
                    }
                }
            } else if (type == 5) {
                // This logs the previous randomSpace, before a new value is generated below.
                LogAndViewSteps.logWithValue(randomSpace, "randomSpace", new StringBuilder("randomSpace: "));
                // A new random value is generated only when the event asks for a send, so
                // getRandom keeps the value of the last send.
                if (event.issend) {
                    random = CommonUtils.generateRandomDigits();
                    randomSpace = CommonUtils.spaceHexPairs(random);
                    Log.d(TAG, "randomSpace: " + randomSpace);
                    sendDelayedCommand("0D" + randomSpace);
                }
            } else if (type == 6) {
                String responseResult = event.message;
                CameraLogUtils.logConcatError("接收数据", responseResult, "接收的数据");
                CameraLogUtils.logElapsedAppended(System.currentTimeMillis() - stimel, "", TAG, new StringBuilder("总耗时"));
                // Both branches hand the reply to mHandler with 2. For the EGB18, RD and EGA14
                // types the link is kept open; for every other type it is dropped after the
                // hand-off.
                if("BLUETOOTH_EGB18".equals(deviceType)||"BLUETOOTH_RD".equals(deviceType)||"BLUETOOTH_EGA14".equals(deviceType)){
                    CommonUtils.sendHandlerMessage(mHandler, responseResult, 2);
                }else{
                    CommonUtils.sendHandlerMessage(mHandler, responseResult, 2);
                    if (controller != null) {
                        controller.disconnect();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled and the link is dropped before unsubscribing, so that no event or
        // timeout reaches an activity that is being destroyed.
        isAdding = false;
        cancelTimeout(this);
        if (controller != null) {
            controller.disconnect();
            controller.stopScan();
        }
        EventBus.getDefault().unregister(this);
        stopService(intentService);
        unregisterReceiver(addReceiver);
        super.onDestroy();
    }

    private void initView() {
        recycleDevice = (RecyclerView) findViewById(R.id.recycle_device);
        tv_permission = (TextView)findViewById(R.id.tv_permission);
        btn_refresh = (Button)findViewById(R.id.btn_refresh);
    }
    public static final int CLASS_ADDRESS_PLACEHOLDER = 0;

    /**
     * Any disconnect dialog that is already showing is closed first, so at most one is on screen.
     * The new dialog cannot be dismissed with Back or by touching outside it, and it is not shown
     * if the activity is finishing.
     */
    public static void showDisconnectDialog(AddBle4Activity activity, String message) {
        Dialog dialog = activity.dialogDeConnectd;
        if (dialog != null && dialog.isShowing()) {
            activity.dialogDeConnectd.dismiss();
            activity.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.device_set_remind));
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new DismissDialogListener(activity));
        if (!activity.isFinishing()) {
            activity.dialogDeConnectd = builder.show();
        }
    }


    /**
     * Safe to call more than once, because the field is cleared after the first cancel.
     */
    public static void cancelTimeout(AddBle4Activity activity) {
        CountDownTimer timer = activity.timer;
        if (timer != null) {
            timer.cancel();
            activity.timer = null;
        }
    }

    /**
     * These static accessors take the activity as an argument so that the receiver, handler,
     * listener and task classes can reach its private fields.
     */
    public static boolean isAdding(AddBle4Activity activity) {
        return activity.isAdding;
    }

    public static void setAdding(AddBle4Activity activity, boolean isAdding) {
        activity.isAdding = isAdding;
    }

    public static BleManager getController(AddBle4Activity activity) {
        return activity.controller;
    }

    public static List<BleDevice> getDeviceList(AddBle4Activity activity) {
        return activity.devices;
    }

    public static BluetoothListAdapter getListAdapter(AddBle4Activity activity) {
        return activity.bluetoothListAdapter;
    }

    public static void setConnectTimer(AddBle4Activity activity, CountDownTimer timer) {
        activity.timer = timer;
    }

    public static String getDeviceType(AddBle4Activity activity) {
        return activity.deviceType;
    }

    public static void setDeviceType(AddBle4Activity activity, String deviceType) {
        activity.deviceType = deviceType;
    }

    public static String getDeviceName(AddBle4Activity activity) {
        return activity.connectName;
    }

    public static void setDeviceName(AddBle4Activity activity, String connectName) {
        activity.connectName = connectName;
    }

    public static String getDeviceAddress(AddBle4Activity activity) {
        return activity.connectAddress;
    }

    public static void setDeviceAddress(AddBle4Activity activity, String connectAddress) {
        activity.connectAddress = connectAddress;
    }

    /**
     * The random number sent with "0D"; the server takes it as the device number.
     */
    public static String getRandom(AddBle4Activity activity) {
        return activity.random;
    }

    public static String getRandomSpace(AddBle4Activity activity) {
        return activity.randomSpace;
    }

    public static void setRandomSpace(AddBle4Activity activity, String randomSpace) {
        activity.randomSpace = randomSpace;
    }

    /**
     * Boxes the primitive field, which is 0 when no user id was stored.
     */
    public static Long getUserId(AddBle4Activity activity) {
        return activity.userId;
    }

    public static String getToken(AddBle4Activity activity) {
        return activity.token;
    }

    public static AlertDialog getDialog(AddBle4Activity activity) {
        return activity.dialogDeConnectd;
    }

    /**
     * Sends view clicks to onClick, so both paths share the same throttling and permission
     * handling.
     */
    public void onViewClicked(View view) {
        onClick(view);
    }
}
