/*
 * An Android screen for adding a Bluetooth lock password. The user types the password into three
 * single-character fields, picks validity dates and a nickname, and the entry is posted to the
 * server. When it starts, it loads the device's properties from a JSON intent extra, fetches
 * existing passwords, starts the BLE service and listens for connection and data events from both
 * a broadcast receiver and EventBus. It can also build a hex byte command from a chosen card and
 * write it to the lock. Static accessors share its private state with the companion handler,
 * receiver and listener classes, which drive most of the flow through mHandler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.hms.ml.scan.HmsScan;

import debuglog.BleCommandIdWriter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import codec.HexCodec;
import text.StringBuilderUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Holds the screen's UI, date, BLE and request state; the companion classes reach it only through
 * the static methods below.
 */
public class BleTKMAddPwdActivity extends BaseActivity {


    ImageButton titleBtnBack;
    TextView titleTvText;
    LinearLayout imgBtnCamera;
    ImageButton titleImgbtnRight;
    Button titleBtnRight;
    TextView tvStartTime;
    TextView tvEndTime;
    private Calendar calendar;
    private DatePickerDialog dialog;
    private SharedPreferences sp;
    private String token;
    private Long userId;
    SharedPreferences.Editor editor;
    private Long userSubId;
    private BleTKMAddPwdReceiver receiver;
    /**
     * Start date parts, with the month 1-based: onViewClicked subtracts one before passing it to
     * Calendar.set.
     */
    Integer startYear;
    Integer startMonth;
    Integer startDay;
    private ProgressDialog connectDialog;
    private AlertDialog dialogDeConnectd;
    private CountDownTimer connectTimer;
    private CountDownTimer backTimer;
    /**
     * Thirteen characters cut from the device property with key "1"; sendSyncCardCommand prefixes
     * it with "13" at the start of every card command.
     */
    String bleId;
    String keyJson;
    /**
     * A millisecond timestamp, subtracted from the current time to log the total time when BLE
     * data arrives.
     */
    long stimel;
    private BluetoothControlVo bluetoothControl;
    /**
     * Taken from the device property "Mac" in onCreate, and replaceable through setAddress.
     */
    private String address;

    /**
     * Static accessors like this one let the handler, receiver and listeners read or change
     * private fields without widening their visibility.
     */
    public static Long getUserId(BleTKMAddPwdActivity mBleTKMAddPwdActivity) {
        return mBleTKMAddPwdActivity.userId;
    }

    public static void setAddress(BleTKMAddPwdActivity mBleTKMAddPwdActivity, String address) {
        mBleTKMAddPwdActivity.address = address;
    }

    public static void setBleIsOpen(BleTKMAddPwdActivity activity, boolean isOpen) {
        activity.bleIsOpen = isOpen;
    }


    public static void setChooseCardList(BleTKMAddPwdActivity activity, ArrayList<BleCardListVo> bleCards) {
        activity.chooseCardList = bleCards;
    }

    /**
     * Clearing this flag has the same effect as a successful connection event in
     * onEventMainThread.
     */
    public static void clearFirstConnected(BleTKMAddPwdActivity mBleTKMAddPwdActivity) {
        mBleTKMAddPwdActivity.firstConnected = false;
    }

    public static void setFocusableIndex(BleTKMAddPwdActivity activity, int focusableIndex) {
        activity.focusableIndex = focusableIndex;
    }

    public static void setConnect(BleTKMAddPwdActivity mBleTKMAddPwdActivity, boolean isConnect) {
        mBleTKMAddPwdActivity.isConnect = isConnect;
    }

