/*
 * Runs the lock test screen's connection cycle. onCreate notes whether Bluetooth is on,
 * initialises BleManager, wires the five buttons and hands BleTestReceiver and its filter to
 * BleActivityReceivers. It then calls showConnectingDialog, which starts both the timeout and the
 * scan. The static accessors let the listener, receiver, timer and handler classes read and change
 * this activity's private state: the address, the connect flags, the dialogs and the timer.
 * Connect attempts and frame sends go through mHandler, either at once or after a short delay.
 * onDestroy stops the timer, drops the link and unregisters the receiver.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.ble.BleManager;

/**
 * Test screen for a "@QY" Bluetooth lock: finds it by a scan (BleTestReceiver), connects and sends
 * the test frames of its buttons.
 */
public class BleTestDetailActivity extends BaseActivity {
    public static final int unsetValue = 0;
    int num;
    long stimel;
    private String address;
    private boolean isConnect;
    /**
     * Starts true for the first connection of this screen; only clearFirstConnected sets it back
     * to false.
     */
    private boolean firstConnected = true;
    /**
     * Filled in onCreate from the adapter and later through setBleIsOpen; isAutoReconnect reports
     * it.
     */
    private boolean bleIsOpen;
    private ProgressDialog connectDialog;
    private AlertDialog dialogDeConnectd;
    private CountDownTimer connectTimer;
    /**
     * The shared BleController instance; getController and getScanner both hand out this same
     * object.
     */
    private BleController controller = BleController.getInstance();
    private BluetoothAdapter bluetoothAdapter;
    private SharedPreferences.Editor editor;
    private BleTestReceiver receiver;
    /**
     * Connect runnables and delayed frame sends are posted here, so they run on this handler's
     * thread.
     */
    private Handler mHandler = new TestDetailHandler(this);

    public static String getAddress(BleTestDetailActivity activity) {
        return activity.address;
    }

    public static String access$getAddress(BleTestDetailActivity activity) {
        return activity.address;
    }

    public static void setAddress(BleTestDetailActivity activity, String address) {
        activity.address = address;
    }

    public static Handler getHandler(BleTestDetailActivity activity) {
        return activity.mHandler;
    }

    public static Handler access$getHandler(BleTestDetailActivity activity) {
        return activity.mHandler;
    }

    public static void clearFirstConnected(BleTestDetailActivity activity) {
        activity.firstConnected = false;
    }

    public static BluetoothAdapter getBluetoothAdapter(BleTestDetailActivity activity) {
        return activity.bluetoothAdapter;
    }

    public static ProgressDialog getConnectDialog(BleTestDetailActivity activity) {
        return activity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(BleTestDetailActivity activity) {
        return activity.connectTimer;
    }

    public static BleController getController(BleTestDetailActivity activity) {
        return activity.controller;
    }

    public static BleController getScanner(BleTestDetailActivity activity) {
        return activity.controller;
    }

    public static AlertDialog getDialogDeConnectd(BleTestDetailActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static SharedPreferences.Editor getEditor(BleTestDetailActivity activity) {
        return activity.editor;
    }

    public static void setBleIsOpen(BleTestDetailActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static void setIsConnect(BleTestDetailActivity activity, boolean isConnect) {
        activity.isConnect = isConnect;
    }

    public static boolean isConnected(BleTestDetailActivity activity) {
        return activity.isConnect;
    }

    /**
     * After a timeout the scan starts again while the phone's Bluetooth is on.
     */
    public static boolean isAutoReconnect(BleTestDetailActivity activity) {
        return activity.bleIsOpen;
    }

    public static String getMacAddress(BleTestDetailActivity activity) {
        return activity.address;
    }

    /**
     * Shows the connecting dialog, starts the scan and the connect timeout (BleTestConnectTimer).
     */
    public static void showConnectingDialog(BleTestDetailActivity activity) {
        // The dialog is built only once and reused by later calls; message, touch and key settings
        // are applied again on each call.
        if (activity.connectDialog == null) {
            activity.connectDialog = new ProgressDialog(activity);
        }
        activity.connectDialog.setMessage(activity.getString(R.string.lock_or_bluetooth_txt_connecting));
        activity.connectDialog.setCanceledOnTouchOutside(false);
        activity.connectDialog.setOnKeyListener(new BleTestKeyListener(activity));
        activity.connectDialog.show();
        // The old timer is cancelled first, so at most one timeout runs. Otherwise the old one
        // would lose its reference, keep counting and still fire its finish.
        activity.cancelConnectTimer();
        activity.connectTimer = new BleTestConnectTimer(activity).start();
        // The scan starts after the timer, so the timeout also covers the time spent scanning.
        activity.controller.startScan();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_test_detail);
        registerBack();
        // Private preferences file "xhouseiot"; other classes reach this editor through getEditor.
        editor = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE).edit();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter gives null on a device without Bluetooth, and then bleIsOpen is false.
        bleIsOpen = bluetoothAdapter != null && bluetoothAdapter.isEnabled();
        // BleManager is initialised before the receiver is registered and before the first scan.
        BleManager.getInstance().initBle();
        findViewById(R.id.btn_ble_connect).setOnClickListener(new BleTestDetailClickListener(this));
        findViewById(R.id.btn_ble_send).setOnClickListener(new BleTestSendClickListener(this));
        findViewById(R.id.btn_ble_send2).setOnClickListener(new BleTestDetailSendClickListener(this));
        findViewById(R.id.btn_ble_query).setOnClickListener(new BleTestQueryClickListener(this));
        findViewById(R.id.btn_ble_test).setOnClickListener(new BleTestClickListener(this));
        receiver = new BleTestReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.update.device.list");
        filter.addAction("action.connected.one.device");
        filter.addAction("action.stop.connect");
        filter.addAction("action.receive.message");
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        BleActivityReceivers.registerBleTestDetailReceiver(this, receiver, filter);
        // Connecting starts as soon as the screen opens, with no button press.
        showConnectingDialog(this);
    }

    /**
     * Setting the field to null makes repeated calls harmless, and lets showConnectingDialog put a
     * fresh timer in place.
     */
    public void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    /**
     * Posts the connect step to the handler without delay; postDelayedConnect posts the same step
     * after 500 ms.
     */
    public void connectStart() {
        mHandler.post(new BleTestConnectRunnable(this));
    }

    public void postDelayedConnect() {
        mHandler.postDelayed(new BleTestConnectRunnable(this), 500);
    }

    /**
     * Empties the stored address, then drops the link the same way disconnectBle does.
     */
    public void resetConnection() {
        address = "";
        disconnectBle();
    }

    public void disconnectBle() {
        // The flag is cleared before BleManager disconnects, so isConnected already reads false
        // during the disconnect.
        isConnect = false;
        BleManager.getInstance().disconnect();
    }

    /**
     * data is a frame of hex bytes separated by spaces.
     */
    public void sendData(String data) {
        // Runs the send task right away on the calling thread. sendDataDelayed posts the same task
        // to mHandler after 300 ms.
        new BleCommandSendTask(this, data).run();
    }

    public void sendDataDelayed(String data) {
        mHandler.postDelayed(new BleCommandSendTask(this, data), 300);
    }

    @Override
    public void onDestroy() {
        // The timer is stopped first so it cannot fire while the link is being dropped. The
        // receiver is unregistered before super.onDestroy.
        cancelConnectTimer();
        disconnectBle();
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    boolean isSynSend;
}
