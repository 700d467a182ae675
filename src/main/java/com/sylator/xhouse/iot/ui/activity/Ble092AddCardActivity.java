/*
 * Adds a new card number to a device or edits an existing card's name and validity dates, by
 * server request or by a space-separated hex command. onCreate reads the intent extras and fills
 * the form, either from an existing card's JSON or with default dates of today and one month
 * later. It reads the token and user id from shared preferences and takes bleId and Mac from the
 * bluetooth extra. When hasBleControl is true it also starts BLEService and registers a broadcast
 * receiver. onClick checks the card number, picks the dates, then calls ApiRequests directly or
 * calls syncCards, which builds the command and either writes it through BleManager or sends it
 * inside a JSON request. Results come back to mHandler as message codes; EventBus BleMessage
 * events update the connection fields, and onDestroy undoes what onCreate registered.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.ReceiverHelper;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.hms.ml.scan.HmsScan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import codec.HexCodec;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import protocol.BleProtocolHelper;

/**
 * Implements View.OnClickListener itself, so every clickable view wired in onCreate, and
 * onViewClicked, is handled by the one onClick method, branched on the view id.
 */
public class Ble092AddCardActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_SYNC_STATE = 0;
    String deviceId;
    String deviceNo;
    /**
     * Every ApiRequests call and every failed BLE write reports back through this handler, using
     * the integer message codes passed at each call site (7, 12, 13, 22, 31 and 6 among them).
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Ble092AddCardHandler(this);
    ImageButton titleBtnBack;
    TextView titleTvText;
    ImageButton titleImgbtnRight;
    Button titleBtnRight;
    public Button btnRfAdd;
    Calendar calendarSystem;
    TextView tvStartTime, tvEndTime;
    /**
     * BleManager is read through its singleton, so this field and the
     * BleManager.getInstance().initBle() call in onCreate refer to the same manager instance.
     */
    private com.sylator.xhouse.iot.ble.BleManager controller = com.sylator.xhouse.iot.ble.BleManager.getInstance();
    private boolean isConnect = false;
    private boolean bleIsOpen = false;
    private ProgressDialog connectDialog;
    private CountDownTimer connectTimer;
    private Intent intentService;
    /**
     * Starts true and is set false by case 2 of onEventMainThread or by setNotFirstConnected.
     */
    private boolean firstConnected = true;
    private Gson mGson;
    private BluetoothControlVo bluetoothControl;
    private DeviceOptionDialog mSetDialog;

    //管理员
    int primaryUser;
    /**
     * Read with a default of 0, so a missing extra becomes 0; the JSON request body only carries a
     * userId when this is non-zero.
     */
    private Long userSubId;

    private Long userId;
    private String token;
    EditText edtSerialNumber;

    /**
     * Start and end date parts are held with 1-based months; they stay null only if an existing
     * card's date text does not split into exactly three parts.
     */
    Integer startYear;
    Integer startMonth;
    Integer startDay;
    /**
     * Set only in edit mode, from the existing card's id; the update requests identify the card by
     * this value instead of the typed number.
     */
    String cardId;
    /**
     * Accepted in two ways: an 8-character intent value passed through
     * BleProtocolHelper.formatBleId, or a 13-character slice of a bluetooth property, and every
     * command built in syncCards starts with it after the command byte.
     */
    String bleId;
    /**
     * Filled from the bluetooth property whose key is "Mac"; it stays null when no such property
     * exists.
     */
    private String address;
    private DatePickerDialog dialog;
    Integer endYear;
    Integer endMonth;
    Integer endDay;
    private DatePickerDialog dialog1;
    private Calendar calendar;
    private Calendar calendar1;
    public LinearLayout ll_data, ll_data1;
    private SharedPreferences sp;
    /**
     * Cards to send one by one in syncCards, which reads the element at index sycnNum - 1.
     */
    private List<BleCardListVo> chooseCardList;
    String name;
    String alias;
    long stimel;
    /**
     * Card type sent with each request; scan results and the card number's first letter can
     * overwrite it before sending, and some device types force "2".
     */
    String cardType = "1";
    SharedPreferences.Editor editor;
    /**
     * 1-based position of the next card in chooseCardList; syncCards with a non-zero argument does
     * nothing once it exceeds the list size, and a value of 0 would make it read index -1.
     */
    int sycnNum = 0;//发送命令数
    public RadioButton radio1;
    public RadioButton radio2;
    public RadioButton radio10;
    private RadioButton radio8;
    private RadioButton radio9;
    private AlertDialog dialogDeConnectd;
    /**
     * True between onCreate or onResume and onDestroy; onEventMainThread drops every BleMessage
     * while it is false.
     */
    boolean isShow = false;
    private BleEventReceiver receiver;
    TextView tvSetDeviceName;
    LinearLayout imgBtnCamera;
    LinearLayout layoutName;
    boolean isSend = false;
    /**
     * The existing card's original date strings, kept so the edit path can tell whether the dates
     * changed; the comparison is on text, so the rebuilt date must match these character for
     * character to count as unchanged.
     */
    String validStartTimeStart = "";
    String validEndTimeStart = "";
    /**
     * Decides the whole transport: true starts the BLE service and sends through ApiRequests
     * directly, false builds a hex command in syncCards and sends it inside a JSON request.
     */
    boolean hasBleControl;
    private String bleName;
    public RadioGroup groupSelectButton, rgSelectCycle;
    public TextView addCard;
    String intentType;
    String deviceType;
    boolean isConnectBle;
    boolean isSycnBle;
    String keyJson;
    /**
     * The same request code is used for both scanner launches and is the only code
     * onActivityResult accepts.
     */
    public final int BLE_ADDCARD_REQUEST = 10001;
    int num = 0;

    /**
     * These static accessors let code holding an activity reference read and change its private
     * state, for example connection flags, dialogs, the timer and the card list.
     */
    public static void setConnected(Ble092AddCardActivity activity, boolean isConnect) {
        activity.isConnect = isConnect;
    }

    /**
     * Disconnects before stopping the scan; both calls are skipped when the controller is null.
     */
    public static void disconnectAndStopScan(Ble092AddCardActivity activity) {
        com.sylator.xhouse.iot.ble.BleManager controller = activity.controller;
        if (controller != null) {
            controller.disconnect();
            activity.controller.stopScan();
        }
    }

    public static String getAddress(Ble092AddCardActivity activity) {
        return activity.address;
    }

    public static String getBleName(Ble092AddCardActivity activity) {
        return activity.bleName;
    }

    public static BluetoothControlVo getBluetoothControl(Ble092AddCardActivity activity) {
        return activity.bluetoothControl;
    }

    public static List getChooseCardList(Ble092AddCardActivity activity) {
        return activity.chooseCardList;
    }

    public static ProgressDialog getConnectDialog(Ble092AddCardActivity activity) {
        return activity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(Ble092AddCardActivity activity) {
        return activity.connectTimer;
    }

    public static com.sylator.xhouse.iot.ble.BleManager getController(Ble092AddCardActivity activity) {
        return activity.controller;
    }

    public static AlertDialog getDialogDeConnectd(Ble092AddCardActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static Gson getGson(Ble092AddCardActivity activity) {
        return activity.mGson;
    }

    public static DeviceOptionDialog getSetDialog(Ble092AddCardActivity activity) {
        return activity.mSetDialog;
    }

    public static String getToken(Ble092AddCardActivity activity) {
        return activity.token;
    }

    public static TextView getTvEndTime(Ble092AddCardActivity activity) {
        return activity.tvEndTime;
    }

    public static TextView getTvSetDeviceName(Ble092AddCardActivity activity) {
        return activity.tvSetDeviceName;
    }

    public static TextView getTvStartTime(Ble092AddCardActivity activity) {
        return activity.tvStartTime;
    }

    public static Long getUserId(Ble092AddCardActivity activity) {
        return activity.userId;
    }

    public static void setAddress(Ble092AddCardActivity activity, String address) {
        activity.address = address;
    }

    public static void setBleIsOpen(Ble092AddCardActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    /**
     * Takes a raw ArrayList, so the element type is not checked here; syncCards later reads each
     * element as a BleCardListVo.
     */
    public static void setChooseCardList(Ble092AddCardActivity activity, ArrayList chooseCardList) {
        activity.chooseCardList = chooseCardList;
    }

    /**
     * Has the same effect on firstConnected as a type 2 BleMessage.
     */
    public static void setNotFirstConnected(Ble092AddCardActivity activity) {
        activity.firstConnected = false;
    }

    /**
     * Setup order matters: views are bound and listeners set before the title and visibility rules
     * run, mGson is built before the card JSON and bluetooth JSON are parsed, and the shared
     * preferences are read before the first ApiRequests call needs userId and token.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcard);
        titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        edtSerialNumber = (EditText) findViewById(R.id.edt_serial_number);
        btnRfAdd = (Button) findViewById(R.id.btn_rf_add);
        ll_data = (LinearLayout) findViewById(R.id.ll_data);
        ll_data1 = (LinearLayout) findViewById(R.id.ll_data1);
        tvSetDeviceName = (TextView) findViewById(R.id.tv_set_device_name);
        layoutName = (LinearLayout) findViewById(R.id.layout_name);
        addCard = findViewById(R.id.add_card);
        groupSelectButton = findViewById(R.id.group_select_button);
        rgSelectCycle = findViewById(R.id.group_select_cycle);
        radio1 = findViewById(R.id.radio1);
        radio2 = findViewById(R.id.radio2);
        radio10 = findViewById(R.id.radio10);
        radio8 = findViewById(R.id.radio8);
        radio9 = findViewById(R.id.radio9);

        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        findViewById(R.id.img_scan).setOnClickListener(this);
        edtSerialNumber.setOnClickListener(this);
        radio9.setOnClickListener(this);
        radio8.setOnClickListener(this);
        btnRfAdd.setOnClickListener(this);
        tvSetDeviceName.setOnClickListener(this);
        layoutName.setOnClickListener(this);

        // Registered on every create, which matches the unconditional unregister in onDestroy.
        EventBus.getDefault().register(this);

        registerBack();

        // 配置 Gson
        GsonBuilder gsonbuilder = new GsonBuilder();
        // These builder settings only affect serialization; this class only parses JSON with
        // mGson, so they apply to whatever getGson hands out elsewhere.
        gsonbuilder.enableComplexMapKeySerialization();
        gsonbuilder.disableHtmlEscaping();
        gsonbuilder.disableInnerClassSerialization();
        gsonbuilder.serializeNulls();
        mGson = gsonbuilder.create();

        calendarSystem = Calendar.getInstance();

        // Every extra read here may be absent; string extras then stay null, and the
        // TextUtils.equals checks below treat a null deviceType or intentType as matching none of
        // the names.
        deviceId = getIntent().getStringExtra("deviceId");
        deviceNo = getIntent().getStringExtra("deviceNo");
        primaryUser = getIntent().getIntExtra("primaryUser", 0);
        userSubId = getIntent().getLongExtra("userSubId", 0);
        deviceType = getIntent().getStringExtra("deviceType");
        bleId = getIntent().getStringExtra("bleId");
        // A raw 8-character id is reformatted once here; an id of any other length is used as
        // received.
        if (bleId != null && bleId.length() == 8)
            bleId = BleProtocolHelper.formatBleId(bleId);
        // Defaults to true, so a caller that omits the extra gets the direct BLE and ApiRequests
        // path.
        hasBleControl = getIntent().getBooleanExtra("hasBleControl", true);
        Log.e("hasBleControl", hasBleControl + "...." + bleId);
        intentType = getIntent().getStringExtra("intentType");
        // The title and heading depend on two things: the device family picks the card wording,
        // and intentType "BleCardListEdit" switches to edit wording and hides the heading and the
        // scan button, since an existing card's number cannot be rescanned.
        if (TextUtils.equals("BLUETOOTH_AW08", deviceType) || TextUtils.equals("WIFI_S6_PRO", deviceType) ||TextUtils.equals("WIFIANDBLE_EGE", deviceType)) {
            if (intentType != null && TextUtils.equals(intentType, "BleCardListEdit")) {
                setBarTitle(getString(R.string.wifi_device_timing_txt_alert) + getString(R.string.add_device_txt_rf_remote));
                addCard.setText(getString(R.string.wifi_device_timing_txt_alert) + getString(R.string.add_device_txt_rf_remote));
                addCard.setVisibility(View.INVISIBLE);
                findViewById(R.id.img_scan).setVisibility(View.INVISIBLE);
            } else {
                setBarTitle(getString(R.string.ble_add_cardaw08));
                addCard.setText(getString(R.string.ble_add_cardaw08));
            }

        } else if (TextUtils.equals(deviceType, "BLUETOOTH_092BLE1") || "BLUETOOTH_SM18BLE".equals(deviceType) || "BLUETOOTH_CONTROL_092".equals(deviceType)) {
            if (intentType != null && TextUtils.equals(intentType, "BleCardListEdit")) {
                setBarTitle(getString(R.string.wifi_device_timing_txt_alert) + getString(R.string.ble_add_cardnew));
                addCard.setText(getString(R.string.wifi_device_timing_txt_alert) + getString(R.string.ble_add_cardnew));
                addCard.setVisibility(View.INVISIBLE);
                findViewById(R.id.img_scan).setVisibility(View.INVISIBLE);
            } else {
                setBarTitle(getResources().getString(R.string.ykwifi_config_txt_btn_add) + getString(R.string.ble_add_cardnew));
                addCard.setText(getResources().getString(R.string.ble_add_cardnew));
            }

        } else {
            if (intentType != null && TextUtils.equals(intentType, "BleCardListEdit")) {

                setBarTitle(getString(R.string.wifi_device_timing_txt_alert) + getString(R.string.ble_add_cardnew));
                addCard.setText(getString(R.string.wifi_device_timing_txt_alert) + getString(R.string.ble_add_cardnew));
                addCard.setVisibility(View.INVISIBLE);
                findViewById(R.id.img_scan).setVisibility(View.INVISIBLE);
            } else {
                setBarTitle(getResources().getString(R.string.ykwifi_config_txt_btn_add) + getString(R.string.ble_add_card));
            }

        }
        // Only primaryUser 1 sees the date section by default; the device-type and intentType
        // checks below can hide it again, so their order decides the final visibility.
        if (primaryUser == 1) {
            ll_data.setVisibility(View.VISIBLE);
        } else {
            ll_data.setVisibility(View.INVISIBLE);
        }
        // These device types never show the date section, whatever primaryUser is.
        if (TextUtils.equals(deviceType, "BLUETOOTH_AW08") || TextUtils.equals("WIFIANDBLE_EGE", deviceType) || TextUtils.equals("BLUETOOTH_RD", deviceType) || TextUtils.equals("BLUETOOTH_EGB18", deviceType) || TextUtils.equals("BLUETOOTH_EGA14", deviceType)) {
            ll_data.setVisibility(View.INVISIBLE);
        }

        // For these device types both date sections are hidden; on submit they fall into the fixed
        // long-term date range instead of the picked dates.
        if (TextUtils.equals(deviceType, "RF_BLE_EGB")|| TextUtils.equals(deviceType, "RF_BLE_EGA") || TextUtils.equals("WIFIANDBLE_EGB18", deviceType) || TextUtils.equals(deviceType, "WIFIANDBLE_EGA13") || TextUtils.equals("WIFIANDBLE_EGA15", deviceType) || TextUtils.equals("WIFIANDBLE_EGB", deviceType) || TextUtils.equals("WIFIANDBLE_EGA", deviceType) || TextUtils.equals(deviceType, "CAT1_EGA") || TextUtils.equals(deviceType, "CAT1_EGA15") || TextUtils.equals("CAT1_EGB", deviceType) || TextUtils.equals(deviceType, "CAT1_EGB18")) {
            ll_data1.setVisibility(View.INVISIBLE);
            ll_data.setVisibility(View.INVISIBLE);

        }
        // intentType "addRd" hides the date section and the cycle choice, and on submit the card
        // number must start with E0.
        if (TextUtils.equals(intentType, "addRd")) {
            setBarTitle(getString(R.string.add_door_rd));
            ll_data.setVisibility(View.INVISIBLE);
            rgSelectCycle.setVisibility(View.GONE);
            addCard.setText(getString(R.string.add_door_rd));
        }
        // The extra key is spelled "bleCardVoJosn"; a non-empty value means edit mode, and the
        // form is filled from the stored card.
        String bleCardVoJson = getIntent().getStringExtra("bleCardVoJosn");
        if (!TextUtils.isEmpty(bleCardVoJson)) {
            BleCardListVo vo = mGson.fromJson(bleCardVoJson, BleCardListVo.class);
            tvStartTime.setText("" + vo.getValidStartTime());
            tvEndTime.setText("" + vo.getValidEndTime());
            tvSetDeviceName.setText("" + vo.getNickName());
            // The card number is shown but locked, and the type buttons stop taking clicks, so an
            // edit changes only the name and dates.
            edtSerialNumber.setText(vo.getCardNo());
            edtSerialNumber.setEnabled(false);
            radio1.setClickable(false);
            radio2.setClickable(false);
            radio10.setClickable(false);
            // Kept before any date picker runs so the submit path can compare the final dates with
            // these originals.
            validStartTimeStart = vo.getValidStartTime();
            validEndTimeStart = vo.getValidEndTime();
            // String concatenation turns a missing id into the text "null", not a null reference.
            cardId = vo.getId() + "";
            // Dates are split on "-" into year, month and day; Integer.valueOf throws
            // NumberFormatException on a part that is not a number, and a string without exactly
            // three parts leaves the fields unchanged.
            if (!TextUtils.isEmpty(vo.getValidStartTime())) {
                String[] strings = vo.getValidStartTime().split("-");
                if (strings.length == 3) {
                    startYear = Integer.valueOf(strings[0]);
                    startMonth = Integer.valueOf(strings[1]);
                    startDay = Integer.valueOf(strings[2]);
                }
            }
            if (!TextUtils.isEmpty(vo.getValidEndTime())) {
                String[] strings = vo.getValidEndTime().split("-");
                if (strings.length == 3) {
                    endYear = Integer.valueOf(strings[0]);
                    endMonth = Integer.valueOf(strings[1]);
                    endDay = Integer.valueOf(strings[2]);
                }
            }
            // Stored type "2" selects radio2, "4" selects radio1 and "E" selects radio10; any
            // other non-empty type is copied into cardType without changing the buttons.
            if (!TextUtils.isEmpty(vo.getCardType())) {
                cardType = vo.getCardType();
                if (TextUtils.equals(vo.getCardType(), "2")) {
                    radio1.setChecked(false);
                    radio2.setChecked(true);
                    radio10.setChecked(false);
                } else if (TextUtils.equals(vo.getCardType(), "4")) {
                    radio1.setChecked(true);
                    radio2.setChecked(false);
                    radio10.setChecked(false);
                } else if (TextUtils.equals(vo.getCardType(), "E")) {
                    radio1.setChecked(false);
                    radio2.setChecked(false);
                    radio10.setChecked(true);
                }
            }
            //是否永久有效判断日期逻辑
            if (!TextUtils.isEmpty(vo.getValidEndTime())) {
                // The end date is parsed a second time here so the permanent-or-period choice can
                // be made from the end year.
                String[] strings = vo.getValidEndTime().split("-");
                if (strings.length == 3) {
                    endYear = Integer.valueOf(strings[0]);
                    endMonth = Integer.valueOf(strings[1]);
                    endDay = Integer.valueOf(strings[2]);
                    // An end year of 2299, 2099 or 99 counts as permanently valid: radio9 is
                    // checked and the end date row is hidden; for example "2299-01-01" gives
                    // endYear 2299, and "2025-6-1" selects radio8 and shows the row.
                    if (endYear == 2299 || endYear == 2099 || endYear == 99) {
                        radio8.setChecked(false);
                        radio9.setChecked(true);
                        ll_data1.setVisibility(View.GONE);
                    } else {
                        radio8.setChecked(true);
                        radio9.setChecked(false);
                        ll_data1.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // The start date is today, written without zero padding, so 5 March 2024 shows as
            // 2024-3-5.
            tvStartTime.setText(calendarSystem.get(Calendar.YEAR) + "-" + (calendarSystem.get(Calendar.MONTH) + 1) + "-" + calendarSystem.get(Calendar.DAY_OF_MONTH));
            startYear = calendarSystem.get(Calendar.YEAR);
            startMonth = calendarSystem.get(Calendar.MONTH) + 1;
            startDay = calendarSystem.get(Calendar.DAY_OF_MONTH);
            Calendar instance = Calendar.getInstance();

            // The default end date is one month after the start, its day kept within a shorter
            // month: month 3, day 15 yields month 4, day 15.
            instance.set(startYear, startMonth - 1, startDay);
            instance.add(Calendar.MONTH, 1);
            tvEndTime.setText(instance.get(Calendar.YEAR) + "-" + (instance.get(Calendar.MONTH) + 1) + "-" + instance.get(Calendar.DAY_OF_MONTH));
            endYear = instance.get(Calendar.YEAR);
            endMonth = instance.get(Calendar.MONTH) + 1;
            endDay = instance.get(Calendar.DAY_OF_MONTH);
        }
        // The token defaults to an empty string; userId stays null when no user id is stored,
        // because an empty string is not parsed.
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String uId = sp.getString("userId", "");
        // Long.parseLong throws NumberFormatException if the stored id is not a number.
        if (!"".equals(uId)) {
            userId = Long.parseLong(uId);
        }

        String content = getIntent().getStringExtra("bluetooth");
        Log.e("bluetooth", String.valueOf(content));
        // The bluetooth extra supplies the device name and, from its property list, bleId and the
        // Mac address; when several properties match, the last match wins.
        if (content != null && !"".equals(content)) {
            bluetoothControl = mGson.fromJson(content, BluetoothControlVo.class);
            bleName = bluetoothControl.getDeviceName();
            for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                // Only a key "1" value longer than 16 characters is used, and it yields the 13
                // characters at indices 2 to 14; a 20-character value therefore drops its first
                // two and last five characters.
                if (((PropertyVo) bluetoothControl.getProperties().get(i)).key.equals("1") && ((PropertyVo) bluetoothControl.getProperties().get(i)).value.length() > 16) {
                    bleId = ((PropertyVo) bluetoothControl.getProperties().get(i)).value.substring(2, 15);
                    Log.e("bleId", bleId);
                }
                if (((PropertyVo) bluetoothControl.getProperties().get(i)).key.equals("Mac")) {
                    address = ((PropertyVo) bluetoothControl.getProperties().get(i)).value;
                }
            }

        }

        // The listener receives this activity, so a change in the cycle group can update the
        // activity's own fields.
        rgSelectCycle.setOnCheckedChangeListener(new CardTypeCheckListener(this));

        // These device types have no cycle choice and always use card type 2; this runs after the
        // card JSON, so it overrides a stored type.
        if (TextUtils.equals(deviceType, "BLUETOOTH_AW08") || TextUtils.equals(deviceType, "WIFI_S6_PRO")|| TextUtils.equals(deviceType ,"WIFIANDBLE_EGE")) {
            rgSelectCycle.setVisibility(View.GONE);
            cardType = "2";
        }


        // Looks up the stored user name for new cards only; with a null intentType the request is
        // not made.
        if (intentType != null && !TextUtils.equals(intentType, "BleCardListEdit")) {
            ApiRequests.getRegularString(this, userId, token, deviceId, "USER_NAME", mHandler, TAG);
        }

        // The BLE service, BleManager initialisation and the receiver exist only on the
        // hasBleControl path; onDestroy checks intentService and receiver for null because of
        // this.
        if (hasBleControl) {
            intentService = new Intent(this, BLEService.class);
            startService(intentService);
            BleManager.getInstance().initBle();
            receiver = new BleEventReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("action.update.device.list");
            filter.addAction("action.connected.one.device");
            filter.addAction("action.receive.message");
            filter.addAction("action.stop.connect");
            // Besides the custom actions, the receiver listens for adapter on and off changes and
            // for ACL connect and disconnect of any device.
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            // On API level 33 and above registration goes through ReceiverHelper; lower levels
            // call registerReceiver directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13
                ReceiverHelper.registerReceiver(this, receiver, filter);
            } else {
                // 注册广播接收器
                registerReceiver(receiver, filter);
            }
        }
        // Opens the gate for onEventMainThread, which ignores events until this point.
        isShow = true;
    }

    @Override
    public void onClick(View v) {
        // A fresh Calendar is made on each tap so an unset date opens the picker on today, and a
        // previous picker is cancelled and dropped before a new one is built.
        if (v.getId() == R.id.tv_start_time) {
            calendar = Calendar.getInstance();
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                dialog = null;
            }
            if (startYear != null && startMonth != null && startDay != null) {
                // Stored months are 1-based and Calendar's are 0-based, so startMonth 3 sets
                // index 2, shown as the third month. Without a stored date the picker opens on
                // today.
                calendar.set(startYear, startMonth - 1, startDay);
            }
            // The chosen date is delivered to CardStartDateListener with this activity; the picker
            // receives the 0-based month straight from the Calendar.
            dialog = new DatePickerDialog(Ble092AddCardActivity.this, R.style.DatePickTheme, new CardStartDateListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog.show();
        } else if (v.getId() == R.id.tv_end_time) {
            calendar = Calendar.getInstance();
            if (dialog1 != null) {
                if (dialog1.isShowing()) {
                    dialog1.cancel();
                }
                dialog1 = null;
            }
            // Same month shift as the start date: endMonth 12 becomes index 11.
            if (endYear != null && endMonth != null && endDay != null) {
                calendar.set(endYear, endMonth - 1, endDay);
            }
            dialog1 = new DatePickerDialog(Ble092AddCardActivity.this, R.style.DatePickTheme, new CardEndDateSetListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog1.show();
        } else if (v.getId() == R.id.img_scan) {
            // Scanning is refused in edit mode, where the number field is locked.
            if (TextUtils.equals(intentType, "BleCardListEdit")) {
                return;
            }
            // Without camera permission a request is made with code 35 and the scanner is opened
            // later, from onRequestPermissionsResult; with permission the scanner only opens if
            // CommonUtils.isCameraAvailable returns true.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        35
                );
            } else if (CommonUtils.isCameraAvailable()) {
                Intent intent = new Intent(Ble092AddCardActivity.this, DefinedActivity.class);
                intent.putExtra("type", "bleAddCard");
                startActivityForResult(intent, BLE_ADDCARD_REQUEST);
            }

        } else if (v.getId() == R.id.btn_rf_add) {
            // 添加卡
            if (TextUtils.isEmpty(edtSerialNumber.getText().toString())) {
                showToastShort(getResources().getString(R.string.ble_input_card1));
                return;
            }
            // Only 8-character numbers are accepted; anything else ends in the ble_input_card
            // toast and no request is sent.
            if (edtSerialNumber.getText().toString().length() == 8) {
                // A number starting with E or e forces card type "e" in lower case, overriding the
                // radio choice and any scanned type.
                if (edtSerialNumber.getText().toString().toUpperCase().startsWith("E")) {
                    cardType = "e";
                }
                String startTime = "";
                String endTime = "";
                //门锁无时间段选择
                boolean isForever = false;
                // Door-lock types have no period choice: they always get the fixed range
                // 2023-01-01 to 2299-01-01 and are marked isForever, which the edit path uses to
                // skip the date comparison.
                if (TextUtils.equals("WIFIANDBLE_EGA", deviceType) || TextUtils.equals("WIFIANDBLE_EGB", deviceType) || TextUtils.equals("WIFIANDBLE_EGA15", deviceType) || TextUtils.equals(deviceType, "WIFIANDBLE_EGA13") || TextUtils.equals("WIFIANDBLE_EGB18", deviceType) || TextUtils.equals(deviceType, "CAT1_EGA") || TextUtils.equals(deviceType, "CAT1_EGA15") || TextUtils.equals("CAT1_EGB", deviceType) || TextUtils.equals(deviceType, "CAT1_EGB18") || TextUtils.equals(deviceType, "BLUETOOTH_EGB18") || TextUtils.equals(deviceType, "BLUETOOTH_RD") || TextUtils.equals(deviceType, "BLUETOOTH_EGA14") || TextUtils.equals(deviceType,"WIFIANDBLE_EGE") ) {
                    isForever = true;
                    startTime = "2023-01-01";
                    endTime = "2299-01-01";
                } else {
                    // radio9 means permanent and gets the same fixed range; otherwise the picked
                    // dates are used without padding, so 2024, 3, 5 gives "2024-3-5".
                    if (radio9.isChecked()) {
                        startTime = "2023-01-01";
                        endTime = "2299-01-01";
                    } else {
                        startTime = startYear + "-" + (startMonth > 10 ? startMonth : startMonth) + "-" + (startDay > 10 ? startDay : startDay);
                        endTime = endYear + "-" + endMonth + "-" + endDay;
                    }
                }
                // For intentType "addRd" the number must start with E0 after upper-casing; such
                // numbers always get the fixed range, whatever was picked above.
                if (TextUtils.equals(intentType, "addRd")) {
                    if (edtSerialNumber.getText().toString().toUpperCase().startsWith("E0")) {
                        startTime = "2023-01-01";
                        endTime = "2299-01-01";
                    } else {
                        showToastShort(getResources().getString(R.string.ble_input_door_rd));
                        return;
                    }
                }
                Log.e("intentType==", intentType + "====" + hasBleControl);
                // Direct path: the server is called straight away with the computed dates; the
                // alternative path builds a hex command first.
                if (hasBleControl) {
                    if (TextUtils.equals(intentType, "BleCardListEdit")) {
                        // Edits report with code 22 when the dates are permanent or unchanged, and
                        // with code 12 when they changed.
                        if (isForever) {
                            ApiRequests.updateBluetoothCtlCardInfo(this, userId, userSubId, token,
                                    cardType, cardId, tvSetDeviceName.getText().toString(), deviceId, endTime, startTime, mHandler, 22, TAG);
                        } else {
                            Log.e("validStartTimeStart=", validStartTimeStart + "===" + startTime);
                            Log.e("validEndTime=", validEndTimeStart + "===" + endTime);
                            // Unchanged means both rebuilt strings equal the originals; for
                            // example an original "2024-3-5" matches a rebuilt "2024-3-5" but not
                            // "2024-03-05".
                            if (TextUtils.equals(validStartTimeStart, startTime) && TextUtils.equals(validEndTimeStart, endTime)) {
                                ApiRequests.updateBluetoothCtlCardInfo(this, userId, userSubId, token,
                                        cardType, cardId, tvSetDeviceName.getText().toString(), deviceId, endTime, startTime, mHandler, 22, TAG);
                            } else {
                                //判断时不为永久有效
                                if (TextUtils.equals(deviceType, "WIFI_S6_PRO")) {
                                    // WIFI_S6_PRO sends its own JSON body to the update endpoint
                                    // rather than using the shared update helper.
                                    String nickName = tvSetDeviceName.getText().toString();
                                    // When ApiRequests.checkRateLimit returns true with code 13,
                                    // this tap sends nothing.
                                    if (ApiRequests.checkRateLimit(mHandler, Ble092AddCardActivity.this, 13)) return;
                                    JSONObject json = new JSONObject();
                                    try {
                                        json.put("cardId", cardId);
                                        json.put("validEndTime", endTime);
                                        json.put("validStartTime", startTime);
                                        json.put("deviceId", deviceId);

                                        json.put("cardType", cardType);
                                        // userSubId is unboxed here, so it must not be null; the
                                        // default 0 from onCreate means no userId field is added.
                                        if (userSubId != 0) {
                                            json.put("userId", userSubId);
                                        }
                                        if(!TextUtils.isEmpty(nickName)) {
                                            json.put("nickName", nickName);
                                        }
                                        // Codes 12 and 13 are the handler message codes this
                                        // request reports with; any exception while building or
                                        // sending the body is only printed.
                                        ApiRequests.postJsonRequest(userId, token, mHandler, Ble092AddCardActivity.this,
                                                "bluetooth/updateBluetoothCtlCardInfo", 12, 13, json.toString(), TAG);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // Same update call as above, but it reports with code 12
                                    // instead of 22, so the handler can tell a date change apart.
                                    ApiRequests.updateBluetoothCtlCardInfo(this, userId, userSubId, token,
                                            cardType, cardId, tvSetDeviceName.getText().toString(), deviceId, endTime, startTime, mHandler, 12, TAG);
                                }

                            }
                        }
                    } else {
                        // New cards are sent upper-cased; the field text itself is left as typed.
                        ApiRequests.addBluetoothCtlCard(this, userId, userSubId, token,
                                cardType, edtSerialNumber.getText().toString().toUpperCase(), tvSetDeviceName.getText().toString(), deviceId, endTime, startTime, mHandler, 12, TAG);
                    }
                } else {
                    // Non-direct path: the form becomes a one-card list and syncCards(1) turns it
                    // into a command; sycnNum is set to 1 first because syncCards reads element
                    // sycnNum - 1.
                    BleCardListVo vo = new BleCardListVo();
                    vo.setCardType(cardType);
                    vo.setValidStartTime(startTime);
                    vo.setValidEndTime(endTime);
                    vo.setCardNo(edtSerialNumber.getText().toString());
                    chooseCardList = new ArrayList<BleCardListVo>();
                    chooseCardList.clear();
                    chooseCardList.add(vo);
                    sycnNum = 1;
                    syncCards(1);//选择卡片同步
                }
            } else {
                showToastShort(getResources().getString(R.string.ble_input_card));
            }

        } else if (v.getId() == R.id.tv_set_device_name || v.getId() == R.id.layout_name) {
            // Any earlier name dialog is dismissed before a new one is made, so only one is open;
            // it starts with the current name text.
            if (mSetDialog != null) {
                mSetDialog.dismiss();
                mSetDialog = null;
            }
            String textString = tvSetDeviceName.getText().toString();
            // Touching outside does not close the dialog, but the back key does; the entered name
            // goes to AddCardNameDialogListener.
            mSetDialog = new DeviceOptionDialog(34,
                    textString, Ble092AddCardActivity.this,
                    R.style.DialogTheme, new AddCardNameDialogListener(this));
            mSetDialog.setCancelable(true);
            mSetDialog.setCanceledOnTouchOutside(false);
            mSetDialog.show();
        } else if (v.getId() == R.id.radio8 || v.getId() == R.id.rl8) {
            // Choosing the period option resets the start to the date captured in onCreate, not
            // the moment of the tap, and the end to one month after it, then shows the end row.
            radio9.setChecked(false);
            radio8.setChecked(true);
            tvStartTime.setText(calendarSystem.get(Calendar.YEAR) + "-" + (calendarSystem.get(Calendar.MONTH) + 1) + "-" + calendarSystem.get(Calendar.DAY_OF_MONTH));
            startYear = calendarSystem.get(Calendar.YEAR);
            startMonth = calendarSystem.get(Calendar.MONTH) + 1;
            startDay = calendarSystem.get(Calendar.DAY_OF_MONTH);
            Calendar instance = Calendar.getInstance();
            instance.set(startYear, startMonth - 1, startDay);
            instance.add(Calendar.MONTH, 1);
            tvEndTime.setText(instance.get(Calendar.YEAR) + "-" + (instance.get(Calendar.MONTH) + 1) + "-" + instance.get(Calendar.DAY_OF_MONTH));
            endYear = instance.get(Calendar.YEAR);
            endMonth = instance.get(Calendar.MONTH) + 1;
            endDay = instance.get(Calendar.DAY_OF_MONTH);
            ll_data1.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.radio9 || v.getId() == R.id.rl9) {

            // Choosing permanent only hides the end row; the stored dates stay as they were, and
            // submit ignores them because radio9 is checked.
            radio8.setChecked(false);
            radio9.setChecked(true);
            ll_data1.setVisibility(View.GONE);
        }
    }

    /**
     * An argument of 0 sends a clock-setting command built from the current time; any other value
     * sends the card at position sycnNum of chooseCardList, so the argument's exact value is not
     * used beyond being non-zero.
     */
    public final void syncCards(int hex) {
        if (hex == 0) {
            // The year is sent as an offset from 2000, so 2024 becomes 24 before
            // CommonUtils.toHexByte; the month is shifted to 1-based, so March is 3.
            Calendar calendar = Calendar.getInstance();
            int cYear = calendar.get(Calendar.YEAR) - 2000;
            int cMonth = calendar.get(Calendar.MONTH) + 1;
            int cDay = calendar.get(Calendar.DAY_OF_MONTH);
            int cHour = calendar.get(Calendar.HOUR_OF_DAY);
            int cMinute = calendar.get(Calendar.MINUTE);
            int cSecond = calendar.get(Calendar.SECOND);
            // The command starts with byte 10 and the trimmed bleId, followed by the year and
            // month parts and then the values CardCommandHelper.appendTime adds from day, hour,
            // minute and second.
            String dataString = CardCommandHelper.appendTime(cDay,
                    new StringBuilder("10 ").append(bleId.trim()).append(" ")
                            .append(CommonUtils.toHexByte(cYear)).append(CommonUtils.toHexByte(cMonth)),
                    cHour, cMinute, cSecond);
            // An empty result from CardCommandHelper.appendTime stops the send with no handler
            // message.
            if (dataString.equals("")) {
                return;
            }
            Log.d(TAG, "发送命令Data: " + dataString);
            // The command is space separated, and each token becomes one byte from the first byte
            // HexCodec returns; for example "10 1A" gives the bytes 0x10 and 0x1A.
            String[] s_hex = dataString.split(" ");
            byte[] sendData;
            try {
                sendData = new byte[s_hex.length];
                for (int i = 0; i < s_hex.length; i++) {
                    byte b = HexCodec.hexToBytes(s_hex[i])[0];
                    sendData[i] = b;
                }
                // A false return from writeBytes and any exception while converting or writing are
                // both reported with code 7.
                boolean success = controller.writeBytes(sendData);
                if (!success) {
                    mHandler.sendEmptyMessage(7);
                }
            } catch (Exception e) {

                Log.d(TAG, "error:" + e.toString());
                mHandler.sendEmptyMessage(7);
            }
        } else {


            // Past the end of the list nothing is sent and only a log line is written.
            if (sycnNum <= chooseCardList.size()) {

                // Card commands start with byte 13, then the trimmed bleId, then a "0" that
                // CardCommandHelper.appendCardType continues, with " 00 00 " as the separator it
                // is given.
                StringBuilder dataString = new StringBuilder("13 " + bleId.trim() + " ").append("0");
                String cardCommand = CardCommandHelper.appendCardType(chooseCardList.get(sycnNum - 1), dataString, " 00 00 ");
                // Only 8-character card numbers are sent: the number is passed as four 2-character
                // ranges, 0-2, 2-4, 4-6 and 6-8, so "AB12CD34" is handled as AB, 12, CD and 34.
                if (chooseCardList.get(sycnNum - 1).getCardNo() != null && chooseCardList.get(sycnNum - 1).getCardNo().length() == 8) {
                    StringBuilder cardNoBuilder = new StringBuilder(cardCommand);
                    CardCommandHelper.appendCardNoPart(chooseCardList.get(sycnNum - 1), 0, 2, cardNoBuilder, " ");
                    CardCommandHelper.appendCardNoPart(chooseCardList.get(sycnNum - 1), 2, 4, cardNoBuilder, " ");
                    CardCommandHelper.appendCardNoPart(chooseCardList.get(sycnNum - 1), 4, 6, cardNoBuilder, " ");
                    String command = CardCommandHelper.appendLastCardNoPart(chooseCardList.get(sycnNum - 1), 6, 8, cardNoBuilder, " ");
                    // Dates are added only when both are set; each must split on "-" into at least
                    // three parts, or indexing the parts throws.
                    if (chooseCardList.get(sycnNum - 1).getValidStartTime() != null && chooseCardList.get(sycnNum - 1).getValidEndTime() != null) {
                        String[] startTimeList = chooseCardList.get(sycnNum - 1).getValidStartTime().split("-");
                        String[] endTimeList = chooseCardList.get(sycnNum - 1).getValidEndTime().split("-");
                        StringBuilder timeBuilder = new StringBuilder(command);
                        // The range 2 to 4 marks the last two digits of the year, "23" in "2023";
                        // month and day go through CommonUtils.formatHexByteString.
                        CardCommandHelper.appendYearPart(startTimeList[0], 2, 4, timeBuilder);
                        timeBuilder.append(CommonUtils.formatHexByteString(startTimeList[1]));
                        timeBuilder.append(CommonUtils.formatHexByteString(startTimeList[2]));
                        CardCommandHelper.appendYearPart(endTimeList[0], 2, 4, timeBuilder);
                        timeBuilder.append(CommonUtils.formatHexByteString(endTimeList[1]));
                        command = CardCommandHelper.appendDayPart(endTimeList[2], timeBuilder);
                    }

                    // An empty command means nothing is sent and no handler message is raised.
                    if (command.equals("")) {
                        return;
                    }
                    // With hasBleControl the bytes are written over BLE; without it the same
                    // command, with its spaces removed, travels inside a server request.
                    if (hasBleControl) {
                        String[] s_hex = command.split(" ");
                        Log.e("发送data", command);
                        byte[] sendData = null;
                        try {
                            sendData = new byte[s_hex.length];
                            for (int i = 0; i < s_hex.length; i++) {
                                byte b = HexCodec.hexToBytes(s_hex[i])[0];
                                sendData[i] = b;
                            }

                            // The size check is repeated before the write, so no write happens
                            // when sycnNum is past the end of the list.
                            if (sycnNum <= chooseCardList.size()) {
                                boolean success = controller.writeBytes(sendData);
                                if (!success) {
                                    mHandler.sendEmptyMessage(7);
                                }
                            }
                        } catch (Exception e) {

                            Log.d(TAG, "error:" + e.toString());
                            mHandler.sendEmptyMessage(7);
                        }
                    } else {
                        // Removing the spaces gives one continuous hex string, so "13 AB" becomes
                        // "13AB".
                        String cmdString = command.replace(" ", "");
                        JSONObject json = null;
                        try {
                            json = new JSONObject();
                            // The request wraps the command as a SET_MENU object whose value is
                            // the command string.
                            json.put("type", "SET_MENU");
                            JSONObject object = new JSONObject();
                            object.put("value", cmdString);
                            // Only these two device types carry deviceNo inside the command
                            // object.
                            if (TextUtils.equals(deviceType, "RF_BLE_EGB") || TextUtils.equals(deviceType, "RF_BLE_EGA")) {
                                object.put("deviceNo", deviceNo);
                            }
                            json.put("object", object);
                            String startTime = "";
                            String endTime = "";
                            //门锁无时间段选择
                            if (TextUtils.equals("WIFIANDBLE_EGA", deviceType) || TextUtils.equals("WIFIANDBLE_EGB", deviceType) || TextUtils.equals("WIFIANDBLE_EGA15", deviceType) || TextUtils.equals(deviceType, "WIFIANDBLE_EGA13") || TextUtils.equals("WIFIANDBLE_EGB18", deviceType) || TextUtils.equals(deviceType, "BLUETOOTH_EGB18") || TextUtils.equals(deviceType, "BLUETOOTH_RD")|| TextUtils.equals(deviceType, "CAT1_EGA") || TextUtils.equals(deviceType, "CAT1_EGA15") || TextUtils.equals("CAT1_EGB", deviceType) || TextUtils.equals(deviceType, "CAT1_EGB18") ||TextUtils.equals(deviceType, "BLUETOOTH_EGA14") || TextUtils.equals(deviceType,"WIFIANDBLE_EGE") || radio9.isChecked()) {
                                // Door-lock types and the permanent option use the fixed range;
                                // otherwise the dates come from the form fields, not from the card
                                // in the list.
                                startTime = "2023-01-01";
                                endTime = "2299-01-01";
                            } else {
                                startTime = startYear + "-" + (startMonth > 10 ? startMonth : startMonth) + "-" + (startDay > 10 ? startDay : startDay);
                                endTime = endYear + "-" + (endMonth > 10 ? endMonth : endMonth) + "-" + (endDay > 10 ? endDay : endDay);
                            }
                            // intentType "addRd" always gets the fixed range, overriding the
                            // branch above.
                            if (TextUtils.equals(intentType, "addRd")) {
                                startTime = "2023-01-01";
                                endTime = "2299-01-01";
                            }
                            // Edits go to one of two update calls, depending on whether deviceType
                            // is WIFI_S6_PRO; new cards go to the add call with the upper-cased
                            // number.
                            if (TextUtils.equals(intentType, "BleCardListEdit")) {
                                if (TextUtils.equals(deviceType,"WIFI_S6_PRO")) {
                                    ApiRequests.syncBluetoothCardInfo(this, userId, userSubId, token, cardType, cardId, tvSetDeviceName.getText().toString(), deviceId, endTime, startTime, json, mHandler, TAG);
                                } else {
                                    ApiRequests.updateBluetoothCtlCardInfoWithProperty(this, userId, userSubId, token,
                                            cardType, cardId, tvSetDeviceName.getText().toString(), deviceId, endTime, startTime, json, mHandler, TAG);
                                }

                            } else {
                                ApiRequests.addBluetoothCtlCardWithProperty(this, userId, userSubId, token, cardType, edtSerialNumber.getText().toString().toUpperCase(), tvSetDeviceName.getText().toString(), deviceId, endTime, startTime, json, mHandler, TAG);
                            }
                        } catch (JSONException e) {
                            // A JSON failure is printed, saved with FileLogUtils.saveCrashLog, and
                            // its message is passed to the handler with code 31.
                            e.printStackTrace();
                            FileLogUtils.saveCrashLog(this, e, e);
                            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
                        }
                    }
                }
            } else {
                Log.d(TAG, "发送命令Data: 回0");
            }
        }
    }

    /**
     * Only a successful result for BLE_ADDCARD_REQUEST is handled; the extras are read from the
     * returned intent, which must not be null in that case.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.d(TAG, "resultCode: " + resultCode);
        if (resultCode == RESULT_OK && requestCode == BLE_ADDCARD_REQUEST) {
            String result = "";
            // The scanner returns its result as a parcelable; the original value is trimmed, and a
            // missing parcel or value gives an empty result, which returns without a toast.
            Object parcel = intent.getParcelableExtra("scanResult");
            if (parcel != null) {
                HmsScan rawResult = (HmsScan) parcel;
                if (rawResult.originalValue != null) {
                    result = rawResult.originalValue.trim();
                }
            }
            // result is never null here; an empty scan ends quietly.
            if (result == null || "".equals(result)) {
                return;
            }
            String cardNo = "";
            // Prefixed results map to types 1, 2, 4 and e; the first two also hide the type
            // buttons and check the matching one, and the card number is the third part only when
            // splitting on "/" gives exactly three parts, as with prefix/card/12345678.
            if (result.startsWith("giigleadd2G4/card")) {
                cardType = "1";
                groupSelectButton.setVisibility(View.GONE);
                radio1.setChecked(true);
                String[] strings = result.split("/");
                if (strings.length == 3) {
                    cardNo = strings[2];
                }
            } else if (result.startsWith("giigleaddRemote/card")) {
                cardType = "2";
                groupSelectButton.setVisibility(View.GONE);
                radio2.setChecked(true);
                String[] strings = result.split("/");
                if (strings.length == 3) {
                    cardNo = strings[2];
                }
            } else if (result.startsWith("giigleaddIcCard/card")) {
                cardType = "4";
                String[] strings = result.split("/");
                if (strings.length == 3) {
                    cardNo = strings[2];
                }
            } else if (result.startsWith("JUJIANGADD/RF_DS")) {
                cardType = "e";
                String[] strings = result.split("/");
                if (strings.length == 3) {
                    cardNo = strings[2];
                }
            } else if(result.trim().length() == 8){// 默认为蓝牙遥控器卡
                // An unprefixed 8-character result is taken as a type 2 card and used as the
                // number as it is.
                cardType = "2";
                radio2.setChecked(true);
                cardNo = result;
            }
            Log.e("cardNo==", cardNo);
            // Only an 8-character number reaches the field; a malformed prefix or an odd-length
            // result shows the ble_input_card toast instead.
            if (cardNo.length() == 8) {
                edtSerialNumber.setText(cardNo);
                String startTime = startYear + "-" + (startMonth > 10 ? startMonth : startMonth) + "-" + (startDay > 10 ? startDay : startDay);
            } else {
                showToastShort(getResources().getString(R.string.ble_input_card));
            }
        }
    }

    /**
     * Teardown order: isShow goes false first so late events are ignored, then the timer and
     * dialog are stopped, and then EventBus, the service and the receiver are released.
     */
    @Override
    public final void onDestroy() {
        isShow = false;
        cancelConnectTimer();
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        // The service and receiver exist only when hasBleControl was true in onCreate, hence the
        // null checks.
        if (intentService != null)
            stopService(intentService);
        if (receiver != null) {
            unregisterReceiver(receiver);
        }

        receiver = null;
        super.onDestroy();
    }


    /**
     * Events arrive on the main thread, so the fields and views below are touched from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {

        // Events that arrive before onCreate finishes or after onDestroy starts are dropped.
        if (!isShow)
            return;

        switch (message.type) {
            // Type 1 only clears isConnect when its status is false; a true status changes
            // nothing.
            case 1:
                if (!message.status) {
                    isConnect = false;
                }
                break;
            // On type 2 the connect timer and progress dialog end and any disconnect dialog that
            // is still showing is closed, so a reconnect clears the earlier notice.
            case 2:// 已连接成功
                showToastShort(Ble092AddCardActivity.this.getString(R.string.lock_or_bluetooth_txt_connected_succed));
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

                break;
            // Type 3 always clears isConnect.
            case 3:
                isConnect = false;
                break;
            // Type 6 passes the message text on to the handler with code 6; other types are
            // ignored.
            case 6:
                String exitMsg = message.message;
                CommonUtils.sendHandlerMessage(mHandler, exitMsg, 6);

                break;
        }

    }

    /**
     * Re-enables event handling whenever the screen returns.
     */
    @Override
    public final void onResume() {
        isShow = true;
        super.onResume();
    }

    /**
     * Code 35 is the camera request from onClick; on a grant the scanner opens straight away,
     * without the camera-availability check the click path makes, and a denial or an empty result
     * does nothing.
     */
    @Override
    public final void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 35:
                if ((grantResults.length > 0)
                        && (PackageManager.PERMISSION_GRANTED == grantResults[0])) {
                    Intent intent = new Intent(Ble092AddCardActivity.this, DefinedActivity.class);
                    intent.putExtra("type", "bleAddCard");
                    startActivityForResult(intent, BLE_ADDCARD_REQUEST);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Setting the timer to null after cancelling makes repeated calls harmless, as from a connect
     * event followed by onDestroy.
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    /**
     * Sends the view through onClick, so the same id checks apply.
     */
    public void onViewClicked(View view) {
        onClick(view);
    }
}
