/*
 * Adds an 8-character card or remote to a LoRa sub-device, either typed in or read from a scanned
 * code. onCreate fills the form from the intent: a JSON card for editing, or today plus one month
 * for a new card. onClick routes every control: the date pickers, the camera scan, the name
 * dialog, the validity radios and the add button. The scan comes back through onActivityResult,
 * which sets the card number and type. On add, the number is checked and the request is posted
 * through ApiRequests. Replies, like the user-name lookup, arrive on mHandler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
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

import protocol.BleProtocolHelper;
import app.core.PermissionChecker;
import debuglog.BleCommandIdWriter;
import app.compat.PermissionRequester;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.hms.ml.scan.HmsScan;

import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class LoraAddCardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Header back button, looked up in onCreate; no listener is set on it in this class.
     */
    private ImageButton titleBtnBack;

    private TextView titleTvText;

    //二维码
    private LinearLayout imgBtnCamera;

    private ImageButton titleImgbtnRight;

    private Button titleBtnRight;

    private TextView tvStartTime;

    public TextView addCard;
    public Button btnRfAdd;
    /**
     * Kept as fields, but nothing in this class assigns them.
     */
    private String bleName;
    private String address;

    private ProgressDialog connectDialog;

    private EditText edtSerialNumber;

    private TextView tvEndTime;

    /**
     * Scratch calendar that seeds whichever date picker onClick opens; it is recreated on each
     * open.
     */
    private Calendar calendar;
    private Calendar calendar1;

    /**
     * Start-date picker; onClick cancels and drops it before building a new one, so only one is
     * open at a time.
     */
    private DatePickerDialog dialog;

    /**
     * End-date picker, handled the same way as dialog.
     */
    private DatePickerDialog dialog1;
    /**
     * Configured in onCreate to be lenient and to keep nulls; used to read the bleCardVoJosn
     * extra.
     */
    private Gson mGson;

    private SharedPreferences sp;
    Calendar calendarSystem;
    String deviceId;
    String hostId;
    String deviceNo;
    String deviceType;
    String intentType;
    /**
     * Boxed so that null means no date has been chosen; onClick and onActivityResult test or unbox
     * these. Months are 1-based, which is why each calendar.set call subtracts one.
     */
    Integer startYear;
    Integer startMonth;
    Integer startDay;
    Integer endYear;
    Integer endMonth;
    Integer endDay;
    SharedPreferences.Editor editor;
    private String token;
    /**
     * Read from the intent with a default of 0.
     */
    int primaryUser;
    private Long userId;
    /**
     * Defaults to 0 when the extra is missing; the add request only sends a userId when this is
     * non-zero.
     */
    private Long userSubId;
    public LinearLayout ll_data;
    public LinearLayout ll_data1;
    public RadioGroup groupSelectButton;
    public RadioGroup rgSelectCycle;
    public RadioButton radio1;
    public RadioButton radio2;
    public RadioButton radio10;
    private RadioButton radio8;
    private RadioButton radio9;
    boolean hasBleControl;
    /**
     * Card type code sent with the add request. It starts at "1" and is changed by the edited
     * card, by the device type and by the scanned prefix.
     */
    String cardType = "1";
    /**
     * Id of the card being edited, as text; it is only set when a bleCardVoJosn extra is present.
     */
    String cardId;
    private List<BleCardListVo> chooseCardList;
    private Intent intentService;
    long stimel;

    private DeviceOptionDialog mSetDialog;
    private TextView tvSetDeviceName;
    private LinearLayout layoutName;

    boolean isSycnBle;

    int sycnNum = 0;

    boolean isShow = false;

    boolean isSend = false;

    /**
     * Validity dates of the edited card as they arrived, or empty for a new card.
     */
    String validStartTimeStart = "";
    String validEndTimeStart = "";
    String keyJson;

    /**
     * Request code shared by both scan launches and matched in onActivityResult.
     */
    public final int BLE_ADDCARD_REQUEST = 10001;

    /**
     * Receives the replies of the ApiRequests calls, which are handed this handler.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new LoraAddCardHandler(LoraAddCardActivity.this);

    /**
     * Binds the views, builds the Gson instance and reads the device and user extras. It then
     * fills the form from the bleCardVoJosn extra or from today's date. Last, it loads the token
     * and user id from preferences and, outside edit mode, asks for the user-name setting.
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
        addCard = (TextView) findViewById(R.id.add_card);
        groupSelectButton = (RadioGroup) findViewById(R.id.group_select_button);
        rgSelectCycle = (RadioGroup) findViewById(R.id.group_select_cycle);
        radio1 = (RadioButton) findViewById(R.id.radio1);
        radio2 = (RadioButton) findViewById(R.id.radio2);
        radio10 = (RadioButton) findViewById(R.id.radio10);
        radio8 = (RadioButton) findViewById(R.id.radio8);
        radio9 = (RadioButton) findViewById(R.id.radio9);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        findViewById(R.id.img_scan).setOnClickListener(this);
        edtSerialNumber.setOnClickListener(this);
        radio9.setOnClickListener(this);
        radio8.setOnClickListener(this);
        btnRfAdd.setOnClickListener(this);
        tvSetDeviceName.setOnClickListener(this);
        layoutName.setOnClickListener(this);
        registerBack();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls(); // 序列化null
        gsonBuilder.setPrettyPrinting();// 使用格式化输出
        gsonBuilder.disableHtmlEscaping(); // 防止对网址乱码
        gsonBuilder.setLenient();// 宽松，可解决例如C语言的注释问题
        mGson = gsonBuilder.create();

        calendarSystem = Calendar.getInstance();
        deviceId = getIntent().getStringExtra("deviceId");
        hostId = getIntent().getStringExtra("hostId");
        deviceNo = getIntent().getStringExtra("deviceNo");
        primaryUser = getIntent().getIntExtra("primaryUser", 0);
        userSubId = getIntent().getLongExtra("userSubId", 0);
        deviceType = getIntent().getStringExtra("deviceType");
        hasBleControl = getIntent().getBooleanExtra("hasBleControl", true);

        intentType = getIntent().getStringExtra("intentType");
        // In edit mode ("BleCardListEdit") the add-card label and the scan icon are hidden, so no
        // new number can be scanned in.
        if (intentType != null && TextUtils.equals(intentType, "BleCardListEdit")) {
            setBarTitle(getString(R.string.wifi_device_timing_txt_alert) + getString(R.string.add_device_txt_rf_remote));
            addCard.setText(getString(R.string.wifi_device_timing_txt_alert) + getString(R.string.add_device_txt_rf_remote));
            addCard.setVisibility(View.INVISIBLE);
            findViewById(R.id.img_scan).setVisibility(View.INVISIBLE);
        } else {
            setBarTitle(getString(R.string.ble_add_cardaw08));
            addCard.setText(getString(R.string.ble_add_cardaw08));
        }
        ll_data.setVisibility(View.INVISIBLE);
        ll_data1.setVisibility(View.INVISIBLE);

        ll_data.setVisibility(View.INVISIBLE);
        rgSelectCycle.setVisibility(View.GONE);
        // "addRd" only changes the titles; the rest of the flow is the same as for a new card.
        if (TextUtils.equals(this.intentType, "addRd")) {
            setBarTitle(getString(R.string.add_door_rd));
            ll_data.setVisibility(View.INVISIBLE);
            addCard.setText(getString(R.string.add_door_rd));
        }

        String bleCardVoJosn = getIntent().getStringExtra("bleCardVoJosn");

        // A card passed as JSON means an edit. The number field and the three type radios are
        // locked, so only the dates and nickname can change.
        if (!TextUtils.isEmpty(bleCardVoJosn)) {
            BleCardListVo bleCardVo = mGson.fromJson(bleCardVoJosn, BleCardListVo.class);
            tvStartTime.setText("" + bleCardVo.getValidStartTime());
            tvEndTime.setText("" + bleCardVo.getValidEndTime());
            tvSetDeviceName.setText("" + bleCardVo.getNickName());
            edtSerialNumber.setText(bleCardVo.getCardNo());
            edtSerialNumber.setEnabled(false);
            radio1.setClickable(false);
            radio2.setClickable(false);
            radio10.setClickable(false);
            validStartTimeStart = bleCardVo.getValidStartTime();
            validEndTimeStart = bleCardVo.getValidEndTime();
            cardId = "" + bleCardVo.getId();

            if (!TextUtils.isEmpty(bleCardVo.getValidStartTime())) {
                // Dates are expected as "year-month-day"; anything that does not split into three
                // parts leaves the fields null. For example "2024-3-5" gives 2024, 3 and 5.
                String[] split = bleCardVo.getValidStartTime().split("-");
                if (split.length == 3) {
                    startYear = com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(split[0]);
                    startMonth = com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(split[1]);
                    startDay = com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(split[2]);
                }
            }

            if (!TextUtils.isEmpty(bleCardVo.getValidEndTime())) {
                String[] split = bleCardVo.getValidEndTime().split("-");
                if (split.length == 3) {
                    endYear = com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(split[0]);
                    endMonth = com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(split[1]);
                    endDay = com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(split[2]);
                }

            }

            // Card type "2" checks radio2, "4" checks radio1 and "E" checks radio10. Any other
            // non-empty value is still stored but leaves the radios as they were.
            if (!TextUtils.isEmpty(bleCardVo.getCardType())) {
                cardType = bleCardVo.getCardType();
                if (TextUtils.equals(bleCardVo.getCardType(), "2")) {
                    radio1.setChecked(false);
                    radio2.setChecked(true);
                    radio10.setChecked(false);
                } else if (TextUtils.equals(bleCardVo.getCardType(), "4")) {
                    radio1.setChecked(true);
                    radio2.setChecked(false);
                    radio10.setChecked(false);
                } else if (TextUtils.equals(bleCardVo.getCardType(), "E")) {
                    radio1.setChecked(false);
                    radio2.setChecked(false);
                    radio10.setChecked(true);
                }
            }

            if (!TextUtils.isEmpty(bleCardVo.getValidEndTime())) {
                String[] split = bleCardVo.getValidEndTime().split("-");
                if (split.length == 3) {
                    endYear = com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(split[0]);
                    endMonth = com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(split[1]);
                    endDay = com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(split[2]);

                    // An end year of 2299, 2099 or 99 counts as no expiry: radio9 is checked and
                    // the end-date row is hidden. Any other year checks radio8 and shows the row.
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

            // A new card starts today and ends one calendar month later. Calendar.add clamps the
            // day, so a January 31 start ends on the last day of February.
            tvStartTime.setText(calendarSystem.get(Calendar.YEAR) + "-" + (calendarSystem.get(Calendar.MONTH) + 1) + "-" + calendarSystem.get(Calendar.DAY_OF_MONTH));
            startYear = calendarSystem.get(Calendar.YEAR);
            startMonth = CameraLogUtils.getCalendarFieldSum(calendarSystem, Calendar.MONTH, 1);
            startDay = calendarSystem.get(Calendar.DATE);

            // This local calendar shadows the calendar field, so the picker's scratch calendar is
            // not touched.
            Calendar calendar = Calendar.getInstance();
            calendar.set(startYear, startMonth - 1, startDay);
            calendar.add(Calendar.MONTH, 1);
            StringBuilder builder = new StringBuilder();
            tvEndTime.setText(builder.append(CameraLogUtils.appendCalendarFieldSum(calendar, Calendar.YEAR, builder, "-", Calendar.MONTH, 1))
                    .append("-").append(calendar.get(Calendar.DATE)).toString());
            endYear = calendar.get(Calendar.YEAR);
            endMonth = CameraLogUtils.getCalendarFieldSum(calendar, Calendar.MONTH, 1);
            endDay = calendar.get(Calendar.DATE);
        }


        // The token defaults to empty. userId stays null when no id is stored; a stored value that
        // is not numeric would make Long.parseLong throw.
        sp = this.getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdString = sp.getString("userId", "");
        if (!"".equals(userIdString)) {
            userId = Long.parseLong(userIdString);
        }

        rgSelectCycle.setOnCheckedChangeListener(new CardTypeChangeListener(this));
        // For these two device types the cycle group stays hidden and the card type is fixed to
        // "2".
        if (TextUtils.equals(deviceType, "BLUETOOTH_AW08") || TextUtils.equals(deviceType, "WIFI_S6_PRO")) {
            rgSelectCycle.setVisibility(View.GONE);
            cardType = "2";
        }

        // The user-name setting is fetched only when an intent type was passed and it is not edit
        // mode; a null intentType skips the fetch as well.
        if (intentType != null && !TextUtils.equals(intentType, "BleCardListEdit")) {
            ApiRequests.getRegularString(this, userId, token, deviceId, "USER_NAME", mHandler, TAG);
        }


        // The nickname row starts hidden, although the name dialog can still be opened through
        // tvSetDeviceName.
        layoutName.setVisibility(View.INVISIBLE);
        isShow = true;

    }

    /**
     * Marks the screen as shown again whenever it returns to the foreground.
     */
    @Override
    public final void onResume() {
        isShow = true;
        super.onResume();
    }


    /**
     * Handles the scan result. Each known prefix gives a card type ("1", "2", "4" or "e"), and a
     * bare 8-character text counts as type "2". The number is then taken only if it is exactly 8
     * characters long; any other text shows the invalid-card message and leaves the field
     * unchanged.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BleCommandIdWriter.logLabelAndInt("resultCode: ", resultCode, TAG);
        // Other request codes and cancelled scans are ignored; a cancel returns no data to read.
        if (resultCode == Activity.RESULT_OK
                && requestCode == BLE_ADDCARD_REQUEST) {
            HmsScan hmsScan = data.getParcelableExtra("scanResult");
            String bleDeviceStr = "";
            if (hmsScan != null
                    && hmsScan.originalValue != null) {
                bleDeviceStr = hmsScan.originalValue.trim();
            }
            String cardNo = "";
            if (bleDeviceStr == null || "".equals(bleDeviceStr)) {
                return;
            } else {
                // The 2G4 and Remote prefixes also hide the type radio group and check the
                // matching radio. The IcCard and RF_DS prefixes only set cardType.
                if (bleDeviceStr.startsWith("giigleadd2G4/card")) {
                    String[] split = bleDeviceStr.split("/");
                    // The card number, and with it the card type, is taken only when the text
                    // splits into exactly three parts with an 8-character last one; for example
                    // "giigleadd2G4/card/36AB12CD" gives "36AB12CD", while a fourth segment leaves
                    // cardNo empty, the type as it was, and the length check below rejects it.
                    if (split.length == 3 && split[2].length() == 8) {
                        cardType = "1";
                        groupSelectButton.setVisibility(View.GONE);
                        radio1.setChecked(true);
                        cardNo = split[2];
                    }
                } else if (bleDeviceStr.startsWith("giigleaddRemote/card")) {
                    String[] split = bleDeviceStr.split("/");
                    if (split.length == 3 && split[2].length() == 8) {
                        cardType = "2";
                        groupSelectButton.setVisibility(View.GONE);
                        radio2.setChecked(true);
                        cardNo = split[2];
                    }
                } else if (bleDeviceStr.startsWith("giigleaddIcCard/card")) {
                    String[] split = bleDeviceStr.split("/");
                    if (split.length == 3 && split[2].length() == 8) {
                        cardType = "4";
                        cardNo = split[2];
                    }
                } else if (bleDeviceStr.startsWith("JUJIANGADD/RF_DS")) {
                    String[] split = bleDeviceStr.split("/");
                    if (split.length == 3 && split[2].length() == 8) {
                        cardType = "e";
                        cardNo = split[2];
                    }
                } else if (bleDeviceStr.trim().length() == 8) {
                    cardType = "2";
                    radio2.setChecked(true);
                    cardNo = bleDeviceStr;
                }
                Log.e("cardNo==", cardNo);
                // This also catches a known prefix whose number part is missing or the wrong
                // length, since cardNo is then still empty.
                if (cardNo.length() != 8) {
                    showToastShort(getResources().getString(R.string.ble_input_card));
                    return;
                }
                edtSerialNumber.setText(cardNo);

                // unboxing fails fast when no start date has been set
                startMonth.intValue();
                startDay.intValue();
            }

        }
    }

    /**
     * Dismisses the progress dialog if one exists before the activity goes away.
     */
    @Override
    public final void onDestroy() {
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Single click handler for every control that onCreate registers. It branches on the view id,
     * so any new control needs its id added here as well as a listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_start_time) {
            calendar = Calendar.getInstance();
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                dialog = null;
            }
            // Opens the picker on the chosen start date; if none is set it falls back to today,
            // which Calendar.getInstance already holds.
            if (startYear != null && startMonth != null && startDay != null) {
                calendar.set(startYear, startMonth - 1, startDay);
            }
            dialog = new DatePickerDialog(this, R.style.DatePickTheme, new LoraAddCardDateSetListener(LoraAddCardActivity.this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog.show();
        } else if (v.getId() == R.id.tv_end_time) {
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

            dialog1 = new DatePickerDialog(this, R.style.DatePickTheme, new DateSetListener(LoraAddCardActivity.this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog1.show();
        } else if (v.getId() == R.id.img_scan) {
            // Scanning is off in edit mode, so a locked card number cannot be replaced.
            if (TextUtils.equals(intentType, "BleCardListEdit")) {
                return;
            }
            // Without the camera permission, the permission is requested with code 35.
            // onRequestPermissionsResult then starts the same scan once it is granted.
            if (PermissionChecker.checkPermission(this, Manifest.permission.CAMERA) != 0) {
                PermissionRequester.requestPermissionsFiltered(this, new String[]{Manifest.permission.CAMERA}, 35);
            } else {
                // When the camera is unavailable, nothing happens and no message is shown.
                if (CommonUtils.isCameraAvailable()) {
                    Intent intent = new Intent(this, DefinedActivity.class);
                    intent.putExtra("type", "bleAddCard");
                    startActivityForResult(intent, BLE_ADDCARD_REQUEST);
                }
            }
        } else if (v.getId() == R.id.btn_rf_add) {
            // Checks run in order: not empty, exactly 8 characters, a start date unless this is a
            // LORA_WC device or radio9 is checked, then a "36" prefix. The first check that fails
            // shows its message and stops the send.
            if (TextUtils.isEmpty(edtSerialNumber.getText().toString())) {
                showToastShort(getResources().getString(R.string.ble_input_card1));
                return;
            }
            if (edtSerialNumber.getText().toString().length() != 8) {
                showToastShort(getResources().getString(R.string.ble_input_card));
                return;
            }
            if (edtSerialNumber.getText().toString().toUpperCase().startsWith("E")) {
                cardType = "e";
            }

            if (!TextUtils.equals("LORA_WC", deviceType) && !radio9.isChecked()
                    && (startMonth == null || startDay == null)) {
                // a card without a start date asks for one instead of being sent
                showToastShort(getResources().getString(R.string.customize_time_txt_please_select_date));
                return;
            }


            if (!edtSerialNumber.getText().toString().toUpperCase().startsWith("36")) {
                showToastShort(getResources().getString(R.string.ble_input_card));
                return;
            }

            // XH_LR005 devices go through addLoraDevice with only the upper-cased number. All
            // other devices post a JSON body to lora/addSubDeviceRemoteControl. Both calls pass 12
            // and 13, and their replies reach mHandler.
            if (TextUtils.equals(deviceType, "XH_LR005")) {
                ApiRequests.addLoraDevice(12, 13, this, mHandler, userId, BleProtocolHelper.toLongId(deviceId), token, edtSerialNumber.getText().toString().toUpperCase(), "", TAG);
            } else {
                String cardNo = edtSerialNumber.getText().toString().toUpperCase();
                String nickName = tvSetDeviceName.getText().toString();
                // The JSON is built and posted only when checkRateLimit returns false.
                if (!ApiRequests.checkRateLimit(mHandler, this, 13)) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("rcNo", cardNo);
                        object.put("hostId", hostId);
                        object.put("validEndTime", "2299-01-01");
                        object.put("validStartTime", "2023-01-01");
                        object.put("subDeviceId", deviceId);
                        object.put("cardType", cardType);
                        // userSubId defaults to 0 when the extra is missing, so the userId key
                        // appears only when a sub-user id was passed.
                        if (userSubId != 0L) {
                            object.put("userId", userSubId);
                        }
                        // The nickname is sent only when the name field holds text.
                        if (!TextUtils.isEmpty(nickName)) {
                            object.put("nickName", nickName);
                        }
                        ApiRequests.postJsonRequest(userId, token, mHandler, this,
                                "lora/addSubDeviceRemoteControl", 12, 13, object.toString(), TAG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


        } else if (v.getId() == R.id.tv_set_device_name || v.getId() == R.id.layout_name) {

            // Any name dialog still open is dismissed before a new one is built, so two are never
            // stacked.
            if (mSetDialog != null) {
                mSetDialog.dismiss();
                mSetDialog = null;
            }
            String deviceName = tvSetDeviceName.getText().toString();

            // Opened with the current name as its starting text; the result is handled by
            // LoraAddCardDialogListener.
            mSetDialog = new DeviceOptionDialog(34, deviceName, this, R.style.DialogTheme, new LoraAddCardDialogListener(LoraAddCardActivity.this));

            mSetDialog.setCancelable(true);
            // It can be closed with back, but not by tapping outside it.
            mSetDialog.setCanceledOnTouchOutside(false);
            mSetDialog.show();

        } else if (v.getId() == R.id.radio8 || v.getId() == R.id.rl8) {
            radio9.setChecked(false);
            radio8.setChecked(true);
            tvStartTime.setText(calendarSystem.get(Calendar.YEAR) + "-" + (calendarSystem.get(Calendar.MONTH) + 1) + "-" + calendarSystem.get(Calendar.DAY_OF_MONTH));
            startYear = calendarSystem.get(Calendar.YEAR);
            startMonth = CameraLogUtils.getCalendarFieldSum(calendarSystem, Calendar.MONTH, 1);
            startDay = calendarSystem.get(Calendar.DATE);

            Calendar calendar = Calendar.getInstance();
            calendar.set(startYear, startMonth - 1, startDay);
            calendar.add(Calendar.MONTH, 1);
            StringBuilder builder = new StringBuilder();
            tvEndTime.setText(builder.append(CameraLogUtils.appendCalendarFieldSum(calendar, Calendar.YEAR, builder, "-", Calendar.MONTH, 1))
                    .append("-").append(calendar.get(Calendar.DATE)).toString());
            endYear = calendar.get(Calendar.YEAR);
            endMonth = CameraLogUtils.getCalendarFieldSum(calendar, Calendar.MONTH, 1);
            endDay = calendar.get(Calendar.DATE);

            ll_data1.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.radio9 || v.getId() == R.id.rl9) {
            radio8.setChecked(false);
            radio9.setChecked(true);
            ll_data1.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the camera permission request made in onClick; other request codes are ignored.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 35: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Once granted, the scan starts straight away with the same request code. The
                    // isCameraAvailable check that onClick makes is not repeated here.
                    Intent intent = new Intent(this, DefinedActivity.class);
                    intent.putExtra("type", "bleAddCard");
                    startActivityForResult(intent, BLE_ADDCARD_REQUEST);
                }
                break;

            }
        }

    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * These static accessors hand private views and the name dialog to code outside the class that
     * holds an activity reference.
     */
    public static TextView getTvStartTime(LoraAddCardActivity activity) {
        return activity.tvStartTime;
    }

    public static TextView getTvEndTime(LoraAddCardActivity activity) {
        return activity.tvEndTime;
    }

    public static DeviceOptionDialog getSetDialog(LoraAddCardActivity activity) {
        return activity.mSetDialog;
    }

    public static TextView getTvSetDeviceName(LoraAddCardActivity activity) {
        return activity.tvSetDeviceName;
    }
}