    /**
     * Builds and writes the command for one card, chooseCardList[sycnNum - 1], so sycnNum counts
     * from 1: a value of 1 sends the first card. When sycnNum exceeds the list size, the method
     * only logs.
     */
    public static void sendSyncCardCommand(BleTKMAddPwdActivity activity) {
        if (activity.sycnNum <= activity.chooseCardList.size()) {
            String data_ = StringBuilderUtils.join("13" + activity.bleId, "05 ");
            // Only a password of exactly six characters produces a command; anything else returns
            // silently, with no handler message.
            if (activity.chooseCardList.get(activity.sycnNum - 1).getPassword() != null && activity.chooseCardList.get(activity.sycnNum - 1).getPassword().length() == 6) {

                // The six password characters go into the builder one by one: the first five
                // through CardCommandHelper with " 0" as the joiner, and the sixth directly,
                // followed by a space, so each later token can be read as a byte.
                StringBuilder stringBuilder = StringBuilderUtils.startBuilderWith(data_, "0");
                CardCommandHelper.appendPasswordRange(activity.chooseCardList.get(activity.sycnNum - 1), 0, 1, stringBuilder, " 0");
                CardCommandHelper.appendPasswordRange(activity.chooseCardList.get(activity.sycnNum - 1), 1, 2, stringBuilder, " 0");
                CardCommandHelper.appendPasswordRange(activity.chooseCardList.get(activity.sycnNum - 1), 2, 3, stringBuilder, " 0");
                CardCommandHelper.appendPasswordRange(activity.chooseCardList.get(activity.sycnNum - 1), 3, 4, stringBuilder, " 0");
                CardCommandHelper.appendPasswordRange(activity.chooseCardList.get(activity.sycnNum - 1), 4, 5, stringBuilder, " 0");

                stringBuilder.append(activity.chooseCardList.get(activity.sycnNum - 1).getPassword().substring(5, 6)).append(" ");
                data_ = stringBuilder.toString();

                // Dates are added only when both are present. Each is split on "-" as
                // year-month-day. Only characters 2–4 of the year are kept, so "2024" gives "24";
                // month and day go through formatHexByteString. Without dates, the command ends
                // after the password.
                if (activity.chooseCardList.get(activity.sycnNum - 1).getValidStartTime() != null && activity.chooseCardList.get(activity.sycnNum - 1).getValidEndTime() != null) {
                    String[] start = activity.chooseCardList.get(activity.sycnNum - 1).getValidStartTime().split("-");
                    String[] end = activity.chooseCardList.get(activity.sycnNum - 1).getValidEndTime().split("-");
                    StringBuilder stringBuilderTiome = StringBuilderUtils.startBuilder(data_);
                    CardCommandHelper.appendSubstring(start[0], 2, 4, stringBuilderTiome);
                    stringBuilderTiome.append(CommonUtils.formatHexByteString(start[1]));
                    stringBuilderTiome.append(CommonUtils.formatHexByteString(start[2]));

                    CardCommandHelper.appendSubstring(end[0], 2, 4, stringBuilderTiome);
                    stringBuilderTiome.append(CommonUtils.formatHexByteString(end[1]));
                    data_ = CardCommandHelper.appendHexAndBuild(end[2], stringBuilderTiome);
                }
                if (!data_.equals("")) {
                    // The command is logged and split on spaces. Each token must be one hex byte,
                    // because only the first byte of each decode is kept; for example, "24"
                    // becomes 0x24.
                    String[] datas = CameraLogUtils.logAndSplit("发送命令Data: ", data_, activity.TAG, " ");
                    byte[] demo = new byte[datas.length];
                    try {
                        for (int i = 0; i < datas.length; i++) {
                            byte[] bt = HexCodec.hexToBytes(datas[i]);
                            demo[i] = bt[0];
                        }
                        // A write that returns false and any failure while decoding both send
                        // message 7 to mHandler, so the handler sees one signal for any failed
                        // send.
                        if (activity.sycnNum <= activity.chooseCardList.size()) {
                            if (!activity.controller.writeBytes(demo)) {
                                activity.mHandler.sendEmptyMessage(7);
                            }
                        }
                    } catch (Exception e) {
                        CameraLogUtils.logError(e, new StringBuilder("error:"), activity.TAG);
                        activity.mHandler.sendEmptyMessage(7);
                    }
                }
            }
        } else {
            Log.d(activity.TAG, "发送命令Data: 回0");
        }
    }

    /**
     * Disconnects and then stops scanning on the shared BleManager; it does nothing if no
     * controller exists.
     */
    public static void stopController(BleTKMAddPwdActivity mBleTKMAddPwdActivity) {
        if (mBleTKMAddPwdActivity.controller != null) {
            mBleTKMAddPwdActivity.controller.disconnect();
            mBleTKMAddPwdActivity.controller.stopScan();
        }
    }

    Integer endYear;
    Integer endMonth;
    Integer endDay;
    Button btnRfScan;

    Button btnRfAdd;


