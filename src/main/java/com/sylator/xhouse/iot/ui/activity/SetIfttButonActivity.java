/*
 * Lets the user choose how a device button behaves and saves that choice to the server. onCreate
 * binds the views and reads the token and user id from the "xhouseiot" preferences and the device
 * id from the intent. It then requests the current settings through ApiRequests, with mHandler as
 * the receiver, and relabels the switch choices from the device JSON passed in the intent.
 * Registered clicks go to onViewClicked, which keeps radio1/radio2 and the two groups of four
 * switch radios exclusive by hand. The title button there builds buttonMode, openButton and
 * closeButton from the checked radios and posts them.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Calendar;

import org.json.JSONObject;

public class SetIfttButonActivity extends BaseActivity {
    /**
     * Shared zero, used as the start value of the two selection indexes and of the property loop.
     */
    public static final int ZERO = 0;
    private ImageButton titleBtnBack;
    private TextView titleTvText;
    private LinearLayout imgBtnCamera;
    private ImageButton titleImgbtnRight;
    private Button titleBtnRight;
    private RelativeLayout rl1;
    private RadioButton radio1;
    private RelativeLayout rl2;
    private RadioButton radio2;
    private RelativeLayout rl3;
    private RadioButton radio3;
    private RelativeLayout rl4;
    private RadioButton radio4;
    private RelativeLayout rl5;
    private RadioButton radio5;
    private RelativeLayout rl6;
    private RadioButton radio6;
    private RelativeLayout rl7;
    private RadioButton radio7;
    private RelativeLayout rl8;
    private RadioButton radio8;
    private RelativeLayout rl9;
    private RadioButton radio9;
    private RelativeLayout rl10;
    private RadioButton radio10;
    private LinearLayout llType1;
    /**
     * Index 1 to 4 of the switch last clicked in the open group, or 0 until one is clicked;
     * radioClose does the same for the close group.
     */
    int radioOpen = ZERO;
    int radioClose = ZERO;
    /**
     * Built in onCreate and used here only to parse the deviceJson extra.
     */
    private Gson mGson;
    private SharedPreferences sp;
    SharedPreferences.Editor editor;
    private String token;
    /**
     * Stays null when the preferences hold no userId string.
     */
    private Long userId;
    /**
     * 0 when the intent carries no deviceId extra.
     */
    Long deviceId;

    /**
     * Receives the replies to both server requests made by this activity, and is given the
     * activity itself.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new IftttButtonHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_ifttbutton);
        titleBtnBack = findViewById(R.id.title_btn_back);
        titleTvText = findViewById(R.id.title_tv_text);
        imgBtnCamera = findViewById(R.id.ll_btn_camera);
        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        titleBtnRight = findViewById(R.id.title_btn_right);
        rl1 = findViewById(R.id.rl1);
        radio1 = findViewById(R.id.radio1);
        rl2 = findViewById(R.id.rl2);
        radio2 = findViewById(R.id.radio2);
        rl3 = findViewById(R.id.rl3);
        radio3 = findViewById(R.id.radio3);
        rl4 = findViewById(R.id.rl4);
        radio4 = findViewById(R.id.radio4);
        rl5 = findViewById(R.id.rl5);
        radio5 = findViewById(R.id.radio5);
        rl6 = findViewById(R.id.rl6);
        radio6 = findViewById(R.id.radio6);
        rl7 = findViewById(R.id.rl7);
        radio7 = findViewById(R.id.radio7);
        rl8 = findViewById(R.id.rl8);
        radio8 = findViewById(R.id.radio8);
        rl9 = findViewById(R.id.rl9);
        radio9 = findViewById(R.id.radio9);
        rl10 = findViewById(R.id.rl10);
        radio10 = findViewById(R.id.radio10);
        llType1 = findViewById(R.id.ll_type1);
        registerBack();
        setBarTitle(getResources().getString(R.string.set_ifttbtn_select));

        // The options set complex map keys, no HTML escaping, inner classes left out and nulls
        // written; they shape serialization, while this activity only parses with the result.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        Calendar c = Calendar.getInstance();
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // Parsing only a non-empty string means nothing is parsed when no id is stored; a stored
        // value that is not a number would still make Long.parseLong throw.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        deviceId = getIntent().getLongExtra("deviceId", 0);
        titleBtnRight.setVisibility(View.VISIBLE);
        titleBtnRight.setText(getResources().getString(R.string.language_title_right_btn_txt));
        //获取服务器当前参数值
        JSONObject object = new JSONObject();
        // Loads the button's current settings for this user and device, and the reply goes to
        // mHandler. A JSON error is only printed, and the screen keeps its layout defaults.
        try {
            object.put("userId", userId);
            object.put("deviceId", deviceId);
            ApiRequests.postJsonRequest(userId, token, mHandler, this, "wifi/getVoiceButtonInfo", 26, 1,
                    object.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every view whose click onViewClicked handles. Both the row layouts and the radios are
        // listed, so tapping either the row or the radio selects the option.
        int[] viewIds = new int[]{
                R.id.title_btn_right,
                R.id.rl1,
                R.id.radio1,
                R.id.rl2,
                R.id.rl3,
                R.id.rl4,
                R.id.rl5,
                R.id.rl6,
                R.id.rl7,
                R.id.rl8,
                R.id.rl9,
                R.id.rl10,
                R.id.radio2,
                R.id.radio3,
                R.id.radio4,
                R.id.radio5,
                R.id.radio6,
                R.id.radio7,
                R.id.radio8,
                R.id.radio9,
                R.id.radio10};
        for (int viewId : viewIds) {
            // Each view gets its own ActivityClickListener, built with this activity and the tag
            // 22.
            findViewById(viewId).setOnClickListener(new ActivityClickListener(this, 22));
        }

        // Without this extra the radios keep the labels from the layout.
        String deviceJson = getIntent().getStringExtra("deviceJson");
        if (deviceJson != null && !"".equals(deviceJson)) {
            WifiDevice wifiDevice = (WifiDevice) mGson.fromJson(deviceJson, WifiDevice.class);

            if (wifiDevice.getAliDeviceVo() != null
                    && wifiDevice.getAliDeviceVo().getProperties() != null
                    && wifiDevice.getAliDeviceVo().getProperties().size() > 0) {
                // For each property whose key is Switch_1 to Switch_4, the property name labels
                // the matching radio in both the open and the close group. For example, key
                // Switch_2 with name Hall turns both radio4 and radio8 into Hall. Other keys are
                // ignored, and a key seen twice keeps the later name.
                for (int i = ZERO; i < wifiDevice.getAliDeviceVo().getProperties().size(); i++) {
                    if (TextUtils.equals(((PropertyVo) ActivityUtils.getAliDeviceProperty(wifiDevice, i)).key, "Switch_1")) {
                        radio3.setText(((PropertyVo) ActivityUtils.getAliDeviceProperty(wifiDevice, i)).name);
                        radio7.setText(((PropertyVo) ActivityUtils.getAliDeviceProperty(wifiDevice, i)).name);
                    }

                    if (TextUtils.equals(((PropertyVo) ActivityUtils.getAliDeviceProperty(wifiDevice, i)).key, "Switch_2")) {
                        radio4.setText(((PropertyVo) ActivityUtils.getAliDeviceProperty(wifiDevice, i)).name);
                        radio8.setText(((PropertyVo) ActivityUtils.getAliDeviceProperty(wifiDevice, i)).name);
                    }

                    if (TextUtils.equals(((PropertyVo) ActivityUtils.getAliDeviceProperty(wifiDevice, i)).key, "Switch_3")) {
                        radio5.setText(((PropertyVo) ActivityUtils.getAliDeviceProperty(wifiDevice, i)).name);
                        radio9.setText(((PropertyVo) ActivityUtils.getAliDeviceProperty(wifiDevice, i)).name);
                    }

                    if (TextUtils.equals(((PropertyVo) ActivityUtils.getAliDeviceProperty(wifiDevice, i)).key, "Switch_4")) {
                        radio6.setText(((PropertyVo) ActivityUtils.getAliDeviceProperty(wifiDevice, i)).name);
                        radio10.setText(((PropertyVo) ActivityUtils.getAliDeviceProperty(wifiDevice, i)).name);
                    }
                }

            }
        }

    }

    /**
     * Handles every registered click. The title button validates and submits; any other id selects
     * one option and unchecks its siblings, because these branches are what keep radio1–2,
     * radio3–6 and radio7–10 exclusive.
     */
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(final View view) {
        int id = view.getId();
        if (id == R.id.title_btn_right) {
            String buttonMode, openButton = "", closeButton = "";
            // Mode 1 needs radio2 checked and radio1 unchecked. Any other state, including neither
            // being checked, sends mode 0.
            if (!radio1.isChecked() && radio2.isChecked()) {
                buttonMode = "1";
            } else {
                buttonMode = "0";
            }

            // Only the first checked radio in this chain counts, which matches the single
            // selection the click branches keep; if none is checked, the value stays an empty
            // string.
            if (radio3.isChecked()) {
                openButton = "Switch_1";
            } else if (radio4.isChecked()) {
                openButton = "Switch_2";
            } else if (radio5.isChecked()) {
                openButton = "Switch_3";
            } else if (radio6.isChecked()) {
                openButton = "Switch_4";
            }

            if (radio7.isChecked()) {
                closeButton = "Switch_1";
            } else if (radio8.isChecked()) {
                closeButton = "Switch_2";
            } else if (radio9.isChecked()) {
                closeButton = "Switch_3";
            } else if (radio10.isChecked()) {
                closeButton = "Switch_4";
            }

            // Only mode 1 needs both switches. In mode 0, empty openButton and closeButton strings
            // are sent as they are.
            if (TextUtils.equals(buttonMode, "1")) {
                if (TextUtils.isEmpty(openButton)) {
                    showToastShort(getResources().getString(R.string.set_ifttbtn_noopen));
                    return;
                }

                if (TextUtils.isEmpty(closeButton)) {
                    showToastShort(getResources().getString(R.string.set_ifttbtn_noclose));
                    return;
                }
            }
            // The progress dialog appears only after validation passes, so the early returns above
            // never leave it showing.
            showProDialog();
            JSONObject object = new JSONObject();
            try {
                object.put("userId", userId);
                object.put("deviceId", deviceId);
                object.put("buttonMode", buttonMode);
                object.put("closeButton", closeButton);
                object.put("openButton", openButton);
                // The result arrives on mHandler; the request code passed here is 0, where the
                // initial read passed 26.
                ApiRequests.postJsonRequest(userId, token, mHandler, this, "wifi/modifyVoiceButtonInfo", 0, 1,
                        object.toString(), TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.rl1 || id == R.id.radio1) {
            radio1.setChecked(true);
            radio2.setChecked(false);
            // Picking radio1 hides the switch choices held in llType1, and picking radio2 shows
            // them.
            llType1.setVisibility(View.GONE);
        } else if (id == R.id.rl2 || id == R.id.radio2) {
            radio1.setChecked(false);
            radio2.setChecked(true);
            llType1.setVisibility(View.VISIBLE);
        } else if (id == R.id.rl3 || id == R.id.radio3) {
            radio3.setChecked(true);
            radio4.setChecked(false);
            radio5.setChecked(false);
            radio6.setChecked(false);
            // Records the chosen open switch as 1 to 4, in step with Switch_1 to Switch_4 in the
            // submit branch.
            radioOpen = 1;
        } else if (id == R.id.rl4 || id == R.id.radio4) {
            radio3.setChecked(false);
            radio4.setChecked(true);
            radio5.setChecked(false);
            radio6.setChecked(false);
            radioOpen = 2;
        } else if (id == R.id.rl5 || id == R.id.radio5) {
            radio3.setChecked(false);
            radio4.setChecked(false);
            radio5.setChecked(true);
            radio6.setChecked(false);
            radioOpen = 3;
        } else if (id == R.id.rl6 || id == R.id.radio6) {
            radio3.setChecked(false);
            radio4.setChecked(false);
            radio5.setChecked(false);
            radio6.setChecked(true);
            radioOpen = 4;
        } else if (id == R.id.rl7 || id == R.id.radio7) {
            radio7.setChecked(true);
            radio8.setChecked(false);
            radio9.setChecked(false);
            radio10.setChecked(false);
            // Records the chosen close switch the same way, 1 to 4 for Switch_1 to Switch_4.
            radioClose = 1;
        } else if (id == R.id.rl8 || id == R.id.radio8) {
            radio7.setChecked(false);
            radio8.setChecked(true);
            radio9.setChecked(false);
            radio10.setChecked(false);
            radioClose = 2;
        } else if (id == R.id.rl9 || id == R.id.radio9) {
            radio7.setChecked(false);
            radio8.setChecked(false);
            radio9.setChecked(true);
            radio10.setChecked(false);
            radioClose = 3;
        } else if (id == R.id.rl10 || id == R.id.radio10) {
            radio7.setChecked(false);
            radio8.setChecked(false);
            radio9.setChecked(false);
            radio10.setChecked(true);
            radioClose = 4;
        }
    }

    /**
     * Static accessors that give other classes the private mode radios, the switch layout and the
     * switch radios; openRadioN and closeRadioN stand for Switch_N.
     */
    public static RadioButton defaultModeRadioOf(SetIfttButonActivity activity) {
        return activity.radio1;
    }

    public static RadioButton customModeRadioOf(SetIfttButonActivity activity) {
        return activity.radio2;
    }

    public static LinearLayout buttonSettingLayoutOf(SetIfttButonActivity activity) {
        return activity.llType1;
    }

    public static RadioButton openRadio1Of(SetIfttButonActivity activity) {
        return activity.radio3;
    }

    public static RadioButton openRadio2Of(SetIfttButonActivity activity) {
        return activity.radio4;
    }

    public static RadioButton openRadio3Of(SetIfttButonActivity activity) {
        return activity.radio5;
    }

    public static RadioButton openRadio4Of(SetIfttButonActivity activity) {
        return activity.radio6;
    }

    public static RadioButton closeRadio1Of(SetIfttButonActivity activity) {
        return activity.radio7;
    }

    public static RadioButton closeRadio2Of(SetIfttButonActivity activity) {
        return activity.radio8;
    }

    public static RadioButton closeRadio3Of(SetIfttButonActivity activity) {
        return activity.radio9;
    }

    public static RadioButton closeRadio4Of(SetIfttButonActivity activity) {
        return activity.radio10;
    }
}
