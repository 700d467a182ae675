/*
 * Shows and edits the alarm phone settings of one device: an on/off switch, a list of numbers and
 * the delivery type. onCreate reads the switch state and device id from the Intent, and the user
 * id and token from the "xhouseiot" preferences. It then requests the current numbers with
 * mHandler, whose AlarmPhoneHandlerCallback holds this activity. onViewClicked handles five views.
 * The switch sends SMS_PHONE_PUSH, the add row opens a MessageInputDialog, and the three
 * checkboxes send a delivery type. An area code picked in another screen comes back through
 * onActivityResult into dialog_edt_areacode.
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
import com.sylator.xhouse.iot.ui.dialog.MessageInputDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 电话接收功能
 */
public class GsmLoraAlarmPhoneActivity extends BaseActivity {
    /**
     * Extras are read with DEFAULT_VALUE-1, which is 0. A missing switch extra therefore means
     * off, and a missing deviceId becomes 0.
     */
    private static final int DEFAULT_VALUE = 1;

    ImageButton titleBtnBack;
    TextView titleTvText;
    ImageButton titleImgbtnRight;
    Button titleBtnRight;
    TextView tvAlarmPhoneStatue;
    ImageView imgSms;
    RelativeLayout layoutSmsReceive;
    ImageView imgPhone;
    RelativeLayout layoutPhoneReceive;
    ImageView imgSmsPhone;
    RelativeLayout layoutSmsphoneReceive;
    RecyclerView rvPhone;
    ImageView imgAddPhone;
    ImageView imgSwitch;
    RelativeLayout layoutAddPhone;
    View viewUnclick;
    GsmLoraBindPhoneListAdapter madapter;
    public List<PhoneAlarmVo> mlist = new ArrayList<>();

    DeviceOptionDialog delDialog;
    MessageInputDialog addDialog;

    //以下为当前设备信息
    private long userId;
    private long deviceId;
    private String token;
    Integer isSmsPhonePush;
    /**
     * Set by the three receive options: 1 for SMS, 2 for phone call, 3 for both. It is null until
     * one of them is tapped.
     */
    public Integer phoneAlarmType;
    private Gson mGson;

