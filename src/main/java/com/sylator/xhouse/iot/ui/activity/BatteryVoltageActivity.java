/*
 * Charts a device's logged status values for either one day or the current month, and shows a live
 * battery reading that the device reports on request. intView reads the intent extras and
 * preferences, sets today as the default range and calls initData, which converts the range and
 * queries the logs through ApiRequests with mHandler. drawChart then turns
 * smartDeviceStatusLogEvens into chart entries, axis labels and axis ranges. The live reading is
 * requested with a "32" command: over BleManager as bytes when hasBleControl is set, otherwise as
 * a JSON command through ApiRequests.sendWifiCode. Replies and connection changes arrive as
 * EventBus BleMessage events, which onEventMainThread turns into the voltage text, the battery
 * icon and the connect-dialog state.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import codec.HexCodec;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.ChartDataModel;
import com.sylator.xhouse.iot.entity.SmartDeviceStatusLogEven;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import app.constants.AppConstants;
import protocol.BleProtocolHelper;
import util.DateUtils;
import util.FontIconHelper;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BatteryVoltageActivity extends BaseActivity {
    private LineChart lineChart;
    /**
     * btn_week switches to the monthly view (type 1) and btn_day to the daily view (type 2). The
     * selected button gets the orange background and the other the gray one.
     */
    Button btn_day, btn_week;
    ImageView img_batter,img_charge;
    /**
     * tv_voltage shows the live reading with one decimal in the digital typeface. tv_time shows
     * the chosen date and opens the date picker when tapped.
     */
    TextView tv_voltage,tv_time;//实际电压值

    long stimel;
    private List<ChartDataModel> chartDataList;
    Calendar calendar;
    private int targetMonth = 10;
    private int targetYear = 2025;
    private Gson mGson;

    int daysInMonth;
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("MM-dd", Locale.getDefault());
    Typeface digitalTypeface;


    private List<Object> allDataPoints;
    private String address;
    private BatteryReceiver receiver;
    private Intent intentService;
    /**
     * type 1 plots the current month, with x positions derived from day, hour and minute. type 2
     * plots one day, with one x position per log entry. intView sets it to 2 before the first
     * query.
     */
    int type = 1;
    String token;
    Long userId;
    Long deviceId;
    /**
     * statusType comes from the intent and picks the title, whether the battery panel shows and
     * the y-axis range. 1, 3 and 8 hide the panel, 2 shows it with the settings button, and any
     * other value uses the 0–300 axis.
     */
    int statusType;

    /**
     * startTime and endTime hold the query range as "yyyy-MM-dd HH:mm:ss" text when a listener
     * sets them. initData overwrites both with converted text, so every caller rebuilds them
     * before calling initData again.
     */
    String startTime;
    String endTime;
    /**
     * drawChart reads this list and reverses it in place before building entries, so its order
     * changes each time a chart is drawn.
     */
    List<SmartDeviceStatusLogEven> smartDeviceStatusLogEvens = new ArrayList<>();
    private ProgressDialog connectDialog;
    private AlertDialog dialogDeConnectd;
    private ImageButton titleImgbtnRight;
    String bleId;
    String bleCode;
    String deviceType;
    /**
     * hasBleControl defaults to true when the extra is missing. When true, BLEService is started,
     * the receiver is registered and requests go out as bytes; when false the same request is sent
     * as a JSON command through the network API.
     */
    boolean hasBleControl;
    /**
     * The single shared BleManager instance, used for writes, disconnects and stopping scans.
     */
    private BleManager controller = BleManager.getInstance();
    private CountDownTimer connectTimer;
    /**
     * isConnect is cleared when a write fails, when the connect dialog opens and on disconnect
     * events. Only the connected event sets it.
     */
    private boolean isConnect = false;


    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Marks whether img_batter holds an animation that must be started. It is cleared when the
     * full-level static icon is shown, so the AnimationDrawable cast is skipped.
     */
    boolean isStartAnmion;//动画开始标记
    private AnimationDrawable imageAnimation;
    private boolean bleIsOpen = false;

    ///刷新关闭计时器
    private static final int PERIOD = 500;
    /**
     * The blink task first runs after DELAY (100 ms) and then repeats every PERIOD (500 ms).
     */
    private static final int DELAY = 100;
    private boolean firstConnected = true;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * tick counts blink-task runs; startBlinkTimer resets it to zeroValue before scheduling.
     */
    int tick;
    public static final int zeroValue = 0;


    /**
     * isShow gates onEventMainThread. It becomes true at the end of intView and in each onResume,
     * and false in onStop and onDestroy.
     */
    boolean isShow;
    private String bleName;
    String intentType;
    /**
     * mHandler is handed to every ApiRequests call, and it receives message 16 when a Bluetooth
     * write fails.
     */
    private Handler mHandler = new BatteryVoltageHandler(this);
    /**
     * batterType is taken from the device reply. 0 selects the 12 V thresholds and the 0–18 axis;
     * any other value selects the 24 V thresholds and the 0–40 axis. The initial 1 keeps the 24 V
     * axis until a reply arrives.
     */
    int batterType = 1;
    int num = 0;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the result. The Bluetooth enable request that intView starts with code 10 gets
        // no further handling here.
        Log.e(TAG, "resultCode: " + resultCode);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_voltage);
        // Registering before intView sends its first command lets the reply reach
        // onEventMainThread. onDestroy unregisters.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        intView();
    }

    /**
     * Does all setup in order: views, preferences, extras, the default daily range and first log
     * query, the title per statusType, click listeners, the Bluetooth service and receiver,
     * permission checks, and finally the first live-reading request.
     */
    void intView(){
        lineChart = findViewById(R.id.line_chart);
        ll_batter = findViewById(R.id.ll_batter);
        btn_week = findViewById(R.id.btn_week);
        btn_day = findViewById(R.id.btn_day);
        tv_voltage = findViewById(R.id.tv_voltage);
        img_batter = findViewById(R.id.img_batter);
        img_charge = findViewById(R.id.img_charge);
        AppCompatTextView btnRefsh = (AppCompatTextView) findViewById(R.id.btn_refsh);//刷新按钮
        btnRefsh.setBackgroundDrawable(getResources().getDrawable(R.drawable.drakgray_circle));
        btnRefsh.setTextColor(getResources().getColor(R.color.white));
        titleImgbtnRight = (ImageButton) this.findViewById(R.id.title_imgbtn_right);//右侧按钮
        titleImgbtnRight.setImageResource(R.mipmap.icon_set);//右侧按钮
        digitalTypeface = Typeface.createFromAsset(getAssets(), "fonts/digital_7.ttf");
        tv_time = findViewById(R.id.tv_time);
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        // An empty stored userId leaves the userId field null, and it is passed on that way to the
        // ApiRequests calls.
        token = sp.getString("token","");
        String uid = sp.getString("userId", "");
        if (!"".equals(uid)) {
            userId = Long.parseLong(uid);
        }
        // deviceId defaults to 0 and statusType to 0 when the extras are missing. A statusType of
        // 0 matches no title branch below.
        deviceId = getIntent().getLongExtra("deviceId",0L);
        statusType = getIntent().getIntExtra("statusType",0);
        hasBleControl = getIntent().getBooleanExtra("hasBleControl",true);
        deviceType = getIntent().getStringExtra("deviceType");
        bleId = getIntent().getStringExtra("bleId");
        bleCode = getIntent().getStringExtra("bleCode");
        // Only an 8-character bleId goes through BleProtocolHelper.convertBleId. Any other length
        // is put into the "32" command as given.
        if (bleId != null && bleId.length()==8){
            bleId = BleProtocolHelper.convertBleId(bleId);
        }
        Log.e("hasBleControl",hasBleControl+"....");
        intentType = getIntent().getStringExtra("intentType");

        // mGson is built here with nulls serialized and HTML escaping off. It is reached through
        // getGson.
        GsonBuilder gsonBuilder = new GsonBuilder();

        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        // The screen opens in daily mode for today. Both ends of the range share today's date from
        // DateUtils.formatUtcTimestamp, with 00:00:00 and 23:59:59 appended.
        type = 2;
        btn_week.setBackground(getResources().getDrawable(R.drawable.smart_circle_gray2));
        btn_day.setBackground(getResources().getDrawable(R.drawable.smart_circle_orange));
        startTime = DateUtils.formatUtcTimestamp(System.currentTimeMillis(), "yyyy-MM-dd")+" 00:00:00";
        endTime = DateUtils.formatUtcTimestamp(System.currentTimeMillis(), "yyyy-MM-dd")+" 23:59:59";
        tv_time.setText(DateUtils.formatUtcTimestamp(System.currentTimeMillis(), "yyyy-MM-dd"));


        Calendar current = Calendar.getInstance();

        //获取日历实例
        int currentYear = current.get(Calendar.YEAR);
        // Example: Calendar.MONTH 9 gives targetMonth 10; subtracting 1 sets month 9 again, and
        // daysInMonth becomes 31. Labels in the monthly chart then read "10-1" to "10-31".
        int currentMonth = current.get(Calendar.MONTH); // 0-11表示1-12月
        targetMonth = currentMonth + 1; // 将0-11转换为1-12
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, currentYear);
        calendar.set(Calendar.MONTH, targetMonth - 1); // 月份从0开始计数
         daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // initData runs before the title is set. The query only needs statusType, deviceId and the
        // range, which are all ready at this point.
        initData();

        if (statusType == 1){
            setBarTitle(getResources().getString(R.string.smart_status_power));
            ll_batter.setVisibility(View.GONE);
        }else if (statusType==2){
            // The title is the ble_door_power text without its last character.
            setBarTitle(getResources().getString(R.string.ble_door_power).substring(0,getResources().getString(R.string.ble_door_power).length()-1));
            ll_batter.setVisibility(View.VISIBLE);
            titleImgbtnRight.setVisibility(View.VISIBLE);
        }else if(statusType==3){
            setBarTitle(getResources().getString(R.string.smart_status_temp));
            ll_batter.setVisibility(View.GONE);
        }else if(statusType==8){
            setBarTitle(getResources().getString(R.string.smart_current));
            ll_batter.setVisibility(View.GONE);
        }

        // The monthly listener recomputes daysInMonth for the current month, so the label count
        // and x-axis maximum in drawChart match the queried month.
        btn_week.setOnClickListener(v -> {
            //周
            daysInMonth = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
            type = 1;
            btn_week.setBackground(getResources().getDrawable(R.drawable.smart_circle_orange));
            btn_day.setBackground(getResources().getDrawable(R.drawable.smart_circle_gray2));
            tv_time.setText(DateUtils.formatUtcTimestamp(System.currentTimeMillis(), "yyyy-MM-dd"));

            Calendar calendar1 = Calendar.getInstance();
            //获取日历实例
            int currentYear1 = calendar1.get(Calendar.YEAR);
            int currentMonth1 = calendar1.get(Calendar.MONTH); // 0-11表示1-12月


            Calendar calendar2 = Calendar.getInstance();
            calendar2.set(Calendar.YEAR, currentYear1);
            // This is the current month, so the range matches the chart's day positions and labels.
            calendar2.set(Calendar.MONTH, currentMonth1); // 月份从0开始计数
            calendar2.set(Calendar.DAY_OF_MONTH, 1); // 设置为月份的第一天

            // The monthly range runs from the first day of the current month to the end of today.
            startTime = DateUtils.formatUtcTimestamp(calendar2.getTimeInMillis(), "yyyy-MM-dd")+" 00:00:00";
            endTime = DateUtils.formatUtcTimestamp(System.currentTimeMillis(), "yyyy-MM-dd")+" 23:59:59";
            initData();
        });

        // The daily listener restores today's full-day range and the daily button colors, then
        // queries again.
        btn_day.setOnClickListener(v -> {
            //天
            type = 2;
            btn_week.setBackground(getResources().getDrawable(R.drawable.smart_circle_gray2));
            btn_day.setBackground(getResources().getDrawable(R.drawable.smart_circle_orange));

            startTime = DateUtils.formatUtcTimestamp(System.currentTimeMillis(), "yyyy-MM-dd")+" 00:00:00";
            endTime = DateUtils.formatUtcTimestamp(System.currentTimeMillis(), "yyyy-MM-dd")+" 23:59:59";
            initData();

        });

        // Opens a DialogPlus with the single-date picker layout. The listener dismisses the dialog
        // on any click, and only btnOk loads the picked date.
        tv_time.setOnClickListener(v -> {
            //显示开始、结束时间 select_one_time_v2
            DialogPlus dialogPlus = new DialogPlus(BatteryVoltageActivity.this, R.layout.select_one_time_v2, v1 -> {
                DialogPlus dialogPlus1 = (DialogPlus) v1;
                dialogPlus1.dismiss();
                switch (v1.getId()) {
                    case R.id.btnOk:
                        DatePickerView npStart = v1.findViewById( R.id.npStart_1);
                        String startTime1 = npStart.getStartTime();
                        tv_time.setText(startTime1);
                        //通过时间获取对应的数据

                        type = 2;
                        btn_week.setBackground(getResources().getDrawable(R.drawable.smart_circle_gray2));
                        btn_day.setBackground(getResources().getDrawable(R.drawable.smart_circle_orange));
                        // A picked day D becomes the range D 00:00:00 to D 23:59:59. This forces
                        // daily mode even if the monthly view was active.
                        startTime = startTime1+" 00:00:00";
                        endTime = startTime1+" 23:59:59";
                        initData();

                        break;
                }
            });
            dialogPlus.show();
        });

        // Bluetooth setup runs only with hasBleControl: it starts the service, initializes
        // BleManager and registers the receiver before any permission or adapter check.
        if (hasBleControl){
            //启动蓝牙服务
            intentService = new Intent(this, BLEService.class);
            startService(intentService);//开启蓝牙服务
            BleManager.getInstance().initBle();
            //注册广播接收器
            receiver = new BatteryReceiver(BatteryVoltageActivity.this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("action.update.device.list");
            filter.addAction("action.connected.one.device");
            filter.addAction("action.receive.message");
            filter.addAction("action.stop.connect");
            // The system adapter-state and ACL connect/disconnect broadcasts reach the same
            // receiver as the app's own action strings.
            filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            // From API 33 the flags overload is available. RECEIVER_NOT_EXPORTED there keeps
            // broadcasts from other apps out of this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);// 适用于Android 13及以上
            } else {
                registerReceiver(receiver, filter);
            }

            // If any location permission is missing, all of them are requested with code 1, and
            // the adapter checks are skipped on this launch.
            boolean perission_need_prompt = false;
            for (String permission : AppConstants.permissionsLocation) {
                int checkSelfPermission = androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), permission);
                if(checkSelfPermission != PackageManager.PERMISSION_GRANTED)
                {
                    perission_need_prompt = true;
                }
            }
            if (perission_need_prompt) {
                androidx.core.app.ActivityCompat.requestPermissions(this, AppConstants.permissionsLocation, 1);
            } else {
                //判断设备是否具备蓝牙功能
                if (!BleManager.getInstance().initBle()) {
                    showToastShort(getString(R.string.add_device_txt_unable_support_ble));
                } else {
                    //判断蓝牙是否开启
                    if (!BleManager.getInstance().isBluetoothEnabled()) {
                        showToastShort(getString(R.string.add_device_txt_must_open_ble));
                        Intent t = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(t, 10);
                    } else  /*蓝牙已开启*/ {
                        bleIsOpen = true;

                    }
                }
            }
        }
        isShow = true;

        // The first live-reading request goes out whatever the permission and adapter results
        // were. The progress dialog stays up until a reply or a failure path hides it.
        if (hasBleControl){
            showProDialog();
            // bleId must be non-null here. trim removes only outer spaces; inner spaces split the
            // command into separate bytes in sendBleCommand.
            String sCommand = "32 "+bleId.trim();
            sendBleCommand(sCommand);
        }else {
            showProDialog();
            // Builds {"type":"SET_MENU","object":{"value":"32"+bleCode+"02"}} with no separators
            // in the value. bleCode must be non-null.
            JSONObject data = new JSONObject();
            try {
                data.put("type","SET_MENU");
                JSONObject object = new JSONObject();
                object.put("value","32"+bleCode.trim()+"02");
                data.put("object", object);
                sendJsonCommand(data);
            } catch (JSONException e) {
                // A JSONException from put is rethrown unchecked and would end the activity with a
                // crash.
                throw new RuntimeException(e);
            }

        }

        // The settings button opens SmartSetSunBatterActivity with bleId, deviceId and deviceType.
        // Both deviceType branches send the same extras, and nothing happens when hasBleControl is
        // false.
        titleImgbtnRight.setOnClickListener(v -> {
            if (hasBleControl){
                if (TextUtils.equals(deviceType.trim(), "WIFIANDBLE")){
                    startActivity(new Intent(this,SmartSetSunBatterActivity.class)
                            .putExtra("bleId",bleId)
                            .putExtra("deviceId",deviceId)
                            .putExtra("deviceType",deviceType));
                }else {
                    startActivity(new Intent(this,SmartSetSunBatterActivity.class)
                            .putExtra("bleId",bleId)
                            .putExtra("deviceId",deviceId)
                            .putExtra("deviceType",deviceType));
                }
            }
        });
        // FontIconHelper puts an icon-font glyph on the refresh button's text.
        FontIconHelper.setIconText(btnRefsh, "\uf021");
        // Refresh repeats the same live-reading request as the end of intView, over Bluetooth or
        // the network depending on hasBleControl.
        btnRefsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProDialog();
                if (hasBleControl){
                    String sCommand = "32 "+bleId.trim();
                    sendBleCommand(sCommand);
                }else {
                    JSONObject data = new JSONObject();
                    try {
                        data.put("type","SET_MENU");
                        JSONObject object = new JSONObject();
                        object.put("value","32"+bleCode.trim()+"02");
                        data.put("object", object);
                        sendJsonCommand(data);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                }
            }
        });

    }
    /**
     * ll_batter holds the battery icon panel, which is shown only for statusType 2.
     */
    LinearLayout ll_batter;


    //发送蓝牙设备命令
    public final void sendBleCommand(String sCommand) {
        if (sCommand.equals("")) {
            Toast.makeText(BatteryVoltageActivity.this, "No data!", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.e(TAG, "发送命令Data: " + sCommand);
        String[] strArray = sCommand.split(" ");

        try {
            byte[] buffer = new byte[strArray.length];
            for (int i = 0; i < strArray.length; i++) {
                buffer[i] = HexCodec.hexStringToBytes(strArray[i])[0];
            }
            // A false write result is treated as a lost link: the flag is cleared, the connect
            // dialog with its timeout appears, the progress dialog is hidden and message 16 goes
            // to mHandler.
            boolean b = controller.writeBytes(buffer);
            if (!b) {
                isConnect = false;
                showConnectDialog();
                hindProDialog();
                mHandler.sendEmptyMessage(16);

            }

        } catch (Exception e) {
            hindProDialog();
            Log.e(TAG, "error:" + e);
            mHandler.sendEmptyMessage(16);
        }
    }

    /**
     * Hands the token, userId, deviceId, the command, an empty string, mHandler, message codes 7
     * and 31 and TAG to ApiRequests.sendWifiCode, which delivers its results through mHandler.
     */
    public final void sendJsonCommand(JSONObject jsonCommand){
        try {
            ApiRequests.sendWifiCode(BatteryVoltageActivity.this,
                    token,
                    userId,
                    deviceId,
                    jsonCommand,
                    "",
                    mHandler,
                    7,
                    31,
                    TAG
            );
        }catch (Exception e) {
            //出错时放弃发送命令
            hindProDialog();
            // When sending throws, the exception is saved with FileLogUtils and its message is
            // sent to mHandler as code 31, after the progress dialog is hidden.
            FileLogUtils.saveCrashLog(BatteryVoltageActivity.this, e, e);
            CommonUtils.sendHandlerMessage(mHandler,e.getMessage(), 31);
        }

    }
    /**
     * Reuses one ProgressDialog, dismissing it before showing it again so only one spinner is
     * visible. It can be cancelled with back but not by touching outside.
     */
    public final void showConnectDialog() {
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(BatteryVoltageActivity.this);
        }
        isConnect = false;
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        connectDialog.setOnKeyListener(new ProgressDialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {

                // Back while connecting dismisses the dialog, disconnects, stops scanning and
                // finishes the activity. Returning false leaves the key event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    controller.disconnect();
                    controller.stopScan();
                    finish();
                }
                return false;
            }
        });
        // Cancelling first keeps only one ConnectionTimeoutTimer running. A connected event later
        // stops it through cancelConnectTimer.
        cancelConnectTimer();
        connectTimer = new ConnectionTimeoutTimer(BatteryVoltageActivity.this).start();
    }
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    /**
     * Replaces any showing out-of-range dialog with a new non-cancelable one. Its OK button
     * disconnects and finishes through ExitOnClickListener.
     */
    public final void showOutOfBluetoothDialog() {
        if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
            dialogDeConnectd.dismiss();
            dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(BatteryVoltageActivity.this);
        builder.setTitle(getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.dialog_ok),
                new ExitOnClickListener(BatteryVoltageActivity.this));
        // Not shown while the activity is finishing, so no dialog is attached to a window that is
        // going away.
        if (!isFinishing()) {
            dialogDeConnectd = builder.show();
        }
    }

    /**
     * Holds the activity weakly so the dialog listener does not keep a destroyed activity
     * reachable. If the activity is already collected, the click does nothing.
     */
    private static class ExitOnClickListener implements DialogInterface.OnClickListener {
        WeakReference<BatteryVoltageActivity> wActivity;
        ExitOnClickListener(BatteryVoltageActivity activity) {
            wActivity = new WeakReference<>(activity);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            BatteryVoltageActivity activity = wActivity.get();
            if(activity==null){
                return;
            }
            activity.disconnectController();
            dialog.dismiss();
            activity.finish();
        }
    }

    /**
     * controller is set at construction from BleManager.getInstance, and disconnecting comes
     * before stopScan.
     */
    public final void disconnectController() {
        if(controller!=null) {
            controller.disconnect();
            controller.stopScan();
        }
    }


    /**
     * Builds entries and labels for the current mode, sets drag-only interaction, axis ranges,
     * scroll position and formatters, then replaces the chart data and redraws.
     */
    public final void drawChart(){
        // today is the day of the month (1–31) and is used only to scroll the monthly view.
        int today = Integer.parseInt(DateUtils.formatUtcTimestamp(System.currentTimeMillis(),"dd"));
        List<com.github.mikephil.charting.data.Entry> entries = new ArrayList<>();
        // The list is reversed before either mode. Daily labels below index this same reversed
        // list, so each label matches its entry.
        Collections.reverse(smartDeviceStatusLogEvens);
        List<String> xValues = new ArrayList<>();
        List<com.github.mikephil.charting.data.Entry> yValues;
        if (type==1){
            //按月查询
            for (int i = 0; i < smartDeviceStatusLogEvens.size(); i++) {
                // The x position is day − 1 + hour × 0.041 + minute × 0.041 / 60, rounded to two
                // decimals. Day 15 at 12:30 gives 14 + 0.492 + 0.0205 = 14.5125, which becomes
                // 14.51.
                String xdata = DateUtils.formatUtcTimestamp(smartDeviceStatusLogEvens.get(i).triggerTime,"ddHHmm");
                Log.e("xdata",xdata);
                // 日 + 时 + 分 折算为横坐标，保留两位小数
                float x = (float) (Math.round((float) (Integer.parseInt(xdata.substring(4,6))*0.041/60+(Integer.parseInt(xdata.substring(2,4))*0.041+Integer.parseInt(xdata.substring(0,2)))-1.0)*100.0f)/100.0);
                if (smartDeviceStatusLogEvens.get(i).numericValue==null)smartDeviceStatusLogEvens.get(i).numericValue = 0.0f;
                //去除没有数据的时间节点
                Log.e("xdatafloat",x+"==="+smartDeviceStatusLogEvens.get(i).numericValue);
                // An entry is dropped only when x ≤ 0 and the value ≤ 0, because a null value has
                // already become 0. A zero reading on day 1 at 00:00 has x 0 and is dropped; a
                // 12.1 at that moment is kept.
                if (x>0 || smartDeviceStatusLogEvens.get(i).numericValue>0)entries.add(new com.github.mikephil.charting.data.Entry(x, smartDeviceStatusLogEvens.get(i).numericValue));
            }

            // 对集合进行过滤，如果某个点和前一个点的高低相差小于0.02，则过滤掉
            List<com.github.mikephil.charting.data.Entry> sortedEntries = new ArrayList<>(entries);
            // Sorting by x comes before the filter because the filter compares each point only
            // with the last one it kept.
            Collections.sort(sortedEntries, new Comparator<com.github.mikephil.charting.data.Entry>() {
                @Override
                public int compare(com.github.mikephil.charting.data.Entry o1, com.github.mikephil.charting.data.Entry o2) {
                    return Float.compare(o1.getX(), o2.getX());
                }
            });
            List<com.github.mikephil.charting.data.Entry> filteredEntries = new ArrayList<>();
            if (sortedEntries.size() > 1) {
                filteredEntries.add(sortedEntries.get(0));
                for (int i = 1; i < sortedEntries.size(); i++) {
                    // A point is kept only when its y differs by at least 0.02 from the last kept
                    // point. With 12.00, 12.01 and 12.03 the middle one is dropped. A list of zero
                    // or one entries is copied unchanged.
                    if (Math.abs(sortedEntries.get(i).getY() - filteredEntries.get(filteredEntries.size() - 1).getY()) >= 0.02f) {
                        filteredEntries.add(sortedEntries.get(i));
                    }
                }
            } else {
                filteredEntries = new ArrayList<>(sortedEntries);
            }

            yValues = filteredEntries;
            Log.e("sddd",yValues.toString());

            Log.e("daysInMonth",daysInMonth+"");
            xValues.clear();
            // Labels run "month-1" to "month-daysInMonth". daysInMonth is the current month's
            // length, set in intView and again when the monthly button is pressed.
            for (int i = 1; i <= daysInMonth; i++) {
                xValues.add(targetMonth + "-" + i);
            }

        }else {
            //按照天
            for (int i = 0; i < smartDeviceStatusLogEvens.size(); i++) {
                // In daily mode a null value is plotted as 0 and kept, unlike the monthly filter
                // above.
                if (smartDeviceStatusLogEvens.get(i).numericValue==null)smartDeviceStatusLogEvens.get(i).numericValue = 0.0f;

                float value = smartDeviceStatusLogEvens.get(i).numericValue;
                // NaN and infinite values become 0, because new BigDecimal cannot parse "NaN" or
                // "Infinity" and would throw NumberFormatException.
                if (Float.isNaN(value) || Float.isInfinite(value)) {
                    value = 0.0f;
                }else {
                    // Rounding the printed decimal string avoids the float's binary expansion.
                    // 12.25f gives "12.25", which HALF_UP rounds to 12.3; 3.14f gives 3.1.
                    String valueText = Float.toString(value);
                    BigDecimal bd = new BigDecimal(valueText).setScale(1, RoundingMode.HALF_UP);
                    Log.e("ssssssss",""+bd.floatValue());
                    // 返回舍入后的浮点型值
                    value =  bd.floatValue();
                }

                entries.add(new com.github.mikephil.charting.data.Entry(i, value));
            }

            // Entries were given x = i, so sorting by x keeps the list order here.
            List<com.github.mikephil.charting.data.Entry> sortedEntries = new ArrayList<>(entries);
            Collections.sort(sortedEntries, new Comparator<com.github.mikephil.charting.data.Entry>() {
                @Override
                public int compare(com.github.mikephil.charting.data.Entry o1, com.github.mikephil.charting.data.Entry o2) {
                    return Float.compare(o1.getX(), o2.getX());
                }
            });

            yValues = sortedEntries;
            xValues.clear();
            // One "HH:mm" label per entry, taken from the triggerTime at the same index, so label
            // i names the point at x = i.
            for (int i = 0; i < yValues.size(); i++) {
                Log.e("sssss",yValues.get(i).getX()+"");
                xValues.add(DateUtils.formatUtcTimestamp(smartDeviceStatusLogEvens.get(i).triggerTime, "HH:mm")+"");
            }
        }

          // 是否启用拖动

        lineChart.setDragEnabled(true);
        // 是否启用X轴缩放
        lineChart.setScaleXEnabled(false);
        // 是否启用Y轴缩放
        lineChart.setScaleYEnabled(false);

        // 是否启用手指缩放
        lineChart.setPinchZoom(false);

        // 创建LineDataSet
        com.github.mikephil.charting.data.LineDataSet dataSet = new com.github.mikephil.charting.data.LineDataSet(yValues, "");
        // 设置填充颜色
        int fillColor = getResources().getColor(android.R.color.holo_blue_light);
        dataSet.setColor(fillColor);
        int color = getResources().getColor(android.R.color.holo_blue_dark);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(2.0f);
        // BatteryVoltageValueFormatter formats the point labels, which are drawn only in daily
        // mode.
        dataSet.setValueFormatter(new BatteryVoltageValueFormatter(BatteryVoltageActivity.this));
        int textColor = getResources().getColor(android.R.color.black);
        dataSet.setValueTextSize(9.0f);
        dataSet.setValueTextColor(textColor);
        // 设置X轴标签 获取X轴
        com.github.mikephil.charting.components.XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setGranularityEnabled(true);
        // The x axis starts at 0. Its maximum is daysInMonth − 0.5 in monthly mode (31 days give
        // 30.5) or the entry count − 0.5 in daily mode (8 entries give 7.5, with the last at x =
        // 7).
        xAxis.setAxisMinimum(0f);


        if (type==1) {
            dataSet.setDrawValues(false);
            xAxis.setAxisMaximum(daysInMonth - 0.5f);

        }else {
            dataSet.setDrawValues(true);
            xAxis.setAxisMaximum(yValues.size() - 0.5f);
        }
        // At most 6 x units are visible. After day 5 the monthly view starts at today − 5: on day
        // 20 it starts at 15, and day 20's readings sit from 19. On days 1–5 today itself is the
        // target. The daily view moves to the entry count, its right end.
        lineChart.setVisibleXRangeMaximum(6f);
        if (type==1){
            if (today>5){
                lineChart.moveViewToX(today-5);
            }else {
                lineChart.moveViewToX(today );
            }
        }else {
            lineChart.moveViewToX(yValues.size());
        }

        // 自定义X轴格式化器
        xAxis.setValueFormatter(new BatteryVoltageAxisFormatter(BatteryVoltageActivity.this, (ArrayList<String>) xValues));
        // Y轴参数设置
        com.github.mikephil.charting.components.YAxis yAxis = lineChart.getAxisLeft();
        // statusType 2 uses 0–18 in steps of 3 for batterType 0, otherwise 0–40 in steps of 4. 3
        // uses −20 to 100 in steps of 20, 8 uses 0–10 in steps of 2, and anything else uses 0–300
        // in steps of 50.
        if (statusType==2){

            if (batterType==0){
                //电压 12v
                yAxis.setAxisMinimum(0f);
                yAxis.setAxisMaximum(18);
                yAxis.setGranularity(3);
            }else {
                //电压24v
                yAxis.setAxisMinimum(0f);
                yAxis.setAxisMaximum(40);
                yAxis.setGranularity(4);
            }
        }else if (statusType==3){
            //温度
            yAxis.setAxisMinimum(-20f);
            yAxis.setAxisMaximum(100);
            yAxis.setGranularity(20);
        }else if (statusType==8){
            //电流
            yAxis.setAxisMinimum(0f);
            yAxis.setAxisMaximum(10);
            yAxis.setGranularity(2);
        }else {
            //电压
            yAxis.setAxisMinimum(0f);
            yAxis.setAxisMaximum(300);
            yAxis.setGranularity(50);
        }

        // 设置Y轴单位
        yAxis.setValueFormatter(new VoltageValueFormatter(BatteryVoltageActivity.this));


        // 隐藏右侧Y轴
        lineChart.getAxisRight().setEnabled(false);

        // 禁用图例
        lineChart.getLegend().setEnabled(false);

        // 禁用描述文本
        lineChart.getDescription().setEnabled(false);
// 1. 创建一个包含这些数据的LineDataSet
        com.github.mikephil.charting.data.LineDataSet[] dataSetArray = new com.github.mikephil.charting.data.LineDataSet[] { dataSet};
        // 2. 创建一个LineData对象

        com.github.mikephil.charting.data.LineData lineData = new com.github.mikephil.charting.data.LineData(dataSetArray);
        // 3. 设置LineData到LineChart
        lineChart.setData(lineData);
// 4. 刷新图表
        lineChart.invalidate(); // 确保调用这个方法来刷新图表

    }

    /**
     * Cancels any running timer first, so only one blink task exists. A java.util.Timer runs the
     * task on its own background thread, not the main thread.
     */
    public final void startBlinkTimer(){
        cancelTimer(this);
        tick = zeroValue;
        mTimer = new Timer();
        mTimerTask = new BatteryVoltageBlinkTask(BatteryVoltageActivity.this);
        mTimer.schedule(mTimerTask, DELAY, PERIOD);
    }


    /**
     * Clearing isShow first drops any BLE events that arrive during teardown. Timers and dialogs
     * stop before EventBus is unregistered and the service is stopped.
     */
    @Override
    public final void onDestroy() {
        isShow = false;

        cancelConnectTimer();
        cancelTimer(this);
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);

        if (intentService != null){
            stopService(intentService);
        }

        if (receiver != null){
            // The receiver is registered only with hasBleControl. The null check avoids the
            // IllegalArgumentException that unregisterReceiver throws for a receiver that was
            // never registered.
            unregisterReceiver(receiver);
        }
        receiver = null;

        super.onDestroy();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        if (isShow) {

            // type 1 with a false status marks the link down; a true status changes nothing.
            if (message.type == 1) {
                if (!message.status) {
                    isConnect = false;
                }

            } else if (message.type == 2) {
                //连接成功
                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
                firstConnected = false;
                isConnect = true;
                Log.d(TAG, "发送receivedData: message没有被拦截");
                cancelConnectTimer();
                if (connectDialog != null) {
                    connectDialog.dismiss();
                }
                if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                    dialogDeConnectd.dismiss();
                    dialogDeConnectd.cancel();
                }

            } else if (message.type == 3) {
                isConnect = false;

            } else if (message.type == 6) {
                //收到蓝牙数据
                hindProDialog();
                String gg = message.message;
                if (gg!=null){
                    if (gg.startsWith("32")){
                        if (TextUtils.equals(deviceType,"WIFIANDBLE_PGA")){
                            // Replies shorter than 48 characters are ignored after the progress
                            // dialog is hidden.
                            if (gg.length()>=48){
                                // For WIFIANDBLE_PGA the reading is characters 18–24, the flag
                                // 16–18 and batterType 32–34. A parsed reading of 12044 becomes
                                // 12.044 and shows as "12.0".
                                double dou = CommonUtils.hexToInt(gg.substring(18, 24)) / 1000.0;
                                tv_voltage.setTypeface(digitalTypeface);
                                // String.format uses the default locale, so the decimal separator
                                // can be a comma.
                                tv_voltage.setText(String.format("%.1f", dou)+"");
                                batterType = CommonUtils.hexToInt(gg.substring(32, 34));
                                // Flag "01" starts the blink timer and an animated icon chosen by
                                // level. The 12 V bands are 0.6 V wide from 10.8 to 13.2 and the
                                // 24 V bands double that; the two lowest bands share
                                // anim_image_loop.
                                if (TextUtils.equals(gg.substring(16, 18), "01")){
                                    startBlinkTimer();
                                    // This drawable is a default that each band below replaces.
                                    img_batter.setImageDrawable(getResources().getDrawable(R.drawable.anim_image_loop));
                                    if (batterType==0){
                                        //电压 12v
                                        isStartAnmion = true;
                                        if (dou < 10.8){
                                            img_batter.setImageDrawable(getResources().getDrawable(R.drawable.anim_image_loop));
                                        }else if (dou >= 10.8 && dou < 11.4){
                                            img_batter.setImageDrawable(getResources().getDrawable(R.drawable.anim_image_loop));
                                        }else if (dou >= 11.4 && dou < 12.0) {
                                            img_batter.setImageDrawable(getResources().getDrawable(R.drawable.anim_image_loop1));
                                        }else if (dou >= 12.0 && dou < 12.6) {
                                            img_batter.setImageDrawable(getResources().getDrawable(R.drawable.anim_image_loop2));
                                        }else if (dou >= 12.6 && dou < 13.2) {
                                            img_batter.setImageDrawable(getResources().getDrawable(R.drawable.anim_image_loop3));
                                        }else if (dou >= 13.2) {
                                            // At or above the top threshold the static ic_batter5
                                            // is shown and isStartAnmion is cleared, so the cast
                                            // below is skipped.
                                            isStartAnmion = false;
                                            img_batter.setImageResource(R.mipmap.ic_batter5);
                                        }
                                    }else {
                                        //电压24v
                                        isStartAnmion = true;
                                        if (dou < 21.6){
                                            img_batter.setImageDrawable(getResources().getDrawable(R.drawable.anim_image_loop));
                                        }else if (dou >= 21.6 && dou < 22.8) {
                                            img_batter.setImageDrawable(getResources().getDrawable(R.drawable.anim_image_loop));
                                        }else if (dou >= 22.8 && dou < 24.0) {
                                            img_batter.setImageDrawable(getResources().getDrawable(R.drawable.anim_image_loop1));
                                        }else if (dou >= 24.0 && dou < 25.2) {
                                            img_batter.setImageDrawable(getResources().getDrawable(R.drawable.anim_image_loop2));
                                        }else if (dou >= 25.2 && dou < 26.4) {
                                            img_batter.setImageDrawable(getResources().getDrawable(R.drawable.anim_image_loop3));
                                        }else if (dou >= 26.4) {
                                            img_batter.setImageResource(R.mipmap.ic_batter5);
                                            isStartAnmion = false;
                                        }
                                    }
                                    if (isStartAnmion){
                                        // The cast requires the anim_image_loop drawables to be
                                        // AnimationDrawable, since only they are set when
                                        // isStartAnmion is true.
                                        imageAnimation = (AnimationDrawable)img_batter.getDrawable();
                                        imageAnimation.start();
                                    }
                                }else {
                                    // Any other flag cancels the blink timer and stops the
                                    // animation, then shows a static level icon. 12.3 V on 12 V
                                    // falls in 12.0–12.6 and gives ic_batter3; 24.6 V on 24 V
                                    // gives ic_batter3 too.
                                    if (mTimer != null) {
                                        mTimer.cancel();
                                    }
                                    if (imageAnimation != null) {
                                        imageAnimation.stop();
                                    }
                                    if (batterType==0){
                                        //电压 12v
                                        if (dou < 10.8){
                                            img_batter.setImageResource(R.mipmap.ic_batter0 );
                                        }else if (dou >= 10.8 && dou < 11.4){
                                            img_batter.setImageResource(R.mipmap.ic_batter1 );
                                        }else if (dou >= 11.4 && dou < 12.0) {
                                            img_batter.setImageResource(R.mipmap.ic_batter2);
                                        }else if (dou >= 12.0 && dou < 12.6) {
                                            img_batter.setImageResource(R.mipmap.ic_batter3 );
                                        }else if (dou >= 12.6 && dou < 13.2) {
                                            img_batter.setImageResource(R.mipmap.ic_batter4 );
                                        }else if (dou >= 13.2) {
                                            img_batter.setImageResource(R.mipmap.ic_batter5 );
                                        }
                                    }else {
                                        //电压24v
                                        if (dou < 21.6){
                                            img_batter.setImageResource(R.mipmap.ic_batter0 );
                                        }else if (dou >= 21.6 && dou < 22.8) {
                                            img_batter.setImageResource(R.mipmap.ic_batter1 );
                                        }else if (dou >= 22.8 && dou < 24.0) {
                                            img_batter.setImageResource(R.mipmap.ic_batter2);
                                        }else if (dou >= 24.0 && dou < 25.2) {
                                            img_batter.setImageResource(R.mipmap.ic_batter3 );
                                        }else if (dou >= 25.2 && dou < 26.4) {
                                            img_batter.setImageResource(R.mipmap.ic_batter4 );
                                        }else if (dou >= 26.4) {
                                            img_batter.setImageResource(R.mipmap.ic_batter5 );
                                        }
                                    }
                                }
                            }
                        }else {
                            if (gg.length()>=48){
                                // Other device types use the same rules with a different layout:
                                // reading in characters 28–34, batterType in 26–28 and flag in
                                // 24–26.
                                double dou = CommonUtils.hexToInt(gg.substring(28, 34)) / 1000.0;
                                tv_voltage.setTypeface(digitalTypeface);
                                tv_voltage.setText(String.format("%.1f", dou)+"");
                                batterType = CommonUtils.hexToInt(gg.substring(26, 28));
                                if (TextUtils.equals(gg.substring(24, 26), "01")){
                                    startBlinkTimer();
                                    img_batter.setImageDrawable(getResources().getDrawable(R.drawable.anim_image_loop));
                                    if (batterType==0){
                                        //电压 12v
                                        isStartAnmion = true;
                                        if (dou < 10.8){
                                            img_batter.setImageDrawable(getResources().getDrawable(R.drawable.anim_image_loop));
                                        }else if (dou >= 10.8 && dou < 11.4){
                                            img_batter.setImageDrawable(getResources().getDrawable(R.drawable.anim_image_loop));
                                        }else if (dou >= 11.4 && dou < 12.0) {
                                            img_batter.setImageDrawable(getResources().getDrawable(R.drawable.anim_image_loop1));
                                        }else if (dou >= 12.0 && dou < 12.6) {
                                            img_batter.setImageDrawable(getResources().getDrawable(R.drawable.anim_image_loop2));
                                        }else if (dou >= 12.6 && dou < 13.2) {
                                            img_batter.setImageDrawable(getResources().getDrawable(R.drawable.anim_image_loop3));
                                        }else if (dou >= 13.2) {
                                            isStartAnmion = false;
                                            img_batter.setImageResource(R.mipmap.ic_batter5);
                                        }
                                    }else {
                                        //电压24v
                                        isStartAnmion = true;
                                        if (dou < 21.6){
                                            img_batter.setImageDrawable(getResources().getDrawable(R.drawable.anim_image_loop));
                                        }else if (dou >= 21.6 && dou < 22.8) {
                                            img_batter.setImageDrawable(getResources().getDrawable(R.drawable.anim_image_loop));
                                        }else if (dou >= 22.8 && dou < 24.0) {
                                            img_batter.setImageDrawable(getResources().getDrawable(R.drawable.anim_image_loop1));
                                        }else if (dou >= 24.0 && dou < 25.2) {
                                            img_batter.setImageDrawable(getResources().getDrawable(R.drawable.anim_image_loop2));
                                        }else if (dou >= 25.2 && dou < 26.4) {
                                            img_batter.setImageDrawable(getResources().getDrawable(R.drawable.anim_image_loop3));
                                        }else if (dou >= 26.4) {
                                            img_batter.setImageResource(R.mipmap.ic_batter5);
                                            isStartAnmion = false;
                                        }
                                    }
                                    if (isStartAnmion){
                                        imageAnimation = (AnimationDrawable)img_batter.getDrawable();
                                        imageAnimation.start();
                                    }
                                }else {
                                    if (mTimer != null) {
                                        mTimer.cancel();
                                    }
                                    if (imageAnimation != null) {
                                        imageAnimation.stop();
                                    }
                                    if (batterType==0){
                                        //电压 12v
                                        if (dou < 10.8){
                                            img_batter.setImageResource(R.mipmap.ic_batter0 );
                                        }else if (dou >= 10.8 && dou < 11.4){
                                            img_batter.setImageResource(R.mipmap.ic_batter1 );
                                        }else if (dou >= 11.4 && dou < 12.0) {
                                            img_batter.setImageResource(R.mipmap.ic_batter2);
                                        }else if (dou >= 12.0 && dou < 12.6) {
                                            img_batter.setImageResource(R.mipmap.ic_batter3 );
                                        }else if (dou >= 12.6 && dou < 13.2) {
                                            img_batter.setImageResource(R.mipmap.ic_batter4 );
                                        }else if (dou >= 13.2) {
                                            img_batter.setImageResource(R.mipmap.ic_batter5 );
                                        }
                                    }else {
                                        //电压24v
                                        if (dou < 21.6){
                                            img_batter.setImageResource(R.mipmap.ic_batter0 );
                                        }else if (dou >= 21.6 && dou < 22.8) {
                                            img_batter.setImageResource(R.mipmap.ic_batter1 );
                                        }else if (dou >= 22.8 && dou < 24.0) {
                                            img_batter.setImageResource(R.mipmap.ic_batter2);
                                        }else if (dou >= 24.0 && dou < 25.2) {
                                            img_batter.setImageResource(R.mipmap.ic_batter3 );
                                        }else if (dou >= 25.2 && dou < 26.4) {
                                            img_batter.setImageResource(R.mipmap.ic_batter4 );
                                        }else if (dou >= 26.4) {
                                            img_batter.setImageResource(R.mipmap.ic_batter5 );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Rewrites both range strings through DateAndToastSteps.parseDateTime and formatUtc, then
     * queries logs for statusType with mHandler, userId, deviceId and token. On any exception only
     * the stack trace is printed and no query is sent, and startTime may already be converted.
     */
    public final void initData() {
        try {
            startTime = com.facebook.appevents.codeless.DateAndToastSteps.formatUtc(com.facebook.appevents.codeless.DateAndToastSteps.parseDateTime(startTime));
            endTime =  com.facebook.appevents.codeless.DateAndToastSteps.formatUtc(com.facebook.appevents.codeless.DateAndToastSteps.parseDateTime(endTime));
            ApiRequests.queryDeviceStatusLogsByTime(statusType,BatteryVoltageActivity.this,mHandler,userId,deviceId,token,startTime,endTime,TAG);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public final void onResume() {
        // isShow is set before super.onResume, so events arriving from this point are handled.
        isShow = true;
        super.onResume();
    }

    @Override
    public final void onStop() {
        // Clearing isShow means BLE replies and connection events that arrive while stopped are
        // dropped, not queued.
        isShow = false;
        super.onStop();
    }


    /**
     * These static accessors read or change private fields of the given activity, so code holding
     * only an activity reference can reach this state.
     */
    public static String getBleName(BatteryVoltageActivity activity) {
        return activity.bleName;
    }

    public static CountDownTimer getConnectTimer(BatteryVoltageActivity activity) {
        return activity.connectTimer;
    }

    public static String getAddress(BatteryVoltageActivity activity) {
        return activity.address;
    }

    public static ProgressDialog getConnectDialog(BatteryVoltageActivity activity) {
        return activity.connectDialog;
    }

    public static AlertDialog getDialogDeConnectd(BatteryVoltageActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static Handler getHandler(BatteryVoltageActivity activity) {
        return activity.mHandler;
    }

    public static BleManager getController(BatteryVoltageActivity activity) {
        return activity.controller;
    }

    public static Gson getGson(BatteryVoltageActivity activity) {
        return activity.mGson;
    }

    public static AnimationDrawable getImageAnimation(BatteryVoltageActivity activity) {
        return activity.imageAnimation;
    }

    public static boolean isConnect(BatteryVoltageActivity activity) {
        return activity.isConnect;
    }

    public static void setAddress(BatteryVoltageActivity activity, String address) {
        activity.address = address;
    }

    public static void setConnect(BatteryVoltageActivity activity, boolean isConnect) {
        activity.isConnect = isConnect;
    }

    public static void setBleIsOpen(BatteryVoltageActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static void setImageAnimation(BatteryVoltageActivity activity, AnimationDrawable imageAnimation) {
        activity.imageAnimation = imageAnimation;
    }

    /**
     * Has the same effect on firstConnected as a type 2 connected event.
     */
    public static void clearFirstConnected(BatteryVoltageActivity activity) {
        activity.firstConnected = false;
    }

    /**
     * Stops the blinking of the charging animation.
     */
    public static void cancelTimer(BatteryVoltageActivity activity) {
        // Timer.cancel discards the scheduled blink task, and nulling mTimer makes later calls
        // no-ops until startBlinkTimer creates a new timer.
        if (activity.mTimer != null) {
            activity.mTimer.cancel();
            activity.mTimer = null;
        }
    }

    public static void disconnectController(BatteryVoltageActivity activity) {
        activity.disconnectController();
    }

    public static void showOutOfBluetoothDialog(BatteryVoltageActivity activity) {
        activity.showOutOfBluetoothDialog();
    }

    /**
     * Changes only the month used in the monthly x labels; daysInMonth is not recomputed.
     */
    public static void setTargetMonth(BatteryVoltageActivity activity, int targetMonth) {
        activity.targetMonth = targetMonth;
    }
}