    /**
     * Called on backspace from a digit field to step focus back one field. Example: at index 2,
     * the index becomes 1, field 3 loses focusability, and field 2 is cleared and focused. At
     * index 0 the index falls to -1 and is reset to 0, and the method returns without clearing
     * anything.
     */
    public final void moveFocusBackAndClear() {
        // 往前移动聚焦坐标
        focusableIndex--;

        // 检查聚焦边界
        if (focusableIndex == -1) {
            focusableIndex = 0; // 避免越界
            return;
        }

        // 释放当前焦点
        if (focusableIndex + 1 < array.size()) {
            array.get(focusableIndex + 1).setFocusable(false);
        }

        // 清空目标位置的数据并获取焦点
        array.get(focusableIndex).getEditableText().clear();
        array.get(focusableIndex).setFocusable(true); // 先允许获取焦点
        array.get(focusableIndex).setFocusableInTouchMode(true); // 允许触摸模式下的焦点
        array.get(focusableIndex).requestFocus(); // 强制获取焦点
    }

    /**
     * Nulling the reference makes repeated calls harmless. It runs both when a connection succeeds
     * and in onDestroy.
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel(); // 取消定时器
            connectTimer = null; // 释放引用
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BleCommandIdWriter.logResultCode("resultCode: ", resultCode, TAG);
        if (resultCode == RESULT_OK && requestCode == 10001) {
            HmsScan scanResult = (HmsScan) data.getParcelableExtra("scanResult");
            if (scanResult != null) {
                String scannedText = scanResult.originalValue;
            }

            try {
                showToastShort(getResources().getString(R.string.ble_input_card));
            } catch (Exception e) {
                e.printStackTrace();
                showToastShort(getString(R.string.add_f));
            }
        }
    }

    public static String getToken(BleTKMAddPwdActivity mBleTKMAddPwdActivity) {
        return mBleTKMAddPwdActivity.token;
    }

    public static EditText getEdtPwd1(BleTKMAddPwdActivity mBleTKMAddPwdActivity) {
        return mBleTKMAddPwdActivity.edtPwd1;
    }

    public static EditText getEdtPwd2(BleTKMAddPwdActivity mBleTKMAddPwdActivity) {
        return mBleTKMAddPwdActivity.edtPwd2;
    }

    public static EditText getEdtPwd3(BleTKMAddPwdActivity mBleTKMAddPwdActivity) {
        return mBleTKMAddPwdActivity.edtPwd3;
    }

    LinearLayout ll_data;
    String deviceType;
    int primaryUser;
    boolean isConnectBle;
    boolean isSycnBle;
    String deviceId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_blepwd);
        titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        btnRfScan = (Button) findViewById(R.id.btn_rf_scan);
        btnRfAdd = (Button) findViewById(R.id.btn_rf_add);
        ll_data = (LinearLayout) findViewById(R.id.ll_data);
        tvSetDeviceName = (TextView) findViewById(R.id.tv_set_device_name);
        layoutName = (LinearLayout) findViewById(R.id.layout_name);
        tvPwd = (TextView) findViewById(R.id.tv_pwd);
        edtPwd1 = (EditText) findViewById(R.id.edt_pwd1);
        edtPwd2 = (EditText) findViewById(R.id.edt_pwd2);
        edtPwd3 = (EditText) findViewById(R.id.edt_pwd3);
        // This registration is paired with the unregister call in onDestroy; an activity left
        // registered would keep receiving BleMessage events after it is destroyed.
        EventBus.getDefault().register(this);

        registerBack();
        setBarTitle(getString(R.string.nbdevice_users_set_psw));

        // One watcher instance is shared by all three digit fields.
        tw_pwd = new PwdDigitWatcher(this);

        Calendar calendar = Calendar.getInstance();
        deviceId = getIntent().getStringExtra("deviceId");
        primaryUser = getIntent().getIntExtra("primaryUser", 0);
        userSubId = getIntent().getLongExtra("userSubId", 0l);
        // Only primary users (flag 1) see the date section. INVISIBLE hides it but keeps its
        // layout space.
        if (primaryUser == 1) {
            ll_data.setVisibility(View.VISIBLE);
        } else {
            ll_data.setVisibility(View.INVISIBLE);
        }
        Log.e("deviceId", deviceId);
        StringBuilder startText = new StringBuilder();
        // Shows today's date as year-month-day, with the month shifted to 1-based to match
        // startYear, startMonth and startDay below.
        tvStartTime.setText(startText.append(CameraLogUtils.appendFieldAndGetNext(calendar, Calendar.YEAR, startText, "-", Calendar.MONTH, 1)).append("-").append(calendar.get(Calendar.DAY_OF_MONTH)).toString());
        startYear = calendar.get(Calendar.YEAR);
        startMonth = CameraLogUtils.getFieldPlus(calendar, Calendar.MONTH, 1);
        startDay = calendar.get(Calendar.DAY_OF_MONTH);

        Calendar calendar1 = Calendar.getInstance();
        // The default end date is one month after the start, its day kept within a shorter month.
        // For example, 2024-3-15 becomes 2024-4-15 and 2024-1-31 becomes 2024-2-29. A December
        // start rolls into January of the next year.
        calendar1.set(startYear, startMonth - 1, startDay);
        // Calendar.add clamps the day to the length of the target month.
        calendar1.add(Calendar.MONTH, 1);
        StringBuilder endText = new StringBuilder();
        tvEndTime.setText(endText.append(CameraLogUtils.appendFieldAndGetNext(calendar1, Calendar.YEAR, endText, "-", Calendar.MONTH, 1)).append("-").append(calendar1.get(Calendar.DAY_OF_MONTH)).toString());
        endYear = calendar1.get(Calendar.YEAR);
        endMonth = CameraLogUtils.getFieldPlus(calendar1, Calendar.MONTH, 1);
        endDay = calendar1.get(Calendar.DAY_OF_MONTH);

        // The token defaults to an empty string. userId stays null when no id is stored, and a
        // stored value that is not numeric makes Long.parseLong throw.
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }

        // This Gson writes null fields and skips HTML escaping. It reads the bluetooth extra below
        // and is shared through getGson.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        String bluetooth = getIntent().getStringExtra("bluetooth");
        Log.e("bluetooth", String.valueOf(bluetooth));
        // The loop scans every property, so a later match overwrites an earlier one. The key "1"
        // sets bleId only when its value is longer than 16 characters, taking indices 2 to 14. The
        // key "Mac" sets address.
        if (bluetooth != null && !"".equals(bluetooth)) {
            bluetoothControl = mGson.fromJson(bluetooth, BluetoothControlVo.class);
            //提取数据
            bleName = bluetoothControl.getDeviceName();
            for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {

                if (bluetoothControl.getProperties().get(i).key.equals("1") && bluetoothControl.getProperties().get(i).value.length() > 16) {
                    bleId = bluetoothControl.getProperties().get(i).value.substring(2, 15);
                    Log.e("bleId", bleId);
                }
                if (bluetoothControl.getProperties().get(i).key.equals("Mac")) {
                    address = bluetoothControl.getProperties().get(i).value;
                }


            }
        }


        edtPwd1.addTextChangedListener(tw_pwd);
        edtPwd2.addTextChangedListener(tw_pwd);
        edtPwd3.addTextChangedListener(tw_pwd);
        // The list order fixes which field each focusableIndex value means: 0, 1 and 2 for fields
        // 1 to 3.
        array.add(edtPwd1);
        array.add(edtPwd2);
        array.add(edtPwd3);

        // Each field gets its own key listener class, so backspace can behave differently on the
        // first, middle and last digit.
        edtPwd1.setOnKeyListener(new BleTkmPwdKeyListener(this));
        edtPwd2.setOnKeyListener(new BackspaceKeyListener(this));
        edtPwd3.setOnKeyListener(new TkmAddPwdKeyListener(this));
        // Primary users fetch the "ALL" list through getRegularString. Others post queryPassword
        // for userSubId, unless checkRateLimit returns true. Either way, the reply arrives through
        // mHandler.
        if (primaryUser == 1) {
            ApiRequests.getRegularString(this, userId, token, deviceId, "ALL", mHandler, TAG);
        } else {
            if (!ApiRequests.checkRateLimit(mHandler, this, 13)) {
                JSONObject object = new JSONObject();
                try {
                    object.put("deviceId", deviceId);
                    object.put("userId", userSubId);
                    ApiRequests.postJsonRequest(userId, token, mHandler, this, "bluetooth/queryPassword", 18, 13, object.toString(), TAG);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The same intent is kept so onDestroy can stop this exact service.
        intentService = new Intent(this, BLEService.class);
        startService(intentService);
        BleManager.getInstance().initBle();


        receiver = new BleTKMAddPwdReceiver(this);
        // Covers the app's own BLE broadcasts, adapter on/off changes, and low-level link connect
        // and disconnect.
        IntentFilter filter = CameraLogUtils.newIntentFilter("action.update.device.list", "action.connected.one.device", "action.receive.message", "action.stop.connect", BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);

        // On API 33 and later, registration goes through BleActivityReceivers; older versions use
        // the plain registerReceiver call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BleActivityReceivers.registerBleTKMAddPwdReceiver(this, receiver, filter);
        } else {
            registerReceiver(receiver, filter);
        }
        // All six clickable views get the same listener type with argument 8.
        for (int id : new int[]{R.id.tv_start_time, R.id.tv_end_time, R.id.btn_rf_scan, R.id.btn_rf_add, R.id.tv_set_device_name, R.id.layout_name}) {
            findViewById(id).setOnClickListener(new ViewClickListener(this, 8));
        }
    }

    public static boolean isConnect(BleTKMAddPwdActivity mBleTKMAddPwdActivity) {
        return mBleTKMAddPwdActivity.isConnect;
    }


    LinearLayout layoutName;
    TextView tvPwd;
    EditText edtPwd1;
    EditText edtPwd2;
    EditText edtPwd3;


    private DeviceOptionDialog mSetDialog;

    /**
     * Holds the three digit fields in entry order; focusableIndex indexes into it.
     */
    private ArrayList<EditText> array = new ArrayList<>(3);

