/*
 * Lets the user add a card, remote or password entry to a Bluetooth-controlled device, or edit an
 * existing one, and then save it. onCreate reads the intent extras, fills the form and its
 * validity dates, and loads the token and user id from shared preferences. When hasBleControl is
 * set, it also starts BLEService and registers a broadcast receiver. onClick drives the date
 * pickers, the type radios, scanning or copying, and saving. Saving either calls a server request
 * through ApiRequests, with replies going to mHandler, or builds a one-card list and formats a
 * command in syncNextCard. Helper classes reach the private state through the static accessors,
 * and BleMessage events arrive on the main thread through EventBus.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;
import com.huawei.hms.ml.scan.HmsScan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 件说明: 蓝牙设备添加卡或密码
 */
public class Ble092AddPwdCardActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Passed as the first argument to DeviceOptionDialog when the name dialog is opened.
     */
    public static final int NONE = 0;

    /**
     * The Title btn back.
     */
    private ImageButton titleBtnBack;
    /**
     * The Title tv text.
     */
    private TextView titleTvText;
    /**
     * The Title imgbtn right.
     */
    private ImageButton titleImgbtnRight;

    /**
     * The Title im btn camera.
     */
    private LinearLayout imgBtnCamera;
    /**
     * The Title btn right.
     */
    private Button titleBtnRight;

    /**
     * The Tv start time.
     */
    private TextView tvStartTime;
    /**
     * The Tv end time.
     */
    private TextView tvEndTime;
    /**
     * The Edt serial number.
     */
    private EditText edtSerialNumber;
    /**
     * The Btn rf add.
     */
    private Button btnRfAdd;
    /**
     * The Ll data.
     */
    private LinearLayout ll_data, ll_data1;
    /**
     * 设置设备名称
     */
    private TextView tvSetDeviceName;
    /**
     * 更改名称
     */
    private LinearLayout layoutName;

    /**
     * Opened in onCreate on the "xhouseiot" preferences file, and read there for the token and
     * user id.
     */
    private SharedPreferences sp;
    SharedPreferences.Editor editor;
    /**
     * Built in onCreate to serialize nulls and skip HTML escaping. It parses the card, bluetooth
     * and park-device JSON extras.
     */
    private com.google.gson.Gson mGson;
    /**
     * Set from the "token" preference, with "" when that key is absent.
     */
    private String token;
    /**
     * Stays null when the stored "userId" preference is empty.
     */
    private Long userId;
    /**
     * Created and registered only when hasBleControl is true. onDestroy unregisters it only if it
     * is non-null.
     */
    private BleAddPwdCardReceiver receiver;

    private TextView addCard;
    private RadioGroup groupSelectButton;
    private LinearLayout rgSelectCycle, rgSelectCycle1;
    private LinearLayout ll_choosedata;
    private RadioButton radio1;
    private RadioButton radio2, radio6, radio7, radio8, radio9;
    private ImageView img_scan;

    /**
     * Id of the card being edited, taken from the card JSON extra as text. The edit requests send
     * it instead of the card number.
     */
    String cardId;
    long stimel;
    Calendar calendarSystem;
    private Calendar calendar, calendar1;
    /**
     * The month is 1-based. In edit mode the start fields stay null if the card's start date is
     * empty or does not split into three dash-separated parts.
     */
    Integer startYear, startMonth, startDay;//新增卡页面的起始日期
    Integer endYear, endMonth, endDay;
    private DatePickerDialog dialog, dialog1;
    /**
     * bleId is passed through BleProtocolHelper.encodeAddress when the extra is 8 characters long.
     * For non-PARK devices a property with key "1" can replace it.
     */
    String deviceId, deviceType, bleId, intentType, intentTypeSmart;
    String keyJson;
    boolean isSycnBle, isConnectBle;
    /**
     * Filled only for PARK devices, with the ids from the parkSubJson list. Saving a PARK card
     * requires at least one id.
     */
    JSONArray deviceIds;
    String parkSubJson;

    /**
     * Shared singleton. syncNextCard writes command bytes through it, and stopBleController
     * disconnects it.
     */
    private com.sylator.xhouse.iot.ble.BleManager controller = com.sylator.xhouse.iot.ble.BleManager.getInstance();
    private Intent intentService;
    private String address;//蓝牙地址
    /**
     * Cards waiting to be sent. syncNextCard reads the entry at index sycnNum - 1.
     */
    List<BleCardListVo> chooseCardList;
    private String bleName;

    private CountDownTimer connectTimer;

    /**
     * Written by connection events and by the static setters used by the helper classes.
     */
    private boolean isConnect = false;
    private boolean bleIsOpen = false;
    private boolean firstConnected = true;

    private com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog mSetDialog;

    private AlertDialog dialogDeConnectd;
    /**
     * Holds "1" or "2" for the card radios, "4" for radio7 and "5" for the password radio6. Type
     * "5" switches the scan icon to a copy action and prefixes the number field with the password
     * label.
     */
    String cardType = "1";//卡片类型

    /**
     * 1-based position in chooseCardList of the card to send next.
     */
    int sycnNum = 0;//同步到哪一张卡了

    String name, deviceAlias;

    /**
     * Gates onEventMainThread. It is true after onCreate and onResume, and false from the start of
     * onDestroy.
     */
    boolean isShow = false;
    boolean isSend = false;
    private ProgressDialog connectDialog;

    private BluetoothControlVo bluetoothControl;

    /**
     * Read from the intent with a default of true. It decides whether the service and receiver
     * start and whether saving goes to the server or to syncNextCard.
     */
    boolean hasBleControl;
    /**
     * Request code for the scanner activity. onActivityResult handles only results carrying this
     * code.
     */
    public final int BLE_ADDCARD_REQUEST = 10001;

    /**
     * A value of 1 shows the date area. A value of 0 sends null dates on save, unless the device
     * type or the permanent radio sets fixed dates later.
     */
    int primaryUser;
    private Long userSubId;
    /**
     * Validity dates of the card as first loaded. Saving an edit compares the new dates with these
     * to choose between handler codes 22 and 12.
     */
    String validStartTimeStart = "", validEndTimeStart = "";
    String alias;
    int num = 0;

    public final void cancelConnectTimer() {
        // Nulling the timer after cancel makes repeated calls harmless.
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    public final void requestRegularString(String type) {
        // The typeSets array always asks for USER_NAME and CARD_NO, whatever the type argument is.
        // onCreate passes "USER_NAME" when adding, and radio6 passes "PASSWORD".
        JSONArray typeSets = new JSONArray();
        typeSets.put("USER_NAME").put("CARD_NO");

        Long userId1 = userId;
        String token1 = token;
        String deviceId1 = deviceId;
        Handler mHandler1 = mHandler;
        String mTag = TAG;
        int requestLimitTag = 13;
        // When checkRateLimit returns true for tag 13, no request is made. Otherwise the reply
        // reaches mHandler with code 15.
        if (!ApiRequests.checkRateLimit(mHandler1, Ble092AddPwdCardActivity.this, requestLimitTag)) {
            // 正常发起请求
            JSONObject optionObj = new JSONObject();
            try {
                optionObj.put("type", type);
                optionObj.put("deviceId", deviceId1);
                optionObj.put("typeSets", typeSets);
                ApiRequests.postJsonRequest(userId1, token1, mHandler1, Ble092AddPwdCardActivity.this, "bluetooth/getRegularString", 15, requestLimitTag, optionObj.toString(), mTag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set connected over.
     */
    public static void setFirstConnected(Ble092AddPwdCardActivity addPwdCardActivity) {
        // This and the following static methods let the handler, receiver and listener classes
        // read or change this activity's private fields.
        addPwdCardActivity.firstConnected = false;
    }

    /**
     * Set is connect.
     *
     * @param connect the connect
     */
    public static void setIsConnect(Ble092AddPwdCardActivity addPwdCardActivity, boolean connect) {
        addPwdCardActivity.isConnect = connect;
    }

    /**
     * Stop ble controller.
     */
    public static void stopBleController(Ble092AddPwdCardActivity addPwdCardActivity) {
        // Disconnects first, then stops scanning. It does nothing if the controller reference is
        // null.
        if (addPwdCardActivity.controller != null) {
            addPwdCardActivity.controller.disconnect();
            addPwdCardActivity.controller.stopScan();
        }
    }

    public static String getAddress(Ble092AddPwdCardActivity addPwdCardActivity) {
        return addPwdCardActivity.address;
    }

    public static String getBleName(Ble092AddPwdCardActivity addPwdCardActivity) {
        return addPwdCardActivity.bleName;
    }

    public static BluetoothControlVo getBluetoothControl(Ble092AddPwdCardActivity addPwdCardActivity) {
        return addPwdCardActivity.bluetoothControl;
    }

    public static List<BleCardListVo> getChooseCardList(Ble092AddPwdCardActivity addPwdCardActivity) {
        return addPwdCardActivity.chooseCardList;
    }

    public static ProgressDialog getConnectDialog(Ble092AddPwdCardActivity addPwdCardActivity) {
        return addPwdCardActivity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(Ble092AddPwdCardActivity addPwdCardActivity) {
        return addPwdCardActivity.connectTimer;
    }

    public static com.sylator.xhouse.iot.ble.BleManager getController(Ble092AddPwdCardActivity addPwdCardActivity) {
        return addPwdCardActivity.controller;
    }

    public static AlertDialog getDialogDeConnectd(Ble092AddPwdCardActivity addPwdCardActivity) {
        return addPwdCardActivity.dialogDeConnectd;
    }

    public static EditText getEdtSerialNumber(Ble092AddPwdCardActivity addPwdCardActivity) {
        return addPwdCardActivity.edtSerialNumber;
    }

    public static com.google.gson.Gson getGson(Ble092AddPwdCardActivity addPwdCardActivity) {
        return addPwdCardActivity.mGson;
    }

    public static com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog getSetDialog(Ble092AddPwdCardActivity addPwdCardActivity) {
        return addPwdCardActivity.mSetDialog;
    }

    public static String getToken(Ble092AddPwdCardActivity addPwdCardActivity) {
        return addPwdCardActivity.token;
    }

    public static TextView getTvEndTime(Ble092AddPwdCardActivity addPwdCardActivity) {
        return addPwdCardActivity.tvEndTime;
    }

    public static TextView getTvSetDeviceName(Ble092AddPwdCardActivity addPwdCardActivity) {
        return addPwdCardActivity.tvSetDeviceName;
    }

    public static TextView getTvStartTime(Ble092AddPwdCardActivity addPwdCardActivity) {
        return addPwdCardActivity.tvStartTime;
    }

    public static Long getUserId(Ble092AddPwdCardActivity addPwdCardActivity) {
        return addPwdCardActivity.userId;
    }

    public static void setAddress(Ble092AddPwdCardActivity addPwdCardActivity, String address) {
        addPwdCardActivity.address = address;
    }

    public static void setBleIsOpen(Ble092AddPwdCardActivity addPwdCardActivity, boolean bleIsOpen) {
        addPwdCardActivity.bleIsOpen = bleIsOpen;
    }

    public static void setChooseCardList(Ble092AddPwdCardActivity addPwdCardActivity, ArrayList<BleCardListVo> chooseCardList) {
        addPwdCardActivity.chooseCardList = chooseCardList;
    }

    /**
     * Sync next card.
     */
    public final void syncNextCard() {
        // Callers set sycnNum to a 1-based position before calling, since every lookup below uses
        // index sycnNum - 1. onClick sets it to 1 for a single card.
        Log.e("sycnNum", sycnNum + "===" + chooseCardList.size());
        String sendStr = "";
        if (sycnNum <= chooseCardList.size()) {
            // The command starts with "13", the trimmed bleId, then the card type padded to two
            // digits and two "00" bytes. For example, type "1" gives "13 <bleId> 01 00 00 ".
            sendStr = "13" + " ";
            sendStr = sendStr + bleId.trim() + " ";
            sendStr = sendStr + "0" + chooseCardList.get(sycnNum - 1).getCardType() + " 00 00 ";
            Log.e("sycnNumgetCardNor", chooseCardList.get(sycnNum - 1).getCardNo());

            // An 8-character number is split into four pairs, so "12345678" becomes "12 34 56 78
            // ".
            if (chooseCardList.get(sycnNum - 1).getCardNo() != null && chooseCardList.get(sycnNum - 1).getCardNo().length() == 8) {
                sendStr = sendStr + chooseCardList.get(sycnNum - 1).getCardNo().substring(0, 2) + " ";
                sendStr = sendStr + chooseCardList.get(sycnNum - 1).getCardNo().substring(2, 4) + " ";
                sendStr = sendStr + chooseCardList.get(sycnNum - 1).getCardNo().substring(4, 6) + " ";
                sendStr = sendStr + chooseCardList.get(sycnNum - 1).getCardNo().substring(6, 8) + " ";
            } else if (chooseCardList.get(sycnNum - 1).getCardNo() != null && chooseCardList.get(sycnNum - 1).getCardNo().length() == 4) {
                sendStr = sendStr + "0";
                sendStr = sendStr + chooseCardList.get(sycnNum - 1).getCardNo().substring(0, 1) + " 0";
                sendStr = sendStr + chooseCardList.get(sycnNum - 1).getCardNo().substring(1, 2) + " 0";
                sendStr = sendStr + chooseCardList.get(sycnNum - 1).getCardNo().substring(2, 3) + " 0";
                sendStr = sendStr + chooseCardList.get(sycnNum - 1).getCardNo().substring(3, 4) + " ";
            } else {
                Log.e("sycnNumsendStr", sendStr);
                return;
            }

            Log.e("sycnNumsendStr==", sendStr);

            // Dates are added only when both are present. Each is split as year-month-day, and the
            // year contributes its last two digits, so "2024" gives "24".
            if (chooseCardList.get(sycnNum - 1).getValidStartTime() != null && chooseCardList.get(sycnNum - 1).getValidEndTime() != null) {
                String validStartTime = chooseCardList.get(sycnNum - 1).getValidStartTime();
                String validEndTime = chooseCardList.get(sycnNum - 1).getValidEndTime();

                String aStart[] = validStartTime.split("-");
                String aEnd[] = validEndTime.split("-");

                sendStr = sendStr + aStart[0].substring(2, 4) + " ";
                sendStr = sendStr + CommonUtils.formatHexByteString(aStart[1]);
                sendStr = sendStr + CommonUtils.formatHexByteString(aStart[2]);
                sendStr = sendStr + aEnd[0].substring(2, 4) + " ";
                sendStr = sendStr + CommonUtils.formatHexByteString(aEnd[1]);
                sendStr = sendStr + CommonUtils.formatHexByteString(aEnd[2]);
            }

            if (sendStr.equals("")) {
                return;
            }


            // Without BLE control the string only has its spaces removed, and this branch writes
            // nothing.
            if (!hasBleControl) {
                sendStr = sendStr.replace(" ", "");
            } else {
                // Each space-separated token is two hex characters and becomes one byte through
                // HexCodec. For example, "13" gives 0x13.
                String strs[] = sendStr.split(" ");
                try {
                    byte[] data = new byte[strs.length];
                    for (int i = 0; i < strs.length; i++) {
                        data[i] = codec.HexCodec.hexToBytes(strs[i])[0];
                    }
                    if (sycnNum <= chooseCardList.size()) {
                        // A refused write posts code 7 to mHandler, and so does any exception
                        // during parsing or writing.
                        if (!controller.writeBytes(data)) {
                            mHandler.sendEmptyMessage(7);
                        }
                    }
                } catch (Exception e) {
                    Log.d(TAG, "error:" + e);
                    mHandler.sendEmptyMessage(7);
                }
            }
        } else {
            // A position beyond the list size sends nothing and only logs.
            Log.d(TAG, "\u53d1\u9001\u547d\u4ee4Data: \u56de" + 0);

        }
    }

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Ble092AddPwdCardHandler(this);

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        debuglog.BleCommandIdWriter.logResultCode("resultCode: ", resultCode, TAG);
        String cardNo = "";

        if ((data == null || requestCode != 10) && resultCode == RESULT_OK && requestCode == BLE_ADDCARD_REQUEST) {
            HmsScan scan = data.getParcelableExtra("scanResult");
            if (scan != null) {
                // The scanned text is trimmed, and empty text ends the handling with no change.
                String result = scan.originalValue != null ? scan.originalValue.trim() : "";
                if (result == null || "".equals(result)) {
                    return;
                }
                // Each prefix chooses a card type, and the number is the third slash-separated
                // part. For example, "giigleaddRemote/card/1A2B3C4D" gives type "2" and number
                // "1A2B3C4D". The IcCard prefix sets type "1" without touching the radios or the
                // type group.
                if (result.startsWith("giigleadd2G4/card")) {
                    cardType = "1";
                    groupSelectButton.setVisibility(View.GONE);
                    radio1.setChecked(true);
                    radio2.setChecked(false);
                    String str[] = result.split("/");
                    if (str.length == 3) {
                        cardNo = str[2];
                    }

                } else if (result.startsWith("giigleaddRemote/card")) {
                    cardType = "2";
                    groupSelectButton.setVisibility(View.GONE);
                    radio2.setChecked(true);
                    radio1.setChecked(false);
                    String str[] = result.split("/");
                    if (str.length == 3) {
                        cardNo = str[2];
                    }
                } else if (result.startsWith("giigleaddIcCard/card")) {
                    cardType = "1";
                    String str[] = result.split("/");
                    if (str.length == 3) {
                        cardNo = str[2];
                    }
                } else {
                    // Text without a known prefix is taken as a type "2" number only when it is
                    // exactly 8 characters long.
                    if (result.trim().length() == 8) {
                        cardType = "2";
                        radio2.setChecked(true);
                        cardNo = result;
                        Log.e("cardNo==", cardNo);
                    }
                }

                // The number must be 8 characters to fill the field. A prefix with no third part
                // leaves cardNo as "" and shows the input toast.
                if (cardNo.length() != 8) {
                    showToastShort(getResources().getString(R.string.ble_input_card));
                    return;
                }
                edtSerialNumber.setText(cardNo);

                startMonth.intValue();
                startMonth.intValue();
                startDay.intValue();
                startDay.intValue();
            }
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcardpwd);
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

        addCard = (TextView) findViewById(R.id.add_card);
        groupSelectButton = (RadioGroup) findViewById(R.id.group_select_button);
        rgSelectCycle = (LinearLayout) findViewById(R.id.group_select_cycle);
        rgSelectCycle1 = (LinearLayout) findViewById(R.id.group_select_cycle1);
        ll_choosedata = (LinearLayout) findViewById(R.id.ll_choosedata);

        radio1 = (RadioButton) findViewById(R.id.radio1);
        radio2 = (RadioButton) findViewById(R.id.radio2);
        radio6 = (RadioButton) findViewById(R.id.radio6);
        radio7 = (RadioButton) findViewById(R.id.radio7);
        radio8 = (RadioButton) findViewById(R.id.radio8);
        radio9 = (RadioButton) findViewById(R.id.radio9);

        img_scan = (ImageView) findViewById(R.id.img_scan);

        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        edtSerialNumber.setOnClickListener(this);
        btnRfAdd.setOnClickListener(this);
        img_scan.setOnClickListener(this);
        tvSetDeviceName.setOnClickListener(this);
        layoutName.setOnClickListener(this);

        radio1.setOnClickListener(this);
        radio2.setOnClickListener(this);
        radio6.setOnClickListener(this);
        radio7.setOnClickListener(this);
        radio8.setOnClickListener(this);
        radio9.setOnClickListener(this);

        findViewById(R.id.rl1).setOnClickListener(this);
        findViewById(R.id.rl2).setOnClickListener(this);
        findViewById(R.id.rl6).setOnClickListener(this);
        findViewById(R.id.rl7).setOnClickListener(this);
        findViewById(R.id.rl8).setOnClickListener(this);
        findViewById(R.id.rl9).setOnClickListener(this);

        // Registered here and unregistered in onDestroy. Between the two, BleMessage events reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
        deviceAlias = getIntent().getStringExtra("deviceAlias");
        registerBack();
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        calendarSystem = Calendar.getInstance();
        deviceId = getIntent().getStringExtra("deviceId");
        // A missing primaryUser extra counts as 0, which hides the date area and sends null dates.
        // A missing userSubId becomes 0.
        primaryUser = getIntent().getIntExtra("primaryUser", 0);
        userSubId = getIntent().getLongExtra("userSubId", 0L);

        deviceType = getIntent().getStringExtra("deviceType");

        bleId = getIntent().getStringExtra("bleId");
        if (bleId != null && bleId.length() == 8) {
            bleId = protocol.BleProtocolHelper.encodeAddress(bleId);
        }
        // A missing extra keeps BLE control on.
        hasBleControl = getIntent().getBooleanExtra("hasBleControl", true);

        Log.e("hasBleControl", hasBleControl + "....");

        intentType = getIntent().getStringExtra("intentType");

        if (primaryUser == 1) {
            ll_data.setVisibility(View.VISIBLE);
        } else {
            ll_data.setVisibility(View.INVISIBLE);
        }
        String bleCardVoJosn = getIntent().getStringExtra("bleCardVoJosn");
        // 结束年份不足4位时跳过后续的数据加载
        loadData:
        {
            // A card JSON extra means an existing card. Its dates, nickname and number fill the
            // form, and the number field and type radios are locked.
            if (!TextUtils.isEmpty(bleCardVoJosn)) {
                BleCardListVo bleCardListVo = (BleCardListVo) mGson.fromJson(bleCardVoJosn, BleCardListVo.class);
                tvStartTime.setText("" + bleCardListVo.getValidStartTime());
                tvEndTime.setText("" + bleCardListVo.getValidEndTime());
                tvSetDeviceName.setText("" + bleCardListVo.getNickName());
                edtSerialNumber.setText(bleCardListVo.getCardNo());
                Log.e("daozhe", "daozhe...");
                edtSerialNumber.setEnabled(false);
                radio1.setClickable(false);
                radio2.setClickable(false);
                radio6.setClickable(false);
                radio7.setClickable(false);

                validStartTimeStart = bleCardListVo.getValidStartTime();
                validEndTimeStart = bleCardListVo.getValidEndTime();
                cardId = "" + bleCardListVo.getId();


                if (!TextUtils.isEmpty(bleCardListVo.getValidStartTime())) {
                    String start = bleCardListVo.getValidStartTime();
                    String aStart[] = start.split("-");
                    // Only a date with exactly three dash-separated parts is parsed. Otherwise the
                    // start fields keep their earlier value.
                    if (aStart.length == 3) {
                        startYear = com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(aStart[0]);
                        startMonth = com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(aStart[1]);
                        startDay = com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(aStart[2]);
                    }
                }
                if (!TextUtils.isEmpty(bleCardListVo.getValidEndTime())) {
                    String end = bleCardListVo.getValidEndTime();
                    String aEnd[] = end.split("-");
                    if (aEnd.length == 3) {
                        if (aEnd[0].length() < 4) {
                            break loadData;
                        }
                        endYear = com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(aEnd[0]);
                        endMonth = com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(aEnd[1]);
                        endDay = com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(aEnd[2]);
                        // An end year whose last two digits are "99", such as 2099, marks the card
                        // as permanent. This selects radio9 and hides the end-date row, which
                        // matches the 2099 date that saving uses for radio9.
                        if (aEnd[0].substring(2, 4).equals("99")) {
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
                // The stored type selects the matching radio. Password types "5" and "4" show the
                // copy icon and put the password label in front of the number. For type "5",
                // saving later reads the number from index 9 on.
                if (!TextUtils.isEmpty(bleCardListVo.getCardType())) {
                    cardType = bleCardListVo.getCardType();
                    if (TextUtils.equals(bleCardListVo.getCardType(), "2")) {
                        radio1.setChecked(false);
                        radio2.setChecked(true);
                        radio6.setChecked(false);
                        radio7.setChecked(false);
                        img_scan.setBackgroundResource(R.mipmap.scanning);
                    } else if (TextUtils.equals(bleCardListVo.getCardType(), "1")) {
                        radio1.setChecked(true);
                        radio2.setChecked(false);
                        radio6.setChecked(false);
                        radio7.setChecked(false);
                        img_scan.setBackgroundResource(R.mipmap.scanning);
                    } else if (TextUtils.equals(bleCardListVo.getCardType(), "5")) {
                        radio1.setChecked(false);
                        radio2.setChecked(false);
                        radio7.setChecked(false);
                        radio6.setChecked(true);
                        img_scan.setBackgroundResource(R.mipmap.ic_copy);

                        edtSerialNumber.setText(getResources().getString(R.string.password) + bleCardListVo.getCardNo());
                    } else if (TextUtils.equals(bleCardListVo.getCardType(), "4")) {
                        radio1.setChecked(false);
                        radio2.setChecked(false);
                        radio7.setChecked(true);
                        radio6.setChecked(false);
                        img_scan.setBackgroundResource(R.mipmap.ic_copy);

                        edtSerialNumber.setText(getResources().getString(R.string.password) + bleCardListVo.getCardNo());
                    }
                }
            } else {
                // Start is today, with a 1-based month. The end date defaults to one month after
                // today, its day kept within a shorter month, e.g. start Y-3-15 gives end Y-4-15.
                tvStartTime.setText(calendarSystem.get(Calendar.YEAR) + "-" + (calendarSystem.get(Calendar.MONTH) + 1) + "-" + calendarSystem.get(Calendar.DAY_OF_MONTH));
                startYear = calendarSystem.get(Calendar.YEAR);
                startMonth = CameraLogUtils.getCalendarFieldSum(calendarSystem, Calendar.MONTH, 1);
                startDay = calendarSystem.get(Calendar.DAY_OF_MONTH);

                Calendar calendar = Calendar.getInstance();
                calendar.set(startYear, startMonth - 1, startDay);
                calendar.add(Calendar.MONTH, 1);
                StringBuilder endTimeBuilder = new StringBuilder();
                tvEndTime.setText(endTimeBuilder.append(CameraLogUtils.appendCalendarFieldSum(calendar, Calendar.YEAR, endTimeBuilder, "-", Calendar.MONTH, 1)).append("-").append(calendar.get(Calendar.DAY_OF_MONTH)).toString());
                endYear = calendar.get(Calendar.YEAR);
                endMonth = CameraLogUtils.getCalendarFieldSum(calendar, Calendar.MONTH, 1);
                endDay = calendar.get(Calendar.DAY_OF_MONTH);
            }


            // This point is reached only when loadData was not left early. A short end year
            // therefore leaves the token, user id and bluetooth settings unloaded.
            editor = (sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE)).edit();
            token = sp.getString("token", "");
            String userIdStr = sp.getString("userId", "");
            // A non-numeric stored id would make Long.parseLong throw here.
            if (!"".equals(userIdStr)) {
                userId = Long.parseLong(userIdStr);
            }

            String bluetooth = getIntent().getStringExtra("bluetooth");
            Log.e("bluetooth", "" + bluetooth);
            if (bluetooth != null && !"".equals(bluetooth)) {
                // The bluetooth extra is parsed into the control object, which also supplies the
                // device name kept in bleName.
                bluetoothControl = (BluetoothControlVo) mGson.fromJson(bluetooth, BluetoothControlVo.class);
                bleName = bluetoothControl.getDeviceName();
                if ("PARK".equals(deviceType)) {
                    String blecode = getIntent().getStringExtra("blecode");
                    parkSubJson = getIntent().getStringExtra("parkSubJson");

                    // The park sub-device JSON becomes a DeviceInfo list, and each device id is
                    // collected in order. A null list leaves deviceIds empty.
                    List<DeviceInfo> deviceInfos = (List<DeviceInfo>) mGson.fromJson(parkSubJson, new DeviceInfoListToken2(Ble092AddPwdCardActivity.this).getType());
                    deviceIds = new JSONArray();
                    if (deviceInfos != null) {
                        for (int i = 0; i < deviceInfos.size(); i++) {
                            deviceIds.put(deviceInfos.get(i).getId());
                        }
                    }
                    TextUtils.isEmpty(blecode);

                    intentTypeSmart = getIntent().getStringExtra("intentTypeSmart");
                    // In "smart" mode the cycle row is hidden and the date area is made invisible.
                    if (TextUtils.equals(intentTypeSmart, "smart")) {
                        rgSelectCycle1.setVisibility(View.GONE);
                        ll_data.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // All properties are checked. A key "1" value longer than 16 characters gives
                    // bleId its characters 2 to 14, which is 13 characters. A "Mac" key gives the
                    // Bluetooth address, and a later match overwrites an earlier one.
                    for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                        if (((PropertyVo) bluetoothControl.getProperties().get(i)).key.equals("1") && ((PropertyVo) bluetoothControl.getProperties().get(i)).value.length() > 16) {
                            bleId = ((PropertyVo) bluetoothControl.getProperties().get(i)).value.substring(2, 15);
                            Log.e("bleId", bleId);
                        }
                        if (((PropertyVo) bluetoothControl.getProperties().get(i)).key.equals("Mac")) {
                            address = ((PropertyVo) bluetoothControl.getProperties().get(i)).value;
                        }
                    }
                }
            }
        }

        // Edit mode retitles the screen, locks the number field and the first two radios, and
        // hides the scan button. Add mode instead requests the USER_NAME regular string.
        if (TextUtils.equals(intentType, "BleCardListEdit")) {
            setBarTitle(getString(R.string.wifi_device_timing_txt_alert) + getString(R.string.ble_add_cardnew));
            edtSerialNumber.setEnabled(false);
            radio1.setClickable(false);
            radio2.setClickable(false);
            findViewById(R.id.img_scan).setVisibility(View.INVISIBLE);
            addCard.setText(getString(R.string.wifi_device_timing_txt_alert) + getString(R.string.ble_add_cardnew));
        } else {
            setBarTitle(getString(R.string.ble_add_card));

            requestRegularString("USER_NAME");
        }

        if (hasBleControl) {
            // The service, BLE initialisation and receiver start only with BLE control on. The
            // receiver listens for device-list, connection, message, stop and adapter or ACL state
            // actions.
            intentService = new Intent(this, BLEService.class);
            startService(intentService);
            BleManager.getInstance().initBle();

            receiver = new BleAddPwdCardReceiver(this);
            IntentFilter intentFilter = CameraLogUtils.buildActionFilter("action.update.device.list", "action.connected.one.device", "action.receive.message", "action.stop.connect", "android.bluetooth.adapter.action.STATE_CHANGED");
            intentFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
            intentFilter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {  // Android 13上注册广播接收器
                CameraReceiverUtils.registerBle092AddPwdCardReceiver(this, receiver, intentFilter);
            } else {
                registerReceiver(receiver, intentFilter);
            }
        }
        // Set here as well as in onResume, so events already count from creation.
        isShow = true;
    }

    /**
     * 点击监听
     *
     * @param v 点击的view对象
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_start_time) {//事件开始时间
            // Any open start picker is cancelled and dropped, so only one is shown. The chosen
            // date goes to PwdCardDateSetListener.
            calendar = Calendar.getInstance();
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                dialog = null;
            }

            if (startYear != null && startMonth != null && startDay != null) {
                calendar.set(startYear, startMonth - 1, startDay);
            }

            // The stored month is 1-based and was set less one, so the calendar's 0-based month
            // goes to the picker as it is. For example, startMonth 3 opens the picker on March.
            dialog = new DatePickerDialog(
                    this,
                    R.style.DatePickTheme,
                    new PwdCardDateSetListener(this),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog.show();
        } else if (id == R.id.tv_end_time) {//事件结束时间
            // Works like the start picker, but from the stored end date. The chosen date goes to
            // PwdCardDateSetListener2.
            calendar = Calendar.getInstance();
            if (dialog1 != null) {
                if (dialog1.isShowing()) {
                    dialog1.cancel();
                }
                dialog1 = null;
            }

            if (endYear != null && endMonth != null && endDay != null) {
                calendar.set(endYear, endMonth - 1, endDay);
            }

            dialog1 = new DatePickerDialog(
                    this,
                    R.style.DatePickTheme,
                    new PwdCardDateSetListener2(this),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog1.show();
        } else if (id == R.id.img_scan) {
            // For a type "5" password, the icon copies to the clipboard four lines: the number
            // field, the device alias, the start time and the end time. It then returns without
            // scanning.
            if (cardType.equals("5")) {
                ClipboardManager copy = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                StringBuilder cData = new StringBuilder();
                cData.append(edtSerialNumber.getText().toString()).append("\n");
                cData.append(getResources().getString(R.string.lora_device_status_name)).append(":").append(deviceAlias).append("\n");
                cData.append(getResources().getString(R.string.limited_psw_txt_start_time)).append(":").append(tvStartTime.getText().toString()).append("\n");
                cData.append(getResources().getString(R.string.limited_psw_txt_finish_time)).append(":").append(tvEndTime.getText().toString());
                ClipData clip = ClipData.newPlainText("label", cData.toString());
                copy.setPrimaryClip(clip);

                return;
            } else {
                // In edit mode the other types cannot scan, because the card number is fixed.
                if (TextUtils.equals(intentType, "BleCardListEdit")) {
                    return;
                }
            }

            // Without camera permission, a request is made with code 35, and
            // onRequestPermissionsResult opens the scanner if it is granted.
            if (app.core.PermissionChecker.checkPermission(Ble092AddPwdCardActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                app.compat.PermissionRequester.requestPermissionsFiltered(Ble092AddPwdCardActivity.this, new String[]{Manifest.permission.CAMERA}, 35);
            } else {
                // The scanner opens only when the camera is available, and its result returns to
                // onActivityResult under BLE_ADDCARD_REQUEST.
                if (CommonUtils.isCameraAvailable()) {
                    Intent intent = new Intent(this, DefinedActivity.class);
                    intent.putExtra("type", "bleAddCard");
                    startActivityForResult(intent, BLE_ADDCARD_REQUEST);
                }
            }
        } else if (id == R.id.btn_rf_add) {
            //---------保存数据
            if (TextUtils.isEmpty(edtSerialNumber.getText().toString())) {
                showToastShort(getResources().getString(R.string.ble_input_card1));
                return;
            }
            // All types except "5" need exactly 8 characters in the number field.
            if (!cardType.equals("5")) {
                if (edtSerialNumber.getText().toString().length() != 8) {
                    showToastShort(getResources().getString(R.string.ble_input_card));
                    return;
                }
            }

            //将年、月、日齐传入
            String startTime = startYear + "-" + (startMonth >= 10 ? startMonth : "0" + startMonth) + "-" + (startDay >= 10 ? startDay : "0" + startDay);
            String endTime = endYear + "-" + (endMonth >= 10 ? endMonth : "0" + endMonth) + "-" + (endDay >= 10 ? endDay : "0" + endDay);

            if (primaryUser == 0) {
                endTime = null;
                startTime = null;
            }

            boolean bl = false;
            // For these device types the dates are fixed to 2023-01-01 through 2099-01-01, and bl
            // is set. When editing, bl makes the update use code 22 whatever the dates are.
            if (TextUtils.equals("WIFIANDBLE_EGA", deviceType) || TextUtils.equals("WIFIANDBLE_EGB", deviceType) || TextUtils.equals("WIFIANDBLE_EGA15", deviceType)
                    || TextUtils.equals("WIFIANDBLE_EGA13", deviceType) || TextUtils.equals("WIFIANDBLE_EGB18", deviceType) || TextUtils.equals(deviceType, "BLUETOOTH_EGB18")
                    || TextUtils.equals(deviceType, "BLUETOOTH_RD") || TextUtils.equals(deviceType, "BLUETOOTH_EGA14")) {
                startTime = "2023-01-01";
                endTime = "2099-01-01";
                bl = true;
            }


            // The permanent option applies the same fixed range, replacing any chosen or null
            // dates.
            if (radio9.isChecked()) {
                startTime = "2023-01-01";
                endTime = "2099-01-01";
            }

            String cardNo = "";
            // For type "5" the number is the upper-cased field text from index 9 on, which removes
            // the password label. If the text has 9 or fewer characters, it becomes "". Other
            // types send the whole field upper-cased.
            if (cardType.equals("5")) {
                if (edtSerialNumber.getText().toString().toUpperCase().length() > 9) {
                    cardNo = edtSerialNumber.getText().toString().toUpperCase().substring(9);
                }
            } else {
                cardNo = edtSerialNumber.getText().toString().toUpperCase();
            }

            // PARK cards are saved against the collected sub-device ids, and an empty set stops
            // the save with a toast. Edit mode sends cardId, while add mode sends the card number.
            if ("PARK".equals(deviceType)) {
                if (deviceIds == null || deviceIds.length() == 0) {
                    showToastShort(getResources().getString(R.string.part_nobind));
                    return;
                }
                if (TextUtils.equals(intentType, "BleCardListEdit")) {
                    ApiRequests.updateBluetoothCtlCardInfoWithDevices(this, userId, userSubId, token, cardType, cardId, tvSetDeviceName.getText().toString(), deviceIds, endTime, startTime, mHandler, TAG);
                } else {
                    ApiRequests.addBluetoothCtlCardWithDevices(this, userId, userSubId, token, cardType, cardNo, tvSetDeviceName.getText().toString(), deviceIds, endTime, startTime, mHandler, TAG);
                }
            } else {
                Log.e("hasBleControl==", hasBleControl + "");
                if (hasBleControl) {
                    // An edit whose dates match the original, or a bl device type, replies with
                    // code 22. An edit with changed dates, or any add, replies with code 12. For
                    // example, editing a card from "2024-03-05"/"2024-04-05" without changing the
                    // dates gives 22.
                    if (TextUtils.equals(intentType, "BleCardListEdit")) {
                        if (bl) {
                            ApiRequests.updateBluetoothCtlCardInfo(this, userId, userSubId, token, cardType, cardId, tvSetDeviceName.getText().toString(), deviceId, endTime, startTime, mHandler, 22, TAG);
                        } else {
                            Log.e("validStartTimeStart=", validStartTimeStart + "===" + startTime);
                            Log.e("validEndTime=", validEndTimeStart + "===" + endTime);
                            if (TextUtils.equals(validStartTimeStart, startTime) && TextUtils.equals(validEndTimeStart, endTime)) {
                                ApiRequests.updateBluetoothCtlCardInfo(this, userId, userSubId, token, cardType, cardId, tvSetDeviceName.getText().toString(), deviceId, endTime, startTime, mHandler, 22, TAG);
                            } else {
                                ApiRequests.updateBluetoothCtlCardInfo(this, userId, userSubId, token, cardType, cardId, tvSetDeviceName.getText().toString(), deviceId, endTime, startTime, mHandler, 12, TAG);
                            }
                        }
                    } else {
                        ApiRequests.addBluetoothCtlCard(this, userId, userSubId, token, cardType, cardNo, tvSetDeviceName.getText().toString(), deviceId, endTime, startTime, mHandler, 12, TAG);
                    }
                } else {
                    // Without BLE control the form becomes a one-card list, and syncNextCard
                    // formats it from position 1.
                    BleCardListVo bleCardListVo = new BleCardListVo();
                    bleCardListVo.setCardType(cardType);
                    bleCardListVo.setValidStartTime(startTime);
                    bleCardListVo.setValidEndTime(endTime);
                    bleCardListVo.setCardNo(cardNo);
                    chooseCardList = new ArrayList<>();
                    chooseCardList.clear();
                    chooseCardList.add(bleCardListVo);


                    sycnNum = 1;
                    syncNextCard();
                }
            }
        } else if (id == R.id.tv_set_device_name || id == R.id.layout_name) {
            // Any previous name dialog is dismissed first. The new dialog starts with the current
            // name, and PwdCardDialogListener receives its result.
            if (mSetDialog != null) {
                mSetDialog.dismiss();
                mSetDialog = null;
            }
            String name = tvSetDeviceName.getText().toString();
            mSetDialog = new com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog(NONE, name, this, R.style.DialogTheme, new PwdCardDialogListener(this));
            mSetDialog.setCancelable(true);
            // The back key closes the dialog, but a touch outside it does not.
            mSetDialog.setCanceledOnTouchOutside(false);
            mSetDialog.show();
        } else if (id == R.id.radio1) {
            // Choosing a card type clears the number field and enables typing again, so a number
            // scanned for another type does not carry over.
            radio1.setChecked(true);
            radio2.setChecked(false);
            radio7.setChecked(false);
            radio6.setChecked(false);
            cardType = "1";
            edtSerialNumber.setEnabled(true);
            edtSerialNumber.setText("");

            groupSelectButton.setVisibility(View.GONE);
            img_scan.setBackgroundResource(R.mipmap.scanning);
        } else if (id == R.id.radio2) {
            radio1.setChecked(false);
            radio2.setChecked(true);
            radio7.setChecked(false);
            radio6.setChecked(false);
            cardType = "2";
            edtSerialNumber.setEnabled(true);
            edtSerialNumber.setText("");

            groupSelectButton.setVisibility(View.GONE);
            img_scan.setBackgroundResource(R.mipmap.scanning);
        } else if ((id == R.id.radio6 || id == R.id.rl6) && radio6.isClickable()) {
            radio1.setChecked(false);
            radio2.setChecked(false);
            radio7.setChecked(false);
            radio6.setChecked(true);
            cardType = "5";
            edtSerialNumber.setEnabled(false);
            requestRegularString("PASSWORD");

            groupSelectButton.setVisibility(View.GONE);

            img_scan.setBackgroundResource(R.mipmap.ic_copy);
        } else if (id == R.id.radio8 || id == R.id.rl8) {
            radio9.setChecked(false);
            radio8.setChecked(true);
            // Resets the range to today through one month later, computed the same way as the
            // defaults in onCreate, and shows the end-date row.
            tvStartTime.setText(calendarSystem.get(Calendar.YEAR) + "-" + (calendarSystem.get(Calendar.MONTH) + 1) + "-" + calendarSystem.get(Calendar.DAY_OF_MONTH));
            startYear = calendarSystem.get(Calendar.YEAR);
            startMonth = CameraLogUtils.getCalendarFieldSum(calendarSystem, Calendar.MONTH, 1);
            startDay = calendarSystem.get(Calendar.DAY_OF_MONTH);

            Calendar calendar = Calendar.getInstance();
            calendar.set(startYear, startMonth - 1, startDay);
            calendar.add(Calendar.MONTH, 1);
            StringBuilder endTimeBuilder = new StringBuilder();
            tvEndTime.setText(endTimeBuilder.append(CameraLogUtils.appendCalendarFieldSum(calendar, Calendar.YEAR, endTimeBuilder, "-", Calendar.MONTH, 1)).append("-").append(calendar.get(Calendar.DAY_OF_MONTH)).toString());
            endYear = calendar.get(Calendar.YEAR);
            endMonth = CameraLogUtils.getCalendarFieldSum(calendar, Calendar.MONTH, 1);
            endDay = calendar.get(Calendar.DAY_OF_MONTH);
            ll_data1.setVisibility(View.VISIBLE);
        } else if (id == R.id.radio9 || id == R.id.rl9) {
            radio8.setChecked(false);
            radio9.setChecked(true);
            ll_data1.setVisibility(View.GONE);
        } else if ((id == R.id.radio7 || id == R.id.rl7) && radio7.isClickable()) {
            radio1.setChecked(false);
            radio2.setChecked(false);
            radio7.setChecked(true);
            radio6.setChecked(false);
            cardType = "4";
            edtSerialNumber.setEnabled(true);
            edtSerialNumber.setText("");
            groupSelectButton.setVisibility(View.GONE);

            img_scan.setBackgroundResource(R.mipmap.scanning);
        }
    }

    @Override
    public final void onDestroy() {
        // Cleared first so that events arriving during teardown are ignored.
        isShow = false;

        cancelConnectTimer();
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        if (intentService != null) {
            stopService(intentService);
        }
        // The receiver is null when BLE control was off, so there is nothing to unregister in that
        // case.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = null;

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        // Events are ignored unless the screen has been created or resumed and not yet destroyed.
        if (!isShow) {
            return;
        }
        switch (message.type) {
            case 1:

                // A type 1 event only clears the connected flag, when its status is false.
                if (!message.status) {
                    isConnect = false;
                }
                break;
            // A type 2 event marks the connection as made. It shows a toast, stops the connect
            // timer and closes the progress and disconnect dialogs.
            case 2:
                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));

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
            // A type 6 event forwards the message text to mHandler as code 6, and other event
            // types are ignored.
            case 6:
                final String real_msg = message.message;
                com.sylator.xhouse.iot.common.utils.CommonUtils.sendHandlerMessage(mHandler, real_msg, 6);
                break;
        }
    }

    @Override
    public final void onResume() {
        isShow = true;

        super.onResume();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // This code comes from the camera request in onClick. Granting opens the scanner, and
            // denial does nothing.
            case 35:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, DefinedActivity.class);
                    intent.putExtra("type", "bleAddCard");
                    startActivityForResult(intent, BLE_ADDCARD_REQUEST);
                }
                break;
            default:
                break;
        }
    }

    public final String getToken() {
        // Instance form of the static token accessor.
        return token;
    }

    public final void sendSyncCommand() {
        // Sends the card at the current sycnNum position, without changing the position.
        syncNextCard();
    }

    /**
     * Ends the card sync; a later sync starts over from the first card.
     */
    public final void stopSync() {
        // Zero is not a valid position for syncNextCard, which reads index sycnNum - 1, so a new
        // send must set the position to 1 first.
        sycnNum = 0;
    }
}
