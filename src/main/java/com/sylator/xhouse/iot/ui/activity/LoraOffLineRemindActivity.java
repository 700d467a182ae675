/*
 * Lets the user set up offline alerts for one LoRa device: whether alerts are on, how many minutes
 * offline (5, 10 or 20) trigger them, whether they fire once or repeat, and the alarm phone
 * numbers, with new numbers accepted while fewer than five are listed. onCreate loads the stored
 * token and user id, requests the current config and the phone list through ApiRequests with
 * mHandler as receiver, and routes clicks from the listed views to the static onViewClick. Clicks
 * only change fields and icons; nothing is sent until the title button posts the whole config.
 * Static accessors expose private state to code that holds the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import cn.jiguang.a.LogAndViewSteps;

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

import org.json.JSONObject;

public class LoraOffLineRemindActivity extends BaseActivity {
    public static String TAG = "LoraOffLineRemindActivity";
    private Gson mGson;
    private  String deviceType;
    private  Long deviceId;
    Button titleBtnRight;
    TextView tvPushSet;
    TextView tvSmsNum;
    ImageView imgPush;
    RelativeLayout layoutPush;
    ImageView imgMin5;
    RelativeLayout layoutMin5;
    ImageView imgMin10;
    RelativeLayout layoutMin10;
    ImageView imgMin20;
    RelativeLayout layoutMin20;
    RadioButton radioOnces;
    RadioButton radioRepeat;
    RadioGroup groupSelectCycle;
    LinearLayout layoutSelectCycle;
    RecyclerView rvPhone;
    ImageView imgAddPhone;
    RelativeLayout layoutAddPhone;
    GsmLoraBindPhoneListAdapter madapter;
    /**
     * Phone entries shown in rvPhone; its size decides whether another number may be added.
     */
    public List<PhoneAlarmVo> mlist = new ArrayList<>();

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private String token;
    private Long userId;

    /**
     * Zero means no duration chosen yet, and saving is refused until one of 5, 10 or 20 is picked.
     */
    private int offLineDuration = 0;

    /**
     * Null until a radio button is clicked; then "ONCE" or "REPEAT", and saving requires it to be
     * set.
     */
    String repeatType;

    public static Long getDeviceId(LoraOffLineRemindActivity activity) {
        return activity.deviceId;
    }

    public static SharedPreferences.Editor getEditor(LoraOffLineRemindActivity activity) {
        return activity.editor;
    }

    public static ImageView getImgPush(LoraOffLineRemindActivity activity) {
        return activity.imgPush;
    }

    public static Gson getGson(LoraOffLineRemindActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(LoraOffLineRemindActivity activity) {
        return activity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(LoraOffLineRemindActivity activity) {
        return activity.mSetDialog;
    }

    public static RadioButton getRadioOnces(LoraOffLineRemindActivity activity) {
        return activity.radioOnces;
    }

    public static RadioButton getRadioRepeat(LoraOffLineRemindActivity activity) {
        return activity.radioRepeat;
    }

    public static String getToken(LoraOffLineRemindActivity activity) {
        return activity.token;
    }

    public static TextView getTvSmsNum(LoraOffLineRemindActivity activity) {
        return activity.tvSmsNum;
    }

    public static Long getUserId(LoraOffLineRemindActivity activity) {
        return activity.userId;
    }

    /**
     * Only stores the value and does not touch the check icons, so updateDurationChecks has to
     * follow for the screen to match.
     */
    public static void setOffLineDuration(LoraOffLineRemindActivity activity, int offLineDuration) {
        activity.offLineDuration = offLineDuration;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 12 with RESULT_OK carries the chosen area code back; other results go
        // straight to the superclass.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            bundle.getString("countryName");
            String countryNumber = bundle.getString("countryNumber");
            // 显示地区码
            if( dialog_edt_areacode != null)
                dialog_edt_areacode.setText(countryNumber);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private String enableAlarm = "0";
    /**
     * A Boolean that can be null, which the toggle treats as off and which is omitted from the
     * saved JSON.
     */
    Boolean enable;
    private String code = "Switch_1";

    /**
     * Built in the field initializer, so it already exists when onCreate passes it to the first
     * requests.
     */
    private Handler mHandler = new OffLineRemindHandler(this);

    TextView dialog_edt_areacode;

    private DeviceOptionDialog mSetDialog;
    MessageInputDialog addDialog;
    DeviceOptionDialog delDialog;

    int remainSmsCount;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lora_offline_remains);

        titleBtnRight = (Button) findViewById(R.id.title_btn_right);

        tvPushSet = (TextView) findViewById(R.id.tv_push_set);
        tvSmsNum = (TextView) findViewById(R.id.tv_sms_num);
        imgPush = (ImageView) findViewById(R.id.img_push);
        layoutPush = (RelativeLayout) findViewById(R.id.layout_push);
        imgMin5 = (ImageView) findViewById(R.id.img_min5);
        layoutMin5 = (RelativeLayout) findViewById(R.id.layout_min5);
        imgMin10 = (ImageView) findViewById(R.id.img_min10);
        layoutMin10 = (RelativeLayout) findViewById(R.id.layout_min10);
        imgMin20 = (ImageView) findViewById(R.id.img_min20);
        layoutMin20 = (RelativeLayout) findViewById(R.id.layout_min20);
        radioOnces = (RadioButton) findViewById(R.id.radio_onces);
        radioRepeat = (RadioButton) findViewById(R.id.radio_repeat);
        groupSelectCycle = (RadioGroup) findViewById(R.id.group_select_cycle);
        layoutSelectCycle = (LinearLayout) findViewById(R.id.layout_select_cycle);
        rvPhone = (RecyclerView) findViewById(R.id.rv_phone);
        imgAddPhone = (ImageView) findViewById(R.id.img_add_phone);
        layoutAddPhone = (RelativeLayout) findViewById(R.id.layout_add_phone);

        // Token defaults to an empty string, and userId stays null when no id has been stored.
        sp = getSharedPreferences("xhouseiot",MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token","");
        if(!"".equals(sp.getString("userId",""))) {
            // The stored id string must be numeric; Long.parseLong throws NumberFormatException
            // otherwise.
            userId = Long.parseLong(sp.getString("userId",""));
        }
        // Gson keeps null fields, leaves characters such as < and > unescaped, writes maps with
        // complex keys as arrays of entries, and skips inner-class objects.
        GsonBuilder gb=new GsonBuilder();
        gb.enableComplexMapKeySerialization();
        gb.disableHtmlEscaping();
        gb.disableInnerClassSerialization();
        gb.serializeNulls();
        mGson=gb.create();

        deviceType = this.getIntent().getStringExtra("deviceType");
        // A missing extra yields deviceId 0, which is still sent in both requests.
        deviceId=this.getIntent().getLongExtra("deviceId", 0);
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null userId leaves "userId"
            // out of the body.
            jsonObject.put("userId", userId);
            jsonObject.put("deviceId", deviceId);
            // Loads the saved offline config for this device, passing mHandler so the reply can be
            // handled on it.
            ApiRequests.postJsonRequest(userId, token, mHandler, this, "lora/getOffLineRemindConfig", 0, 1, jsonObject.toString(), TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }

        registerBack();
        setBarTitle(getString(R.string.gsmlora_offline_remind));

        titleBtnRight.setVisibility(View.VISIBLE);

        LogAndViewSteps.setLinearLayoutManager(LinearLayoutManager.VERTICAL, rvPhone);
        rvPhone.addItemDecoration(new DividerItemDecoration(LoraOffLineRemindActivity.this, DividerItemDecoration.VERTICAL));

        // Requests the device's alarm phone numbers, again with mHandler as the handler.
        ApiRequests.getAlarmPhone(10,LoraOffLineRemindActivity.this,mHandler,userId,deviceId,token,TAG);


        // Each view here shares one dispatch path: its click ends up in onViewClick, which
        // branches on the view id.
        int[] ids = {R.id.title_btn_right
                , R.id.layout_add_phone, R.id.img_push
                , R.id.img_min5, R.id.layout_min5
                , R.id.img_min10, R.id.layout_min10
                , R.id.img_min20, R.id.layout_min20
                , R.id.radio_onces, R.id.radio_repeat
        };
        for (int id : ids) {
            findViewById(id).setOnClickListener(new ViewClickListener(this, 28));
        }
    }

    // Marks the checkbox of the selected offline duration
    public final void updateDurationChecks() {
        // All three are reset first so at most one stays checked; any other value, such as 0,
        // leaves all three unchecked.
        imgMin5.setImageResource(R.mipmap.checkbox_default);
        imgMin10.setImageResource(R.mipmap.checkbox_default);
        imgMin20.setImageResource(R.mipmap.checkbox_default);

        if (5 == offLineDuration) {
            imgMin5.setImageResource(R.mipmap.checkbox_check);
        } else if (10 == offLineDuration) {
            imgMin10.setImageResource(R.mipmap.checkbox_check);
        } else if (20 == offLineDuration) {
            imgMin20.setImageResource(R.mipmap.checkbox_check);
        }
    }

    public static void onViewClick(final LoraOffLineRemindActivity activity, View v) {
        int id = v.getId();
        // Save: both checks must pass before the config is posted; on failure a toast names the
        // missing choice and nothing is sent.
        if (id == R.id.title_btn_right) {
                if (activity.offLineDuration == 0) {
                    activity.showToastShort(activity.getResources().getString(R.string.wifi_control_remains_txt_select_alert_time));
                    return;
                }

                // isEmpty also returns true for null, which covers the case where no radio button
                // was clicked.
                if (TextUtils.isEmpty(activity.repeatType)) {
                    activity.showToastShort(activity.getResources().getString(R.string.wifi_countdown_txt_select_once_or_other));
                    return;
                }


                if (activity.offLineDuration == 0) {
                    activity.showToastShort(activity.getResources().getString(R.string.txt_device_status_off));
                }

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("userId", activity.userId);
                    // If enable is still null, put drops the "enable" key from the body.
                    jsonObject.put("enable", activity.enable);
                    jsonObject.put("deviceId", activity.deviceId);
                    jsonObject.put("offLineDuration", activity.offLineDuration);
                    jsonObject.put("repeatType", activity.repeatType);
                    // Sends the full config in one request, passing mHandler with the arguments 2
                    // and 1.
                    ApiRequests.postJsonRequest(activity.userId, activity.token, activity.mHandler, activity, "lora/setOffLineRemindConfig", 2, 1, jsonObject.toString(), TAG);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        } else if (id == R.id.layout_add_phone) {
                // The limit counts what mlist holds now, e.g. 4 entries open the dialog and 5 show
                // the limit toast.
                if(activity.mlist.size()<5) {
                    // Any earlier add dialog is dismissed and released so only one is on screen.
                    if (activity.addDialog != null) {
                        activity.addDialog.dismiss();
                        activity.addDialog = null;
                    }

                    activity.addDialog = new MessageInputDialog(activity.getResources().getString(R.string.alarm_add_phone), activity.getResources().getString(R.string.alarm_add_phone), activity, R.style.DialogTheme,
                            new OffLineRemindDialogListener2(activity));
                    activity.addDialog.setCancelable(true);
                    activity.addDialog.setCanceledOnTouchOutside(false);
                    activity.addDialog.show();
                }else{
                    activity.showToastShort(activity.getResources().getString(R.string.alarm_add_phone_limit));
                }

        } else if (id == R.id.img_push) {
                // Boolean.TRUE.equals maps null to false, so the first tap turns null into true
                // and later taps flip it: true to false, false to true.
                activity.enable=!Boolean.TRUE.equals(activity.enable);
                // Turning on opens a DeviceOptionDialog and leaves the icon as it is; turning off
                // switches the icon to the closed image at once.
                if(activity.enable){
                    // Any earlier option dialog is dismissed and released before a new one is
                    // built.
                    if (activity.mSetDialog != null) {
                        activity.mSetDialog.dismiss();
                        activity.mSetDialog = null;
                    }
                    activity.mSetDialog = new com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog(3, activity.getResources().getString(R.string.lora_offline_remind1), activity, R.style.DialogTheme,
                            new OffLineRemindDialogListener(activity));
                    activity.mSetDialog.setCancelable(true);
                    activity.mSetDialog.setCanceledOnTouchOutside(false);
                    activity.mSetDialog.show();
                }else{
                    activity.imgPush.setImageResource(R.mipmap.close);

                }

        } else if (id == R.id.img_min5 || id == R.id.layout_min5) {
                // Each duration row and its icon set the same value, then refresh the checkboxes,
                // e.g. tapping layout_min10 sets 10 and checks only imgMin10.
                activity.offLineDuration = 5;
                activity.updateDurationChecks();
        } else if (id == R.id.img_min10 || id == R.id.layout_min10) {
                activity.offLineDuration = 10;
                activity.updateDurationChecks();
        } else if (id == R.id.img_min20 || id == R.id.layout_min20) {
                activity.offLineDuration = 20;
                activity.updateDurationChecks();
        } else if (id == R.id.radio_onces) {
                // Only repeatType changes here; the RadioGroup itself keeps the two buttons
                // exclusive on screen.
                activity.repeatType = "ONCE";
        } else if (id == R.id.radio_repeat) {
                activity.repeatType = "REPEAT";
        }
    }


    /**
     * Instance entry point that hands the view to the static dispatcher with this activity.
     */
    public void onViewClicked(View view) {
        onViewClick(this, view);
    }


    /**
     * Returns the same view as getTvSmsNum.
     */
    public static TextView getTvRemainSms(LoraOffLineRemindActivity activity) {
        return activity.tvSmsNum;
    }

    /**
     * Returns the same view as getImgPush.
     */
    public static ImageView getIvEnable(LoraOffLineRemindActivity activity) {
        return activity.imgPush;
    }

    public static RadioButton getRbRepeat(LoraOffLineRemindActivity activity) {
        return activity.radioRepeat;
    }

    public static RadioButton getRbOnce(LoraOffLineRemindActivity activity) {
        return activity.radioOnces;
    }
}
