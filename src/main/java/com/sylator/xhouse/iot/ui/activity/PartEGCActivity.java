/*
 * Runs a screen that lists the sub-devices of a park device, connects to the selected one over
 * Bluetooth LE, and forwards card, password and plate-number management to other screens. Two BLE
 * stacks work side by side: BleController with BLEService1 for entries whose type is
 * BLUETOOTH_CAMERA, and BleManager with BLEService for every other entry. The stack is picked
 * again each time from partdeviceList.get(pos). Connection progress arrives as BleMessage events
 * on the main thread. A scan hit leads to a delayed connect, a connect success leads to delayed
 * runnables, and framed camera messages run a handshake, a connect result and a snapshot transfer.
 * The helper classes (handler, receiver, runnables, timer, dialog listeners) reach private state
 * only through the static accessors below.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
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
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BLEService1;
import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.adapter.DevicePreviewAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import app.constants.AppConstants;

/**
 * Holds the screen state shared by the event handler, the click handler and the helper classes.
 * Most branches read partdeviceList.get(pos), so they need a non-empty list and pos inside its
 * range, or they throw IndexOutOfBoundsException.
 */
public class PartEGCActivity extends BaseActivity {

    /**
     * Set only by register(). onDestroy unregisters it only when it is non-null, so a screen that
     * never registered skips that step.
     */
    private PartEgcReceiver receiver;
    private Intent intentService;
    private Intent intentService1;
    RecyclerView rv_part;

    TextView add_card, tv_cardlist;
    List<DeviceInfo> partdeviceList = new ArrayList<>();
    ImageButton title_imgbtn_right;
    String deviceId;
    String deviceNo;
    String bleId;

    /**
     * Becomes true only when a framed 10002 reply carries errcode 0. Every disconnect path, failed
     * write and new connection attempt sets it back to false.
     */
    private boolean isConnect = false;
    private boolean bleIsOpen = false;
    /**
     * controller drives non-camera devices and controller1 drives BLUETOOTH_CAMERA devices.
     * closeBleConn shuts down both, whatever the current device type.
     */
    private BleManager controller = BleManager.getInstance();
    private BleController controller1 = BleController.getInstance();
    private String address;
    private AlertDialog dialogDeConnectd;
    private CountDownTimer connectTimer;
    LinearLayout ll_nodata, manage, ll_car, ll_our, ll_our1;
    ImageView img_add;
    String parkAlias, parkNo;
    Vibrator vibrator;
    VibrationEffect vibe;
    String imgPicBase64 = "";
    /**
     * While true, unframed incoming messages are appended to imgPicBase64. A 19003 frame turns it
     * on, and a 19004 frame turns it off after the collected text is stored.
     */
    boolean beggetImg = false;
    /**
     * Index into partdeviceList of the device being connected. It chooses the BLE stack and
     * receives the connection flag and the captured picture.
     */
    int pos;
    /**
     * Every framed message clears this flag, and only a handshake frame sets it again, so it is
     * true only until the next framed message arrives.
     */
    boolean isSendBleCameraDate;
    ArrayList<Byte> byteList = new ArrayList<>();
    int our = 0;
    int car = 0;
    int smart = 0;
    int isPrimary;
    boolean isFirst = true;
    long stimel;
    int num = 0;
    private SharedPreferences.Editor editor;
    private SharedPreferences sp;
    private String token;
    private Long userId;
    private Gson mGson;
    public final static int DEFAULT_VALUE = 0;

    /**
     * Built at field initialisation, so it exists before onCreate. Network replies (what 31 for
     * device control) and failed writes (what 7) arrive here on the main thread.
     */
    private Handler mHandler = new PartEgcHandler(this);
    DevicePreviewAdapter partDeviceListAdapter;

    // Accessors used by the helper classes of this screen
    public static String getAddress(PartEGCActivity activity) {
        return activity.address;
    }

    public static CountDownTimer getConnectTimer(PartEGCActivity activity) {
        return activity.connectTimer;
    }

    public static BleManager getController(PartEGCActivity activity) {
        return activity.controller;
    }

    public static BleController getController1(PartEGCActivity activity) {
        return activity.controller1;
    }

