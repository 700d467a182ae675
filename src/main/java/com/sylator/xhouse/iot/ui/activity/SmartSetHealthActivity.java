/*
 * Runs a device screen that, on creation, sends a command made of the code 54 and a device id,
 * either as a SET_MENU JSON request through ApiRequests or as raw bytes written through the
 * BleManager singleton, chosen by the hasBleControl extra. Request results and forwarded BLE data
 * reach mHandler as message codes 6, 7 and 31. BLE connection state comes in as EventBus
 * BleMessage events and through a broadcast receiver, and both update the shared isConnect flag,
 * the connecting dialog and its countdown timer. The static accessors let the package's handler,
 * receiver, key listener, click listener and timer classes read and change this private state.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import debuglog.BleCommandIdWriter;
import protocol.BleProtocolHelper;
import codec.HexCodec;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SmartSetHealthActivity extends BaseActivity {

    private SharedPreferences sp;
    SharedPreferences.Editor editor;
    /**
     * Stays null when no userId is stored in preferences, and is then passed as null to
     * sendWifiCode.
     */
    private Long userId;
    Long deviceId;
    String deviceType;
    private String token;
    int primaryUser;
    private String address;

    String alias;
    String name;
    String startDataStr;
    String endDataStr;
    Integer startHour;
    Integer startMin;
    Integer startDay;
    Integer startMonth;
    Integer startYear;

    Integer endHosr;
    Integer endMin;
    Integer endDay;
    Integer endMonth;
    Integer endYear;
    String keyJson;
    String bleCode;
    String bleId;
    private BluetoothControlVo bluetoothControl;
    private List<BleCardListVo> chooseCardList;

    private Long userSubId;

    private AlertDialog dialogDeConnectd;

    private Calendar  calendar,calendar1;

    String intentType;
    boolean hasBleControl;
    private Gson mGson;

    /**
     * Holds the same singleton that onCreate initialises with initBle, so writes and the static
     * accessors act on one shared BLE connection.
     */
    private BleManager controller = BleManager.getInstance();

    private CountDownTimer connectTimer;

    /**
     * Set true here only by a type 2 BleMessage; cleared by a type 1 failure, a type 3 event, a
     * failed write and every showConnectDialog call.
     */
    private boolean isConnect = false;

    private boolean bleIsOpen = false;

    private ProgressDialog connectDialog;
    private Intent intentService;
    private DatePickerDialog dialog;
    private DatePickerDialog dialog1;

    private String bleName;

    private boolean firstConnected=true;

    boolean isConnectBle;
    /**
     * Gates onEventMainThread: set in onCreate and onResume, cleared at the start of onDestroy so
     * late events are dropped.
     */
    boolean isShow;
    Button btnRfAdd;
    private DeviceOptionDialog mSetDialog;
    private SmartSetBroadcastReceiver receiver;
    long stimel;

    /**
     * Only logs the result code; no request code is acted on here.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BleCommandIdWriter.logWithValue("resultCode: ", resultCode, TAG);
    }

    String cardType="1";

    TextView tv_last_open_time,tv_opencount,tv_last_close_time,tv_closecount,tv_aircount,
            tv_time,tv_temp,tv_all_opentime,tv_alltime,tv_loadcount_c
                    ,tv_loadcount_p;

    int closeRemote=0;
    int alarmEmail=1;
    int closeport=0;
    int airalarm=0;

    int num = 0;


    public static final int DEFAULT_VALUE = 0;

    /**
     * Takes the activity as a constructor argument; it receives codes 6 (BLE data), 7 (write
     * failure or request result) and 31 (request error).
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new SmartSetHealthHandler(this);

    public static String getAddress(SmartSetHealthActivity smartSetHealthActivity) {
        return smartSetHealthActivity.address;
    }

    public static String getBleName(SmartSetHealthActivity smartSetHealthActivity) {
        return smartSetHealthActivity.bleName;
    }

    public static ProgressDialog getConnectDialog(SmartSetHealthActivity smartSetHealthActivity) {
        return smartSetHealthActivity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(SmartSetHealthActivity smartSetHealthActivity) {
        return smartSetHealthActivity.connectTimer;
    }

    public static BleManager getController(SmartSetHealthActivity smartSetHealthActivity) {
        return smartSetHealthActivity.controller;
    }

    public static AlertDialog getDialogDeConnectd(SmartSetHealthActivity smartSetHealthActivity) {
        return smartSetHealthActivity.dialogDeConnectd;
    }

    public static boolean isConnect(SmartSetHealthActivity smartSetHealthActivity) {
        return smartSetHealthActivity.isConnect;
    }

    public static void setAddress(SmartSetHealthActivity smartSetHealthActivity, String newAddress) {
        smartSetHealthActivity.address = newAddress;
    }

    public static void setBleIsOpen(SmartSetHealthActivity smartSetHealthActivity, boolean isOpen) {
        smartSetHealthActivity.bleIsOpen = isOpen;
    }

    public static void markNotFirstConnected(SmartSetHealthActivity smartSetHealthActivity) {
        smartSetHealthActivity.firstConnected = false;
    }

    public static void setConnect(SmartSetHealthActivity smartSetHealthActivity, boolean connected) {
        smartSetHealthActivity.isConnect = connected;
    }



    /**
     * Closes a disconnect dialog that is already showing, so at most one is visible. The new
     * dialog cannot be cancelled, so the user must press OK, and it is only shown when the
     * activity is not finishing, which avoids attaching a window to a dying activity. The stored
     * reference lets a later connect event dismiss it.
     */
    public static void showBleDisconnectDialog(final SmartSetHealthActivity smartSetHealthActivity) {
        if (smartSetHealthActivity.dialogDeConnectd != null && smartSetHealthActivity.dialogDeConnectd.isShowing()) {
            smartSetHealthActivity.dialogDeConnectd.dismiss();
            smartSetHealthActivity.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(smartSetHealthActivity);
        builder.setTitle(smartSetHealthActivity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(smartSetHealthActivity.getString(R.string.dialog_ok), new SmartSetHealthDialogClickListener(smartSetHealthActivity));
        if (!smartSetHealthActivity.isFinishing()) {
            smartSetHealthActivity.dialogDeConnectd = builder.show();
        }
    }

    /**
     * Disconnects first and then stops any scan; does nothing when controller is null.
     */
    public static void resetController(SmartSetHealthActivity smartSetHealthActivity) {
        if (smartSetHealthActivity.controller != null) {
            smartSetHealthActivity.controller.disconnect();
            smartSetHealthActivity.controller.stopScan();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_smartdevice_healthed);
        // Registered before any command is sent so connect events raised by the write below are
        // not missed; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        registerBack();
        tv_last_open_time= (TextView) findViewById(R.id.tv_last_open_time);
        tv_opencount= (TextView) findViewById(R.id.tv_opencount);
        tv_last_close_time= (TextView) findViewById(R.id.tv_last_close_time);
        tv_closecount= (TextView) findViewById(R.id.tv_closecount);
        tv_time=(TextView)findViewById(R.id.tv_time);
        tv_temp=(TextView)findViewById(R.id.tv_temp);
        tv_all_opentime=(TextView)findViewById(R.id.tv_all_opentime);
        tv_alltime=(TextView)findViewById(R.id.tv_alltime);
        tv_aircount=(TextView)findViewById(R.id.tv_aircount);
        tv_loadcount_p=(TextView)findViewById(R.id.tv_loadcount_p);
        tv_loadcount_c=(TextView)findViewById(R.id.tv_loadcount_c);

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        Calendar.getInstance();


        deviceId = getIntent().getLongExtra("deviceId", 0);
        deviceType = getIntent().getStringExtra("deviceType");
        bleId = getIntent().getStringExtra("bleId");
        bleCode = getIntent().getStringExtra("bleCode");
        // an 8-character id is converted before it is sent
        if(bleId!=null&&bleId.length()==8){
            bleId= BleProtocolHelper.formatBleId(bleId);
        }
        // Defaults to true, so a caller that omits the extra gets the direct BLE path.
        hasBleControl = getIntent().getBooleanExtra("hasBleControl", true);
        Log.e("hasBleControl",hasBleControl+"....");
        intentType = getIntent().getStringExtra("intentType");

        String title = getString(R.string.health_pga_tiitle);

        setBarTitle(title);

        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        // Missing preferences give an empty token and leave userId null rather than failing.
        token = sp.getString("token", "");
        String userid = sp.getString("userId", "");
        if (!"".equals(userid)) {
            userId = Long.parseLong(userid);
        }
        // The service, the BLE initialisation and the receiver are only set up on the BLE path;
        // onDestroy checks intentService and receiver for null so it only stops or unregisters
        // what was started here.
        if (hasBleControl) {
            intentService = new Intent(this, BLEService.class);
            startService(intentService);
            BleManager controller = BleManager.getInstance();
            controller.initBle();
            receiver = new SmartSetBroadcastReceiver(this);
            IntentFilter filter = CameraLogUtils.buildActionFilter("action.update.device.list", "action.connected.one.device", "action.receive.message", "action.stop.connect", BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);

            // On Android 13 and later registration goes through ReceiverRegistrar instead of the
            // plain registerReceiver call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ReceiverRegistrar.registerSmartSetHealthReceiver(this, receiver, filter);
            } else {
                registerReceiver(receiver, filter);
            }

        }
        isShow = true;
        //不是直接连接蓝牙的
        if (!hasBleControl) {
            // The server path sends "54" directly joined to the trimmed bleCode with no space,
            // e.g. bleCode " 0A " gives value "540A"; a null bleCode throws here before any
            // request is made.
            showProDialog();
            JSONObject json;
            try {
                json = new JSONObject();
                json.put("type", "SET_MENU");
                JSONObject object = new JSONObject();
                object.put("value", "54" + bleCode.trim());
                json.put("object", object);
            } catch (JSONException e) {
                // A JSONException is rethrown unchecked, which ends onCreate instead of sending a
                // partial request.
                throw new RuntimeException(e);
            }
            try {
                // Codes 7 and 31 tell the handler which message to post for a result and for an
                // error; a synchronous exception is logged to file and posted as code 31 with its
                // message.
                ApiRequests.sendWifiCode(this, token, userId, deviceId, json, "", mHandler, 7, 31, TAG);
            } catch (Exception ex) {
                // 显示异常 调服务器接口

                FileLogUtils.saveCrashLog(this, ex, ex);
                CommonUtils.sendHandlerMessage(mHandler, ex.getMessage(), 31);
            }
        } else {
            String[] command = null;
            showProDialog();
            byte[] Bytes = null;

            String writeStr = "54";
            // The BLE path separates the prefix and the id with a space, because the string is
            // split on spaces into one token per byte.
            writeStr = writeStr + " " + bleId.trim();

            String writeStr2 = "";
            if (writeStr.equals(writeStr2)) {
                Toast.makeText(this, "No data!", Toast.LENGTH_SHORT).show();
            } else {
                // Splits on spaces and logs the command; each token below becomes exactly one
                // byte, the first byte HexCodec decodes from it, e.g. "54" gives 0x54.
                command = CameraLogUtils.logAndSplit("\u53d1\u9001\u547d\u4ee4Data: ", writeStr, TAG, " ");

                try {
                    Bytes = new byte[command.length];
                    for (int i = 0; i < command.length; i++) {
                        byte[] bb = HexCodec.hexToBytes(command[i]);
                        Bytes[i] = bb[0];
                    }
                    // A false result means the write did not go out: the connection is marked
                    // lost, the connecting dialog with its timeout starts, and code 7 is posted.
                    boolean writed = controller.writeBytes(Bytes);
                    if (!writed) {
                        isConnect = false;
                        showConnectDialog();
                        mHandler.sendEmptyMessage(7);
                    }
                } catch (Exception e) {
                    // Any exception while decoding or writing is logged and reported through the
                    // same code 7 as a failed write.
                    CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), TAG);
                    mHandler.sendEmptyMessage(7);
                }
            }
        }
    }


    @Override
    public final void onDestroy() {
        // Cleared first so EventBus events delivered during teardown are ignored.
        isShow = false;
        cancelConnectTimer();
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);

        if (intentService != null) stopService(intentService);
        // 取消广播
        if (receiver != null) unregisterReceiver(receiver);
        // Nulled after unregistering so the reference to the activity is dropped.
        receiver = null;

        super.onDestroy();


    }

    /**
     * Runs on the main thread, so it may touch dialogs and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage msg) {
        if (!isShow) {
            return;
        }
        switch (msg.type) {
            case 1:
                // A type 1 event only changes state when its status is false; a true status is
                // ignored.
                if (!msg.status) {
                    isConnect = false;
                }
                break;
            case 2:
                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
                // A successful connect stops the timeout, closes the connecting spinner and closes
                // any open disconnect dialog, so the screen returns to normal without user action.
                firstConnected = false;
                isConnect = true;
                Log.d(TAG, "\u53d1\u9001receivedData: message\u6ca1\u6709\u88ab\u62e6\u622a");
                cancelConnectTimer();
                if (connectDialog != null) {
                    connectDialog.dismiss();
                }
                if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                    dialogDeConnectd.dismiss();
                    dialogDeConnectd.cancel();
                }
                break;
            case 3:
                isConnect = false;
                break;

            case 6:
                // Type 6 carries received data; it is handed to mHandler as code 6 rather than
                // handled here. Other types are ignored.
                String message = msg.message;
                CommonUtils.sendHandlerMessage(mHandler, message, 6);

                break;
        }
    }

    @Override
    public final void onResume() {
        isShow = true;
        super.onResume();

    }


    /**
     * Reuses the existing dialog by dismissing it before reconfiguring, so repeated calls never
     * stack spinners. The dialog can be closed with back but not by touching outside it, and the
     * key listener is set after show. Any running timer is cancelled before a new one starts, so
     * only one timeout runs at a time.
     */
    public final void showConnectDialog() {
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(SmartSetHealthActivity.this);
        }
        isConnect = false;

        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);

        connectDialog.show();
        connectDialog.setOnKeyListener(new SmartSetHealthKeyListener(this));
        cancelConnectTimer();
        connectTimer = new SmartSetHealthCountDownTimer(this).start();
    }


    /**
     * Nulling the field makes repeated calls harmless, as in onDestroy after a connect event
     * already cancelled the timer.
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    public static ProgressDialog dialogOf(SmartSetHealthActivity smartSetHealthActivity) {
        return smartSetHealthActivity.connectDialog;
    }

    public static BleManager bleManagerOf(SmartSetHealthActivity smartSetHealthActivity) {
        return smartSetHealthActivity.controller;
    }

    /**
     * Only clears the flag; it does not touch the controller, the dialog or the timer.
     */
    public static void resetConnectState(SmartSetHealthActivity smartSetHealthActivity) {
        smartSetHealthActivity.isConnect = false;
    }
}
