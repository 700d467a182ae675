/*
 * Screen for setting a GSM device's switch mode and relay time. onCreate binds the views and wires
 * the save button and the dot and latch rows to their listeners. It reads deviceId and deviceType
 * from the launching intent and the token and user id from the "xhouseiot" preferences, builds a
 * Gson instance and queues SetGsmModeLoadRunnable on mHandler. The static helpers submitRelayTime
 * and setSwitchMode read the token, user id and device id set in onCreate, so they only have
 * meaningful values after it runs. Both give mHandler to ApiRequests as the target for results.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.constants.AppConstants;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.BindUserVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SetGsmModeActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    private DeviceOptionDialog mSetDialog;
    private Gson mGson;
    //服务器返回用户列表
    private List<BindUserVo> bindUserVoList;
    private Long deviceId;
    private String deviceType;
    private Integer selectUserPosition;
    private GsmPhoneListAdapter adapter;
    private Long userId;
    private String token;
    ImageButton titleBtnBack;
    TextView titleTvText;
    ImageButton titleImgbtnRight;
    Button titleBtnRight;

    RadioButton radioDot;
    LinearLayout llDot;
    RadioButton radioLatch;
    LinearLayout llOff;

    LinearLayout ll_sock;

    EditText edtRelayTime;

    private Map<String, String> mapKeyCode;
    private Map<String, Integer> mapKeyStatus;
    /**
     * Created while the activity is constructed, before onCreate, with a reference to this
     * activity.
     */
    public Handler mHandler = new SetGsmModeHandler(this);
    //使用SharedPreferences保存用户的登录信息

    SharedPreferences.Editor editor;
    private SharedPreferences sp;

    /**
     * Static accessors let the separate listener, handler and runnable classes read these private
     * fields.
     */
    public static Long getDeviceId(SetGsmModeActivity activity) {
        return activity.deviceId;
    }

    public static Gson getGson(SetGsmModeActivity activity) {
        return activity.mGson;
    }

    public static String getToken(SetGsmModeActivity activity) {
        return activity.token;
    }

    public static Long getUserId(SetGsmModeActivity activity) {
        return activity.userId;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gsm_mode_time);
        titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        radioDot = (RadioButton) findViewById(R.id.radio_dot);
        llDot = (LinearLayout) findViewById(R.id.ll_dot);
        radioLatch = (RadioButton) findViewById(R.id.radio_latch);
        llOff = (LinearLayout) findViewById(R.id.ll_off);
        ll_sock = (LinearLayout) findViewById(R.id.ll_sock);
        edtRelayTime = (EditText) findViewById(R.id.edt_relay_time);
        titleBtnRight.setOnClickListener(new SetGsmModeSaveClickListener(this));
        llDot.setOnClickListener(new SetGsmModeDotClickListener(this));
        llOff.setOnClickListener(new SetGsmModeLatchClickListener(this));

        // Falls back to 0 when the intent has no deviceId extra.
        deviceId = getIntent().getLongExtra("deviceId", 0);

        deviceType = getIntent().getStringExtra("deviceType");
        //初始化sharedPreferences对象
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        //初始化Editor对象
        editor = sp.edit();

        token = sp.getString("token", "");
        // When no user id is stored, the string is empty and userId stays null, and later requests
        // then carry null.
        String useridStr = sp.getString("userId", "");
        if (!"".equals(useridStr)) {
            //获取用户id
            userId = Long.parseLong(useridStr);
        }

        // Gson writes nulls, leaves HTML characters unescaped, skips inner classes and writes
        // complex map keys as arrays.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        mapKeyCode = new HashMap<String, String>();
        mapKeyStatus = new HashMap<String, Integer>();

        try {
            // The runnable is queued on mHandler instead of run inline. The try only catches
            // errors thrown by post itself, not by the runnable when it later runs.
            mHandler.post(new SetGsmModeLoadRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        titleBtnRight.setText(getResources().getString(R.string.dialog_ok));
        titleBtnRight.setVisibility(View.VISIBLE);
        setBarTitle(getResources().getString(R.string.gsm_set_mode));
        // Prefills the field from the shared AppConstants.currRelay value.
        edtRelayTime.setText(AppConstants.currRelay);

    }

    /**
     * Sends the field's text as it is, with userId, deviceId and token; no range check happens
     * here, so an empty field sends an empty string.
     */
    public static void submitRelayTime(SetGsmModeActivity activity) {
        Long userid = activity.userId;
        String codeNum = activity.token;
        Long deviceid = activity.deviceId;
        String relayTime = activity.edtRelayTime.getText().toString();
        ApiRequests.setGsmRelayTime(activity, activity.mHandler,userid, deviceid, codeNum, relayTime, activity.TAG);
    }

    public static void setSwitchMode(SetGsmModeActivity activity, String mode) {
        try {
            String codeNum = activity.token;
            Long userid = activity.userId;
            Long deviceid = activity.deviceId;
            // mode must be a decimal integer string, so "0" becomes 0. If it is "x" or null,
            // NumberFormatException skips the request, and the outer catch passes the error
            // message to CommonUtils.sendHandlerMessage with code 3.
            Integer modeInt = Integer.parseInt(mode);
            Handler mHander = activity.mHandler;
            String tag = activity.TAG;
            JSONObject jsonObject = new JSONObject();
            // The body carries deviceId, userId, the fixed code "Switch_1" and the numeric mode,
            // and is posted to gsm/setMode. Any exception in this block is only printed.
            try {
                jsonObject.put("deviceId", deviceid);
                jsonObject.put("userId", userid);
                jsonObject.put("code", "Switch_1");
                jsonObject.put("mode", modeInt);
                ApiRequests.postJsonRequest(userid, codeNum, mHander, activity, "gsm/setMode", 2, 3, jsonObject.toString(), tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch (Exception ex)
        {
            CommonUtils.sendHandlerMessage(activity.mHandler, ex.getMessage(), 3);
        }
    }

    /**
     * Called by the view binding for title_btn_right; runs the screen's listener for it.
     */
    public void onViewClicked() {
        new SetGsmModeSaveClickListener(this).onClick(findViewById(R.id.title_btn_right));
    }

    /**
     * Called by the view binding for ll_dot, ll_off; runs the screen's listener for each.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        // Any other view id does nothing.
        if (id == R.id.ll_dot) {
            new SetGsmModeDotClickListener(this).onClick(view);
        } else if (id == R.id.ll_off) {
            new SetGsmModeLatchClickListener(this).onClick(view);
        }
    }
}
