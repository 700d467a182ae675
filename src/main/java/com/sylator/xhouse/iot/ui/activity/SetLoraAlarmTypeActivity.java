/*
 * Lets the user pick how long a LoRa horn alarm lasts and whether it uses the horn, the light or
 * both, then sends that choice to the server. The current values come in as intent extras and are
 * kept in alarmTime (1 to 4) and alarmType (1 to 3), where 0 means nothing chosen. Each click
 * changes one field and calls the matching refresh method to redraw its check images. The title
 * button checks that both fields are set, then posts them with the user id and token from the
 * "xhouseiot" preferences; the reply goes to mHandler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

/**
 * 设置报警铃类型
 */
public class SetLoraAlarmTypeActivity extends BaseActivity {
    public static final int ZERO = 0;

    private ImageButton imbT30s;

    private ImageButton imbT1m;

    private ImageButton imbT3m;

    private ImageButton imbT10m;

    private ImageButton imbAlarm;

    private ImageButton imbLight;

    private ImageButton imbHornLight;

    private Button titleBtnRight;

    private String token;

    private Long userId;

    private Long deviceId;

    /**
     * 0 means nothing chosen; 1 is the horn, 2 the light, and 3 horn plus light, matching the
     * images each value checks.
     */
    private Integer alarmType = ZERO;
    /**
     * 0 means nothing chosen; 1 to 4 select the imbT30s, imbT1m, imbT3m and imbT10m buttons in
     * that order.
     */
    private Integer alarmTime = ZERO;

    private Gson mGson;
    private SharedPreferences sp;


