/*
 * Fetches an image from a Bluetooth LE device, shows it under two quadrilateral point editors, and
 * sends the edited points and a capture mode back to the device. onCreate starts BLEService1,
 * registers this activity with EventBus and a broadcast receiver, checks permissions and at once
 * sends an image request. Device replies arrive as BleMessage events in onEventMainThread, which
 * reads the command code of each frame and answers with the next command, so the exchange moves
 * forward one reply at a time. Every outgoing frame is a hex string of a fixed prefix, a length
 * field, a command code and a payload, written by sendCommand. The flags isShow, isConnect and
 * firstConnected are shared with the helper callback classes through the static accessors and
 * decide which events and dialogs take effect.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService1;
import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.constants.AppConstants;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import format.HexStringUtils;
import util.LabeledQuadView;
import util.LabeledQuadView1;
import util.PrefsUtils;

public class BleDiscriminateActivity extends BaseActivity implements View.OnClickListener{
    private ImageButton titleImgbtnRight;

    LabeledQuadView quadView;
    LabeledQuadView1 quadView1;
    private ImageView img_camera;
    private FrameLayout fl_container;
    private RadioButton radio8,radio9;

    private Intent intentService;
    /**
     * Shared singleton, so connection state and the GATT handle are the same objects the static
     * helpers and other screens use.
     */
    private BleController controller = BleController.getInstance();
    private boolean isConnect = false;
    private boolean bleIsOpen = false;
    /**
     * Stays true only until the first disconnect event or the first successful connection; while
     * true, a disconnect shows the warning dialog once.
     */
    private boolean firstConnected = true;
    /**
     * True between onResume and onStop; onEventMainThread drops every event while it is false.
     */
    private boolean isShow = false;
    private String token;
    private String address;
    String alias;
    String deviceName;
    private Long userId;
    private SharedPreferences sp;
    Long deviceId;
    private SharedPreferences.Editor editor;
    private BluetoothControlVo bluetoothControl;
    private BleDiscriminateReceiver receiver;
    private Gson mGson;
    private DeviceOptionDialog mSetDialog;

    private ProgressDialog connectDialog;
    private AlertDialog dialogDeConnectd;
    private CountDownTimer connectTimer;

    int usableWidth,usableHeight;
    float widthrate,heightrate;
    /**
     * Accumulates the raw hex text of image frames between the 19003 and 19004 replies; it is hex,
     * not Base64, and is converted with hexToBytes.
     */
    String imgPicBase64="";
    boolean issend,isSynSend;
    /**
     * A value below 2 means a multi-frame reply is being collected: the 10005 or 11021 handler
     * sets it to 0, and each following frame appends and increments it, so exactly two more frames
     * are joined before it stops at 2.
     */
    int beggetdata=2,beggetdevicedata=2;
    String getdata="",getDeviceData="",keyJson;

    /**
     * While true, frames without the protocol prefix are treated as image data and appended to
     * imgPicBase64.
     */
    boolean beggetImg=false;
    /**
     * Stays empty until set elsewhere; sendDeviceConfig returns early unless it looks like a JSON
     * object.
     */
    String deviceTypeJson="";
    public static final int DEFAULT_MODE = 0;
    /**
     * 0 when radio8 is chosen (quadView1 shown), 1 when radio9 is chosen (quadView shown); sent as
     * vehicle_identify_setup.snap_cp_mode.
     */
    int snap_cp_mode;
    int reconnect;
    long stimel;
    int num = 0;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new BleMessageHandler(this);

    // 供同包内的回调类访问的方法
    public static void clearFirstConnected(BleDiscriminateActivity activity) {
        activity.firstConnected = false;
    }

    public static void setConnect(BleDiscriminateActivity activity, boolean isConnect) {
        activity.isConnect = isConnect;
    }

    public static void disconnect(BleDiscriminateActivity activity) {
        // Marks the link down, then closes the shared GATT and stops any scan; controller is a
        // field initializer, so the null check only matters if it was cleared.
        activity.isConnect = false;
        if (activity.controller != null) {
            BleController.closeGatt();
            activity.controller.stopScan();
        }
    }

    public static String getAddress(BleDiscriminateActivity activity) {
        return activity.address;
    }

    public static BluetoothControlVo getBluetoothControl(BleDiscriminateActivity activity) {
        return activity.bluetoothControl;
    }

    public static ProgressDialog getConnectDialog(BleDiscriminateActivity activity) {
        return activity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(BleDiscriminateActivity activity) {
        return activity.connectTimer;
    }

    public static BleController getController(BleDiscriminateActivity activity) {
        return activity.controller;
    }

    public static AlertDialog getDialogDeConnectd(BleDiscriminateActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static SharedPreferences.Editor getEditor(BleDiscriminateActivity activity) {
        return activity.editor;
    }

    public static boolean isConnected(BleDiscriminateActivity activity) {
        return activity.isConnect;
    }

    public static boolean isShowing(BleDiscriminateActivity activity) {
        return activity.isShow;
    }

    public static Gson getGson(BleDiscriminateActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(BleDiscriminateActivity activity) {
        return activity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(BleDiscriminateActivity activity) {
        return activity.mSetDialog;
    }

    public static LabeledQuadView getQuadView(BleDiscriminateActivity activity) {
        return activity.quadView;
    }

    public static LabeledQuadView1 getQuadView1(BleDiscriminateActivity activity) {
        return activity.quadView1;
    }

    public static RadioButton getRadio8(BleDiscriminateActivity activity) {
        return activity.radio8;
    }

    public static RadioButton getRadio9(BleDiscriminateActivity activity) {
        return activity.radio9;
    }

    public static void setAddress(BleDiscriminateActivity activity, String address) {
        activity.address = address;
    }

    public static void setBleIsOpen(BleDiscriminateActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static void setBluetoothControl(BleDiscriminateActivity activity, BluetoothControlVo bluetoothControl) {
        activity.bluetoothControl = bluetoothControl;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Order matters here: views are bound before listeners are set, EventBus and the receiver
        // are registered before any reply can arrive, and the first command is sent only after BLE
        // has been initialized.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discriminatrdetail);

        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        quadView= (LabeledQuadView) findViewById(R.id.quadView);
        quadView1= (LabeledQuadView1) findViewById(R.id.quadView1);
        img_camera= (ImageView) findViewById(R.id.img_camera);
        fl_container=findViewById(R.id.fl_container);
        radio8=findViewById(R.id.radio8);
        radio9=findViewById(R.id.radio9);

        findViewById(R.id.tv_reset).setOnClickListener(this);
        findViewById(R.id.tv_capute).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);

        radio8.setOnClickListener(this);
        radio9.setOnClickListener(this);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setFinishOnTouchOutside(false);
        // Token and userId come from the same private preferences file; an empty userId leaves
        // userId null instead of calling parseLong on "".
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token=sp.getString("token","");

        String userIdText = sp.getString("userId", "");
        if(!userIdText.equals("")){
            userId=Long.parseLong(userIdText);
        }

        GsonBuilder gsonBuilder = new GsonBuilder();

        // Complex map keys are written as arrays, HTML characters such as < and = are not escaped,
        // nulls are written explicitly, and inner classes are skipped.
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();


        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        alias = getIntent().getStringExtra("alias");
        // Defaults to 0 when the caller passes no deviceId; deviceName is what case 4 compares
        // scan results against.
        deviceId= getIntent().getLongExtra("deviceId",0);
        deviceName= getIntent().getStringExtra("name");

        setBarTitle(getResources().getString(R.string.ble_camer_discriminateset));
        registerBack();


        // The service is started here and stopped in onDestroy with the same intent.
        intentService = new Intent(this, BLEService1.class);
        startService(intentService);
        BleController.getInstance().initialize();
        receiver = new BleDiscriminateReceiver(this);
        // Listens for the app's own device-list, connection, message and stop actions as well as
        // adapter state, ACL connect and disconnect, and screen on and off broadcasts.
        IntentFilter filter = CameraLogUtils.buildActionFilter("action.update.device.list", "action.connected.one.device", "action.receive.message", "action.stop.connect", "android.bluetooth.adapter.action.STATE_CHANGED");
        CameraLogUtils.addFilterActions(filter, "android.bluetooth.device.action.ACL_DISCONNECTED", "android.bluetooth.device.action.ACL_CONNECTED", "android.intent.action.SCREEN_ON", "android.intent.action.SCREEN_OFF");

        // On API 33 and above registration goes through BleActivityReceivers, otherwise through
        // the plain registerReceiver; onDestroy unregisters it either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BleActivityReceivers.registerBleDiscriminateReceiver(this, receiver, filter);
        } else {
            registerReceiver(receiver, filter);
        }

        ((Integer) PrefsUtils.getPreference(this, -1, "permission_location")).intValue();


        // The image container takes the screen width minus 10 px on each side at a 16:9 ratio; for
        // a 1080 px screen that is 1060 × 596, because 1060 × 9 / 16 = 596.25 is truncated.
        int width =  getResources().getDisplayMetrics().widthPixels - 10 * 2;
        int height = (int) (width * (9.0 / 16.0));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.gravity= Gravity.CENTER_HORIZONTAL;
        fl_container.setLayoutParams(params);

        //检测权限是否已经授予
        showProDialog1();
        String[] permissionsBle = AppConstants.permissionsBle;
        boolean status = false;
        // A single missing permission is enough to request the whole set with request code 1; the
        // loop does not stop at the first miss.
        for (int i = 0; i < permissionsBle.length; i++) {
            if (app.core.PermissionChecker.checkSelfPermission(getApplicationContext(), permissionsBle[i]) != PackageManager.PERMISSION_GRANTED) {
                status = true;
            }
        }

        if (status) {
            app.compat.PermissionRequester.requestPermissionsFiltered(this, permissionsBle, 1);
        } else {
            if (!BleController.getInstance().initialize()) {
                showToastShort(getString(R.string.add_device_txt_unable_support_ble));

            } else if (!BleController.getInstance().isBluetoothEnabled()) {
                showToastShort(getString(R.string.add_device_txt_must_open_ble));
                Intent enableBtIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                // The enable-Bluetooth prompt is started only when BLUETOOTH_CONNECT is already
                // granted; result code 10 is only logged in onActivityResult.
                if (app.core.PermissionChecker.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(enableBtIntent, 10);
                }

            }
        }
        imgPicBase64="";
        // Header for a payload-free request: "0" + toHexString(12) gives "0c", followed by "00",
        // so the length field is "0c00", that is 12 bytes of header and no body, then the command
        // code and a fixed four-byte tail.
        String   endData =  codec.HexCodec.bytesToHex("QYZN".getBytes())
                +"0" + Integer.toHexString(12)
                +"00"
                + codec.HexCodec.commandHex(29002)
                +"00000100";

        Log.e("endData发送数据",endData);
        // Sent before any connection is confirmed; if the write fails, sendCommand shows the
        // reconnect dialog.
        sendCommand(protocol.BleProtocolHelper.formatCommand(endData));


        // The two listeners run after layout, when the views have real sizes.
        quadView.getViewTreeObserver().addOnGlobalLayoutListener(
                new BleDiscriminateLayoutListener(this));
        quadView1.getViewTreeObserver().addOnGlobalLayoutListener(
                new LayoutRateListener(this));


    }

    @Override
    public final void onResume() {
        // Set before super.onResume so that events posted as soon as the screen resumes are not
        // dropped.
        isShow = true;
        super.onResume();
    }

    public final void sendDeviceConfig() {
        //配置信息
        try {
            // Cheap guard before parsing: an empty string or anything not wrapped in braces sends
            // nothing.
            if(!deviceTypeJson.startsWith("{")||!deviceTypeJson.endsWith("}")){
                return;
            }
            JSONObject jsonObject = new JSONObject(deviceTypeJson);
            // A missing "vehicle_identify_setup" key throws JSONException, which is logged below
            // and nothing is sent.
            JSONObject vehicle = jsonObject.getJSONObject("vehicle_identify_setup");
            // Only snap_cp_mode is overwritten; every other field of the device's own setup JSON
            // is sent back unchanged.
            vehicle.put("snap_cp_mode", snap_cp_mode);


            Log.e("jsonObject。。。。", jsonObject.toString());
            // The length field comes from lengthHex on the JSON text, the command code is 21022,
            // and the payload is the JSON's default-charset bytes as hex.
            String endData = codec.HexCodec.bytesToHex("QYZN".getBytes())
                    + codec.HexCodec.lengthHex(jsonObject.toString())
                    + codec.HexCodec.commandHex(21022)
                    + "1a000100"
                    + codec.HexCodec.bytesToHex(jsonObject.toString().getBytes());


            Log.e("endData发送数据", endData);
            // The first 240 hex characters, that is 120 bytes, are written now, and the whole
            // frame is handed to BleDiscriminateParseTask 50 ms later; a frame of 240 characters
            // or fewer is not written here.
            if (endData.length() > 240) {
                String s = endData.substring(0, 240);
                String cmd = protocol.BleProtocolHelper.formatCommand(s);
                sendCommand(cmd);
                Handler handler = new Handler();

                Runnable update_thread = new BleDiscriminateParseTask(this,  endData);
                handler.postDelayed(update_thread, 50);

            }
        } catch (JSONException e) {
            Log.e("jsonObject。。。。", "failed to build device config", e);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_reset) {
            // Any earlier dialog is dismissed first, so only one option dialog exists at a time.
            if (mSetDialog != null) {
                mSetDialog.dismiss();
                mSetDialog = null;
            }
            mSetDialog = new DeviceOptionDialog(3,
                    getResources().getString(R.string.ble_camer_resetdimremind), this,
                    R.style.DialogTheme, new DiscriminateDialogListener(this));
            mSetDialog.setCancelable(true);
            // Back still cancels the dialog, but a touch outside it does not.
            mSetDialog.setCanceledOnTouchOutside(false);
            mSetDialog.show();

        } else if (v.getId() == R.id.tv_capute) {
            showProDialog1();
            // Clears the previous image and stops collecting until the device answers with 19003.
            imgPicBase64="";
            beggetImg=false;
            String   endData =  codec.HexCodec.bytesToHex("QYZN".getBytes())
                    +"0" + Integer.toHexString(12)
                    +"00"
                    + codec.HexCodec.commandHex(29002)
                    +"00000100";

            Log.e("endData发送数据",endData);
            sendCommand(protocol.BleProtocolHelper.formatCommand(endData));


        } else if (v.getId() == R.id.tv_save) {
            showProDialog1();
            Map<Integer, PointF> allPoints = quadView.getAllPoints();
            Map<Integer, PointF> allPoints1 = quadView1.getAllPoints();
            // Assumes the maps are keyed 0 to size-1; get(i) on a missing key would return null
            // and throw here.
            for (int i = 0; i < allPoints.size(); i++) {
                Log.e(HexStringUtils.appendIndex(i, "坐标点"), "(" + allPoints.get(i).x + "," + allPoints.get(i).y + ")");
            }
            for (int i = 0; i < allPoints1.size(); i++) {
                Log.e(HexStringUtils.appendIndex(i, "坐标点"), "(" + allPoints1.get(i).x + "," + allPoints1.get(i).y + ")");
            }
            JSONObject jsonObject = new JSONObject();
            try {
                showProDialog1();
                JSONArray jsonFastLoopValue = new JSONArray();


                // Each point is divided by widthrate or heightrate and truncated; for example x =
                // 300 with widthrate 1.5 becomes 200, and 200.9 would also become 200.
                JSONObject jsonPoint0 = new JSONObject();
                jsonPoint0.put("x", (int) (allPoints.get(0).x/ widthrate));
                jsonPoint0.put("y", (int) (allPoints.get(0).y/heightrate));

                jsonFastLoopValue.put(jsonPoint0);

                JSONObject jsonPoint1 = new JSONObject();
                jsonPoint1.put("x", (int) (allPoints.get(1).x/ widthrate));
                jsonPoint1.put("y", (int) (allPoints.get(1).y/heightrate));

                jsonFastLoopValue.put(jsonPoint1);

                JSONObject jsonPoint2 = new JSONObject();
                jsonPoint2.put("x", (int) (allPoints.get(2).x/ widthrate));
                jsonPoint2.put("y", (int) (allPoints.get(2).y/heightrate));

                jsonFastLoopValue.put(jsonPoint2);

                JSONObject jsonPoint3 = new JSONObject();
                jsonPoint3.put("x", (int) (allPoints.get(3).x/ widthrate));
                jsonPoint3.put("y", (int) (allPoints.get(3).y/heightrate));

                jsonFastLoopValue.put(jsonPoint3);

                // Points 0–3 of quadView become fastLoopValue, points 0–3 of quadView1 become
                // detectarea, and points 4–5 of quadView1 become downline, so quadView1 must hold
                // at least six points.
                jsonObject.put("fastLoopValue", jsonFastLoopValue);

                JSONArray jsonFastLoopValue1 = new JSONArray();


                JSONObject jsonPoint00 = new JSONObject();
                jsonPoint00.put("x", (int) (allPoints1.get(0).x/ widthrate));
                jsonPoint00.put("y", (int) (allPoints1.get(0).y/heightrate));

                jsonFastLoopValue1.put(jsonPoint00);

                JSONObject jsonPoint01 = new JSONObject();
                jsonPoint01.put("x", (int) (allPoints1.get(1).x/ widthrate));
                jsonPoint01.put("y", (int) (allPoints1.get(1).y/heightrate));

                jsonFastLoopValue1.put(jsonPoint01);

                JSONObject jsonPoint02 = new JSONObject();
                jsonPoint02.put("x", (int) (allPoints1.get(2).x/ widthrate));
                jsonPoint02.put("y", (int) (allPoints1.get(2).y/heightrate));

                jsonFastLoopValue1.put(jsonPoint02);

                JSONObject jsonPoint03 = new JSONObject();
                jsonPoint03.put("x", (int) (allPoints1.get(3).x/ widthrate));
                jsonPoint03.put("y", (int) (allPoints1.get(3).y/heightrate));

                jsonFastLoopValue1.put(jsonPoint03);

                jsonObject.put("detectarea", jsonFastLoopValue1);

                JSONArray jsonFastLoopValue2 = new JSONArray();


                JSONObject jsonPoint04 = new JSONObject();
                jsonPoint04.put("x", (int) (allPoints1.get(4).x/ widthrate));
                jsonPoint04.put("y", (int) (allPoints1.get(4).y/heightrate));

                jsonFastLoopValue2.put(jsonPoint04);

                JSONObject jsonPoint05 = new JSONObject();
                jsonPoint05.put("x", (int) (allPoints1.get(5).x/ widthrate));
                jsonPoint05.put("y", (int) (allPoints1.get(5).y/heightrate));

                jsonFastLoopValue2.put(jsonPoint05);

                jsonObject.put("downline", jsonFastLoopValue2);


                Log.e("保存车位点json", jsonObject.toString());

                // Same frame layout as sendDeviceConfig but with command code 20006; the device's
                // 10006 reply hides the progress dialog and shows the success toast.
                String endData = codec.HexCodec.bytesToHex("QYZN".getBytes())
                        + codec.HexCodec.lengthHex(jsonObject.toString())
                        + codec.HexCodec.commandHex(20006)
                        + "1a000100"
                        + codec.HexCodec.bytesToHex(jsonObject.toString().getBytes());


                Log.e("endData发送数据", endData);

                // As in sendDeviceConfig, 120 bytes go out now and the full frame goes to
                // BleDiscriminateRunnable after 50 ms.
                if (endData.length() > 240) {
                    String s = endData.substring(0, 240);
                    String cmd = protocol.BleProtocolHelper.formatCommand(s);
                    sendCommand(cmd);
                    Handler handler = new Handler();

                    Runnable update_thread = new BleDiscriminateRunnable(this,  endData);
                    handler.postDelayed(update_thread, 50);

                }


            } catch (JSONException e) {
                // A JSON error is rethrown unchecked, so it ends the click handler with a crash
                // rather than a log line.
                throw new RuntimeException(e);

            }


        } else if (v.getId() == R.id.radio8) {
            // The two radio buttons are toggled by hand, and each choice shows the matching
            // editor, hides the other and sends the new mode at once.
            radio8.setChecked(true);
            radio9.setChecked(false);

            quadView.setVisibility(View.GONE);
            quadView1.setVisibility(View.VISIBLE);

            snap_cp_mode = 0;
            sendDeviceConfig();


        } else if (v.getId() == R.id.radio9) {
            radio8.setChecked(false);
            radio9.setChecked(true);

            quadView.setVisibility(View.VISIBLE);
            quadView1.setVisibility(View.GONE);
            snap_cp_mode = 1;
            sendDeviceConfig();


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final BleMessage msg) {
        // Events that arrive while the screen is stopped are dropped, not queued.
        if (!isShow) {
            return;
        }
        switch (msg.type) {
            case 0://修改状态
                String timeText = "";
                if (msg.isInit) {
                    // If more than one property has key "1", the last one wins; substring(2, 14)
                    // needs a value of at least 14 characters.
                    for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                        if (TextUtils.equals(((PropertyVo) bluetoothControl.getProperties().get(i)).getKey(), "1")) {
                            timeText = ((PropertyVo) bluetoothControl.getProperties().get(i)).value;

                        }
                    }
                    cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isConnect, "", "sss");
                    if (isConnect) {
                        String time = "";
                        if (!(timeText == null || "".equals(timeText))) {
                            time = timeText.substring(2, 14);
                        }

                        Log.e("发送删除命令","发送");
                    }


                }

                break;
            case 1://连接状态

                if (!msg.status) {//连接状态，msg.status=true表示正常，=false表示断开
                    Log.e("蓝牙连接","连接已断开11111");

                    isConnect = false;
                    // Because case 2 also clears firstConnected, the disconnect dialog appears
                    // only when the link drops before any successful connection.
                    if (firstConnected) {
                        firstConnected = false;
                        showDisconnectDialog();
                    }
                }
                break;
            case 2://连接成功
                isConnect = true;
                bleIsOpen = true;
                try {
                    showToastShort(getResources().getString(R.string.lock_or_bluetooth_txt_connected_succed));
                } catch (Exception e) {
                    Log.e("errorToast", e.toString());
                }

                firstConnected = false;
                Log.d(TAG, "receivedData: 发送message没有被拦截");


                // Stops the reconnect countdown and hides both the connecting and the disconnected
                // dialogs now that the link is up.
                cancelConnectTimer();
                if(connectDialog!=null){
                    connectDialog.dismiss();
                }

                if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                    dialogDeConnectd.dismiss();
                    dialogDeConnectd.cancel();
                }



                // SynSendRunnable runs one second after connecting, on the activity's handler.
                mHandler.postDelayed(new SynSendRunnable(this), 1000);
                String tag = HexStringUtils.concat(TAG, "蓝牙连接", new StringBuilder());
                CameraLogUtils.appendAndLog(new StringBuilder("配对成功：address："), address, "==", tag);
                break;
            case 3://断开连接


                Log.e("蓝牙连接","连接已断开");
                isConnect=false;
                break;
            case 4://扫描到设备
                String name = msg.name;
                String adder = msg.address;
                // msg.name must not be null; on a name match the address is saved, the scan
                // stopped, and BleDiscriminateConnectRunnable is run 300 ms later.
                if (name.equals(deviceName)) {
                    this.address = adder;
                    BleController.getInstance().stopScan();
                    restartScanDelayed();
                }
                break;

            case 6://接收到设备返回数据
                String message = msg.message;


                CameraLogUtils.logMessage("接收数据", message, "发送接收的数据");
                CameraLogUtils.logElapsed(System.currentTimeMillis() - stimel, "", TAG, new StringBuilder("总耗时"));

                // These appends run before the command check below, so the frame that resets a
                // counter to 0 is not added twice; it is stored whole by its own branch.
                if(beggetdata<2){
                    beggetdata=beggetdata+1;
                    getdata=HexStringUtils.concat(getdata,message,new StringBuilder());
                }


                if(beggetdevicedata<2){
                    beggetdevicedata=beggetdevicedata+1;
                    getDeviceData=HexStringUtils.concat(getDeviceData,message,new StringBuilder());
                }

                // Only frames starting with the protocol prefix carry a command; any other frame
                // is treated as a continuation and used only while an image is being collected.
                if (message != null && message.toUpperCase().startsWith("51595A4E")) {

                    String json = "";
                    // The payload starts after the 24th hex character, that is after a 12-byte
                    // header; a frame of 24 characters or fewer leaves json empty.
                    if (message.length() > 24) {
                        json = codec.HexCodec.hexToString(message.substring(24));
                        Log.e("json===", json);
                    }
                    // The handshake test is a substring search on the decoded payload and runs
                    // before any command-code test.
                    if (-1 != json.indexOf("handshake")) {

                        JSONObject jsonObj = new JSONObject();


                        try {

                            showProDialog1();


                            jsonObj.put("signature", codec.SignUtils.sign("YOUR_SIGNATURE_KEY"));
                            Log.e("前面长度", jsonObj.toString().getBytes().length + "==signature==" + jsonObj.toString());
                            // Here the length field is the payload byte count plus the 12-byte
                            // header in hex; a 100-byte JSON gives 112, "70", then "00". Any
                            // exception while building or sending is ignored.
                            String   endData=  codec.HexCodec.bytesToHex("QYZN".getBytes())
                                    +Integer.toHexString(jsonObj.toString().getBytes().length+12)
                                    +"00"
                                    + codec.HexCodec.commandHex(20001)
                                    +"1a000100"
                                    +codec.HexCodec.bytesToHex(jsonObj.toString().getBytes());
                            Log.e("endData",endData);

                            String cmd = protocol.BleProtocolHelper.formatCommand(endData);

                            sendCommand(cmd);

                        } catch (Exception e) {

                        }

                    } else if (protocol.BleProtocolHelper.hexToInt(message.substring(12,16)) == 10002) {


                        try {
                            JSONObject jsonObject1 = new JSONObject(json);
                            JSONObject jsonObject = new JSONObject();

                            int errcode = jsonObject1.optInt("errcode");
                            // optInt returns 0 when errcode is absent, so a reply without it
                            // counts as success and triggers the image request; any other value
                            // marks the link down.
                            if(errcode==0){

                                String   endData=  codec.HexCodec.bytesToHex("QYZN".getBytes())
                                        +"0" + Integer.toHexString(12)
                                        +"00"
                                        + codec.HexCodec.commandHex(29002)
                                        +"00000100";

                                Log.e("endData发送数据",endData);
                                sendCommand(protocol.BleProtocolHelper.formatCommand(endData));

                            }else{
                                Log.e("蓝牙连接","连接已断开");
                                isConnect=false;

                            }


                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }


                    }else if (protocol.BleProtocolHelper.hexToInt(message.substring(12,16)) == 19003) {
                        // On 19003 the app acknowledges with 29003 and starts collecting image
                        // frames from scratch.
                        String   endData=  codec.HexCodec.bytesToHex("QYZN".getBytes())
                                +"0" + Integer.toHexString(12)
                                +"00"
                                + codec.HexCodec.commandHex(29003)
                                +"00000100";

                        sendCommand(protocol.BleProtocolHelper.formatCommand(endData));
                        imgPicBase64="";
                        beggetImg=true;

                    }else if (protocol.BleProtocolHelper.hexToInt(message.substring(12,16)) == 19004) {
                        Log.e("datalenght==","获取完成");
                                // The collected hex text is turned into bytes and decoded;
                                // decodeByteArray returns null for data it cannot decode, and the
                                // view then shows no image.
                                byte[] sfdfsfds = protocol.BleProtocolHelper.hexToBytes(imgPicBase64);
                                Bitmap result = BitmapFactory.decodeByteArray(sfdfsfds, 0, sfdfsfds.length);
                        debuglog.BleCommandIdWriter.logAppendedInt(new StringBuilder(), sfdfsfds.length, "", "result===");
                        img_camera.setImageBitmap(result);
                                beggetImg=false;

                        // The 29004 acknowledgment is sent after the image is shown;
                        // BleDiscriminatePointsRunnable runs 100 ms later.
                        String endData =  codec.HexCodec.bytesToHex("QYZN".getBytes())
                                        +"0" + Integer.toHexString(12)
                                        +"00"
                                        + codec.HexCodec.commandHex(29004)
                                        +"00000100";

                                Log.e("endData发送数据",endData);
                                sendCommand(protocol.BleProtocolHelper.formatCommand(endData));
                        hindProDialog();
                        try {
                            mHandler.postDelayed(new BleDiscriminatePointsRunnable(this),100);

                        }catch (Exception e){
                            throw new RuntimeException(e);
                        }

                    } else if (protocol.BleProtocolHelper.hexToInt(message.substring(12,16)) == 10005) {
                        Log.e("获取到这","获取到这。。");
                        // Starts a three-frame collection: this frame plus the next two appended
                        // above, read by BleDiscriminateRunnable2 after 200 ms.
                        beggetdata=0;
                        getdata=message;
                        Handler handler2 = new Handler();
                        Runnable update_thread2 = new BleDiscriminateRunnable2(this);
                        handler2.postDelayed(update_thread2, 200);
                    }else if (protocol.BleProtocolHelper.hexToInt(message.substring(12,16)) == 11021) {
                        Log.e("获取到这","获取到这。。");
                        // Same scheme for device data: this frame plus two more, read by
                        // ParseVehicleSetupTask after 300 ms.
                        beggetdevicedata=0;
                        getDeviceData=message;
                        Handler handler2 = new Handler();
                        Runnable update_thread2 = new ParseVehicleSetupTask(this);
                        handler2.postDelayed(update_thread2, 300);
                    }else if (protocol.BleProtocolHelper.hexToInt(message.substring(12,16)) == 10006) {

                        hindProDialog();
                        showToastShort(getResources().getString(R.string.nbdevice_set_psw_txt_set_success));

                    } else if (protocol.BleProtocolHelper.hexToInt(message.substring(12,16)) == 10008) {

                        try {
                            JSONObject jsonObject1 = new JSONObject(json);


                            int errcode = jsonObject1.optInt("errcode");
                            // On success the collection buffer is cleared before 20005 is sent, so
                            // the 10005 reply that follows starts from an empty buffer.
                            if(errcode==0){
                                String   endData=  codec.HexCodec.bytesToHex("QYZN".getBytes())
                                        +"0" + Integer.toHexString(12)
                                        +"00"
                                        + codec.HexCodec.commandHex(20005)
                                        +"00000100";
                                getdata="";


                                Log.e("endData发送数据",endData);
                                sendCommand(protocol.BleProtocolHelper.formatCommand(endData));

                            }

                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }


                    }
                    // Every frame, recognized or not, is also forwarded to mHandler as message 6.
                    CommonUtils.sendHandlerMessage(mHandler, message, 6);
                }else{
                    if(beggetImg) {
                        imgPicBase64 = HexStringUtils.concat(imgPicBase64, message, new StringBuilder());
                    }
                    CommonUtils.sendHandlerMessage(mHandler, message, 6);
                }


                break;
            case 10:
                BleController.getInstance().startScan();
                break;

        }
    }

    public final void sendCommand(String cmd) {
        // issend is set even when cmd is empty and nothing is written.
        issend=true;
        if(cmd.equals("")){
            showToastShort("No data!");
            return;
        }

        // cmd must be space-separated hex bytes; each token becomes one byte, the first byte that
        // toByteArray returns for it.
        String[] cmds= CameraLogUtils.logAndSplit("添加发送命令Data: ", cmd, TAG, " ");
        byte[] sendCmd=new byte[cmds.length];
        for(int i=0;i<cmds.length;i++)
        {
            sendCmd[i]= codec.HexCodec.toByteArray(cmds[i])[0];
        }
        // A failed write hides the progress dialog, sends message 3 and opens the reconnect dialog
        // with its countdown.
        if (!BleController.writeData(sendCmd)) {
            hindProDialog();
            mHandler.sendEmptyMessage(3);
            showConnecting();
        }

        // BleDiscriminateSendRunnable is posted 10 s after every call, whether the write succeeded
        // or not, on a new Handler on the calling thread.
        Handler handler = new Handler();
        Runnable update_thread = new BleDiscriminateSendRunnable(this);
        handler.postDelayed(update_thread, 10000);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        debuglog.BleCommandIdWriter.logIntValue("resultCode: ", resultCode, TAG);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                CameraLogUtils.logDebugAppended(new StringBuilder(), permissions[i], "已授权", "TAG");
            }
        }


    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onStop() {
        super.onStop();
        isShow = false;
    }

    @Override
    public final void onDestroy() {
        // Flags are cleared and the timer and dialog released before EventBus, the service and the
        // receiver are torn down, so late callbacks see a closed state.
        firstConnected = false;
        isConnect = false;
        bleIsOpen = false;
        cancelConnectTimer();
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        stopService(intentService);
        // Requires the receiver registered in onCreate; receiver is nulled so it cannot be reused.
        unregisterReceiver(receiver);
        receiver = null;
        super.onDestroy();
    }


    /**
     * 显示连接dialog
     */
    public final void showConnecting() {
        // The dialog is created once and reused; showing it always marks the link as down.
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(this);
        }
        Log.e("蓝牙连接","连接已断开");
        isConnect = false;
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        connectDialog.setOnKeyListener(new BleDiscriminateKeyListener(this));
        // Any running countdown is cancelled before a new BleDiscriminateConnectTimer starts, so
        // only one timer runs at a time.
        cancelConnectTimer();
        connectTimer = new BleDiscriminateConnectTimer(this).start();
    }

    /**
     * 释放connectTimer资源
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            // Nulled after cancel, so repeated calls and the check in showConnecting stay
            // harmless.
            connectTimer.cancel();
            connectTimer = null;
        }
    }


    public final void restartScanDelayed() {
        // Runs on a new Handler for the calling thread, which is the main thread when called from
        // case 4.
        new Handler().postDelayed(new BleDiscriminateConnectRunnable(this), 300L);
    }


    /**
     * 显示蓝牙断开提示
     */
    public final void showDisconnectDialog() {
        // Any visible dialog is closed first, so at most one disconnect dialog is shown.
        if (null != dialogDeConnectd && dialogDeConnectd.isShowing()) {
            dialogDeConnectd.dismiss();
            dialogDeConnectd.cancel();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.dialog_ok), new BleDiscriminateDialogClickListener(this));
        // builder.show both creates and shows the dialog; it is skipped while the activity is
        // finishing, which leaves the old reference in dialogDeConnectd.
        if (!isFinishing()) {
            dialogDeConnectd = builder.show();
        }
    }


    public static boolean isShown(BleDiscriminateActivity activity) {
        // Returns the same isShow flag as isShowing.
        return isShowing(activity);
    }
}