    /**
     * The shared BleManager instance that sendSyncCardCommand writes through and stopController
     * shuts down.
     */
    private BleManager controller = BleManager.getInstance();
    private boolean isConnect = false;
    private boolean bleIsOpen = false;
    /**
     * True until the first successful connection event or a call to clearFirstConnected; onDestroy
     * also clears it.
     */
    private boolean firstConnected = true;

    /**
     * Must be raised to at least 1 before sendSyncCardCommand runs, because that method reads the
     * card at sycnNum - 1.
     */
    int sycnNum = 0;
    public static final int DEFAULT_VALUE = 0;
    private int focusableIndex = DEFAULT_VALUE;
    private Gson mGson;

    /**
     * Set only through setChooseCardList. sendSyncCardCommand reads its size, so it must be set
     * before any sync.
     */
    private List<BleCardListVo> chooseCardList;
    private Intent intentService;
    private String bleName;


    private Calendar calendar1;
    private DatePickerDialog dialog1;
    String name;
    String alias;
    /**
     * Goes in front of the three digit fields when the password is built for addBluetoothCtlCard.
     */
    String pwd;
    TextView tvSetDeviceName;
    private TextWatcher tw_pwd;

    @Override
    public final void onDestroy() {
        firstConnected = false;
        cancelConnectTimer();
        if (connectDialog != null)
            connectDialog.dismiss();
        EventBus.getDefault().unregister(this);
        stopService(intentService);
        unregisterReceiver(receiver);
        receiver = null;
        super.onDestroy();
    }

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new BleTkmAddPwdHandler(this);


