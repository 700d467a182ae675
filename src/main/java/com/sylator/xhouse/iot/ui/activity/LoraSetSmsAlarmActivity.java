/*
 * Lets the user enter a four-digit SMS disarm code across four fields and send it for one device.
 * onCreate reads credentials from the "xhouseiot" preferences, attaches one shared text watcher
 * and a key listener to each field, then posts lora/getSMSDefenceCode through mHandler.
 * focusableIndex is the cursor over the fields: moveFocusBack steps it back and clears a field.
 * updatePinViews redraws text colour and markers from the cursor and isChecked. submitPin posts
 * the pin field to lora/setSMSDefenceCode unless ApiRequests reports a rate limit.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import format.MessageBuilder;
import text.StringBuilderUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class LoraSetSmsAlarmActivity extends BaseActivity {
    /**
     * One watcher instance serves all four fields.
     */
    private TextWatcher tw_pwd;

    ImageButton titleBtnBack;
    TextView titleTvText;
    LinearLayout imgBtnCamera;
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

    /**
     * Starting value of the focus cursor.
     */
    public static final int DEFAULT_VALUE = 0;

    private com.google.gson.Gson mGson;

    /**
     * Sent as "code" by submitPin; getPinText builds the joined digits but does not store them
     * here.
     */
    String pin = "";
    /**
     * Starts true, so updatePinViews first takes the white-text branch that shows markers.
     */
    Boolean isChecked = true;
    boolean usePinForClosing,usePin;
    String pinNoShow;

    private String token;
    private Long userId;
    Long deviceId;
    private SharedPreferences sp;

    /**
     * Four slots exposed through getPinList; they start as null.
     */
    private String pinList[] = new String[4];
    /**
     * Holds the fields in order 1 to 4, so focusableIndex can be used directly as an index, as
     * moveFocusBack does.
     */
    private ArrayList<EditText> array = new ArrayList<EditText>(4);
    // 焦点游标
    private int focusableIndex = DEFAULT_VALUE;

    /**
     * Created at field initialisation, before onCreate posts its first request.
     */
    private Handler mHandler = new LoraSetSmsAlarmHandler(this);

    public static EditText getEtPin1(LoraSetSmsAlarmActivity activity) {
        return activity.etPin1;
    }

    public static EditText getEtPin2(LoraSetSmsAlarmActivity activity) {
        return activity.etPin2;
    }

    public static EditText getEtPin3(LoraSetSmsAlarmActivity activity) {
        return activity.etPin3;
    }

    public static EditText getEtPin4(LoraSetSmsAlarmActivity activity) {
        return activity.etPin4;
    }

    public static ImageView getImgPinSet(LoraSetSmsAlarmActivity activity) {
        return activity.imgPinSet;
    }

    public static String[] getPinList(LoraSetSmsAlarmActivity activity) {
        return activity.pinList;
    }

    /**
     * Same effect as setCurrentFocusableIndex; neither one redraws, so call updatePinViews after
     * moving the cursor.
     */
    public static void setFocusableIndex(LoraSetSmsAlarmActivity activity, int focusableIndex) {
        activity.focusableIndex = focusableIndex;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lora_set_sms_alarm);

        titleBtnBack  = (ImageButton) findViewById(R.id.title_btn_back);
        titleTvText  = (TextView) findViewById(R.id.title_tv_text);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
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

        setBarTitle(getString(R.string.gsmlora_set_sms_disalarm));

        tw_pwd = new PinTextWatcher(this);
        etPin1.addTextChangedListener(tw_pwd);
        etPin2.addTextChangedListener(tw_pwd);
        etPin3.addTextChangedListener(tw_pwd);
        etPin4.addTextChangedListener(tw_pwd);

        // The order must match the field numbers so that cursor 0 is the first digit field.
        array.add(etPin1);
        array.add(etPin2);
        array.add(etPin3);
        array.add(etPin4);

        // Each field gets a key listener of its own class, each built with this activity.
        etPin1.setOnKeyListener(new BackKeyListener2(this));
        etPin4.setOnKeyListener(new SmsAlarmKeyListener(this));
        etPin3.setOnKeyListener(new LoraSetSmsAlarmKeyListener(this));
        etPin2.setOnKeyListener(new LoraSetSmsAlarmKeyListener2(this));

        checkboxPswOpt.setOnCheckedChangeListener(new LoraSmsAlarmCheckedListener(this));

        sp = getSharedPreferences("xhouseiot",MODE_PRIVATE);
        token = sp.getString("token","");
        // An empty stored userId leaves userId null; a non-numeric one makes parseLong throw.
        if(!"".equals(sp.getString("userId",""))) {
            userId = Long.parseLong(sp.getString("userId",""));
        }
        // Defaults to 0 when the intent carries no deviceId.
        deviceId=this.getIntent().getLongExtra("deviceId", 0);
        GsonBuilder gb=new GsonBuilder();
        gb.enableComplexMapKeySerialization();
        gb.disableHtmlEscaping();
        gb.disableInnerClassSerialization();
        gb.serializeNulls();
        mGson=gb.create();
        // Local copies shadow the fields with the values just loaded; TAG is not declared in this
        // class and is inherited.
        String token = this.token;
        Long userId = this.userId, deviceId = this.deviceId;
        final Handler mHandler = this.mHandler;
        String TAG = this.TAG;
        // PIN
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userId",userId);
            // 17 and 18 are passed to ApiRequests unchanged; the save request reuses 18 with 19,
            // and the rate check is also given 18.
            ApiRequests.postJsonRequest(userId, token, mHandler, this,  "lora/getSMSDefenceCode", 17, 18, jsonObject.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These listeners handle real clicks; onViewClicked builds fresh instances of the same two
        // types.
        findViewById(R.id.img_pin_set).setOnClickListener(new PinClosingToggleListener(this));
        findViewById(R.id.sure_btn).setOnClickListener(new SmsAlarmClickListener(this));
    }

    // Jump to the previous focus
    public final void moveFocusBack() {
        // Example: at 2 the cursor drops to 1, the third field stops being focusable, and the
        // second is cleared and focused. At 0 the cursor drops to -1, is reset to 0, and nothing
        // else changes.
        focusableIndex--;
        if (focusableIndex == -1) {
            focusableIndex = 0;
            return;
        }

        // At 4, with every field filled, there is no fifth field to release, so only the fourth
        // field is cleared.
        if (focusableIndex + 1 < array.size()) {
            array.get(focusableIndex + 1).setFocusable(false);
        }

        array.get(focusableIndex).getEditableText().clear();
        array.get(focusableIndex).setFocusable(true);
        array.get(focusableIndex).setFocusableInTouchMode(true);
        array.get(focusableIndex).requestFocus();
        // 6 only labels this caller in the log line.
        updatePinViews(6);
    }

    /**
     * Sends the pin field, not the current field contents, so pin must hold the code before this
     * runs.
     */
    public static void submitPin(LoraSetSmsAlarmActivity activity) {
        String token = activity.token, pin = activity.pin;
        Long userId = activity.userId, deviceId = activity.deviceId;
        final Handler mHandler = activity.mHandler;
        String TAG = activity.TAG;
        // When the rate check returns true, the save is dropped without sending anything.
        if (ApiRequests.checkRateLimit(mHandler, activity, 18)) {
            return;
        }
        // PIN
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("userId",userId);
            jsonObject.put("code",pin);
            ApiRequests.postJsonRequest(userId, token, mHandler, activity,  "lora/setSMSDefenceCode", 19, 18, jsonObject.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Obtaining pin value
     *
     * @return the four pin digits joined together
     */
    public final String getPinText() {
        // Joins the four field texts in order, for example "1","2","3","4" gives "1234"; empty
        // fields add nothing, so fewer than four digits can be returned.
        return StringBuilderUtils.newBuilder(StringBuilderUtils.newBuilder(StringBuilderUtils.newBuilder(etPin1.getText().toString()).append(etPin2.getText().toString()).toString()).append(etPin3.getText().toString()).toString()).append(etPin4.getText().toString()).toString();
    }

    /**
     * Updates the pin text colour and the markers shown over the filled positions.
     */
    public final void updatePinViews(int caller) {
        CameraLogUtils.log(MessageBuilder.create(caller, "focusableIndex="), focusableIndex, "ssss");
        if (isChecked) {// 选中状态显示字符

            etPin1.setTextColor(getResources().getColorStateList(R.color.white));
            etPin2.setTextColor(getResources().getColorStateList(R.color.white));
            etPin3.setTextColor(getResources().getColorStateList(R.color.white));
            etPin4.setTextColor(getResources().getColorStateList(R.color.white));

            // Markers cover the first focusableIndex fields: at 3, tvPin1 to tvPin3 show and
            // tvPin4 is hidden. A cursor outside 0 to 4 leaves the markers as they were.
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

        } else {// 默认状态显示圆点

            // In this branch every marker is hidden whatever the cursor is, and the text takes the
            // main colour.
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
     * Returns the same view as getImgPinSet.
     */
    public static ImageView getPinSwitchView(LoraSetSmsAlarmActivity activity) {
        return activity.imgPinSet;
    }

    public static void setCurrentFocusableIndex(LoraSetSmsAlarmActivity activity, int focusableIndex) {
        activity.focusableIndex = focusableIndex;
    }

    /**
     * Called by the view binding for img_pin_set, sure_btn; runs the screen's listener for each.
     */
    public void onViewClicked(View view) {
        // Ids other than these two are ignored.
        int id = view.getId();
        if (id == R.id.img_pin_set) {
            new PinClosingToggleListener(this).onClick(view);
        } else if (id == R.id.sure_btn) {
            new SmsAlarmClickListener(this).onClick(view);
        }
    }
}
