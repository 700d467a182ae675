/*
 * Lets the user pick a start and end date-time plus four on/off flags, then encodes them into one
 * device command. In onCreate the start defaults to now and the end to one month later, and a
 * command ending in 02 is sent right away. When hasBleControl is true, every command goes to
 * BleManager as hex bytes; BLEService is also started and SmartSetReceiver registered. Otherwise
 * each command goes out as a SET_MENU JSON request through ApiRequests.sendWifiCode, built from
 * bleCode with no spaces. Connection events and replies arrive as EventBus BleMessage posts and
 * through mHandler. Helpers constructed with this activity reach its private state through the
 * static accessors near the end.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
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
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.sylator.xhouse.iot.ui.dialog.TimePickerDialog2;
import com.sylator.xhouse.iot.ui.dialog.UserTimePickerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.sylator.xhouse.iot.ui.activity.BleAddressEncoder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import debuglog.BleCommandIdWriter;
import protocol.BleProtocolHelper;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SmartSetHolidayActivity extends BaseActivity implements View.OnClickListener {
    /**
     * token and userId are loaded from the "xhouseiot" SharedPreferences in onCreate and passed to
     * every module request; userId stays null when the stored string is empty.
     */
    private String token;
    private Long userId;
    private Long userSubId;

    TextView tvStartTime;
    TextView tvEndTime;
    Button btnRfAdd;
    /**
     * deviceId falls back to 0 when the intent lacks the extra; it goes into module requests and
     * into the email-screen intent.
     */
    Long deviceId;
    String deviceType;
    /**
     * bleId is put into Bluetooth commands and is run through BleProtocolHelper.formatBleId only
     * when it arrives with exactly 8 characters; bleCode is used for module commands, trimmed and
     * joined without spaces.
     */
    String bleId;
    String bleCode;
    String name;
    String intentType;
    String keyJson;
    String alias;

    /**
     * The start fields hold a four-digit year and the month as stored by getCalendarFieldSum. The
     * add button sends the year as year minus 2000, so 2024 reaches toHexByte as 24, and any year
     * below 2000 is sent as 0.
     */
    Integer startYear;
    Integer startMonth;
    Integer startDay;
    Integer startHour;
    Integer startMin;
    /**
     * The end fields mirror the start ones, with endHosr holding the end hour; onCreate copies the
     * end hour and minute from the start time.
     */
    Integer endYear;
    Integer endMonth;
    Integer endDay;
    Integer endHosr;
    Integer endMin;
    private Intent intentService;
    String cardType = "1";
    private BleManager controller = BleManager.getInstance();
    /**
     * isConnect becomes true only on a type 2 BleMessage. It is cleared by a failed write, a type
     * 1 message with status false, a type 3 message and every showConnectDialog call.
     */
    private boolean isConnect = false;
    private boolean firstConnected = true;
    private boolean bleIsOpen = false;
    private AlertDialog dialogDeConnectd;
    private Calendar calendar;
    private DatePickerDialog dialog;
    private Calendar calendar1;
    private DatePickerDialog dialog1;
    private String address;
    private String bleName;
    private SmartSetReceiver receiver;
    private Gson mGson;

    private BluetoothControlVo bluetoothControl;
    String startDataStr;
    String endDataStr;
    private DeviceOptionDialog mSetDialog;


    /**
     * hasBleControl selects the transport for every command: true writes hex bytes over Bluetooth,
     * false sends SET_MENU requests. It defaults to true when the extra is absent.
     */
    boolean hasBleControl;
    /**
     * Each picker is built on the first tap of its field and then reused, so later taps reopen the
     * same instance.
     */
    TimePickerDialog2 time_pvStart;
    TimePickerDialog2 time_pvEnd;
    private SharedPreferences sp;
    SharedPreferences.Editor editor;
    private List<BleCardListVo> chooseCardList;
    int primaryUser;

    ImageView img_close_remote;
    ImageView img_setpush;
    ImageView img_close_port;
    ImageView img_close_holiday;
    ImageView img_air;

    /**
     * Each flag only ever holds 0 or 1, flipped by its image. The starting values are remote 0,
     * email 1, port 0 and air 0, and they are read only when the add button builds its command.
     */
    int closeRemote = 0;
    int alarmEmail = 1;
    int closeport = 0;
    int airalarm = 0;

    /**
     * At most one connect timer runs: showConnectDialog cancels the previous one before starting a
     * new SmartSetHolidayTimer, and cancelConnectTimer nulls the field.
     */
    private CountDownTimer connectTimer;
    public static final int DEFAULT_INT = 0;
    private ProgressDialog connectDialog;
    /**
     * mHandler is created with this activity at construction; sendBleCommand, sendSetMenuRequest
     * and onEventMainThread post to it with the what codes 7, 31 and 6.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new SmartSetHolidayHandler(this);

    long stimel;
    int num = 0;

    /**
     * Turns a command string into bytes and writes them through BleManager. Each element of the
     * array returned by CameraLogUtils.concatAndSplit is decoded with hexToBytes and only its
     * first byte is kept, so bleData holds exactly one byte per element. An empty string only
     * shows a toast and sends nothing.
     */
    public final void sendBleCommand(String data) {
        if (data.equals("")) {
            Toast.makeText(SmartSetHolidayActivity.this, "No data!", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] strBLE = CameraLogUtils.concatAndSplit("发送命令Data: ", data, TAG," ");

        try {
            byte[] bleData = new byte[strBLE.length];
            for (int i = 0; i < strBLE.length; i++) {
                byte[] bleByte = BleAddressEncoder.hexToBytes(strBLE[i]);
                bleData[i] = bleByte[0];
            }
            // A false return from writeBytes is treated as a lost link: isConnect is cleared, the
            // connecting dialog and its timer start, and message 7 goes to mHandler. An exception
            // while decoding or writing also sends message 7 but shows no dialog.
            boolean send = controller.writeBytes(bleData);
            if (!send) { //send failed, disconnect
                isConnect = false;
                showConnectDialog();
                mHandler.sendEmptyMessage(7);
            }
        } catch (Exception e) {
            CameraLogUtils.logException(e, new StringBuilder("error:"), TAG);
            mHandler.sendEmptyMessage(7);
        }
    }

    /**
     * Hands the request to ApiRequests.sendWifiCode together with mHandler, the codes 7 and 31 and
     * an empty string. If that call throws, the crash is saved to the file log and the exception
     * text is posted to mHandler as what 31, the same code passed to sendWifiCode.
     */
    public final void sendSetMenuRequest(JSONObject request) {
        try {
            int what = 31;
            ApiRequests.sendWifiCode(SmartSetHolidayActivity.this, token, userId, deviceId, request, "", mHandler, 7, what, TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(SmartSetHolidayActivity.this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BleCommandIdWriter.logInt("resultCode: ", resultCode, TAG);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_start_time) {
            if (time_pvStart == null) {
                // The picker opens at the current time in the GMT+8 zone. Months are zero-based,
                // so set(2000, 0, 1) is 1 January 2000 and set(2099, 0, 1) is 1 January 2099, the
                // allowed range.
                Calendar selectedDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));//系统当前
                //注：按照各个月大小日期不一样，月份表示为0-11
                Calendar startDate = Calendar.getInstance(Locale.CHINA);
                Calendar endDate = Calendar.getInstance();
                startDate.set(2000, 0, 1);
                endDate.set(2099, 0, 1);
                UserTimePickerView.Builder time_pvBuilder = new UserTimePickerView.Builder(SmartSetHolidayActivity.this, new SmartHolidayTimeSelectListener(this));
                UserTimePickerView.Builder timepvBuilder = time_pvBuilder.setType(new boolean[]{true, true, true, true, true, false})
                        .setLabel("", "", "", "", "", "")
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .setDividerColor(getResources().getColor(R.color.color_main))
                        .setContentSize(21)
                        .setDate(selectedDate)
                        .setTitleBgColor(getResources().getColor(R.color.white))
                        .setRangDate(startDate, endDate)
                        .setLineSpacingMultiplier(1.5f)
                        .setDecorView(null)
                        .setCancelText(getResources().getString(R.string.dialog_cancel))
                        .setCancelColor(getResources().getColor(R.color.text_color))
                        .setSubmitText(getResources().getString(R.string.dialog_ok))
                        .setSubmitColor(getResources().getColor(R.color.color_main));

                time_pvStart =  timepvBuilder.build();
            }
            // The isFinishing check keeps a picker from being shown over an activity that is
            // already closing.
            if (time_pvStart != null && !isFinishing()) {
                time_pvStart.show();
            }
        } else if (v.getId() == R.id.tv_end_time) {
            if (time_pvEnd == null) {
                Calendar selectedDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));//系统当前
                //注：按照各个月大小日期不一样，月份表示为0-11
                Calendar startDate = Calendar.getInstance(Locale.CHINA);
                Calendar endDate = Calendar.getInstance();
                startDate.set(2000, 0, 1);
                endDate.set(2099, 12, 12);
                // This end picker uses a different listener class from the start picker, so each
                // picker reports its selection to its own handler.
                UserTimePickerView.Builder time_pvBuilder = new UserTimePickerView.Builder(this, new SmartSetHolidayTimeSelectListener(this));

                UserTimePickerView.Builder timepvBuilder = time_pvBuilder.setType(new boolean[]{true, true, true, true, true, false})
                        .setLabel("", "", "", "", "", "")
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .setDividerColor(getResources().getColor(R.color.color_main))
                        .setContentSize(21)
                        .setDate(selectedDate)
                        .setTitleBgColor(getResources().getColor(R.color.white))
                        .setRangDate(startDate, endDate)
                        .setLineSpacingMultiplier(1.5f)
                        .setDecorView(null)
                        .setCancelText(getResources().getString(R.string.dialog_cancel))
                        .setCancelColor(getResources().getColor(R.color.text_color))
                        .setSubmitText(getResources().getString(R.string.dialog_ok))
                        .setSubmitColor(getResources().getColor(R.color.color_main));

                time_pvEnd =  timepvBuilder.build();
            }
            if (time_pvEnd != null && !isFinishing()) {
                time_pvEnd.show();
            }
        }else if (v.getId() == R.id.btn_rf_add) {
            // isclicked stays true for 2000 ms after each accepted press of the add button; presses
            // in that window are ignored.
            if (isclicked) {
                return;
            }
            isclicked = true;
            // new Handler() binds to the calling thread's looper, here the main thread, so the
            // reset runs on the same thread that reads isclicked.
            new Handler().postDelayed(() -> {
                isclicked = false;
            }, 2000);
            if (hasBleControl) {
                //控制蓝牙
                StringBuilder commandBuilder = new StringBuilder("55 ");
                BleCommandIdWriter.appendId(bleId, " 01 ", commandBuilder);
                // The start year uses >= 2000 and the end year > 2000, but for year 2000 both give
                // 0, so the two checks agree on every year.
                String commandHoli = commandBuilder.toString() + BleProtocolHelper.toHexByte(startYear >= 2000 ? startYear - 2000 : 0) + " " + BleProtocolHelper.toHexByte(startMonth) + " " + BleProtocolHelper.toHexByte(startDay) + " " + BleProtocolHelper.toHexByte(startHour) + " " + BleProtocolHelper.toHexByte(startMin) + " " + BleProtocolHelper.toHexByte(endYear > 2000 ? endYear - 2000 : 0) + " " + BleProtocolHelper.toHexByte(endMonth) + " " + BleProtocolHelper.toHexByte(endDay) + " " + BleProtocolHelper.toHexByte(endHosr) + " " + BleProtocolHelper.toHexByte(endMin) + " 0" + closeRemote + " 0" + alarmEmail + " 0" + closeport + " 0" + airalarm ;

                sendBleCommand(commandHoli);
            } else {
                //控制模组
                try {
                    JSONObject request = new JSONObject();
                    request.put("type", "SET_MENU");
                    JSONObject json = new JSONObject();
                    // Module form: the same ten values and four flags in the same order, with no
                    // separators. a is "55" plus the trimmed bleCode plus "01" followed by the
                    // times, and b holds the flags, for example "01010000" for flags 1, 1, 0, 0.
                    String a = "55" + bleCode.trim() + "01"
                            + BleProtocolHelper.toHexByte(startYear >= 2000 ? startYear - 2000 : 0)
                            + BleProtocolHelper.toHexByte(startMonth) + ""
                            + BleProtocolHelper.toHexByte(startDay) + "" + BleProtocolHelper.toHexByte(startHour) + ""+BleProtocolHelper.toHexByte(startMin) + ""
                            + BleProtocolHelper.toHexByte(endYear > 2000 ? endYear - 2000 : 0) + "" + BleProtocolHelper.toHexByte(endMonth)
                            + "" + BleProtocolHelper.toHexByte(endDay) + "" + BleProtocolHelper.toHexByte(endHosr) + ""+BleProtocolHelper.toHexByte(endMin) ;
                    String b = "0" + closeRemote + "0" + alarmEmail + "0" + closeport + "0" + airalarm ;
                    // The request becomes {"type":"SET_MENU","object":{"value":a+b}}, the same
                    // shape the opening command in onCreate uses.
                    json.put("value", a + b);
                    request.put("object", json);
                    sendSetMenuRequest(request);
                } catch (JSONException e) {
                    // Only string values are put here; any JSONException is rethrown unchecked,
                    // ending the click handler with a RuntimeException.
                    throw new RuntimeException(e);
                }
            }


        }else if(v.getId() == R.id.ll_emial || v.getId() == R.id.tv_emial || v.getId() == R.id.img_emial){
            // All three email views open the same screen with isSmsPhonePush 1, intentType
            // "holiday" and this deviceId.
            Intent intent = new Intent(this, GsmLoraAlarmEmailActivity.class);
            intent.putExtra("isSmsPhonePush",1);
            intent.putExtra("intentType","holiday");
            intent.putExtra("deviceId",deviceId);
            startActivity(intent);
        }else if(v.getId() == R.id.img_close_remote){
            // Each toggle flips its flag between 0 and 1 and swaps the icon to match; nothing is
            // sent until the add button is pressed.
            if (closeRemote == 1){
                closeRemote = 0;
                img_close_remote.setImageResource(R.mipmap.close);
            }else {
                closeRemote = 1;
                img_close_remote.setImageResource(R.mipmap.open);
            }
        }else if(v.getId() == R.id.img_setpush){
            if (alarmEmail == 1){
                alarmEmail = 0;
                img_setpush.setImageResource(R.mipmap.close);
            }else {
                alarmEmail = 1;
                img_setpush.setImageResource(R.mipmap.open);
            }
        }else if(v.getId() == R.id.img_close_port){
            if (closeport == 1){
                closeport = 0;
                img_close_port.setImageResource(R.mipmap.close);
            }else {
                closeport = 1;
                img_close_port.setImageResource(R.mipmap.open);
            }
        }else if(v.getId() == R.id.img_air){
            if (airalarm == 1){
                airalarm = 0;
                img_air.setImageResource(R.mipmap.close);
            }else {
                airalarm = 1;
                img_air.setImageResource(R.mipmap.open);
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The order matters. Views and listeners come first, then the intent extras, default
        // times, stored credentials and Bluetooth setup. The first command goes last, because it
        // needs bleId or bleCode, and for module requests token and userId, already loaded.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setholiday);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        btnRfAdd = findViewById(R.id.btn_rf_add);
        img_close_remote = findViewById(R.id.img_close_remote);
        img_setpush = findViewById(R.id.img_setpush);
        img_close_port = findViewById(R.id.img_close_port);
        img_close_holiday = findViewById(R.id.img_close_holiday);
        img_air = findViewById(R.id.img_air);
        tvStartTime.setOnClickListener(SmartSetHolidayActivity.this);
        tvEndTime.setOnClickListener(SmartSetHolidayActivity.this);
        img_setpush.setOnClickListener(SmartSetHolidayActivity.this);
        img_close_remote.setOnClickListener(SmartSetHolidayActivity.this);
        img_close_port.setOnClickListener(SmartSetHolidayActivity.this);
        img_air.setOnClickListener(SmartSetHolidayActivity.this);
        btnRfAdd.setOnClickListener(SmartSetHolidayActivity.this);
        findViewById(R.id.ll_emial).setOnClickListener(SmartSetHolidayActivity.this);
        findViewById(R.id.tv_emial).setOnClickListener(SmartSetHolidayActivity.this);
        findViewById(R.id.img_emial).setOnClickListener(SmartSetHolidayActivity.this);
        img_close_holiday.setOnClickListener(SmartSetHolidayActivity.this);
        // Registration here pairs with the unregister in onDestroy; BleMessage events are dropped
        // by onEventMainThread until isShow is set further down.
        EventBus.getDefault().register(this);
        registerBack();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();

        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        deviceId = getIntent().getLongExtra("deviceId", 0);
        deviceType = getIntent().getStringExtra("deviceType");
        bleId = getIntent().getStringExtra("bleId");
        bleCode = getIntent().getStringExtra("bleCode");
        // Only an 8-character bleId is reformatted; ids of any other length are used exactly as
        // received.
        if (bleId != null && bleId.length() == 8) {
            bleId = BleProtocolHelper.formatBleId(bleId);
        }
        hasBleControl = getIntent().getBooleanExtra("hasBleControl", true);
        Log.e("hasBleControl",""+hasBleControl+"....");
        intentType = getIntent().getStringExtra("intentType");
        setBarTitle(getString(R.string.smart_btn_holiday));
        // The start defaults to the device's local current time. startMonth comes from
        // getCalendarFieldSum with field 2, Calendar.MONTH, and 1; the end-date step subtracts 1
        // to get back to Calendar's zero-based month.
        Calendar rightNow = Calendar.getInstance();
        StringBuilder startBuilder = new StringBuilder();
        tvStartTime.setText(startBuilder.append(CameraLogUtils.appendCalendarFieldSum(rightNow, 1, startBuilder, "-", 2, 1)).append("-").append(rightNow.get(Calendar.DAY_OF_MONTH)).append(" ").append(rightNow.get(Calendar.HOUR_OF_DAY)).append(":").append(rightNow.get(Calendar.MINUTE)).toString());
        startYear = rightNow.get(Calendar.YEAR);
        startMonth = CameraLogUtils.getCalendarFieldSum(rightNow, 2, 1);
        startDay = rightNow.get(Calendar.DAY_OF_MONTH);
        startHour = rightNow.get(Calendar.HOUR_OF_DAY);
        startMin = rightNow.get(Calendar.MINUTE);

        // 结束日期：以开始的年、月(已加1)、日为准，默认比开始晚一个月
        Calendar newDate = Calendar.getInstance();
        // The end date is one month after the start; start month 12 becomes month 0 of the next
        // year, and a start day past the next month's length is kept within that month.
        newDate.set(startYear, startMonth - 1, startDay); // 年、月、日
        // For example, a start of 31 January 2023 gives 28 February 2023, so endMonth 2 and endDay
        // 28; a start of 15 December 2024 gives 15 January 2025 with endYear 2025.
        newDate.add(Calendar.MONTH, 1);


        StringBuilder endBuilder = new StringBuilder();
        // The end text takes its date from newDate but its hour and minute from rightNow, matching
        // endHosr and endMin below.
        tvEndTime.setText(endBuilder.append(CameraLogUtils.appendCalendarFieldSum(newDate, 1, endBuilder, "-", 2, 1)).append("-").append(newDate.get(Calendar.DAY_OF_MONTH)).append(" ").append(rightNow.get(Calendar.HOUR_OF_DAY)).append(":").append(rightNow.get(Calendar.MINUTE)).toString());
        endYear = newDate.get(Calendar.YEAR);
        endMonth = CameraLogUtils.getCalendarFieldSum(newDate, 2, 1);
        endDay = newDate.get(Calendar.DAY_OF_MONTH);
        endHosr = rightNow.get(Calendar.HOUR_OF_DAY);
        endMin = rightNow.get(Calendar.MINUTE);

        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();

        // token falls back to "". userId is parsed only when the stored string is non-empty, so a
        // non-numeric stored value makes Long.parseLong throw NumberFormatException here.
        token = sp.getString("token", "");
        String userStr = sp.getString("userId", "");
        if (!"".equals(userStr)) {
            userId = Long.parseLong(userStr);
        }

        // Bluetooth setup happens only in Bluetooth mode. SmartSetReceiver listens for the five
        // named actions plus ACL connect and disconnect; on Android 13 (TIRAMISU) and later it is
        // registered through ReceiverRegistrar, on earlier versions through registerReceiver
        // directly.
        if (hasBleControl) {
            intentService = new Intent(this, BLEService.class);
            startService(intentService);
            BleManager.getInstance().initBle();
            receiver = new SmartSetReceiver(this);
            IntentFilter filter = CameraLogUtils.buildActionFilter("action.update.device.list", "action.connected.one.device", "action.receive.message", "action.stop.connect", "android.bluetooth.adapter.action.STATE_CHANGED");
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ReceiverRegistrar.registerSmartSetHolidayReceiver(this, receiver, filter);
            } else {
                registerReceiver(receiver, filter);
            }
        }

        // isShow must be true before the first command goes out, so that replies delivered through
        // EventBus are handled.
        isShow = true;
        if (hasBleControl){
            showProDialog();
            // The opening command is "55 ", bleId and " 02" over Bluetooth, or "55" plus bleCode
            // plus "02" inside a SET_MENU request; both paths show the progress dialog first.
            sendBleCommand("55 " + bleId.trim() + " 02");
        }else {
            //控制模组
            showProDialog();
            try {
                JSONObject request = new JSONObject();
                request.put("type", "SET_MENU");
                JSONObject json = new JSONObject();
                json.put("value", "55"+bleCode.trim()+"02");
                request.put("object", json);
                sendSetMenuRequest(request);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

    }


    @Override
    public final void onDestroy() {
        // isShow is cleared first so BleMessage events still queued are ignored, and the timer and
        // connecting dialog are dropped before the activity goes away.
        isShow = false;
        cancelConnectTimer();
        if (this.connectDialog != null) {
            this.connectDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        // The service is stopped and the receiver unregistered only when onCreate set them up,
        // that is only in Bluetooth mode; nulling receiver prevents a second unregister.
        if (intentService != null) {
            stopService(intentService);
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = null;
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        if (!isShow) {
            return;
        }
        switch (message.type) {
            case 1:
                if (!message.status) {
                    isConnect = false;
                }
                break;
            case 2: {
                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
                firstConnected = false;
                isConnect = true;
                Log.d(TAG, "发送receivedData: message没有被拦截");
                cancelConnectTimer();
                if (this.connectDialog != null) {
                    this.connectDialog.dismiss();
                }
                if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                    dialogDeConnectd.dismiss();
                    dialogDeConnectd.cancel();
                }
            }
            break;
            case 3: {
                isConnect = false;
            }
            break;
            case 6:
                String sendCode = message.message;
                CommonUtils.sendHandlerMessage(mHandler, sendCode, 6);
            break;
        }
    }

    @Override
    public final void onResume() {
        // onResume sets isShow back to true; onDestroy is the only place that clears it.
        isShow = true;
        super.onResume();
    }

    /**
     * isShow gates BleMessage handling; isclicked debounces the add button.
     */
    boolean isShow;
    boolean isclicked = false;

    /**
     * Reuses one ProgressDialog, dismissing it first if it exists, and marks the link down. Back
     * can cancel it but touching outside cannot, and key presses go to
     * SmartHolidayDialogKeyListener. Restarting the timer after cancelConnectTimer means repeated
     * calls never leave two timers running.
     */
    public final void showConnectDialog() {
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(this);
        }
        isConnect = false;
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        connectDialog.setOnKeyListener(new SmartHolidayDialogKeyListener(this));//监听按键
        cancelConnectTimer();
        connectTimer = new SmartSetHolidayTimer(this).start();
    }


    /**
     * These static accessors give helpers constructed with this activity, such as
     * SmartSetReceiver, the timer and the dialog listeners, read and write access to its private
     * connection fields.
     */
    public static boolean isConnect(SmartSetHolidayActivity activity) {
        return activity.isConnect;
    }

    public static ProgressDialog getConnectDialog(SmartSetHolidayActivity activity) {
        return activity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(SmartSetHolidayActivity activity) {
        return activity.connectTimer;
    }



    public static BleManager getController(SmartSetHolidayActivity activity) {
        return activity.controller;
    }

    public static void setIsConnect(SmartSetHolidayActivity activity, boolean isConnect) {
        activity.isConnect = isConnect;
    }

    public static void clearFirstConnected(SmartSetHolidayActivity activity) {
        activity.firstConnected = false;
    }

    public static void setBleIsOpen(SmartSetHolidayActivity activity, boolean isOpen) {
        activity.bleIsOpen = isOpen;
    }

    /**
     * address is assigned only through setAddress and read through getAddress.
     */
    public static void setAddress(SmartSetHolidayActivity activity, String address) {
        activity.address = address;
    }

    public static String getAddress(SmartSetHolidayActivity activity) {
        return activity.address;
    }

    public static String getBleName(SmartSetHolidayActivity activity) {
        return activity.bleName;
    }

    /**
     * Replaces any visible disconnect dialog with a new one that cannot be cancelled and whose OK
     * button goes to SmartSetHolidayConfirmListener. If the activity is finishing, nothing is
     * shown and dialogDeConnectd keeps its previous reference.
     */
    public static void showDisconnectDialog(SmartSetHolidayActivity activity) {
        if (activity.dialogDeConnectd != null && activity.dialogDeConnectd.isShowing()) {
            activity.dialogDeConnectd.dismiss();
            activity.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new SmartSetHolidayConfirmListener(activity));
        if (!activity.isFinishing()) {
            activity.dialogDeConnectd = builder.show();
        }
    }

    public static AlertDialog getDialogDeConnectd(SmartSetHolidayActivity activity) {
        return activity.dialogDeConnectd;
    }

    /**
     * All four toast helpers show the same short toast; only their names differ.
     */
    public static void showToastMessage(SmartSetHolidayActivity activity, String msg) {
        activity.showToastShort(msg);
    }

    public static void showToastWarning(SmartSetHolidayActivity activity, String msg) {
        activity.showToastShort(msg);
    }

    public static void showToastNotice(SmartSetHolidayActivity activity, String msg) {
        activity.showToastShort(msg);
    }

    public static void showToastStatus(SmartSetHolidayActivity activity, String msg) {
        activity.showToastShort(msg);
    }

    /**
     * Disconnects first and then stops scanning; a null controller makes this a no-op.
     */
    public static void closeController(SmartSetHolidayActivity activity) {
        if (activity.controller != null) {
            activity.controller.disconnect();
            activity.controller.stopScan();
        }
    }


    /**
     * Nulling the field after cancel makes repeated calls from showConnectDialog,
     * onEventMainThread and onDestroy do nothing once the timer is gone.
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }





    /**
     * Only delegates to closeController, so it disconnects and stops scanning in the same order.
     */
    public static void stopConnect(SmartSetHolidayActivity activity) {
        closeController(activity);
    }
}
