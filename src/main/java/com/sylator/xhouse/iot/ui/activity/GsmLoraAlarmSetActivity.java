/*
 * Entry screen for a device's alarm delivery settings, with one row for SMS/phone receivers and
 * one for email. onResume requests the current push status each time the screen is shown, so
 * returning from a child screen refreshes it. The two rows open the phone or email activity,
 * passing the device id and the matching push flag. Static getters expose the device id and the
 * two status views, taking the activity as a parameter. onViewClicked forwards to the stored
 * listeners by view id.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 警报设置页面，两个功能：警报接收，email
 */
public class GsmLoraAlarmSetActivity extends BaseActivity {
    private static final int DEFAULT_VALUE = 1;

    /**
     * Both flags are null until something assigns them; a null flag sent to a child screen makes
     * the child fall back to its default of 0, which means off.
     */
    Integer isSmsPhonePush;
    Integer isEmailPush;
    ImageButton titleBtnBack;
    TextView titleTvText;
    ImageButton titleImgbtnRight;
    Button titleBtnRight;
    TextView tvAlarmPhoneStatue;
    LinearLayout layoutGsmloraPhoneReceive;
    LinearLayout layoutGsmloraEmail;
    TextView tvAlarmStatue;
    //以下为当前设备信息
    private long userId;
    private long deviceId;
    private String token;

    private Gson mGson;
    /**
     * A callback built with this activity backs the handler passed to getAlarmPushStatus.
     */
    public Handler mHandler = new Handler(new GsmLoraAlarmCallback(GsmLoraAlarmSetActivity.this));

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gsmlora_alarm_set);
        titleBtnBack = findViewById(R.id.title_btn_back);
        titleTvText = findViewById(R.id.title_tv_text);
        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        titleBtnRight =  findViewById(R.id.title_btn_right);
        tvAlarmPhoneStatue = findViewById(R.id.tv_alarm_phone_statue);
        layoutGsmloraPhoneReceive = findViewById(R.id.layout_gsmlora_phone_receive);
        layoutGsmloraEmail =  findViewById(R.id.layout_gsmlora_email);
        tvAlarmStatue =  findViewById(R.id.tv_alarm_statue);

        // When the extra is missing, deviceId is 0 (DEFAULT_VALUE - 1).
        deviceId = getIntent().getLongExtra("deviceId",DEFAULT_VALUE-1);
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        String userIdStr = sp.getString("userId", "");
        token =  sp.getString("token", "");
        // When the stored string is empty, userId stays 0; a non-numeric value throws in
        // Long.parseLong.
        if (!TextUtils.isEmpty(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        registerBack();
        setBarTitle(getResources().getString(R.string.gsmlora_alarm_receive));
        // The listener is stored in phoneReceiveListener as it is registered, so onViewClicked can
        // reuse it.
        layoutGsmloraPhoneReceive.setOnClickListener(phoneReceiveListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(GsmLoraAlarmSetActivity.this,GsmLoraAlarmPhoneActivity.class);
                it.putExtra("deviceId", deviceId);
                // The value is read when the click happens, so the child receives the most recent
                // flag.
                it.putExtra("isSmsPhonePush", isSmsPhonePush);
                startActivity(it);
            }
        });
        layoutGsmloraEmail.setOnClickListener(emailListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(GsmLoraAlarmSetActivity.this,GsmLoraAlarmEmailActivity.class);
                it.putExtra("deviceId", deviceId);
                // The email screen reads its flag from "isSmsPhonePush", so isEmailPush is put
                // under that key as well as under "isEmailPush".
                it.putExtra("isSmsPhonePush", isEmailPush);
                it.putExtra("isEmailPush", isEmailPush);
                startActivity(it);
            }
        });
    }

    @Override
    public void onResume() {
        // The request is made on every resume, which also covers the first display after onCreate.
        ApiRequests.getAlarmPushStatus(GsmLoraAlarmSetActivity.this,mHandler,userId,deviceId, token,TAG);
        super.onResume();
    }


    public static long getDeviceId(GsmLoraAlarmSetActivity activity) {
        return activity.deviceId;
    }

    /**
     * Static accessor for the status TextView, letting code holding the activity update it.
     */
    public static TextView getAlarmStatueView(GsmLoraAlarmSetActivity activity) {
        return activity.tvAlarmStatue;
    }

    public static TextView getAlarmPhoneStatueView(GsmLoraAlarmSetActivity activity) {
        return activity.tvAlarmPhoneStatue;
    }

    /**
     * The click listeners set in this screen, kept so the view binding can reach them.
     */
    View.OnClickListener phoneReceiveListener;
    View.OnClickListener emailListener;

    /**
     * Called by the view binding for layout_gsmlora_phone_receive, layout_gsmlora_email;
     * runs the screen's listener for each.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layout_gsmlora_phone_receive) {
            phoneReceiveListener.onClick(view);
        } else if (id == R.id.layout_gsmlora_email) {
            emailListener.onClick(view);
        }
    }
}
