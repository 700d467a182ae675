/*
 * Screen for adding or editing a phone number authorized on a GSM device, with a nickname and
 * either a permanent validity range or a chosen start and end date. onCreate reads the device id
 * and mode from the intent and the token and user id from shared preferences; in "Edit" mode it
 * prefills the fields from a JSON "voJson" extra. The date range lives in six boxed Integer fields
 * with 1-based months, shared by onCreate, the radio handlers and the two date-picker dialogs. The
 * right title button validates the input, builds a JSON body and posts it to
 * "gsm/authorizeGsmNumber", with mHandler receiving the result.
 */
package com.sylator.xhouse.iot.gsm;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.BindUserVo;
import com.sylator.xhouse.iot.entity.GsmPhoneWhiterVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import app.constants.AppConstants;
import firmware.update.HexUtils;

public class AddPhotoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * dialog serves the start date and dialog1 the end date; each is cancelled and rebuilt on
     * every tap rather than reused.
     */
    private DatePickerDialog dialog, dialog1;
    private Calendar calendar, calendar1;
    private SharedPreferences sp;
    SharedPreferences.Editor editor;
    private Long userId;
    private Long deviceId;
    private Long phoneId;

    private String deviceType;
    private List<BindUserVo> bindUserVoList;
    private DeviceOptionDialog mSetDialog;
    private Integer selectUserPosition;
    private GsmPhoneListAdapter adapter;
    private String token;
    private Gson mGson;

    public static final int defaultCode = 0;

    ImageButton titleBtnBack, titleImgbtnRight;
    TextView titleTvText;
    Button titleBtnRight;
    EditText edtNickname, edtPhone;
    String intentType;
    int type;
    RadioButton radio8, radio9;
    TextView tvStartTime, tvEndTime;
    LinearLayout ll_data1, ll_date;

    /**
     * Boxed so null means "not set yet", which the picker branches check before seeding the
     * calendar; months are 1-based here, unlike Calendar.
     */
    Integer startYear, startMonth, startDay, endYear, endMonth, endDay;

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id: save, either date picker, or one of the two range
        // options (radio8 or its row rl8 for a custom range, radio9 or rl9 for permanent).
        if (view.getId() == R.id.title_btn_right) {
            if (TextUtils.isEmpty(edtNickname.getText().toString())) {
                android.support.v4.media.session.ToastAndStatusSteps.showShortToast(this, getResources().getString(R.string.txt_gsm_phone_hint_nickname));
                return;
            }
            if (TextUtils.isEmpty(edtPhone.getText().toString())) {
                android.support.v4.media.session.ToastAndStatusSteps.showShortToast(this, getResources().getString(R.string.txt_gsm_phone_hint_phone));
                return;
            }

            // Forces the permanent range on save when radio9 is checked, so dates loaded in edit
            // mode are replaced by 2000-01-01 to 2099-12-30.
            if (radio9.isChecked()) {
                startYear = 2000;
                startMonth = 1;
                startDay = 1;
                endYear = 2099;
                endMonth = 12;
                endDay = 30;
            }

            // Dates are only sent when this version check passes, the same check that makes the
            // date layout visible in onCreate.
            if (HexUtils.isVersionSupported("4.4.0", AppConstants.UPDATA_VERSION)) {
                // Builds yyyyMMdd with month and day zero-padded to two digits, e.g. year 2000,
                // month 1, day 1 gives "20000101" and 2099, 12, 30 gives "20991230".
                String sDate = startYear + "" + (startMonth >= 10 ? (startMonth + "") : ("0" + startMonth)) + "" + (startDay >= 10 ? (startDay + "") : ("0" + startDay));
                String eDate = endYear + "" + (endMonth >= 10 ? (endMonth + "") : ("0" + endMonth)) + "" + (endDay >= 10 ? (endDay + "") : ("0" + endDay));

                // Only the edit request carries "id" (phoneId from the loaded record); the add
                // request otherwise has the same fields.
                if (TextUtils.equals(intentType, "Edit")) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("userId", userId);
                        obj.put("deviceId", deviceId);
                        obj.put("id", phoneId);
                        obj.put("nickname", edtNickname.getText().toString());
                        obj.put("phoneNumber", edtPhone.getText().toString());
                        obj.put("beginDate", sDate);
                        obj.put("endDate", eDate);
                        obj.put("code", "Switch_1");
                        ApiRequests.postJsonRequest(userId, token, mHandler, this, "gsm/authorizeGsmNumber", 0, 1,
                                obj.toString(), TAG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("userId", userId);
                        obj.put("deviceId", deviceId);
                        obj.put("nickname", edtNickname.getText().toString());
                        obj.put("phoneNumber", edtPhone.getText().toString());
                        obj.put("beginDate", sDate);
                        obj.put("endDate", eDate);
                        obj.put("code", "Switch_1");
                        ApiRequests.postJsonRequest(userId, token, mHandler, this, "gsm/authorizeGsmNumber", 0, 1,
                                obj.toString(), TAG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                // When the version check fails, the request has no beginDate or endDate.
                JSONObject obj = new JSONObject();
                try {
                    obj.put("userId", userId);
                    obj.put("deviceId", deviceId);
                    obj.put("nickname", edtNickname.getText().toString());
                    obj.put("phoneNumber", edtPhone.getText().toString());
                    obj.put("code", "Switch_1");
                    ApiRequests.postJsonRequest(userId, token, mHandler, this, "gsm/authorizeGsmNumber", 0, 1,
                            obj.toString(), TAG);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } else if (view.getId() == R.id.tv_start_time) {
            // Starts from today and, once all three start fields are set, moves to the stored
            // start date; month minus one converts to Calendar's 0-based month.
            calendar = Calendar.getInstance();
            // Any earlier start dialog is cancelled before a new one is built, so two pickers
            // never stack.
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                dialog = null;
            }
            if (startYear != null && startMonth != null && startDay != null) {
                calendar.set(startYear, startMonth - 1, startDay);
            }

            // The listener is given this activity, which owns the start date fields.
            dialog = new DatePickerDialog(AddPhotoActivity.this, R.style.DatePickTheme, new AddPhotoStartDateListener(this),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog.show();


        } else if (view.getId() == R.id.tv_end_time) {
            calendar = Calendar.getInstance();
            if (dialog1 != null) {
                if (dialog1.isShowing()) {
                    dialog1.cancel();
                }
                dialog1 = null;
            }

            // Same seeding as the start picker, but from the stored end date.
            if (endYear != null && endMonth != null && endDay != null) {
                calendar.set(endYear, endMonth - 1, endDay);
            }

            dialog1 = new DatePickerDialog(AddPhotoActivity.this, R.style.DatePickTheme, new AddPhotoEndDateListener(this),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog1.show();


        } else if (view.getId() == R.id.radio8 || view.getId() == R.id.rl8) {
            // Picking the custom range shows the date row and resets both dates from today,
            // discarding any earlier choice.
            radio9.setChecked(false);
            radio8.setChecked(true);
            ll_data1.setVisibility(View.VISIBLE);
            Calendar c1 = Calendar.getInstance();
            StringBuilder startBuilder = new StringBuilder();
            tvStartTime.setText(startBuilder.append(CameraLogUtils.appendCalendarFieldSum(c1, Calendar.YEAR, startBuilder, "-", Calendar.MONTH, 1))
                    .append("-").append(c1.get(Calendar.DAY_OF_MONTH)).toString());
            // Stores the start parts shown in the label; the month comes from getCalendarFieldSum
            // on the month field with 1.
            startYear = c1.get(Calendar.YEAR);
            startMonth = CameraLogUtils.getCalendarFieldSum(c1, Calendar.MONTH, 1);
            startDay = c1.get(Calendar.DAY_OF_MONTH);

            // the 1-based start month set as a 0-based month makes the end date one month after the start
            Calendar c2 = Calendar.getInstance();
            // Calendar is lenient by default, so a start on the 31st followed by a 30-day month
            // rolls into the month after that.
            c2.set(startYear, startMonth, startDay);
            StringBuilder endBuilder = new StringBuilder();
            tvEndTime.setText(endBuilder.append(CameraLogUtils.appendCalendarFieldSum(c2, Calendar.YEAR, endBuilder, "-", Calendar.MONTH, 1))
                    .append("-").append(c2.get(Calendar.DAY_OF_MONTH)).toString());
            endYear = c2.get(Calendar.YEAR);
            endMonth = CameraLogUtils.getCalendarFieldSum(c2, Calendar.MONTH, 1);
            endDay = c2.get(Calendar.DAY_OF_MONTH);
        } else if (view.getId() == R.id.radio9 || view.getId() == R.id.rl9) {
            // Permanent range hides the date row and sets the fixed 2000-01-01 to 2099-12-30
            // bounds that the edit loader later recognises by the "2099" prefix.
            radio8.setChecked(false);
            radio9.setChecked(true);
            ll_data1.setVisibility(View.GONE);
            startYear = 2000;
            startMonth = 1;
            startDay = 1;
            endYear = 2099;
            endMonth = 12;
            endDay = 30;
        }

    }


    /**
     * Passed to every postJsonRequest call, so the server response comes back through this
     * handler.
     */
    public Handler mHandler = new AddPhotoHandler(this);


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gsm_phone_white);


        titleBtnBack = findViewById(R.id.title_btn_back);
        titleTvText = findViewById(R.id.title_tv_text);
        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        titleBtnRight = findViewById(R.id.title_btn_right);

        edtNickname = findViewById(R.id.edt_nickname);
        edtPhone = findViewById(R.id.edt_phone);

        radio8 = findViewById(R.id.radio8);
        radio9 = findViewById(R.id.radio9);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        ll_data1 = findViewById(R.id.ll_data1);
        ll_date = findViewById(R.id.ll_date);

        // deviceId falls back to 0 when the extra is missing.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        deviceType = getIntent().getStringExtra("deviceType");
        intentType = getIntent().getStringExtra("intentType");


        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        // The token and user id come from the "xhouseiot" preferences; userId stays null when the
        // stored string is empty, and Long.parseLong throws on a non-numeric value.
        token = sp.getString("token", "");
        String userIds = sp.getString("userId", "");
        if (!"".equals(userIds))
            userId = Long.parseLong(userIds);

        // This Gson instance is used only to parse the "voJson" extra in edit mode.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();


        if (TextUtils.equals(intentType, "Edit")) {
            setBarTitle(getResources().getString(R.string.mobily_phone));
            String json = getIntent().getStringExtra("voJson");
            GsmPhoneWhiterVo vo = (GsmPhoneWhiterVo) mGson.fromJson(json, GsmPhoneWhiterVo.class);
            if (vo != null) {

                // Both times must be non-empty and at least 8 characters, since they are cut as
                // yyyyMMdd at positions 0-4, 4-6 and 6-8; an end year starting with "2099" selects
                // the permanent option.
                if (!TextUtils.isEmpty(vo.beginTime) && !TextUtils.isEmpty(vo.endTime)) {
                    if (vo.endTime.startsWith("2099")) {
                        radio9.setChecked(true);
                        radio8.setChecked(false);
                        ll_data1.setVisibility(View.GONE);
                    } else {
                        radio9.setChecked(false);
                        radio8.setChecked(true);
                        ll_data1.setVisibility(View.VISIBLE);
                    }
                    startYear = HexUtils.toInt(vo.beginTime.substring(0, 4));
                    startMonth = HexUtils.toInt(vo.beginTime.substring(4, 6));
                    startDay = HexUtils.toInt(vo.beginTime.substring(6, 8));
                    endYear = HexUtils.toInt(vo.endTime.substring(0, 4));
                    endMonth = HexUtils.toInt(vo.endTime.substring(4, 6));
                    endDay = HexUtils.toInt(vo.endTime.substring(6, 8));

                    // Labels are not zero-padded here, so month 1, day 1 shows as "2000-1-1".
                    tvStartTime.setText(startYear + "-" + startMonth + "-" + startDay);
                    tvEndTime.setText(endYear + "-" + endMonth + "-" + endDay);

                } else {
                    radio9.setChecked(true);
                    radio8.setChecked(false);
                    ll_data1.setVisibility(View.GONE);
                    startYear = 2000;
                    startMonth = 1;
                    startDay = 1;
                    endYear = 2099;
                    endMonth = 12;
                    endDay = 30;

                    tvStartTime.setText(startYear + "-" + startMonth + "-" + startDay);
                    tvEndTime.setText(endYear + "-" + endMonth + "-" + endDay);

                }

                // phoneId is kept for the "id" field of the edit request.
                phoneId = vo.id;
                edtPhone.setText(vo.phoneNumber + "");
                // The number cannot be changed in edit mode; only the nickname and range can.
                edtPhone.setEnabled(false);
                edtNickname.setText(vo.nickname + "");
            }
        } else {
            setBarTitle(getResources().getString(R.string.txt_gsm_add_phone));

            // Add mode always starts on the permanent range with the date row hidden.
            radio9.setChecked(true);
            radio8.setChecked(false);
            ll_data1.setVisibility(View.GONE);
            startYear = 2000;
            startMonth = 1;
            startDay = 1;
            endYear = 2099;
            endMonth = 12;
            endDay = 30;
        }

        titleBtnRight.setVisibility(View.VISIBLE);

        // Keeps the date row visible only when the same version check used on save passes, so the
        // dates shown match the dates sent.
        if (HexUtils.isVersionSupported("4.4.0", AppConstants.UPDATA_VERSION)) {
            ll_date.setVisibility(View.VISIBLE);
        }

        // One listener, this activity's onClick, serves the save button, both date labels and both
        // radio buttons.
        titleBtnRight.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);


        radio8.setOnClickListener(this);
        radio9.setOnClickListener(this);


    }
}
