/*
 * Shows four single-character fields for a device PIN, loads the stored PIN from the server and
 * sends a new four-character PIN back. onCreate binds the views and attaches one shared text
 * watcher to all four fields, plus a key listener to each. It reads token and userId from the
 * xhouseiot preferences and deviceId from the intent, then requests the current PIN, with replies
 * going to mHandler. focusableIndex counts the filled fields and drives both refreshPinViews and
 * moveFocusToPrevious. isChecked selects between the two display styles in refreshPinViews.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import format.HexStringUtils;

public class WifiSetPinActivity extends BaseActivity{

    private TextWatcher pwdTextWatcher;
    ImageButton titleBtnBack;
    TextView titleTvText;
    ImageButton titleImgbtnRight;
    Button titleBtnRight;
    EditText etPin1;
    EditText etPin2;
    EditText etPin3;
    EditText etPin4;
    TextView tvPin1;
    TextView tvPin2;
    TextView tvPin3;
    TextView tvPin4;
    ImageView imgPinSet;
    CheckBox checkboxPswOpt;
    Button sureBtn;

    private String token;
    private Long userId;
    /**
     * 0 when the deviceId extra is missing.
     */
    Long deviceId;
    /**
     * Empty until assigned; submitPin reads this field, not getPin().
     */
    String pin = "";
    /**
     * Passed unchanged to updateDevicePin and false unless assigned.
     */
    boolean usePinForClosing;
    boolean usePin;
    String pinNoShow;
    /**
     * Boxed and starts true; refreshPinViews unboxes it, so it must never hold null.
     */
    Boolean isChecked = true;
    /**
     * Four slots, reachable only through getPinList.
     */
    private String[] pinList = new String[4];
    /**
     * Holds the fields in the order etPin1 to etPin4, so index i is the field that focusableIndex
     * i refers to.
     */
    private ArrayList<EditText> array = new ArrayList<>(4);
    /**
     * Number of filled fields, 0 to 4; refreshPinViews changes tvPin visibility only for these
     * five values.
     */
    private int focusableIndex = 0;
    private Gson mGson;
    private SharedPreferences sp;
    private Handler mHandler = new PinSetHandler(this);

    // Sends the entered pin when it has four digits
    public static void submitPin(WifiSetPinActivity activity) {
        // A null or empty pin and any length other than four all end in the toast. For example,
        // "123" is rejected, while "1234" is sent together with Boolean.TRUE and the
        // usePinForClosing flag.
        if (!TextUtils.isEmpty(activity.pin) && activity.pin.length() == 4) {
            ApiRequests.updateDevicePin(activity, activity.token, activity.usePinForClosing, activity.pin,
                    Boolean.TRUE, activity.userId, activity.deviceId, activity.mHandler, activity.TAG);
        } else {
            activity.showToastShort("Please input pin code");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_pin_set);
        titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        etPin1 = (EditText) findViewById(R.id.et_pin1);
        etPin2 = (EditText) findViewById(R.id.et_pin2);
        etPin3 = (EditText) findViewById(R.id.et_pin3);
        etPin4 = (EditText) findViewById(R.id.et_pin4);
        tvPin1 = (TextView) findViewById(R.id.tv_pin1);
        tvPin2 = (TextView) findViewById(R.id.tv_pin2);
        tvPin3 = (TextView) findViewById(R.id.tv_pin3);
        tvPin4 = (TextView) findViewById(R.id.tv_pin4);
        imgPinSet = (ImageView) findViewById(R.id.img_pin_set);
        checkboxPswOpt = (CheckBox) findViewById(R.id.checkbox_psw_opt);
        sureBtn = (Button) findViewById(R.id.sure_btn);

        setBarTitle(getString(R.string.wifi_devices_set_pin));

        // One watcher instance serves all four fields.
        pwdTextWatcher = new PinTextWatcher2(this);
        etPin1.addTextChangedListener(pwdTextWatcher);
        etPin2.addTextChangedListener(pwdTextWatcher);
        etPin3.addTextChangedListener(pwdTextWatcher);
        etPin4.addTextChangedListener(pwdTextWatcher);

        // The order added here fixes the indexes that moveFocusToPrevious uses.
        array.add(etPin1);
        array.add(etPin2);
        array.add(etPin3);
        array.add(etPin4);

        etPin1.setOnKeyListener(new BackKeyListener3(this));
        etPin4.setOnKeyListener(new PinBackKeyListener(this));
        etPin3.setOnKeyListener(new WifiSetPinKeyListener(this));
        etPin2.setOnKeyListener(new WifiPinKeyListener(this));

        checkboxPswOpt.setOnCheckedChangeListener(new WifiSetPinCheckedListener(this));

        findViewById(R.id.img_pin_set).setOnClickListener(new PinToggleClickListener(this));

        findViewById(R.id.sure_btn).setOnClickListener(new WifiSetPinClickListener(this));

        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        token = sp.getString("token","");
        if(!"".equals(sp.getString("userId",""))){
            userId = Long.parseLong( sp.getString("userId","") );
        }

        Intent intent = getIntent();
        // Integer.valueOf(0) is unboxed and widened to a long default of 0 when the extra is
        // absent.
        deviceId = intent.getLongExtra("deviceId",Integer.valueOf(0));

        GsonBuilder builder = new GsonBuilder();
        // Gson options are set through the builder's fields
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();

        // Runs last because it needs the token, userId and deviceId set above; its result arrives
        // later on mHandler.
        ApiRequests.getDevicePin(this,mHandler,userId,deviceId,token,TAG);
    }

    /**
     * Concatenates the fields in order, so empty fields simply drop out: "1", "", "3", "4" gives
     * "134", length 3.
     */
    public final String getPin(){
        String pin = etPin1.getText().toString();
        pin += etPin2.getText().toString();
        pin += etPin3.getText().toString();
        pin += etPin4.getText().toString();
        return pin;
    }

    /**
     * type only labels the log line. When isChecked is true, the text turns white and the first
     * focusableIndex tvPin views are shown; for example, 2 shows tvPin1 and tvPin2, and other
     * values leave visibility unchanged. When isChecked is false, the text takes color_main and
     * all tvPin views are hidden.
     */
    public final void refreshPinViews(int type){
        CameraLogUtils.logBuilderInt(HexStringUtils.buildMessage(type, "focusableIndex="),focusableIndex,"ssss");
        if(isChecked) {
            etPin1.setTextColor(getResources().getColorStateList(R.color.white));
            etPin2.setTextColor(getResources().getColorStateList(R.color.white));
            etPin3.setTextColor(getResources().getColorStateList(R.color.white));
            etPin4.setTextColor(getResources().getColorStateList(R.color.white));
            if (focusableIndex == 0) {
                tvPin1.setVisibility(View.GONE);
                tvPin2.setVisibility(View.GONE);
                tvPin3.setVisibility(View.GONE);
                tvPin4.setVisibility(View.GONE);
            } else if (focusableIndex == 1) {
                tvPin1.setVisibility(View.VISIBLE);
                tvPin2.setVisibility(View.GONE);
                tvPin3.setVisibility(View.GONE);
                tvPin4.setVisibility(View.GONE);
            } else if (focusableIndex == 2) {
                tvPin1.setVisibility(View.VISIBLE);
                tvPin2.setVisibility(View.VISIBLE);
                tvPin3.setVisibility(View.GONE);
                tvPin4.setVisibility(View.GONE);
            } else if (focusableIndex == 3) {
                tvPin1.setVisibility(View.VISIBLE);
                tvPin2.setVisibility(View.VISIBLE);
                tvPin3.setVisibility(View.VISIBLE);
                tvPin4.setVisibility(View.GONE);
            } else if (focusableIndex == 4) {
                tvPin1.setVisibility(View.VISIBLE);
                tvPin2.setVisibility(View.VISIBLE);
                tvPin3.setVisibility(View.VISIBLE);
                tvPin4.setVisibility(View.VISIBLE);
            }
        }else{
            etPin1.setTextColor(getResources().getColorStateList(R.color.color_main));
            etPin2.setTextColor(getResources().getColorStateList(R.color.color_main));
            etPin3.setTextColor(getResources().getColorStateList(R.color.color_main));
            etPin4.setTextColor(getResources().getColorStateList(R.color.color_main));
            tvPin1.setVisibility(View.GONE);
            tvPin2.setVisibility(View.GONE);
            tvPin3.setVisibility(View.GONE);
            tvPin4.setVisibility(View.GONE);
        }
    }
    /**
     * Steps back one field, empties it and focuses it; from 0 the index stays 0 and nothing else
     * changes. For example, from 2 the index becomes 1, etPin3 stops being focusable, etPin2 is
     * emptied and focused, and only tvPin1 is shown.
     */
    public final void moveFocusToPrevious(){
        focusableIndex--;
        if(focusableIndex==-1){
            focusableIndex = 0;
        }else {
            // the previously focused field is only cleared of focus when it exists
            if(focusableIndex + 1 < array.size()) {
                // From 4 the step to 3 skips this because index 4 is past the list, and etPin4 is
                // then emptied and focused.
                array.get(focusableIndex + 1).setFocusable(false);
            }
            array.get(focusableIndex).getEditableText().clear();
            array.get(focusableIndex).setFocusable(true);
            array.get(focusableIndex).setFocusableInTouchMode(true);
            array.get(focusableIndex).requestFocus();
            refreshPinViews(6);
        }
    }

    public static final int defaultValue = 0;

    public static EditText getEtPin1(WifiSetPinActivity activity) {
        return activity.etPin1;
    }

    public static EditText getEtPin2(WifiSetPinActivity activity) {
        return activity.etPin2;
    }

    public static EditText getEtPin3(WifiSetPinActivity activity) {
        return activity.etPin3;
    }

    public static EditText getEtPin4(WifiSetPinActivity activity) {
        return activity.etPin4;
    }

    public static ImageView getImgPinSet(WifiSetPinActivity activity) {
        return activity.imgPinSet;
    }

    /**
     * Returns the array itself, so callers write directly into this activity's slots.
     */
    public static String[] getPinList(WifiSetPinActivity activity) {
        return activity.pinList;
    }

    /**
     * Writes focusableIndex as given; refreshPinViews reacts only to values 0 to 4.
     */
    public static void setFocusableIndex(WifiSetPinActivity activity, int focusableIndex) {
        activity.focusableIndex = focusableIndex;
    }

    /**
     * All four digits are filled, so the count is the focusable index past the last field.
     */
    public static void setPinCount(WifiSetPinActivity activity, int count) {
        activity.focusableIndex = count;
    }

    /**
     * Called by the view binding for img_pin_set, sure_btn; runs the screen's listener for each.
     */
    public void onViewClicked(View view) {
        // Each click builds a new listener of the same classes that onCreate attaches and passes
        // the view to it.
        int id = view.getId();
        if (id == R.id.img_pin_set) {
            new PinToggleClickListener(this).onClick(view);
        } else if (id == R.id.sure_btn) {
            new WifiSetPinClickListener(this).onClick(view);
        }
    }
}