    int num = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage o) {
        switch (o.type) {
            case 1:
                if (!o.status) {
                    Log.e("到这", "发哦这");
                    isConnect = false;
                }
                break;
            case 2:
                // On connect, the timeout timer is cancelled and both the progress dialog and the
                // disconnect alert are closed, so no stale prompt stays on screen.
                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
                firstConnected = false;

                isConnect = true;

                Log.d(TAG, "发送receivedData: message没有被拦截");
                cancelConnectTimer();
                if (connectDialog != null)
                    connectDialog.dismiss();
                if (dialogDeConnectd != null)
                    if (dialogDeConnectd.isShowing()) {
                        dialogDeConnectd.dismiss();
                        dialogDeConnectd.cancel();
                    }
                break;
            case 3:
                Log.e("蓝牙连接", "连接已断开");
                isConnect = false;
                break;
            case 6:
                String data = o.message;

                String message1 = data;

                CameraLogUtils.logPair("接收数据", data, "接收的数据");
                CameraLogUtils.logElapsed(System.currentTimeMillis() - stimel, "", TAG, new StringBuilder("总耗时"));
                // Received data is handed to mHandler as message 6, so parsing happens in the
                // handler and not in this subscriber.
                CommonUtils.sendHandlerMessage(mHandler, message1, 6);
                break;
        }
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                CameraLogUtils.logJoined(new StringBuilder(), permissions[i], "已授权", "TAG");
            }

        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        Log.d(TAG, "AppIsRunInBackground: " + XHouseApplication.instances.isRunInBackground());
    }


    /**
     * Dispatches on the clicked view's id: two date pickers, the scanner, the add request, and the
     * name dialog.
     */
    public void onViewClicked(View v) {
        if (v.getId() == R.id.tv_start_time) {
            calendar = Calendar.getInstance();
            // Any earlier start picker is cancelled and dropped, so repeated taps never stack two
            // pickers.
            if (dialog != null) {
                //避免时间 按钮信号 重复
                if (dialog.isShowing())
                    dialog.cancel();
                dialog = null;
            }
            // Opens on the stored start date when all three parts are set, and on today's date
            // otherwise.
            if (startYear != null && startMonth != null && startDay != null) {

                calendar.set(startYear, startMonth - 1, startDay);
            }
            Log.e("startYear", startYear + "");
            Log.e("startYear", calendar.get(Calendar.YEAR) + "");
            Log.e("startMonth", calendar.get(Calendar.MONTH) + "");


            // calendar was set with the 1-based month less one, so its MONTH field is the
            // picker's 0-based month. For example, startMonth 3 sets March (field 2).
            dialog = new DatePickerDialog(this, R.style.DatePickTheme, new StartDateSetListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            dialog.show();
        } else if (v.getId() == R.id.tv_end_time) {
            calendar = Calendar.getInstance();
            if (dialog1 != null) {
                //避免时间 按钮信号 重复
                if (dialog1.isShowing())
                    dialog1.cancel();
                dialog1 = null;
            }
            // Opens on the stored end date when all three parts are set, and on today's date
            // otherwise.
            if (endYear != null && endMonth != null && endDay != null) {

                calendar.set(endYear, endMonth - 1, endDay);
            }


            dialog1 = new DatePickerDialog(this, R.style.DatePickTheme, new BleTKMDateSetListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog1.show();
        } else if (v.getId() == R.id.btn_rf_scan) {
            Intent scanIntent = new Intent(this, DefinedActivity.class);
            scanIntent.putExtra("type", "bleAddCard");

            // The result comes back in onActivityResult under request code 10001.
            startActivityForResult(scanIntent, 10001);
        } else if (v.getId() == R.id.btn_rf_add) {
            String validStartTime;
            String validEndTime;
            // Dates are written year-month-day without zero padding; for example, 2024-4-15.
            validStartTime = startYear + "-" + startMonth + "-" + startDay;
            validEndTime = endYear + "-" + endMonth + "-" + endDay;
            // If any digit field is empty, a toast is shown and no request is sent.
            if (TextUtils.isEmpty(edtPwd1.getText().toString()) || TextUtils.isEmpty(edtPwd2.getText().toString()) || TextUtils.isEmpty(edtPwd3.getText().toString())) {
                showToastShort(getResources().getString(R.string.login_txt_hint_input_password));
                return;
            }

            // 将密码拼接成完整字符串：
            String password = pwd + edtPwd1.getText().toString() + edtPwd2.getText().toString() + edtPwd3.getText().toString();

            // Users whose primary flag is 0 send null for both dates. For others, the end date is
            // built again with the same value as above.
            if (primaryUser == 0) {
                validStartTime = null;
                validEndTime = null;
            } else {
                validEndTime = endYear + "-" + endMonth + "-" + endDay;
            }
            String nickName = tvSetDeviceName.getText().toString();
            // When checkRateLimit returns true, the request is skipped; otherwise the reply
            // reaches mHandler.
            if (!ApiRequests.checkRateLimit(mHandler, this, 13)) {
                JSONObject object = new JSONObject();
                try {
                    object.put("password", password);
                    object.put("validEndTime", validEndTime);
                    object.put("validStartTime", validStartTime);
                    object.put("deviceId", deviceId);
                    // Card type 5 is sent for every password created on this screen.
                    object.put("cardType", 5);
                    // userId is added only when a sub-user id came in the intent, whose default is
                    // 0.
                    if (userSubId != 0L) {
                        object.put("userId", userSubId);
                    }
                    // A blank nickname is left out of the request instead of being sent empty.
                    if (!TextUtils.isEmpty(nickName)) {
                        object.put("nickName", nickName);
                    }
                    ApiRequests.postJsonRequest(userId, token, mHandler, this, "bluetooth/addBluetoothCtlCard", 12, 13, object.toString(), TAG);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } else if (v.getId() == R.id.tv_set_device_name
                || v.getId() == R.id.layout_name) {
            // Any earlier name dialog is dismissed first, so only one is ever open.
            if (mSetDialog != null) {
                mSetDialog.dismiss();
                mSetDialog = null;
            }

            String name = tvSetDeviceName.getText().toString();
            // Opens with the current name pre-filled; DeviceNameDialogListener2 receives the
            // result.
            mSetDialog = new DeviceOptionDialog(0, name, this, R.style.DialogTheme, new DeviceNameDialogListener2(this));
            mSetDialog.setCancelable(true);
            // Tapping outside the dialog does not close it, while the back key still does because
            // the dialog is cancelable.
            mSetDialog.setCanceledOnTouchOutside(false);
            mSetDialog.show();
        }
    }


    public static TextView getTvStartTime(BleTKMAddPwdActivity mBleTKMAddPwdActivity) {
        return mBleTKMAddPwdActivity.tvStartTime;
    }


    public static TextView getTvEndTime(BleTKMAddPwdActivity mBleTKMAddPwdActivity) {
        return mBleTKMAddPwdActivity.tvEndTime;
    }

    public static TextView getTvSetDeviceName(BleTKMAddPwdActivity mBleTKMAddPwdActivity) {
        return mBleTKMAddPwdActivity.tvSetDeviceName;
    }

    public static TextView getTvPwd(BleTKMAddPwdActivity mBleTKMAddPwdActivity) {
        return mBleTKMAddPwdActivity.tvPwd;
    }


    public static DeviceOptionDialog getSetDialog(BleTKMAddPwdActivity mBleTKMAddPwdActivity) {
        return mBleTKMAddPwdActivity.mSetDialog;
    }


    /**
     * Read by the companion classes when they connect to the lock by its MAC address.
     */
    public static String getAddress(BleTKMAddPwdActivity mBleTKMAddPwdActivity) {
        return mBleTKMAddPwdActivity.address;
    }

    public static String getBleName(BleTKMAddPwdActivity mBleTKMAddPwdActivity) {
        return mBleTKMAddPwdActivity.bleName;
    }

    public static List getChooseCardList(BleTKMAddPwdActivity mBleTKMAddPwdActivity) {
        return mBleTKMAddPwdActivity.chooseCardList;
    }

    public static BluetoothControlVo getBluetoothControl(BleTKMAddPwdActivity mBleTKMAddPwdActivity) {
        return mBleTKMAddPwdActivity.bluetoothControl;
    }

    public static ProgressDialog getConnectDialog(BleTKMAddPwdActivity mBleTKMAddPwdActivity) {
        return mBleTKMAddPwdActivity.connectDialog;
    }

    public static AlertDialog getDialogDeConnectd(BleTKMAddPwdActivity mBleTKMAddPwdActivity) {
        return mBleTKMAddPwdActivity.dialogDeConnectd;
    }


    /**
     * Lets the companion classes check for a running timer; cancelConnectTimer nulls this
     * reference once the timer is stopped.
     */
    public static CountDownTimer getConnectTimer(BleTKMAddPwdActivity mBleTKMAddPwdActivity) {
        return mBleTKMAddPwdActivity.connectTimer;
    }

    /**
     * Returns the same BleManager instance that sendSyncCardCommand writes through.
     */
    public static BleManager getController(BleTKMAddPwdActivity mBleTKMAddPwdActivity) {
        return mBleTKMAddPwdActivity.controller;
    }

    public static Gson getGson(BleTKMAddPwdActivity mBleTKMAddPwdActivity) {
        return mBleTKMAddPwdActivity.mGson;
    }
}
