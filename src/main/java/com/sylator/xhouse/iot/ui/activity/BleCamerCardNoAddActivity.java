/*
 * Lets a user add a plate or user-number card to a Bluetooth camera device, or change an existing
 * card's dates, and pushes the entry to the device over BLE. onCreate reads device and card
 * extras, sets default dates, registers on EventBus and a broadcast receiver and starts
 * BLEService1; onDestroy undoes these. The add button validates input and sends the card to the
 * server through ApiRequests, with replies going to mHandler. BleMessage events drive scanning,
 * connecting, a signed handshake, a plate push and, on the device's acknowledgement, a server sync
 * report before finishing. Static accessors expose state to helper classes built on this activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService1;
import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.CryptoUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.CardNoData;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.ui.adapter.BaseListAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;
import com.sylator.xhouse.iot.ui.views.PlateKeyboardHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import app.core.PermissionChecker;
import app.constants.AppConstants;
import app.compat.PermissionRequester;
import util.PrefsUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for every view wired in onCreate; onClick tells them apart by view
 * id.
 */
public class BleCamerCardNoAddActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed to getSharedPreferences as the mode; 0 is Context.MODE_PRIVATE.
     */
    public static final int defaultValue = 0;

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Session token read from preferences in onCreate, "" when none is stored; sent with every
     * ApiRequests call and in the import page query.
     */
    private String token;
    /**
     * Parsed from the stored "userId" string; stays null when that string is empty.
     */
    private Long userId;
    /**
     * From the "userSubId" extra, 0 when the extra is absent; only the add and update card calls
     * use it.
     */
    private Long userSubId;

    /**
     * Built in onCreate to serialize nulls and skip HTML escaping; used to turn parkSubJson into
     * DeviceInfo objects.
     */
    private Gson mGson;

    /**
     * Recreated as today each time a picker opens, then moved to the stored date if one exists.
     */
    private Calendar calendar;
    private Calendar calendar1;
    /**
     * Start-date picker; dialog1 is the end-date picker, and each is cancelled before a new one
     * replaces it.
     */
    private DatePickerDialog dialog;
    private DatePickerDialog dialog1;
    /**
     * Target device from the "deviceId" extra, 0 when absent; for PARK devices the import button
     * overwrites it with the first id in deviceIds.
     */
    Long deviceId;
    /**
     * Id of the last BLUETOOTH_CAMERA entry found in parkSubJson; onResume queries with it instead
     * of deviceId for PARK devices.
     */
    Long deviceId0;
    String deviceName;
    /**
     * "PARK" switches the screen to multi-device mode, where deviceIds rather than deviceId
     * identifies the targets.
     */
    String deviceType;
    String alias;
    private List<CardNoData> cardNoList = new ArrayList<>();

    public TextView tvStartTime;
    public TextView tvEndTime;
    public EditText edtSerialNumber;
    public Button title_btn_right;
    public ImageButton titleImgbtnRight;
    public Button btnRfAdd;

    /**
     * Date parts of the validity window, kept in the same form shown in tvStartTime and tvEndTime;
     * they feed both the y-M-d server strings and the yyyyMMddHHmmss BLE strings.
     */
    Integer startYear;
    Integer startMonth;
    Integer startDay;
    Integer endYear;
    Integer endMonth;
    Integer endDay;

    private Intent intentService;

    /**
     * Process-wide BLE controller; disconnectDevice closes its GATT and stops its scan.
     */
    private BleController controller = BleController.getInstance();
    /**
     * Set true only by a type 2 BleMessage and cleared by disconnect events, showConnectDialog and
     * onDestroy.
     */
    private boolean isConnect = false;
    private boolean bleIsOpen = false;

    /**
     * True until the first connect or disconnect event, so the disconnect alert is shown at most
     * once per connection attempt sequence.
     */
    private boolean firstConnected = true;

    /**
     * Non-cancelable alert shown when the link drops; dismissed again when a connect succeeds.
     */
    private AlertDialog dialogDeConnectd;
    public LinearLayout ll_data;
    public LinearLayout ll_data1;
    /**
     * Spinner shown while connecting; its timeout runs in connectTimer.
     */
    private ProgressDialog connectDialog;
    private DeviceOptionDialog mSetDialog;
    public TextView tvSetDeviceName;
    public LinearLayout main_layout;


    public TextView addCard;
    /**
     * ConnectionTimeoutTimer2 started by showConnectDialog and cancelled by cancelConnectTimer on
     * connect or destroy.
     */
    private CountDownTimer connectTimer;
    /**
     * Device address taken from the scan result whose name equals deviceName.
     */
    private String address;
    /**
     * "BleCardListEdit" means edit mode: the card already exists, the plate is locked and update
     * calls replace add calls.
     */
    String intentType;
    /**
     * Start time subtracted from the arrival time of each data packet to log the elapsed time.
     */
    long stimel;
    String star;
    String end;
    /**
     * radio8 chooses explicit dates; radio9 chooses a fixed long range and hides the end-date row.
     */
    public RadioButton radio8;
    public RadioButton radio9;
    /**
     * radio1 chooses plate entry through the custom keyboard; radio2 chooses free text in
     * edt_serial_number_user.
     */
    public RadioButton radio1;
    public RadioButton radio2;
    public LinearLayout layoutName;
    LinearLayout ll_carnoc;
    EditText edt_serial_number_user;
    /**
     * When true the add button takes the card number from edt_serial_number_user and skips the
     * plate pattern.
     */
    boolean isUserType;
    /**
     * Target device ids: for PARK filled from parkSubJson in onCreate; otherwise created by the
     * import button as a one-element array of deviceId.
     */
    JSONArray deviceIds;
    String parkSubJson;
    String platenum;
    /**
     * Set through setBluetoothControl; the type 0 init event reads its property with key "1", so
     * it must be set before that event arrives.
     */
    private BluetoothControlVo bluetoothControl;
    String keyJson;
    /**
     * Id of the card being edited, from the "cardId" extra; sent as a string in update calls and
     * the sync report.
     */
    Long cardId;
    /**
     * One box per plate character; setDigitViews fills tv1 to tv8 in order.
     */
    TextView tv8;
    TextView tv7;
    TextView tv6;
    TextView tv5;
    TextView tv4;
    TextView tv3;
    TextView tv2;
    TextView tv1;
    /**
     * Request code for the scan screen; onActivityResult only logs the result.
     */
    public final int BLE_ADDCARD_REQUEST = 10001;
    public KeyboardView mKeyboardView;
    /**
     * Custom plate keyboard bound to edtSerialNumber in onCreate; nearly every click branch hides
     * it first.
     */
    private PlateKeyboardHelper mLicensePlateKeyboard;
    /**
     * Card list set through setChooseCardList; in add mode the id of its first entry is reported
     * as synced.
     */
    private List<BleCardListVo> chooseCardList;
    int reconnect;

    /**
     * Static accessors like this one give helper classes in this package access to private fields
     * of a given activity instance.
     */
    public static String getAddress(BleCamerCardNoAddActivity bleCamerCardNoAddActivity) {
        return bleCamerCardNoAddActivity.address;
    }

    public static void setAddress(BleCamerCardNoAddActivity bleCamerCardNoAddActivity, String address) {
        bleCamerCardNoAddActivity.address = address;
    }

    public static boolean isConnect(BleCamerCardNoAddActivity bleCamerCardNoAddActivity) {
        return bleCamerCardNoAddActivity.isConnect;
    }

    public static void setConnect(BleCamerCardNoAddActivity bleCamerCardNoAddActivity, boolean connected) {
        bleCamerCardNoAddActivity.isConnect = connected;
    }


    /**
     * Results from the scan screen (request 10001) and the Bluetooth enable prompt (request 10)
     * are only logged here.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        debuglog.BleCommandIdWriter.logIntValue("resultCode: ", resultCode, TAG);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_start_time) {
            mLicensePlateKeyboard.hideKeyboard();
            // Starts from today so a picker opened without stored dates shows the current date.
            this.calendar = Calendar.getInstance();
            // Cancels and drops any earlier start picker so only one can be on screen.
            if (this.dialog != null) {
                if (this.dialog.isShowing()) {
                    this.dialog.cancel();
                }
                this.dialog = null;
            }
            // The stored month goes into Calendar.set unchanged and comes back out minus one for
            // the picker, which expects a 0-based month; e.g. stored month 5 opens the picker at
            // month index 4.
            if (!(this.startYear == null || this.startMonth == null || this.startDay == null)) {
                Calendar calendar2 = this.calendar;
                calendar2.set(this.startYear.intValue(), this.startMonth.intValue(), this.startDay.intValue());
            }
            // The picked date is handed to BleCardStartDateListener built on this activity.
            this.dialog = new DatePickerDialog(this, R.style.DatePickTheme, new BleCardStartDateListener(this), this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH) - 1, this.calendar.get(Calendar.DAY_OF_MONTH));
            this.dialog.show();
        } else if (view.getId() == R.id.tv_end_time) {
            mLicensePlateKeyboard.hideKeyboard();
            this.calendar = Calendar.getInstance();
            // Same replacement rule as the start picker, for the end picker.
            if (this.dialog1 != null) {
                if (this.dialog1.isShowing()) {
                    this.dialog1.cancel();
                }
                this.dialog1 = null;
            }
            if (!(this.endYear == null || this.endMonth == null || this.endDay == null)) {
                Calendar calendar3 = this.calendar;
                calendar3.set(this.endYear.intValue(), this.endMonth.intValue(), this.endDay.intValue());
            }
            // The picked end date goes to EndDateSetListener2; the month is adjusted the same way
            // as for the start picker.
            this.dialog1 = new DatePickerDialog(this, R.style.DatePickTheme, new EndDateSetListener2(this), this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH) - 1, this.calendar.get(Calendar.DAY_OF_MONTH));
            this.dialog1.show();
        } else if (view.getId() == R.id.img_scan) {
            // Scanning is ignored in edit mode because the card number cannot change there.
            if (TextUtils.equals(intentType, "BleCardListEdit")) {
                return;
            }

            mLicensePlateKeyboard.hideKeyboard();
            // Without camera permission this only asks for it with code 35;
            // onRequestPermissionsResult just logs, so the scan starts on a later tap once
            // permission is granted and the camera is available.
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                PermissionRequester.requestPermissionsFiltered(this, new String[]{Manifest.permission.CAMERA}, 35);
            } else if (CommonUtils.isCameraAvailable()) {
                // The scan screen is told it serves this flow through the "bleAddCard" type extra.
                Intent intent = new Intent(this, DefinedActivity.class);
                intent.putExtra("type", "bleAddCard");
                startActivityForResult(intent, BLE_ADDCARD_REQUEST);
            }
        } else if (view.getId() == R.id.btn_rf_add) {
            mLicensePlateKeyboard.hideKeyboard();
            // Plate mode reads edtSerialNumber; user-number mode replaces this value below.
            String cardNo = edtSerialNumber.getText().toString();
            if (!isUserType) {
                // Accepts a lead character from a fixed set, one uppercase letter, then either
                // four or five letters or digits plus one last letter, digit or listed character,
                // or D or F followed by five letters or digits; e.g. lead character plus A12345 (7
                // in all) passes through the first branch.
                Pattern platePattern = Pattern.compile("^[\u4eac\u6d25\u6caa\u6e1d\u5180\u8c6b\u4e91\u8fbd\u9ed1\u6e58\u7696\u9c81\u65b0\u82cf\u6d59\u8d63\u9102\u6842\u7518\u664b\u8499\u9655\u5409\u95fd\u8d35\u7ca4\u9752\u85cf\u5ddd\u5b81\u743c][A-Z]([A-Z0-9]{4,5}[A-Z0-9挂学警港澳]|[DF][A-Z0-9]{5})$");
                // Null or empty text fails without running the pattern, and any failure shows the
                // error toast and stops the add.
                if (cardNo == null || cardNo.isEmpty() ? false : platePattern.matcher(cardNo).matches()) {

                } else {
                    showToastShort(getResources().getString(R.string.ble_camer_carno_error));
                    return;
                }
            } else if (TextUtils.isEmpty(edt_serial_number_user.getText().toString())) {
                showToastShort(getResources().getString(R.string.ble_camer_carno_error));
                return;
            } else {
                cardNo = edt_serial_number_user.getText().toString();
            }
            // Server dates are y-M-d without zero padding, e.g. month 5 day 7 gives year-5-7.
            String bleStartDate = String.valueOf(startYear) + "-" + startMonth.intValue() + "-" + startDay.intValue();
            String bleEndDate = endYear + "-" + endMonth + "-" + endDay;
            // The long-range option replaces both dates with fixed values, whatever the pickers
            // show.
            if (radio9.isChecked()) {
                bleEndDate = "2099-01-01";
                bleStartDate = "2023-01-01";
            }

            // PARK cards go to the multi-device calls with the whole deviceIds array; an empty
            // array stops with the not-bound toast.
            if ("PARK".equals(deviceType)) {
                if (deviceIds.length() == 0) {
                    showToastShort(getResources().getString(R.string.part_nobind));
                    return;
                } else if (TextUtils.equals(intentType, "BleCardListEdit")) {
                    // Edit mode updates the existing card by cardId and does not send cardNo.
                    ApiRequests.updateBluetoothCtlCardInfoWithDevices(this, userId, this.userSubId, token, "6", CameraLogUtils.appendLongAndString(new StringBuilder(), cardId, ""), tvSetDeviceName.getText().toString(), deviceIds, bleEndDate, bleStartDate, mHandler, TAG);
                } else {
                    ApiRequests.addBluetoothCtlCardWithDevices(this, userId, this.userSubId, token, "6", cardNo, tvSetDeviceName.getText().toString(), deviceIds, bleEndDate, bleStartDate, mHandler, TAG);
                }
            } else if (TextUtils.equals(intentType, "BleCardListEdit")) {
                // Single-device edit: cardId and deviceId are both sent as decimal strings.
                ApiRequests.updateBluetoothCtlCardInfo(this, userId, this.userSubId, token, "6", CameraLogUtils.appendLongAndString(new StringBuilder(), cardId, ""), tvSetDeviceName.getText().toString(), CameraLogUtils.appendLongAndString(new StringBuilder(), deviceId, ""), bleEndDate, bleStartDate, mHandler, 12, TAG);
            } else {
                // Single-device add sends the validated cardNo with deviceId as a string.
                ApiRequests.addBluetoothCtlCard(this, userId, this.userSubId, token, "6", cardNo, tvSetDeviceName.getText().toString(), CameraLogUtils.appendLongAndString(new StringBuilder(), deviceId, ""), bleEndDate, bleStartDate, mHandler, 12, TAG);
            }
        } else if (view.getId() == R.id.tv_set_device_name || view.getId() == R.id.layout_name) {
            mLicensePlateKeyboard.hideKeyboard();
            // Any open name dialog is dismissed and replaced, so its result always applies to the
            // current name text.
            if (this.mSetDialog != null) {
                this.mSetDialog.dismiss();
                this.mSetDialog = null;
            }
            // The dialog opens with the current name; CameraCardNameDialogListener handles the
            // entered value.
            this.mSetDialog = new DeviceOptionDialog(0, tvSetDeviceName.getText().toString(), this, R.style.DialogTheme, new CameraCardNameDialogListener(this));
            this.mSetDialog.setCancelable(true);
            // Back closes the dialog, a tap outside does not.
            this.mSetDialog.setCanceledOnTouchOutside(false);
            this.mSetDialog.show();
        } else if (view.getId() == R.id.radio8 || view.getId() == R.id.rl8) {
            mLicensePlateKeyboard.hideKeyboard();
            radio9.setChecked(false);
            radio8.setChecked(true);
            // Showing ll_data1 makes the end date editable again.
            ll_data1.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.radio9 || view.getId() == R.id.rl9) {
            mLicensePlateKeyboard.hideKeyboard();
            radio8.setChecked(false);
            radio9.setChecked(true);
            // Hiding ll_data1 matches the fixed range the long-range option sends.
            ll_data1.setVisibility(View.GONE);
        } else if (view.getId() == R.id.radio1) {
            mLicensePlateKeyboard.hideKeyboard();
            radio1.setChecked(true);
            radio2.setChecked(false);
            // Plate mode shows the character boxes and hides the free-text field, and the add
            // button then applies the plate pattern.
            ll_carnoc.setVisibility(View.VISIBLE);
            edt_serial_number_user.setVisibility(View.GONE);
            this.isUserType = false;
        } else if (view.getId() == R.id.radio2) {
            mLicensePlateKeyboard.hideKeyboard();
            radio1.setChecked(false);
            radio2.setChecked(true);
            // User-number mode hides the boxes; the add button then reads edt_serial_number_user.
            ll_carnoc.setVisibility(View.GONE);
            this.isUserType = true;
            edt_serial_number_user.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.edt_serial_number || view.getId() == R.id.ll_carnoc) {
            // The custom keyboard is reset only for an empty field, so a partly typed plate keeps
            // its keyboard state.
            if (edtSerialNumber.getText().length() == 0) {
                mLicensePlateKeyboard.resetKeyboard();
            }
            mLicensePlateKeyboard.showKeyboard();

            mLicensePlateKeyboard.showKeyboard();
            // The system soft keyboard is hidden so only the custom plate keyboard takes input for
            // this field.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(edtSerialNumber.getWindowToken(), 0);
            }
        } else if (view.getId() == R.id.main_layout) {
            mLicensePlateKeyboard.hideKeyboard();
        } else if (view.getId() == R.id.title_btn_right) {
            // Builds a signed query for the plate import web page and opens it in
            // WebViewJsActivity.
            Bundle bundle = new Bundle();
            // Language type 1 maps to EN, 2 to ZH, and any other type keeps the EN default.
            int languageType = MultiLanguageUtil.getInstance().getLanguageType();
            String language = "EN";
            if (languageType == 1) {
                language = "EN";
            } else if (MultiLanguageUtil.getInstance().getLanguageType() == 2) {
                language = "ZH";
            }
            // For PARK the first id in deviceIds becomes deviceId before the query is built.
            if ("PARK".equals(deviceType)) {
                if (deviceIds != null && deviceIds.length() > 0) {
                    try {
                        deviceId = (Long) deviceIds.get(0);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            long unixTime = CryptoUtils.getUnixTime();
            // PARK with no camera ids stops here with the not-bound toast; other types get a fresh
            // one-element deviceIds holding deviceId, which replaces any earlier array.
            if (TextUtils.equals(deviceType, "PARK")) {
                if (deviceIds == null || deviceIds.length() <= 0) {
                    showToastShort(getResources().getString(R.string.part_nobind));
                    return;
                }
            } else {
                deviceIds = new JSONArray();
                deviceIds.put(deviceId);
            }
            // Device ids joined with "_"
            String devId = "";
            // Each id is followed by "_"; e.g. ids 101 and 205 build "101_205_".
            if (!(deviceIds == null || deviceIds.length() <= 0) && deviceIds != null) {
                for (int btle = 0; btle < deviceIds.length(); btle++) {
                    try {
                        String idText = "" + (Long) deviceIds.get(btle);
                        devId = devId + idText + "_";
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            // Drops the trailing separator, so "101_205_" becomes "101_205".
            if (devId != null && devId.endsWith("_")) {
                devId = devId.substring(0, devId.length() - 1);
            }
            // The query carries a fixed saasCode, a signature of the Unix timestamp from
            // CryptoUtils.signTimestamp, that timestamp, a fixed platformCode and the userId; the
            // helper calls then add token, language and devId with the remaining parameter names.
            StringBuilder sb = new StringBuilder("?saasCode=EXAMPLESAAS&signature=");
            sb.append(CryptoUtils.signTimestamp(unixTime));
            sb.append("&timeStamp=");
            sb.append(unixTime);
            sb.append("&platformCode=");
            sb.append("vendorco");
            sb.append("&userId=");
            sb.append(userId);
            sb.append("&token=");
            cn.jiguang.a.LogAndViewSteps.appendTwoPairs(sb, token, "&language=", language, "&deviceIds=");
            String q3 = format.HexStringUtils.joinInto(devId, "", sb);
            bundle.putString("web_title", getString(R.string.ble_camer_carno_import));

            // Only language types 1 and 2 put a web_url in the bundle; both use the same page with
            // the same query.
            if (MultiLanguageUtil.getInstance().getLanguageType() == 1) {
                bundle.putString("web_url", "https://203.0.113.10/xhouse/static/import_license_plate.html" + q3);
            } else if (MultiLanguageUtil.getInstance().getLanguageType() == 2) {
                bundle.putString("web_url", "https://203.0.113.10/xhouse/static/import_license_plate.html" + q3);
            }
            Intent webIntent = new Intent(this, WebViewJsActivity.class);
            webIntent.putExtras(bundle);
            startActivity(webIntent);
        }
    }

    /**
     * Spreads up to eight characters over tv1 to tv8, one each, and blanks the boxes past the
     * text's end; e.g. "AB12" fills tv1 to tv4 with A, B, 1, 2 and clears tv5 to tv8. Text longer
     * than eight leaves all boxes unchanged.
     */
    public static void setDigitViews(BleCamerCardNoAddActivity activity, String digits) {
        if (digits.length() == 0) {
            activity.tv1.setText("");
            activity.tv2.setText("");
            activity.tv3.setText("");
            activity.tv4.setText("");
            activity.tv5.setText("");
            activity.tv6.setText("");
            activity.tv7.setText("");
            activity.tv8.setText("");
        } else if (digits.length() == 1) {
            activity.tv1.setText(digits);
            activity.tv2.setText("");
            activity.tv3.setText("");
            activity.tv4.setText("");
            activity.tv5.setText("");
            activity.tv6.setText("");
            activity.tv7.setText("");
            activity.tv8.setText("");
        } else if (digits.length() == 2) {
            activity.tv1.setText(digits.substring(0, 1));
            activity.tv2.setText(digits.substring(1, 2));
            activity.tv3.setText("");
            activity.tv4.setText("");
            activity.tv5.setText("");
            activity.tv6.setText("");
            activity.tv7.setText("");
            activity.tv8.setText("");
        } else if (digits.length() == 3) {
            activity.tv1.setText(digits.substring(0, 1));
            activity.tv2.setText(digits.substring(1, 2));
            activity.tv3.setText(digits.substring(2, 3));
            activity.tv4.setText("");
            activity.tv5.setText("");
            activity.tv6.setText("");
            activity.tv7.setText("");
            activity.tv8.setText("");
        } else if (digits.length() == 4) {
            activity.tv1.setText(digits.substring(0, 1));
            activity.tv2.setText(digits.substring(1, 2));
            activity.tv3.setText(digits.substring(2, 3));
            activity.tv4.setText(digits.substring(3, 4));
            activity.tv5.setText("");
            activity.tv6.setText("");
            activity.tv7.setText("");
            activity.tv8.setText("");
        } else if (digits.length() == 5) {
            activity.tv1.setText(digits.substring(0, 1));
            activity.tv2.setText(digits.substring(1, 2));
            activity.tv3.setText(digits.substring(2, 3));
            activity.tv4.setText(digits.substring(3, 4));
            activity.tv5.setText(digits.substring(4, 5));
            activity.tv6.setText("");
            activity.tv7.setText("");
            activity.tv8.setText("");
        } else if (digits.length() == 6) {
            activity.tv1.setText(digits.substring(0, 1));
            activity.tv2.setText(digits.substring(1, 2));
            activity.tv3.setText(digits.substring(2, 3));
            activity.tv4.setText(digits.substring(3, 4));
            activity.tv5.setText(digits.substring(4, 5));
            activity.tv6.setText(digits.substring(5, 6));
            activity.tv7.setText("");
            activity.tv8.setText("");
        } else if (digits.length() == 7) {
            activity.tv1.setText(digits.substring(0, 1));
            activity.tv2.setText(digits.substring(1, 2));
            activity.tv3.setText(digits.substring(2, 3));
            activity.tv4.setText(digits.substring(3, 4));
            activity.tv5.setText(digits.substring(4, 5));
            activity.tv6.setText(digits.substring(5, 6));
            activity.tv7.setText(digits.substring(6, 7));
            activity.tv8.setText("");
        } else if (digits.length() == 8) {
            activity.tv1.setText(digits.substring(0, 1));
            activity.tv2.setText(digits.substring(1, 2));
            activity.tv3.setText(digits.substring(2, 3));
            activity.tv4.setText(digits.substring(3, 4));
            activity.tv5.setText(digits.substring(4, 5));
            activity.tv6.setText(digits.substring(5, 6));
            activity.tv7.setText(digits.substring(6, 7));
            activity.tv8.setText(digits.substring(7, 8));
        }
    }

    /**
     * Marks the link down, closes the GATT connection through the static BleController call and
     * stops any scan.
     */
    public static void disconnectDevice(BleCamerCardNoAddActivity activity) {
        activity.isConnect = false;
        if (activity.controller != null) {
            BleController.closeGatt();
            activity.controller.stopScan();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_cardnoadd);
        this.titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        this.tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        this.tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        this.edtSerialNumber = (EditText) findViewById(R.id.edt_serial_number);
        this.title_btn_right = (Button) findViewById(R.id.title_btn_right);
        this.btnRfAdd = (Button) findViewById(R.id.btn_rf_add);
        this.ll_data = (LinearLayout) findViewById(R.id.ll_data);
        this.ll_data1 = (LinearLayout) findViewById(R.id.ll_data1);
        this.tvSetDeviceName = (TextView) findViewById(R.id.tv_set_device_name);
        this.edt_serial_number_user = (EditText) findViewById(R.id.edt_serial_number_user);
        this.layoutName = (LinearLayout) findViewById(R.id.layout_name);
        this.main_layout = (LinearLayout) findViewById(R.id.main_layout);
        this.addCard = (TextView) findViewById(R.id.add_card);
        this.radio8 = (RadioButton) findViewById(R.id.radio8);
        this.radio9 = (RadioButton) findViewById(R.id.radio9);
        this.radio1 = (RadioButton) findViewById(R.id.radio1);
        this.radio2 = (RadioButton) findViewById(R.id.radio2);
        this.ll_carnoc = (LinearLayout) findViewById(R.id.ll_carnoc);
        this.tv1 = (TextView) findViewById(R.id.tv1);
        this.tv2 = (TextView) findViewById(R.id.tv2);
        this.tv3 = (TextView) findViewById(R.id.tv3);
        this.tv4 = (TextView) findViewById(R.id.tv4);
        this.tv5 = (TextView) findViewById(R.id.tv5);
        this.tv6 = (TextView) findViewById(R.id.tv6);
        this.tv7 = (TextView) findViewById(R.id.tv7);
        this.tv8 = (TextView) findViewById(R.id.tv8);
        this.mKeyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        // Registered here; the isRegistered check later in onCreate therefore finds it registered
        // and does not register twice.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        this.title_btn_right.setOnClickListener(this);
        this.main_layout.setOnClickListener(this);
        this.tvStartTime.setOnClickListener(this);
        this.tvEndTime.setOnClickListener(this);
        findViewById(R.id.img_scan).setOnClickListener(this);
        this.edtSerialNumber.setOnClickListener(this);
        this.radio8.setOnClickListener(this);
        this.radio9.setOnClickListener(this);
        this.radio1.setOnClickListener(this);
        this.radio2.setOnClickListener(this);
        this.btnRfAdd.setOnClickListener(this);
        this.tvSetDeviceName.setOnClickListener(this);
        this.layoutName.setOnClickListener(this);
        this.ll_carnoc.setOnClickListener(this);
        // Reads the session values this screen needs for every server call.
        this.sp = getSharedPreferences("xhouseiot", defaultValue);
        this.editor = this.sp.edit();
        this.token = this.sp.getString("token", "");
        String s = this.sp.getString("userId", "");
        // A missing userId leaves the field null instead of failing on Long.parseLong("").
        if (!"".equals(s)) {
            this.userId = Long.valueOf(Long.parseLong(s));
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        this.mGson = gsonBuilder.create();
        Calendar instance = Calendar.getInstance();

        // Missing long extras default to 0 and missing string extras to null.
        deviceId = getIntent().getLongExtra("deviceId", 0L);
        deviceName = getIntent().getStringExtra("deviceName");
        intentType = getIntent().getStringExtra("intentType");
        deviceType = getIntent().getStringExtra("deviceType");
        this.userSubId = Long.valueOf(getIntent().getLongExtra("userSubId", 0L));
        cardId = getIntent().getLongExtra("cardId", 0L);
        StringBuilder builder = new StringBuilder();
        // The start date defaults to today, shown as year-month-day built by the CameraLogUtils
        // helpers.
        this.tvStartTime.setText(builder.append(CameraLogUtils.appendDateField(instance, Calendar.YEAR, builder, "-", Calendar.MONTH, 1)).append("-").append(instance.get(Calendar.DAY_OF_MONTH)).toString());
        this.startYear = instance.get(Calendar.YEAR);
        this.startMonth = CameraLogUtils.getFieldWithOffset(instance, Calendar.MONTH, 1);
        this.startDay = Integer.valueOf(instance.get(Calendar.DAY_OF_MONTH));
        // startMonth is passed unchanged to Calendar.set, whose month is 0-based, so with a
        // 1-based startMonth the default end date falls one month after the start date.
        Calendar instance2 = Calendar.getInstance();
        instance2.set(this.startYear.intValue(), this.startMonth.intValue(), this.startDay.intValue());
        StringBuilder builder1 = new StringBuilder();
        this.tvEndTime.setText(builder1.append(CameraLogUtils.appendDateField(instance2, Calendar.YEAR, builder1, "-", Calendar.MONTH, 1)).append("-").append(instance2.get(Calendar.DAY_OF_MONTH)).toString());
        this.endYear = Integer.valueOf(instance2.get(Calendar.YEAR));
        this.endMonth = CameraLogUtils.getFieldWithOffset(instance2, Calendar.MONTH, 1);
        this.endDay = Integer.valueOf(instance2.get(Calendar.DAY_OF_MONTH));
        // For PARK the sub-device JSON is parsed into DeviceInfo entries, and only
        // BLUETOOTH_CAMERA entries contribute ids; a null parse result leaves deviceIds empty.
        if (TextUtils.equals("PARK", deviceType)) {
            this.parkSubJson = getIntent().getStringExtra("parkSubJson");
            Log.e("parkSubJson", this.parkSubJson);
            List<DeviceInfo> dataList = mGson.fromJson(this.parkSubJson, new DeviceInfoListTypeToken2(this).getType());
            this.deviceIds = new JSONArray();
            if (dataList != null) {
                for (int i2 = 0; i2 < dataList.size(); i2++) {
                    if (TextUtils.equals(dataList.get(i2).getDeviceType(), "BLUETOOTH_CAMERA")) {
                        this.deviceIds.put(dataList.get(i2).getId());
                        this.deviceId0 = dataList.get(i2).getId();
                    }
                }
            }
        }
        // Edit mode takes the card's stored dates from the "star" and "end" extras; a string that
        // does not split into exactly three parts on "-" keeps the defaults.
        if (TextUtils.equals(this.intentType, "BleCardListEdit")) {
            this.platenum = getIntent().getStringExtra("platenum");
            this.star = getIntent().getStringExtra("star");
            this.end = getIntent().getStringExtra("end");
            Log.e("start", this.star);
            Log.e("end", this.end);
            if (!TextUtils.isEmpty(this.star)) {
                String[] split = this.star.split("-");
                if (split.length == 3) {
                    this.startYear = com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(split[0]);
                    this.startMonth = com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(split[1]);
                    this.startDay = com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(split[2]);
                }
            }
            if (!TextUtils.isEmpty(this.end)) {
                String[] split2 = this.end.split("-");
                if (split2.length == 3) {
                    this.endYear = com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(split2[0]);
                    this.endMonth = com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(split2[1]);
                    this.endDay = com.facebook.appevents.iap.ValueAndMediaSteps.parseInt(split2[2]);
                    // An end year of 99 or 2099 is read as the long-range option, which checks
                    // radio9 and hides the end-date row.
                    if (this.endYear.intValue() == 99 || this.endYear.intValue() == 2099) {
                        this.radio8.setChecked(false);
                        this.radio9.setChecked(true);
                        this.ll_data1.setVisibility(View.GONE);
                    } else {
                        this.radio8.setChecked(true);
                        this.radio9.setChecked(false);
                        this.ll_data1.setVisibility(View.VISIBLE);
                    }
                }
            }
            this.tvStartTime.setText(this.startYear + "-" + this.startMonth + "-" + this.startDay);
            this.tvEndTime.setText(this.endYear + "-" + this.endMonth + "-" + this.endDay);
            // The plate is locked, and isUserType is set so the add button reads it from this
            // field; the mode radios and character boxes are hidden.
            this.edt_serial_number_user.setEnabled(false);
            this.edt_serial_number_user.setText(this.platenum.toUpperCase());
            this.isUserType = true;
            this.radio1.setVisibility(View.GONE);
            this.radio2.setVisibility(View.GONE);
            ll_carnoc.setVisibility(View.GONE);
            this.edt_serial_number_user.setVisibility(View.VISIBLE);
        }
        // Created after edit-mode setup so the keyboard is bound to the plate field with the views
        // already in their final state.
        mLicensePlateKeyboard = new PlateKeyboardHelper(this, mKeyboardView, edtSerialNumber);
        registerBack();
        this.title_btn_right.setVisibility(View.VISIBLE);
        this.title_btn_right.setText(getResources().getString(R.string.ble_camer_carno_import));
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        setBarTitle(getResources().getString(R.string.ble_camer_addcardno));
        // Starts BLEService1 and initialises the BLE controller before any scan or connect can be
        // requested.
        this.intentService = new Intent(this, BLEService1.class);
        startService(this.intentService);
        BleController.getInstance().initialize();
        this.receiver = new CardNoAddBleReceiver(this);
        // The receiver gets the app's own device-list, connect, message and stop-connect actions
        // plus adapter state, ACL connect and disconnect, and screen on and off broadcasts.
        IntentFilter makeGattUpdateIntentFilter = CameraLogUtils.buildActionFilter("action.update.device.list", "action.connected.one.device", "action.receive.message", "action.stop.connect", "android.bluetooth.adapter.action.STATE_CHANGED");
        CameraLogUtils.addFilterActions(makeGattUpdateIntentFilter, "android.bluetooth.device.action.ACL_DISCONNECTED", "android.bluetooth.device.action.ACL_CONNECTED", "android.intent.action.SCREEN_ON", "android.intent.action.SCREEN_OFF");
        // From API 33 registration goes through CameraReceiverUtils; older versions use plain
        // registerReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraReceiverUtils.registerCardNoAddReceiver(this, this.receiver, makeGattUpdateIntentFilter);
        } else {
            registerReceiver(this.receiver, makeGattUpdateIntentFilter);
        }
        // The BLE checks run only when a "permission_location" preference exists, i.e. its value
        // is not the -1 default.
        if (((Integer) PrefsUtils.getPreference(this, Integer.valueOf(-1), "permission_location")).intValue() != -1) {
            boolean needPermission = false;
            // A single missing BLE permission triggers a request for the whole set with code 1.
            for (int i = 0; i < AppConstants.permissionsBle.length; i++) {
                if (PermissionChecker.checkSelfPermission(getApplicationContext(), AppConstants.permissionsBle[i]) != PackageManager.PERMISSION_GRANTED) {
                    needPermission = true;
                }
            }
            if (needPermission) {
                PermissionRequester.requestPermissionsFiltered(this, AppConstants.permissionsBle, 1);
            } else if (!BleController.getInstance().initialize()) {
                showToastShort(getString(R.string.add_device_txt_unable_support_ble));
            } else if (!BleController.getInstance().isBluetoothEnabled()) {
                showToastShort(getString(R.string.add_device_txt_must_open_ble));
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // The enable prompt uses code 10 and is started only below Android 12 or when
                // BLUETOOTH_CONNECT is granted, since that permission guards the prompt from
                // Android 12 on.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || PermissionChecker.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(intent, 10);
                }
            }
        }
        // Added last so text set during setup does not reach BleCardNoTextWatcher.
        this.edtSerialNumber.addTextChangedListener(new BleCardNoTextWatcher(this));
    }

    BaseListAdapter adapter;

    @Override
    public final void onDestroy() {
        this.firstConnected = false;
        this.isConnect = false;
        this.bleIsOpen = false;
        cancelConnectTimer();
        if (this.connectDialog != null) {
            this.connectDialog.dismiss();
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        stopService(this.intentService);
        unregisterReceiver(this.receiver);
        this.receiver = null;
        super.onDestroy();
    }

    /**
     * Safe to call repeatedly: a missing timer is skipped and a cancelled one is dropped.
     */
    public final void cancelConnectTimer() {
        if (this.connectTimer != null) {
            this.connectTimer.cancel();
            this.connectTimer = null;
        }
    }

    /**
     * The 300 ms delay lets the scan stop before BleConnectRunnable6 runs; the Handler uses the
     * calling thread's looper.
     */
    public final void connectAfterDelay() {
        new Handler().postDelayed(new BleConnectRunnable6(this), 300L);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage message) {
        if (message.type == 0) {
            if (message.isInit) {
                String str = "";
                // Keeps the value of the last property whose key is "1".
                for (int i = 0; i < this.bluetoothControl.getProperties().size(); i++) {
                    if (TextUtils.equals(((PropertyVo) this.bluetoothControl.getProperties().get(i)).getKey(), "1")) {
                        str = ((PropertyVo) this.bluetoothControl.getProperties().get(i)).value;
                    }
                }
                cn.jiguang.log.LogUtils.logBoolean(new StringBuilder(), this.isConnect, "", "sss");
                if (this.isConnect) {
                    if (!(str == null || "".equals(str))) {
                        str.substring(2, 14);
                    }
                    Log.e("发送删除命令", "发送");
                }
            }
        } else if (message.type == 1) {
            // Only a false status counts as a disconnect; the alert is shown only if no connect or
            // disconnect has been seen yet.
            if (!message.status) {
                Log.e("蓝牙连接", "连接已断开11111");
                this.isConnect = false;
                if (this.firstConnected) {
                    this.firstConnected = false;
                    showDisconnectDialog();
                }
            }
        } else if (message.type == 2) {
            // A connect clears the pending state: firstConnected off, timeout cancelled, spinner
            // and disconnect alert dismissed.
            this.isConnect = true;
            this.bleIsOpen = true;
            try {
                showToastShort(getResources().getString(R.string.lock_or_bluetooth_txt_connected_succed));
            } catch (Exception e) {
                Log.e("errorToast", e.toString());
            }
            this.firstConnected = false;
            Log.d(TAG, "receivedData: 发送message没有被拦截");
            cancelConnectTimer();
            if (this.connectDialog != null) {
                this.connectDialog.dismiss();
            }
            if (this.dialogDeConnectd != null && this.dialogDeConnectd.isShowing()) {
                this.dialogDeConnectd.dismiss();
                this.dialogDeConnectd.cancel();
            }
            // Sending is enabled one second after the connect through SynSendEnableRunnable.
            this.mHandler.postDelayed(new SynSendEnableRunnable(this), 1000L);
            StringBuilder sb = new StringBuilder();
            String s = format.HexStringUtils.joinInto(this.TAG, "蓝牙连接", sb);
            CameraLogUtils.appendTimeAndLogError(new StringBuilder("配对成功：address："), this.address, "==", s);
        } else if (message.type == 3) {
            Log.e("蓝牙连接", "连接已断开");
            this.isConnect = false;
        } else if (message.type == 4) {
            // The scan hit must match deviceName exactly; its address is kept and the connect
            // starts after the scan is stopped.
            String name = message.name;
            String address2 = message.address;
            if (name.equals(this.deviceName)) {
                this.address = address2;
                BleController.getInstance().stopScan();
                connectAfterDelay();
            }
        } else if (message.type == 6) {
            String message2 = message.message;
            CameraLogUtils.logConcatError("接收数据", message2, "发送接收的数据");
            long currentTimeMillis = System.currentTimeMillis();
            CameraLogUtils.logLongDebug(currentTimeMillis - this.stimel, "", TAG, new StringBuilder("总耗时"));
            // Only packets starting with 51595A4E, compared case-insensitively, are handled;
            // others are ignored and not forwarded to mHandler.
            if (message2 != null && message2.toUpperCase().startsWith("51595A4E")) {
                String json;
                // Payload after the 24-character packet header
                if (message2.length() > 24) {
                    // The hex after the header is decoded to text and treated as JSON.
                    json = codec.HexCodec.hexToString(message2.substring(24));
                    Log.e("json===", json);
                } else {
                    json = "";
                }
                // A handshake request is answered with a JSON object holding the signature of a
                // fixed string from codec.SignUtils.
                if (-1 != json.indexOf("handshake")) {
                    JSONObject handshakeJson = new JSONObject();
                    try {
                        handshakeJson.put("signature", codec.SignUtils.sign("BLE_PASSWORD_PLACEHOLDER"));
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(handshakeJson.toString().getBytes().length);
                        sb2.append("==signature==");
                        sb2.append(handshakeJson.toString());
                        Log.e("前面长度", sb2.toString());
                        // Packet layout: hex of "QYZN", the length, "00", the command code 20001,
                        // then "1a000100" and the hex of the JSON.
                        StringBuilder packet = new StringBuilder();
                        packet.append(codec.HexCodec.bytesToHex("QYZN".getBytes()));
                        // The length counts the JSON bytes plus the 12 header bytes, the same 24
                        // hex characters skipped on receive; e.g. a 40-byte JSON gives 52, written
                        // as "34".
                        packet.append(Integer.toHexString(handshakeJson.toString().getBytes().length + 12));
                        packet.append("00");
                        packet.append(codec.HexCodec.intToHex(20001));
                        packet.append("1a000100");
                        packet.append(codec.HexCodec.bytesToHex(handshakeJson.toString().getBytes()));
                        String endData = packet.toString();
                        Log.e("endData", endData);
                        // The command text goes through BleProtocolHelper.toCommand and is sent
                        // after a 300 ms delay.
                        sendDataDelayed(protocol.BleProtocolHelper.toCommand(endData));
                    } catch (Exception e2) {
                    }
                } else if (protocol.BleProtocolHelper.hexToInt(message2.substring(12, 16)) == 10010) {
                    try {
                        // Only errcode 0 counts as success; any other code leaves the screen open.
                        if (new JSONObject(json).optInt("errcode") == 0) {
                            showProDialog();
                            showToastShort(getResources().getString(R.string.infrared_repeater_txt_add_s));
                            // Edit mode reports the edited card's id; add mode reports the first
                            // chosen card's id, or an empty list when none was chosen.
                            if (TextUtils.equals(this.intentType, "BleCardListEdit")) {
                                ArrayList cardIds = new ArrayList<>();
                                cardIds.add("" + cardId);
                                ApiRequests.bluetoothSyncSuccessForCards(this, userId, token, cardIds, deviceId, mHandler, TAG);
                            } else {
                                ArrayList cardIds2 = new ArrayList<>();
                                if (this.chooseCardList != null && this.chooseCardList.size() > 0) {
                                    cardIds2.add("" + this.chooseCardList.get(0).getId());
                                }
                                ApiRequests.bluetoothSyncSuccessForCards(this, userId, this.token, cardIds2, this.deviceId, this.mHandler, TAG);
                            }
                            hindProDialog();
                            // The screen closes right after the sync report is requested.
                            finish();
                        }
                    } catch (JSONException e3) {
                        throw new RuntimeException(e3);
                    }
                } else if (protocol.BleProtocolHelper.hexToInt(message2.substring(12, 16)) == 10011) {
                    // Dates as yyyyMMddHHmmss
                    String startTime = debuglog.BleCommandIdWriter.appendTail(new StringBuilder().append(startYear).append("")
                            .append(startMonth.intValue() >= 10 ? (Object) startMonth : (Object) ("0" + startMonth)).append(""),
                            startDay.intValue() >= 10 ? startDay : "0" + startDay, "000000");
                    // The end time covers the whole end day with 235959, and months and days below
                    // 10 get a leading 0; e.g. month 5 day 7 gives the end year followed by
                    // 0507235959.
                    String endTime = debuglog.BleCommandIdWriter.appendTail(new StringBuilder().append(endYear).append("")
                            .append(endMonth.intValue() >= 10 ? (Object) endMonth : (Object) ("0" + endMonth)).append(""),
                            endDay.intValue() >= 10 ? endDay : "0" + endDay, "235959");
                    // The long-range option sends fixed start and end times instead of the picked
                    // dates.
                    if (radio9.isChecked()) {
                        endTime = "20991212235959";
                        startTime = "20230101000000";
                    }
                    JSONObject plateJson = new JSONObject();
                    try {
                        JSONArray plateArray = new JSONArray();
                        JSONObject plateItem = new JSONObject();
                        // The plate sent is the trimmed text of edtSerialNumber.
                        plateItem.put("platenum", edtSerialNumber.getText().toString().trim());
                        plateItem.put("type", "W");
                        plateItem.put("start", startTime);
                        plateItem.put("end", endTime);
                        plateArray.put(plateItem);
                        plateJson.put("list_data", plateArray);
                        StringBuilder sb4 = new StringBuilder();
                        // Same header layout as the handshake reply, with command code 20010.
                        sb4.append(codec.HexCodec.bytesToHex("QYZN".getBytes()));
                        sb4.append(Integer.toHexString(plateJson.toString().getBytes().length + 12));
                        sb4.append("00");
                        sb4.append(codec.HexCodec.intToHex(20010));
                        sb4.append("1a000100");
                        sb4.append(codec.HexCodec.bytesToHex(plateJson.toString().getBytes()));
                        String sb5 = sb4.toString();
                        Log.e("endData发送数据", sb5);
                        sendDataDelayed(protocol.BleProtocolHelper.toCommand(sb5));
                    } catch (JSONException e4) {
                        throw new RuntimeException(e4);
                    }
                }
                // Every prefixed packet is also forwarded to mHandler with what 6 once the
                // branches above have run.
                CommonUtils.sendHandlerMessage(this.mHandler, message2, 6);
            }
        } else if (message.type == 10) {
            // Type 10 restarts the BLE scan.
            BleController.getInstance().startScan();
        }
    }

    @Override
    public final void onResume() {
        if (TextUtils.equals(this.deviceType, "PARK")) {
            if (this.deviceIds != null && this.deviceIds.length() != 0) {
                ApiRequests.getRegularString(this, this.userId, this.token, CameraLogUtils.appendLongAndString(new StringBuilder(), this.deviceId0, ""), "USER_NAME", this.mHandler, TAG);
            }
        } else {
            ApiRequests.getRegularString(this, this.userId, this.token, CameraLogUtils.appendLongAndString(new StringBuilder(), this.deviceId, ""), "USER_NAME", this.mHandler, TAG);
        }
        super.onResume();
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
        // Cleared on stop; helpers read it through getIsShow and isShow.
        super.onStop();
        isShow = false;
    }

    private boolean isShow = false;

    public final void showDisconnectDialog() {
        // Closes any alert already showing so only one disconnect alert exists.
        if (this.dialogDeConnectd != null && this.dialogDeConnectd.isShowing()) {
            this.dialogDeConnectd.dismiss();
            this.dialogDeConnectd.cancel();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        // Not cancelable, so it closes only through OK, handled by CardNoAddDialogClickListener.
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.dialog_ok), new CardNoAddDialogClickListener(this));

        // Skipped while the activity is finishing, since showing a dialog on a closing window can
        // fail.
        if (!isFinishing()) {
            this.dialogDeConnectd = builder.show();
        }
    }

    public static void showConnectDialog(BleCamerCardNoAddActivity bleCamerCardNoAddActivity) {
        // Reuses one spinner: an existing one is dismissed and shown again, otherwise a new one is
        // made.
        if (bleCamerCardNoAddActivity.connectDialog != null) {
            bleCamerCardNoAddActivity.connectDialog.dismiss();
        } else {
            bleCamerCardNoAddActivity.connectDialog = new ProgressDialog(bleCamerCardNoAddActivity);
        }
        Log.e("蓝牙连接", "连接已断开");
        // Marks the link down while the new connect attempt is pending.
        bleCamerCardNoAddActivity.isConnect = false;
        bleCamerCardNoAddActivity.connectDialog.setMessage(bleCamerCardNoAddActivity.getString(R.string.lock_or_bluetooth_txt_connecting));
        bleCamerCardNoAddActivity.connectDialog.setIndeterminate(true);
        bleCamerCardNoAddActivity.connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        bleCamerCardNoAddActivity.connectDialog.setCancelable(true);
        bleCamerCardNoAddActivity.connectDialog.setCanceledOnTouchOutside(false);
        bleCamerCardNoAddActivity.connectDialog.show();
        // BleCamerCardNoKeyListener handles key presses while the spinner is up.
        bleCamerCardNoAddActivity.connectDialog.setOnKeyListener(new BleCamerCardNoKeyListener(bleCamerCardNoAddActivity));
        // Any earlier timeout is cancelled first so only one timer runs per attempt.
        bleCamerCardNoAddActivity.cancelConnectTimer();
        bleCamerCardNoAddActivity.connectTimer = new ConnectionTimeoutTimer2(bleCamerCardNoAddActivity).start();
    }

    public static CountDownTimer getConnectTimer(BleCamerCardNoAddActivity activity) {
        return activity.connectTimer;
    }

    public static ProgressDialog getConnectDialog(BleCamerCardNoAddActivity activity) {
        return activity.connectDialog;
    }

    public static AlertDialog getDialogDeConnectd(BleCamerCardNoAddActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static BleController getController(BleCamerCardNoAddActivity activity) {
        return activity.controller;
    }

    public static Handler getHandler(BleCamerCardNoAddActivity activity) {
        return activity.mHandler;
    }

    public static Gson getGson(BleCamerCardNoAddActivity activity) {
        return activity.mGson;
    }

    public static DeviceOptionDialog getSetDialog(BleCamerCardNoAddActivity activity) {
        return activity.mSetDialog;
    }

    public static SharedPreferences.Editor getEditor(BleCamerCardNoAddActivity activity) {
        return activity.editor;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new BleCardListHandler(this);


    public static BluetoothControlVo getBluetoothControl(BleCamerCardNoAddActivity activity) {
        return activity.bluetoothControl;
    }

    public static void setBluetoothControl(BleCamerCardNoAddActivity activity, BluetoothControlVo bluetoothControlVo) {
        activity.bluetoothControl = bluetoothControlVo;
    }


    public static boolean getIsShow(BleCamerCardNoAddActivity activity) {
        return activity.isShow;
    }

    public static void clearFirstConnected(BleCamerCardNoAddActivity activity) {
        activity.firstConnected = false;
    }

    public static void setBleIsOpen(BleCamerCardNoAddActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static List getChooseCardList(BleCamerCardNoAddActivity activity) {
        return activity.chooseCardList;
    }

    public static void setChooseCardList(BleCamerCardNoAddActivity activity, ArrayList arrayList) {
        activity.chooseCardList = arrayList;
    }


    int num = 0;


    /**
     * Sends the command through BleCamerSendCommandRunnable after 300 ms on a Handler of the
     * calling thread's looper.
     */
    public final void sendDataDelayed(String p37) {
        new Handler().postDelayed(new BleCamerSendCommandRunnable(this, p37), 300L);

    }


    boolean isSynSend;


    String imgPicBase64 = "";
    boolean beggetImg = false;
    int pageNumber = 0;
    int sendNumber = 0;
    private CardNoAddBleReceiver receiver;

    /**
     * Same as connectAfterDelay: the connect starts 300 ms later.
     */
    public final void connectBle() {
        connectAfterDelay();
    }

    /**
     * Same as disconnectDevice: clears isConnect, closes GATT and stops scanning.
     */
    public static void disconnectBle(BleCamerCardNoAddActivity activity) {
        disconnectDevice(activity);
    }

    public static String getBleAddress(BleCamerCardNoAddActivity activity) {
        return activity.address;
    }

    public static void setBleAddress(BleCamerCardNoAddActivity activity, String address) {
        activity.address = address;
    }

    /**
     * The connect timer, which runs while a connect is pending.
     */
    public static CountDownTimer getBleDevice(BleCamerCardNoAddActivity activity) {
        return activity.connectTimer;
    }

    public static ProgressDialog getLoadingDialog(BleCamerCardNoAddActivity activity) {
        return activity.connectDialog;
    }

    /**
     * Returns the disconnect alert, not the connect spinner.
     */
    public static AlertDialog getProgressDialog(BleCamerCardNoAddActivity activity) {
        return activity.dialogDeConnectd;
    }

    /**
     * As for a connect event: the connect timeout ends.
     */
    public static void handleConnected(BleCamerCardNoAddActivity activity) {
        activity.firstConnected = false;
        activity.cancelConnectTimer();
    }

    /**
     * Sending is enabled a second after the connect, as for a connect event.
     */
    public final void onDeviceConnected() {
        mHandler.postDelayed(new SynSendEnableRunnable(this), 1000L);
    }

    public static void setConnected(BleCamerCardNoAddActivity activity, boolean connected) {
        activity.isConnect = connected;
    }

    public static void setBluetoothEnabled(BleCamerCardNoAddActivity activity, boolean enabled) {
        activity.bleIsOpen = enabled;
    }

    /**
     * Bluetooth turning off is handled as a disconnect.
     */
    public static void onBluetoothOff(BleCamerCardNoAddActivity activity) {
        disconnectDevice(activity);
    }

    /**
     * Bluetooth turning on shows the connect spinner and starts the timeout; the connect itself
     * follows a later scan hit.
     */
    public static void onBluetoothOn(BleCamerCardNoAddActivity activity) {
        showConnectDialog(activity);
    }

    public static boolean isShow(BleCamerCardNoAddActivity activity) {
        return activity.isShow;
    }
}
