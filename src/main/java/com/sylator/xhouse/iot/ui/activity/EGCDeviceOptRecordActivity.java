/*
 * Shows a device's operation log grouped by day, and for devices of type WIFIANDBLE_EGC also reads
 * log records from the device over Bluetooth and uploads them. onCreate reads intent extras and
 * stored preferences, then starts server queries through ApiRequests, with mHandler as the target
 * for replies. groupOperateLogs turns a flat record list into date groups for the adapter.
 * Bluetooth events arrive on the main thread as BleMessage objects through EventBus and are
 * ignored unless the activity is resumed. Parsed records collect in bleOperateVoList; further
 * pages are requested with sendBleCommand, and the whole batch is posted once a page arrives that
 * is not full.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.EGCDeviceOperateVo;
import com.sylator.xhouse.iot.entity.OperateLogGroup;
import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;
import com.sylator.xhouse.iot.ui.adapter.OperateLogAdapter;
import com.sylator.xhouse.iot.ui.swiperecyclerview.SwipeRecyclerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import blecodec.BleCodecUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import R1.PushUtils;
import logging.LogHelper;

public class EGCDeviceOptRecordActivity extends BaseActivity {

    /**
     * Kept for callers outside the class; requestOperateLog passes its own literal arguments
     * rather than this constant.
     */
    public static final int LOG_QUERY_TYPE = 0;

    Button title_btn_right;
    LinearLayout llMainuser;
    /**
     * The "Bluetooth out of range" alert; showDisconnectDialog closes any earlier instance before
     * it stores a new one.
     */
    private AlertDialog dialogDeConnectd;
    private OperateLogAdapter adapter;
    private ProgressDialog connectDialog;
    /**
     * Non-null only while a reconnect countdown is running; the scan-result branch of
     * onEventMainThread uses this as its signal that a connection attempt is wanted.
     */
    private CountDownTimer connectTimer;
    private List<OperateLogGroup> dataList;
    SwipeRecyclerView swiperefreshlayout;
    private RecyclerView recyclerView;
    private SharedPreferences sp;
    private String token, deviceType;
    /**
     * userId stays null when the stored preference is empty; deviceId defaults to 0 when the
     * intent has no extra.
     */
    private Long userId, deviceId;
    int primaryUser;
    /**
     * Set true in onResume and false in onPause, so Bluetooth events are handled only while the
     * screen is in front.
     */
    boolean isShow;
    boolean isNodata;
    /**
     * Read from the intent for WIFIANDBLE_EGC devices and set true once a connection succeeds.
     */
    boolean hasBleControl;

    private Gson mGson;

    /**
     * The last list passed to groupOperateLogs; it is kept as given, not copied.
     */
    private List<RfDeviceOperateVo> allOperateVoList;

    //WIFI日志
    private List<RfDeviceOperateVo> rfDeviceOperateVoList = new ArrayList<>();
    //WIFI保存日志
    private List<RfDeviceOperateVo> rfDeviceOperateVoListpage = new ArrayList<>();
    //蓝牙日志
    private List<EGCDeviceOperateVo> bleOperateVoList = new ArrayList<>();

    /**
     * The page number sent with each server log query in requestOperateLog.
     */
    int pageNo = 1;
    ImageButton btnDevIssubLog;
    private BluetoothStateReceiver13 receiver;
    private Intent intentService;
    /**
     * Shared BleManager singleton; sendBleCommand writes through it and disconnectBle stops it.
     */
    private BleManager controller = BleManager.getInstance();
    private boolean isConnect = true;
    /**
     * Receives both the ApiRequests replies and this activity's own error and status messages,
     * such as code 7 after a failed write.
     */
    private Handler mHandler = new EGCDeviceOptRecordHandler(this);
    int num = 0;
    /**
     * bleId goes into outgoing commands and into the prefix that incoming replies must match; a
     * scanned device name must contain deviceNo.
     */
    String bleId, deviceNo;
    String address;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set-up order matters: views are bound before the adapter is attached, and the EventBus
        // registration here is paired with unregister in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_device_log);
        title_btn_right = (Button) findViewById(R.id.title_btn_right);
        swiperefreshlayout = (SwipeRecyclerView) findViewById(R.id.swiperefreshlayout);

        btnDevIssubLog = (ImageButton) findViewById(R.id.btn_dev_issub_log);
        llMainuser = (LinearLayout) findViewById(R.id.ll_mainuser);

        deviceType = getIntent().getStringExtra("deviceType");
        deviceId = getIntent().getLongExtra("deviceId", 0);
        primaryUser = getIntent().getIntExtra("primaryUser", 0);
        EventBus.getDefault().register(this);

        registerBack();
        setBarTitle(getString(R.string.operatel_og_txt_title_log));
        dataList = new ArrayList<OperateLogGroup>();
        recyclerView = swiperefreshlayout.getRecyclerView();
        // 设置布局管理器。
        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, recyclerView);
        swiperefreshlayout.setOnSwipeRecyclerViewListener(new EGCDeviceOptRecordListener(this));
        adapter = new OperateLogAdapter(this, dataList);
        recyclerView.setAdapter(adapter);

        // The token and userId preferences are needed by every ApiRequests call below, so they
        // must be read before the first query is sent.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        token = sp.getString("token", "");

        String userString = sp.getString("userId", "");
        if (!"".equals(userString)) {
            userId = Long.parseLong(userString);
        }
        // serializeNulls writes null fields as JSON null, disableHtmlEscaping leaves characters
        // such as < and = unescaped, and complex map keys are written as arrays instead of
        // toString values.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        LogHelper.logNumber(new StringBuilder(), primaryUser, "", "primaryUser");
        // Only the primary user fetches the log display level and sees the primary-user panel;
        // other users get only the log list.
        if (primaryUser == 1) {
            try {
                ApiRequests.getOperateLogShowLevel(this, mHandler, userId, deviceId, token, TAG);
            } catch (Exception e) {
                // A failed request is reported through the handler with the exception text and
                // code 1, not thrown.
                CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 1);
            }
            llMainuser.setVisibility(View.VISIBLE);
        }
        requestOperateLog();

        //如果是WIFI+蓝牙的设备日志要有同步按钮
        if ("WIFIANDBLE_EGC".equals(deviceType)) {
            title_btn_right.setVisibility(View.VISIBLE);
            title_btn_right.setText(getResources().getString(R.string.ble_sycn));

            bleId = getIntent().getStringExtra("bleId");
            address = getIntent().getStringExtra("address");
            deviceNo = getIntent().getStringExtra("deviceNo");
            hasBleControl = getIntent().getBooleanExtra("hasBleControl", false);
        }

        findViewById(R.id.btn_dev_issub_log).setOnClickListener(new DevIssubLogClickListener(this));
        findViewById(R.id.title_btn_right).setOnClickListener(new OptRecordClearListener(this));
    }

    /**
     * Queries one page of server logs using the current pageNo; the reply arrives later through
     * mHandler, and errors are sent to the same handler with code 1.
     */
    public final void requestOperateLog() {
        try {
            ApiRequests.queryOperates(pageNo, 0, 1, this, mHandler, userId, deviceId, token, TAG);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 1);
        }
    }

    @Override
    public void onDestroy() {
        // All Bluetooth cleanup is gated on the device type, because only WIFIANDBLE_EGC screens
        // create the dialog, timer, service and receiver.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if ("WIFIANDBLE_EGC".equals(deviceType)) {
            Dialog locationProessDialog = connectDialog;
            if (locationProessDialog != null) locationProessDialog.dismiss();
            // The timer is cancelled so a pending countdown cannot fire after the activity is
            // gone.
            cancelConnectTimer();
            if (null != intentService) {
                stopService(intentService);
            }
            // The null check matters because unregisterReceiver throws IllegalArgumentException
            // for a receiver that was never registered; the field is then cleared so it is not
            // unregistered twice.
            if (null != receiver) {    //广播先注销
                unregisterReceiver(receiver);
            }
            receiver = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage receivedData) {
        if (!isShow) return;

        switch (receivedData.type) {
            case 2:
                // A successful connection stops the reconnect countdown and closes both the
                // progress and disconnect dialogs before the follow-up task is scheduled.
                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
                isConnect = true;
                Log.d(TAG, "发送receivedData: message没有被拦截");
                cancelConnectTimer();
                if (null != connectDialog) {
                    connectDialog.dismiss();
                }
                if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                    dialogDeConnectd.dismiss();
                    dialogDeConnectd.cancel();
                }
                hasBleControl = true;
                // Schedules the follow-up task half a second after the connection rather than at
                // once.
                mHandler.postDelayed(new BleOptRecordRunnable(this), 500);

                break;
            case 3:
                Log.e("蓝牙连接", "连接已断开");
                isConnect = false;
                break;
            case 4:
                String name = receivedData.name;
                String address = receivedData.address;

                // A scan result is used only if its name contains deviceNo and a reconnect
                // countdown is active; any other device, or a result arriving after the timer is
                // cancelled, is ignored.
                if (!TextUtils.isEmpty(name) && name.indexOf(deviceNo) != -1) {
                    if (connectTimer == null) return;
                    // The found address is stored on the activity, and the connect task is posted
                    // 300 ms later, so it runs after this event returns.
                    this.address = address;
                    CameraLogUtils.createHandler().postDelayed(new BleConnectTask6(this), 300);
                }
                //更新被搜索到的设备
                break;
            case 6:
                // Replies that lack the expected prefix built from bleId are dropped. A reply has
                // a 10-character prefix, a 4-hex-digit counter at offsets 10–14, and then records
                // of 24 hex characters each.
                String message = receivedData.message;
                Log.e("接收的数据", "接收数据" + message);
                if (!message.startsWith("15" + BleCodecUtils.encodeId(bleId)))
                    return;
                // The length check guards the substring(10, 14) read of the counter; a counter of
                // zero means nothing is parsed, and the reply is only logged.
                if (message.length() >= 14) {
                    String sub = message.substring(10, 14);
                    int i = CommonUtils.hexToInt(sub);
                    Log.e("sssss", CommonUtils.hexToInt(sub) + "");
                    if (CommonUtils.hexToInt(sub) != 0) {
                        // The counter plus one becomes the page index sent in the follow-up
                        // request when this page is full.
                        i = i + 1;
                        if (message.length() > 16) {
                            message = message.substring(14);
                            // Integer division drops any trailing partial record. For example, a
                            // 398-character reply leaves 384 characters after the header, which
                            // gives 16 records; a reply of 17–37 characters gives 0 records and
                            // goes straight to the upload branch.
                            int size = message.length() / 24;
                            for (int j = 0; j < size; j++) {
                                EGCDeviceOperateVo bleOperateVo = new EGCDeviceOperateVo();
                                String s1 = BleCodecUtils.decodeBcd(message.substring(j * 24, j * 24 + 2));//20（年）
                                String s2 = BleCodecUtils.decodeBcd(message.substring(j * 24 + 2, j * 24 + 4));//月
                                String s3 = BleCodecUtils.decodeBcd(message.substring(j * 24 + 4, j * 24 + 6));//日
                                String s4 = BleCodecUtils.decodeBcd(message.substring(j * 24 + 6, j * 24 + 8));//时
                                String s5 = BleCodecUtils.decodeBcd(message.substring(j * 24 + 8, j * 24 + 10));//分
                                // The five BCD fields are joined as 20yy-MM-dd HH:mm with seconds
                                // always set to :00, so records carry minute precision only.
                                bleOperateVo.setCreateTime("20" + s1 + "-" + s2 + "-" + s3 + " " + s4 + ":" + s5 + ":00");
                                // For action code 05 the card number is the second hex digit of
                                // each of the last four bytes; the last 8 characters 01020304 give
                                // 1234. Any other code keeps all 8 characters, 01020304.
                                if (message.substring(j * 24 + 10, j * 24 + 12).equals("05")) {
                                    String s6 = message.substring(j * 24 + 17, j * 24 + 18);
                                    String s7 = message.substring(j * 24 + 19, j * 24 + 20);
                                    String s8 = message.substring(j * 24 + 21, j * 24 + 22);
                                    String s9 = message.substring(j * 24 + 23, j * 24 + 24);
                                    bleOperateVo.setCardNo(s6 + s7 + s8 + s9);
                                } else {
                                    bleOperateVo.setCardNo(message.substring(j * 24 + 16, j * 24 + 24));//卡号
                                }

                                // The code is lowercased so replies with upper-case hex such as 0A
                                // still match. An unlisted code leaves the action unset, and the
                                // record is still added.
                                String toLowerCase = message.substring(j * 24 + 10, j * 24 + 12).toLowerCase();
                                switch (toLowerCase) {
                                    case "09":
                                        bleOperateVo.setAction(getResources().getString(R.string.egc_ble_opt9));
                                        break;
                                    case "0a":
                                        bleOperateVo.setAction(getResources().getString(R.string.egc_ble_opta));
                                        break;
                                    case "0b":
                                        bleOperateVo.setAction(getResources().getString(R.string.egc_ble_optb));
                                        break;
                                    case "0c":
                                        bleOperateVo.setAction(getResources().getString(R.string.egc_ble_optc));
                                        break;
                                    case "08":
                                        bleOperateVo.setAction(getResources().getString(R.string.egc_ble_opt8));
                                        break;
                                    case "07":
                                        bleOperateVo.setAction(getResources().getString(R.string.egc_ble_opt7));
                                        break;
                                    case "06":
                                        bleOperateVo.setAction(getResources().getString(R.string.egc_ble_opt6));
                                        break;
                                    case "05":
                                        bleOperateVo.setAction(getResources().getString(R.string.egc_ble_opt5));
                                        break;
                                    case "04":
                                        bleOperateVo.setAction(getResources().getString(R.string.egc_ble_opt4));
                                        break;
                                    case "03":
                                        bleOperateVo.setAction(getResources().getString(R.string.egc_ble_opt3));
                                        break;
                                    case "02":
                                        bleOperateVo.setAction(getResources().getString(R.string.egc_ble_opt2));
                                        break;
                                    case "01":
                                        bleOperateVo.setAction(getResources().getString(R.string.egc_ble_opt1));
                                        break;
                                    default:
                                        break;
                                }

                                Log.e("kahaofanhui", bleOperateVo.getCardNo());
                                Log.e("卡号", bleOperateVo.getCardNo());

                                // Records accumulate across all pages of one sync, so the upload
                                // sends every page together.
                                bleOperateVoList.add(bleOperateVo);
                            }
                            // Exactly 16 records means the page was full and more may follow, so
                            // the next page is requested and the upload waits for a page that is
                            // not full.
                            if (size == 16) {
                                //可能还有数据
                                sendBleCommand("15 " + bleId + " 00 " + CommonUtils.toHexByte(i));
                            } else {
                                Log.e("bleOperateVoList", bleOperateVoList.size() + "");
                                Log.e("bleOperateVoListcontent", bleOperateVoList.toString() + "");
                                Long user_id = userId;
                                String token_ = token;
                                List<EGCDeviceOperateVo> opts = bleOperateVoList;
                                // deviceId is sent as a string, while userId is sent as a number.
                                String deviceId_ = CameraLogUtils.appendToString(new StringBuilder(), deviceId, "");
                                String tag = TAG;

                                // Each accumulated record becomes one entry in logArr, holding
                                // createTime, action and cardNo; a JSON failure is only printed,
                                // and the batch is not sent.
                                try {
                                    JSONObject params = new JSONObject();
                                    params.put("userId", user_id);
                                    params.put("deviceId", deviceId_);

                                    JSONArray paramsArray = new JSONArray();
                                    for (int k = 0; k < opts.size(); k++) {
                                        JSONObject param = new JSONObject();
                                        param.put("createTime", opts.get(k).getCreateTime());
                                        param.put("action", opts.get(k).getAction());
                                        param.put("cardNo", opts.get(k).getCardNo());
                                        paramsArray.put(param);
                                    }
                                    params.put("logArr", paramsArray);

                                    ApiRequests.postJsonRequest(user_id, token_, mHandler, this,
                                            "bluetooth/batchSaveOperateLog", 14, 11, params.toString(), tag);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    CameraLogUtils.logIntValue("", i, "sssssbbbbbb");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        isShow = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        isShow = true;
        super.onResume();
    }

    /**
     * Expects space-separated hex tokens, for example "15 0A 00 03", and takes the first byte of
     * each token's conversion, so one token gives one byte. An empty command shows a toast and
     * sends nothing.
     */
    public final void sendBleCommand(final String command) {
        if (command.equals("")) {
            Toast.makeText(this, "No data!", Toast.LENGTH_SHORT).show();
            return;
        }
        final String[] split = CameraLogUtils.concatAndSplit("发送命令Data: ", command, TAG, " ");
        try {
            final byte[] value;
            value = new byte[split.length];
            for (int i = 0; i < split.length; i++) {
                value[i] = PushUtils.hexToBytes(split[i])[0];
            }

                boolean isWrite = controller.writeBytes(value);
            Log.e("sss", "isWrite=" + isWrite);
                // A failed write hides the progress dialog, marks the link down, starts a
                // reconnect countdown and posts message 7 to the handler.
                if (!isWrite) {
                    hindProDialog();
                    isConnect = false;
                    reconnect();
                    mHandler.sendEmptyMessage(7);
                }
        } catch (Exception e) {
            CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), TAG);
            mHandler.sendEmptyMessage(7);
        }
    }

    /**
     * Reuses the progress dialog if one exists: it is dismissed, reconfigured and shown again. Any
     * running countdown is cancelled before a new one starts, so only one timer is live and the
     * scan branch sees a non-null connectTimer.
     */
    public final void reconnect() {
        Log.e("重连", "重连");

        if (connectDialog != null)
            connectDialog.dismiss();
        else
            connectDialog = new ProgressDialog(this);
        isConnect = false;
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        // The key listener is set after show() and takes over back-key handling while the dialog
        // is up.
        connectDialog.setOnKeyListener(new OptRecordBackKeyListener(this));
        cancelConnectTimer();
        connectTimer = new ConnectCountdownTimer(this).start();
    }

    /**
     * Setting the field to null matters as well as cancelling, because scan results check
     * connectTimer for null to decide whether to connect.
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    /**
     * Groups records by getOptDate in a HashMap, builds one OperateLogGroup per date from that
     * date's first record, and orders the groups by OperateLogGroup's own ordering. An empty list
     * gives no groups.
     */
    public final void groupOperateLogs(List<RfDeviceOperateVo> list) {
        allOperateVoList = list;
        List<OperateLogGroup> groups = new ArrayList<OperateLogGroup>();
        //日期分组
        Map<String, List<RfDeviceOperateVo>> map = new HashMap<String, List<RfDeviceOperateVo>>();
        for (RfDeviceOperateVo optRecord : allOperateVoList) {
            List<RfDeviceOperateVo> operateList = new ArrayList<RfDeviceOperateVo>();
            List<RfDeviceOperateVo> tempArray = operateList;
            // A date with no list yet gets a fresh one; later records with the same date are added
            // to the existing list, so duplicate dates merge into one group.
            if (map.get(optRecord.getOptDate()) == null || map.get(optRecord.getOptDate()).size() == 0) {
                tempArray.add(optRecord);
            } else {
                tempArray = map.get(optRecord.getOptDate());
                tempArray.add(optRecord);
            }
            map.put(optRecord.getOptDate(), tempArray);
        }

        for (Map.Entry<String, List<RfDeviceOperateVo>> entry : map.entrySet()) {
            // Month, date, weekday name and time label all come from the first record of the
            // group; the records' order inside a group is the order of the input list.
            OperateLogGroup group = new OperateLogGroup(map.get(entry.getKey()).get(0).getOptMonth(),
                    map.get(entry.getKey()).get(0).getOptDate(),
                    TimeUtils2.getWeekdayName(this, map.get(entry.getKey()).get(0).getCreateTime().longValue()), map.get(entry.getKey()).get(0).getCreateTime() + "", entry.getValue());
            groups.add(group);
        }

        // Sorting is needed because HashMap iteration order is not defined.
        Collections.sort(groups);

        // dataList is replaced, not mutated, so getDataList returns the new groups afterwards.
        dataList = groups;

        if (adapter != null) {

            // The adapter is attached again before new data is set and the whole list is redrawn.
            recyclerView.setAdapter(adapter);
            Log.e("dataList", "dataList=" + dataList.size());
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Closes any disconnect alert that is showing, so alerts do not stack. The new one cannot be
     * cancelled and is shown only if the activity is not finishing, because showing a dialog on a
     * finishing activity can fail.
     */
    public static void showDisconnectDialog(final EGCDeviceOptRecordActivity activity) {
        if (activity.dialogDeConnectd != null && activity.dialogDeConnectd.isShowing()) {
            activity.dialogDeConnectd.dismiss();
            activity.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new EGCDeviceOptRecordDialogListener(activity));
        if (!activity.isFinishing()) {
            activity.dialogDeConnectd = builder.show();
        }
    }

    /**
     * Listens for the three custom BLE broadcasts, the stop-connect broadcast, adapter state
     * changes and ACL connect and disconnect events. On API 33 and above registration goes through
     * ReceiverRegistrar3; below that, the plain registerReceiver is used.
     */
    public static void registerBleReceiver(EGCDeviceOptRecordActivity activity) {
        activity.receiver = new BluetoothStateReceiver13(activity);
        IntentFilter ft = CameraLogUtils.buildActionFilter("action.update.device.list", "action.connected.one.device", "action.receive.message", "action.stop.connect", BluetoothAdapter.ACTION_STATE_CHANGED);
        ft.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);//连接断开
        ft.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);//连接上

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar3.registerEgcDeviceOptRecordReceiver(activity, activity.receiver, ft);
        } else {
            activity.registerReceiver(activity.receiver, ft);
        }

    }

    /**
     * The intent is kept so onDestroy can stop the same service.
     */
    public static void startBleService(EGCDeviceOptRecordActivity activity) {
        activity.intentService = new Intent(activity, BLEService.class);
        activity.startService(activity.intentService);
    }

    /**
     * Disconnects first, then stops scanning, on the shared manager.
     */
    public static void disconnectBle(EGCDeviceOptRecordActivity activity) {
        if (null != activity.controller) {
            activity.controller.disconnect();
            activity.controller.stopScan();
        }
    }

    /**
     * These static accessors let code that holds only an activity reference read or replace
     * private state; several pairs return the same field under two names.
     */
    public static OperateLogAdapter getAdapter(EGCDeviceOptRecordActivity activity) {
        return activity.adapter;
    }

    public static List<EGCDeviceOperateVo> getBleOperateVoList(EGCDeviceOptRecordActivity activity) {
        return activity.bleOperateVoList;
    }

    public static ProgressDialog getConnectDialog(EGCDeviceOptRecordActivity activity) {
        return activity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(EGCDeviceOptRecordActivity activity) {
        return activity.connectTimer;
    }

    public static BleManager getController(EGCDeviceOptRecordActivity activity) {
        return activity.controller;
    }

    public static List<OperateLogGroup> getDataList(EGCDeviceOptRecordActivity activity) {
        return activity.dataList;
    }

    public static Long getDeviceId(EGCDeviceOptRecordActivity activity) {
        return activity.deviceId;
    }

    public static AlertDialog getDialogDeConnectd(EGCDeviceOptRecordActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static boolean getIsConnect(EGCDeviceOptRecordActivity activity) {
        return activity.isConnect;
    }

    public static Gson getGson(EGCDeviceOptRecordActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(EGCDeviceOptRecordActivity activity) {
        return activity.mHandler;
    }

    public static List<RfDeviceOperateVo> getRfDeviceOperateVoList(EGCDeviceOptRecordActivity activity) {
        return activity.rfDeviceOperateVoList;
    }

    public static List<RfDeviceOperateVo> getRfDeviceOperateVoListpage(EGCDeviceOptRecordActivity activity) {
        return activity.rfDeviceOperateVoListpage;
    }

    public static SharedPreferences getSp(EGCDeviceOptRecordActivity activity) {
        return activity.sp;
    }

    public static String getToken(EGCDeviceOptRecordActivity activity) {
        return activity.token;
    }

    public static Long getUserId(EGCDeviceOptRecordActivity activity) {
        return activity.userId;
    }

    /**
     * Replaces the saved list with the given reference; it is not copied.
     * setRfDeviceOperateVoListPage below writes the same field.
     */
    public static void setRfDeviceOperateVoListpage(EGCDeviceOptRecordActivity activity, List<RfDeviceOperateVo> rfDeviceOperateVoListpage) {
        activity.rfDeviceOperateVoListpage = rfDeviceOperateVoListpage;
    }

    public static List<RfDeviceOperateVo> getRfDeviceOperateVoListPage(EGCDeviceOptRecordActivity activity) {
        return activity.rfDeviceOperateVoListpage;
    }

    public static void setRfDeviceOperateVoListPage(EGCDeviceOptRecordActivity activity, List<RfDeviceOperateVo> rfDeviceOperateVoListpage) {
        activity.rfDeviceOperateVoListpage = rfDeviceOperateVoListpage;
    }

    public static SharedPreferences getSharedPrefs(EGCDeviceOptRecordActivity activity) {
        return activity.sp;
    }

    /**
     * Returns the same field as getConnectTimer; it is non-null only while a reconnect countdown
     * runs.
     */
    public static CountDownTimer getConnectCountdownTimer(EGCDeviceOptRecordActivity activity) {
        return activity.connectTimer;
    }

    /**
     * Same value as getIsConnect: true by default and after a connect event, false after a
     * disconnect event, a failed write or reconnect.
     */
    public static boolean isConnect(EGCDeviceOptRecordActivity activity) {
        return activity.isConnect;
    }
}
