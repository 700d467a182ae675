/*
 * Shows and edits the alarm email settings of one device. onCreate reads the on/off flag and
 * device id from the launching Intent, and the user id and token from the "xhouseiot" preferences.
 * It builds a Gson and requests the current settings, passing mHandler so the reply comes back
 * through GsmAlarmEmailHandler. Taps on the switch send the new push state under the EMAIL_PUSH
 * key. Taps on the add row open a DeviceOptionDialog whose AddEmailDialogListener gets this
 * activity, and it reads the session fields through the static getters.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.PhoneAlarmVo;
import com.sylator.xhouse.iot.gsm.GsmLoraBindPhoneListAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 接收警报的email功能
 */
public class GsmLoraAlarmEmailActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Extras are read with DEFAULT_VALUE-1, which is 0. A missing isSmsPhonePush extra therefore
     * starts the switch off, and a missing deviceId becomes 0.
     */
    private static final int DEFAULT_VALUE = 1;

    ImageView imgSwitch;
    ImageView imgAddPhone;
    View viewUnclick;
    RelativeLayout layoutAddPhone;
    ImageButton titleBtnBack;
    TextView titleTvText;

    ImageButton titleImgbtnRight;
    Button titleBtnRight;
    RelativeLayout rl_type;
    TextView tvAlarmPhoneStatue;
    RecyclerView rvPhone;
    GsmLoraBindPhoneListAdapter madapter;
    public List<PhoneAlarmVo> mlist = new ArrayList<>();

    DeviceOptionDialog delDialog;
    DeviceOptionDialog addDialog;

    //以下为当前设备信息
    long userId;
    long deviceId;
    String token;
    Integer isSmsPhonePush;

    private Gson mGson;
    /**
     * Built around a GsmAlarmEmailHandler that holds this activity. The same handler is passed
     * into every ApiRequests call in this class.
     */
    public Handler mHandler = new Handler(new GsmAlarmEmailHandler(GsmLoraAlarmEmailActivity.this));

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gsmlora_alarm_email);
        imgSwitch = findViewById(R.id.img_switch);
        viewUnclick = findViewById(R.id.view_unclick);
        titleBtnBack = findViewById(R.id.title_btn_back);
        titleTvText = findViewById(R.id.title_tv_text);
        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        titleBtnRight = findViewById(R.id.title_btn_right);
        rl_type = findViewById(R.id.rl_type);

        tvAlarmPhoneStatue = findViewById(R.id.tv_alarm_phone_statue);
        rvPhone = findViewById(R.id.rv_phone);
        imgAddPhone = findViewById(R.id.img_add_phone);
        layoutAddPhone = findViewById(R.id.layout_add_phone);

        setBarTitle(getResources().getString(R.string.gsmlora_alarm_enail_receive));
        registerBack();

        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, rvPhone);
        //给RecyclerView添加装饰
        rvPhone.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
        //intentType为holiday时隐藏类型设置
        if (TextUtils.equals(getIntent().getStringExtra("intentType"), "holiday")) {
            rl_type.setVisibility(View.GONE);
        }

        // Here the flag drives email push. With 0, the overlay shows with the close icon; any
        // other value, for example 1 or 2, gives the open icon and hides the overlay.
        isSmsPhonePush = getIntent().getIntExtra("isSmsPhonePush", DEFAULT_VALUE-1);
        if (isSmsPhonePush == 0){
            //0为关闭
            viewUnclick.setVisibility(View.VISIBLE);
            imgSwitch.setImageResource(R.mipmap.close);
        }else{
            viewUnclick.setVisibility(View.GONE);
            imgSwitch.setImageResource(R.mipmap.open);
        }

        deviceId = getIntent().getLongExtra("deviceId",DEFAULT_VALUE-1);

        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        // userId is stored as a string. It stays 0 when the entry is empty, and a non-numeric
        // value would make Long.parseLong throw.
        String userIdStr = sp.getString("userId", "");
        token =  sp.getString("token", "");
        if (!TextUtils.isEmpty(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // Nulls are written out and HTML characters such as < or = are left unescaped. Maps with
        // complex keys serialize as arrays of key/value pairs.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        // The fetch needs userId, deviceId and token to be loaded first, since their current
        // values are passed in. Click listeners are attached only after it.
        ApiRequests.getAlarmEmail(GsmLoraAlarmEmailActivity.this,mHandler,userId,deviceId, token,TAG);
        titleBtnRight.setOnClickListener(this);
        imgSwitch.setOnClickListener(this);
        layoutAddPhone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_right:
                break;
            case R.id.img_switch:
                // Flips between 0 and 1, so a starting value such as 2 becomes 0 on the first tap.
                // The icon and overlay change at once, before the request is sent.
                if (isSmsPhonePush == 0){
                    isSmsPhonePush = 1;
                    imgSwitch.setImageResource(R.mipmap.open);
                    viewUnclick.setVisibility(View.GONE);
                }else{
                    isSmsPhonePush = 0;
                    imgSwitch.setImageResource(R.mipmap.close);
                    viewUnclick.setVisibility(View.VISIBLE);
                }
                ApiRequests.setAlarmPush(GsmLoraAlarmEmailActivity.this,token,userId,deviceId,
                        "EMAIL_PUSH",isSmsPhonePush,mHandler,TAG);
                break;
            case R.id.layout_add_phone:
                // Adding is ignored while push is off.
                if (isSmsPhonePush == 0){
                    return;
                }
                // The dialog opens only while mlist holds fewer than five entries; at five or more
                // a limit toast shows instead. Any earlier add dialog is dismissed first, so only
                // one is open.
                if (mlist.size() < 5) {
                    if (addDialog != null){
                        addDialog.dismiss();
                        addDialog = null;
                    }
                    addDialog = new DeviceOptionDialog(27,
                            getResources().getString(R.string.alarm_add_email),
                            getResources().getString(R.string.alarm_add_email),
                            this, R.style.DialogTheme, new AddEmailDialogListener(GsmLoraAlarmEmailActivity.this));
                    // Back cancels the dialog, but touching outside it does not.
                    addDialog.setCancelable(true);
                    addDialog.setCanceledOnTouchOutside(false);
                    addDialog.show();
                }else{
                    showToastShort(getResources().getString(R.string.alarm_add_phone_limit));
                }
                break;
        }
    }

    public void onViewClicked(View view) {
        onClick(view);
    }

    /**
     * Static accessors for the token, ids and Gson of a given activity instance.
     */
    public static String getToken(GsmLoraAlarmEmailActivity activity) {
        return activity.token;
    }

    public static long getUserId(GsmLoraAlarmEmailActivity activity) {
        return activity.userId;
    }

    public static long getDeviceId(GsmLoraAlarmEmailActivity activity) {
        return activity.deviceId;
    }

    public static Gson getGson(GsmLoraAlarmEmailActivity activity) {
        return activity.mGson;
    }
}