    /**
     * Every ApiRequests call in this class gets this handler.
     */
    public Handler mHandler = new Handler(new AlarmPhoneHandlerCallback(GsmLoraAlarmPhoneActivity.this));
    /**
     * Not assigned in this class. onActivityResult writes the picked country code into it only
     * when it is non-null.
     */
    TextView dialog_edt_areacode;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gsmlora_alarm_phone);
        titleBtnBack = findViewById(R.id.title_btn_back);
        titleTvText = findViewById(R.id.title_tv_text);
        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        titleBtnRight = findViewById(R.id.title_btn_right);
        tvAlarmPhoneStatue = findViewById(R.id.tv_alarm_phone_statue);
        imgSms = findViewById(R.id.img_sms);
        layoutSmsReceive = findViewById(R.id.layout_sms_receive);
        imgPhone = findViewById(R.id.img_phone);
        layoutPhoneReceive = findViewById(R.id.layout_phone_receive);
        imgSmsPhone = findViewById(R.id.img_sms_phone);
        layoutSmsphoneReceive = findViewById(R.id.layout_smsphone_receive);
        rvPhone = findViewById(R.id.rv_phone);
        imgAddPhone = findViewById(R.id.img_add_phone);
        layoutAddPhone = findViewById(R.id.layout_add_phone);
        imgSwitch = findViewById(R.id.img_switch);
        viewUnclick = findViewById(R.id.view_unclick);
        setBarTitle(getResources().getString(R.string.gsmlora_alarm_phone_receive));
        registerBack();

        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, rvPhone);
        //给RecyclerView添加装饰
        rvPhone.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));

        isSmsPhonePush = getIntent().getIntExtra("isSmsPhonePush", DEFAULT_VALUE-1);
        // With 0, the overlay shows with the close icon; any other value opens the switch and
        // hides the overlay.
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
        // The user id is stored as a string. It stays 0 when the entry is empty, and
        // Long.parseLong throws on a non-numeric value.
        String userIdStr = sp.getString("userId", "");
        token =  sp.getString("token", "");
        if (!TextUtils.isEmpty(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // Nulls are serialized and HTML characters are not escaped. Complex map keys are written
        // as key/value arrays.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        // The current ids and token are passed by value, so they must be loaded before this call.
        ApiRequests.getAlarmPhone(0,GsmLoraAlarmPhoneActivity.this,mHandler,userId,deviceId, token,TAG);
        // All five views share onViewClicked through a method reference. If an id is missing from
        // the layout, findViewById returns null and this line throws.
        int[] clickViewIds = {R.id.img_switch, R.id.layout_add_phone, R.id.img_sms, R.id.img_phone, R.id.img_sms_phone};
        for (int i = 0; i < clickViewIds.length; i++) {
            findViewById(clickViewIds[i]).setOnClickListener(this::onViewClicked);
        }
    }

    /**
     * Only request code 12 with RESULT_OK is handled, and getExtras is expected to be non-null
     * then. nameStr is read but not used. Every result is also passed to the superclass.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 12 && resultCode == RESULT_OK) {
            String nameStr = data.getExtras().getString("countryName");
            String codeStr = data.getExtras().getString("countryNumber");
            if (dialog_edt_areacode != null){
                dialog_edt_areacode.setText(codeStr);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 处理开关、添加号码及接收方式的点击
     * @param v 被点击的控件
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.img_switch:
                // Flips between 0 and 1, so a starting value such as 2 becomes 0. The icon and
                // overlay change before the request is sent.
                if (isSmsPhonePush == 0){
                    isSmsPhonePush = 1;
                    imgSwitch.setImageResource(R.mipmap.open);
                    viewUnclick.setVisibility(View.GONE);
                }else{
                    isSmsPhonePush = 0;
                    imgSwitch.setImageResource(R.mipmap.close);
                    viewUnclick.setVisibility(View.VISIBLE);
                }
                // A progress dialog is shown before the push request, unlike on the email screen.
                showProDialog();
                ApiRequests.setAlarmPush(GsmLoraAlarmPhoneActivity.this,token,userId,deviceId,
                        "SMS_PHONE_PUSH",isSmsPhonePush,mHandler,TAG);
                break;
            case R.id.layout_add_phone:
                // Adding a number is ignored while the switch is off.
                if (isSmsPhonePush == 0){
                    return;
                }
                // At most five entries: with five or more in mlist a limit toast shows instead.
                // Any older dialog is dismissed first, so only one is open.
                if (mlist.size() < 5){
                    if (addDialog != null){
                        addDialog.dismiss();
                        addDialog = null;
                    }
                    // The entered number is handled by GsmLoraAddPhoneDialogListener, which
                    // receives this activity.
                    addDialog = new MessageInputDialog(
                            getResources().getString(R.string.alarm_add_phone), getResources().getString(R.string.alarm_add_phone),
                            this, R.style.DialogTheme, new GsmLoraAddPhoneDialogListener(GsmLoraAlarmPhoneActivity.this));
                    addDialog.setCancelable(true);
                    // Back cancels the dialog, but an outside touch does not.
                    addDialog.setCanceledOnTouchOutside(false);
                    addDialog.show();
                }else{
                    showToastShort(getResources().getString(R.string.alarm_add_phone_limit));
                }
                break;
            case R.id.img_sms:
                // Each receive option does nothing while the switch is off. It checks only its own
                // box, unchecks the other two, and sends the chosen type right away.
                if (isSmsPhonePush == 0){
                    return;
                }
                // 1 selects SMS only.
                phoneAlarmType = 1;
                //短信接收
                imgSms.setImageResource(R.mipmap.checkbox_check);
                imgPhone.setImageResource(R.mipmap.checkbox_default);
                imgSmsPhone.setImageResource(R.mipmap.checkbox_default);
                ApiRequests.setPhoneAlarmType(phoneAlarmType,
                        GsmLoraAlarmPhoneActivity.this,mHandler,userId,deviceId,token,TAG);
                break;
            case R.id.img_phone:
                if (isSmsPhonePush == 0){
                    return;
                }
                //电话接收
                phoneAlarmType = 2;
                imgSms.setImageResource(R.mipmap.checkbox_default);
                imgPhone.setImageResource(R.mipmap.checkbox_check);
                imgSmsPhone.setImageResource(R.mipmap.checkbox_default);
                ApiRequests.setPhoneAlarmType(phoneAlarmType,
                        GsmLoraAlarmPhoneActivity.this,mHandler,userId,deviceId,token,TAG);
                break;
            case R.id.img_sms_phone:
                if (isSmsPhonePush == 0){
                    return;
                }
                //两者
                phoneAlarmType = 3;
                imgSms.setImageResource(R.mipmap.checkbox_default);
                imgPhone.setImageResource(R.mipmap.checkbox_default);
                imgSmsPhone.setImageResource(R.mipmap.checkbox_check);
                ApiRequests.setPhoneAlarmType(phoneAlarmType,
                        GsmLoraAlarmPhoneActivity.this,mHandler,userId,deviceId,token,TAG);
                break;
        }
    }


    /**
     * Static accessors for the Gson, device id, user id and token of a given activity instance.
     */
    public static Gson getGson(GsmLoraAlarmPhoneActivity activity) {
        return activity.mGson;
    }

    public static long getDeviceId(GsmLoraAlarmPhoneActivity activity) {
        return activity.deviceId;
    }

    public static long getUserId(GsmLoraAlarmPhoneActivity activity) {
        return activity.userId;
    }

    public static String getToken(GsmLoraAlarmPhoneActivity activity) {
        return activity.token;
    }
}