    /**
     * Receives the server reply to the save request and is given this activity.
     */
    private Handler mHandler = new SetLoraAlarmHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_lora_alarm_type);
        titleBtnRight = findViewById(R.id.title_btn_right);
        imbT30s = findViewById(R.id.imb_t30s);
        imbT1m = findViewById(R.id.imb_t1m);
        imbT3m = findViewById(R.id.imb_t3m);
        imbT10m = findViewById(R.id.imb_t10m);
        imbAlarm = findViewById(R.id.imb_horn);
        imbLight = findViewById(R.id.imb_light);
        imbHornLight = findViewById(R.id.imb_horn_light);

        Intent intent = getIntent();
        // Missing extras default to 0, so nothing shows as checked and saving is refused until
        // both choices are made.
        deviceId = intent.getLongExtra("deviceId", ZERO);
        alarmType = intent.getIntExtra("loraAlarmType", ZERO);
        alarmTime = intent.getIntExtra("loraAlarmTime", ZERO);

        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);

        String userIdStr = sp.getString("userId", "");
        token = sp.getString("token", "");
        // userId stays null when no id is stored.
        if(!TextUtils.isEmpty(userIdStr)){
            userId = Long.parseLong(userIdStr);
        }

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        registerBack();
        setBarTitle(getString(R.string.lora_device_set_txt_ring_set));
        titleBtnRight.setText(R.string.dialog_ok);
        titleBtnRight.setVisibility(View.VISIBLE);

        // Draws the values from the intent before any click. For example, loraAlarmTime 3 and
        // loraAlarmType 2 check imbT3m and imbLight.
        refreshAlarmTimeViews();
        refreshAlarmTypeViews();

        // Each option is registered twice, as its image button and as its row layout, so tapping
        // either one selects it.
        int[] viewIds = new int[]{
                R.id.title_btn_right,
                R.id.imb_t30s,
                R.id.layout_t30s,
                R.id.imb_t1m,
                R.id.layout_t1m,
                R.id.imb_t3m,
                R.id.layout_t3m,
                R.id.imb_t10m,
                R.id.layout_t10m,
                R.id.imb_horn,
                R.id.layout_horn,
                R.id.imb_light,
                R.id.layout_light,
                R.id.imb_horn_light,
                R.id.layout_horn_light,
        };

        for (int viewId : viewIds) {
            findViewById(viewId).setOnClickListener(new ActivityClickListener(this, 23));
        }
    }

    /**
     * Checks exactly one of the four time images and resets the other three. A value of 0 or above
     * 4 changes nothing and leaves the current images in place.
     */
    public final void refreshAlarmTimeViews() {
        if (alarmTime != ZERO) {
            if (1 == alarmTime) {
                imbT30s.setBackgroundResource(R.mipmap.checkbox_check);
                imbT1m.setBackgroundResource(R.mipmap.checkbox_default);
                imbT3m.setBackgroundResource(R.mipmap.checkbox_default);
                imbT10m.setBackgroundResource(R.mipmap.checkbox_default);
            } else if (2 == alarmTime) {
                imbT30s.setBackgroundResource(R.mipmap.checkbox_default);
                imbT1m.setBackgroundResource(R.mipmap.checkbox_check);
                imbT3m.setBackgroundResource(R.mipmap.checkbox_default);
                imbT10m.setBackgroundResource(R.mipmap.checkbox_default);
            } else if (3 == alarmTime) {
                imbT30s.setBackgroundResource(R.mipmap.checkbox_default);
                imbT1m.setBackgroundResource(R.mipmap.checkbox_default);
                imbT3m.setBackgroundResource(R.mipmap.checkbox_check);
                imbT10m.setBackgroundResource(R.mipmap.checkbox_default);
            } else if (4 == alarmTime) {
                imbT30s.setBackgroundResource(R.mipmap.checkbox_default);
                imbT1m.setBackgroundResource(R.mipmap.checkbox_default);
                imbT3m.setBackgroundResource(R.mipmap.checkbox_default);
                imbT10m.setBackgroundResource(R.mipmap.checkbox_check);
            }
        }
    }

    /**
     * Checks exactly one of the three type images and resets the others; values outside 1 to 3
     * leave all three as they are.
     */
    public final void refreshAlarmTypeViews() {
        if (alarmType != ZERO) {
            if (1 == alarmType) {
                imbAlarm.setBackgroundResource(R.mipmap.checkbox_check);
                imbLight.setBackgroundResource(R.mipmap.checkbox_default);
                imbHornLight.setBackgroundResource(R.mipmap.checkbox_default);
            } else if (2 == alarmType) {
                imbAlarm.setBackgroundResource(R.mipmap.checkbox_default);
                imbLight.setBackgroundResource(R.mipmap.checkbox_check);
                imbHornLight.setBackgroundResource(R.mipmap.checkbox_default);
            } else if (3 == alarmType) {
                imbAlarm.setBackgroundResource(R.mipmap.checkbox_default);
                imbLight.setBackgroundResource(R.mipmap.checkbox_default);
                imbHornLight.setBackgroundResource(R.mipmap.checkbox_check);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.title_btn_right) {
            // Time is checked before type, so with neither chosen only the time message appears.
            if(alarmTime == null || alarmTime == ZERO){
                showToastShort(getString(R.string.loar_set_txt_must_select_times));
                return;
            }

            if(alarmType == null || alarmType == ZERO){
                showToastShort(getString(R.string.camera_alarm_set_choose_mode));
                return;
            }

            JSONObject object = new JSONObject();
            try {
                object.put("userId", userId);
                object.put("deviceId", deviceId);
                // intValue puts plain numbers in the JSON body, for example alarmType 3 and
                // alarmTime 1.
                object.put("alarmType", alarmType.intValue());
                object.put("alarmTime", alarmTime.intValue());
                ApiRequests.postJsonRequest(userId, token, mHandler, this, "lora/setLoraHornAlarmType", 0, 1,
                        object.toString(), TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.imb_t30s || id == R.id.layout_t30s) {
            // Each option click overwrites only its own field and redraws only its own group, so
            // the other choice is kept.
            alarmTime = 1;
            refreshAlarmTimeViews();
        } else if (id == R.id.imb_t1m || id == R.id.layout_t1m) {
            alarmTime = 2;
            refreshAlarmTimeViews();
        } else if (id == R.id.imb_t3m || id == R.id.layout_t3m) {
            alarmTime = 3;
            refreshAlarmTimeViews();
        } else if (id == R.id.imb_t10m || id == R.id.layout_t10m) {
            alarmTime = 4;
            refreshAlarmTimeViews();
        } else if (id == R.id.imb_horn || id == R.id.layout_horn) {
            alarmType = 1;
            refreshAlarmTypeViews();
        } else if (id == R.id.imb_light || id == R.id.layout_light) {
            alarmType = 2;
            refreshAlarmTypeViews();
        } else if (id == R.id.imb_horn_light || id == R.id.layout_horn_light) {
            alarmType = 3;
            refreshAlarmTypeViews();
        }
    }
}
