/*
 * Lists the card records held by a Bluetooth camera device for one chosen day, and asks the server
 * for that day's plate recognition log. At start and after each date pick, the activity posts a
 * JSON request to the server. The sync button, or a successful auth reply, sends a paged record
 * query over BLE. BLE traffic arrives as BleMessage events on the main thread: a scan hit leads to
 * a delayed connect, and a handshake frame gets a signed reply. Record frames are collected for
 * one second, then split, decoded and added to the list behind the RecyclerView. The isConnect and
 * firstConnected flags are shared between the events, dialogs and static accessors.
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
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService1;
import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.CardLogData;
import com.sylator.xhouse.iot.ui.adapter.CardLogListAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import util.LogUtils2;
import codec.HexCodec;
import codec.SignUtils;
import protocol.BleProtocolHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BleCamerCardLogActivity extends BaseActivity {
     /**
      * Read from the "alias" intent extra in onCreate; nothing else in the class reads it.
      */
     String alias;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private String token;
    private Long userId;
    private Gson mGson;
    private Button titleBtnRight;
    private RecyclerView recycleUserList;
    private String address;
    private ProgressDialog connectDialog;
    /**
     * Backs the adapter; requestCardLog(0) empties it and each decoded cardno_list entry is
     * appended, so the list only grows until the next page-0 request.
     */
    private List<CardLogData> cardNoList = new ArrayList<>();
    CardLogListAdapter adapter;
    private BleController controller = BleController.getInstance();
    /**
     * Created in registerBleReceiver; onDestroy unregisters it only when non-null and then drops
     * the reference.
     */
    private BleCamerCardLogReceiver receiver;//接收面板接收到的断开，链接
    /**
     * Set true only by a type 2 event; disconnect events, the sync button and the connecting
     * dialog reset it, and delayedConnect checks it before connecting.
     */
    private boolean isConnect = false;//当前蓝牙是否连接
    private boolean bleIsOpen = false;
    private Intent intentService;

    /**
     * 第一次连接标志
     */
    private boolean firstConnected = true;


    /**
     * Kept so a new disconnect dialog or a successful connect can dismiss the one already showing.
     */
    private AlertDialog dialogDeConnectd;//提示蓝牙断开时的提示dialog
    private BluetoothControlVo bluetoothControl;
    private boolean isShow = false;
    Long deviceId;
    /**
     * True during the one-second window after the first 11076 frame, while later frames are
     * appended to cardStr instead of opening a new window.
     */
    boolean begingetcard;
    /**
     * Set by the sync button so that a connection made later still sends the page-0 record query,
     * one second after the type 2 event.
     */
    boolean isSynSend;
    /**
     * Hex text of the record frames gathered in the current window; it is emptied after each split
     * and parse.
     */
    String cardStr="";
     /**
      * The list index removed when a 10011 reply arrives. It is -1 until set, and a 10011 reply
      * then removes nothing.
      */
     int delpos=-1;
    String deviceName;
    /**
     * Search day in yyyyMMdd form, shared by the server request and the BLE record query; tvDate
     * shows the same day as yyyy-MM-dd.
     */
    String seacherDate;
    /**
     * Default for the deviceId extra; loadPlateRecognitionLog treats this value as "no device" and
     * returns without sending.
     */
    public static final int DEFAULT_VALUE = 0;

    public TextView tvDate;
     int reconnect;
    String keyJson;
    private DeviceOptionDialog mSetDialog;

    /**
     * Replies from the server request and every framed BLE message (what = 6) are delivered to
     * this BleCardLogHandler.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new BleCardLogHandler(this);

    /**
     * Reset to 0 on each new date pick; this class does not read it.
     */
    int num=0;
    /**
     * At most one timer is held; showConnectingDialog cancels the previous one before storing a
     * new BleCamerCardLogTimer.
     */
    private CountDownTimer connectTimer;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_open_log);
    titleBtnRight = (Button) findViewById(R.id.title_btn_right);

    recycleUserList = (RecyclerView) findViewById(R.id.recycle_user_list);
    tvDate=(TextView) findViewById(R.id.tv_date);
        EventBus.getDefault().register(this);
    cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, recycleUserList);
        recycleUserList.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
        adapter = new CardLogListAdapter(this, cardNoList);
        recycleUserList.setAdapter(adapter);
        // token defaults to an empty string; userId stays null when no id was saved. A stored id
        // that is not numeric makes Long.parseLong throw here.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String ss = sp.getString("userId", "");
        if (!"".equals(ss)) {
            userId = Long.parseLong(ss);
        }
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();
        alias = getIntent().getStringExtra("alias");
        // A missing deviceId extra becomes 0, which later blocks the server request.
        deviceId = getIntent().getLongExtra("deviceId", DEFAULT_VALUE);
        deviceName= getIntent().getStringExtra("deviceName");
        registerBack();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
     // The right title button becomes the sync trigger.
     titleBtnRight.setVisibility(View.VISIBLE);
     titleBtnRight.setText(getResources().getString(R.string.ble_sycn));
        setBarTitle(getResources().getString(R.string.ble_camer_open_recordset));
        // Both formats come from the same Date, so the label and the query value always name the
        // same day.
        Date d = new Date(System.currentTimeMillis());
        tvDate.setText(DateUtils.formatDate(d, "yyyy-MM-dd"));
      seacherDate=   DateUtils.formatDate(d, "yyyyMMdd");
        loadPlateRecognitionLog();

        // Marks a sync as wanted and sends the first page right away. If the send cannot go out,
        // the flag still lets the next connection event resend page 0.
        titleBtnRight.setOnClickListener(view -> {
            isSynSend=true;
            isConnect = false;
            requestCardLog(0);

        });
        // The picker is limited to the last 90 days up to now. Picking a day re-queries the server
        // only; BLE records refresh on the next sync.
        tvDate.setOnClickListener(view -> {
            Calendar calendar = Calendar.getInstance();
            Date date = new Date(System.currentTimeMillis());
            calendar.setTime(date);
            calendar.add(Calendar.DATE, -90);
            Date startDate = calendar.getTime();
            TimePickerView pvTime = new TimePickerBuilder(BleCamerCardLogActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    tvDate.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
                    seacherDate=DateUtils.formatDate(date, "yyyyMMdd");
                    num=0;
                    loadPlateRecognitionLog();
                }
            })
                    .setRangDate(startDate, date)
                    .setSubmitColor(getResources().getColor(R.color.orange))
                    .setCancelColor(getResources().getColor(R.color.orange))
                    .build();
            pvTime.show();
        });

    }

    /**
     * Reuses one ProgressDialog: an existing one is dismissed and reconfigured, otherwise one is
     * created. isConnect is cleared, and a fresh connect timer replaces any running one, so a type
     * 2 event or cancelConnectTimer must stop it.
     */
    public static void showConnectingDialog(BleCamerCardLogActivity activity) {
        if (activity.connectDialog != null) {
            activity.connectDialog.dismiss();
        } else {
            activity.connectDialog = new ProgressDialog(activity);
        }
        Log.e("蓝牙连接", "连接已断开");
        activity.isConnect = false;
        activity.connectDialog.setMessage(activity.getString(R.string.lock_or_bluetooth_txt_connecting));
        activity.connectDialog.setIndeterminate(true);
        activity.connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Back can close the spinner, but touches outside it cannot; BleCamerCardLogKeyListener
        // receives the key events.
        activity.connectDialog.setCancelable(true);
        activity.connectDialog.setCanceledOnTouchOutside(false);
        activity.connectDialog.show();
        activity.connectDialog.setOnKeyListener(new BleCamerCardLogKeyListener(activity));
        activity.cancelConnectTimer();
        activity.connectTimer = new BleCamerCardLogTimer(activity).start();
    }

    /**
     * The Intent is stored so onDestroy can stop the same service; the controller is initialised
     * after the service start.
     */
    public static void startBleService(BleCamerCardLogActivity activity) {
        activity.intentService = new Intent(activity, BLEService1.class);
        activity.startService(activity.intentService);
        BleController.getInstance().initialize();
    }

    /**
     * Listens for the device-list, connect, message and stop actions, plus adapter state, ACL
     * connect/disconnect and screen on/off broadcasts. API 33 and up, where Android added receiver
     * export flags, goes through CameraReceiverUtils instead of the plain registerReceiver call.
     */
    public static void registerBleReceiver(BleCamerCardLogActivity activity) {
        activity.receiver = new BleCamerCardLogReceiver(activity);
        IntentFilter filter = CameraLogUtils.createFilter("action.update.device.list",
                "action.connected.one.device", "action.receive.message", "action.stop.connect",
                "android.bluetooth.adapter.action.STATE_CHANGED");
        CameraLogUtils.addActions(filter, "android.bluetooth.device.action.ACL_DISCONNECTED",
                "android.bluetooth.device.action.ACL_CONNECTED", "android.intent.action.SCREEN_ON",
                "android.intent.action.SCREEN_OFF");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraReceiverUtils.registerCardLogReceiver(activity, activity.receiver, filter);
        } else {
            activity.registerReceiver(activity.receiver, filter);
        }
    }

    /**
     * Marks the link down, then closes the GATT link and stops scanning; the controller null check
     * skips both.
     */
    public static void disconnectBle(BleCamerCardLogActivity activity) {
        activity.isConnect = false;
        if (activity.controller != null) {
            BleController.closeGatt();
            activity.controller.stopScan();
        }
    }

    /**
     * Posts {userId, deviceId, date} to bluetooth/listPlateRecognitionLog as page 1 with dialog id
     * 0, and the reply goes to mHandler. It returns silently when NetworkUtil reports type -1 or
     * no device id is known.
     */
    void loadPlateRecognitionLog() {

        int networkType = NetworkUtil.getNetworkType(BleCamerCardLogActivity.this);
        if (networkType==-1){
            return;
        }
        if (deviceId==null||deviceId==0){
            return;
        }

        // The fields are copied into locals so the request arguments are fixed when the call is
        // made.
        Long mUserId = userId;
        String mToken = token;
        Long mDeviceId = deviceId;
        String mDate = seacherDate;
        Handler mHandler = this.mHandler;
        BleCamerCardLogActivity mActivity = this;
        String url = "bluetooth/listPlateRecognitionLog";
        int mDialogId = 0;
        int mPageNum = 1;
        String tag = TAG;

        try {
            JSONObject jsonObject = new JSONObject();
            // With org.json, putting a null value removes the key, so a missing userId is simply
            // left out of the body.
            jsonObject.put("userId",mUserId);
            jsonObject.put("deviceId",mDeviceId);
            jsonObject.put("date",mDate);
            ApiRequests.postJsonRequest(mUserId,mToken,mHandler,mActivity,url,mDialogId,mPageNum,jsonObject.toString(),tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        firstConnected = false;
        isConnect = false;
        bleIsOpen = false;
        cancelConnectTimer();
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        if (intentService != null) {
            stopService(intentService);
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = null;
        super.onDestroy();

    }

    /**
     * Handles BLE events on the main thread by type: 0 init, 1 status, 2 connected, 3
     * disconnected, 4 scan hit, 6 incoming data and 10 start scan. Any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SuspiciousIndentation")
    public void onEventMainThread(BleMessage events) {
        if (events.type == 0) {
            if (events.isInit) {
                String MacDate = "";
                // Takes the value of the last property whose key is "1"; with no bluetoothControl
                // the loop does not run and the value stays empty.
                for (int i = 0; bluetoothControl != null && i < bluetoothControl.getProperties().size(); i++) {
                    if (TextUtils.equals(bluetoothControl.getProperties().get(i).getKey(), "1")) {
                        MacDate = bluetoothControl.getProperties().get(i).value;
                    }
                }
                cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isConnect, "", "sss");
                if (isConnect) {
                    String gpsValue = "";
                    if (MacDate != null && !"".equals(MacDate)) {
                        // The substring needs a value of at least 14 characters and keeps
                        // characters 2 to 13 (12 characters); the result is only held locally.
                        gpsValue = MacDate.substring(2, 14);
                    }
                    Log.e("发送删除命令", "发送");
                }
            }
        } else if (events.type == 1) {
            // Only a false status counts. The dialog needs firstConnected, which a successful
            // connect also clears, so it appears only if the very first outcome is a drop.
            if (!events.status) {
                Log.e("蓝牙连接", "连接已断开11111");
                isConnect = false;
                if (firstConnected) {
                    firstConnected = false;
                    showDisconnectDialog();//如果没有返回成功的情况，才提醒连接断开
                }
            }
        } else if (events.type == 2) {//连接成功
            // A successful connect stops the connecting UI. After one second, the page-0 query is
            // sent only when the sync button asked for it.
            isConnect = true;
            bleIsOpen = true;
            try {
                showToastShort(getResources().getString(R.string.lock_or_bluetooth_txt_connected_succed));
            } catch (Exception e) {
                Log.e("errorToast", e.toString());
            }
            firstConnected = false;
            Log.d(TAG, "receivedData: 发送message没有被拦截");
            cancelConnectTimer();
            if (connectDialog != null) {
                connectDialog.dismiss();
            }
            if (this.dialogDeConnectd != null && this.dialogDeConnectd.isShowing()) {
                this.dialogDeConnectd.dismiss();
                this.dialogDeConnectd.cancel();
            }
            mHandler.postDelayed(() -> {
                if(isSynSend) {
                    requestCardLog(0);
                }
            },1000);
            String pairTag = LogUtils2.formatLog(TAG, "蓝牙连接", new StringBuilder());
            CameraLogUtils.logAppendedError(new StringBuilder("配对成功：address："), address, "==", pairTag);
        } else if (events.type == 3) {
            Log.e("蓝牙连接", "连接已断开");
            isConnect = false;

        } else if (events.type == 4) {//扫描结果
            String mac = events.name;
            String adress=events.address;
            // events.name is compared with the deviceName extra, so it must be non-null. On a
            // match the scan stops before connecting to the reported address.
            if (mac.equals(deviceName)) {
                address = adress;
                BleController.getInstance().stopScan();
                delayedConnect();
            }
        } else if (events.type == 6) {//接收数据
            String message = events.message;
            CameraLogUtils.logConcatError("接收数据", message, "发送接收的数据");
            CameraLogUtils.logLongDebug(System.currentTimeMillis() - stimel, "", TAG, new StringBuilder().append("总耗时"));
            // Checked before this frame's command is parsed, so the frame that opens a window is
            // not added twice.
            if(begingetcard) {
                cardStr= LogUtils2.formatLog(cardStr, message, new StringBuilder());
            }
            String json="";
            if (message != null) {
                String hexStr = message.toUpperCase();
                // Only frames starting with this header are handled or forwarded; other messages
                // are dropped. The first 24 hex characters (12 bytes) are header, and the rest
                // decodes to the JSON text.
                if (message != null && hexStr.startsWith("51595A4E")) {
                    if (message != null && message.length() > 24) {
                        String hexString = message.substring(24);
                        String result = HexCodec.hexToString(hexString);
                        json = result;
                        Log.e("json===", result);
                    }
                    // A handshake is answered with a signature frame: header, payload length as
                    // hex, "00", command 20001, the fixed "1a000100" marker, then the JSON as hex,
                    // wrapped by encodePacket. For a 40-byte JSON body the length field is 12 + 40
                    // = 52, written as "34".
                    if(-1!=json.indexOf("handshake")) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            String nonceKey = "YOUR_SIGN_KEY";
                            String encryptedStr = SignUtils.createSignature(nonceKey);
                            jsonObject.put("signature", encryptedStr);
                            Log.e("前面长度", String.valueOf(jsonObject.toString().getBytes().length));
                            String app = HexCodec.bytesToHexUpper("QYZN".getBytes()) + Integer.toHexString(12 + jsonObject.toString().getBytes().length) + "00" + HexCodec.toLittleEndianHex(20001) + "1a000100" + HexCodec.bytesToHexUpper(jsonObject.toString().getBytes());
                            Log.e("endData", String.valueOf(app.length()));
                            String endData = BleProtocolHelper.encodePacket(app);
                            // Sent after 300 ms with the send flag set and the auth flag cleared,
                            // then through LogUtils2 using the stored address and name.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    LogUtils2.isSendMsg = true;
                                    BleController.isSendAuth = false;
                                    LogUtils2.sendMsg(BleCamerCardLogActivity.this, endData, address, deviceName);
                                }
                            }, 300);
                        } catch (Exception e) {
                        }
                    }else{
                        // The command code sits in hex characters 12 to 15, right after the magic,
                        // length and "00" fields laid out the same way as in the frames this class
                        // builds.
                        int cmd = BleProtocolHelper.parseHexCommand(message.substring(12,16));
                        if (cmd==10002){//鉴权返回
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                JSONObject jsonObjectData = new JSONObject();
                                // optInt returns 0 when errcode is absent, so a reply without it
                                // is treated as success and triggers the page-0 query.
                                int errcodeinteger = jsonObject.optInt("errcode");
                                if (errcodeinteger == 0) {
                                    requestCardLog(0);
                                }else {
                                    Log.e("蓝牙连接", "连接已断开");
                                    isConnect = false;
                                }
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }
                        // The first record frame opens a one-second window; frames arriving during
                        // it are appended at the top of the type 6 branch. When the window closes,
                        // the buffer is split into frames and parsed.
                        if (cmd==11076 && !begingetcard){//获取到数据
                            begingetcard=true;
                            cardStr= LogUtils2.formatLog(cardStr, message, new StringBuilder());
                            new Handler().postDelayed(() -> {
                                begingetcard=false;
                                StringBuilder servicesUUIDBuilder = new StringBuilder();
                                cardStr= LogUtils2.formatLog(cardStr, " 总长度", servicesUUIDBuilder);
                                // After splitting on the separator, each piece holds a 2-byte
                                // length in hex characters 4 to 7 and the command in 8 to 11, with
                                // the payload starting at character 12.
                                String[] content=cardStr.split("5259");

                                for(int i=0;i<content.length;i++){
                                      String dateStr=content[i];
                                     if(dateStr.length()>22){
                                         int cmdDate = BleProtocolHelper.parseHexCommand(dateStr.substring(8,12));
                                         if (cmdDate==11076){
                                             // The length counts bytes, so the payload spans twice
                                             // that many hex characters. For a length of 0x0020
                                             // (32) the payload is 64 characters, and the piece
                                             // must be longer than 76 characters to be used.
                                             int stLength = Integer.parseInt(dateStr.substring(4,8),16);
                                             if(dateStr.length()>((stLength*2)+12)){
                                                 String data = dateStr.substring(12,((stLength*2)+12));
                                                 String result = HexCodec.hexToString(data);
                                                 try {
                                                     JSONObject jsonObject2 = new JSONObject(result);
                                                     // Each string in cardno_list becomes one row, with
                                                     // the same value used as both card number and plate
                                                     // number.
                                                     JSONArray lockSetJsonArray = jsonObject2.optJSONArray("cardno_list");
                                                     for (int j = 0; j < lockSetJsonArray.length(); j++) {
                                                         String card = lockSetJsonArray.optString(j);
                                                         CardLogData cardLogData=new CardLogData();
                                                         cardLogData.setCardNo(card);
                                                         cardLogData.platenum = card;
                                                         cardNoList.add(cardLogData);
                                                     }
                                                     // 更新适配器
                                                     runOnUiThread(()->{
                                                         adapter.setListAndNum(cardNoList,cardNoList.size());
                                                         adapter.notifyDataSetChanged();
                                                     });
                                                 } catch (JSONException e) {
                                                     throw new RuntimeException(e);
                                                 }
                                             }
                                         }
                                     }
                                }
                                // Emptied only after every piece is parsed, so the next window
                                // starts from an empty buffer.
                                cardStr="";
                            }, 1000);
                        }
                        // A delete reply hides the progress dialog and refreshes the list,
                        // removing the delpos row when one is set.
                        if (cmd==10011){//删除数据
                            hindProDialog();
                            if (delpos != -1) cardNoList.remove(delpos);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Every framed message, whatever its command, is also passed to mHandler as
                    // what = 6.
                    CommonUtils.sendHandlerMessage(mHandler, message, 6);
                }

            }
        } else if (events.type == 10) {
            BleController.getInstance().startScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < grantResults.length; i++) {
            int grantResult = grantResults[i];
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                CameraLogUtils.logDebugAppended(new StringBuilder(), permissions[i], "已授权", "TAG");
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared when the activity leaves the screen; the isShow accessor reports this flag.
        isShow = false;
    }

    /**
     * Replaces any visible disconnect dialog with a new non-cancelable one that closes only
     * through its OK button. It is skipped while the activity is finishing, so no window is
     * attached to an activity that is going away.
     */
    void showDisconnectDialog() {
        if (this.dialogDeConnectd != null && this.dialogDeConnectd.isShowing()) {
            this.dialogDeConnectd.dismiss();
            this.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.device_set_remind));
        alertDialog.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(getString(R.string.dialog_ok),
                (dialog, which) -> {
                    dialog.dismiss();
                    dialog.cancel();
                });
        if (!isFinishing()) {
            dialogDeConnectd = alertDialog.show();
        }
    }

    void delayedConnect() {
        // 延迟300ms后连接
         new Handler().postDelayed(() -> {
                    // The check runs when the delay ends, so a connection made during the 300 ms
                    // is not opened again.
                    if (!isConnect) {
                       BleController.getInstance().connectDevice(address);
                   }
        }, 300);

    }

    /**
     * Nulling the field makes repeated calls harmless and lets showConnectingDialog start from no
     * timer.
     */
    void cancelConnectTimer() {
        if (this.connectTimer != null) {
            this.connectTimer.cancel();
            this.connectTimer = null;
        }
    }


    /**
     * Sends a record query for seacherDate asking for 10 entries from listPosition startNo;
     * startNo 0 also empties the list first. The frame uses the handshake layout with command
     * 21076 and is sent as is, without encodePacket, after 100 ms. For a 70-byte JSON body the
     * length field is 12 + 70 = 82, written as "52".
     */
    void requestCardLog(int startNo) {
        showProDialog();
        try {
            if(startNo==0){
                cardNoList.clear();
            }
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObjectData = new JSONObject();
            jsonObjectData.put("date",seacherDate);
            jsonObjectData.put("queryNumList",10);
            jsonObjectData.put("listPosition",startNo);
            jsonObject.put("regRecord", jsonObjectData);
            Log.e("前面长度", jsonObject.toString().getBytes().length + "==signature==" + jsonObject.toString());
            String app = HexCodec.bytesToHexUpper("QYZN".getBytes()) +
                    Integer.toHexString(12 + jsonObject.toString().getBytes().length) + "00" +
                    HexCodec.toLittleEndianHex(21076) +
                    "1a000100" +
                    HexCodec.bytesToHexUpper(jsonObject.toString().getBytes());
            String endData = app;
            Log.e("endData发送数据", endData);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    LogUtils2.isSendMsg = true;
                    LogUtils2.sendMsg(BleCamerCardLogActivity.this, endData, address, deviceName);
                }
            }, 100);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Read as the start time for the elapsed time logged on each type 6 event; this class never
     * assigns it.
     */
    long stimel;

    public static Handler getHandler(BleCamerCardLogActivity activity) {
        return activity.mHandler;
    }

    public static Gson getGson(BleCamerCardLogActivity activity) {
        return activity.mGson;
    }

    public static SharedPreferences.Editor getEditor(BleCamerCardLogActivity activity) {
        return activity.editor;
    }

    public static List<CardLogData> getCardNoList(BleCamerCardLogActivity activity) {
        return activity.cardNoList;
    }

    /**
     * Replaces the list reference with an unchecked raw List. The adapter sees the new list only
     * when setListAndNum is next called with it.
     */
    public static void setCardNoList(BleCamerCardLogActivity activity, List cardNoList) {
        activity.cardNoList = cardNoList;
    }

    public static RecyclerView getRecycleUserList(BleCamerCardLogActivity activity) {
        return activity.recycleUserList;
    }

    public static String getAddress(BleCamerCardLogActivity activity) {
        return activity.address;
    }

    public static CountDownTimer getConnectTimer(BleCamerCardLogActivity activity) {
        return activity.connectTimer;
    }

    public static boolean isConnect(BleCamerCardLogActivity activity) {
        return activity.isConnect;
    }

    public static boolean isShow(BleCamerCardLogActivity activity) {
        return activity.isShow;
    }

    public static void setConnect(BleCamerCardLogActivity activity, boolean isConnect) {
        activity.isConnect = isConnect;
    }

    public static void resetConnectState(BleCamerCardLogActivity activity) {
        activity.isConnect = false;
    }

    public static void clearFirstConnected(BleCamerCardLogActivity activity) {
        activity.firstConnected = false;
    }

    public static ProgressDialog getConnectDialog(BleCamerCardLogActivity activity) {
        return activity.connectDialog;
    }

    /**
     * Returns the same connectDialog as getConnectDialog.
     */
    public static ProgressDialog getLoadingDialog(BleCamerCardLogActivity activity) {
        return activity.connectDialog;
    }

    public static AlertDialog getDialogDeConnectd(BleCamerCardLogActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static BleController getController(BleCamerCardLogActivity activity) {
        return activity.controller;
    }

    /**
     * Returns the same controller as getController.
     */
    public static BleController getBleController(BleCamerCardLogActivity activity) {
        return activity.controller;
    }

    /**
     * Shows the disconnect dialog directly, without the firstConnected check used for type 1
     * events.
     */
    public static void onConnectionLost(BleCamerCardLogActivity activity) {
        activity.showDisconnectDialog();
    }

    /**
     * The access$ methods repeat the plain accessors and actions above on the same fields.
     */
    public static CountDownTimer access$getConnectTimer$p(BleCamerCardLogActivity activity) {
        return activity.connectTimer;
    }

    public static String access$getAddress(BleCamerCardLogActivity activity) {
        return activity.address;
    }

    public static void access$setAddress(BleCamerCardLogActivity activity, String address) {
        activity.address = address;
    }

    public static void access$markNotFirstConnected(BleCamerCardLogActivity activity) {
        activity.firstConnected = false;
    }

    public static void access$setConnect(BleCamerCardLogActivity activity, boolean isConnect) {
        activity.isConnect = isConnect;
    }

    public static ProgressDialog access$getConnectDialog(BleCamerCardLogActivity activity) {
        return activity.connectDialog;
    }

    public static AlertDialog access$getDialogDeConnectd(BleCamerCardLogActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static void access$setBleIsOpen(BleCamerCardLogActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    /**
     * Delegates to disconnectBle, so the same null check on the controller applies.
     */
    public static void access$disconnectBle(BleCamerCardLogActivity activity) {
        disconnectBle(activity);
    }

    public static void access$onConnectionLost(BleCamerCardLogActivity activity) {
        onConnectionLost(activity);
    }

    /**
     * May return null when no user id was saved in preferences.
     */
    public static Long getUserId(BleCamerCardLogActivity activity) {
        return activity.userId;
    }

    public static String getToken(BleCamerCardLogActivity activity) {
        return activity.token;
    }
}