    public static AlertDialog getDialogDeConnectd(PartEGCActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static SharedPreferences.Editor getEditor(PartEGCActivity activity) {
        return activity.editor;
    }

    public static boolean getIsConnect(PartEGCActivity activity) {
        return activity.isConnect;
    }

    public static boolean getIsShow(PartEGCActivity activity) {
        return activity.isShow;
    }

    public static Gson getGson(PartEGCActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(PartEGCActivity activity) {
        return activity.mHandler;
    }

    public static void setBleIsOpen(PartEGCActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static void clearConnect(PartEGCActivity activity) {
        activity.isConnect = false;
    }

    public static void setIsShow(PartEGCActivity activity, boolean isShow) {
        activity.isShow = isShow;
    }

    /**
     * Starts the service that belongs to the selected device's stack and initialises that stack's
     * singleton. It reads partdeviceList.get(pos), so pos must already point at a loaded entry.
     * The started Intent is kept so onDestroy can stop exactly that service.
     */
    public static void startBleService(PartEGCActivity activity) {
        if (TextUtils.equals(activity.partdeviceList.get(activity.pos).getDeviceType(), "BLUETOOTH_CAMERA")) {
            activity.intentService1 = new Intent(activity, BLEService1.class);
            activity.startService(activity.intentService1);
            BleController.getInstance().initialize();
        } else {
            activity.intentService = new Intent(activity, BLEService.class);
            activity.startService(activity.intentService);
            BleManager.getInstance().initBle();
        }
    }

    /**
     * The reply and any thrown exception both go to mHandler with what 31, the same code handed to
     * sendWifiCode. The exception message becomes the payload, and the failure is also written to
     * the crash log file.
     */
    public static void sendDeviceControl(PartEGCActivity activity, Long deviceId, JSONObject object) {
        try {
            ApiRequests.sendWifiCode(activity, activity.token, activity.userId, deviceId, object, "",
                    activity.mHandler, 2, 31, activity.TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(activity, e, e);
            CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 31);
        }
    }

    /**
     * Binds views, loads the token and user id from the xhouseiot preferences, builds the Gson
     * used for every JSON extra, and wires the list adapter and click targets. The EventBus
     * registration here is paired with the unregister in onDestroy.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_egc);
        EventBus.getDefault().register(this);
        rv_part = findViewById(R.id.rv_part);
        title_imgbtn_right = findViewById(R.id.title_imgbtn_right);
        ll_nodata = findViewById(R.id.ll_nodata);
        img_add = findViewById(R.id.img_add);
        tv_cardlist = findViewById(R.id.tv_cardlist);
        add_card = findViewById(R.id.add_card);
        manage = findViewById(R.id.manage);
        ll_our = findViewById(R.id.ll_our);
        ll_car = findViewById(R.id.ll_car);
        ll_our1 = findViewById(R.id.ll_our1);
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // VibrationEffect exists only from API 26 (O), so vibe stays null on older devices.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //实例化VibrationEffect对象
            vibe = CameraReceiverUtils.createShortVibration();

        }
        title_imgbtn_right.setImageResource(R.mipmap.icon_set);
        title_imgbtn_right.setVisibility(View.VISIBLE);
        deviceId = getIntent().getStringExtra("deviceId");
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userid = sp.getString("userId", "");
        // userId stays null when no id is stored. A stored value that is not a number makes
        // Long.parseLong throw NumberFormatException and stops onCreate.
        if (!"".equals(userid)) {
            userId = Long.parseLong(userid);
        }
        // serializeNulls writes null fields as explicit nulls, so the sub-device JSON handed to
        // other screens keeps every key even when a value is missing.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();

        mGson = builder.create();
        registerBack();
        rv_part.setLayoutManager(new LinearLayoutManager(PartEGCActivity.this, LinearLayoutManager.VERTICAL, false));
        partDeviceListAdapter = new DevicePreviewAdapter(this, partdeviceList);
        rv_part.setAdapter(partDeviceListAdapter);
        partDeviceListAdapter.setOnItemClickListener(new DeviceButtonListener(this));
        // Every id in this array must exist in activity_part_egc. A missing one makes findViewById
        // return null, and setOnClickListener then throws. All of them go to onViewClicked.
        int[] ids = {R.id.title_imgbtn_right, R.id.img_add, R.id.tv_cardlist, R.id.add_card, R.id.tv_cardlist1,
                R.id.add_card1, R.id.add_carno, R.id.tv_carnolist};
        for (int i = 0; i < ids.length; i++) {
            findViewById(ids[i]).setOnClickListener(v -> onViewClicked(v));
        }
    }

    /**
     * Resets the stored primaryUser flag to 0 with a synchronous commit, then shuts down timer,
     * dialog, BLE link, EventBus, the services and the receiver. Each service is stopped only if
     * its Intent was created by startBleService.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        editor.putInt("primaryUser", 0);
        editor.commit();
        isConnect = false;
        bleIsOpen = false;
        cancleConnectTimer();
        hindProDialog();
        closeBleConn();
        EventBus.getDefault().unregister(this);
        if (intentService != null) {
            stopService(intentService);
        }
        if (intentService1 != null) {
            stopService(intentService1);
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = null;

    }

    //重写onEventMainThread方法（定义一个EventBus事件方法,在主线程执行） 因为接受是在子线程发送，但是可能更新UI了所以
    //  在这里需要把多线程的数据统一放在主线程里面处理，就要用到@Subscribe，然后使用EventBus事件方法接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage msg) {
        // Types 0 and 10 turn the isShow gate back on even after onStop cleared it, so a scan
        // start is never dropped. Every other type is ignored while the screen is not shown.
        if (msg.type == 0 || msg.type == 10) {
            isShow = true;
        }
        if (!isShow)
            return;

//        蓝牙连接
        if (msg.type == 1) {
            if (!msg.status) {
                Log.e("蓝牙连接", "连接已断开" + "11111");
                isConnect = false;
            }
        } else if (msg.type == 2) {//蓝牙连接成功
            // A camera link waits 5 s before its first runnable and other devices wait 1.1 s,
            // giving the link time to settle before traffic starts.
            if (TextUtils.equals(partdeviceList.get(pos).getDeviceType(), "BLUETOOTH_CAMERA")) {
                new Handler().postDelayed(new PartEgcSendRunnable2(PartEGCActivity.this), 5 * 1000);
            } else {
                new Handler().postDelayed(new EgcConnectRunnable(PartEGCActivity.this), 1100);
            }

            String tag = TAG + "蓝牙连接";
            CameraLogUtils.appendAndLog(new StringBuilder("配对成功：address："), address, "==", tag);

        } else if (msg.type == 3) {//蓝牙断开
            Log.e("蓝牙连接", "连接已断开");
            isConnect = false;

        } else if (msg.type == 4) {//搜索到设备
            String name = msg.name;
            String address2 = msg.address;

            // With no deviceNo, no scan hit is ever taken. Otherwise the first advertised name
            // that contains deviceNo as a substring wins. For example, deviceNo "A12" matches a
            // device named "X-A12-01".
            if (!TextUtils.isEmpty(deviceNo)) {
                if (name.indexOf(deviceNo) != -1) {
                    address = address2;
                    bleName = name;
                    if (TextUtils.equals(partdeviceList.get(pos).getDeviceType(), "BLUETOOTH_CAMERA")) {
                        BleController.getInstance().stopScan();
                    } else {
                        BleManager.getInstance().stopScan();
                    }
                    // The scan is stopped and any previous link is closed before the connect
                    // runnable is posted 300 ms later, so the new connect does not race the old
                    // connection or the running scan.
                    if (TextUtils.equals(partdeviceList.get(pos).getDeviceType(), "BLUETOOTH_CAMERA")) {
                        closeBleConn();
                        new Handler().postDelayed(new PartEgcBleConnectRunnable(PartEGCActivity.this, name), 300);
                    } else {
                        closeBleConn();
                        Log.e("发送命令开始连接蓝牙..", deviceNo);
                        new Handler().postDelayed(new BleConnectRunnable4(PartEGCActivity.this, name), 300);
                    }
                }
            }

        } else if (msg.type == 10) {//扫描设备开始扫描
            Log.e("扫描设备", "扫描设备kaishi");
            if (TextUtils.equals(partdeviceList.get(pos).getDeviceType(), "BLUETOOTH_CAMERA")) {
                BleController.getInstance().startScan();
            } else {
                BleManager.getInstance().startQuickScan();
            }
        } else if (msg.type == 9) {
            isConnect = false;
        } else if (msg.type == 6) {//收到指令
            String message = ((BleMessage) msg).message;
            CameraLogUtils.logConcat("接收数据", message, "接收的数据");
            // Bytes are appended before any prefix test, so once collection is on, every incoming
            // message without the frame marker is added; marked frames such as the 19004 packet
            // are not. The 19003 packet itself is not added, because the flag is only set further down.
            if (beggetImg == true && message != null && !message.toUpperCase().startsWith("51595A4E")) {
                imgPicBase64 += message;
            }

            // Plain replies are recognised by their first hex byte. "0F" ends the connect wait by
            // cancelling the timeout timer and hiding the progress dialog, while "32" and "41"
            // only hide the dialog.
            if (message != null) {
                if ((message.startsWith("0F") || message.startsWith("0f"))) {
                    cancleConnectTimer();
                    hindProDialog();
                } else if ((message.startsWith("32") || message.startsWith("41"))) {
                    hindProDialog();
                } else if (message.toUpperCase().startsWith("51595A4E")) {
                    isSendBleCameraDate = false;
                    String json = "";
                    // Frames are read as a 12-byte header (24 hex characters) followed by a
                    // hex-encoded JSON payload. A frame of 24 characters or fewer has no payload,
                    // and json stays "".
                    if (message.length() > 24) {
                        json = codec.HexCodec.hexToString(message.substring(24));
                        Log.e("json===", json);
                    }

                    // On a handshake the device is treated as reachable, so the disconnect dialog
                    // and the timeout timer are dropped. The reply is a signed JSON frame with
                    // code 20001.
                    if (-1 != json.indexOf("handshake")) {
                        if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                            dialogDeConnectd.dismiss();
                            dialogDeConnectd.cancel();
                        }
                        cancleConnectTimer();
                        isSendBleCameraDate = true;
                        String startString = "QYZN";
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("signature", codec.SignUtils.sign("BLE_PASSWORD_PLACEHOLDER"));
                            Log.e("前面长度", jsonObject.toString().getBytes().length + "" + "==signature==" + jsonObject.toString());
                            // Frame layout is the marker bytes, a one-byte length of header plus
                            // payload, "00", the code, four flag bytes, then the payload. The 12
                            // added here is the header size that the receive side skips with
                            // substring(24). For example, an 80-byte JSON gives 92, written as
                            // "5c".
                            String endString = codec.HexCodec.bytesToHexUpper(startString.getBytes()) + Integer.toHexString(jsonObject.toString().getBytes().length + 12) + "00" + codec.HexCodec.toLittleEndianHex(20001) + "01000100" +
                                    codec.HexCodec.bytesToHexUpper(jsonObject.toString().getBytes());
                            Log.e("endData", endString);
                            sendDataDelayed(protocol.BleProtocolHelper.encode(endString));
                        } catch (Exception e) {
                        }


                    } else {
                        // Characters 12 to 16 are the two code bytes that follow the marker and
                        // the length. This branch expects at least 16 characters, and a shorter
                        // framed message makes substring throw.
                        int code = protocol.BleProtocolHelper.hexToInt(message.substring(12, 16));
                        if (code == 10002) {
                            try {
                                JSONObject object = new JSONObject(json);
                                JSONObject dataObj = new JSONObject();
                                if (object.optInt("errcode") == 0) {
                                    hindProDialog();
                                    isConnect = true;
                                    // Only the device at pos is flagged connected and every other
                                    // entry is cleared, so the list shows at most one connected
                                    // device at a time.
                                    for (int k = 0; k < partdeviceList.size(); k++) {
                                        if (k == pos) {
                                            partdeviceList.get(k).setIsConnect(1);
                                        } else {
                                            partdeviceList.get(k).setIsConnect(0);
                                        }

                                    }
                                    partDeviceListAdapter.setData(partdeviceList);
                                } else if (object.optInt("errcode") == 1) {
                                    String err = getResources().getString(R.string.bluetooth_txt_device_init_need_add);
                                    AlertDialog.Builder dialog = new AlertDialog.Builder(PartEGCActivity.this);
                                    dialog.setTitle(R.string.device_set_remind);
                                    dialog.setMessage(err);
                                    dialog.setCancelable(false);
                                    dialog.setPositiveButton(R.string.dialog_ok, new PartEgcDialogDismissListener(PartEGCActivity.this));
                                    Dialog d = dialog.create();
                                    d.setCanceledOnTouchOutside(false);
                                    d.show();
                                    hindProDialog();
                                } else {
                                    Log.e("蓝牙连接", "连接已断开");
                                    hindProDialog();
                                    isConnect = false;
                                }

                            } catch (JSONException e) {
                                Log.e("json===", "parse failed: " + e.getMessage());
                            }
                        } else if (code == 10001) {
                            String err = getResources().getString(R.string.rf_remote_txt_control_msg_s);
                            showToastShort(err);
                        } else if (code == 19003) {
                            // The acknowledgement frames carry no payload. "0" + toHexString(12)
                            // yields "0c", a length equal to the 12-byte header alone, followed by
                            // the answering code 29003 and flags 00000100.
                            String startString = "QYZN";
                            String endString = codec.HexCodec.bytesToHexUpper(startString.getBytes()) + "0" + Integer.toHexString(12) + "00" + codec.HexCodec.toLittleEndianHex(29003) + "00000100";
                            sendDataDelayed(protocol.BleProtocolHelper.encode(endString));
                            // The buffer is emptied before collection starts, so a snapshot never
                            // carries text left over from an earlier transfer.
                            imgPicBase64 = "";
                            beggetImg = true;

                        } else if (code == 19004) {

                            Log.e("图片数据", imgPicBase64.length() + "");

                            // Everything collected between the 19003 and 19004 frames is stored as
                            // the selected device's picture. The adapter is then refreshed, and
                            // 29004 is sent as acknowledgement.
                            partdeviceList.get(pos).setCaptureBitmap(imgPicBase64);
                            partDeviceListAdapter.setData(partdeviceList);
                            beggetImg = false;
                            String startString = "QYZN";
                            String endString = codec.HexCodec.bytesToHexUpper(startString.getBytes()) + "0" + Integer.toHexString(12) + "00" + codec.HexCodec.toLittleEndianHex(29004) + "00000100";
                            Log.e("endData发送数据", endString);
                            sendDataDelayed(protocol.BleProtocolHelper.encode(endString));
                            hindProDialog();
                        }


                    }
                }
            }
        }
    }

    private String bleName;

    /**
     * Routes each registered click to its target screen. The sub-device list travels as Gson JSON
     * under "parkSubJson", and the device id is passed through BleProtocolHelper.parseLong. The
     * card and password entries show a toast instead of opening a screen when the list is empty.
     * The plate-number entries read partdeviceList.get(0) unguarded, so they need at least one
     * loaded sub-device.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.title_imgbtn_right) {
            Log.e("ssss", "点击");
            Intent intent = new Intent(PartEGCActivity.this, WifiDevicesSetActivity.class);
            if (partdeviceList != null && partdeviceList.size() > 0) {
                // The first sub-device's id and the list JSON are attached only when the list has
                // entries. With an empty list the settings screen receives just the park fields.
                intent.putExtra("parkSubId", partdeviceList.get(0).getId());
                intent.putExtra("parkSubJson", mGson.toJson(partdeviceList));
            }
            intent.putExtra("deviceId", protocol.BleProtocolHelper.parseLong(deviceId));
            intent.putExtra("parkAlias", parkAlias);
            intent.putExtra("parkNo", parkNo);
            intent.putExtra("deviceType", "PARK");
            intent.putExtra("isPrimary", isPrimary);
            intent.putExtra("our", our);
            intent.putExtra("car", car);
            intent.putExtra("smart", smart);

            // The non-camera link is dropped before the settings screen opens. controller1 is left
            // as it is.
            if (controller != null) {
                controller.disconnect();
            }
            Log.e("ssss", "点击???");
            startActivity(intent);
        } else if (id == R.id.img_add) {
            Intent intent = new Intent(PartEGCActivity.this, WifiBindBarrierListActivity.class);
            intent.putExtra("deviceId", protocol.BleProtocolHelper.parseLong(deviceId));
            intent.putExtra("deviceType", "PARK");

            startActivity(intent);

        } else if (id == R.id.add_card) {
            if (partdeviceList != null && partdeviceList.size() == 0) {
                showToastShort(getResources().getString(R.string.part_nobind));
            } else {
                Intent intent1 = new Intent(PartEGCActivity.this, Ble092AddPwdCardActivity.class);
                BluetoothControlVo bluetoothControlVo = new BluetoothControlVo();
                bluetoothControlVo.setId(protocol.BleProtocolHelper.parseLong(deviceId));
                intent1.putExtra("deviceId", deviceId + "");
                intent1.putExtra("primaryUser", isPrimary);
                intent1.putExtra("parkSubJson", mGson.toJson(partdeviceList));
                intent1.putExtra("hasBleControl", false);
                intent1.putExtra("bleId", bleId);//蓝牙设备ID
                intent1.putExtra("bluetooth", mGson.toJson(bluetoothControlVo));
                intent1.putExtra("deviceType", "PARK");
                startActivity(intent1);
            }

        } else if (id == R.id.tv_cardlist) {
            if (partdeviceList != null && partdeviceList.size() == 0) {
                showToastShort(getResources().getString(R.string.part_nobind));
            } else {
                Intent intent = new Intent(PartEGCActivity.this, Ble092CardPwdListActivity.class);
                BluetoothControlVo bluetoothControlVo = new BluetoothControlVo();
                bluetoothControlVo.setDeviceName(parkAlias);
                bluetoothControlVo.setPrimaryUser(isPrimary);
                bluetoothControlVo.setId(protocol.BleProtocolHelper.parseLong(deviceId));
                intent.putExtra("deviceId", deviceId + "");
                String bluetoothcontrolvo = mGson.toJson(bluetoothControlVo);
                intent.putExtra("parkSubJson", mGson.toJson(partdeviceList));
                intent.putExtra("bluetooth", bluetoothcontrolvo);
                intent.putExtra("deviceType", "PARK");
                intent.putExtra("bleId", bleId);
                intent.putExtra("hasBleControl", false);
                startActivity(intent);
            }

        } else if (id == R.id.add_card1) {
            if (partdeviceList != null && partdeviceList.size() == 0) {
                showToastShort(getResources().getString(R.string.part_nobind));
            } else {
                Intent intent1 = new Intent(PartEGCActivity.this, Ble092AddPwdCardActivity.class);
                BluetoothControlVo bluetoothControlVo = new BluetoothControlVo();
                bluetoothControlVo.setId(protocol.BleProtocolHelper.parseLong(deviceId));
                intent1.putExtra("deviceId", deviceId + "");
                intent1.putExtra("primaryUser", isPrimary);
                intent1.putExtra("parkSubJson", mGson.toJson(partdeviceList));
                intent1.putExtra("hasBleControl", false);
                intent1.putExtra("bleId", bleId);//蓝牙设备ID
                intent1.putExtra("bluetooth", mGson.toJson(bluetoothControlVo));
                intent1.putExtra("deviceType", "PARK");
                // Same request as add_card, with the extra "intentTypeSmart" set to "smart", which
                // the target screen can use to tell the two entry points apart.
                intent1.putExtra("intentTypeSmart", "smart");
                startActivity(intent1);
            }

        } else if (id == R.id.tv_cardlist1) {
            if (partdeviceList != null && partdeviceList.size() == 0) {
                showToastShort(getResources().getString(R.string.part_nobind));
            } else {
                Intent intent = new Intent(PartEGCActivity.this, Ble092CardPwdListActivity.class);
                BluetoothControlVo bluetoothControlVo = new BluetoothControlVo();
                bluetoothControlVo.setDeviceName(parkAlias);
                bluetoothControlVo.setPrimaryUser(isPrimary);
                bluetoothControlVo.setId(protocol.BleProtocolHelper.parseLong(deviceId));
                intent.putExtra("deviceId", deviceId + "");
                String bluetoothcontrolvo = mGson.toJson(bluetoothControlVo);
                intent.putExtra("parkSubJson", mGson.toJson(partdeviceList));
                intent.putExtra("bluetooth", bluetoothcontrolvo);
                intent.putExtra("deviceType", "PARK");
                intent.putExtra("bleId", bleId);
                intent.putExtra("hasBleControl", false);
                intent.putExtra("intentType", "smart");
                startActivity(intent);
            }

        } else if (id == R.id.add_carno) {
            String parksubjson = mGson.toJson(partdeviceList);
            Intent intent2 = new Intent(PartEGCActivity.this, BleCamerCardNoAddActivity.class);
            intent2.putExtra("deviceName", partdeviceList.get(0).getDeviceName());
            intent2.putExtra("parkSubJson", parksubjson + "");
            intent2.putExtra("deviceType", "PARK");
            intent2.putExtra("deviceId", protocol.BleProtocolHelper.parseLong(deviceId));
            intent2.putExtra("intentType", "add");

            startActivity(intent2);
        } else if (id == R.id.tv_carnolist) {
            Intent intend = new Intent(PartEGCActivity.this, BleCamerCardNoActivity.class);
            intend.putExtra("deviceType", "PARK");
            intend.putExtra("deviceId", protocol.BleProtocolHelper.parseLong(deviceId));
            intend.putExtra("parkSubJson", mGson.toJson(partdeviceList));
            intend.putExtra("parkSubId", partdeviceList.get(0).getId());
            startActivity(intend);
        }
    }

    /**
     * Every return to the screen sets isShow and asks the server again for the park details. The
     * reply is delivered through mHandler, so the list is reloaded after each resume, including
     * the return from a sub-screen.
     */
    @Override
    public final void onResume() {

        isShow = true;
        try {
            String token = this.token;
            Long userId = this.userId;
            String paramsid = deviceId;
            Handler mHandler = this.mHandler;
            String tag = TAG;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("parkId", paramsid);
                jsonObject.put("userId", userId);
                // The request body is {"parkId": deviceId, "userId": userId}. Any failure while
                // building or sending it is only printed, so the screen keeps its previous list.
                ApiRequests.postJsonRequest(userId, token, mHandler, this, "park/queryParkDetails", 0, 1, jsonObject.toString(), tag);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public final void onStop() {

        isShow = false;
        super.onStop();
    }

    /**
     * The field is nulled after cancel, so a second call does nothing and a new timer can be
     * created safely.
     */
    public final void cancleConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    /**
     * Every outgoing frame is posted 500 ms later through PartEgcSendRunnable and is not sent
     * inline from the event handler.
     */
    public final void sendDataDelayed(String data) {
        new Handler().postDelayed(new PartEgcSendRunnable(PartEGCActivity.this, data), 500);
    }

    /**
     * Closes both stacks whatever the device type, so switching between a camera device and
     * another device never leaves a link or scan running.
     */
    public final void closeBleConn() {
        isConnect = false;
        if (controller != null) {

            controller.disconnect();
            controller.stopScan();
        }
        if (controller1 != null) {

            // The GATT connection of the camera stack is closed through a static call, not through
            // the controller1 instance.
            BleController.closeGatt();
            controller1.stopScan();
        }


    }

    /**
     * The connecting dialog appears 200 ms later. Any earlier timeout timer is cancelled first so
     * that only one PartEgcConnectTimer runs, and the new timer ends the attempt if no reply
     * cancels it in time.
     */
    public final void showConnectionDialog() {
        new Handler().postDelayed(new PartEgcConnectingDialogRunnable(PartEGCActivity.this), 200);
        Log.e("蓝牙连接", "连接已断开");
        isConnect = false;
        cancleConnectTimer();
        //开启绑定超时提示计时器
        connectTimer = new PartEgcConnectTimer(
                PartEGCActivity.this).start();

    }

    /**
     * The connect entry point. If any permission in AppConstants.permissionsBle is missing, it
     * requests them all with code 1. Otherwise it initialises the stack for the selected device,
     * asks the user to switch Bluetooth on (request code 10) if needed, and once Bluetooth is on,
     * starts the connection dialog and timer.
     */
    public final void applypermission() {
        boolean grantedblue = true;
        for (int i = 0; i < AppConstants.permissionsBle.length; i++) {
            // A result other than 0 (PERMISSION_GRANTED) marks the whole set as not granted. One
            // missing permission is enough to skip connecting.
            if (app.core.PermissionChecker.checkPermission(getApplicationContext(), AppConstants.permissionsBle[i]) != 0) {
                grantedblue = false;
            }
        }

        if (!grantedblue) {
            //请求权限
            app.compat.PermissionRequester.requestPermissionsFiltered(this, AppConstants.permissionsBle, 1);
        } else {
            // An initialise call that returns false means the phone has no usable BLE, and the
            // flow stops with a toast.
            if (TextUtils.equals(partdeviceList.get(pos).getDeviceType(), "BLUETOOTH_CAMERA")) {
                if (!BleController.getInstance().initialize()) {
                    String label = getString(R.string.add_device_txt_unable_support_ble);
                    showToastShort(label);
                } else {
                    if (!BleController.getInstance().isBluetoothEnabled()) {//蓝牙未打开
                        String label = getString(R.string.add_device_txt_must_open_ble);
                        showToastShort(label);
                        Intent open = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
//作为startActivityForResult的参数使用，指定请求码，可以自定义
                        int OPEN_BLUETOOTH = 10;
                        startActivityForResult(open, OPEN_BLUETOOTH);
                    } else {
                        bleIsOpen = true;
                        showConnectionDialog();
                    }
                }

            } else {
                //检查手机是否支持蓝牙
                if (!BleManager.getInstance().initBle()) {
                    String label = getString(R.string.add_device_txt_unable_support_ble);
                    showToastShort(label);
                } else {
                    if (!BleManager.getInstance().isBluetoothEnabled()) {//蓝牙未打开
                        String label = getString(R.string.add_device_txt_must_open_ble);
                        showToastShort(label);
                        Intent open = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
//作为startActivityForResult的参数使用，指定请求码，可以自定义
                        int OPEN_BLUETOOTH = 10;
                        startActivityForResult(open, OPEN_BLUETOOTH);
                    } else {
                        bleIsOpen = true;
                        showConnectionDialog();
                    }
                }
            }

        }


    }

    /**
     * Listens for the app's own device-list, connect, message and stop broadcasts, plus Bluetooth
     * state changes, ACL link events and screen on/off. The receiver is kept in the field so
     * onDestroy can unregister it. Android 13 (TIRAMISU) and later register through
     * ReceiverRegistrar, and older versions use registerReceiver directly.
     */
    public static void register(PartEGCActivity activity) {
        activity.receiver = new PartEgcReceiver(activity);

        IntentFilter intentFilter = CameraLogUtils.buildActionFilter("action.update.device.list", "action.connected.one.device", "action.receive.message", "action.stop.connect", BluetoothAdapter.ACTION_STATE_CHANGED);
        CameraLogUtils.addFilterActions(intentFilter, BluetoothDevice.ACTION_ACL_DISCONNECTED,
                BluetoothDevice.ACTION_ACL_CONNECTED, Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar.registerPartEgcReceiver(activity, activity.receiver, intentFilter);
        } else {
            activity.registerReceiver(activity.receiver, intentFilter);
        }
    }

    /**
     * Turns a space-separated hex string into bytes and writes them on the non-camera stack. For
     * example, "0f a0 01" becomes the three bytes 0x0F, 0xA0, 0x01. An empty string shows a toast
     * and nothing is written.
     */
    public static void sendbyte(PartEGCActivity activity, String data) {
        if (data.equals("")) {
            Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
        } else {
            String sp = " ";
            String[] spSendStr = CameraLogUtils.logAndSplit("发送命令Data: ", data, activity.TAG, sp);
            try {
                byte[] bytespend = new byte[spSendStr.length];
                int i = 0;

                while (i < spSendStr.length) {
                    // Only the first byte of each token is kept, so every token must be one byte
                    // of hex, such as "0f".
                    byte[] bytePend = codec.HexCodec.hexToBytes(spSendStr[i]);
                    bytespend[i] = bytePend[0];
                    i++;
                }

                // A failed write, or any exception while converting, marks the selected device as
                // not connected. It also sends what 7 to mHandler, which handles the lost link.
                boolean isWri = activity.controller.writeBytes(bytespend);
                Log.e("sss", "isWrite=" + isWri);
                if (!isWri) {
                    for (int k = 0; k < activity.partdeviceList.size(); k++) {
                        if (k == activity.pos) {
                            activity.partdeviceList.get(k).setIsConnect(0);
                        }

                    }
                    activity.partDeviceListAdapter.setData(activity.partdeviceList);
                    activity.mHandler.sendEmptyMessage(7);
                }
            } catch (Exception ex) {
                CameraLogUtils.logExceptionDebug(ex, new StringBuilder("error:"), activity.TAG);
                activity.mHandler.sendEmptyMessage(7);
            }
        }
    }

    private boolean isShow = false;

    /**
     * Any disconnect dialog already showing is dismissed first, so at most one is on screen. The
     * new dialog is not shown while the activity is finishing.
     */
    public static void showBleDeConnectedBuilder(PartEGCActivity activity) {
        if (activity.dialogDeConnectd != null && activity.dialogDeConnectd.isShowing()) {
            activity.dialogDeConnectd.dismiss();
            activity.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder dialogDeConnectedBuilder = new AlertDialog.Builder(activity);
        dialogDeConnectedBuilder.setTitle(activity.getString(R.string.device_set_remind));
        dialogDeConnectedBuilder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);

        dialogDeConnectedBuilder.setCancelable(false);
        dialogDeConnectedBuilder.setPositiveButton(activity.getString(R.string.dialog_ok), new PartEgcDialogClickListener(activity));
        if (!activity.isFinishing()) {
            activity.dialogDeConnectd = dialogDeConnectedBuilder.show();
        }
    }

    public static BleController getCameraController(PartEGCActivity activity) {
        return activity.controller1;
    }

    public static Gson getMGson(PartEGCActivity activity) {
        return activity.mGson;
    }

    public static Handler getMHandler(PartEGCActivity activity) {
        return activity.mHandler;
    }

    public static boolean isConnect(PartEGCActivity activity) {
        return activity.isConnect;
    }

    public static void markDisconnected(PartEGCActivity activity) {
        clearConnect(activity);
    }

    public static void registerBleReceiver(PartEGCActivity activity) {
        register(activity);
    }

    public static void sendBleCommand(PartEGCActivity activity, String data) {
        sendbyte(activity, data);
    }

    public static void sendParkRequest(PartEGCActivity activity, Long deviceId, JSONObject object) {
        sendDeviceControl(activity, deviceId, object);
    }

    public static void showDisconnectDialog(PartEGCActivity activity) {
        showBleDeConnectedBuilder(activity);
    }

    public final void cancelConnectTimer() {
        cancleConnectTimer();
    }

    public final void disconnectBle() {
        closeBleConn();
    }

    public final void startBleConnect() {
        showConnectionDialog();
    }

    /**
     * Sends a camera frame over the camera link after the usual delay, as spaced hex bytes.
     */
    public final void sendCommandDelayed(byte[] data) {
        // Each byte is masked to 0..255 and printed as two lowercase hex digits followed by a
        // space, and the trailing space is trimmed. For example, {0x0F, (byte) 0xA0} becomes "0f
        // a0", the format that sendbyte splits.
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            builder.append(String.format("%02x ", b & 0xFF));
        }
        sendDataDelayed(builder.toString().trim());
    }
}
