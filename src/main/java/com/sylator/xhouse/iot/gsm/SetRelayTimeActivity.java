/*
 * Screen for editing a GSM device's relay time and toggling its switch mode. onCreate binds the
 * views and attaches RelayTimeConfirmListener to the title button and RelayModeToggleListener to
 * the lock image. It then takes deviceId, deviceType, relayTime and mode from the intent, and the
 * token and user id from the "xhouseiot" preferences. The listeners reach its state through the
 * static accessors and package-visible fields. sendSwitchCommand sends the current mode through
 * ApiRequests.setModelWifi with mHandler as the result target.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.List;

public class SetRelayTimeActivity extends BaseActivity {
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

    LinearLayout layout_lock_set;

    ImageView img_lock_set;

    EditText edtRelayTime;

    private String relayTime;

    /**
     * Fixed switch code sent with every mode change.
     */
    private String code_switch = "Switch_1";
    /**
     * The "1" default is replaced in onCreate by the intent's mode extra, which is null when that
     * extra is absent.
     */
    private String mode ="1";

    /**
     * Created while the activity is constructed, before onCreate, with a reference to this
     * activity.
     */
    public Handler mHandler = new SetRelayTimeHandler(this);
    //使用SharedPreferences保存用户的登录信息

    SharedPreferences.Editor editor;
    private SharedPreferences sp;

    /**
     * Static accessors let RelayTimeConfirmListener and RelayModeToggleListener read and change
     * the private state.
     */
    public static Long getDeviceId(SetRelayTimeActivity activity) {
        return activity.deviceId;
    }

    public static String getMode(SetRelayTimeActivity activity) {
        return activity.mode;
    }

    public static String getToken(SetRelayTimeActivity activity) {
        return activity.token;
    }

    public static Long getUserId(SetRelayTimeActivity activity) {
        return activity.userId;
    }

    public static void setMode(SetRelayTimeActivity activity, String mode) {
        activity.mode = mode;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_relay_time);
        titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        edtRelayTime = (EditText) findViewById(R.id.edt_relay_time);
        layout_lock_set = (LinearLayout) findViewById(R.id.layout_lock_set);
        img_lock_set = (ImageView) findViewById(R.id.img_lock_set);
        // Prefilled from AppConstants.currRelay first; a non-null relayTime extra overwrites it
        // further down.
        edtRelayTime.setText(AppConstants.currRelay);
        titleBtnRight.setOnClickListener(new RelayTimeConfirmListener(this));
        img_lock_set.setOnClickListener(new RelayModeToggleListener(this));

        // Falls back to 0 when the intent has no deviceId extra.
        deviceId = getIntent().getLongExtra("deviceId", 0);

        deviceType = getIntent().getStringExtra("deviceType");

        relayTime = getIntent().getStringExtra("relayTime");

        // Replaces the "1" default even when the extra is missing, leaving mode null.
        // RelayModeToggleListener turns null into "1" on the first tap, and a sendSwitchCommand
        // call before that fails to parse.
        mode = getIntent().getStringExtra("mode");
        //初始化sharedPreferences对象
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        //初始化Editor对象
        editor = sp.edit();

        token = sp.getString("token", "");
        String useridStr = sp.getString("userId", "");
        // When no user id is stored, userId stays null and later requests carry null.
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


        titleBtnRight.setText(getResources().getString(R.string.dialog_ok));
        titleBtnRight.setVisibility(View.VISIBLE);
        setBarTitle(getResources().getString(R.string.gsm_set_close_elect));

        // For example, an extra of "30" shows 30, while a missing extra keeps the currRelay text.
        if(relayTime!=null) {
            edtRelayTime.setText("" + relayTime);
        }

    }

    /**
     * Parses mode to an int, "0" or "1" as set by the toggle, and sends it with code_switch. A
     * null or non-numeric mode throws, so no request is sent, and the error message goes to
     * CommonUtils.sendHandlerMessage with code 3.
     */
    public static void sendSwitchCommand(SetRelayTimeActivity activity) {
        try {
            Integer status = Integer.parseInt(activity.mode);
            ApiRequests.setModelWifi(activity, activity.token, activity.userId, activity.deviceId, activity.code_switch, status, activity.mHandler, activity.TAG);
        }catch (Exception ex)
        {
            CommonUtils.sendHandlerMessage(activity.mHandler, ex.getMessage(), 3);
        }
    }

    /**
     * Called by the view binding for title_btn_right; runs the screen's listener for it.
     */
    public void onViewClicked() {
        new RelayTimeConfirmListener(this).onClick(findViewById(R.id.title_btn_right));
    }
}
